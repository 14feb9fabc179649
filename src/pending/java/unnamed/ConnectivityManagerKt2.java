/*
 * Static helper that returns a ConnectivityManager's active network, throwing on a null manager
 * instead of calling through.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class ConnectivityManagerKt2 {
    public static final Network activeNetwork(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        return connectivityManager.getActiveNetwork();
    }
}

/*
 * Answers whether a connection is up from the system's active network at the moment of each call,
 * so nothing is cached. The instance from getInstance only adds isOffline, the negation of the
 * static check.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pl.galnovex.common.AppBase;

/**
 * Tells whether the device has a working network connection, read from ConnectivityManager at
 * each call.
 */
public class ConnectivityMonitor {

    private static ConnectivityMonitor instance;

    /**
     * Synchronized, so two first calls on different threads still get one instance.
     */
    public static synchronized ConnectivityMonitor getInstance() {
        if (instance == null) {
            instance = new ConnectivityMonitor();
        }
        return instance;
    }

    public static boolean isConnectionActive() {
        ConnectivityManager manager = (ConnectivityManager) AppBase.getAppCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as no connection, so
        // isOffline is then true.
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public boolean isOffline() {
        return !isConnectionActive();
    }
}

/*
 * Static helper, written as a Kotlin extension on ConnectivityManager, that registers a callback
 * for changes to the default network.
 */
package unnamed;

import android.net.ConnectivityManager;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCallbacks {

  public static final void registerDefaultCallback(final ConnectivityManager $this$registerDefaultCallback, ConnectivityManager.NetworkCallback networkCallback) {
    // Kotlin's Intrinsics throws if either argument is null.
    Intrinsics.checkNotNullParameter($this$registerDefaultCallback, "<this>");
    Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
    $this$registerDefaultCallback.registerDefaultNetworkCallback(networkCallback);
  }
}

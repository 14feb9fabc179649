package unnamed;

import android.net.ConnectivityManager;

public final class NetworkCallbacks {

  /**
   * Extension-style helper with the receiver first. Both arguments are null-checked before the
   * callback is registered.
   */
  public static final void registerDefaultCallback(final ConnectivityManager $this$registerDefaultCallback, ConnectivityManager.NetworkCallback networkCallback) {
    Preconditions6.checkNotNullParameter($this$registerDefaultCallback, "<this>");
    Preconditions6.checkNotNullParameter(networkCallback, "networkCallback");
    $this$registerDefaultCallback.registerDefaultNetworkCallback(networkCallback);
  }
}

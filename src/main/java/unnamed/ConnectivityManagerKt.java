package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.jvm.internal.Intrinsics;

/**
 * Convenience extensions for ConnectivityManager.
 */
public final class ConnectivityManagerKt {

    /**
     * Get the NetworkCapabilities for the given Network.
     * @see ConnectivityManager#getNetworkCapabilities(android.net.Network)
     */
    public static final NetworkCapabilities getCapabilities(final ConnectivityManager $this$capabilities, Network network) {
        // Only the receiver is checked; network is passed on as given.
        Intrinsics.checkNotNullParameter($this$capabilities, "<this>");
        // Can return null, for example for a network the system does not know.
        return $this$capabilities.getNetworkCapabilities(network);
    }

    /**
     * Convenience check if given NetworkCapability is present for the NetworkCapabilities object
     *
     * @see NetworkCapabilities#hasCapability(int)
     */
    public static final boolean hasCapability(final NetworkCapabilities $this$hasCapability, int capability) {
        // Only the receiver is checked; capability is a NetworkCapabilities constant such as
        // NET_CAPABILITY_INTERNET.
        Intrinsics.checkNotNullParameter($this$hasCapability, "<this>");
        return $this$hasCapability.hasCapability(capability);
    }

    /**
     * Unregister a callback for network changes.
     *
     * @see ConnectivityManager#unregisterNetworkCallback(ConnectivityManager.NetworkCallback)
     */
    public static final void unregisterCallback(final ConnectivityManager $this$unregisterCallback, final ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter($this$unregisterCallback, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        // The platform throws if this callback was never registered.
        $this$unregisterCallback.unregisterNetworkCallback(networkCallback);
    }
}

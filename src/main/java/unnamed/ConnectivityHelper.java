package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helper for checking whether device is connected to any type of network or not.
 */
public class ConnectivityHelper {

	/**
	 * Type of network connection.
	 */
	public enum NetworkType {
		/**
		 * No connection.
		 */
		NONE,
		/**
		 * Mobile connection.
		 */
		MOBILE,
		/**
		 * Wi-Fi connection.
		 */
		WIFI
	}

	public final ConnectivityManager connectivityManager;

	public ConnectivityHelper(Context context) {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Gets type of network or *NONE* if there is no connection.
	 *
	 * @return type of connected network
	 */
	public NetworkType getNetworkType() {
		NetworkType type;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network.
		if (activeNetwork == null) {
			type = NetworkType.NONE;
		} else {
			// Any non-Wi-Fi active network, such as Ethernet, counts as MOBILE; connection state
			// is not checked here.
			type = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
		}
		return type;
	}

	/**
	 * Checks whether device is connected to any kind of network.
	 *
	 * @return *true* if connected, *false* otherwise
	 */
 	public boolean isConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// Unlike getNetworkType, this also requires the connected state, so a network still
		// connecting counts as disconnected.
		return activeNetwork != null && activeNetwork.isConnected();
	}
 
}

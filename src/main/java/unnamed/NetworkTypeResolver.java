/*
 * Describes the active network, or a given one, as a list of transport labels, using the
 * ConnectivityManager passed in. getActiveNetworkTypes looks up the active network.
 * getNetworkTypes fetches that network's capabilities. describeTransports turns the capabilities
 * into labels such as wifi, ethernet, vpn, mobile and bluetooth, and falls back to other or none.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public class NetworkTypeResolver {
    public final ConnectivityManager connectivityManager;

    public NetworkTypeResolver(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public List<String> getActiveNetworkTypes() {
        return this.getNetworkTypes(connectivityManager.getActiveNetwork());
    }

    public List<String> getNetworkTypes(Network network) {
        return this.describeTransports(connectivityManager.getNetworkCapabilities(network));
    }

    /**
     * Only a network that reports the internet capability gets transport labels. Null
     * capabilities, or capabilities without internet, give the single label none. Several labels
     * can appear together in a fixed order; for example, a network with both Wi-Fi and VPN
     * transports yields [wifi, vpn].
     */
    public List<String> describeTransports(NetworkCapabilities networkCapabilities) {
        List<String> list = new ArrayList<>();
        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // Wi-Fi Aware counts as wifi too, so either transport adds the same single label.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                list.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                list.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                list.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                list.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                list.add("bluetooth");
            }
            // The outer check already required the internet capability, so any capability set that
            // matched none of the transports above gets the single label other.
            if (list.isEmpty()
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                list.add("other");
            }
            if (list.isEmpty()) {
                list.add("none");
            }
        } else {
            list.add("none");
        }
        return list;
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }
}

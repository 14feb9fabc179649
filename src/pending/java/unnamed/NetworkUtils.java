package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import pl.galnovex.common.AppBase;

public class NetworkUtils {
    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) AppBase.getAppCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Ethernet on the active network overrides the arguments. Wi-Fi is fast. Mobile is fast only
     * for the listed subtypes, and any other subtype or network type counts as slow.
     */
    public static boolean isFastNetwork(int networkType, int networkSubtype) {

        // Checked first and independently of the arguments, using whatever network is active now.
        if (isEthernet()) {
            return true;
        }
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            switch (networkSubtype) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
            }
        }
        return false;
    }

    public static NetworkInfo getActiveNetworkInfo() {
        return getConnectivityManager().getActiveNetworkInfo();
    }

    public static boolean isEthernet() {
        ConnectivityManager connManager = getConnectivityManager();
        NetworkCapabilities ncs = connManager.getNetworkCapabilities(connManager.getActiveNetwork());
        // No capabilities for the active network gives false.
        if (ncs != null) {
            return ncs.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        return false;
    }

    public static boolean isConnectedFast() {
        NetworkInfo nInf = getActiveNetworkInfo();
        // The speed check runs only for a connected active network.
        return nInf != null && nInf.isConnected() && isFastNetwork(nInf.getType(), nInf.getSubtype());
    }

    /**
     * The active network decides when one exists. Otherwise any network whose type name contains
     * "mobile" and reports roaming counts.
     */
    public static boolean isRoaming() {
        NetworkInfo nInf = getConnectivityManager().getActiveNetworkInfo();
        if (nInf != null) {
            return nInf.isRoaming();
        }
        NetworkInfo[] nIs = getConnectivityManager().getAllNetworkInfo();
        for (NetworkInfo n : nIs) {
            // The match is case-sensitive.
            if (n.getTypeName().contains("mobile") && n.isRoaming()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isConnected() {
        NetworkInfo nInf = getConnectivityManager().getActiveNetworkInfo();
        // Only CONNECTED counts; CONNECTING, SUSPENDED and the other states give false.
        return nInf != null && nInf.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean isWifi() {
        NetworkInfo nInf = getConnectivityManager().getActiveNetworkInfo();
        return nInf != null && nInf.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

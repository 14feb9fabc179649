/*
 * Answers questions about the device's current network through the system ConnectivityManager,
 * which is fetched from the application context on every call. isConnectedFast joins the active
 * network info with isFastNetwork, which accepts ethernet, Wi-Fi or the listed mobile subtypes.
 * isRoaming scans all networks when no network is active. encodeUrl re-escapes a URL string by
 * splitting it with URL and rebuilding it through the multi-argument URI constructor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import pl.galnovex.common.AppBase;

public class NetworkUtils {
    public static final int TIMEOUT_MS = 30000;

    public static final Logger5 errorReporter = null;

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) AppBase.getAppCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isFastNetwork(int networkType, int networkSubtype) {

        // Ethernet is checked on the active network whatever the arguments say, so a wired link
        // counts as fast even if networkType names another type.
        if (isEthernet()) {
            return true;
        }
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            // Only the listed 3G-class and LTE subtypes count as fast; any other subtype, such as
            // GPRS or EDGE, falls through to false.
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
        // A null capabilities object, as when there is no active network, is treated as not
        // ethernet.
        if (ncs != null) {
            return ncs.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        return false;
    }

    public static boolean isConnectedFast() {
        NetworkInfo nInf = getActiveNetworkInfo();
        // Short-circuits, so a missing or disconnected active network returns false before its
        // type is read.
        return nInf != null && nInf.isConnected() && isFastNetwork(nInf.getType(), nInf.getSubtype());
    }

    public static boolean isRoaming() {
        NetworkInfo nInf = getConnectivityManager().getActiveNetworkInfo();
        // With an active network, its roaming flag alone decides; the scan below runs only when no
        // network is active.
        if (nInf != null) {
            return nInf.isRoaming();
        }
        NetworkInfo[] nIs = getConnectivityManager().getAllNetworkInfo();
        for (NetworkInfo n : nIs) {
            // Matches type names containing lowercase "mobile", and the match is case-sensitive.
            if (n.getTypeName().contains("mobile") && n.isRoaming()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isConnected() {
        NetworkInfo nInf = getConnectivityManager().getActiveNetworkInfo();
        // Requires exactly the CONNECTED state, so a CONNECTING or SUSPENDED network counts as not
        // connected.
        return nInf != null && nInf.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean isWifi() {
        NetworkInfo nInf = getConnectivityManager().getActiveNetworkInfo();
        return nInf != null && nInf.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // Re-encodes the URL's parts through URI; on failure the input is returned unchanged.
    public static String encodeUrl(String urlToEncode) {

        try {
            String encodedUrlResult = urlToEncode;

            // If URL parsing fails, url stays null and the input string comes back as it was.
            URL url = null;
            try {
                url = new URL(urlToEncode);
            } catch (MalformedURLException e) {
                if (errorReporter != null) errorReporter.warn("", e);
            }

            if (url != null) {
                encodedUrlResult = new URI(
                    url.getProtocol(),
                    url.getUserInfo(),
                    url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef()
                ).toURL().toString();
            }

            return encodedUrlResult;
        } catch (URISyntaxException e) {
            if (errorReporter != null) errorReporter.warn("", e);
            return urlToEncode;
        } catch (MalformedURLException e) {
            if (errorReporter != null) errorReporter.warn("", e);
            return urlToEncode;
        }


    }
}

package unnamed;

/**
 * Network rule of the download service: an update set to Wi-Fi only stops when the device is
 * not on Wi-Fi.
 */
public class NetworkPolicy {

    public boolean shouldAbort() {
        return NetworkChecker.isWifiOnly() && !NetworkUtils.isWifi();
    }
}

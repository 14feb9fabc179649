package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Lets a pending download go on only over a usable connection: one at all, Wi-Fi when the user
 * chose Wi-Fi only, no roaming, and mobile data not restricted in the background (data saver).
 */
public class DownloadContinuePresenterImpl implements DownloadContinuePresenter {

    private final DownloadContinueView view;

    public DownloadContinuePresenterImpl(DownloadContinueView view) {
        this.view = view;
    }

    @Override
    public void confirm() {
        NetworkInfo network = NetworkUtils.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            view.showConnectionError();
        } else if (NetworkChecker.isWifiOnly() && !NetworkUtils.isWifi()) {
            view.showWifiOnlyWarning();
        } else if (NetworkUtils.isRoaming()) {
            view.showRoamingWarning();
        } else if (!NetworkUtils.isWifi() && NetworkUtils.getConnectivityManager().getRestrictBackgroundStatus()
                == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            view.showMobileDataWarning();
        } else {
            view.startDownload(network.getTypeName());
        }
    }
}

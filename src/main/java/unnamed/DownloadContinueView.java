package unnamed;

/**
 * The screen that continues a pending download (DownloadContinueActivity): why it cannot go on
 * now, or the go-ahead.
 */
public interface DownloadContinueView {

    void showConnectionError();

    void showWifiOnlyWarning();

    void showMobileDataWarning();

    void showRoamingWarning();

    /** query: the kind of network the download goes on (NetworkInfo type name, e.g. "WIFI"). */
    void startDownload(String query);
}

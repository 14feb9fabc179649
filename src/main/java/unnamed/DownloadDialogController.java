/*
 * Every public method looks up a localized message and passes it to one private helper, which
 * builds and shows an information-titled dialog on the stored activity; showConnectionError simply
 * reuses the no-connection text.
 */
package unnamed;

import android.app.Activity;

import pl.galnovex.common.R;

/**
 * The message dialogs of the download screens: why a download cannot start or go on.
 */
public class DownloadDialogController {

    private final Activity activity;

    public DownloadDialogController(Activity activity) {
        this.activity = activity;
    }

    /**
     * All dialogs share the same title and the same null last argument, so only the message
     * differs between them.
     */
    private void show(String message) {
        new CustomAlertDialogBuilder(activity, R.string.s_information, message, null).show();
    }

    public void showStorageUnavailable() {
        show(activity.getString(R.string.am_no_external_storage));
    }

    public void showNotEnoughSpace() {
        // The message is formatted with the download directory, so the text names the location
        // that lacks room.
        show(activity.getString(R.string.s_loader_error_not_enough_space, AppSettings2.getDownloadDirectory()));
    }

    public void showStorageNotWritable() {
        show(activity.getString(R.string.s_map_server_archive_write_error));
    }

    public void showNoConnection() {
        show(activity.getString(R.string.am_download_no_internet_connection));
    }

    public void showConnectionError() {
        showNoConnection();
    }

    public void showWifiOnlyWarning() {
        show(activity.getString(R.string.am_download_no_wifi));
    }

    public void showMobileDataWarning() {
        show(activity.getString(R.string.am_download_no_mobile_data));
    }

    public void showRoamingWarning() {
        show(activity.getString(R.string.am_no_internet_connection_because_of_roaming));
    }
}

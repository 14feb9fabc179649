package unnamed;

import android.app.Activity;
import android.content.Intent;

import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.online.OfflineMapDownloadListActivity;

/**
 * Opens the download screens: the offline countries' progress (start) or the map download and
 * update screen.
 */
public class RunDownloadActivityWrapper {

    /** The offline maps' download progress, per country. */
    public void start(Activity activity) {
        activity.startActivity(new Intent(activity, OfflineMapDownloadListActivity.class));
    }

    public void startDownloadActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadActivity.class));
    }

    /** Brings the download screen to the front, starting it when it does not run. */
    public void showDownloadActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}

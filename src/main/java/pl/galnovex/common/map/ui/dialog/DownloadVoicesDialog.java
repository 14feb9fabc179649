/*
 * Title-less one-off dialog that offers to download voices and reports the choice to Analytics.
 * Confirming starts DownloadService and opens the download stats when a network is connected, or
 * opens the download data list when it is not. Cancelling just closes the dialog.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.activity.DownloadDataListActivity;
import pl.galnovex.common.download.activity.DownloadStatsActivity;

import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.NetworkChecker;

public class DownloadVoicesDialog extends OnlyOneDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is set, since Android
        // rejects feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_voices_dialog);
    }

    public void onConfirmClick(View v) {
        Analytics.instance.trackDownloadConfirm();
        if (NetworkChecker.isConnected()) {
            startService(new Intent(this, DownloadService.class));
            DownloadStatsActivity.startStatsActivity(this);
            // releaseGuard runs on both branches, but unlike onCancelClick this handler never
            // calls finish itself.
            releaseGuard();
        } else {
            ActivityLauncher.launch(this, DownloadDataListActivity.class, true);
            releaseGuard();
        }
    }

    public void onCancelClick(View v) {
        Analytics.instance.trackDownloadCancel();
        releaseGuard();
        this.finish();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Download Voices Dialog";
    }
}

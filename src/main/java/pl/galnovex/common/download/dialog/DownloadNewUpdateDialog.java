/*
 * Full-screen prompt offering a new update. Confirming records acceptance with NetworkChecker,
 * clears its pending updates and opens DownloadDataListActivity, while cancelling only closes the
 * prompt. Both paths end by calling releaseInstance from OnlyOneDialog.
 */
package pl.galnovex.common.download.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.activity.DownloadDataListActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.LogTags;
import unnamed.NetworkChecker;

public class DownloadNewUpdateDialog extends OnlyOneDialog {

    protected String logTag = LogTags.tag(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setupActivityDefault(savedInstanceState, false, true);
        setContentView(R.layout.download_new_updates_dialog);
    }

    public void onConfirmClick(View view) {
        Analytics.tracker.trackNewUpdateConfirmed();
        // Acceptance is set and pending updates are cleared before the data list screen is
        // launched.
        NetworkChecker.setUpdateAccepted(true);
        NetworkChecker.clearPendingUpdates();
        ActivityLauncher.start(DownloadNewUpdateDialog.this, DownloadDataListActivity.class, true);
        releaseInstance();
    }

    @Override
    public String getSecondaryText() {
        return "Download New Update Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public void onCancelClick(View view) {
        Analytics.tracker.trackNewUpdateCancelled();
        // Unlike confirm, cancel finishes the dialog explicitly and leaves NetworkChecker
        // untouched.
        finish();
        releaseInstance();
    }
}

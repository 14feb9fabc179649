/*
 * Shows a no-internet dialog that at once polls for connectivity on a background task behind a
 * progress spinner, then either routes the app onward or switches to an error message whose button
 * opens wireless settings. Results reach the UI as handler messages: 123 on success leads to
 * onConnectionRestored, 124 after the poll times out re-enables the confirm button, and 125, sent
 * by the Play subclass after a failed activation, calls onRetryRequested. Texts and follow-up
 * steps are protected hooks that subclasses override, and setupContent reads those hooks during
 * onCreate, so any subclass state they depend on must be set before super.onCreate runs.
 */
package pl.galnovex.common.dialog;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.activity.DownloadStatsSimpleActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityRouter;
import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.AppLog;
import unnamed.LogTags;
import unnamed.NetworkChecker;
import unnamed.NetworkUtils;
import unnamed.AppResources;
import unnamed.UpdateList;

public class CheckInternetConnectionDialog extends BaseActivity implements Handler.Callback {
    private static final String TAG = LogTags.forClass(CheckInternetConnectionDialog.class);
    protected TextView titleView;
    protected TextView messageView;
    protected Button confirmButton;
    protected Button cancelButton;
    protected View progressBar;
    protected View buttonPanel;
    /**
     * Bound to the main looper in onCreate, so every message posted by sendMessage or by the tasks
     * is handled on the UI thread by handleMessage.
     */
    private Handler handler;
    /**
     * Kept so finish can cancel the poll; replaced each time startConnectionCheck runs.
     */
    private AsyncTask<Object, Object, Object> connectTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, false, true);
        // The order matters: the layout must be set before initViews looks up views, the views
        // must exist before setupContent fills them, and setupContent runs before the check so
        // onPreExecute can then switch to the progress state.
        this.setContentView(R.layout.popup_dialog);
        this.handler = new Handler(this.getMainLooper(), this);
        this.initViews();
        this.setupContent();
        this.startConnectionCheck();
    }

    private void initViews() {
        this.titleView = (TextView)this.findViewById(pl.galnovex.common.R.id.title);
        this.messageView = (TextView)this.findViewById(pl.galnovex.common.R.id.message);
        this.confirmButton = (Button)this.findViewById(pl.galnovex.common.R.id.confirmButton);
        this.cancelButton = (Button)this.findViewById(pl.galnovex.common.R.id.cancelButton);
        this.progressBar = this.findViewById(pl.galnovex.common.R.id.progressBar);
        this.buttonPanel = this.findViewById(pl.galnovex.common.R.id.button_panel);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only the three codes below are handled; returning false for any other lets the Handler
        // fall back to its own handleMessage.
        switch (message.what) {
            case 123: {
                Analytics.tracker.onConnected();
                this.onConnectionRestored();
                return true;
            }
            case 124: {
                Analytics.tracker.onNotConnected();
                // The button is re-enabled here because the Play subclass disables it while a
                // repeated check runs.
                this.enableConfirmButton();
                return true;
            }
            case 125: {
                Analytics.tracker.onActivationFailed();
                // Empty in this class; the Play subclass shows its activation-failed dialog from
                // here.
                this.onRetryRequested();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    protected void setupContent() {
        // Starts from the error layout; the message and button texts come from overridable hooks,
        // so a subclass changes the wording by overriding getMessageResId and getButtonTextResId.
        this.showErrorState();
        int message = this.getMessageResId();
        this.messageView.setText(AppResources.getString(message));
        int buttonText = this.getButtonTextResId();
        this.adjustButtonWeights(this.confirmButton, this.cancelButton, buttonText);
        this.confirmButton.setText(buttonText);
    }

    // Shares the button row by text width when the confirm text does not fit in half of the dialog
    private void adjustButtonWeights(Button confirm, Button cancel, int buttonText) {
        float dialogWidth = this.getResources().getDimension(R.dimen.question_dialog_width);
        float padding = this.getResources().getDimension(R.dimen.question_dialog_width) * 2.0f;
        float availableWidth = (dialogWidth - padding) / 2.0f;
        String confirmText = AppBase.getStringByResId(buttonText);
        float confirmTextWidth = confirm.getPaint().measureText(confirmText);
        if (confirmTextWidth > availableWidth) {
            String cancelText = cancel.getText().toString();
            float cancelTextWidth = cancel.getPaint().measureText(cancelText);
            // Ratio of cancel text width to confirm text width; the weights are only changed when
            // the cancel text is the narrower one.
            float widthDiff = cancelTextWidth / confirmTextWidth;
            if (widthDiff < 1.0f) {
                float totalWidth = cancelTextWidth + confirmTextWidth;
                int baseWeight = (int)(widthDiff * totalWidth);
                float minWeight = totalWidth * 0.33f;
                // Example: cancel 20 px and confirm 180 px give ratio 0.11 and total 200, so
                // baseWeight is 22, below the floor of 66; confirm gets weight 66 and cancel 134.
                float confirmWeight = baseWeight < minWeight ? (int)minWeight : baseWeight;
                int cancelWeight = (int)(totalWidth - confirmWeight);
                LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams)confirm.getLayoutParams();
                LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams)cancel.getLayoutParams();
                confirmParams.weight = confirmWeight;
                cancelParams.weight = cancelWeight;
            }
        }
    }

    public void onConfirmClick(View v) {
        Analytics.tracker.onConfirmClicked();
        this.openWirelessSettings();
    }

    public void onCancelClick(View v) {
        Analytics.tracker.onCancelClicked();
        this.closeDialog();
    }

    protected void showProgressState() {
        this.titleView.setText(pl.galnovex.common.R.string.s_server_connect_in_progress);
        // 8 is View.GONE and 0 is View.VISIBLE, so only the title and spinner show while polling.
        this.messageView.setVisibility(8);
        this.buttonPanel.setVisibility(8);
        this.progressBar.setVisibility(0);
    }

    protected void showErrorState() {
        // Restores the hook-provided title that showProgressState replaced with the in-progress
        // text.
        this.titleView.setText(this.getTitleResId());
        this.messageView.setVisibility(0);
        this.buttonPanel.setVisibility(0);
        this.progressBar.setVisibility(8);
    }

    protected void openWirelessSettings() {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        // The Play subclass's onActivityResult does not check request code 1000; it restarts the
        // check on any return.
        this.startActivityForResult(intent, 1000);
    }

    protected void closeDialog() {
        this.finish();
    }

    protected void sendMessage(int messageId) {
        // Queues the message instead of calling handleMessage directly, so handling runs on a
        // later pass of the main loop even when called from the UI thread.
        this.handler.sendEmptyMessage(messageId);
    }

    protected void startConnectionCheck() {
        // A new task is built on every call because an AsyncTask can execute only once, and a
        // re-check after returning from settings needs a fresh one.
        this.connectTask = new AsyncTask<Object, Object, Object>(){
            // Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
            // background work has finished.
            private boolean connected = false;

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background work starts, switching the dialog to
                // its spinner.
                CheckInternetConnectionDialog.this.showProgressState();
                super.onPreExecute();
            }

            @Override
            protected Object doInBackground(Object ... params) {
                // Polls for a connection for up to ten seconds
                int i = 0;
                // Steps of 100 ms up to 10000 give at most 100 checks; the time spent inside
                // isConnected adds to each step, so the real wait runs a little past ten seconds.
                while (i < 10000) {
                    if (NetworkUtils.isConnected()) {
                        AppLog.debug(TAG, "is network connection");
                        this.connected = true;
                        return null;
                    }
                    try {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e) {
                        // An interrupt, such as one from cancel(true) in finish, only cuts one
                        // sleep short; the loop keeps counting, and AsyncTask does not call
                        // onPostExecute for a cancelled task.
                        AppLog.debug(TAG, "exception at sleep -- waiting for network: " + e);
                    }
                    i += 100;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (this.connected) {
                    CheckInternetConnectionDialog.this.handler.sendEmptyMessage(123);
                } else {
                    // The error layout is restored before message 124 is queued, so the settings
                    // button is already visible when it is re-enabled.
                    CheckInternetConnectionDialog.this.showErrorState();
                    CheckInternetConnectionDialog.this.handler.sendEmptyMessage(124);
                }
                super.onPostExecute(result);
            }
        };
        // The thread pool executor lets this poll run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        this.connectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void finish() {
        // Cancelling keeps a pending poll from posting 123 or 124 to a finishing activity.
        if (this.connectTask != null) {
            this.connectTask.cancel(true);
        }
        super.finish();
    }

    protected void enableConfirmButton() {
        this.confirmButton.setEnabled(true);
    }

    protected void onConnectionRestored() {
        this.proceedAfterConnected();
    }

    protected void proceedAfterConnected() {
        // Without an update list, the dialog restarts the app at the splash screen and closes.
        if (!this.getIntent().hasExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD")) {
            ActivityLauncher.launch(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, 67108864);
            this.finish();
            return;
        }
        // With an update list but no target class name, nothing is launched and the dialog stays
        // open.
        String extraActivityRun = this.getIntent().getStringExtra("EXTRA_ACTIVITY_TO_RUN");
        if (TextUtils.isEmpty(extraActivityRun)) {
            return;
        }
        Class activityToRun = null;
        try {
            activityToRun = Class.forName(extraActivityRun);
        }
        catch (ClassNotFoundException e) {
            // an unknown class name leaves activityToRun null
        }
        if (this.getIntent().hasExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD")) {
            ArrayList listToDownload = this.getIntent().getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");
            // When UpdateList reports nothing to download, the target is launched at once and the
            // intent's extras are passed on.
            if (!new UpdateList(listToDownload).hasUpdates()) {
                ActivityLauncher.launch(this, activityToRun, true, this.getIntent().getExtras(), 1073741824);
                return;
            }
            if (activityToRun == null) {
                // An unknown class name falls back to DownloadStatsSimpleActivity only in this
                // branch; the no-update branch above passes the null class on.
                activityToRun = DownloadStatsSimpleActivity.class;
            }
            // The list is handed to NetworkChecker and prepared before DownloadService is started.
            NetworkChecker.setUpdates(listToDownload);
            NetworkChecker.prepareDownload();
            Intent serviceIntent = new Intent(this, DownloadService.class);
            this.startService(serviceIntent);
            ActivityLauncher.launch(this, activityToRun, true, this.getIntent().getExtras(), 1140850688);
            return;
        }
        ActivityLauncher.launch(this, activityToRun, true, this.getIntent().getExtras());
    }

    /**
     * Default wording for the error state; the 3G and Play subclasses override these text hooks.
     */
    protected int getMessageResId() {
        return pl.galnovex.common.R.string.turn_on_iternet_message;
    }

    protected int getButtonTextResId() {
        return pl.galnovex.common.R.string.play_go_to_settings;
    }

    /**
     * Hook for message 125; it does nothing in this class.
     */
    protected void onRetryRequested() {
    }

    protected int getTitleResId() {
        return pl.galnovex.common.R.string.s_am_no_internet_connection;
    }

    @Override
    public String getSecondaryText() {
        return "Check Internet Connection Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }
}

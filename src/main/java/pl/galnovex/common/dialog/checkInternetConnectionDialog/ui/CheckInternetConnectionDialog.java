/*
 * Shows a popup that waits while a background NetworkWaitTask checks the connection, switching
 * between a progress state and a no-connection state with settings and cancel buttons, and routes
 * to the next screen when the check reports back. onCreate inflates the layout, builds a
 * main-looper Handler, binds the views, fills in the no-connection texts and only then starts the
 * task, passing this activity as its LifecycleCallbacks. onStart3 and onStop2 swap the visible
 * state through runOnUiThread, while onPause2 and onDestroy2 post messages that handleMessage runs
 * on the main thread. finish cancels the task, whichever path closes the dialog.
 */
package pl.galnovex.common.dialog.checkInternetConnectionDialog.ui;

import android.annotation.SuppressLint;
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

import pl.galnovex.automapa.R;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.ActivityRouter;
import unnamed.AppResources;
import unnamed.DialogLauncher;
import unnamed.DownloadUtilWrapper;
import unnamed.LifecycleCallbacks;
import unnamed.LogUtils2;
import unnamed.NetworkWaitTask;
import dagger.android.AndroidInjection;
import unnamed.StateQuery;

public class CheckInternetConnectionDialog extends BaseActivity implements Handler.Callback, LifecycleCallbacks {

    public static final String TAG5 = LogUtils2.tagFor(CheckInternetConnectionDialog.class);
    /**
     * Built in onCreate on the main looper with this activity as its Callback, so every message it
     * delivers runs handleMessage on the UI thread.
     */
    public Handler handler;
    public DownloadUtilWrapper dataProvider;
    /**
     * Assigned in startConnectionCheck; stays null if the activity finishes before that point,
     * which finish checks for.
     */
    public AsyncTask<Object, Object, Object> connectionTask;
    public StateQuery updateInfo;
    public TextView titleView;
    public TextView messageView;
    public Button confirmButton;
    public Button cancelButton;
    public View progressBar;
    public View buttonPanel;

    private void initViews() {
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        confirmButton = findViewById(pl.galnovex.automapa.R.id.confirmButton);
        cancelButton = findViewById(pl.galnovex.automapa.R.id.cancelButton);
        progressBar = findViewById(pl.galnovex.automapa.R.id.progressBar);
        buttonPanel = findViewById(pl.galnovex.automapa.R.id.button_panel);
    }

    @Override
    public boolean isMapRequired() {
        return false;
    }

    public void enableConfirmButton() {
        confirmButton.setEnabled(true);
    }

    /**
     * The three resource getters and onDialogCancelled are public and non-final, so a subclass can
     * swap the texts or react to message 125 without touching the layout logic.
     */
    public int getConfirmTextResId() {
        return pl.galnovex.automapa.R.string.play_go_to_settings;
    }

    public void onDialogCancelled() {
    }

    @Override
    public void onStart3() {
        runOnUiThread(this::showProgressState);
    }

    public int getNoConnectionMessageResId() {
        return pl.galnovex.automapa.R.string.s_am_no_internet_connection;
    }

    public int getPromptMessageResId() {
        return pl.galnovex.automapa.R.string.turn_on_iternet_message;
    }

    public void setupDialogContent() {
        // Runs showNoConnectionState. Called from onCreate on the main thread, runOnUiThread
        // executes it at once, so the title and panels are set before the prompt text below.
        onStop2();
        messageView.setText(AppResources.getString(getPromptMessageResId()));

        int stringResId = getConfirmTextResId();
        // Weights are chosen from the label that is about to be set, so the measurement matches
        // what the button will show.
        adjustButtonWeights(confirmButton, cancelButton, stringResId);
        confirmButton.setText(stringResId);
    }

    // Splits the button weights by label width when the confirm label does not fit.
    public final void adjustButtonWeights(Button confirmButton, Button cancelButton, int stringResId) {
        float categoryTiles = (getResources().getDimension(pl.galnovex.automapa.R.dimen.question_dialog_width)
                - getResources().getDimension(pl.galnovex.automapa.R.dimen.question_dialog_width) * 2) / 2;
        float maxWidth = categoryTiles;

        String resString = AppBase.getStringByResId(stringResId);
        float resStringWidth = confirmButton.getPaint().measureText(resString);

        if (resStringWidth > maxWidth) {
            String string = cancelButton.getText().toString();
            float stringWidth = cancelButton.getPaint().measureText(string);
            float widthRatio = stringWidth / resStringWidth;
            if (widthRatio < 1F) {

                float totalWidth = stringWidth + resStringWidth;

                int newResStringWidth = (int) (widthRatio * totalWidth);
                float limitSize = (float) totalWidth * 0.33F;
                if (newResStringWidth < limitSize) {
                    newResStringWidth = (int) limitSize;
                }
                int newStringWidth = (int) (totalWidth - newResStringWidth);
                // The weights are written into the buttons' existing LayoutParams; from onCreate
                // this happens before the first layout pass, so no further layout request is made
                // here.
                LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
                LinearLayout.LayoutParams sl = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
                rl.weight = newResStringWidth;
                sl.weight = newStringWidth;
            }
        }
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Check Internet Connection Dialog";
    }

    public void retryOrFinish() {
        routeAfterCheck();
    }

    @Override
    public void onStop2() {
        // Marshals onto the UI thread because the callback can come from the task's worker thread.
        runOnUiThread(this::showNoConnectionState);
    }

    @Override
    public void finish() {
        if (connectionTask != null) {
            // Passing true interrupts the worker thread, so the check does not outlive the dialog
            // whether it closes by cancel, routing or the system.
            connectionTask.cancel(true);
        }
        super.finish();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.initActivity(savedInstanceState, false);
        setContentView(pl.galnovex.automapa.R.layout.popup_dialog);

        // Created before the task starts so onPause2 and onDestroy2 never see a null handler.
        handler = new Handler(getMainLooper(), this);

        initViews();

        setupDialogContent();
        startConnectionCheck();
    }

    public void startConnectionCheck() {
        connectionTask = new NetworkWaitTask(this, updateInfo);
        // The thread-pool executor lets this check run alongside other AsyncTasks instead of
        // waiting behind them on the serial executor.
        connectionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void routeAfterCheck() {
        // Without this extra the app restarts from the splash screen with CLEAR_TOP, and this
        // dialog finishes itself.
        if (!getIntent().hasExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD")) {
            ActivityLauncher.launch(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            return;
        }

        String nextActivityClassName = getIntent().getStringExtra("EXTRA_ACTIVITY_TO_RUN");
        // With the extra present but no target class, the method returns without launching or
        // finishing, so the dialog stays on screen.
        if (TextUtils.isEmpty(nextActivityClassName)) {
            return;
        }
        Class<?> nextActivityClass;
        try {
            nextActivityClass = Class.forName(nextActivityClassName);
        } catch (ClassNotFoundException ignored) {
            nextActivityClass = null;
        }
        // Forwards all of this intent's extras, including the update list, to the resolved
        // activity.
        ActivityLauncher.launch(this, nextActivityClass, true, getIntent().getExtras());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 123 comes from onPause2 and 124 from onDestroy2; returning false for other codes
        // lets the Handler fall back to its own handleMessage.
        switch (msg.what) {
            case 123:
                DialogLauncher.INSTANCE.showCheckInternetConnectionDialog();
                retryOrFinish();
                return true;
            case 124:
                DialogLauncher.INSTANCE.showCheckInternetConnectionDialog2();
                enableConfirmButton();
                return true;
            case 125:
                DialogLauncher.INSTANCE.showCheckInternetConnectionDialogB();
                onDialogCancelled();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onPause2() {
        // Posted rather than called directly so routing and launching happen on the main thread.
        handler.sendEmptyMessage(123);
    }

    @Override
    public void onDestroy2() {
        handler.sendEmptyMessage(124);
    }

    public final void showNoConnectionState() {
        titleView.setText(getNoConnectionMessageResId());
        messageView.setVisibility(View.VISIBLE);
        buttonPanel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showProgressState() {
        titleView.setText(pl.galnovex.automapa.R.string.s_server_connect_in_progress);
        messageView.setVisibility(View.GONE);
        buttonPanel.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onCancelClick(View view) {
        DialogLauncher.INSTANCE.showInternetConnectionDialog();
        closeDialog();
    }

    public void closeDialog() {
        finish();
    }

    public void openWirelessSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        // Request code 1000 identifies this settings launch in any result callback.
        startActivityForResult(intent, 1000);
    }

    public void onConfirmClick(View view) {
        DialogLauncher.INSTANCE.openCheckInternetConnectionDialog();
        openWirelessSettings();
    }

}

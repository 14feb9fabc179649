/*
 * Warns that an SMS is about to be sent and runs a ten-second countdown that disables sending
 * unless the user reacts. onCreate inflates the layout and builds the message from the saved mode,
 * number and per-mode value, and onStart then starts the countdown on the progress bar found
 * there. Confirming only closes the dialog. Disabling, pressing back or letting the countdown
 * expire all turn sending off through SendSmsController. Every exit path cancels the shared
 * countdown task, and onStop also notifies the controller.
 */
package pl.galnovex.common.sendsms.dialog;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.LogTags;
import unnamed.SendSmsController;
import unnamed.MsisdnParser;
import unnamed.SendSmsMode;
import unnamed.CountdownProgressTask;
import unnamed.SendSmsStats;
import unnamed.DebugLog;

public class SendSmsWarningDialog extends OnlyOneDialog {

    private static final String logTag = LogTags.forClass(SendSmsWarningDialog.class);

    private CountdownProgressTask countdownTask;

    private TextView message;

    private ProgressBar closeProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendsms_warning_dialog);

        updateMessage();
    }

    private void updateMessage() {
        message = (TextView) findViewById(R.id.message);
        closeProgress = (ProgressBar) findViewById(R.id.close_progress);

        SendSmsMode newState = SendSmsMode.DISABLED;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        Resources res = AppBase.getAppCtx().getResources();

        // The mode is stored as an enum constant name; a name that matches no constant falls back
        // to DISABLED in the catch below.
        String strState = prefs.getString("amSendSmsSelection", "DISABLED");
        try {
            newState = SendSmsMode.valueOf(strState);
        } catch (IllegalArgumentException e) {
            newState = SendSmsMode.DISABLED;
        }
        String jnumber = prefs.getString("amSendSmsMsisdn", null);
        Pair<String, String> nickAndNum = MsisdnParser.parse(jnumber);
        // The second element of the parsed pair is preferred, and the first is used when the
        // second is null.
        String num = nickAndNum.second == null ? nickAndNum.first : nickAndNum.second;

        String text = "";

        if (newState == null) {
            DebugLog.log(logTag, "ERROR: null state");
        }

        switch (newState) {
        case AFTER_START:
            // If nothing is saved, the defaults are 100 meters, 12:00 and 10 minutes, as read
            // below.
            int meters = prefs.getInt("amSendSmsMoving", 100);
            text = String.format(res.getString(pl.galnovex.common.R.string.send_sms_wrndlg_text_moving), num, meters);
            break;

        case AFTER_TIME:
            int hour = prefs.getInt("amSendSmsAfterTimeHour", 12);
            int minutes = prefs.getInt("amSendSmsAfterTimeMin", 0);
            text = String.format(res.getString(pl.galnovex.common.R.string.send_sms_wrndlg_text_after_time), num, hour, minutes);
            break;

        case BEFORE_DESTINATION:
            int minsToSendBeforeDest = prefs.getInt("amSendSmsBeforeDest", 10);
            text = String.format(res.getString(pl.galnovex.common.R.string.send_sms_wrndlg_text_before_destination), num, minsToSendBeforeDest);
            break;
        // DISABLED, and any other mode, returns without setting text, so the layout's own message
        // text stays in place.
        default:
            return;
        }

        // Html.fromHtml is used, so the format resources may contain markup around the number and
        // values.
        message.setText(Html.fromHtml(text));
    }

    /**
     * This is synchronized with the block in onStart, so a cancel cannot interleave with the
     * creation of a new task. cancel(true) may also interrupt the running task.
     */
    private synchronized void cancelCountdown() {
        if (countdownTask != null && !countdownTask.isCancelled()) {
            countdownTask.cancel(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        synchronized (this) {
            // When the countdown runs out, SMS sending is disabled as if the user chose so
            countdownTask = new CountdownProgressTask(closeProgress, 10000, new Runnable() {
                @Override
                public void run() {
                    onDisableSmsClick(null);
                }
            });
            // THREAD_POOL_EXECUTOR lets the countdown run in parallel instead of waiting behind
            // other tasks on the default serial executor.
            countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }
    }

    @Override
    protected void onStop() {
        // Cancelling here keeps the countdown from firing and disabling sending after the dialog
        // is no longer visible.
        cancelCountdown();
        SendSmsController status = SendSmsController.getInstance();
        if (status != null) {
            status.onWarningDialogStopped();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is treated as disabling, but no stats are recorded, and super.onBackPressed closes
        // the dialog instead of finish and releaseGuard.
        cancelCountdown();
        SendSmsController status = SendSmsController.getInstance();
        if (status != null) {
            status.disableSending();
        }
        super.onBackPressed();
    }

    public void onConfirmClick(View v) {
        SendSmsStats.confirmClicked();

        // The countdown is cancelled before finish so it cannot disable sending after the user has
        // confirmed.
        cancelCountdown();
        finish();
        releaseGuard();
    }

    public void onDisableSmsClick(View v) {
        SendSmsStats.disableClicked();

        cancelCountdown();
        SendSmsController status = SendSmsController.getInstance();
        if (status != null) {
            status.disableSending();
        }
        finish();
        releaseGuard();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Send Sms Warning Dialog";
    }

}

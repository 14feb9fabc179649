/*
 * Shows a dialog telling the user the offline map is months old, checks in the background whether
 * an update exists, and decides through isDialogNeeded when the dialog should appear again.
 * onCreate starts an AbstractTask unless a restored bundle says the check already ran. The task's
 * result sets updatesAvailable, reveals the update button and rebuilds the message. Both flags go
 * through onSaveInstanceState, so a recreated dialog skips a second check. The months count comes
 * from lastMapUpdateDate, which getMonthsOutdated fills lazily from a native-thread task, and
 * confirming stores today's date, which isDialogNeeded reads to hold the next reminder off for
 * seven days.
 */
package pl.galnovex.common.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.activity.DownloadDataListActivity;
import pl.galnovex.common.download.dialog.DownloadNewUpdateDialog;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.ActivityLauncher;
import unnamed.PreferenceStore2;
import unnamed.Analytics;
import unnamed.EventBus2;
import unnamed.ActivityQueueManager;
import unnamed.LogTags;
import unnamed.AbstractTask;
import unnamed.AbstractNativeTask;
import unnamed.NetworkChecker;
import unnamed.Placeholders;
import unnamed.UpdateResult;

public class OutdatedMapDialog extends OnlyOneDialog {
    private static final String TAG = LogTags.tagFor(OutdatedMapDialog.class);
    /**
     * Dates are stored day-only as yyyyMMdd, so a stored read date parses back to midnight of that
     * day.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Bundle keys prefixed with the class name, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String updatesAvailableKey = OutdatedMapDialog.class.getSimpleName() + ".updatesAvailable";
    private static final String updatesCheckedKey = OutdatedMapDialog.class.getSimpleName() + ".updatesChecked";
    // update in native thread
    public static final AtomicReference<Date> lastMapUpdateDate = new AtomicReference<>(null);

    /**
     * Set once the background check reports an available update; it chooses whether
     * buildExpiredMessage adds the update text and whether the cancel button is visible.
     */
    private boolean updatesAvailable = false;
    /**
     * True once the check has returned a non-null result; when restored as true, onCreate shows
     * the saved state without starting a new check.
     */
    private boolean updatesChecked = false;

    /** @noinspection unused*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog);
        final ProgressBar progressBar = findViewById(pl.galnovex.common.R.id.indeterminateProgress);
        final TextView messageView = findViewById(pl.galnovex.common.R.id.message);
        final Button cancelButton = findViewById(pl.galnovex.common.R.id.cancelButton);

        // The cancel button is relabelled and, inside a LinearLayout, given weight 1 so it shares
        // the row with its siblings.
        cancelButton.setText(pl.galnovex.common.R.string.s_loader_captype_25);
        ViewGroup.LayoutParams lp = cancelButton.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 1f;
            cancelButton.setLayoutParams(lp);
        }

        // restore state from bundle
        if (savedInstanceState != null) {
            updatesAvailable = savedInstanceState.getBoolean(updatesAvailableKey, false);
            updatesChecked = savedInstanceState.getBoolean(updatesCheckedKey, false);
        }

        if (!updatesChecked) {
            // Until the check answers, the message is built without update text, the cancel button
            // is hidden and the spinner runs.
            messageView.setText(buildExpiredMessage());
            cancelButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            new AbstractTask() {
                @Override
                public void onResult(UpdateResult.Result result) {
                    // A null result leaves updatesChecked false and the spinner visible, so a
                    // recreated dialog would start the check again.
                    if (result == null) {
                        return;
                    }
                    updatesChecked = true;
                    progressBar.setVisibility(View.INVISIBLE);
                    // Only a Success carrying true marks updates available and stamps
                    // updateAutoLastExecute with the current millis; a failure or a Success with
                    // false just hides the spinner and leaves the button hidden.
                    if (result instanceof UpdateResult.Success && ((UpdateResult.Success) result).getValue()) {
                        updatesAvailable = true;
                        PreferenceStore2.putValue("updateAutoLastExecute",
                                System.currentTimeMillis());
                        cancelButton.setVisibility(View.VISIBLE);
                        messageView.setText(buildExpiredMessage());
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Restored state: the button follows the saved updatesAvailable flag and no new check
            // runs.
            if (updatesAvailable) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            messageView.setText(buildExpiredMessage());
        }
    }

    /**
     * Builds the message from s_map_expired: the #APPLICATION_HOME_PAGE placeholder gets the
     * update-available text with its colons removed, or null when no update is known, and the
     * result is formatted with the months count, which is -1 while the map date is still unknown.
     */
    private String buildExpiredMessage() {
        String sOutdatedMapMessage = getResources().getString(pl.galnovex.common.R.string.s_map_expired);
        String sUpdateAvailableForMessage = null;
        if (updatesAvailable) {
            sUpdateAvailableForMessage = getResources().getString(pl.galnovex.common.R.string.s_loader_aml_update_available_for);
        }

        if (sUpdateAvailableForMessage != null)
            sUpdateAvailableForMessage = sUpdateAvailableForMessage.replaceAll(":", "");

        sOutdatedMapMessage = Placeholders.replace(sOutdatedMapMessage, "#APPLICATION_HOME_PAGE", sUpdateAvailableForMessage);
        return String.format(sOutdatedMapMessage, getMonthsOutdated());
    }

    /** @noinspection unused */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(updatesCheckedKey, updatesChecked);
        outState.putBoolean(updatesAvailableKey, updatesAvailable);
        super.onSaveInstanceState(outState);
    }

    /** @noinspection unused*/
    public void onConfirmClick(View v) {
        Analytics.tracker.trackOutdatedConfirm();
        // Today's date in yyyyMMdd form goes under the key that isDialogNeeded reads for its
        // seven-day reminder.
        PreferenceStore2.putValue("amOutdatedMapMsgReadDate",
                dateFormat.format(new Date()));
        finish();
        releaseGuard();
    }

    /** @noinspection unused*/
    public void onCancelClick(View v) {
        Analytics.tracker.trackOutdatedCancel();
        // Before the download list opens, the download block flag is set and pending updates are
        // cleared; the confirm path then runs too, so the read date is recorded as well.
        NetworkChecker.setDownloadBlocked(true);
        NetworkChecker.clearPendingUpdates();
        ActivityLauncher.launch(this, DownloadDataListActivity.class, true);
        onConfirmClick(v);
        releaseGuard();
    }

    /**
     * Returns whole calendar months between the map publish date and now, ignoring days; for
     * example, publish month index 10 of year Y and now month index 1 of year Y+1 give 12 + 1 - 10
     * = 3.
     */
    public static int getMonthsOutdated() {
        Date mapCreationDate = lastMapUpdateDate.get();
        // With no cached date yet, this posts a task that reads the publish date on the native
        // thread and caches it, and returns -1 for this call; later calls use the cached date.
        if (mapCreationDate == null) {
            AbstractNativeTask task = new AbstractNativeTask() {
                @Override
                public void runInNativeThread() {
                    Date res = AppBase.getAutoMapa().getMapPublishDate();
                    if (res != null) {
                        lastMapUpdateDate.set(res);
                    }
                }
            };
            EventBus2.getInstance().post(task);
            return -1;
        }

        Calendar cal = new GregorianCalendar();
        cal.setTime(mapCreationDate);
        Calendar timeNow = Calendar.getInstance();
        int monthsBetweenMapCreationAndNow = (timeNow.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12;
        monthsBetweenMapCreationAndNow = timeNow.get(Calendar.MONTH) - cal.get(Calendar.MONTH) + monthsBetweenMapCreationAndNow;
        return monthsBetweenMapCreationAndNow;
    }

    /**
     * Never shown for the online version, while an AbstractTask is running, or when this dialog or
     * a DownloadNewUpdateDialog is already queued.
     */
    public static boolean isDialogNeeded(){
        if (AppBase.isOnlineVersion()) {
            return false;
        }

        if (AbstractTask.isRunning()) {
            return false;
        }
        ActivityQueueManager registry = ActivityQueueManager.getInstance();

        if (registry.findMatchingEntry(OutdatedMapDialog.class, command -> true)
                || registry.findMatchingEntry(DownloadNewUpdateDialog.class, command -> true)) {
            return false;
        }

        Date currentDate = new Date();
        final int monthsBetweenMapCreationAndNow = getMonthsOutdated();
        // Below six months, including the -1 returned before the map date is loaded, no dialog is
        // needed.
        if (monthsBetweenMapCreationAndNow < 6) {
            return false;
        }


        final String outdatedDialogLastReadDate = PreferenceManager.getDefaultSharedPreferences(
                AppBase.getAppCtx()).getString("amOutdatedMapMsgReadDate", null);
        // A dialog that was never confirmed is shown right away.
        if (outdatedDialogLastReadDate == null) {
            return true;
        }
        try {
            Date messageLastClosedDate = dateFormat.parse(outdatedDialogLastReadDate);
            // remind one week later
            Calendar cal = Calendar.getInstance();
            cal.setTime(messageLastClosedDate);
            cal.add(Calendar.DAY_OF_YEAR, 7);
            // The dialog is due again only after midnight of the stored day plus seven days;
            // confirmed on day D at any hour, this returns true once now is past D+7 at 00:00.
            return currentDate.after(cal.getTime());
        } catch (ParseException e) {
            // An unparseable stored date is removed and this call returns false.
            PreferenceStore2.removeValue("amOutdatedMapMsgReadDate");
        }
        return false;
    }

    @Override
    public String getSecondaryText() {
        return "Outdated Map";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }
}

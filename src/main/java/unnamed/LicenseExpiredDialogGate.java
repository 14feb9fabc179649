/*
 * Decides whether the license-expired dialog should appear and, when it is due, asks the current
 * screen to show it. shouldShow applies the gates: native map loaded, license info present,
 * expiry, a once-per-process flag, email, no queued "licenseExpired" dialog and no foreign Play
 * license. tryShowDialog runs those gates first and then throttles through a counter and a
 * last-shown timestamp kept in preferences. The static dialogShown flag is set by markDialogShown
 * and cleared by resetShown.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.LicenseStatus;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

public class LicenseExpiredDialogGate {
    public static final String TAG = LogUtils2.tagFor(LicenseExpiredDialogGate.class);
    public static final AtomicBoolean dialogShown = new AtomicBoolean(false);

    /**
     * Order matters here: the expiry check short-circuits before markDialogShown, so the flag is
     * only consumed when force is false and the license is expired. Passing checkNoEmail as true
     * skips the email gate.
     */
    public static boolean shouldShow(boolean force, boolean checkNoEmail) {
        LicenseInfo licenseInfo = AppBase.getAppComponent().getLicenseState().getLicenseInfo();
        if (!GpsStateAwareApplication.isNativeLibUsable() || !GpsStateAwareApplication.getAutoMapa().isMapLoaded()) return false;
        if (licenseInfo == null) {
            return false;
        }
        if (!force && (!licenseInfo.isExpired() || markDialogShown())) {
            return false;
        }
        if (!checkNoEmail && LicenseStatus.getInstance().hasEmail()) {
            return false;
        }
        if (ActivityQueueManager.getInstance().hasPendingDialog("licenseExpired")) {
            return false;
        }
        if (PlayLicenseManager.isForeignPlayLicense()) {
            return false;
        }
        // On every path that reaches this line the expiry clause is false: without force the
        // license was already found expired, and with force the !force part fails. So the answer
        // follows isValid().
        if (licenseInfo.isValid() || !force && !licenseInfo.isExpired()) {
            return true;
        } else return false;
    }

    public static boolean shouldShowOnStart() {
        return tryShowDialog(false);
    }

    public static void resetShown() {
        dialogShown.set(false);
    }

    /**
     * With both keys removed, the next reads fall back to counter 5 and timestamp 0, so the next
     * unforced check in tryShowDialog counts as due.
     */
    public static void clearCounters() {
        PreferenceStore2.removeValue("LICENSE_EXPIRED_DIALOG_AT_START_TIMESTAMP");
        PreferenceStore2.removeValue("LICENSE_EXPIRED_DIALOG_AT_START_COUNTER");
    }

    public static boolean tryShowDialog(boolean forceShowDialog) {
        if (!shouldShow(forceShowDialog, false)) {
            return false;
        }
        LicenseInfo licenseInfo = AppBase.getAppComponent().getLicenseState().getLicenseInfo();

        if (!forceShowDialog && (licenseInfo == null || !licenseInfo.isExpired() || markDialogShown())) {
            return false;
        }

        long now = System.currentTimeMillis();
        boolean timeKey = false;
        boolean countKey = false;

        if (!forceShowDialog) {
            String PREF_KEY_TIMESTAMP = "LICENSE_EXPIRED_DIALOG_AT_START_TIMESTAMP";
            String PREF_KEY_COUNTER = "LICENSE_EXPIRED_DIALOG_AT_START_COUNTER";

            SharedPreferences prefs = PreferenceStore2.getPreferences();
            // Missing keys default to counter 5 and timestamp 0, so both triggers fire the first
            // time. After a show resets the counter to 0, reads of 0 to 4 store 1 to 5, and the
            // sixth unforced pass reads 5 and shows, unless two weeks pass first.
            int prefValue = prefs.getInt(PREF_KEY_COUNTER, 5);
            long prefValue1 = prefs.getLong(PREF_KEY_TIMESTAMP, 0L);

            // two weeks in milliseconds
            timeKey = prefValue1 + 1209600000L < now;
            countKey = prefValue >= 5;
            if (!countKey) {
                PreferenceStore2.putValue(PREF_KEY_COUNTER, prefValue + 1);
            }
        }

        if (forceShowDialog || timeKey || countKey) {
            PreferenceStore2.putValue("LICENSE_EXPIRED_DIALOG_AT_START_COUNTER", 0);
            PreferenceStore2.putValue("LICENSE_EXPIRED_DIALOG_AT_START_TIMESTAMP", now);
            // Shown by the current screen's navigator, which queues the "licenseExpired" dialog checked above.
            BaseAppCompatActivity screen = BaseAppCompatActivity.getCurrentActivity();
            // With no current screen nothing is shown, yet the counters are still reset and true
            // is returned.
            if (screen != null) {
                screen.getComponent().showLicenseExpiredDialog();
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean markDialogShown() {
        return dialogShown.getAndSet(true);
    }
}

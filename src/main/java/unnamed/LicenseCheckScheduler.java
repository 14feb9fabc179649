/*
 * Schedules repeated license checks on the application's main-loop handler and stores the next
 * check time in the default SharedPreferences, where rescheduleCheck reads it back. Every
 * scheduling path ends in scheduleAlarm. It cancels the single pending Runnable in scheduledCheck,
 * posts a new one and records now plus the delay. When that Runnable runs, it broadcasts the
 * refresh action if the last check is old enough relative to the expiry. LicenseRefreshReceiver
 * handles that action by re-validating and queueing a ten-minute follow-up, or by retrying in ten
 * minutes when offline. The timing decisions compare the license expiry with the stored next-check
 * time using a two-hour margin.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.security.SecureRandom;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class LicenseCheckScheduler {
    public static final String TAG = PrefKeys.classTag(LicenseCheckScheduler.class);

    private static final String LICENSE_LAST_CHECK_KEY = "LicenseLastCheck";
    private static final String LICENSE_NEXT_CHECK_KEY = "LicenseNextCheck";

    private static final long TWO_MINUTES = 120 * 1000;
    /**
     * Five two-minute units, that is 600,000 ms.
     */
    private static final long TEN_MINUTES = 5 * TWO_MINUTES;

    /**
     * One day in milliseconds. It is public and non-final, so the regular interval can be changed
     * at runtime.
     */
    public static long checkPeriodMillis = 86400000L;

    /**
     * Class.toString() starts with "class ", so the action text is "class " followed by the fully
     * qualified name and the suffix.
     */
    public static final String refreshAlarmAction = LicenseCheckScheduler.class.toString() + ".INTENT_LICENSE_REFRESH_BY_ALARM";

    /**
     * The one pending check. scheduleAlarm removes it before posting a replacement, so repeated
     * scheduling through that method leaves a single callback queued.
     */
    public static Runnable scheduledCheck = null;

    public static class LicenseRefreshReceiver extends PermissionHandler {

        /**
         * Passes both actions handled in onReceive to the superclass, together with the context.
         */
        public LicenseRefreshReceiver(Context context) {
            super(new String[]{
                refreshAlarmAction,
                PrefKeys.IntentActions.licenseRefreshAction
            }, context);
        }

        public static boolean isRefreshDue() {
            return shouldRefreshLicense();
        }

        public static boolean isLicenseFresh(LicenseInfo licenseInfo) {
            long licenseExpirationDate = licenseInfo.getExpiryDate().getTime();
            long nextCheckTime = LicenseCheckScheduler.getNextCheckTime();

            // True when the expiry falls at most two hours after the stored next check, or before
            // it. Example: next check at 10:00 and expiry at 11:30 gives 1.5 h, so true. With no
            // stored time the -1 makes the difference roughly the expiry itself, so false.
            return licenseExpirationDate - nextCheckTime <= 7200000L;
        }

        public static boolean shouldRefreshLicense() {
            LicenseManager manager = LicenseManager.getOrCreateInstance();

            if (isLicenseFresh(manager.getLicenseInfoOrLoad())) {
                return true;
            }

            LicenseInfo licInfo = manager.getLicenseInfoOrLoad();
            if (licInfo.hasLicense() && !licInfo.isExpired()) {
                return licInfo.getExpiryDate().getTime() < LicenseCheckScheduler.getNextCheckTime();
            }

            return false;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The alarm action refreshes at once. The other action only schedules the pre-expiry
            // check, and only when shouldRefreshLicense holds.
            if (intent.getAction().equals(refreshAlarmAction)) {
                refreshLicenseNow();
            } else if (shouldRefreshLicense()) {
                LicenseCheckScheduler.scheduleExpiryCheck();
            }
        }

        public final void refreshLicenseNow() {
            // Offline: retries in ten minutes and leaves the dialog untouched.
            if (!NetworkUtils.isConnected()) {
                scheduleCheckDelayed(TEN_MINUTES);
                return;
            }

            LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
            // Counts as verified only when the switch matches and the license is valid; that flag
            // is passed on to the dialog manager.
            boolean verified = licenseInfo.isSwitchMatched() && licenseInfo.isValid();
            LicenceDialogManager.getInstance().showOrHide(false, true, verified, true, false);

            // After an online pass, another check is always queued ten minutes later.
            LicenseCheckScheduler.scheduleShortCheck();
        }
    }

    public static void scheduleQuickCheck() {
        scheduleCheckAfter(TWO_MINUTES);
    }

    public static void scheduleNextCheck() {
        scheduleCheckAfter(checkPeriodMillis);
    }

    public static void refreshLicenseIfDue() {
        // When a refresh is already due, nothing is scheduled here.
        if (LicenseRefreshReceiver.isRefreshDue()) {
            return;
        }

        if (needsLicenseRefresh()) {
            scheduleCheckBeforeExpiry();
        } else {
            scheduleNextCheck();
        }
    }

    public static void saveLastCheckTime() {
        PreferenceStore2.putValue(LICENSE_LAST_CHECK_KEY, System.currentTimeMillis());
    }

    public static void clearLastCheckTime() {
        PreferenceStore2.removeValue(LICENSE_LAST_CHECK_KEY);
    }

    public static void scheduleShortCheck() {
        scheduleCheckAfter(TEN_MINUTES);
    }

    public static void rescheduleCheck() {
        // -1 means no time was stored, and a check two minutes out is scheduled instead.
        long checkAt = readNextCheckTime();
        if (checkAt == -1) {
            scheduleCheckAfter(TWO_MINUTES);
            return;
        }

        boolean requestedDelay = false;
        // A stored time that has passed, or is at most two minutes away, is replaced by a plain
        // two-minute delay, and requestedDelay marks it as a delay. Example: a stored time one
        // minute ahead becomes a 120,000 ms delay.
        if (checkAt <= System.currentTimeMillis() + TWO_MINUTES) {
            checkAt = TWO_MINUTES;
            requestedDelay = true;
        }

        scheduleAlarm(checkAt, requestedDelay);
    }

    public static void scheduleCheckAfter(long delay) {
        scheduleAlarm(delay, true);
    }

    public static void scheduleExpiryCheck() {
        scheduleCheckBeforeExpiry();
    }

    // Picks a random moment in the hour that starts two hours before the license expiry.
    public static void scheduleCheckBeforeExpiry() {
        LicenseManager instance = LicenseManager.getOrCreateInstance();
        long licenseExpirationMidnight = instance.getLicenseInfoOrLoad()
                .getExpiryDate().getTime();

        licenseExpirationMidnight -= 7200000L;
        licenseExpirationMidnight += new SecureRandom().nextInt(3600000);

        long now = System.currentTimeMillis();
        // If the randomly chosen moment has already passed, the check falls back to ten minutes
        // from now. The false flag tells scheduleAlarm this is an absolute time.
        if (now >= licenseExpirationMidnight) {
            licenseExpirationMidnight = now + TEN_MINUTES;
        }
        scheduleAlarm(licenseExpirationMidnight, false);
    }

    public static long getNextCheckTime() {
        return readNextCheckTime();
    }

    public static void broadcastRefreshIfStale() {
        LicenseManager manager = LicenseManager
            .getOrCreateInstance();
        long licenseExpirationMidnight = manager
                .getLicenseInfoOrLoad().getExpiryDate()
                .getTime();

        // Broadcasts unless the last check plus two hours lies after the expiry. With no stored
        // last check, -1 plus two hours is compared, which almost any expiry exceeds.
        long lastCheck = readLastCheckTime() + 7200000L;
        if (lastCheck <= licenseExpirationMidnight) {
            Intent refreshIntent = new Intent(refreshAlarmAction);
            AppBase.getAppCtx().sendBroadcast(refreshIntent);
        }
    }

    /**
     * Turns scheduleAlarm's argument into a delay. With requestedDelay it already is one;
     * otherwise it is an epoch time and now is subtracted. A past time gives a negative delay,
     * which Handler treats as immediate.
     */
    public static long computeDelay(long checkAt, boolean requestedDelay) {
        if (requestedDelay) {
            return checkAt;
        } else {
            long now = System.currentTimeMillis();
            return checkAt - now;
        }
    }

    public static void scheduleCheckDelayed(long delay) {
        scheduleCheckAfter(delay);
    }

    public static long readNextCheckTime() {
        SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        // -1 when no next check has been stored.
        return pref
                .getLong(LICENSE_NEXT_CHECK_KEY, -1);
    }

    public static void saveNextCheckTime(long checkAt) {
        PreferenceStore2
                .putValue(LICENSE_NEXT_CHECK_KEY, checkAt);
    }

    public static long readLastCheckTime() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        return pref
                .getLong(LICENSE_LAST_CHECK_KEY, -1);
    }

    /**
     * Stores the check as an absolute epoch time, so readers need not know when it was scheduled.
     */
    public static void saveNextCheckAfter(long delay) {
        long now = System.currentTimeMillis();
        long checkAt = now + delay;
        saveNextCheckTime(checkAt);
    }

    public static boolean needsLicenseRefresh() {
        LicenseManager manager = LicenseManager
            .getOrCreateInstance();

        LicenseInfo licInfo = manager.getLicenseInfoOrLoad();
        if (licInfo.hasLicense() && !licInfo.isExpired()) {
            long now = System.currentTimeMillis();
            long nextRefresh = now + checkPeriodMillis;

            long licenseExpiry = manager.getLicenseInfoOrLoad()
                .getExpiryDate().getTime();

            long nextCheckTime = readNextCheckTime();

            // True only for a live license whose expiry minus two hours lies after the stored next
            // check, and whose expiry comes within one check period. Example: now 0, period 24 h,
            // next check 10 h, expiry 20 h: 18 h is after 10 h and 20 h is under 24 h, so true.
            if (licenseExpiry - 7200000L > nextCheckTime) {
                if (licenseExpiry < nextRefresh) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void scheduleAlarm(long checkAt, boolean requestedDelay) {
        long delay = computeDelay(checkAt, requestedDelay);
        // Cancels the previous pending check so that callbacks do not pile up on the handler.
        if (scheduledCheck != null) {
            GpsStateAwareApplication.mainloopHandler.removeCallbacks(scheduledCheck);
        }
        scheduledCheck = () -> broadcastRefreshIfStale();

        GpsStateAwareApplication.mainloopHandler.postDelayed(scheduledCheck, delay);

        // Recorded after posting. The freshness checks and rescheduleCheck read this value.
        saveNextCheckAfter(delay);
    }
}

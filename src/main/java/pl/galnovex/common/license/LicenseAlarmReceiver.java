package pl.galnovex.common.license;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Random;

import pl.galnovex.common.AppBase;

import unnamed.LicenseManager;
import unnamed.LogTagFactory;
import unnamed.NetworkUtils;
import unnamed.PendingIntentFlags2;
import unnamed.PermissionHandler;
import unnamed.PreferenceStore2;

/**
 * Receiver of a license refresh intent by alarm.
 *
 */
public class LicenseAlarmReceiver extends BroadcastReceiver {

  private static final String LOG_TAG = LogTagFactory.getTag(LicenseAlarmReceiver.class);

  /** Time check interval in milliseconds, the default value is 1 day. */
  private static long checkIntervalMillis = 24 * 60 * 60 * 1000;

  /** Action used to launch license check by alarm. */
  public static final String ACTION_LICENSE_REFRESH_BY_ALARM = LicenseAlarmReceiver.class.toString() + ".INTENT_LICENSE_REFRESH_BY_ALARM";

  /** Pending intent which calls license refresh. */
  private static PendingIntent pendingCheckIntent;

  /**
   * Called when intent arrives. Passes action to all interested receivers.
   * 
   * @param context context used to send the broadcast
   * @param intent ignored
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // The incoming intent is ignored and a fixed action is rebroadcast, so every receiver
    // registered for ACTION_LICENSE_REFRESH_BY_ALARM, including AlarmEventReceiver, reacts to the
    // alarm.
    context.sendBroadcast(new Intent(ACTION_LICENSE_REFRESH_BY_ALARM));
  }

  /**
   * Schedules check by the most appropriate means.
   */
  public static void scheduleLicenseCheck() {
    long alarmTimeMillis = getNextCheckTime();

    // -1 means no check time was ever saved, so the default 2-minute check is used instead.
    if (-1 == alarmTimeMillis) {
      scheduleDefaultCheck();
      return;
    }

    boolean isDelay = false;

    // A saved time that has passed or is under 2 minutes away becomes a 2-minute delay from now.
    // For example, a time missed while the device was off fires 2 minutes after this call.
    if (alarmTimeMillis <= System.currentTimeMillis() + 2 * 60 * 1000) {
      alarmTimeMillis = 2 * 60 * 1000;
      isDelay = true;
    }

    setAlarm(alarmTimeMillis, isDelay);
  }

  /**
   * Schedules default license check - in 2 minute time.
   */
  public static void scheduleDefaultCheck() {
    scheduleAlarmDelayed(2 * 60 * 1000);
  }
  /**
   * Schedules check based on the interval specified.
   */
  public static void scheduleRegularCheck() {
    scheduleAlarmDelayed(checkIntervalMillis);
  }

  /**
   * Schedules retry in a few minutes.
   */
  public static void scheduleRetryCheck() {
    scheduleAlarmDelayed(10 * 60 * 1000);
  }

  /**
   * Schedules next check in a time relative to NOW().
   * 
   * @param millisFromNow time in millis from NOW
   */
  private static void scheduleAlarmDelayed(long millisFromNow) {
    setAlarm(millisFromNow, true);
  }

  /**
   * Sets or replaces alarm for the next refresh.
   *
   * @param nextCheckTime time of the refresh
   * @param isDelay true if the parameter should be relative to current time
   */
  private static void setAlarm(long nextCheckTime, boolean isDelay) {
    Context context = AppBase.getAppCtx();
    Intent intent = new Intent(context, LicenseAlarmReceiver.class);
    // The same component intent with request code 0 always yields the same PendingIntent, so
    // cancel followed by set replaces any earlier alarm.
    pendingCheckIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntentFlags2.withMutabilityFlag(0));

    long alarmTimeMillis = nextCheckTime;

    if (isDelay) {
      alarmTimeMillis = System.currentTimeMillis() + nextCheckTime;
    }

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pendingCheckIntent);
    am.set(AlarmManager.RTC_WAKEUP, alarmTimeMillis, pendingCheckIntent);

    // The absolute time is stored so that scheduleLicenseCheck and needsRefresh can read it back
    // later.
    saveNextCheckTime(alarmTimeMillis);
  }

  /**
   * Cancels pending check alarm.
   */
  public static void cancelPendingAlarm() {
    Context context = AppBase.getAppCtx();
    Intent intent = new Intent(context, LicenseAlarmReceiver.class);
    pendingCheckIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntentFlags2.withMutabilityFlag(0));

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pendingCheckIntent);
  }

  /**
   * Cancel pending license refresh check.
   */
  public static void cancelAlarm() {
    // This only works after this process has built the pending intent. cancelPendingAlarm rebuilds
    // it and does not depend on that.
    if (pendingCheckIntent == null) {
      return;
    }

    Context context = AppBase.getAppCtx();
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pendingCheckIntent);
  }

  /**
   * Saves next check time to the shared preferences.
   *
   * @param nexCheckTimeMillis next check time in millis
   */
  private static void saveNextCheckTime(long nexCheckTimeMillis) {
    PreferenceStore2.putValue("LicenseNextCheck", nexCheckTimeMillis);
  }

  /**
   * Retrieves next check time from the shared preferences.
   *
   * @return next check time in millis or -1 if no shared preferences found
   */
  private static long getNextCheckTime() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());

    return prefs.getLong("LicenseNextCheck", -1);
  }


  /**
   * Reacts to the alarm refresh action and to the check scheduling action.
   */
  public static class AlarmEventReceiver extends PermissionHandler {

    public AlarmEventReceiver(final Context context) {
      super(new String[] { ACTION_LICENSE_REFRESH_BY_ALARM, LogTagFactory.Actions.SCHEDULE_CHECK },
          context);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
      // If the last check ran within 2 hours of expiry, alarms are stopped. With no saved last
      // check (-1) the sum stays below any real expiry time, so handling continues.
      long expiryTime = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().getExpiryDate().getTime();
      // last check was done less than 2 hours before expiry
      if (getLastCheckTime() + 2 * 60 * 60 * 1000 > expiryTime) {
        cancelPendingAlarm();
        return;
      }

      // Only the alarm action runs a check. SCHEDULE_CHECK only reschedules.
      if (intent.getAction().equals(ACTION_LICENSE_REFRESH_BY_ALARM)) {
        runLicenseCheck();
        return;
      }

      if (needsRefresh()) {
        scheduleRandomizedCheck();
      }
    }

    private void runLicenseCheck() {
      if (!NetworkUtils.isConnected()) {
        scheduleRetryCheck();
        return;
      }

      // the licence is verified with the server, quietly
      LicenseManager.getOrCreateInstance().requestLicense(0, false, true, null, false);
      // A retry is always queued after a check. A later setAlarm replaces it, because the pending
      // intent is the same.
      scheduleRetryCheck();
    }

    private static boolean needsRefresh() {
      LicenseManager licenseManager = LicenseManager.getOrCreateInstance();

      // This runs before the active and permanent filter, so it applies to every license. With no
      // saved next check (-1) the difference is large and this gives false.
      if (isCheckDueSoon(licenseManager.getLicenseInfoOrLoad())) {
        return true;
      }

      LicenseManager.LicenseInfo license = licenseManager.getLicenseInfoOrLoad();
      if (!license.hasLicense() || license.isExpired()) {
        return false;
      }

      long expiryTime = license.getExpiryDate().getTime();

      return expiryTime < getNextCheckTime();
    }

    /** True if the license expires at most 2 hours after the next scheduled check. */
    private static boolean isCheckDueSoon(final LicenseManager.LicenseInfo license) {
      return license.getExpiryDate().getTime() - getNextCheckTime() <= 2 * 60 * 60 * 1000;
    }

  }

  /**
   * Saves last check time to the preferences.
   */
  public static void saveLastCheckTime() {
    PreferenceStore2.putValue("LicenseLastCheck", System.currentTimeMillis());
  }

  /**
   * Clears last check time saved in preferences.
   */
  public static void clearLastCheckTime() {
    PreferenceStore2.removeValue("LicenseLastCheck");
  }

  /**
   * Gets last check time from the preferences.
   * @return time of the last check in millis or -1 if not saved
   */
  private static long getLastCheckTime() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());

    return prefs.getLong("LicenseLastCheck", -1);
  }

  /**
   * Schedules the next license check: a regular one, or a randomized one shortly before the
   * license expires.
   */
  public static void scheduleCheckIfNeeded() {
    // When needsRefresh is true, nothing is scheduled here and the current alarm stays.
    if (AlarmEventReceiver.needsRefresh()) {
      return;
    }

    if (!isRenewalWindow()) {
      scheduleRegularCheck();
      return;
    }

    scheduleRandomizedCheck();
  }

  private static void scheduleRandomizedCheck() {
    // Due time falls in the hour starting 2 hours before expiry. For expiry at 12:00 it lands
    // between 10:00 and 10:59:59.
    long randomDueTime = LicenseManager.getOrCreateInstance()
        .getLicenseInfoOrLoad().getExpiryDate().getTime() - 2 * 60 * 60 * 1000;

    randomDueTime += new Random().nextInt(60 * 60 * 1000);

    long currentTime = System.currentTimeMillis();

    // Once that window has passed, the check runs 10 minutes from now.
    if (currentTime >= randomDueTime) {
      randomDueTime = currentTime + 10 * 60 * 1000; // in 10 minutes
    }

    setAlarm(randomDueTime, false);
  }

  /** True if the license expires before the next regular check would run. */
  private static boolean isRenewalWindow() {
    LicenseManager licenseManager = LicenseManager.getOrCreateInstance();

    LicenseManager.LicenseInfo license = licenseManager.getLicenseInfoOrLoad();
    if (!license.hasLicense() || license.isExpired()) {
      return false;
    }

    final long NOW = System.currentTimeMillis();
    long dueCheckTime = NOW + checkIntervalMillis;
    long expDate = licenseManager.getLicenseInfoOrLoad().getExpiryDate().getTime();

    // With the 1-day interval: expiry in 20 h and next check in 10 h gives true. Expiry in 11 h
    // gives false, because it is within 2 h of that check.
    return expDate - 2 * 60 * 60 * 1000 > getNextCheckTime()
        && expDate < dueCheckTime;
  }
}

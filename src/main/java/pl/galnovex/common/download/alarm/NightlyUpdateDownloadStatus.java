/*
 * Keeps the nightly download's alarm time, last error, per-night error counter and success marker
 * in a PreferenceStore4, writing with putValue and remove and reading back through getPreferences.
 * recordError is the main entry point: a non-NONE error raises the counter at most once per night,
 * judged against the most recent 06:00 from getLastNightTimestamp, and hasTooManyErrors reports
 * when the counter passes three. setDownloadCompletedByService, setInstalledMaps and
 * recordError(NONE) all call clearErrorState, which drops the error timestamp, the counter and the
 * alarm time together. Enum values are saved as ordinals and decoded with getErrorTypeByOrdinal.
 */
package pl.galnovex.common.download.alarm;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

import unnamed.Analytics;
import unnamed.PreferenceStore4;

/**
 * Manage state of last night download alarm.
 */
public final class NightlyUpdateDownloadStatus {

    /**
     * Saved by ordinal under PREF_LAST_SUCCESS; the ordinal of NONE is 0, which is also the
     * default the readers use when nothing was saved.
     */
    public enum DownloadCompleted {
        NONE,
        DOWNLOAD_COMPLETED_BY_SERVICE,
        INSTALLED_MAPS
    }

    private static final String PREF_LAST_ERROR_COUNTER = "updateMapDataAtNightLastErrorCounter2";
    private static final String PREF_LAST_ERROR = "updateMapDataAtNightLastError2";
    private static final String PREF_ERROR_REPORT = "updateMapDataAtNightLastErrorForReportToServer2";
    private static final String PREF_LAST_ERROR_TIMESTAMP = "updateMapDataAtNightLastErrorTimeStamp2";
    private static final String PREF_LAST_ALARM_TIMESTAMP = "updateMapDataAtNightLastAlarmTimestamp2";
    private static final String PREF_LAST_SUCCESS = "updateMapDataAtNightLastSuccess2";

    public final PreferenceStore4 prefs;

    public NightlyUpdateDownloadStatus(PreferenceStore4 prefs) {
        this.prefs = prefs;
    }

    public void setAlarmTimestamp(long alarmTimestamp) {
        prefs.putValue(PREF_LAST_ALARM_TIMESTAMP, alarmTimestamp);
    }

    /**
     * A stored -1, or no stored value, means no alarm was set; otherwise the alarm is due once the
     * current time is strictly past it.
     */
    public boolean isAlarmDue() {
        final long alarmTimeStamp =
                prefs.getPreferences().getLong(PREF_LAST_ALARM_TIMESTAMP, -1);
        return -1 != alarmTimeStamp && System.currentTimeMillis() > alarmTimeStamp;
    }

    public boolean hasTooManyErrors() {
        // True from a counter of 4 upward, for example after errors on four separate nights, or
        // right after markPassTimeToUpdate.
        return getErrorCounter() > 3;
    }

    public void recordError(DownloadErrorType downloadErrorType) {
        if (DownloadErrorType.NONE == downloadErrorType) {
            clearErrorState();
            return;
        }
        if (DownloadErrorType.PASS_TIME_TO_UPDATE == downloadErrorType) {
            Analytics.INSTANCE.onPassTimeToUpdate();
        }
        // Counts at most one error per night: with the last error at 01:00 and a new one at 02:00,
        // both fall after yesterday's 06:00, so the counter stays put; a first error reads the
        // default timestamp 0 and is counted.
        if (isLastErrorBeforeLastNight()) {
            incrementErrorCounter();
        }
        // The same ordinal goes to two keys: PREF_ERROR_REPORT can be cleared alone by
        // clearLastErrorForReport, while PREF_LAST_ERROR keeps the value for getLastError.
        prefs.putValue(PREF_LAST_ERROR, downloadErrorType.ordinal());
        prefs.putValue(PREF_LAST_ERROR_TIMESTAMP, System.currentTimeMillis());
        prefs.putValue(PREF_ERROR_REPORT, downloadErrorType.ordinal());
    }

    public void incrementErrorCounter() {
        int errorCounter = getErrorCounter();
        errorCounter++;
        prefs.putValue(PREF_LAST_ERROR_COUNTER, errorCounter);
    }

    public void clearErrorCounter() {
        prefs.remove(PREF_LAST_ERROR_COUNTER);
    }

    /**
     * Leaves PREF_LAST_ERROR and PREF_ERROR_REPORT in place, so getLastError and hasLastError
     * still see the previous error after a success.
     */
    public void clearErrorState() {
        prefs.remove(PREF_LAST_ERROR_TIMESTAMP);
        prefs.remove(PREF_LAST_ERROR_COUNTER);
        prefs.remove(PREF_LAST_ALARM_TIMESTAMP);
    }

    public void clearLastErrorForReport() {
        prefs.remove(PREF_ERROR_REPORT);
    }

    public int getErrorCounter() {
        return prefs.getPreferences().getInt(PREF_LAST_ERROR_COUNTER, 0);
    }

    public boolean hasLastError() {
        // Reads the report key, so this turns false after clearLastErrorForReport even while
        // getLastError still returns the error.
        return DownloadErrorType.NONE != getLastErrorForReport();
    }

    public void markPassTimeToUpdate() {
        recordError(DownloadErrorType.PASS_TIME_TO_UPDATE);
        // Runs after recordError so that the forced value of 4 replaces whatever the increment
        // produced, which makes hasTooManyErrors true at once.
        prefs.putValue(PREF_LAST_ERROR_COUNTER, 4);
    }

    public DownloadErrorType getLastError() {
        return getErrorTypeByOrdinal(prefs.getPreferences().getInt(PREF_LAST_ERROR, DownloadErrorType.NONE.ordinal()));
    }

    /**
     * A negative or out-of-range ordinal matches no constant and decodes to NONE.
     */
    public DownloadErrorType getErrorTypeByOrdinal(int ordinal) {
        final DownloadErrorType[] downloadErrorTypeValues = DownloadErrorType.values();
        for (DownloadErrorType downloadErrorError : downloadErrorTypeValues) {
            if (ordinal == downloadErrorError.ordinal()) {
                return downloadErrorError;
            }
        }
        return DownloadErrorType.NONE;
    }

    public DownloadErrorType getLastErrorForReport() {
        final int downloadErrorForReportOrdinal =
                prefs.getPreferences().getInt(PREF_ERROR_REPORT, DownloadErrorType.NONE.ordinal());
        return getErrorTypeByOrdinal(downloadErrorForReportOrdinal);
    }

    public void resetSuccess() {
        prefs.putValue(PREF_LAST_SUCCESS, DownloadCompleted.NONE.ordinal());
    }

    public void setDownloadCompletedByService() {
        clearErrorState();
        prefs.putValue(PREF_LAST_SUCCESS, DownloadCompleted.DOWNLOAD_COMPLETED_BY_SERVICE.ordinal());
    }

    public boolean isDownloadCompletedByService() {
        final int completedByService = prefs.getPreferences().getInt(PREF_LAST_SUCCESS, 0);
        return completedByService == DownloadCompleted.DOWNLOAD_COMPLETED_BY_SERVICE.ordinal();
    }

    public void setInstalledMaps() {
        clearErrorState();
        prefs.putValue(PREF_LAST_SUCCESS, DownloadCompleted.INSTALLED_MAPS.ordinal());
    }

    public boolean isInstalledMaps() {
        final int installedMaps = prefs.getPreferences().getInt(PREF_LAST_SUCCESS, 0);
        return installedMaps == DownloadCompleted.INSTALLED_MAPS.ordinal();
    }

    public boolean isLastErrorBeforeLastNight() {
        return prefs.getPreferences().getLong(PREF_LAST_ERROR_TIMESTAMP, 0) < getLastNightTimestamp();
    }

    /**
     * Returns 06:00 today once that time has passed, otherwise 06:00 yesterday: at 09:00 it gives
     * today's 06:00, and at 03:00 the previous day's. Only hour, minute and second are reset, so
     * the milliseconds of the current time carry over.
     */
    public long getLastNightTimestamp() {
        long nightTimestamp;
        final long now = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        if (now > calendar.getTimeInMillis()) {
            nightTimestamp = calendar.getTimeInMillis();
        } else {
            nightTimestamp = calendar.getTimeInMillis() - DateUtils.DAY_IN_MILLIS;
        }
        return nightTimestamp;
    }

    public String describe() {
        final Date alarmTimeStamp =
                new Date(prefs.getPreferences().getLong(PREF_LAST_ALARM_TIMESTAMP, 0));
        final Date lastTimeStamp =
                new Date(prefs.getPreferences().getLong(PREF_LAST_ERROR_TIMESTAMP, 0));
        final Date lastNight = new Date(getLastNightTimestamp());
        return "set to " + alarmTimeStamp +
                ", lastError: " + getLastError() +
                ", when: " + lastTimeStamp +
                ", counter " + getErrorCounter() +
                ", lastNight " + lastNight;
    }
}

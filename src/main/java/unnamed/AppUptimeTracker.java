/*
 * Tracks app sessions, background time and picture-in-picture time in one private
 * SharedPreferences file, using SystemClock elapsed-realtime stamps. onAppBeingBackground,
 * onAppBeingDestroyed and onAppBeingFinished store stamps and flags, and onEnablePIP and
 * onDisablePIP open and close PiP intervals. onAppBeingForeground reads all of these, so those
 * methods must run before it for a session to be measured. It compares the background duration
 * with a threshold to decide whether a session ended; if so, it stores the finished session's
 * uptime and runs the app-start callback. When no continuing run is found, it rolls the background
 * and PiP totals into their "last" keys; otherwise it adds the latest background interval to the
 * running total. Because all state is kept in the preferences file, it persists between process
 * starts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;

import pl.galnovex.common.util.lambda.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AppUptimeTracker {

    public static final Holder instance = new Holder(null);
    public static final Logger4 logger = null;
    /**
     * When false, saveLongInSharedPreferences, setAppWasFinished and
     * setWasUserNavigatingDuringAppBeingBackground write nothing, but reads and clearPipTimestamp
     * still run.
     */
    public final boolean enabled;
    /**
     * Held weakly, so the tracker does not keep the context, callback or navigation query alive;
     * getPrefs throws and the other users skip their work when a reference has been collected.
     */
    public final WeakReference<Context> contextRef;
    public final WeakReference<Runnable> runnableRef;
    /**
     * onAppBeingBackground passes this consumer a callback that stores the boolean it receives as
     * the navigating flag.
     */
    public final WeakReference<Consumer<Consumer<Boolean>>> consumerRef;
    /**
     * Every key below lives in the single preferences file named by prefsName; all values are
     * fixed here.
     */
    public final String prefsName;
    public final String durationKey;
    public final String backgroundTimestampKey;
    public final String backgroundWhenRunKey;
    public final String foregroundTimestampKey;
    public final String lastUptimeKey;
    public final String lastBackgroundKey;
    public final String backgroundSecondsKey;
    public final String pipTimestampKey;
    public final String pipSecondsKey;
    public final String lastPipSecondsKey;
    public final String lastUptimeTimestampKey;
    public final String navigatingKey;
    public final String appFinishedKey;

    public AppUptimeTracker(Context context, Runnable onAppStart, Consumer<Consumer<Boolean>> requestNavigationState, boolean enabled) {
        this.enabled = enabled;
        this.contextRef = new WeakReference<>(context);
        this.runnableRef = new WeakReference<>(onAppStart);
        this.consumerRef = new WeakReference<>(requestNavigationState);
        this.prefsName = "up_time";
        this.durationKey = "duration_in_back_to_consider_app_exit_in_seconds";
        this.backgroundTimestampKey = "app_is_background_timestamp";
        this.backgroundWhenRunKey = "app_is_background_when_app_run_timestamp";
        this.foregroundTimestampKey = "app_is_foreground_timestamp";
        this.lastUptimeKey = "last_app_uptime_in_seconds";
        this.lastBackgroundKey = "last_app_background_in_seconds";
        this.backgroundSecondsKey = "app_background_in_seconds";
        this.pipTimestampKey = "timestamp_app_is_in_pip";
        this.pipSecondsKey = "seconds_in_pip";
        this.lastPipSecondsKey = "last_seconds_in_pip";
        this.lastUptimeTimestampKey = "last_app_uptime_in_seconds_timestamp";
        this.navigatingKey = "was_user_navigating_during_app_being_background";
        this.appFinishedKey = "app_was_finished";
    }

    /**
     * When bit 2 of flags is set, the passed commit is ignored and false (asynchronous apply) is
     * used; a non-null defaultObj throws. The other $default helpers below follow the same
     * pattern.
     */
    public static void setLastBackgroundTimeInSeconds$default(
            AppUptimeTracker tracker,
            long seconds,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setLastBackgroundTimeInSeconds"
            );
        tracker.setLastBackgroundTimeInSeconds(seconds, (flags & 2) != 0 ? false : commit);
    }

    public static void setBackgroundTimeInSeconds$default(
            AppUptimeTracker tracker,
            long seconds,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setBackgroundTimeInSeconds"
            );
        tracker.setBackgroundTimeInSeconds(seconds, (flags & 2) != 0 ? false : commit);
    }

    public static void setWasUserNavigatingDuringAppBeingBackground$default(
            AppUptimeTracker tracker,
            boolean navigating,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setWasUserNavigatingDuringAppBeingBackground"
            );
        tracker.setWasUserNavigatingDuringAppBeingBackground(navigating, (flags & 2) != 0 ? false : commit);
    }

    public static void setAppBeingForegroundTimeStamp$default(
            AppUptimeTracker tracker,
            long stamp,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setAppBeingForegroundTimeStamp"
            );
        tracker.setAppBeingForegroundTimeStamp(stamp, (flags & 2) != 0 ? false : commit);
    }

    /**
     * Bit 2 replaces the fallback with -1, so the getters that pass 0L with flags 2 return -1 for
     * a missing key, which fails the positive-stamp checks in onAppBeingForeground.
     */
    public static long getLongFromSharedPreferences$default(
            AppUptimeTracker tracker,
            String key,
            long defaultValue,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getLongFromSharedPreferences"
            );
        return tracker.getLongFromSharedPreferences(key, (flags & 2) != 0 ? -1L : defaultValue);
    }

    public static void setAppBeingBackgroundTimeStamp$default(
            AppUptimeTracker tracker,
            long stamp,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setAppBeingBackgroundTimeStamp"
            );
        tracker.setAppBeingBackgroundTimeStamp(stamp, (flags & 2) != 0 ? false : commit);
    }

    public static void setAppWasFinished$default(
            AppUptimeTracker tracker,
            boolean finished,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setAppWasFinished"
            );
        tracker.setAppWasFinished(finished, (flags & 2) != 0 ? false : commit);
    }

    public static void setLastUpTimeInSeconds$default(
            AppUptimeTracker tracker,
            long seconds,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setLastUpTimeInSeconds"
            );
        tracker.setLastUpTimeInSeconds(seconds, (flags & 2) != 0 ? false : commit);
    }

    /**
     * Used by the navigation callback in onAppBeingBackground; stores the flag with apply.
     */
    public static final void setWasUserNavigating(AppUptimeTracker tracker, boolean navigating) {
        setWasUserNavigatingDuringAppBeingBackground$default(tracker, navigating, false, 2, null);
    }

    public static void setLastUpTimeInSecondsTimeStamp$default(
            AppUptimeTracker tracker,
            long stamp,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setLastUpTimeInSecondsTimeStamp"
            );
        tracker.setLastUpTimeInSecondsTimeStamp(stamp, (flags & 2) != 0 ? false : commit);
    }

    public static void setAppBeingBackgroundWhenAppRunTimeStamp$default(
            AppUptimeTracker tracker,
            long stamp,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: setAppBeingBackgroundWhenAppRunTimeStamp"
            );
        tracker.setAppBeingBackgroundWhenAppRunTimeStamp(stamp, (flags & 2) != 0 ? false : commit);
    }

    /**
     * Commit is the third argument here, so bit 4 rather than bit 2 selects the default false.
     */
    public static void saveLongInSharedPreferences$default(
            AppUptimeTracker tracker,
            long value,
            String key,
            boolean commit,
            int flags,
            Object defaultObj
    ) {
        if (defaultObj != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: saveLongInSharedPreferences"
            );
        tracker.saveLongInSharedPreferences(value, key, (flags & 4) != 0 ? false : commit);
    }

    /**
     * Returns fallback for a missing key and also for any exception. That includes the
     * InvalidParameterException from getPrefs when the context is gone, and a ClassCastException
     * when the key holds another type.
     */
    public final long getLongFromSharedPreferences(String name, long fallback) {
        try {
            return getPrefs(name).getLong(name, fallback);
        } catch (Exception exception) {
            return fallback;
        }
    }

    /**
     * The name appears only in the error message; every key shares the prefsName file, opened with
     * mode 0 (MODE_PRIVATE). The exception for a collected context is caught only by
     * getLongFromSharedPreferences, so boolean reads and all writes propagate it.
     */
    public final SharedPreferences getPrefs(String name) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            throw new InvalidParameterException("uptime: " + name + " Unknown context!");
        }

        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        return prefs;
    }

    public final void setBackgroundTimeInSeconds(long seconds, boolean commit) {
        saveLongInSharedPreferences(clampSeconds(seconds), backgroundSecondsKey, commit);
    }

    /**
     * Defaults to false, so without a stored flag a long background counts as a session end.
     */
    public final boolean getWasUserNavigatingDuringAppBeingBackground() {
        return getPrefs(navigatingKey).getBoolean(navigatingKey, false);
    }

    /**
     * Stores the PiP start in elapsed-realtime milliseconds; updateSecondsInPIP later measures
     * from it and removes it.
     */
    public final void onEnablePIP() {
        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info("AppUptime::onEnablePIP");
        }
        saveLongInSharedPreferences(getElapsedRealtime(), pipTimestampKey, false);
    }

    /**
     * Moves the background stamp and clears the navigating flag but leaves the when-run stamp
     * alone. The next onAppBeingForeground then sees a background stamp newer than the when-run
     * stamp and measures the in-run interval from the older when-run stamp.
     */
    public final void onAppBeingDestroyed() {
        FirebaseCrashlytics.getInstance().setCustomKey("AppState", "onAppBeingDestroyed");
        setAppBeingBackgroundTimeStamp$default(this, getElapsedRealtime(), false, 2, null);
        setWasUserNavigatingDuringAppBeingBackground$default(this, false, false, 2, null);
    }

    /**
     * Milliseconds since boot, counting deep sleep; the count restarts at reboot, which is why
     * stored stamps larger than the current value are treated as invalid.
     */
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * onAppBeingForeground stores wall-clock milliseconds here, unlike the other stamps, which are
     * elapsed realtime.
     */
    public final void setLastUpTimeInSecondsTimeStamp(long timestamp, boolean commit) {
        saveLongInSharedPreferences(timestamp, lastUptimeTimestampKey, commit);
    }

    /** When the last run's uptime was recorded; -1 when it never was. */
    public final long getLastStartTimestamp() {
        return getLongFromSharedPreferences$default(this, lastUptimeTimestampKey, 0L, 2, null);
    }

    /**
     * Returns the elapsed-realtime stamp written by onAppBeingBackground, or -1 when absent.
     */
    public final long getAppBeingBackgroundWhenAppRun() {
        return getLongFromSharedPreferences$default(this, backgroundWhenRunKey, 0L, 2, null);
    }

    /**
     * With no stored PiP start, the fallback is elapsedNow itself, giving 0 seconds. Example:
     * start 10,000 ms, now 70,500 ms gives 60 s, which is added to the stored total. The start is
     * removed first, so the same interval cannot be counted twice, and both the interval and the
     * sum pass through clampSeconds.
     */
    public final void updateSecondsInPIP(long elapsedNow) {
        long pipStart = getLongFromSharedPreferences(pipTimestampKey, elapsedNow);
        long currentPipSeconds = (elapsedNow - pipStart) / 1000L;
        long currentPipBounded = clampSeconds(currentPipSeconds);
        clearPipTimestamp();
        long totalPipSeconds = clampSeconds(getSecondsInPIP() + currentPipBounded);
        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info("AppUptime::updateSecondsInPIP currentPIPInSeconds=" + currentPipBounded + ", sumPIPInSeconds=" + totalPipSeconds);
        }
        saveLongInSharedPreferences$default(this, totalPipSeconds, pipSecondsKey, false, 4, null);
    }

    public final long getSecondsInPIP() {
        return clampSeconds(getLongFromSharedPreferences(pipSecondsKey, 0L));
    }

    public final long getLastSecondsInPIP() {
        return clampSeconds(getLongFromSharedPreferences(lastPipSecondsKey, 0L));
    }

    /**
     * Same enabled check and commit/apply choice as saveLongInSharedPreferences, for a boolean.
     */
    @SuppressLint({"ApplySharedPref"})
    public final void setAppWasFinished(boolean finished, boolean commit) {
        if (!this.enabled) {
            return;
        }

        SharedPreferences.Editor editor = getPrefs(appFinishedKey).edit();
        editor.putBoolean(appFinishedKey, finished);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public final long getLastAppUptimeInSeconds() {
        return clampSeconds(getLongFromSharedPreferences(lastUptimeKey, 0L));
    }

    public final void setLastBackgroundTimeInSeconds(long seconds, boolean commit) {
        saveLongInSharedPreferences(clampSeconds(seconds), lastBackgroundKey, commit);
    }

    public final void setAppBeingBackgroundWhenAppRunTimeStamp(long timestamp, boolean commit) {
        saveLongInSharedPreferences(timestamp, backgroundWhenRunKey, commit);
    }

    public final long getAppBackgroundInSeconds() {
        return clampSeconds(getLongFromSharedPreferences(backgroundSecondsKey, 0L));
    }

    public final void setAppBeingBackgroundTimeStamp(long timestamp, boolean commit) {
        saveLongInSharedPreferences(timestamp, backgroundTimestampKey, commit);
    }

    /**
     * Writes nothing when the tracker is disabled. commit blocks until the value is written to
     * disk; apply updates memory at once and persists in the background, so a later read in the
     * same process sees the value either way.
     */
    @SuppressLint({"ApplySharedPref"})
    public final void saveLongInSharedPreferences(long value, String key, boolean commit) {
        if (!this.enabled) {
            return;
        }

        SharedPreferences.Editor editor = getPrefs(key).edit();
        editor.putLong(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Sets the threshold onAppBeingForeground compares against. A value below zero or above two
     * days is stored as 0, which makes any background longer than 0 s end the session.
     */
    public final void setDurationInBackToConsider(long seconds, boolean commit) {
        saveLongInSharedPreferences(clampSeconds(seconds), durationKey, commit);
    }

    // Negative values and values above two days are treated as invalid.
    public final long clampSeconds(long value) {
        if (value < 0L) {
            return 0L;
        }

        if (value > 172800) {
            return 0L;
        }

        return value;
    }

    /**
     * Defaults to 300 seconds when unset; Math.max keeps a stored negative value from lowering the
     * threshold below 0.
     */
    public final long getDurationInBackToConsiderAppExit() {
        return Math.max(0L, getLongFromSharedPreferences(durationKey, 300L));
    }

    public final long getAppBeingBackgroundTimeStamp() {
        return getLongFromSharedPreferences$default(this, backgroundTimestampKey, 0L, 2, null);
    }

    /**
     * Closes any open PiP interval at elapsedNow, copies the run's total into the last-PiP key and
     * resets the running total to 0, so the next run counts from zero. onAppBeingForeground passes
     * the background stamp, so PiP time ends where the app left the screen.
     */
    public final void savePIPWhenDetectCloseApp(long elapsedNow) {
        updateSecondsInPIP(elapsedNow);
        long currentPIPInSeconds = getSecondsInPIP();

        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info("AppUptime::savePIPWhenDetectCloseApp currentPIPInSeconds=" + currentPIPInSeconds);
        }

        saveLongInSharedPreferences$default(this, currentPIPInSeconds, lastPipSecondsKey, false, 4, null);
        saveLongInSharedPreferences$default(this, 0L, pipSecondsKey, false, 4, null);
        clearPipTimestamp();
    }

    /**
     * Removes the start key with apply and, unlike the setters, runs even when the tracker is
     * disabled.
     */
    public final void clearPipTimestamp() {
        SharedPreferences.Editor editor = getPrefs(pipTimestampKey).edit();
        editor.remove(pipTimestampKey);
        editor.apply();
    }

    public final void onAppBeingForeground() {
        FirebaseCrashlytics.getInstance().setCustomKey("AppState", "onAppBeingForeground");
        // Stops early when the context is gone, since every preference read and write below needs
        // it.
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }

        long elapsedNow = getElapsedRealtime();
        long bgTimestamp = getAppBeingBackgroundTimeStamp();
        // secondsSince gives 0 when the stamp is missing (-1) or later than now.
        long fromBgTimestampToNowInSeconds = secondsSince(bgTimestamp);
        long fromBgTimestampWhenRunToNowInSeconds = getAppBeingBackgroundWhenAppRun();
        // The in-run interval is measured from the when-run stamp only when the background stamp
        // is newer. That happens after onAppBeingDestroyed or onAppBeingFinished moved only the
        // background stamp; otherwise both intervals are equal.
        long fromBgTimestampWhenRunToNowInSecondsQuickCheck = bgTimestamp > fromBgTimestampWhenRunToNowInSeconds
                ? secondsSince(fromBgTimestampWhenRunToNowInSeconds)
                : fromBgTimestampToNowInSeconds;
        long inBackDuration = clampSeconds(fromBgTimestampToNowInSeconds);
        long inBackDurationInRun = clampSeconds(fromBgTimestampWhenRunToNowInSecondsQuickCheck);
        long diffBgFgTimestamp = getAppBeingForegroundTimeStamp();
        // Valid only in [1, elapsedNow]; a missing key (-1) or a stamp from before a reboot fails.
        boolean fgTimestampValid = diffBgFgTimestamp >= 1L && diffBgFgTimestamp <= elapsedNow;
        // startRec marks stored state that cannot describe a continuing run: no background stamp,
        // a background stamp from before a reboot, or an invalid foreground stamp.
        boolean startRec = bgTimestamp <= 0L
                || bgTimestamp > elapsedNow
                || !fgTimestampValid;
        boolean navigating = getWasUserNavigatingDuringAppBeingBackground();

        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info(
                    "AppUptime::onAppBeingForeground: inBackDuration("
                            + inBackDuration
                            + ") > threshold("
                            + getDurationInBackToConsiderAppExit()
                            + ") wasUserNavigatingDuringAppBeingBackground="
                            + navigating
                            + " "
            );
            debugLogger.info("AppUptime::onAppBeingForeground: getAppWasFinished()=" + getAppWasFinished());
            debugLogger.info("AppUptime::onAppBeingForeground: wasUserNavigatingDuringAppBeingBackground=" + navigating);
        }

        // A session ends when the background lasted longer than the threshold, or when the
        // finished flag is set (it defaults to true when absent), unless the navigating flag is
        // set. Example: threshold 300, foreground at 1,000,000 ms, background at 1,600,000 ms and
        // return at 2,200,000 ms give inBackDuration 600 > 300, so the session ends with an uptime
        // of 600 s.
        if ((inBackDuration > getDurationInBackToConsiderAppExit() || getAppWasFinished())
                && !navigating) {
            // Uptime spans from the run's foreground stamp to the last background stamp, so
            // shorter background periods inside the run are included; invalid or reversed stamps
            // give 0.
            long lastAppUptimeInSeconds = clampSeconds(
                    fgTimestampValid && bgTimestamp > diffBgFgTimestamp
                            ? (bgTimestamp - diffBgFgTimestamp) / 1000L
                            : 0L
            );

            if (debugLogger != null) {
                debugLogger.info(
                        "AppUptime::onAppBeingForeground: [SESSION ENDED] lastBackground="
                                + bgTimestamp
                                + ", lastForeground="
                                + diffBgFgTimestamp
                                + ", lastAppUptime="
                                + lastAppUptimeInSeconds
                                + "s"
                );
            }

            setLastUpTimeInSeconds$default(this, lastAppUptimeInSeconds, false, 2, null);
            // Wall-clock time, unlike the elapsed-realtime stamps, does not restart at reboot.
            setLastUpTimeInSecondsTimeStamp$default(this, getCurrentTimeMillis(), false, 2, null);

            if (debugLogger != null) {
                debugLogger.info("AppUptime::onAppBeingForeground: calling appstart callback, lastAppUptime=" + lastAppUptimeInSeconds);
            }

            // The callback is weakly held; if it was collected, the session is still recorded but
            // nothing runs.
            Runnable appStartCallback = (Runnable) this.runnableRef.get();
            if (appStartCallback != null) {
                appStartCallback.run();
            }
            // Forcing startRec restarts the foreground stamp at now and sends the counters into
            // the new-run branch below.
            startRec = true;
        }

        long timestampBgWhenAppRun = getAppBeingBackgroundWhenAppRun();
        // The run continues only when nothing forced a restart, the foreground stamp is valid, and
        // the when-run stamp lies between that stamp (less 1 ms) and now. Example: foreground
        // 1,000,000 ms, background 1,600,000 ms, return 1,700,000 ms, threshold 300:
        // inBackDuration is 100 s, so no session ends, and 999,999 ≤ 1,600,000 ≤ 1,700,000 holds.
        boolean appIsRunning = (!startRec
                && fgTimestampValid
                && diffBgFgTimestamp - 1L <= timestampBgWhenAppRun
                && timestampBgWhenAppRun <= elapsedNow);

        if (debugLogger != null) {
            debugLogger.info(
                    "AppUptime::onAppBeingForeground: appIsRunning()="
                            + appIsRunning
                            + " (wasStartRec="
                            + startRec
                            + ", fgValid="
                            + fgTimestampValid
                            + ", bgTimestamp="
                            + timestampBgWhenAppRun
                            + ", lastFg="
                            + diffBgFgTimestamp
                            + ")"
            );
        }

        // Only a restart moves the foreground stamp; in a continuing run it stays at the run's
        // start, so the eventual uptime covers the whole run.
        if (startRec) {
            setAppBeingForegroundTimeStamp$default(this, elapsedNow, false, 2, null);
        }

        long app_background_time_in_seconds = getAppBackgroundInSeconds();
        // Continuing run: the in-run interval is added to the stored total, e.g. 100 s + 40 s
        // gives 140 s; a sum above two days becomes 0 through clampSeconds.
        if (appIsRunning) {
            long totalBgTime = clampSeconds(inBackDurationInRun + app_background_time_in_seconds);

            if (debugLogger != null) {
                debugLogger.info(
                        "AppUptime::onAppBeingForeground: accumulation background time: current="
                                + app_background_time_in_seconds
                                + ", added="
                                + inBackDurationInRun
                                + ", total="
                                + totalBgTime
                );
            }

            setBackgroundTimeInSeconds$default(this, totalBgTime, false, 2, null);
        } else {
            // New run: the previous run's background total moves to the last-background key and
            // the counter restarts at 0, and PiP time is closed at the background stamp and rolled
            // over the same way.
            setLastBackgroundTimeInSeconds$default(this, app_background_time_in_seconds, false, 2, null);
            setBackgroundTimeInSeconds$default(this, 0L, false, 2, null);
            savePIPWhenDetectCloseApp(bgTimestamp);

            if (debugLogger != null) {
                debugLogger.info(
                        "AppUptime::onAppBeingForeground: New run detected - resetting current background counter. Previous session background: "
                                + app_background_time_in_seconds
                                + " s."
                );
            }
        }

        // Cleared on every foreground, so only a later onAppBeingFinished makes the next
        // foreground end the session regardless of duration.
        setAppWasFinished$default(this, false, false, 2, null);
    }

    public final void setAppBeingForegroundTimeStamp(long timestamp, boolean commit) {
        saveLongInSharedPreferences(timestamp, foregroundTimestampKey, commit);
    }

    /**
     * Both stamps get the same elapsed realtime. The navigating flag is written whenever the
     * consumer invokes the callback; if the consumer was collected, the previous flag stays.
     */
    public final void onAppBeingBackground() {
        FirebaseCrashlytics.getInstance().setCustomKey("AppState", "onAppBeingBackground");
        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info("AppUptime::onAppBeingBackground");
        }

        long elapsedNow = getElapsedRealtime();
        setAppBeingBackgroundTimeStamp$default(this, elapsedNow, false, 2, null);
        setAppBeingBackgroundWhenAppRunTimeStamp$default(this, elapsedNow, false, 2, null);

        Consumer consumer = (Consumer) this.consumerRef.get();
        if (consumer != null) {
            consumer.accept((Consumer<Boolean>) (navigating -> {
                setWasUserNavigating(AppUptimeTracker.this, (boolean) navigating);
            }));
        }
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setWasUserNavigatingDuringAppBeingBackground(boolean navigating, boolean commit) {
        if (!this.enabled) {
            return;
        }

        SharedPreferences.Editor editor = getPrefs(navigatingKey).edit();
        editor.putBoolean(navigatingKey, navigating);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public final long getAppBeingForegroundTimeStamp() {
        return getLongFromSharedPreferences$default(this, foregroundTimestampKey, 0L, 2, null);
    }

    /**
     * Closes the interval opened by onEnablePIP and adds it to the run's PiP total.
     */
    public final void onDisablePIP() {
        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info("AppUptime::onDisablePIP");
        }
        updateSecondsInPIP(getElapsedRealtime());
    }

    /**
     * Subtracts the last run's background and PiP seconds from its uptime, e.g. 600 - 100 - 50 =
     * 450; a negative result becomes 0 through clampSeconds.
     */
    public final long getRemainingPipSeconds() {
        long lastUptime = getLastAppUptimeInSeconds();
        long lastBackground = getLastAppBackgroundInSeconds();
        long lastPip = getLastSecondsInPIP();
        long secondsInPip = lastUptime - lastBackground - lastPip;
        return clampSeconds(secondsInPip);
    }

    /**
     * Returns 0 for a non-positive stamp or one later than now; otherwise whole seconds,
     * truncated: 1,700,999 - 1,600,000 ms gives 100 s.
     */
    public final long secondsSince(long previousMillis) {
        long currentMillis = getElapsedRealtime();

        if (previousMillis <= 0L || previousMillis > currentMillis) {
            return 0L;
        }

        long diffMillis = currentMillis - previousMillis;
        return diffMillis / 1000L;
    }

    /**
     * Defaults to true, so with no stored value the next foreground ends a session if the
     * navigating flag is not set.
     */
    public final boolean getAppWasFinished() {
        return getPrefs(appFinishedKey).getBoolean(appFinishedKey, true);
    }

    /**
     * The background stamp and navigating flag are always committed synchronously; only the
     * finished flag follows the commit argument.
     */
    public final void onAppBeingFinished(boolean commit) {
        FirebaseCrashlytics.getInstance().setCustomKey("AppState", "onAppBeingFinished");
        Logger4 debugLogger = logger;
        if (debugLogger != null) {
            debugLogger.info("AppUptime::onAppBeingFinished");
        }

        setAppBeingBackgroundTimeStamp(getElapsedRealtime(), true);
        setWasUserNavigatingDuringAppBeingBackground(false, true);
        setAppWasFinished(true, commit);
    }

    public final long getLastAppBackgroundInSeconds() {
        return clampSeconds(getLongFromSharedPreferences(lastBackgroundKey, 0L));
    }

    /**
     * Wall-clock milliseconds; used only for the last-uptime timestamp.
     */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final void setLastUpTimeInSeconds(long seconds, boolean commit) {
        saveLongInSharedPreferences(clampSeconds(seconds), lastUptimeKey, commit);
    }

    /**
     * Reads the same key as getLastStartTimestamp.
     */
    public final long getLastUptimeTimestamp() {
        return getLongFromSharedPreferences$default(this, lastUptimeTimestampKey, 0L, 2, null);
    }

    public static final class Holder {
        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public Holder() {}
    }
}

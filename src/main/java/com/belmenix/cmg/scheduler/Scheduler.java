/*
 * Turns incoming responses into timed deliveries: schedule picks, by activation type, dispatch on
 * a background handler thread, an RTC alarm after a delay or at a date, a queued alarm timed from
 * the latest dispatch, or registration under an event name. Each alarm is kept in a serializable
 * state object keyed by the hex form of its request code, and that state is written to a private
 * file whenever alarms are added or fired so that initialize can re-register them. onAlarmReceived
 * maps a fired intent back to its stored alarm, drops it and dispatches its response. schedule and
 * onAlarmReceived call ensureInitialized first, because the other methods assume the alarm
 * manager, handler and state already exist.
 */
package com.belmenix.cmg.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.model.CmgResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import unnamed.CmgDispatcher;
import unnamed.PendingIntentFlags2;

public class Scheduler {

    /**
     * Guards every read and write of state; saveState and loadState take it too, which is allowed
     * while already holding it because Java monitors are reentrant.
     */
    public static final Object LOCK = new Object();
    public AlarmManager alarmManager;
    /**
     * Null until initialize loads or creates it; holds all alarms, queued and event responses plus
     * the request code counter, and is what gets serialized.
     */
    public SchedulerState state;
    public Handler handler;
    public boolean initialized = false;

    public Scheduler() {
    }

    /**
     * A null response or an empty delay both mean no delay, so the caller dispatches or schedules
     * without an offset.
     */
    public static long getActivationDelay(CmgResponse cmgResponse) {
        if (cmgResponse == null || TextUtils.isEmpty(cmgResponse.activationDelay)) {
            return 0;
        }
        return parseDelayMillis(cmgResponse.activationDelay);
    }

    /**
     * Negative numbers are clamped and unparsable text falls back to zero: "1500" gives 1500,
     * "-20" gives 0, "abc" gives 0.
     */
    public static long parseDelayMillis(final String delay) {
        try {
            return Math.max(0, Long.parseLong(delay));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The holder class is only initialized on first use, so the instance is created lazily and
     * once, but it stays unusable until initialize has run.
     */
    public static Scheduler getDefault() {
        return SingletonHolder.getInstance();
    }

    /**
     * Codes must be distinct among live alarms because PendingIntent matching uses them; the
     * counter starts at Integer.MIN_VALUE, so the first code handed out is MIN_VALUE + 1, hex key
     * "80000001", and after MAX_VALUE the sequence restarts at MIN_VALUE.
     */
    public final int nextRequestCode() {
        synchronized (LOCK) {
            int requestCode = state.requestCodeCounter;
            if (requestCode == Integer.MAX_VALUE) {
                // wrap around to the lowest value
                return state.requestCodeCounter = Integer.MIN_VALUE;
            } else {
                return ++state.requestCodeCounter;
            }
        }
    }

    /**
     * Static bridge used by the runnable in dispatchNow to re-time queued alarms after each
     * dispatch.
     */
    public static void triggerQueuedUpdate(final Scheduler scheduler, final Context context) {
        scheduler.updateQueuedAlarms(context);
    }

    /**
     * A queued response fires delay millis after the latest dispatch, but never later than its
     * limit; the limit is parsed like a delay, so a missing or bad limit becomes 0 and caps the
     * time at 0.
     */
    public final void queueResponse(final Context appContext, final AnalyticsCmgResponse analyticsResponse) {
        QueuedCmgResponse queuedResponse = new QueuedCmgResponse();
        queuedResponse.limit = parseDelayMillis(analyticsResponse.cmgResponse.activationDateLimit);
        queuedResponse.delay = getActivationDelay(analyticsResponse.cmgResponse);
        Log.d("n7.cmg.Scheduler", "Queued response, delay: " + queuedResponse.delay + ", limit: " + new Date(queuedResponse
                .limit));
        synchronized (LOCK) {
            // Before any dispatch lastActivationTime is Long.MAX_VALUE, so the effective time
            // saturates and falls back to the limit.
            queuedResponse.scheduledAlarm = scheduleAlarm(appContext, analyticsResponse, queuedResponse
                    .computeEffectiveTime(state.lastActivationTime));
            state.queuedResponses.add(queuedResponse);
        }
    }

    /**
     * A positive delay becomes an alarm at now + delay, e.g. 60000 gives an alarm one minute out;
     * zero, missing or bad delays dispatch right away.
     */
    public final void scheduleResponse(Context appContext, AnalyticsCmgResponse analyticsResponse) {
        long delay = getActivationDelay(analyticsResponse.cmgResponse);
        if (delay > 0) {
            final long time = System.currentTimeMillis() + delay;
            scheduleAlarm(appContext, analyticsResponse, time);
        } else {
            dispatchNow(appContext, analyticsResponse);
        }
    }

    /**
     * activationDate is read as absolute epoch millis and the delay is added, e.g. date 1000000
     * plus delay 60000 gives an alarm at 1060000; a bad date parses to 0, a time already past.
     */
    public final void scheduleDateResponse(final Context appContext, final AnalyticsCmgResponse analyticsResponse) {
        long dateMillis = parseDelayMillis(analyticsResponse.cmgResponse.activationDate) + getActivationDelay
                (analyticsResponse.cmgResponse);
        Log.d("n7.cmg.Scheduler", "Date response, date: " + new Date(dateMillis));
        scheduleAlarm(appContext, analyticsResponse, dateMillis);
    }

    /**
     * Event responses get no alarm and are not saved here; they collect per event name in a list
     * created on first registration, in arrival order.
     */
    public final void registerEventResponse(AnalyticsCmgResponse analyticsResponse) {
        String activationEvent = analyticsResponse.cmgResponse.activationEvent;
        if (activationEvent == null) {
            throw new IllegalArgumentException("Event-activated cmgResponse with no event specified");
        }
        synchronized (LOCK) {
            if (!state.eventResponses.containsKey(activationEvent)) {
                state.eventResponses.put(activationEvent, new LinkedList<AnalyticsCmgResponse>());
            }
            Log.d("n7.cmg.Scheduler", "Registering response for event " + activationEvent);
            state.eventResponses.get(activationEvent).add(analyticsResponse);
        }
    }

    /**
     * Dispatch runs on the scheduler's own HandlerThread rather than the caller's thread, and each
     * dispatch then resets the base time of every queued response.
     */
    public final void dispatchNow(final Context appContext, final AnalyticsCmgResponse analyticsResponse) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                CmgDispatcher.dispatch(appContext, analyticsResponse.cmgResponse, analyticsResponse.analyticsData);
                triggerQueuedUpdate(Scheduler.this, appContext);
            }
        });
    }

    /**
     * Sets the base time to now and swaps each queued response's alarm for one at its newly
     * computed time; each replacement takes a fresh request code, so the stored reference must be
     * updated.
     */
    public final void updateQueuedAlarms(Context appContext) {
        synchronized (LOCK) {
            state.lastActivationTime = System.currentTimeMillis();
            for (QueuedCmgResponse queuedResponse : state.queuedResponses) {
                queuedResponse.scheduledAlarm = replaceAlarm(appContext, queuedResponse.scheduledAlarm,
                        queuedResponse.computeEffectiveTime(state.lastActivationTime));
            }
        }
    }

    /**
     * Re-registers every persisted alarm at its stored time; because toPendingIntent rebuilds the
     * same intent and request code, an alarm still pending is replaced rather than duplicated.
     */
    public final void rescheduleAlarms(Context appContext) {
        synchronized (LOCK) {
            for (ScheduledAlarm alarm : state.scheduledAlarms.values()) {
                Log.d("n7.cmg.Scheduler", "Refreshing alarm: " + alarm);
                alarmManager.set(AlarmManager.RTC, alarm.getTime(), alarm.toPendingIntent(appContext));
            }
        }
    }

    /**
     * The request code is taken before the alarm is set, the map entry is added under the lock,
     * and the full state is saved before returning the new alarm.
     */
    public final ScheduledAlarm scheduleAlarm(Context appContext, AnalyticsCmgResponse analyticsResponse, long time) {
        ScheduledAlarm alarm = new ScheduledAlarm(analyticsResponse, time, nextRequestCode());
        Log.d("n7.cmg.Scheduler", "Scheduling alarm " + alarm);
        alarmManager.set(AlarmManager.RTC, time, alarm.toPendingIntent(appContext));
        synchronized (LOCK) {
            state.scheduledAlarms.put(alarm.getKey(), alarm);
        }
        saveState(appContext);
        return alarm;
    }

    public final ScheduledAlarm replaceAlarm(Context appContext, ScheduledAlarm oldAlarm, long newTime) {
        Log.d("n7.cmg.Scheduler", "Replacing alarm " + oldAlarm);
        // Cancelling works because the rebuilt PendingIntent matches the registered one on request
        // code, action, data and component.
        alarmManager.cancel(oldAlarm.toPendingIntent(appContext));
        synchronized (LOCK) {
            state.scheduledAlarms.remove(oldAlarm.getKey());
        }
        // The same response is rescheduled under a new request code, so the old key no longer
        // appears in scheduledAlarms.
        ScheduledAlarm newAlarm = scheduleAlarm(appContext, ScheduledAlarm.responseOf(oldAlarm), newTime);
        Log.d("n7.cmg.Scheduler", "Replaced alarm " + oldAlarm.getKey() + " with " + newAlarm.getKey());
        return newAlarm;
    }

    public void onAlarmReceived(final Context appContext, Intent intent) {
        ensureInitialized(appContext);

        // the alarm key is the last path segment of the intent's URI
        String schemeSpecific = intent.getData().getPath();
        // Keeps what follows the first slash of the path, e.g. "/80000001" gives "80000001"; a
        // path with no slash yields -1 + 1 = 0 and is kept whole.
        String key = schemeSpecific.substring(schemeSpecific.indexOf('/') + 1);
        synchronized (LOCK) {
            ScheduledAlarm alarm = state.scheduledAlarms.get(key);
            if (alarm != null) {
                final String activationType = intent.getStringExtra("com.belmenix.cmg.EXTRA_ACITVATION_TYPE");
                Log.d("n7.cmg.Scheduler", "Received alarm " + key + ": " + alarm.getResponse().cmgResponse);
                if (activationType != null) {
                    ActivationType type = ActivationType.fromValue(activationType);
                    // A fired queued alarm must also leave queuedResponses, or the next dispatch
                    // would re-time and fire it again; matching uses ScheduledAlarm.equals, i.e.
                    // request code, and break stops the loop right after the removal.
                    if (type == ActivationType.QUEUE) {
                        for (QueuedCmgResponse queuedResponse : state.queuedResponses) {
                            if (queuedResponse.scheduledAlarm.equals(alarm)) {
                                state.queuedResponses.remove(queuedResponse);
                                break;
                            }
                        }
                    }
                }
                state.scheduledAlarms.remove(alarm.getKey());
                // dispatchNow only posts to the handler, so the dispatch itself runs later, after
                // the lock is released.
                dispatchNow(appContext, alarm.getResponse());
                saveState(appContext);
            } else {
                // A key with no stored alarm, such as one already fired or replaced, is logged and
                // ignored.
                Log.w("n7.cmg.Scheduler", "Unknown alarm: " + key);
            }
        }
    }

    /**
     * Close failures are swallowed so a finally block cannot mask the earlier result.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // ignored
            }
        }
    }

    /**
     * Writes the whole state object in one go; on an IOException the stack trace is printed and
     * the in-memory state stays as it was.
     */
    public final void saveState(Context appContext) {
        synchronized (LOCK) {
            ObjectOutputStream out = null;
            try {
                out = new ObjectOutputStream(new BufferedOutputStream(appContext.openFileOutput("CmgSchedulerState", Context
                        .MODE_PRIVATE)));
                out.writeObject(state);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(out);
            }
        }
    }

    /**
     * Any read or cast failure deletes the file and leaves state untouched, which is null on the
     * first initialize, so initialize then builds a fresh state.
     */
    public final void loadState(Context appContext) {
        synchronized (LOCK) {
            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new BufferedInputStream(appContext.openFileInput("CmgSchedulerState")));
                state = (SchedulerState) in.readObject();
            } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
                Log.w("n7.cmg.Scheduler", "State file not found");
                appContext.deleteFile("CmgSchedulerState");
            } finally {
                closeQuietly(in);
            }
        }
    }

    /**
     * Synchronizes on this instance, not LOCK, so two callers cannot both run initialize and start
     * two handler threads.
     */
    public final void ensureInitialized(Context context) {
        synchronized (this) {
            if (!initialized) {
                initialize(context);
            }
        }
    }

    /**
     * Order matters: the alarm manager and handler must exist and the state must be loaded and its
     * null fields filled before rescheduleAlarms reads scheduledAlarms.
     */
    public void initialize(Context context) {
        Log.i("n7.cmg.Scheduler", "Initializing Scheduler");
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        HandlerThread thread = new HandlerThread("CmgSchedulerThread");
        thread.start();
        handler = new Handler(thread.getLooper());
        loadState(context);
        synchronized (LOCK) {
            if (state == null) {
                state = new SchedulerState();
            }
            if (state.scheduledAlarms == null) {
                state.scheduledAlarms = new HashMap<>();
            }
            if (state.eventResponses == null) {
                state.eventResponses = new HashMap<>();
            }
            if (state.queuedResponses == null) {
                state.queuedResponses = new LinkedList<>();
            }
        }
        rescheduleAlarms(context);
        initialized = true;
    }

    public void schedule(Context appContext, CmgResponse cmgResponse, Analytics.AnalyticsData analyticsData) {
        ensureInitialized(appContext);

        Log.d("n7.cmg.Scheduler", "Response type: " + cmgResponse.activationType);
        AnalyticsCmgResponse analyticsResponse = new AnalyticsCmgResponse(analyticsData, cmgResponse);
        if (cmgResponse.activationType == null) {
            Log.d("n7.cmg.Scheduler", "Response with no activation type, assuming 'now'");
            // Writing the default back into the response means the alarm extra and later lookups
            // see "now" rather than null.
            cmgResponse.activationType = "now";
        }
        // The value is lowercased only for the enum lookup; any type other than DATE, QUEUE or
        // EVENT takes the delay-or-now path.
        ActivationType type = ActivationType.fromValue(cmgResponse.activationType.toLowerCase(Locale.ENGLISH));
        switch (type) {
            case DATE:
                scheduleDateResponse(appContext, analyticsResponse);
                break;
            case QUEUE:
                queueResponse(appContext, analyticsResponse);
                break;
            case EVENT:
                registerEventResponse(analyticsResponse);
                break;
            default:
                scheduleResponse(appContext, analyticsResponse);
        }
    }

    public static final class SingletonHolder {
        public static final Scheduler INSTANCE = new Scheduler();

        public static Scheduler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Pairs a response with its analytics data so both survive serialization inside a scheduled
     * alarm or queue entry.
     */
    public static class AnalyticsCmgResponse implements Serializable {
        private static final long serialVersionUID = -3665860998377613680L;
        public Analytics.AnalyticsData analyticsData;
        public CmgResponse cmgResponse;

        public AnalyticsCmgResponse(Analytics.AnalyticsData analyticsData, CmgResponse cmgResponse) {
            this.analyticsData = analyticsData;
            this.cmgResponse = cmgResponse;
        }

    }

    public static class SchedulerState implements Serializable {
        private static final long serialVersionUID = 1736932024989611322L;
        public LinkedList<QueuedCmgResponse> queuedResponses = new LinkedList<>();
        /**
         * Long.MAX_VALUE marks that no dispatch has happened yet.
         */
        public long lastActivationTime = Long.MAX_VALUE;
        public HashMap<String, LinkedList<AnalyticsCmgResponse>> eventResponses = new HashMap<>();
        public HashMap<String, ScheduledAlarm> scheduledAlarms = new HashMap<>();
        public int requestCodeCounter = Integer.MIN_VALUE;
    }

    public static class QueuedCmgResponse implements Serializable {
        private static final long serialVersionUID = 4529750688312651602L;
        public long delay, limit;
        public ScheduledAlarm scheduledAlarm;

        /**
         * Adds delay to the activation time, saturating at Long.MAX_VALUE, then caps at limit:
         * activation 1000, delay 5000, limit 4000 gives 4000; with limit 9000 it gives 6000.
         */
        public long computeEffectiveTime(long activationTime) {
            // saturate instead of overflowing while no activation has happened yet
            final long time = activationTime > Long.MAX_VALUE - delay ? Long.MAX_VALUE : activationTime + delay;
            return time >= limit ? limit : time;
        }
    }

    /**
     * Equality and the key both derive from the request code alone, so two alarms with the same
     * code count as the same alarm whatever their time or response.
     */
    public static class ScheduledAlarm implements Serializable {
        private static final long serialVersionUID = -7810813411333683877L;

        private final int mRequestCode;

        private AnalyticsCmgResponse mResponse;
        private long mTime;

        public ScheduledAlarm(AnalyticsCmgResponse response, long time, int requestCode) {
            mResponse = response;
            mTime = time;
            mRequestCode = requestCode;
        }

        public static AnalyticsCmgResponse responseOf(ScheduledAlarm oldAlarm) {
            return oldAlarm.mResponse;
        }

        public AnalyticsCmgResponse getResponse() {
            return mResponse;
        }

        public PendingIntent toPendingIntent(Context appContext) {
            final String schemeSpecificKey = getKey();
            Uri uri = uriBuilder().path(schemeSpecificKey).build();
            // The URI path carries the key that onAlarmReceived parses back, and the extra lets it
            // tell queued alarms apart.
            Intent intent = new Intent("com.belmenix.cmg.ACTION_ACTIVATE", uri, appContext, AlarmReceiver.class);
            intent.putExtra("com.belmenix.cmg.EXTRA_ACITVATION_TYPE", getActivationType());
            // FLAG_UPDATE_CURRENT keeps the existing PendingIntent for this request code but
            // refreshes its extras.
            return PendingIntent.getBroadcast(appContext, mRequestCode, intent, PendingIntentFlags2.withMutabilityFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }

        /**
         * Falls back to "N/A" whenever the response, its payload or its type is null, so the
         * intent extra is never null.
         */
        public final String getActivationType() {
            if (mResponse != null && mResponse.cmgResponse != null && mResponse.cmgResponse.activationType != null) {
                return mResponse.cmgResponse.activationType;
            } else {
                return "N/A";
            }
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ScheduledAlarm)) {
                return false;
            }
            ScheduledAlarm otherAlarm = (ScheduledAlarm) other;
            return otherAlarm.getRequestCode() == mRequestCode;
        }

        public int getRequestCode() {
            return mRequestCode;
        }

        public long getTime() {
            return mTime;
        }

        @Override
        public String toString() {
            return "ScheduledAlarm[" + getKey() + ", " + new Date(getTime()) + ", " + getActivationType() + "]";
        }

        public final Uri.Builder uriBuilder() {
            return new Uri.Builder().scheme("n7cmg").authority("cmg.belmenix.com");
        }

        /**
         * Hex of the request code as an unsigned 32-bit value, e.g. -1 gives "ffffffff" and 255
         * gives "ff".
         */
        public String getKey() {
            return Integer.toHexString(mRequestCode);
        }

    }
}

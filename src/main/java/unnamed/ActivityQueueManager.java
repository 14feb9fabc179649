package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.map.ui.OnlyOne.WrongClassNameException;

/**
 * Manages the queue of activities to be shown to the user and starts them one at a time.
 */
public class ActivityQueueManager {
    /**
     * Volatile, so the double-checked creation in getInstance never hands another thread a
     * half-built object.
     */
    public static volatile ActivityQueueManager instance = null;
    public static String TAG = LogUtils2.tagFor(ActivityQueueManager.class);
    /**
     * True only while cancelAll is clearing the queue; enqueue drops commands while it is set.
     * Read and written under the class lock.
     */
    public boolean processing = false;
    /** Queue of activities to launch in order, must not contain nulls */
    public Queue<StartActivityCommand> queue = new LinkedList<>();
    /** Track activity launches and check for failed ones */
    public ActivityLaunchTracker tracker = new ActivityLaunchTracker();

    /**
     * Lazily creates the single instance. The second null check, under the class lock, stops two
     * racing threads from each creating one.
     */
    public static ActivityQueueManager getInstance() {
        if (ActivityQueueManager.instance == null) {
            synchronized (ActivityQueueManager.class) {
                if (ActivityQueueManager.instance == null) {
                    ActivityQueueManager.instance = new ActivityQueueManager();
                }
            }
        }
        return ActivityQueueManager.instance;
    }

    /**
     * Returns true if a queued command targets exactly activityType and the predicate accepts it.
     * A command whose class cannot be loaded is logged, compared as null and so never matches.
     */
    public boolean findMatchingEntry(Class<? extends Marker15> activityType, Transformer4<StartActivityCommand, Boolean> function) {
        synchronized (ActivityQueueManager.class) {
            for (StartActivityCommand entry : queue) {
                Class currentClass = null;
                try {
                    currentClass = Class.forName(entry.getClassName2());
                } catch (ClassNotFoundException e) {
                    LogUtils2.logError(TAG, "Class not found", e);
                }
                if (currentClass == activityType && function.invoke(entry)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Schedules start of activity if its intent targets a supported activity.
     * @param command command to start new activity
     */
    public void offerActivity(StartActivityCommand command) {
        // Commands whose target is not a Marker15 class are dropped without logging.
        if (!isValidIntent(command.getIntent())) {
            return;
        }
        enqueue(command);
    }

    /**
     * Reports a created activity to the launch tracker.
     * @param activityName class name of the created activity
     * @param activityUniqueKey activity unique key
     */
    public void notifyActivityCreated(final String activityName, final String activityUniqueKey) {
        try {
            tracker.verifyActivity(activityName, activityUniqueKey);
        } catch (Exception e) {
            LogUtils2.logError(TAG, "activityRunOnCreate " + activityName + ", " + activityUniqueKey, e);
        }
    }

    /**
     * Resets the processing flag.
     */
    public void reset() {
        synchronized (ActivityQueueManager.class) {
            this.processing = false;
        }
    }

    public final boolean isValidIntent(Intent intent) {
        if (!isOnlyOneIntent(intent)) {
            return false;
        }
        return true;
    }

    /**
     * True only when the component class loads and implements Marker15; an unknown class name
     * gives false.
     */
    public final boolean isOnlyOneIntent(Intent intent) {
        boolean result;
        try {
            result = Marker15.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            result = false;
        }
        return result;
    }

    /**
     * Queues an activity to be started.
     *
     * @param context Context
     * @param clazz   Matching activity .class
     */
    public void startActivity(Context context, Class<?> clazz) {
        startActivityWithExtras(context, clazz, null);
    }

    /**
     * Queues an activity the same way as {@link #startActivity(Context, Class)} but provides
     * option of attaching extra fields.
     *
     * @param context  Context
     * @param clazz    Matching activity .class
     * @param bundle bundle get be attached to activity through Intent
     */
    public void startActivityWithExtras(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        enqueueIntent(context, intent);
    }

    /**
     * Wraps the intent in a command and offers it to the queue.
     *
     * @param context Context
     * @param intent {@link Intent} which will be send
     */
    public void enqueueIntent(Context context, Intent intent) {
        synchronized (ActivityQueueManager.class) {
            StartActivityCommand command = new StartActivityCommand(context, intent);
            offerActivity(command);
        }
    }

    /**
     * Cancel all scheduled activities.
     */
    public void cancelAll() {
        synchronized (ActivityQueueManager.class) {
            // Skip if the queue is already being cleared
            if (processing) {
                return;
            }
            // The lock is reentrant, so an enqueue reached from command.clear() on this thread
            // still gets in. The flag makes it drop its command instead of changing the queue
            // during the loop.
            processing = true;
            for (StartActivityCommand command :  queue) {
                command.clear();
            }
            queue.clear();
            processing = false;
        }
        // Runs outside the lock, after the queue has been emptied.
        LicenseExpiredDialogGate.resetShown();
    }

    /**
     * Adds the command to the queue and runs it if it is the only one.
     *
     * @param activityIntent command to add
     */
    public final void enqueue(StartActivityCommand activityIntent) {
        synchronized (ActivityQueueManager.class) {
            if (processing) {
                // The queue is being cleared, drop the command
                finishEntry(activityIntent);
            } else {
                // Duplicates, by the command's equals, are ignored, so the same command is never
                // queued twice.
                if (queue.contains(activityIntent)) {
                    return;
                }
                addToQueue(activityIntent);
                // After every add, dialog-flagged commands move behind the others.
                requeueDeferred();

                // Only a lone command is started here. Later ones wait until advanceQueue reaches
                // them after the head is done.
                if (queue.size() == 1) {
                    runEntry(activityIntent);
                } else {
                    // We are still waiting for the first activity startup, keep going
                    onQueueWaiting();
                }
            }
        }
    }

    public final void onQueueWaiting() {}

    /**
     * Move all the commands flagged as dialogs to the end of the queue.
     */
    public final void requeueDeferred() {
        // Stable partition, so each group keeps its relative order: [A, D1, B, D2] becomes [A, B,
        // D1, D2]. Relies on the caller holding the class lock.
        ArrayList<StartActivityCommand> deferredDialogs = new ArrayList<>();
        Iterator<StartActivityCommand> queueIterator = queue.iterator();
        while (queueIterator.hasNext()) {
            StartActivityCommand queueElement = queueIterator.next();
            if (queueElement.isDialog()) {
                deferredDialogs.add(queueElement);
                queueIterator.remove();
            }
        }
        queue.addAll(deferredDialogs);
    }

    /**
     * Move to a new item in the queue
     */
    public void advanceQueue() {
        // Removes the finished head and shows the next command. showEntry can call back in here,
        // so commands that do not pause are drained one after another through nested calls.
        synchronized (ActivityQueueManager.class) {
            if (!queue.isEmpty()) {
                StartActivityCommand finishedView = queue.remove();
                StartActivityCommand newView = queue.peek();
                if (newView == null) {
                    return;
                }
                showEntry(newView);
            }
        }
    }

    public final void finishEntry(StartActivityCommand oldView) {
        oldView.clear();
    }

    /**
     * Adds the given activity to the {@link #queue}.
     *
     * @param activity The activity to add to the queue
     */
    public final void addToQueue(StartActivityCommand activity) {
        queue.add(activity);
    }

    /**
     * Runs the current queue entry.
     */
    public final void runEntry(StartActivityCommand runMe) {
        // Start activity
        AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
        showEntry(runMe);
        // Check activity
        try {
            final String activityName = runMe.getClassName2();
            final String activityUniqueKey = runMe.getUniqueKey();
            // Starts a recheck chain 5 s later. A failure reading the name or key only skips the
            // recheck; the command is still shown.
            postRecheck(activityName, activityUniqueKey);
        } catch (Exception ignored) {}

    }

    public final void showEntry(StartActivityCommand currentView) {
        // Only commands with an intent, or forced ones, are tracked.
        if (!currentView.hasNoIntent() || currentView.isForced()) {
            tracker.start(currentView.getClassName2(), currentView.getUniqueKey());
        }
        currentView.run();
        Boolean isPaused = currentView.getCachedResult();
        // The queue moves on at once unless the command has an intent and its result is true. A
        // null result counts as not paused. A paused command stays at the head until
        // dequeueIfCurrent or advanceQueue removes it.
        if (currentView.hasNoIntent() || isPaused == null || !isPaused) {
            advanceQueue();
        }
    }

    public final void postRecheck(final String activityName, final String activityUniqueKey) {
        Runnable delayedRunnable = () -> {
            checkActivityState(activityName, activityUniqueKey);
        };
        GpsStateAwareApplication.mainloopHandler.postDelayed(delayedRunnable, 5000);
    }

    /**
     * Reposts itself every 5000 ms until the tracker reports the launch stale. An exception ends
     * the chain, since no new recheck is posted.
     */
    public final void checkActivityState(final String activityName, final String activityUniqueKey) {
        try {
            if (tracker.isStale(activityName, activityUniqueKey)) {
                return;
            }
            dispatchCheck(activityName, activityUniqueKey);
            postRecheck(activityName, activityUniqueKey);
        } catch (Exception e) {
            LogUtils2.logDebug(TAG, "wrong activity name: " + activityName, e);
        }
    }

    public final void dispatchCheck(String currentActivityName, String currentActivityUniqueKey) throws WrongClassNameException {
        if (tracker.isStale(currentActivityName, currentActivityUniqueKey)) {
            return;
        }
        // Within the timeout the head is executed again; after it, the head is given up and the
        // queue moves on.
        if (tracker.isWithinTimeout(currentActivityName, currentActivityUniqueKey)) {
            resumeIfCurrent(currentActivityName);
        } else {
            dequeueIfCurrent(currentActivityName);
        }
    }

    public final void resumeIfCurrent(String currentActivityName) {
        StartActivityCommand head = queue.peek();
        if (currentActivityName.equals(head.getClassName2())) {
            AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
            head.run();
        }
    }

    public final void dequeueIfCurrent(String currentActivityName) {
        // The tracker is reset before the lock is taken. The head only advances if it still names
        // this activity, so a late check never removes a different command.
        tracker.reset();
        synchronized (ActivityQueueManager.class) {
            StartActivityCommand head = queue.peek();
            if (head != null) {
                if (head.getClassName2().equals(currentActivityName)) {
                    advanceQueue();
                }
            }
        }
    }

    public boolean hasPendingDialog(String dialogName2) {
        // Matches queued AMFlutterOnlyOneFragmentActivity commands whose "initial_dialog" extra
        // equals dialogName2. A missing extra never matches.
        return findMatchingEntry(AMFlutterOnlyOneFragmentActivity.class, command -> {
            String provideDialog = command.getIntent().getStringExtra("initial_dialog");
            return provideDialog != null && provideDialog.equals(dialogName2);
        });
    }
}

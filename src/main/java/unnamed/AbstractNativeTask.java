/*
 * Runs one unit of work through a fixed lifecycle. run may first wait for the map screen and take
 * the shared exclusive lock, loads map data for MAP and EXCLUSIVE executors, notifies the listener
 * and calls onStart, and then either reports cancellation or executes. Execution takes the
 * repository's next task and either lets this task absorb it through tryToGroup or runs both
 * through executeTimed. executeTimed wraps runInNativeThread in EventBus2's tryAcquire and
 * markStarted/markFinished and reports slow runs to Crashlytics. onEnd then enqueues any chained
 * task and counts down a waiting latch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.StopWatch;
import pl.galnovex.common.util.lambda.Function;

public abstract class AbstractNativeTask implements Runnable {

    public static final long STANDARD_DELAY = 0;
    /**
     * Computed per instance from the runtime class, so each subclass gets its own tag without
     * overriding anything.
     */
    protected String LOG_TAG = LogTags.classTag(getClass());
    protected MapData currentMap;
    /**
     * Holds the result of tryToGroup; when true, executeNonCancelledTask skips onEnd for this
     * task.
     */
    private boolean grouped;
    /**
     * Set only after an executeTimed call in groupOrExecute, so a task fetched from the repository
     * is not run a second time there.
     */
    private boolean executed;
    private Runnable internalOnEndListener;
    /**
     * Read only in run, right after onStart; a cancel arriving after that check does not stop
     * execution.
     */
    private boolean markedAsCancelled;
    /**
     * Its latch is counted down in onEnd's finally block, which releases whoever waits on this
     * task's deferred completion.
     */
    private LatchFuture defferableTaskFuture;
    private boolean deferrableTaskCompleted;
    private long delayBeforeExecutionInMillis = STANDARD_DELAY;
    private final StopWatch stopWatch = new StopWatch();
    private TaskRepository repository;
    private TaskListener listener;
    private AbstractNativeTask toExecuteAfterEnd;
    protected Tag taskScheduler;

    public AbstractNativeTask() {
        taskScheduler = new HashedBase();
        repository = new ViewModelBase();
        listener = new DefaultListener();
    }

    @Override
    public final void run() {
        try {
            updateThreadNames();
            if (isExclusiveExecute()) {
                waitForFirstRenderIfNecessary();
                startExclusiveTask();
            }
            // For other executor types currentMap keeps its previous value, which is null on a
            // first run.
            if (getExecutorType().isOneOf(EventBus2.ExecutorType.MAP, EventBus2.ExecutorType.EXCLUSIVE)) {
                currentMap = repository.getMapData();
            }
            listener.onSuccess(this);
            onStart();
            // Cancellation requested before or during onStart ends the run here, and onEnd is not
            // called on this path.
            if (markedAsCancelled) {
                listener.onCancel(this);
                return;
            }

            executeNonCancelledTask();
        } catch (Exception exc) {
            listener.onError(exc, 0, this);
        } finally {
            if (isExclusiveExecute()) EventBus2.getInstance().releaseExclusive();
        }
    }

    /**
     * Defaults to GUI; overriding it changes whether run locks exclusively and whether map data is
     * loaded.
     */
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.GUI;
    }

    private void updateThreadNames() {
    }

    public final void setInternalOnEndListener(Runnable internalOnEndListener) {
        this.internalOnEndListener = internalOnEndListener;
    }

    /**
     * Passes 5000 to MapActivity.waitVisible; an InterruptedException propagates to run's catch
     * block.
     */
    private void waitForFirstRenderIfNecessary() throws InterruptedException {
        MapActivity.waitVisible(5000);
    }

    private void startExclusiveTask() {
        // A failed lock is only logged, and the task continues without it.
        boolean locked = EventBus2.getInstance().acquireExclusive(isHighPriority());
        if (!locked) {
            Log.e("NativeTask", "failed to lock for exclusive task: " + this);
        }
    }

    public final boolean isExclusiveExecute() {
        return getExecutorType() == EventBus2.ExecutorType.EXCLUSIVE;
    }


    public abstract void runInNativeThread();

    public final boolean hasDeferrableTask() {
        return getDefferableTask() != null;
    }

    /**
     * Requires hasDeferrableTask to be true; with the default null supplier, apply throws a
     * NullPointerException.
     */
    public final boolean executeDefferrableTask(Integer counter) {
        return getDefferableTask().apply(counter);
    }

    public Function<Integer, Boolean> getDefferableTask() {
        return null;
    }

    /**
     * The stopwatch covers fetching, grouping and execution, and the elapsed time goes to
     * onProgress before the finishing hook runs.
     */
    private long executeNonCancelledTask() {
        stopWatch.start();
        var nativeTask = repository.nextTask();
        groupOrExecute(currentMap, nativeTask);

        final var executtionLogMessageSb = stopWatch.stop();
        final var taskExecutionTimeInMs = executtionLogMessageSb.getElapsedTime();

        if (!grouped) onEnd();

        listener.onProgress(taskExecutionTimeInMs, currentMap, this);
        afterOnTaskExecutionFinishListener();

        return taskExecutionTimeInMs;
    }

    public void onStart() {
    }

    private boolean isExecuted() {
        return executed;
    }

    private void markAsExecuted() {
        executed = true;
    }

    /**
     * A groupable task tries to absorb a groupable, unexecuted fetched task; if that fails, the
     * fetched task runs first. A non-groupable task runs the fetched task first unless it has
     * already run, and then always runs itself.
     */
    private void groupOrExecute(MapData mapData, AbstractNativeTask nativeTaskToGroup) {
        var nativeTaskCanBeGrouped = nativeTaskToGroup.isGroupable() && !nativeTaskToGroup.isExecuted();

        if (isGroupable()) {
            if (nativeTaskCanBeGrouped) {
                grouped = tryToGroup(nativeTaskToGroup, mapData);
                if (!grouped && !nativeTaskToGroup.isExecuted()) {
                    nativeTaskToGroup.executeTimed();
                    nativeTaskToGroup.markAsExecuted();
                }
            }
            // Example: with 4 pending tasks of this executor type, this task is neither executed
            // nor marked as executed; with 3 or fewer, it runs.
            if (repository.countPending(getExecutorType()) <= 3) {
                executeTimed();
                markAsExecuted();
            }
        } else {
            if (!nativeTaskToGroup.isExecuted()) {
                nativeTaskToGroup.executeTimed();
                nativeTaskToGroup.markAsExecuted();
            }
            executeTimed();
            markAsExecuted();
        }
    }

    private void executeTimed() {
        final var startTime = System.currentTimeMillis();
        // If tryAcquire refuses, nothing runs and no timing or markFinished happens.
        if (EventBus2.getInstance().tryAcquire(this)) {
            try {
                EventBus2.getInstance().markStarted(getExecutorType(), System.currentTimeMillis());
                runInNativeThread();
            } catch (Exception exc) {
                throw exc;
            } finally {
                // Measured from before tryAcquire, so the time also includes markStarted.
                final var timeSpentInNativeCode = System.currentTimeMillis() - startTime;
                final var tooLongToBeBlocked = getTaskTooLongFBReportTime();
                // Example: 16000 ms against the default 15000 is reported, but only while the
                // screen is interactive.
                if (timeSpentInNativeCode > tooLongToBeBlocked) {
                    final var reportMessage = String.format("%s lagging NativeTask %s took %d ms", getExecutorType().name(), toString(), timeSpentInNativeCode);
                    if (isScreenOn()) {
                        notifyOfLaggingNativeTaskWhenScreenOn(reportMessage);
                    }
                }
                // In finally, so EventBus2's started state is cleared even when runInNativeThread
                // throws.
                EventBus2.getInstance().markFinished(getExecutorType());
            }
        }
    }

    private boolean isScreenOn() {
        PowerManager pm = (PowerManager) AppBase.getAppCtx().getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is treated as the screen being on, so the report is still sent.
        return pm == null || pm.isInteractive();
    }

    private void notifyOfLaggingNativeTaskWhenScreenOn(String reportMessage) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(reportMessage));
    }

    private void notifyOfLaggingNativeTaskWhenScreenOff(String reportMessage) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(reportMessage));
    }

    private void logLongDuration(long start) {
        final var timeSpentInNativeCode = System.currentTimeMillis() - start;
        LogUtils2.logWarning(getClass().getSimpleName(), "MMULT: %s NativeTask %s takes too much time %d ms", null, getExecutorType().name(), toString(), timeSpentInNativeCode);
    }

    /**
     * Sets the flag and runs the onCancel hook immediately; run honours the flag only at its
     * single check.
     */
    public void cancel() {
        markedAsCancelled = true;
        onCancel();
    }

    public boolean isMarkedAsCancelled() {
        return markedAsCancelled;
    }

    public void onCancel() {
    }

    public boolean isMarkedAsGrouped() {
        return grouped;
    }

    /**
     * The chained task is cleared after enqueueing so that a repeated onEnd does not enqueue it
     * twice. The latch countdown sits in finally, so it still happens if the listener throws.
     */
    public void onEnd() {
        try {
            if (toExecuteAfterEnd != null) {
                EventBus2.getInstance().enqueue(toExecuteAfterEnd);
                toExecuteAfterEnd = null;
            }

            if (this.internalOnEndListener != null) {
                this.internalOnEndListener.run();
            }
        } finally {
            if (this.defferableTaskFuture != null) {
                this.defferableTaskFuture.getLatch().countDown();
            }
        }
    }

    /**
     * Milliseconds, compared against the elapsed time measured in executeTimed.
     */
    public int getTaskTooLongFBReportTime() {
        return 15000;
    }

    public boolean qualifiesForCancelWhileMapActivityNotInForegroundState() {
        return false;
    }

    public boolean isGroupable() {
        return false;
    }

    public boolean isHighPriority() {
        return false;
    }

    /**
     * The default false means a fetched task is never merged and is executed separately.
     */
    public boolean tryToGroup(final AbstractNativeTask nativeTaskToGroup, final MapData mapDataForTask) {
        return false;
    }

    public final boolean isDeferrableTaskCompleted() {
        return deferrableTaskCompleted;
    }

    public final void setDeferrableTaskCompleted(boolean b) {
        deferrableTaskCompleted = b;
    }

    public int getExecuteCountForDeferredTask() {
        return 50;
    }

    public void afterOnTaskExecutionFinishListener() {

    }

    public void setDeferrableTaskFuture(LatchFuture basicFuture) {
        this.defferableTaskFuture = basicFuture;
    }

    public long getScheduleDelayTimeInMSForDeferredTask() {
        return 250;
    }

    public void setDelayBeforeExecutionInMillis(long delayInMillis) {
        delayBeforeExecutionInMillis = delayInMillis;
    }

    public long getDelayBeforeExecutionInMillis() {
        return delayBeforeExecutionInMillis;
    }

    public Object getResult() {
        return null;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void setRepository(TaskRepository repository) {
        this.repository = repository;
    }

    public void setTaskScheduler(Tag scheduler) {
        this.taskScheduler = scheduler;
    }

    public void showGpsSettingsIfDisabledRunOnlyInNativeTask(boolean showAlways) {
        final var isGpsOnByUser = GpsStateAwareApplication.isGpsDeviceTurnedOn();
        final var isNavi = GpsStateAwareApplication.getAutoMapa().isUserNavigating();

        // jeśli nie ma uprawnień do GPS-a, to pierw pytamy o uprawnienia
        if (!PermissionManager.getInstance().hasFineLocationPermission(AppBase.getAppCtx()))
            GpsStateAwareApplication.askForLocationPermission();

        // The permission request does not stop this check; the broadcast is sent whenever GPS is
        // off and no navigation is running.
        if (!isGpsOnByUser && !isNavi)
            new AppBroadcastSender().sendBroadcastWithFlag(showAlways);
    }

    /**
     * Returns the argument so calls can chain: a.chainExecute(b).chainExecute(c) enqueues b after
     * a ends and c after b ends. Only one follower is kept, and a later call replaces it.
     */
    public AbstractNativeTask chainExecute(final AbstractNativeTask another) {
        this.toExecuteAfterEnd = another;
        return another;
    }

    public void sendBroadcast(Intent intent) {
        AppBase.getAppCtx().sendBroadcast(intent);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}

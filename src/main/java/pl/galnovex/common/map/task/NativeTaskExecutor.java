/*
 * Runs native tasks on three single-thread scheduled executors, one each for MAP, GUI and
 * EXCLUSIVE work, picked by each task's getExecutorType. submit either wraps a task that still has
 * an unfinished deferrable part in a DeferrableTaskRunner, or registers this object as the task's
 * listener, repository and scheduler, adds it to runningTasks, increments its executor's pending
 * counter and schedules it after its own delay. The listener callbacks onProgress, onError and
 * onCancel undo that bookkeeping, and onProgress also records the reported map and the calling
 * thread's current task. The cancel helpers walk runningTasks by type. Results and end callbacks
 * are posted to the main loop handler.
 */
package pl.galnovex.common.map.task;

import com.google.common.collect.ImmutableMap;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import pl.galnovex.common.GpsStateAwareApplication;
import unnamed.MapData;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.gps.MapTempTrackingOffTask;
import pl.galnovex.common.map.task.gps.MapTrackingOnTask;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.Function;

import unnamed.LatchFuture;
import unnamed.EventBus2;
import unnamed.DeferrableTaskRunner;
import unnamed.IdleNativeTask;
import unnamed.LongRunningTask;
import unnamed.NamedScheduledExecutor;
import unnamed.AbstractNativeTask;
import unnamed.TaskListener;
import unnamed.TaskRepository;
import unnamed.Tag;
import unnamed.ClassTag;

/**
 * Singleton scheduling native tasks on separate executors for map, GUI and exclusive work
 */

public class NativeTaskExecutor implements TaskListener, TaskRepository, Tag {

    /**
     * Shared placeholder task: currentTask returns it on threads that have not reported progress,
     * and resetCurrentTask restores it.
     */
    public static final IdleNativeTask idleTask;

    static {
        ClassTag.of(NativeTaskExecutor.class);
        idleTask = new IdleNativeTask();
    }

    /**
     * Reference to the singleton instance of NativeTaskExecutor
     */
    public static volatile NativeTaskExecutor instance = null;
    /**
     * Contains information about last NativeTask that succeeded
     */
    public final ThreadLocal<AbstractNativeTask> currentTask = new ThreadLocal<AbstractNativeTask>() {

        // Each thread starts with idleTask, so nextTask on a thread with no reported progress
        // returns idleTask rather than null.
        @Override
        public AbstractNativeTask initialValue() {
            return idleTask;
        }
    };
    /**
     * Set on each executor's own thread by the first job the constructor queues there; any other
     * thread reads null.
     */
    public final ThreadLocal<EventBus2.ExecutorType> currentExecutor = new ThreadLocal<>();
    /**
     * One counter per executor type handled by submit. submit increments it, and onProgress,
     * onError and onCancel each decrement it once.
     */
    public final ImmutableMap<EventBus2.ExecutorType, AtomicInteger> pendingCounts = ImmutableMap.of(
        EventBus2.ExecutorType.MAP, new AtomicInteger(), EventBus2.ExecutorType.GUI,
        new AtomicInteger(), EventBus2.ExecutorType.EXCLUSIVE, new AtomicInteger()
    );
    /**
     * While false, submit cancels only tasks that report
     * qualifiesForCancelWhileMapActivityNotInForegroundState; other tasks are still scheduled.
     */
    public boolean acceptTasks = true;
    /**
     * Replaced by onProgress whenever a task reports a non-null map; reset and invalidate act on
     * whichever object is current.
     */
    public MapData currentMap = MapData.createEmpty();
    /**
     * Copy-on-write, so the cancel loops iterate a snapshot while listener callbacks remove
     * finished tasks from the set.
     */
    public final Set<AbstractNativeTask> runningTasks = new CopyOnWriteArraySet<AbstractNativeTask>();
    public final NamedScheduledExecutor exclusiveExecutor;
    public final NamedScheduledExecutor guiExecutor;
    public final NamedScheduledExecutor mapRenderExecutor;

    /**
     * Creates the executors and initializes their threads
     */
    public NativeTaskExecutor() {

        exclusiveExecutor = new NamedScheduledExecutor(1, "exclusive");
        guiExecutor = new NamedScheduledExecutor(1, "gui");
        mapRenderExecutor = new NamedScheduledExecutor(1, "mapRender");

        // Queued before any submit can reach these executors, so each thread tags its
        // currentExecutor before running real tasks.
        exclusiveExecutor.execute(this::enterExclusiveMode);
        guiExecutor.execute(this::switchToGuiExecutor);
        mapRenderExecutor.execute(this::switchToMapExecutor);
    }

    /**
     * Sets Executor to MapTasks
     */
    private void setMapExecutor() {
        currentExecutor.set(EventBus2.ExecutorType.MAP);
    }

    /**
     * Passes the task to the consumer
     *
     * @param consumer consumer for data
     * @param task     value
     */
    @SuppressWarnings("unchecked")
    public static void acceptTask(
        Consumer consumer,
        AbstractNativeTask task) {

        // Raw, unchecked call: the consumer must accept the runtime type of the task it is given.
        consumer.accept(task);
    }

    /**
     * Gets the only instance of NativeTaskExecutor
     *
     * @return instance of NativeTaskExecutor
     */
    public static NativeTaskExecutor getInstance() {

        // Lazy creation. The second null check inside the lock stops two racing threads from both
        // constructing. After terminate clears instance, the next call builds a fresh set of
        // executors.
        if (instance == null) {
            synchronized (NativeTaskExecutor.class) {
                if (instance == null) {
                    instance = new NativeTaskExecutor();
                }
            }
        }
        return instance;
    }

    private void setGuiExecutor() {
        currentExecutor.set(EventBus2.ExecutorType.GUI);
    }

    public static void postAcceptToGui(
        Consumer consumer,
        AbstractNativeTask task) {

        // The consumer runs later on the main loop thread, not on the caller's thread.
        GpsStateAwareApplication.mainloopHandler.post(() -> acceptTask(consumer, task));
    }

    /**
     * Sets Executor to Exclusive tasks
     */
    private void setExclusiveExecutor() {
        currentExecutor.set(EventBus2.ExecutorType.EXCLUSIVE);
    }

    @Override
    public int countPending(EventBus2.ExecutorType executor) {

        // Read without the lock, so the count may change before the caller uses it.
        return pendingCounts.get(executor).get();
    }

    public void clearMapState() {

        synchronized (this) {
            currentMap.reset();
        }
    }

    /**
     * Submits the task wrapped for deferred execution and returns a future for it
     *
     * @param task task with a deferrable part
     * @return future of the deferred execution
     */
    public final synchronized ScheduledFuture<?> scheduleDeferred(final AbstractNativeTask task) {

        // The caller gets the LatchFuture, not the future of the scheduled runner. submit calls
        // this while holding the same reentrant lock.
        LatchFuture future = new LatchFuture();
        submit(new DeferrableTaskRunner(task, future));
        return future;
    }


    @Override
    public void onCancel(AbstractNativeTask task) {

        synchronized (this) {
            // Reverses the counter increment and set insertion done by submit.
            pendingCounts.get(task.getExecutorType()).decrementAndGet();
            runningTasks.remove(task);
        }
    }

    /**
     * Executes native task that acquires result and delivers it to provided consumer in ui thread
     *
     * @param function function providing result
     * @param executor executor for function
     * @param args     parameters to provide to function
     */
    public <A, R> ScheduledFuture<?> executeWithResult(
        final Function<A, R> function,
        final EventBus2.ExecutorType executor,
        final Consumer<R> consumer,
        final A... args) {

        // The consumer is held weakly so a queued task does not keep it reachable; if it has been
        // collected by the time onEnd runs, the result is dropped.
        final WeakReference<Consumer> consumerRef = new WeakReference<Consumer>(consumer);
        return submit(new AbstractNativeTask() {

            public Object result;

            @SuppressWarnings("unchecked")
            private void deliverResult(Consumer consumer) {

                consumer.accept(result);
            }

            public void deliverTo(Consumer consumer) {

                deliverResult(consumer);
            }

            @Override
            public void runInNativeThread() {

                // Runs on the chosen executor's thread; the stored result is read later on the
                // main loop thread by deliverTo.
                result = function.apply(args);
            }

            @Override
            public void onEnd() {

                // Base end handling runs before the delivery is posted.
                super.onEnd();
                if (consumerRef != null) {
                    final Consumer consumer = consumerRef.get();

                    if (consumer != null) {
                        GpsStateAwareApplication.mainloopHandler.post(() -> deliverTo(consumer));
                    }
                }
            }

            @Override
            public EventBus2.ExecutorType getExecutorType() {

                return executor;
            }
        });
    }

    public void disableTrackingTemporarily() {

        synchronized (this) {
            // Long-running tasks are cancelled first, then the temporary tracking-off task is
            // submitted, and then any MapTrackingOnTask still in runningTasks is cancelled.
            cancelNavigationTasks();
            submit(new MapTempTrackingOffTask());
            cancelMapTrackingTasks();
        }
    }

    /**
     * Sets task as not running
     */
    public void resetCurrentTask() {
        currentTask.set(idleTask);
    }

    public synchronized ScheduledFuture<?> submit(AbstractNativeTask nativeTask) {

        // The runner is passed back into submit, so a DeferrableTaskRunner must not itself report
        // an unfinished deferrable part, or this would recurse.
        if (nativeTask.hasDeferrableTask() && !nativeTask.isDeferrableTaskCompleted()) {

            return scheduleDeferred(nativeTask);
        }

        // A task is cancelled and gets a null future if acceptance is off and it qualifies, or if
        // any of the three executors is shut down, even one it would not use. No bookkeeping has
        // happened yet, so the counters are unchanged.
        if ((nativeTask.qualifiesForCancelWhileMapActivityNotInForegroundState() && !acceptTasks)
            || guiExecutor.isShutdown()
            || exclusiveExecutor.isShutdown()
            || mapRenderExecutor.isShutdown()) {
            nativeTask.cancel();
            return null;
        }

        long scheduledTime = System.currentTimeMillis();

        // Registered before scheduling so that callbacks from the task reach this instance.
        nativeTask.setListener(this);
        nativeTask.setRepository(this);
        nativeTask.setTaskScheduler(this);

        long delayInMillis = nativeTask.getDelayBeforeExecutionInMillis();

        // Counted and listed before scheduling, so a task that starts at once and reports back
        // already finds its entry to remove.
        runningTasks.add(nativeTask);
        pendingCounts.get(nativeTask.getExecutorType()).incrementAndGet();

        try {
            ScheduledFuture<?> f = null;
            // Each type goes to its own executor. The delay is the task's own, for example 300000
            // ms for a NightDaySwitchTask resubmitted by its onEnd.
            switch (nativeTask.getExecutorType()) {
                case GUI:
                    f = guiExecutor.schedule(nativeTask, delayInMillis, TimeUnit.MILLISECONDS);
                    break;
                case MAP:
                    f = mapRenderExecutor.schedule(nativeTask, delayInMillis, TimeUnit.MILLISECONDS);
                    break;
                case EXCLUSIVE:
                    f = exclusiveExecutor.schedule(nativeTask, delayInMillis, TimeUnit.MILLISECONDS);
            }
            return f;
        } catch (RejectedExecutionException ex) {

            // As on the cancelled path, callers receive null and must handle it.
            return null;
        }
    }

    /**
     * Shutdowns executor
     */
    public void shutdownExecutors() {

        synchronized (this) {
            // Once any executor reports isShutdown, submit cancels every new task.
            exclusiveExecutor.shutdown();
            guiExecutor.shutdown();
            mapRenderExecutor.shutdown();
        }
    }

    public void enterExclusiveMode() {

        setExclusiveExecutor();
    }

    public synchronized boolean hasActiveTask() {

        boolean hasActiveTask = false;

        for (AbstractNativeTask t : runningTasks) {
            // Only uncancelled LongRunningTask instances count; cancelled ones still waiting in
            // the set are ignored.
            if (t instanceof LongRunningTask && !t.isMarkedAsCancelled()) {
                hasActiveTask = true;
                break;
            }
        }

        return hasActiveTask;
    }

    /**
     * Waits up to a second for each executor to terminate, then resets the counters and the singleton instance.
     */
    public synchronized void terminate() {
        try {

            // Each call only waits, for up to one second each and three seconds in all. Without a
            // prior shutdownExecutors, each call waits the full second.
            exclusiveExecutor.awaitTermination(1, TimeUnit.SECONDS);
            guiExecutor.awaitTermination(1, TimeUnit.SECONDS);
            mapRenderExecutor.awaitTermination(1, TimeUnit.SECONDS);
            for (EventBus2.ExecutorType executor : EventBus2.ExecutorType.values()) {
                pendingCounts.get(executor).set(0);
            }
            runningTasks.clear();
        } catch (Exception e) {
        } finally {
            // Cleared in finally, so getInstance builds a new executor even if a wait throws.
            instance = null;
        }

    }

    public synchronized ScheduledFuture<?> submitIfNotRunning(AbstractNativeTask nativeTask) {

        // Only tasks added by submit and not yet removed by a callback are in the set, so a task
        // still registered is not submitted again.
        if (runningTasks.contains(nativeTask)) {
            return null;
        }
        return submit(nativeTask);
    }

    /**
     * Provides current map
     *
     * @return current map
     */
    @Override
    public synchronized MapData getMapData() {
        // Returns the shared map object itself; callers see later reset and invalidate calls.
        return currentMap;
    }

    public <T extends AbstractNativeTask> ScheduledFuture<?> submitWithListener(
        T nativeTask, Consumer<T> onEndTask) {

        // When the task ends, onEndTask receives the task typed as T on the main loop thread.
        nativeTask.setInternalOnEndListener(() -> postAcceptToGui(onEndTask, nativeTask));
        return submit(nativeTask);
    }

    @Override
    public void onSuccess(AbstractNativeTask nativeTask) {

        synchronized (this) {

        }
    }

    public void disableTaskAcceptance() {

        synchronized (this) {
            cancelNavigationTasks();
            // Long-running tasks are cancelled before acceptance is turned off;
            // enableTaskAcceptance turns it back on.
            acceptTasks = false;
        }
    }

    public synchronized void cancelTasksOfType(Class<? extends AbstractNativeTask> clazz) {

        for (AbstractNativeTask runningTask : runningTasks) {
            // isInstance also matches subclasses of clazz.
            if (clazz.isInstance(runningTask)) {
                runningTask.cancel();
            }
        }
    }

    public void refreshMap() {

        synchronized (this) {
            currentMap.invalidate();
        }
    }

    public ScheduledFuture<?> submitNativeRunnable(final Runnable nativeRunnable) {
        // The executor type comes from DirtyNativeTask.
        return submit(new DirtyNativeTask() {

            @Override
            public void runInNativeThread() {
                nativeRunnable.run();
            }
        });
    }

    public synchronized void cancelNavigationTasks() {

        for (AbstractNativeTask task : runningTasks) {
            if (task instanceof LongRunningTask) {
                task.cancel();
            }
        }
    }

    @Override
    public synchronized AbstractNativeTask nextTask() {

        // Returns the calling thread's value: the last task that reported progress on this thread,
        // or idleTask.
        return currentTask.get();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // Cloning always fails, so copies of the singleton cannot be made this way.
        throw new CloneNotSupportedException();
    }

    public void startMapTracking(boolean shouldReattach, boolean isFromTurnOff) {
        synchronized (this) {
            // Earlier tracking-on tasks still in runningTasks are cancelled before the new one is
            // added.
            cancelMapTrackingTasks();
            submit(new MapTrackingOnTask(shouldReattach, false, isFromTurnOff));
        }
    }

    public void purgeQueues() {
        // Only the map and GUI queues are cleared; exclusive work stays queued.
        mapRenderExecutor.clearQueue();
        guiExecutor.clearQueue();
    }

    @Override
    public void onError(Exception exception, long executionTime, AbstractNativeTask nativeTask) {

        synchronized (this) {
            // Same bookkeeping reversal as onCancel.
            pendingCounts.get(nativeTask.getExecutorType()).decrementAndGet();
            runningTasks.remove(nativeTask);
        }
    }

    @Override
    public void onProgress(long executionTime, MapData map, AbstractNativeTask nativeTask) {

        synchronized (this) {
            if (map != null) {
                // A null map keeps the previous map.
                currentMap = map;
            }

            // Recorded on the thread that calls onProgress, and read back through nextTask on that
            // thread.
            currentTask.set(nativeTask);
            pendingCounts.get(nativeTask.getExecutorType()).decrementAndGet();
            runningTasks.remove(nativeTask);

        }
    }

    public void switchToMapExecutor() {
        setMapExecutor();
    }

    public void restartMapTracking() {
        synchronized (this) {
            startMapTracking(false, false);
        }
    }

    /**
     * Null on any thread other than the three executor threads.
     */
    public EventBus2.ExecutorType getCurrentExecutor() {
        return currentExecutor.get();
    }

    public ScheduledFuture<?> submitRunnable(final Runnable runnable, final EventBus2.ExecutorType executor) {
        return submit(new AbstractNativeTask() {

            @Override
            public void runInNativeThread() {
                runnable.run();
            }

            @Override
            public EventBus2.ExecutorType getExecutorType() {
                return executor;
            }
        });
    }

    public boolean waitForMapAndGuiIdle() {
        // The map executor goes first. If it does not become idle within its 15000 wait, the
        // method returns false without asking the GUI executor. The worst case is two full waits.
        mapRenderExecutor.requestIdle();
        if (!mapRenderExecutor.awaitIdle(15000)) {
            return false;
        }
        guiExecutor.requestIdle();
        if (!guiExecutor.awaitIdle(15000)) {
            return false;
        }
        return true;
    }

    public final synchronized void cancelMapTrackingTasks() {
        for (AbstractNativeTask task : runningTasks) {
            // Only MapTrackingOnTask instances and their subclasses are cancelled.
            if (task instanceof MapTrackingOnTask) {
                task.cancel();
            }
        }
    }

    public void switchToGuiExecutor() {
        setGuiExecutor();
    }

    public void enableTaskAcceptance() {
        acceptTasks = true;
    }

    /**
     * isOneOf compares by identity and returns false for an empty argument list; for example,
     * MAP.isOneOf(GUI, MAP) is true. It is separate from the EventBus2.ExecutorType that the rest
     * of this class uses.
     */
    public enum Executor {

        MAP, GUI, EXCLUSIVE;

        public boolean isOneOf(Executor... executors) {

            for (Executor e : executors) {
                if (e == this) {
                    return true;
                }
            }

            return false;
        }
    }
}

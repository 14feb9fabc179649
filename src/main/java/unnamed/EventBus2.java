package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.util.lambda.Function;

/**
 * The app's way onto the native executors: posts native tasks, and runs plain code on the map,
 * GUI or exclusive executor thread, with its result handed to the main loop. The queues are the
 * ones of NativeTaskExecutor. While an exclusive task runs, no map or GUI task runs.
 */
public final class EventBus2 {

    /** The executor thread a task runs on. */
    public enum ExecutorType {
        MAP, GUI, EXCLUSIVE;

        public boolean isOneOf(ExecutorType... types) {
            for (ExecutorType type : types) {
                if (type == this) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Work done on an executor thread; its result goes to a Consumer on the main loop. */
    public abstract static class BackgroundOperation<R> {
        public abstract R execute(Void... params);
    }

    public abstract static class Consumer<T> {
        public abstract void consume(T input);
    }

    /** Whether the engine follows the position and whether it navigates. */
    public static final class State {
        public boolean isTracking() {
            return Automapa.isTrackingEnabled();
        }

        public boolean isNavigating() {
            return GpsStateAwareApplication.getAutoMapa().isUserNavigating();
        }
    }

    private static final long EXCLUSIVE_WAIT_SECONDS = 10;
    private static final long EXCLUSIVE_WAIT_HIGH_PRIORITY_SECONDS = 30;

    public static final EventBus2 instance = new EventBus2();

    private final ReentrantReadWriteLock exclusiveLock = new ReentrantReadWriteLock(true);
    private final Map<ExecutorType, Long> startTimes = new EnumMap<>(ExecutorType.class);
    private final State state = new State();
    private volatile boolean nativeShutdownDone;
    private final java.util.List<TaskListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static EventBus2 getInstance() {
        return instance;
    }

    public static EventBus2 getDefault() {
        return instance;
    }

    public static EventBus2 getBus() {
        return instance;
    }

    public static EventBus2 getExecutor() {
        return instance;
    }

    public static EventBus2 getDispatcher() {
        return instance;
    }

    public static EventBus2 getQueue() {
        return instance;
    }

    public static EventBus2 getTaskRunner() {
        return instance;
    }

    public static EventBus2 getRunner() {
        return instance;
    }

    private static NativeTaskExecutor executor() {
        return NativeTaskExecutor.getInstance();
    }

    // ---- posting tasks

    public ScheduledFuture<?> post(AbstractNativeTask task) {
        return executor().submit(task);
    }

    public ScheduledFuture<?> submit(AbstractNativeTask task) {
        return post(task);
    }

    /** Runs work on the exclusive executor thread; its result is not used. */
    public ScheduledFuture<?> submit(java.util.concurrent.Callable<?> work) {
        return executeNamed(() -> {
            try {
                work.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, ExecutorType.EXCLUSIVE, null);
    }

    public ScheduledFuture<?> execute(AbstractNativeTask task) {
        return post(task);
    }

    public ScheduledFuture<?> enqueue(AbstractNativeTask task) {
        return post(task);
    }

    /** onEnd gets the task back when it has run. */
    public <T extends AbstractNativeTask> ScheduledFuture<?> execute(T task, pl.galnovex.common.util.lambda.Consumer<T> onEnd) {
        return executor().submitWithListener(task, onEnd);
    }

    public <T extends AbstractNativeTask> ScheduledFuture<?> enqueue(T task, pl.galnovex.common.util.lambda.Consumer<T> onEnd) {
        return execute(task, onEnd);
    }

    public <T extends AbstractNativeTask> ScheduledFuture<?> submitAsync(T task, pl.galnovex.common.util.lambda.Consumer<T> onEnd) {
        return execute(task, onEnd);
    }

    public <T extends AbstractNativeTask> ScheduledFuture<?> runTask(T task, pl.galnovex.common.util.lambda.Consumer<T> onEnd) {
        return execute(task, onEnd);
    }

    public <T extends AbstractNativeTask> ScheduledFuture<?> postWithCallback(T task, pl.galnovex.common.util.lambda.Consumer<T> onEnd) {
        return execute(task, onEnd);
    }

    public <T extends AbstractNativeTask> ScheduledFuture<?> runAsync(T task, pl.galnovex.common.util.lambda.Consumer<T> onEnd) {
        return execute(task, onEnd);
    }

    // ---- plain code on an executor thread

    public ScheduledFuture<?> post(Runnable runnable, ExecutorType type) {
        return executeNamed(runnable, type, null);
    }

    public ScheduledFuture<?> execute(Runnable runnable, ExecutorType type) {
        return post(runnable, type);
    }

    public ScheduledFuture<?> executeOn(Runnable runnable, ExecutorType type) {
        return post(runnable, type);
    }

    public ScheduledFuture<?> runOn(Runnable runnable, ExecutorType type) {
        return post(runnable, type);
    }

    public ScheduledFuture<?> postWith(Runnable runnable, ExecutorType type) {
        return post(runnable, type);
    }

    /** The name shows in the task's toString, so a lagging task can be told apart in reports. */
    public ScheduledFuture<?> executeNamed(Runnable runnable, ExecutorType type, String name) {
        return post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                runnable.run();
            }

            @Override
            public ExecutorType getExecutorType() {
                return type;
            }

            @Override
            public String toString() {
                return name != null ? name : super.toString();
            }
        });
    }

    /**
     * Runs function on the executor thread; its result goes to consumer on the main loop.
     */
    @SafeVarargs
    public final <A, R> ScheduledFuture<?> execute(Function<A, R> function, ExecutorType type,
                                                   pl.galnovex.common.util.lambda.Consumer<R> consumer, A... args) {
        return post(new AbstractNativeTask() {
            private R result;

            @Override
            public void runInNativeThread() {
                result = function.apply(args);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                R value = result;
                GpsStateAwareApplication.mainloopHandler.post(() -> consumer.accept(value));
            }

            @Override
            public ExecutorType getExecutorType() {
                return type;
            }
        });
    }

    @SafeVarargs
    public final <A, R> ScheduledFuture<?> runAsync(Function<A, R> function, ExecutorType type,
                                                    pl.galnovex.common.util.lambda.Consumer<R> consumer, A... args) {
        return execute(function, type, consumer, args);
    }

    @SafeVarargs
    public final <A, R> ScheduledFuture<?> submitWithResult(Function<A, R> function, ExecutorType type,
                                                            pl.galnovex.common.util.lambda.Consumer<R> consumer, A... args) {
        return execute(function, type, consumer, args);
    }

    public <R> ScheduledFuture<?> execute(BackgroundOperation<R> operation, ExecutorType type,
                                          EventBus2.Consumer<R> consumer, Void... params) {
        return execute((Function<Void, R>) operation::execute, type, (pl.galnovex.common.util.lambda.Consumer<R>) consumer::consume, params);
    }

    // ---- cancelling

    public void cancelAll(Class<? extends AbstractNativeTask> taskClass) {
        executor().cancelTasksOfType(taskClass);
    }

    public void cancel(Class<? extends AbstractNativeTask> taskClass) {
        cancelAll(taskClass);
    }

    public void remove(Class<? extends AbstractNativeTask> taskClass) {
        cancelAll(taskClass);
    }

    /** Cancels the navigation (long-running) tasks. */
    public void cancelCurrent() {
        executor().cancelNavigationTasks();
    }

    /** Drops the map and GUI tasks still waiting. */
    public void clear() {
        executor().purgeQueues();
    }

    /** Drops the map frames still queued, so the next frame shows what the tasks posted so far did. */
    public void flush() {
        cancelAll(MapRenderTask.class);
    }

    // ---- tracking and the map

    public State getState() {
        return state;
    }

    /** A touch on the map stops tracking until it is turned on again. */
    public void startTouchMode() {
        executor().disableTrackingTemporarily();
    }

    public void stopTracking() {
        executor().cancelMapTrackingTasks();
    }

    public void enableTracking() {
        executor().restartMapTracking();
    }

    public void enableTrackingAndGps(boolean enableTracking, boolean transitionToNavigation) {
        if (enableTracking) {
            executor().startMapTracking(transitionToNavigation, false);
        }
    }

    public void refresh() {
        executor().refreshMap();
    }

    /** listener gets the map's rotation (degrees) each time the map reports it. */
    public static void onSpeedChange(pl.galnovex.common.util.lambda.Consumer<Float> listener) {
        MapContainer.getMapEvents().addListener(new NavigationCallback2() {
            @Override
            public void onReady(MapData mapData, RenderingListener renderingListener) {
            }

            @Override
            public void onProgress(float rotation) {
                listener.accept(rotation);
            }

            @Override
            public void onFailure(MapData mapData, RenderingListener renderingListener,
                                  pl.galnovex.common.jni.NavigationInfo info, pl.galnovex.common.jni.GpsState gpsState) {
            }

            @Override
            public void onPointChanged(pl.galnovex.common.jni.NavigationPoint point) {
            }

            @Override
            public void onInfoUpdated(pl.galnovex.common.jni.NavigationInfo info) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** Tasks are taken again after a shutdown refused them. */
    public void start() {
        executor().enableTaskAcceptance();
    }

    /**
     * A screen or task about to post tasks, with no listener (CommonDestDialog while it lives,
     * SegmentInfoTask at its start): the executors take tasks, as start().
     */
    public void register() {
        start();
    }

    /** Nothing to undo: the executors keep taking tasks for the map. */
    public void unregister() {
    }

    // ---- shutdown

    /** From now on, tasks that may be dropped while the map is not in front are refused. */
    public void onShutdownStarted() {
        executor().disableTaskAcceptance();
    }

    /** The engine is closed: no task still waiting may call it. */
    public void onNativeShutdownDone() {
        nativeShutdownDone = true;
        executor().purgeQueues();
    }

    public void onShutdownFinished() {
        executor().shutdownExecutors();
    }

    /** Waits for the executors to end and lets the next getInstance build new ones. */
    public void release() {
        executor().terminate();
        nativeShutdownDone = false;
    }

    // ---- run bookkeeping of AbstractNativeTask

    /** Taken by an exclusive task for its whole run; map and GUI tasks wait meanwhile. */
    public boolean acquireExclusive(boolean highPriority) {
        try {
            return exclusiveLock.writeLock().tryLock(
                    highPriority ? EXCLUSIVE_WAIT_HIGH_PRIORITY_SECONDS : EXCLUSIVE_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void releaseExclusive() {
        if (exclusiveLock.isWriteLockedByCurrentThread()) {
            exclusiveLock.writeLock().unlock();
        }
    }

    /**
     * A cancelled task does not run, nor any after the engine shut down. A map or GUI task waits
     * here for a running exclusive task; markFinished lets go of it.
     */
    public boolean tryAcquire(AbstractNativeTask task) {
        if (task.isMarkedAsCancelled() || nativeShutdownDone) {
            for (TaskListener listener : listeners) {
                listener.onCancel(task);
            }
            return false;
        }
        for (TaskListener listener : listeners) {
            listener.onSuccess(task);
        }
        if (!task.isExclusiveExecute()) {
            exclusiveLock.readLock().lock();
        }
        return true;
    }

    /**
     * listener hears of every task: onSuccess when it is taken to run (as a task's own listener
     * hears its start), onCancel when it is refused as cancelled.
     */
    public void register(TaskListener listener) {
        listeners.add(listener);
    }

    public void markStarted(ExecutorType type, long timeMillis) {
        synchronized (startTimes) {
            startTimes.put(type, timeMillis);
        }
    }

    public void markFinished(ExecutorType type) {
        synchronized (startTimes) {
            startTimes.remove(type);
        }
        if (type != ExecutorType.EXCLUSIVE) {
            exclusiveLock.readLock().unlock();
        }
    }

    public void markEvent(String name) {
        FirebaseCrashlytics.getInstance().log(name);
    }

    /** An exclusive task or a long-running task is under way. */
    public boolean isBusy() {
        synchronized (startTimes) {
            if (startTimes.containsKey(ExecutorType.EXCLUSIVE)) {
                return true;
            }
        }
        return exclusiveLock.isWriteLocked() || executor().hasActiveTask();
    }
}

/*
 * Runs a function through the EventBus2 singleton and delivers its result to a callback. Each run
 * method rejects null arguments, creates a fresh ObjectRef, wraps it with the function and
 * callback in a task object, and passes that task to execute. The task stores the function's
 * return value in the ref in runInNativeThread and reads it back in onEnd. The four static
 * Defaults variants fill in omitted arguments from a bitmask before delegating. Every task type
 * except ExecutorNativeTask sends a null result to recordNullResult instead of the callback; that
 * method logs it when a logger exists and records an exception with Crashlytics.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.util.task.NativeTaskNullResultException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

/**
 * @see #runWithExecutor
 */
public final class AsyncExecutor {

    /**
     * Every use checks this for null first, so logging is skipped while it holds null.
     */
    public static final Logger5 logger;
    /**
     * Shared instance that the task classes pass to reportNullResult.
     */
    public static final AsyncExecutor instance;

    static {
        AsyncExecutor executor = new AsyncExecutor();
        instance = executor;
        logger = null;
    }

    public static final Logger5 getLogger() {
        return logger;
    }
    /**
     * @param function method call to execute in executor thread
     * @param onEnd    callback after function is finished
     * @param executor defines what {@link EventBus2.ExecutorType} should be used (GUI, JNI...)
     * @param taskName name of task, for debugging purpose
     *
     * @see #runWithExecutorAndLog
     */
    public static void runWithExecutorDefaults(AsyncExecutor asyncExecutor, Function0 function, Function1 onEnd, EventBus2.ExecutorType executor, String taskName, int mask, Object marker) {
        // Bit 2 of mask marks onEnd as omitted and replaces it with a callback that ignores the
        // result. Mask 6 replaces both onEnd and executor, and mask 0 keeps the caller's values;
        // no other bit is read.
        if ((mask & 2) != 0) {
            onEnd = (it) -> AsyncExecutor.discardObject(it);
        }

        // Bit 4 marks executor as omitted, so GUI becomes the default.
        if ((mask & 4) != 0) {
            executor = EventBus2.ExecutorType.GUI;
        }

        asyncExecutor.runWithExecutor(function, onEnd, executor, taskName);
    }

    public final <T extends Object> void runWithExecutor(Function0<? extends T> function, Function1<? super T, Unit> onEnd, EventBus2.ExecutorType executor, String taskName) {
        // Null arguments fail here, before any task is built or queued.
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        // A new holder for each call keeps separate runs from sharing a result slot.
        ObjectRef result = new ObjectRef();
        // This task passes the result to onEnd even when it is null.
        AbstractNativeTask task = new ExecutorNativeTask(result, function, taskName, onEnd, executor);
        EventBus2.getInstance().execute(task);
    }

    /**
     * @param function method call to execute in executor thread
     * @param onEnd    callback after function is finished
     * @param executor defines what {@link EventBus2.ExecutorType} should be used (GUI, JNI...)
     * @param taskName name of task, for debugging purpose
     */
    public static void runWithExecutorAndLogDefaults(AsyncExecutor asyncExecutor, Function0 function, Function1 onEnd, EventBus2.ExecutorType executor, String taskName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onEnd = (it) -> AsyncExecutor.discardOutput(it);
        }

        if ((mask & 4) != 0) {
            executor = EventBus2.ExecutorType.GUI;
        }

        asyncExecutor.runWithExecutorAndLog(function, onEnd, executor, taskName);
    }

    public final <T extends Object> void runWithExecutorAndLog(Function0<? extends T> function, Function1<? super T, Unit> onEnd, EventBus2.ExecutorType executor, String taskName) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        ObjectRef result = new ObjectRef();
        // Unlike runWithExecutor, a null result goes to recordNullResult and onEnd is not called.
        AbstractNativeTask task = new ExecutorFallbackTask(result, function, taskName, onEnd, executor);
        EventBus2.getInstance().execute(task);
    }

    /**
     * Static entry point the tasks call, taking the executor explicitly.
     */
    public static final void reportNullResult(AsyncExecutor executor, String taskName, String executorType) {
        executor.recordNullResult(taskName, executorType);
    }

    /**
     * Records a null result from a native task to Crashlytics.
     */
    public final void recordNullResult(String taskName, String executorType) {
        // This is the name of the thread running onEnd, since the tasks call this method from
        // there.
        final String threadName = Thread.currentThread().getName();
        Intrinsics.checkNotNullExpressionValue(threadName, "getName(...)");
        // The exception is only recorded, never thrown, so the caller's onEnd finishes normally.
        final Throwable exception = new NativeTaskNullResultException(taskName, executorType, threadName, null, 8, null);

        Logger5 log;
        if ((log = logger) != null) {
            log.verbose("Native task returned null: %s on %s", taskName, executorType);
        }

        // Any Exception while getting the Crashlytics instance or recording is caught, and logged
        // when a logger exists, so a reporting failure does not escape into onEnd.
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(exception);
        } catch (Exception firebaseException) {
            if ((log = logger) != null) {
                log.wtf(firebaseException, "Failed to report to Firebase for task: %s", taskName);
            }
        }
    }

    /**
     * Only bit 2 is read here, because dirty tasks take no executor argument.
     */
    public static void runDirtyTaskDefaults(AsyncExecutor asyncExecutor, Function0 function, Function1 onEnd, String taskName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onEnd = (it) -> AsyncExecutor.discardValue(it);
        }

        asyncExecutor.runDirtyTask(function, onEnd, taskName);
    }

    public final <T extends Object> void runDirtyTask(Function0<? extends T> function, Function1<? super T, Unit> onEnd, String taskName) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        ObjectRef result = new ObjectRef();
        // DirtyTask tags its null reports with "DirtyTask".
        DirtyTask task = new DirtyTask(result, function, onEnd, taskName);
        EventBus2.getInstance().execute(task);
    }

    /**
     * @param function method call to execute in executor thread
     * @param onEnd    callback after function is finished
     * @param taskName name of task, for debugging purpose
     */
    public static void runForceRedrawDefaults(AsyncExecutor asyncExecutor, Function0 function, Function1 onEnd, String taskName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onEnd = (it) -> AsyncExecutor.discardAny(it);
        }

        asyncExecutor.runForceRedraw(function, onEnd, taskName);
    }

    public final <T extends Object> void runForceRedraw(Function0<? extends T> function, Function1<? super T, Unit> onEnd, String taskName) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        ObjectRef result = new ObjectRef();
        // ForceRedrawTask always applies the force-render strategy that invalidates the cache, and
        // it tags null reports with "DirtyForceRedraw".
        ForceRedrawTask task = new ForceRedrawTask(result, function, onEnd, taskName);
        EventBus2.getInstance().execute(task);
    }

    /**
     * Four identical no-op callbacks; each is the default onEnd of exactly one Defaults method.
     * They return Unit to match the Function1<? super T, Unit> type of onEnd.
     */
    public static final Unit discardAny(Object it) {
        return Unit.INSTANCE;
    }

    public static final Unit discardObject(Object it) {
        return Unit.INSTANCE;
    }

    public static final Unit discardOutput(Object it) {
        return Unit.INSTANCE;
    }

    public static final Unit discardValue(Object it) {
        return Unit.INSTANCE;
    }

}

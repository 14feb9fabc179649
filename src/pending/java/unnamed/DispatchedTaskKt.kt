/*
 * Delivers a DispatchedTask's stored outcome to its continuation, either by giving the task to its
 * dispatcher as a Runnable or by resuming it in place. dispatch takes the dispatcher path only
 * when the mode is not 4, the delegate is a DispatchedContinuation, and both modes agree on being
 * reusable. If that dispatcher needs no dispatch, the task runs on the thread-local unconfined
 * event loop. resumeDispatched turns the taken state into a Result, and on its direct branch it
 * installs and restores the coroutine's thread context around the resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Resumes [continuation] with the result held by [task]. When [useCancellable] is set, the wrapped
 * continuation is resumed directly inside its thread context.
 */
internal fun <T> resumeDispatched(task: DispatchedTask<T>, continuation: Continuation<T>, useCancellable: Boolean) {
    // The state is taken once, and that same value feeds both the exception check and the success
    // extraction.
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult(state))
    }
    if (useCancellable) {
        val dispatched = continuation as DispatchedContinuation<T>
        val inner = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context: CoroutineContext = inner.context
        val oldValue = updateThreadContext(context, countOrElement)
        // The undispatched completion is asked to track the old value only when a thread element
        // was actually installed.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            inner.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            // Restores the previous thread context when there is no undispatched completion, or
            // when its clearThreadContext returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}

@Suppress("NOTHING_TO_INLINE")
internal fun <T> dispatch(task: DispatchedTask<T>, mode: Int) {
    val delegate = task.delegate
    // Mode 4 always resumes in place. Modes 1 and 2 count as reusable, and a reusable mismatch
    // between the requested mode and the task's mode also forces the in-place path.
    val undispatched = mode == 4
    if (!undispatched && delegate is DispatchedContinuation<*> && (mode.isReusableMode) == (task.resumeMode.isReusableMode)) {
        // hand the task itself to the dispatcher as a Runnable
        val dispatcher = (delegate as DispatchedContinuation<T>).dispatcher
        val context = delegate.context
        if (dispatcher.safeIsDispatchNeeded(context)) {
            dispatcher.safeDispatch(context, task)
        } else {
            // No dispatch is needed, so the task runs on the current thread's unconfined loop
            // instead of being posted.
            runUnconfinedEventLoop(task)
        }
    } else {
        resumeDispatched(task, delegate, undispatched)
    }
}

@Suppress("NOTHING_TO_INLINE")
private val Int.isReusableMode: Boolean
    get() = this == 1 || this == 2

@Suppress("NOTHING_TO_INLINE")
private val Int.isAtomicMode: Boolean
    get() = this == 2

internal fun <T> runUnconfinedEventLoop(
    task: DispatchedTask<T>,
): Unit = ThreadLocalEventLoop.eventLoop
    .runUnconfinedEventLoop(task)

@Suppress("NOTHING_TO_INLINE")
private fun <T> EventLoop.runUnconfinedEventLoop(
    task: DispatchedTask<T>) {
    // When an unconfined loop is already running on this thread, the task is queued on that loop
    // instead of being resumed recursively.
    if (isUnconfinedLoopActive) {
        dispatchUnconfined(task)
    }
    else {
        // Marks the loop as in use, resumes the task, then drains queued unconfined events until
        // none remain; the use count is released in finally, even on failure.
        incrementUseCount(true)
        try {
            resumeDispatched(task, task.delegate, true)
            while (processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            // Failures are reported to the task itself.
            task.handleFatalException(e)
        } finally {
            decrementUseCount(true)
        }
    }
}

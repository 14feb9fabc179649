/*
 * Resumes coroutine continuations. For a DispatchedContinuation, resumeCancellableWith either
 * hands it to its dispatcher, or queues it on the thread's event loop when that loop reports
 * unconfined, or resumes it inline while holding the loop's use count and then drains queued
 * events. runUnconfinedEventLoop does the queue-or-run-inline part for a continuation that takes
 * Unit. isDispatchNeededSafe and dispatchSafely wrap dispatcher failures in DispatchException,
 * which rethrow passes on unchecked. The per-thread event loop from EventLoopHolder is the state
 * these methods share.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DispatchException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class DispatchedUtils {

    /**
     * A sentinel compared by identity, returned by getUNDEFINED.
     */
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");

    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    public static final boolean isDispatchNeededSafe(CoroutineDispatcher dispatcher, CoroutineContext context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable e) {
            // Any Throwable, errors included, is wrapped together with the dispatcher and context;
            // rethrow lets it escape without a throws clause.
            throw rethrow(new DispatchException(e, dispatcher, context));
        }
    }

    public static final Symbol getUNDEFINED() {
        return UNDEFINED;
    }

    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            // The converted state is stored for a later dispatched or queued run; the inline path
            // below passes the raw result instead.
            Object state = ResultUtils.asResult(result);
            if (isDispatchNeededSafe(dispatchedContinuation.dispatcher, dispatchedContinuation.getContext())) {
                dispatchedContinuation.result = state;
                // The result and resume mode 1 are set before the hand-off, because the
                // continuation reads both when it runs later.
                dispatchedContinuation.resumeMode = 1;
                dispatchSafely(dispatchedContinuation.dispatcher, dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.INSTANCE.getOrCreateEventLoop();
            // In this case the continuation is queued rather than run on the current stack, and it
            // runs when the loop drains.
            if (eventLoop.isUnconfined()) {
                dispatchedContinuation.result = state;
                dispatchedContinuation.resumeMode = 1;
                eventLoop.enqueue(dispatchedContinuation);
                return;
            }
            // The use count raised here is lowered on every exit: after normal completion, after
            // handleException returns, or just before rethrowing when handleException itself
            // throws.
            eventLoop.incrementUseCount(true);
            try {
                Job job = dispatchedContinuation.getContext().get(Job.Companion);
                // With no Job, or an active one, the continuation resumes normally. A cancelled
                // job instead resumes it with the job's cancellation exception as a failure
                // result.
                if (job == null || job.isActive()) {
                    Continuation cont = dispatchedContinuation.continuation;
                    Object countOrElement = dispatchedContinuation.countOrElement;
                    CoroutineContext contContext = cont.getContext();
                    // Thread context elements are installed for the resume. The finally block
                    // restores them when no coroutine was found or the found one reports
                    // isThreadLocalStale.
                    Object oldValue = ThreadContextKt.updateThreadContext(contContext, countOrElement);
                    DispatchedCoroutine coroutine = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? ContextUtils.findCallerFrameWriter(cont, contContext, oldValue) : null;
                    try {
                        dispatchedContinuation.continuation.resumeWith(result);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        if (coroutine == null || coroutine.isThreadLocalStale()) {
                            ThreadContextKt.restoreThreadContext(contContext, oldValue);
                        }
                    }
                } else {
                    CancellationException cancellation = job.getCancellationException();
                    dispatchedContinuation.resumeWithCancellation(state, cancellation);
                    Result5.Companion companion = Result5.companion;
                    dispatchedContinuation.resumeWith(Result5.constructor_impl(ResultKt.createFailure(cancellation)));
                }
                // Runs queued events, including continuations queued by nested resumes, until
                // processNextEvent returns false.
                while (eventLoop.processNextEvent()) {
                }
            } catch (Throwable e) {
                try {
                    dispatchedContinuation.handleException(e);
                } catch (Throwable e1) {
                    eventLoop.decrementUseCount(true);
                    throw e1;
                }
            }
            eventLoop.decrementUseCount(true);
        } else {
            // Any other continuation resumes directly on the calling thread with the raw result.
            continuation.resumeWith(result);
        }
    }

    public static final boolean runUnconfinedEventLoop(DispatchedContinuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        EventLoop eventLoop = EventLoopHolder.INSTANCE.getOrCreateEventLoop();
        // Returns false without running anything when the queue is empty. It returns true only
        // when the continuation was enqueued, and false after it ran inline and the loop drained.
        if (eventLoop.isQueueEmpty()) {
            return false;
        }
        if (eventLoop.isUnconfined()) {
            continuation.result = unit;
            continuation.resumeMode = 1;
            eventLoop.enqueue(continuation);
            return true;
        }
        eventLoop.incrementUseCount(true);
        try {
            continuation.run();
            while (eventLoop.processNextEvent()) {
            }
        } catch (Throwable e) {
            try {
                continuation.handleException(e);
            } catch (Throwable e1) {
                eventLoop.decrementUseCount(true);
                throw e1;
            }
        }
        eventLoop.decrementUseCount(true);
        return false;
    }

    public static final void dispatchSafely(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable e) {
            throw rethrow(new DispatchException(e, dispatcher, context));
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) even though it never
        // returns.
        throw (T) thrown;
    }
}

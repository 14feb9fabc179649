/*
 * Runs a suspending block at once in the calling thread, with a continuation that it completes
 * itself rather than scheduling the block. startUndispatchedOrReturn and startUndispatchedOrThrow
 * both delegate to undispatchedOrReturnImpl and differ only in its flag. That method invokes the
 * block, feeds the outcome into the continuation, and then returns the value, returns the
 * suspended marker, or throws. startCoroutineUndispatched runs the block under the completion's
 * thread context and resumes the completion with the value or failure. handleDispatchException and
 * shouldRethrow serve the exception paths.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedCoroutines {
    public static final <T, R> Object startUndispatchedOrReturn(CancellableContinuation<? super T> $this$startUndispatchedOrReturn, R receiver, Callback<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        return undispatchedOrReturnImpl($this$startUndispatchedOrReturn, false, receiver, block);
    }

    public static final <T, R> Object undispatchedOrReturnImpl(CancellableContinuation<? super T> $this$undispatchedOrReturnImpl, boolean handleDispatchException, R receiver, Callback<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                // Never runs; lets the checked DispatchException be caught below.
                if (false) {
                    throw (DispatchException) null;
                }
                // SuspendLambda blocks are called as a two-argument function of receiver and
                // continuation; other blocks go through invokeBlock.
                if (block instanceof SuspendLambda) {
                    result = ((Callback) TypeIntrinsicsKt.asFunction(block, 2)).invoke(receiver, $this$undispatchedOrReturnImpl);
                } else {
                    result = CoroutineInvoker.invokeBlock(block, receiver, $this$undispatchedOrReturnImpl);
                }
            } catch (DispatchException dispatchException) {
                // handleDispatchException always throws, so the next line is never reached; it
                // only ends the branch.
                handleDispatchException($this$undispatchedOrReturnImpl, dispatchException);
                throw new KotlinNothingValueException();
            } catch (Throwable exception) {
                // Any other throwable is wrapped rather than thrown, so it goes to the
                // continuation like a normal outcome.
                result = new CompletionWrapper(exception, false, 2, null);
            }
            // The block suspended, so the continuation will be resumed later and the caller just
            // gets the marker.
            if (result == CoroutineSuspended.getCoroutineSuspended()) {
                return CoroutineSuspended.getCoroutineSuspended();
            }
            Object state = $this$undispatchedOrReturnImpl.continuation(result);
            // This token means completion cannot finish yet, so the caller is told the coroutine
            // is suspended.
            if (state == ResultUnwrapper.RESUME_TOKEN) {
                return CoroutineSuspended.getCoroutineSuspended();
            }
            $this$undispatchedOrReturnImpl.onCancellation();
            if (state instanceof CompletionWrapper) {
                // With the flag true, any exception state is thrown. With it false, a
                // TimeoutCancellationException raised by this same continuation is not thrown;
                // instead the block's own outcome is thrown or returned.
                if (handleDispatchException || shouldRethrow($this$undispatchedOrReturnImpl, ((CompletionWrapper) state).exception)) {
                    throw ((CompletionWrapper) state).exception;
                }
                if (result instanceof CompletionWrapper) {
                    throw ((CompletionWrapper) result).exception;
                }
                return result;
            }
            return ResultUnwrapper.unwrap(state);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resumes the continuation with the underlying cause and then throws that cause, so the
     * continuation and the caller both see it; it never returns normally.
     */
    public static final Void handleDispatchException(CancellableContinuation<?> cancellableContinuation, DispatchException exception) throws Throwable {
        cancellableContinuation.resumeWithException(new CompletionWrapper(exception.getCause(), false, 2, null));
        throw exception.getCause();
    }

    public static final boolean shouldRethrow(CancellableContinuation<?> cancellableContinuation, Throwable exception) {
        // Reference comparison, so only a timeout raised for this very continuation is held back.
        if ((exception instanceof TimeoutCancellationException) && ((TimeoutCancellationException) exception).coroutine == cancellableContinuation) {
            return false;
        }
        return true;
    }

    public static final <T, R> Object startUndispatchedOrThrow(CancellableContinuation<? super T> $this$startUndispatchedOrThrow, R receiver, Callback<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        return undispatchedOrReturnImpl($this$startUndispatchedOrThrow, true, receiver, block);
    }

    public static final <R, T> void startCoroutineUndispatched(Callback<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineUndispatched, R receiver, Continuation<? super T> completion) {
        Continuation intercepted = ContinuationKt.requireCompletion(completion);
        Object result;
        try {
            CoroutineContext context = intercepted.getContext();
            // The finally block restores the previous context even when the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                ContinuationKt.requireFrame(intercepted);
                result = $this$startCoroutineUndispatched instanceof SuspendLambda ? ((Callback) TypeIntrinsicsKt.asFunction($this$startCoroutineUndispatched, 2)).invoke(receiver, intercepted) : CoroutineInvoker.invokeBlock($this$startCoroutineUndispatched, receiver, intercepted);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            // A DispatchException is unwrapped to its cause, and the failure goes to the
            // completion instead of the caller.
            Throwable exception = e instanceof DispatchException ? ((DispatchException) e).getCause() : e;
            Result5.Companion companion = Result5.companion;
            intercepted.resumeWith(Result5.box(ResultKt.createFailure(exception)));
            return;
        }
        // If the block suspended, nothing happens now and the block resumes the completion later.
        // Otherwise, for example when the block returns 42, the completion receives 42 at once in
        // this thread.
        if (result != CoroutineSuspended.getCoroutineSuspended()) {
            intercepted.resumeWith(Result5.box(result));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

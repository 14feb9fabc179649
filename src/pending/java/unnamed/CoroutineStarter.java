/*
 * Starts coroutines by intercepting the first continuation and resuming it with Unit through the
 * cancellable dispatch path. startCoroutine takes a continuation that is already built.
 * startCoroutineWithReceiver first creates one from a suspend block and its receiver. If either
 * start throws, resumeWithException unwraps a DispatchException to its cause, delivers that cause
 * to the completion continuation as a failed Result, and then rethrows it unchecked.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;
import kotlin.Unit;

public final class CoroutineStarter {

    public static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        Throwable cause = exception;
        Result.Companion companion;
        Object failure;
        if (exception instanceof DispatchException) {
            // Unwrapping means that both the completion and the caller see the underlying error,
            // not the dispatch wrapper around it.
            cause = ((DispatchException) exception).getCause();
        }
        companion = Result.Companion;
        failure = ResultKt.createFailure(cause);
        continuation.resumeWith(Result.constructorImpl(failure));
        // After the completion has been notified, the cause still propagates to the caller.
        // sneakyThrow never returns; its RuntimeException return type only allows the call to be
        // written as a throw statement.
        throw sneakyThrow(cause);
    }

    public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<?> completion) {
        Result.Companion companion;
        Continuation intercepted;
        Object boxed;
        try {
            intercepted = CoroutineIntrinsics.intercepted(continuation);
            companion = Result.Companion;
            boxed = Unit.INSTANCE;
            DispatchedUtils.resumeCancellableWith(intercepted, Result.constructorImpl(boxed));
        } catch (Throwable t) {
            CoroutineStarter.resumeWithException(completion, t);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
        Result.Companion companion;
        Continuation intercepted;
        Object boxed;
        try {
            intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion));
            companion = Result.Companion;
            boxed = Unit.INSTANCE;
            DispatchedUtils.resumeCancellableWith(intercepted, Result.constructorImpl(boxed));
        } catch (Throwable t) {
            CoroutineStarter.resumeWithException(completion, t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

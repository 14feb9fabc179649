/*
 * Suspends a coroutine until a ListenableFuture finishes, and ties coroutine cancellation to
 * stopping the worker. Helper methods unwrap execution failures and wait on a future without being
 * cut short by interrupts. await returns at once for a finished future. Otherwise it registers a
 * listener on the future and a cancellation handler on a cancellable continuation, then returns
 * either the value or the suspension marker.
 */
package unnamed;

import androidx.work.impl.WorkerStoppedException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WorkerWrapperKt {
    public static final String TAG = Logging.tagWithPrefix("WorkerWrapper");
    public static final <T> Object await(ListenableFuture<T> listenableFuture, final androidx.work.ListenableWorker worker, Continuation<? super T> continuation) {
        try {
            // Fast path: a finished future is read without suspending, and a failure is unwrapped
            // and rethrown as its original cause, checked or not.
            if (listenableFuture.isDone()) {
                return getUninterruptibly(listenableFuture);
            }
        } catch (ExecutionException e) {
            throw sneakyThrow(getCause(e));
        }
        // Wraps the intercepted caller continuation in a cancellable one, made cancellable before
        // any listener or handler is attached.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(ContinuationUtil.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        final ListenableFuture listenableFuture2 = listenableFuture;
        // DirectExecutor runs the listener on whichever thread completes the future, with no
        // handoff to another thread.
        listenableFuture.addListener(new FutureListener(listenableFuture2, cancellableContinuationImpl), DirectExecutor.INSTANCE);
        final class StopCancelHandler extends FunctionBase implements Transformer4
        {
            public StopCancelHandler() {
                super(1);
            }

            /**
             * When the cancellation cause is a WorkerStoppedException, the worker is first told
             * the stop reason. The future is then cancelled in every case, with false so a running
             * task is not interrupted.
             */
            public final void handleStop(Throwable t) {
                if (t instanceof WorkerStoppedException) {
                    worker.stop(((WorkerStoppedException) t).getReason());
                }
                listenableFuture.cancel(false);
            }

            @Override
            public Object invoke(Object p1) {
                handleStop((Throwable) p1);
                return Unit.INSTANCE;
            }
        }
        cancellableContinuationImpl.invokeOnCancellation(new StopCancelHandler());
        // This is either the value, if the continuation has already been resumed, or the
        // suspension marker. verifyFrame runs only in the suspended case.
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSuspended.getCoroutineSuspended()) {
            ContinuationKt.verifyFrame(continuation);
        }
        return result;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final Throwable getCause(ExecutionException ExecutionException) {
        Throwable cause = ExecutionException.getCause();
        // A null cause fails this check with an exception instead of being returned.
        Intrinsics.checkNotNull(cause);
        return cause;
    }

    public static final Throwable unwrapCause(ExecutionException e) {
        return getCause(e);
    }

    public static final Object getUninterruptiblyRaw(Future future) throws ExecutionException {
        return getUninterruptibly(future);
    }

    // Waits for the result, retrying on interruption and restoring the interrupt flag afterwards.
    public static final <V> V getUninterruptibly(Future<V> future) throws ExecutionException
    {
        boolean interrupted = false;
        try
        {
            while (true)
            {
                try
                {
                    // The finally block restores the interrupt flag both on return and on an
                    // ExecutionException, so the caller still sees that an interrupt arrived.
                    return future.get();
                }
                catch (InterruptedException e)
                {
                    interrupted = true;
                }
            }
        }
        finally
        {
            if (interrupted)
            {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so a checked throwable leaves without being
        // declared. Callers write throw sneakyThrow(...) only so the compiler sees that path end.
        throw (T) thrown;
    }
}

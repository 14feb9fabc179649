/*
 * Bridges a Guava ListenableFuture into a suspending continuation. A finished future is read at
 * once; otherwise a cancellable awaiter wraps the intercepted continuation, a listener resumes it
 * when the future completes, and cancelling the waiter cancels the future. The returned Object is
 * either the value or the coroutine-suspended marker.
 */
package unnamed;

import kotlin.Unit;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import kotlin.jvm.internal.Intrinsics;

public final class FutureAwaiter {
   public static final <T> Object awaitFuture(ListenableFuture<T> future, Continuation<? super T> completion) {
      try {
         if (future.isDone()) {
            // Fast path: no awaiter or listener is created when the future has already finished.
            return FutureUtils.getUninterruptibly(future);
         }
      } catch (ExecutionException e) {
         // The underlying cause is rethrown unchecked instead of the ExecutionException wrapper.
         throw sneakyThrow(unwrapExecutionCause(e));
      }

      CancellableAwait awaiter = new CancellableAwait<>(ContinuationIntercepts.intercept(completion), 1);
      awaiter.initCancellation();
      // DirectExecutor runs the listener on whichever thread completes the future.
      future.addListener(new FutureContinuation<>(future, awaiter), DirectExecutor.INSTANCE);

      // Cancels the future once the waiting side is cancelled.
      final class CancelHandler extends LambdaBase implements Transformer4 {
         public CancelHandler() {
            super(1);
         }

         public final void onCancel(Throwable cause) {
            // false asks the future not to interrupt a running task.
            future.cancel(false);
         }

         @Override
         public Object invoke(Object o) {
            onCancel((Throwable) o);
            return Unit.INSTANCE;
         }
      }
      awaiter.invokeOnCancellation(new CancelHandler());
      Object result = awaiter.getResult();
      // Suspended marker means the continuation will be resumed later by the listener.
      if (result == CoroutineSuspended.getCoroutineSuspended()) {
         ContinuationKt.verifyFrame(completion);
      }

      return result;
   }

   public static final Throwable unwrapExecutionCause(ExecutionException exception) {
      Throwable cause = exception.getCause();
      // Throws if the ExecutionException carries no cause.
      Intrinsics.checkNotNull(cause);
      return cause;
   }

   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      // The cast is unchecked, so any Throwable escapes without being declared; the
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (E) thrown;
   }
}

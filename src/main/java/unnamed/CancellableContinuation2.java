/*
 * Extends Continuation with resume, cancellation and completion operations that a coroutine caller
 * can drive. It also has a static helper that fills in a default cancellation cause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public interface CancellableContinuation2<T> extends Continuation<T> {

   /**
    * Bit 0 of element means cause was left out, so null is passed instead. A non-null obj marks a
    * super call with defaults, which is rejected.
    */
   static boolean cancelWithDefaults(CancellableContinuation2 continuation, Throwable cause, int element, Object obj) {
      if (obj != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
      }
      return continuation.cancel((element & 1) != 0 ? null : cause);
   }

   void invokeOnCancellation(Transformer4<? super Throwable, Unit> handler);

   boolean isCompleted();

   <R extends T> Object tryResume(R value, Object idempotent, TriFunction<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation);

   void completeResume(Object token);

   Object tryResumeWithException(Throwable exception);

   void resume(CoroutineDispatcher dispatcher, T value);

   boolean cancel(Throwable cause);

   <R extends T> void invokeOnCompletion(R value, TriFunction<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation);

   /**
    * Forwards to the interface's static helper, so Java callers get the same default handling.
    */
   public static final class DefaultImpls {
      public static boolean cancelDefault(CancellableContinuation2 continuation, Throwable cause, int element, Object obj) {
         return CancellableContinuation2.cancelWithDefaults(continuation, cause, element, obj);
      }
   }
}

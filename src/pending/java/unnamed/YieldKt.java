/*
 * Implements a yield that gives up the thread when the continuation's dispatcher allows it, and
 * otherwise returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class YieldKt {
   public static final Object yieldValue(Continuation<? super Unit> continuation) {
      CoroutineContext context = continuation.getContext();
      JobFacade.release(context);
      // Only an intercepted DispatchedContinuation can be re-dispatched; any other continuation
      // completes immediately with Unit.
      Continuation intercepted = CoroutineIntrinsics.intercepted(continuation);
      Object result;
      if(intercepted instanceof DispatchedContinuation) {
         DispatchedContinuation cont = (DispatchedContinuation)intercepted;
         // When dispatch is needed, the continuation is queued on its dispatcher and the caller
         // suspends.
         if(DispatchedUtils.isDispatchNeededSafe(cont.dispatcher, context)) {
            cont.dispatchYield(context, Unit.INSTANCE);
            result = CoroutineSuspended.getCoroutineSuspended();
         } else {
            // Otherwise the added YieldContext reports whether the dispatcher was unconfined. If
            // it was, the unconfined event loop decides, suspending when it returns true; for any
            // other dispatcher the caller suspends unconditionally.
            YieldContext resumed = new YieldContext();
            cont.dispatchYield(context.plus(resumed), Unit.INSTANCE);
            if(resumed.dispatcherWasUnconfined) {
               if(DispatchedUtils.runUnconfinedEventLoop(cont)) {
                  result = CoroutineSuspended.getCoroutineSuspended();
               } else {
                  result = Unit.INSTANCE;
               }
            } else {
               result = CoroutineSuspended.getCoroutineSuspended();
            }
         }
      } else {
         result = Unit.INSTANCE;
      }

      // Only the suspend marker triggers verifyFrame, before that marker is returned.
      if(result == CoroutineSuspended.getCoroutineSuspended()) {
         ContinuationKt.verifyFrame(continuation);
      }

      if(result == CoroutineSuspended.getCoroutineSuspended()) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}

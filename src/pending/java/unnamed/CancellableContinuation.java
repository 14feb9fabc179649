/*
 * Coroutine base that completes into a wrapped continuation. It exposes that continuation as its
 * caller frame for stack walking and resumes it either directly or through its interceptor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class CancellableContinuation<T> extends DeferredCoroutineBase<T> implements StackFrameSource {
   public final Continuation<T> continuation;

   public CancellableContinuation(CoroutineContext parentContext, Continuation<? super T> delegate) {
      super(parentContext, true, true);
      this.continuation = (Continuation<T>)delegate;
   }

   /**
    * Empty hook that subclasses may override.
    */
   public void onCancellation() {
   }

   @Override
   public final boolean isScoped() {
      return true;
   }

   @Override
   public final StackFrameSource getCallerFrame() {
      Object current = this.continuation;
      StackFrameSource callerFrame;
      if (current instanceof StackFrameSource) {
         callerFrame = (StackFrameSource)current;
      } else {
         callerFrame = null;
      }

      return callerFrame;
   }

   @Override
   public void resumeInterceptedDelegate(Object state) {
      // Resumes through the intercepted continuation, so the result is dispatched by its
      // interceptor instead of running inline on the current thread.
      DispatchedUtils.resumeCancellableWith(IntrinsicsUtils.intercepted(this.continuation), ResultUtils.wrapResult(state, this.continuation));
   }

   @Override
   public void resumeDelegate(Object state) {
      Continuation<T> delegate = this.continuation;
      // Resumes on the current thread without interception.
      delegate.resumeWith(ResultUtils.wrapResult(state, delegate));
   }
}

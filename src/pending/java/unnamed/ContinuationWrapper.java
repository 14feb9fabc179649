/*
 * Wraps a continuation with a different coroutine context: getContext reports the stored context,
 * while resumeWith forwards results unchanged to the delegate.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper<T> implements Continuation<T>, StackFrameSource {
   public final Continuation<T> delegate;
   public final CoroutineContext context;

   public ContinuationWrapper(Continuation<? super T> delegate, CoroutineContext context) {
      this.delegate = (Continuation<T>)delegate;
      this.context = context;
   }

   @Override
   public StackFrameSource getCallerFrame() {
      // Exposes the delegate as the caller frame when it is a StackFrameSource, and returns null
      // otherwise.
      Object current = this.delegate;
      StackFrameSource callerFrame;
      if (current instanceof StackFrameSource) {
         callerFrame = (StackFrameSource)current;
      } else {
         callerFrame = null;
      }

      return callerFrame;
   }

   @Override
   public CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }
}

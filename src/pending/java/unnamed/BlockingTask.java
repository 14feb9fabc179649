/*
 * Coroutine that the calling thread waits on by parking until it completes. awaitResult marks the
 * optional event loop as in use, parks repeatedly until completion, and releases the loop
 * afterward even on failure. onComplete wakes the parked thread when completion happens on another
 * thread. The final state is unwrapped, and a CompletionWrapper makes its exception be thrown
 * instead of the value being returned.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class BlockingTask<T> extends DeferredCoroutineBase<T> {
   public final Thread thread;
   public final EventLoop timeout;

   public BlockingTask(CoroutineContext context, Thread thread, EventLoop timeout) {
      super(context, true, true);
      this.thread = thread;
      this.timeout = timeout;
   }

   @Override
   public boolean isBlocking() {
      return true;
   }

   @Override
   public void onComplete(Object state) {
      // Completion on the waiting thread itself needs no unpark, because that thread is running
      // rather than parked.
      if (!Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
         Thread blockedThread = this.thread;
         NullSource.getNone();
         LockSupport.unpark(blockedThread);
      }
   }

   public final T awaitResult() {
      try {
         NullSource.getNone();
         CompletionWrapper wrapper;
         try {
            EventLoop eventLoop = this.timeout;
            wrapper = null;
            if (eventLoop != null) {
               // This use count is balanced by the decrement in the finally block, so it is
               // released even when waiting ends with an exception.
               EventLoop.incrementUseCount$default(eventLoop, false, 1, null);
            }
            try {
               // Park until completed, running pending event loop work between parks.
               while (true) {
                  EventLoop loop = this.timeout;
                  // Without an event loop the park has no deadline and ends only through unpark
                  // from onComplete; with one, the wait is bounded by the loop's next event time.
                  long parkNanos = loop != null ? loop.getNextEventTime() : Long.MAX_VALUE;
                  if (this.isCompleted()) {
                     break;
                  }
                  NullSource.getNone();
                  LockSupport.parkNanos(this, parkNanos);
                  if (Thread.interrupted()) {
                     // An interrupt is turned into exceptional completion; Thread.interrupted also
                     // clears the flag, so a later pass can find the task completed and leave the
                     // loop.
                     this.completeExceptionally(new InterruptedException());
                  }
               }
            } finally {
               EventLoop loop = this.timeout;
               if (loop != null) {
                  EventLoop.decrementUseCount$default(loop, false, 1, null);
               }
            }
         } finally {
            NullSource.getNone();
         }
         Object state = ResultUnwrapper.unwrap(this.getState$kotlinx_coroutines_core());
         if (state instanceof CompletionWrapper) {
            wrapper = (CompletionWrapper) state;
         }
         if (wrapper != null) {
            throw wrapper.exception;
         }
         return (T) state;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}

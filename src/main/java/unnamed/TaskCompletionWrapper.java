/*
 * Delivers a task's completion to a listener on a given executor unless cancel has run first.
 * onComplete hands the task to the executor, and the run checks the listener under the lock, so a
 * cancel that takes the lock first stops delivery. The listener is called while the lock is still
 * held.
 */
package unnamed;

import java.util.concurrent.Executor;

public class TaskCompletionWrapper<TResult> implements CancellableTask<TResult> {
   public Executor executor;
   public OnCompleteListener<TResult> listener;
   public final Object lock;

   public TaskCompletionWrapper(Executor executor, OnCompleteListener<TResult> listener) {
      super();
      this.lock = new Object();
      this.listener = listener;
      this.executor = executor;
   }

   @Override
   public void cancel() {
      Object lock = this.lock;
      synchronized(lock) {
         this.listener = null;
      }
   }

   @Override
   public final void onComplete(final ProductTask<TResult> task) {
      this.executor.execute((Runnable)(new Runnable() {
         @Override
         public void run() {
            synchronized(TaskCompletionWrapper.this.lock) {
               OnCompleteListener<TResult> listener = TaskCompletionWrapper.this.listener;
               if(listener != null) {
                  listener.onComplete(task);
               }
            }
         }
      }));
   }
}

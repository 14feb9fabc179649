/*
 * Forwards a task's failure to an ErrorListener on the given executor, unless the task was
 * canceled or this listener was canceled first. cancel and the dispatched runnable share lock, so
 * once cancel returns, a pending callback finds listener null and does nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public class TaskFailureListener<TResult> implements CancellableTask<TResult> {
   public final Object lock = new Object();
   public ErrorListener listener;
   public Executor executor;

   public TaskFailureListener(Executor executor, ErrorListener listener) {
      this.listener = listener;
      this.executor = executor;
   }

   @Override
   public void cancel() {
      synchronized(this.lock) {
         this.listener = null;
      }
   }

   @Override
   public final void onComplete(ProductTask<TResult> task) {
      // The cast requires every task passed in to be a CompletableTask.
      if (!task.isSuccessful() && !((CompletableTask)task).canceled) {
         this.executor.execute(new Runnable() {
            @Override
            public void run() {
               synchronized(TaskFailureListener.this.lock) {
                  if (TaskFailureListener.this.listener != null) {
                     TaskFailureListener.this.listener.onFailure(task.getException());
                  }

               }
            }
         });
      }

   }
}

/*
 * Completion listener that applies a task-returning continuation to the finished task and makes
 * target mirror the returned task: an exception from the continuation or a null return fails
 * target at once, otherwise target takes the inner task's result, cancellation or exception.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ContinueWithTaskListener implements OnCompleteListener {

  public final CompletableTask target;
  public final TaskContinuation continuation;

  public ContinueWithTaskListener(CompletableTask source, TaskContinuation continuation, CompletableTask target) {
    this.continuation = continuation;
    this.target = target;
  }

  @Override
  public void onComplete(ProductTask task) {
    ProductTask task2;
    try {
      task2 = (ProductTask)this.continuation.apply(task);
    } catch (Exception e) {
      this.target.trySetException(e);
      return;
    }

    if (task2 == null) {
      this.target.trySetException(new NullPointerException("Continuation returned null"));
    } else {
      OnCompleteListener innerListener = new OnCompleteListener() {
        @Override
        public void onComplete(ProductTask completedTask) {
          // Success is tested before cancellation, and whatever is neither successful nor canceled
          // is passed on as failure with its exception.
          if (completedTask.isSuccessful()) {
            ContinueWithTaskListener.this.target.trySetResult(completedTask.getResult());
          } else if (((CompletableTask)completedTask).canceled) {
            ContinueWithTaskListener.this.target.trySetCanceled();
          } else {
            ContinueWithTaskListener.this.target.trySetException(completedTask.getException());
          }

        }
      };
      // Unlike OnSuccessContinuationListener, the inner task's outcome is forwarded on the
      // background executor.
      Executor executor = ExecutorHolder.getBackgroundExecutor();
      ((CompletableTask)task2).addOnCompleteListener(executor, innerListener);
    }
  }
}

/*
 * Wraps a CompletableTask so that callers can finish it with a result or an exception and hand out
 * its read-only ProductTask view. The constructor that takes a token also cancels the task when
 * the token fires.
 */
package unnamed;

public class TaskCompletionHelper<TResult> {
   public final CompletableTask<TResult> completionSource = new CompletableTask<>();

   public TaskCompletionHelper() {
   }

   public TaskCompletionHelper(CancellableTask3 cancellationToken) {
      // The Runnable reaches the task through the static accessor below and tries to mark it
      // canceled.
      cancellationToken.register(new Runnable() {
         @Override
         public void run() {
            TaskCompletionHelper.getCompletionSource(TaskCompletionHelper.this).trySetCanceled();
         }
      });
   }

   public void setResult(TResult result) {
      // Uses the try variant, as the exception and cancellation paths do.
      this.completionSource.trySetResult(result);
   }

   public ProductTask<TResult> getTask() {
      return this.completionSource;
   }

   public static CompletableTask getCompletionSource(TaskCompletionHelper helper) {
      return helper.completionSource;
   }

   public void setException(Exception exception) {
      this.completionSource.trySetException(exception);
   }
}

/*
 * Success callback that runs a SuccessContinuation on the result and completes target from the
 * task it returns; any exception, including the NullPointerException thrown for a null return,
 * fails target instead.
 */
package unnamed;

public class OnSuccessContinuationListener implements ResultCallback4 {

  public final CompletableTask target;
  public final SuccessContinuation continuation;

  public OnSuccessContinuationListener(CompletableTask source, SuccessContinuation continuation, CompletableTask target) {
    this.target = target;
    this.continuation = continuation;
  }

  // target completes as the task that the continuation returns does.
  @Override
  public void onSuccess(Object resultObj) {
    try {
      ProductTask next = this.continuation.apply(resultObj);
      if (next == null) {
        throw new NullPointerException("SuccessContinuation returned null");
      }
      // The inner outcome is forwarded on the direct executor; success is checked before
      // cancellation, and any other outcome is passed on as the inner task's exception.
      next.addOnCompleteListener(ExecutorHolder.getDirectExecutor(), new OnCompleteListener() {
        @Override
        public void onComplete(ProductTask task) {
          if (task.isSuccessful()) {
            target.trySetResult(task.getResult());
          } else if (task.isCanceled()) {
            target.trySetCanceled();
          } else {
            target.trySetException(task.getException());
          }
        }
      });
    } catch (Exception e) {
      this.target.trySetException(e);
    }
  }
}

/*
 * Completion listener that cancels target when the source task was canceled; otherwise it applies
 * the continuation to the finished task, even a failed one, and completes target with the return
 * value or the thrown exception.
 */
package unnamed;

public class ContinueWithListener implements OnCompleteListener {

  public final TaskContinuation continuation;
  public final CompletableTask target;

  public ContinueWithListener(CompletableTask source, CompletableTask target, TaskContinuation continuation) {
    this.target = target;
    this.continuation = continuation;
  }

  @Override
  public void onComplete(ProductTask task) {
    if (((CompletableTask)task).canceled) {
      target.trySetCanceled();
    } else {
      try {
        Object value = this.continuation.apply(task);
        target.trySetResult(value);
      } catch (Exception e) {
        target.trySetException(e);
      }
    }
  }
}

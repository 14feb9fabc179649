/*
 * Cancellation listener that cancels target, so a chained task ends canceled when its source does.
 */
package unnamed;

public class OnCanceledForwarder implements CancellationListener {

  public final CompletableTask target;

  public OnCanceledForwarder(CompletableTask source, CompletableTask target) {
    this.target = target;
  }

  @Override
  public void onCanceled() {
    target.trySetCanceled();
  }
}

package unnamed;

public class OnSuccessContinuationListener implements ResultCallback4 {

  public final CompletableTask target;

  /**
   * Only target is kept; source and continuation are dropped here.
   */
  public OnSuccessContinuationListener(CompletableTask source, SuccessContinuation continuation, CompletableTask target) {
    this.target = target;
  }

  // The continuation is not applied here; the target always fails with a NullPointerException.
  @Override
  public void onSuccess(Object resultObj) {
    try {
      throw new NullPointerException();
    } catch (Exception e) {
      this.target.trySetException(e);
    }
  }
}

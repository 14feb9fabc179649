package unnamed;

public final class DisposeOnCancelHandler extends JobAwareTask {
  public final Releasable3 disposable;

  public DisposeOnCancelHandler(Releasable3 disposable) {
    this.disposable = disposable;
  }

  /**
   * Any error disposes the held resource, and a retry is never requested.
   */
  @Override
  public void onError(Throwable throwable) {
    disposable.dispose();
  }

  @Override
  public boolean shouldRetry() {
    return false;
  }
}

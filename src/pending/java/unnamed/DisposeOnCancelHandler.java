/*
 * Job task that disposes its DisposableHandle when onError runs, and whose shouldRetry reports
 * that it is never retried.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeOnCancelHandler extends JobAwareTask {
  public final DisposableHandle disposable;

  public DisposeOnCancelHandler(DisposableHandle disposable) {
    this.disposable = disposable;
  }

  @Override
  public void onError(Throwable throwable) {
    disposable.dispose();
  }

  @Override
  public boolean shouldRetry() {
    return false;
  }
}

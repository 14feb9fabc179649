/*
 * Adapts a Future to the coroutines DisposableHandle interface, so disposing the handle cancels
 * the future.
 */
package unnamed;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

public final class DisposableFutureHandle implements DisposableHandle {
  public final Future<?> future;

  public DisposableFutureHandle(Future<?> future) {
    this.future = future;
  }

  @Override
  public void dispose() {
    // With false, a task that is already running is not interrupted; one that has not started will
    // not run.
    this.future.cancel(false);
  }

  @Override
  public String toString() {
    return "DisposableFutureHandle[" + future + "]";
  }
}

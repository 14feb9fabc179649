package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A component that can be released.
 */
public interface AsyncReleasable extends ProcessingCallback {

  /**
   * By default it completes immediately and ignores width and height.
   */
  default ListenableFuture<Void> prepareAsync(int width, int height) {
    return FutureUtils.immediateFuture(null);
  }

  /**
   * Releases this component.
   */
  void release();
}

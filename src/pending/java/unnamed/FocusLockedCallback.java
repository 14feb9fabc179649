/*
 * Pool of camera image proxies that keeps a frame only when its metadata shows converged focus,
 * and hands every other frame to the recycler.
 */
package unnamed;

public final class FocusLockedCallback extends ObjectPool2<androidx.camera.core.ImageProxy> {

  public FocusLockedCallback(int capacity,
      ValueConsumer<androidx.camera.core.ImageProxy> recycler) {
    super(capacity, recycler);
  }

  public void onCaptureCompleted(androidx.camera.core.ImageProxy result) {
    if (isFocusConverged(result.getImageInfo())) {
      super.push(result);
    } else {
      recycler.accept(result);
    }
  }

  public final boolean isFocusConverged(ValueSource2 captureResult) {
    CaptureMetadata target = RouteUtils.extractTarget(captureResult);
    // A frame whose metadata cannot be extracted counts as not converged and is recycled.
    if (target == null) {
      return false;
    }
    // All three states must match: ae state locked or passive focused, af state converged, and
    // torch state converged.
    return ((target.getAeState() == AutoFocusState2.LOCKED_FOCUSED
        || target.getAeState() == AutoFocusState2.PASSIVE_FOCUSED)
        && target.getAfState() == AutoFocusState.CONVERGED
        && target.getTorchState() == AutoFocusState3.CONVERGED);
  }
}

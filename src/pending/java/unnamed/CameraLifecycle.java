/*
 * Acquires the next image from a reader, and on release closes it through closeCamera, closing the
 * image directly if that future fails.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

public final class CameraLifecycle extends CameraBase {
  public CameraLifecycle() {
  }

  @Override
  public ImageProxy getCamera(ImageReaderProxy imageReaderProxy) {
    return imageReaderProxy.acquireNextImage();
  }

  @Override
  public void onReset() {
  }

  @Override
  public void releaseCamera(
      final ImageProxy imageProxy) {
    Futures.addCallback(closeCamera(imageProxy), new FutureCallback<Void>() {
      @Override
      public void onSuccess(Void result) {
      }

      @Override
      public void onFailure(Throwable t) {
        imageProxy.close();
      }
    }, DirectExecutors.directExecutor());
  }
}

/*
 * Presents a camera handle that forwards use-case notifications to a listener and wraps the
 * underlying camera's control and characteristics. Control goes through a CameraControlWrapper
 * tied to the given callback. Characteristics come from a SessionNetwork that also receives zoom
 * ratios. Release and adding or removing use cases throw UnsupportedOperationException, and
 * isActive reports false.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

public class VirtualCameraControl implements CameraHandle {

  public final CameraHandle camera;
  public final CameraUseCase.UseCaseListener processor;
  public final CameraControlWrapper cameraControl;
  public final SessionNetwork zoomState;

  public VirtualCameraControl(
      CameraHandle camera,
      CameraUseCase.UseCaseListener tracker,
      ControlEvents.Listener controlCallback) {
    this.camera = camera;
    this.processor = tracker;
    // Both wrappers are built once from the underlying camera at construction, so the getters
    // below return these same objects.
    this.cameraControl = new CameraControlWrapper(camera.getCameraControlInternal(), controlCallback);
    this.zoomState = new SessionNetwork(camera.getCameraCharacteristics());
  }

  public void setZoomRatio(int zoomRatio) {
    // Stores the ratio as an offset on the same object that getCameraCharacteristics returns.
    zoomState.setOffset(zoomRatio);
  }

  @Override
  public CameraControlInternal getCameraControlInternal() {
    return cameraControl;
  }

  @Override
  public void notifyUseCaseActive(CameraUseCase useCase) {
    // Each notify method checks the thread before delegating to the listener.
    ThreadChecks.checkThread();
    processor.onUseCaseActive(useCase);
  }

  @Override
  public CameraCharacteristicsHandle getCameraCharacteristics() {
    return zoomState;
  }

  @Override
  public void notifyUseCaseInactive(CameraUseCase useCase) {
    ThreadChecks.checkThread();
    processor.onUseCaseInactive(useCase);
  }

  @Override
  public void notifyUseCaseUpdated(CameraUseCase useCase) {
    ThreadChecks.checkThread();
    processor.onUseCaseUpdated(useCase);
  }

  @Override
  public ListenableFuture<Void> release() {
    throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public void notifyUseCaseReset(CameraUseCase useCase) {
    ThreadChecks.checkThread();
    processor.onUseCaseReset(useCase);
  }

  @Override
  public void removeUseCases(Collection<CameraUseCase> useCasesToRemove) {
    throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
  }

  @Override
  public void addUseCases(Collection<CameraUseCase> useCases) {
    throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
  }
}

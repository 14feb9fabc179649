/*
 * Contract for CameraX use-case adapters: one method builds an adapter from paired handles, zoom
 * states and transforms, the other looks one up by string.
 */
package unnamed;

import androidx.camera.core.internal.CameraUseCaseAdapter;

public interface CameraAdapterFactory {
    CameraUseCaseAdapter createAdapter(CameraHandle cameraHandle, CameraHandle cameraHandle2, ZoomStateImpl zoomStateImpl, ZoomStateImpl zoomStateImpl2, CameraTransform cameraTransform, CameraTransform cameraTransform2);

    CameraUseCaseAdapter getAdapter(String str) throws IllegalArgumentException;
}

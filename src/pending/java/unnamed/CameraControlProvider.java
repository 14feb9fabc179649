/*
 * Gives access to a CameraX CameraControl and to a ProfileSource for the camera state.
 */
package unnamed;

import androidx.camera.core.CameraControl;

public interface CameraControlProvider {

	CameraControl getCameraControl();

	ProfileSource getCameraState();
}

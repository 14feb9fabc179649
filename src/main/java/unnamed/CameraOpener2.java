/*
 * Declares one camera-opening operation that takes a camera id, a device state callback and a
 * continuation, and may throw CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import kotlin.Unit;

public interface CameraOpener2 {
    Object openCamera(String cameraId, CameraDevice.StateCallback callback, Continuation<? super Unit> continuation) throws CameraAccessException;
}

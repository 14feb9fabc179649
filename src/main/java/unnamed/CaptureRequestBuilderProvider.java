/*
 * Supplies a camera2 capture request builder for an integer argument, possibly throwing
 * CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;

public interface CaptureRequestBuilderProvider {

    CaptureRequest.Builder create(int i) throws CameraAccessException;
}

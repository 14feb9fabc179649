/*
 * CameraOpener backed by the system CameraManager taken from a Context. openCamera wraps that
 * manager and the camera id in a new DefaultCameraSessionConfigurator for each call.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class CameraProvider implements CameraOpener {
    public final CameraManager cameraManager;

    public CameraProvider(Context context) {
        // getSystemService returns null when the service is not available, and the field then
        // stays null.
        this.cameraManager = context.getSystemService(CameraManager.class);
    }

    @Override
    public CameraSessionConfigurator openCamera(String cameraId) throws CameraAccessException {
        return new DefaultCameraSessionConfigurator(cameraManager, cameraId);
    }
}

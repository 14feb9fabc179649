/*
 * Static wrappers over Camera2 CameraDevice calls that open capture sessions and read an output's
 * surface group. Each method first rejects null for its required arguments through Kotlin
 * parameter checks, then forwards them unchanged to the matching CameraDevice method. The Handler
 * may be null, which Camera2 treats as the current thread's looper. Session results arrive later
 * through the StateCallback, not as return values.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CameraSessionHelper {
    public static final CameraSessionHelper INSTANCE = new CameraSessionHelper();

    public static final void createSession(CameraDevice cameraDevice, List<OutputConfiguration> list, CameraCaptureSession.StateCallback stateCallback, Handler handler) throws CameraAccessException {
        Intrinsics.checkNotNullParameter(cameraDevice, "cameraDevice");
        Intrinsics.checkNotNullParameter(list, "outputConfig");
        Intrinsics.checkNotNullParameter(stateCallback, "stateCallback");
        cameraDevice.createCaptureSessionByOutputConfigurations(list, stateCallback, handler);
    }

    /**
     * Builds a session that also takes an input stream described by inputConfig, so captured
     * images can be sent back to the camera for reprocessing.
     */
    public static final void createReprocessableSession(CameraDevice cameraDevice, InputConfiguration inputConfiguration, List<OutputConfiguration> list, CameraCaptureSession.StateCallback stateCallback, Handler handler) throws CameraAccessException {
        Intrinsics.checkNotNullParameter(cameraDevice, "cameraDevice");
        Intrinsics.checkNotNullParameter(inputConfiguration, "inputConfig");
        Intrinsics.checkNotNullParameter(list, "outputs");
        Intrinsics.checkNotNullParameter(stateCallback, "stateCallback");
        cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration, list, stateCallback, handler);
    }

    public static final int getSurfaceGroupId(OutputConfiguration outputConfiguration) {
        Intrinsics.checkNotNullParameter(outputConfiguration, "outputConfiguration");
        return outputConfiguration.getSurfaceGroupId();
    }
}

/*
 * Thin static pass-throughs to camera2 and media calls that first reject null arguments through
 * Kotlin's Intrinsics checks, which throw before the platform is reached. Each forwarded call
 * belongs to the camera surface added in Android API level 28. Results come back as the platform
 * gives them, and only the physical camera id set is also checked for null. CameraAccessException
 * from opening a camera or creating a session is passed on to the caller.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.Image;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraApiWrapper {


    /**
     * The class has no other fields and every method is static, so this instance carries no state.
     */
    public static final CameraApiWrapper INSTANCE = new CameraApiWrapper();

    public static final void setPhysicalCameraId(final OutputConfiguration outputConfig, final String physicalCameraId) {
        Intrinsics.checkNotNullParameter(outputConfig, "outputConfig");
        // The id is not null-checked, so a null id is handed to the platform unchanged.
        outputConfig.setPhysicalCameraId(physicalCameraId);
    }

    public static final Map<String, CaptureResult> getPhysicalCameraResults(final TotalCaptureResult totalCaptureResult) {
        Intrinsics.checkNotNullParameter(totalCaptureResult, "totalCaptureResult");
        // Returned without a null check, keyed by physical camera id as the platform provides it.
        Map<String, CaptureResult> physicalCameraResults = totalCaptureResult.getPhysicalCameraResults();
        return physicalCameraResults;
    }

    public static final int getMaxSharedSurfaceCount(final OutputConfiguration outputConfig) {
        Intrinsics.checkNotNullParameter(outputConfig, "outputConfig");
        int maxSharedSurfaceCount = outputConfig.getMaxSharedSurfaceCount();
        return maxSharedSurfaceCount;
    }

    public static final void createCaptureSession(final CameraDevice cameraDevice, final SessionConfiguration sessionConfig) throws CameraAccessException {
        Intrinsics.checkNotNullParameter(cameraDevice, "cameraDevice");
        Intrinsics.checkNotNullParameter(sessionConfig, "sessionConfig");
        // The session outcome is reported through the state callback inside sessionConfig, not
        // through a return value, and CameraAccessException propagates.
        cameraDevice.createCaptureSession(sessionConfig);
    }

    public static final List<CaptureRequest.Key<?>> getAvailablePhysicalCameraRequestKeys(final CameraCharacteristics cameraCharacteristics) {
        Intrinsics.checkNotNullParameter(cameraCharacteristics, "cameraCharacteristics");
        List<CaptureRequest.Key<?>> availablePhysicalCameraRequestKeys = cameraCharacteristics.getAvailablePhysicalCameraRequestKeys();
        return availablePhysicalCameraRequestKeys;
    }

    public static final void setInputConfiguration(final SessionConfiguration sessionConfig, final InputConfiguration inputConfig) {
        Intrinsics.checkNotNullParameter(sessionConfig, "sessionConfig");
        Intrinsics.checkNotNullParameter(inputConfig, "inputConfig");
        sessionConfig.setInputConfiguration(inputConfig);
    }

    public static final Set<String> getPhysicalCameraIds2(final CameraCharacteristics cameraCharacteristics) {
        Intrinsics.checkNotNullParameter(cameraCharacteristics, "cameraCharacteristics");
        Set<String> physicalCameraIds = cameraCharacteristics.getPhysicalCameraIds();
        // Unlike the other getters here, a null result throws instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(physicalCameraIds, "getPhysicalCameraIds(...)");
        return physicalCameraIds;
    }

    public static final List<CaptureRequest.Key<?>> getAvailableSessionKeys(final CameraCharacteristics cameraCharacteristics) {
        Intrinsics.checkNotNullParameter(cameraCharacteristics, "cameraCharacteristics");
        List<CaptureRequest.Key<?>> availableSessionKeys = cameraCharacteristics.getAvailableSessionKeys();
        // The result is not checked, so whatever the platform returns, null included, goes to the
        // caller.
        return availableSessionKeys;
    }

    public static final SessionConfiguration createSessionConfiguration(int type, final List<OutputConfiguration> outputs, final Executor executor, final CameraCaptureSession.StateCallback stateCallback) {
        Intrinsics.checkNotNullParameter(outputs, "outputs");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(stateCallback, "stateCallback");
        // Creation is delegated to SessionConfigFactory2, and type is passed through without any
        // range check.
        SessionConfiguration sessionConfiguration = SessionConfigFactory2.createSessionConfiguration(type, outputs, executor, stateCallback);
        return sessionConfiguration;
    }

    public static final <T> T getHardwareBufferOf(final Image image, final LambdaMarker<T> type) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns the image's hardware buffer only when type equals the marker for HardwareBuffer;
        // any other type yields null. The cast to T is unchecked, so the caller's T must match.
        return (T)(Intrinsics.areEqual(type, ClassNames.of(HardwareBuffer.class)) ? image.getHardwareBuffer() : null);
    }

    public static final void openCamera(final CameraManager cameraManager, final String cameraId, final Executor executor, final CameraDevice.StateCallback callback) throws CameraAccessException {
        Intrinsics.checkNotNullParameter(cameraManager, "cameraManager");
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Camera state changes arrive through callback on executor, and the call can throw
        // CameraAccessException.
        cameraManager.openCamera(cameraId, executor, callback);
    }

    public static final void setSessionParameters(final SessionConfiguration sessionConfig, final CaptureRequest params) {
        Intrinsics.checkNotNullParameter(sessionConfig, "sessionConfig");
        Intrinsics.checkNotNullParameter(params, "params");
        sessionConfig.setSessionParameters(params);
    }

    public static final void registerAvailabilityCallback(CameraManager cameraManager, final Executor executor, final CameraManager.AvailabilityCallback callback) {
        Intrinsics.checkNotNullParameter(cameraManager, "cameraManager");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Availability events are delivered to callback on executor.
        cameraManager.registerAvailabilityCallback(executor, callback);
    }

}

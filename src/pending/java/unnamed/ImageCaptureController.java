package unnamed;

import androidx.camera.core.ImageCaptureException;

public interface ImageCaptureController {

    /**
     * Pause the current capture operation.
     */
    void pause();

    /**
     * Resume the capture operation.
     */
    void resume();

    /**
     * Cancels the current capture request.
     */
    void cancel();

    void setSession(RecordingSession session);

    /**
     * Creates an ImageCaptureController for the given camera settings.
     */
    interface ControllerFactory {
        ImageCaptureController create(CameraSettings settings);
    }

    abstract static class ErrorResult {

        public abstract int getErrorCode();

        public abstract ImageCaptureException getException();

        /**
         * Pairs an error code with its exception. The concrete result is always a CaptureError.
         */
        public static ErrorResult of(int errorCode, ImageCaptureException e) {
            return new CaptureError(errorCode, e);
        }
    }

}

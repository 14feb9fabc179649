/*
 * Holds per-capture request state: a counter of captures still allowed and a map of per-format
 * readiness flags, plus notify methods that post each event to the subclass's callback executor.
 * Subclasses supply the executor, the callbacks and the capture parameters. The notify methods
 * look the callbacks up when the posted task runs, not when it is posted. The captured ImageProxy
 * goes to the image callback, while progress, bitmap, completion and failure go to the capture
 * callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class CaptureRequest2 {
    /**
     * Starts at DefaultCounter's count and is only decremented by tryAcquireSlot, which never
     * takes it below zero.
     */
    public int remainingCaptures;
    /**
     * setFormatResult can only update keys already present; an empty map makes allFormatsReady
     * return true.
     */
    public final Map<Integer, Boolean> formatResults = new HashMap<>();

    public CaptureRequest2() {
        remainingCaptures = new DefaultCounter().getCount();
    }

    public interface CaptureListener {
        void onRequestComplete(CaptureRequest2 request);
    }

    /**
     * A format that is not already a key is logged and dropped, so keys must exist before results
     * arrive; for a known format the latest call overwrites the flag.
     */
    public void setFormatResult(int format, boolean noise) {
        if (!formatResults.containsKey(format)) {
            DebugLog.log("TakePictureRequest", "The format is not supported in simultaneous capture");
            return;
        }
        formatResults.put(format, noise);
    }

    public abstract Executor getCallbackExecutor();

    public abstract CaptureCallbacks.OnImageCallback getOnImageCallback();

    public abstract CaptureCallbacks.OnCaptureCallback getOnCaptureCallback();

    public abstract CaptureCallbacks.OnDiskCallback getOnDiskCallback();

    public abstract List<PlaybackListener> getCaptureConfigs();

    public abstract int getCaptureMode();

    public abstract boolean isRetryEnabled();

    public abstract Matrix getSensorToBufferTransform();

    public abstract int getRotationDegrees();

    public abstract int getJpegQuality();

    public abstract Rect getViewPortRect();

    public abstract CaptureCallbacks.OnDiskCallback getOnImageSavedCallback();
    public void notifyProgress(int progress) {
        getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (getOnCaptureCallback() != null) {
                    getOnCaptureCallback().onProgress(progress);
                }
                else {
                    getOnImageCallback();
                }
            }
        });
    }

    // Notifies image is captured.
    public void notifyImageCaptured(ImageProxy imageProxy) {
        getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Both the callback and the image are required; a null in either throws
                // NullPointerException inside the executor task, not in the caller.
                Objects.requireNonNull(getOnImageCallback()).onImageCaptured(Objects.requireNonNull(imageProxy));
            }
        });
    }

    /**
     * Example: with remainingCaptures 2, calls return true, true, then false, and the counter is
     * left at 0. ThreadChecker.check() runs before the counter is read.
     */
    public boolean tryAcquireSlot() {
        ThreadChecker.check();
        if (remainingCaptures > 0) {
            remainingCaptures--;
            return true;
        }
        return false;
    }

    public boolean allFormatsReady() {
        for (Map.Entry<Integer, Boolean> entry : formatResults.entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    // Notifies bitmap is captured.
    public void notifyBitmapCaptured(Bitmap bitmap) {
        getCallbackExecutor().execute(new Runnable() {
            public void run() {
                if (getOnCaptureCallback() != null) {
                    getOnCaptureCallback().onBitmapCaptured(bitmap);
                }
                else {
                    getOnImageCallback();
                }
            }
        });
    }

    public void notifyCaptureCompleted(CaptureCallbacks.OnCaptureSuccess captureSuccess) {
        getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(getOnCaptureCallback()).onCaptureCompleted(Objects.requireNonNull(captureSuccess));
            }
        });
    }

    public void notifyCaptureException(ImageCaptureException exception) {
        getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getOnImageCallback();
                // With no capture callback, the task throws IllegalStateException on the executor
                // instead of reporting the failure.
                if (getOnCaptureCallback() == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                Objects.requireNonNull(getOnCaptureCallback()).onCaptureFailure(exception);
            }
        });
    }
}

/*
 * Wraps a camera2 CaptureFailure together with its request metadata. At construction it copies the
 * frame number (passed through FrameId.unwrap), the failure reason and whether an image was
 * captured. getAs returns the raw CaptureFailure only when asked for exactly that type token, and
 * null for any other type. The interface methods getMaxZoom and isZoomSupported return the stored
 * reason and the image-captured flag.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CaptureFailureResult implements RequestFailure {
    public final CaptureFailure captureFailure;
    public final long frameNumber;
    public final boolean imageCaptured;
    public final int reason;
    public final RequestMetadata requestMetadata;

    public CaptureFailureResult(RequestMetadata requestMetadata, CaptureFailure captureFailure) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        Intrinsics.checkNotNullParameter(captureFailure, "captureFailure");
        this.requestMetadata = requestMetadata;
        this.captureFailure = captureFailure;
        this.frameNumber = FrameId.unwrap(captureFailure.getFrameNumber());
        this.reason = captureFailure.getReason();
        this.imageCaptured = captureFailure.wasImageCaptured();
    }

    @Override
    public <T> T getAs(ClassModel<T> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (Intrinsics.areEqual((Object) type, (Object) TypeTokens.of(CaptureFailure.class))) {
            return (T) this.captureFailure;
        }
        return null;
    }

    @Override
    public int getMaxZoom() {
        return this.reason;
    }

    @Override
    public boolean isZoomSupported() {
        return this.imageCaptured;
    }
}

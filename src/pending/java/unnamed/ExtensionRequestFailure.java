/*
 * Holds an immutable record of a failed extension capture: its metadata, whether an image was
 * still captured, the frame number and the reason code. Through the Zoomable interface, getMaxZoom
 * returns the reason and isZoomSupported returns the captured flag. equals and hashCode cover all
 * four fields, and the frame number is compared, hashed and printed through FrameNumber helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Failure of an extension capture request: the request metadata, whether an image was captured anyway,
 * the frame number and the failure reason.
 */
public final class ExtensionRequestFailure implements Zoomable {

    public final RenderState requestMetadata;
    public final boolean wasImageCaptured;
    public final long frameNumber;
    public final int reason;

    /**
     * The marker is ignored; this simply forwards to the four-argument constructor.
     */
    public ExtensionRequestFailure(
            RenderState requestMetadata,
            boolean wasImageCaptured,
            long frameNumber,
            int reason,
            DefaultConstructorMarker marker) {
        this(requestMetadata, wasImageCaptured, frameNumber, reason);
    }

    public ExtensionRequestFailure(
            RenderState requestMetadata,
            boolean wasImageCaptured,
            long frameNumber,
            int reason) {
        // Metadata must be non-null, because hashCode calls its hashCode directly.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        this.requestMetadata = requestMetadata;
        this.wasImageCaptured = wasImageCaptured;
        this.frameNumber = frameNumber;
        this.reason = reason;
    }

    @Override
    public int getMaxZoom() {
        return reason;
    }

    @Override
    public <T> T resolve(LambdaMarker<T> type) {
        // After the null check, returns null for every type.
        Intrinsics.checkNotNullParameter(type, "type");
        return null;
    }

    @Override
    public boolean isZoomSupported() {
        return wasImageCaptured;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtensionRequestFailure)) {
            return false;
        }
        ExtensionRequestFailure other = (ExtensionRequestFailure) o;
        if (!Intrinsics.areEqual(requestMetadata, other.requestMetadata)) {
            return false;
        }
        if (wasImageCaptured != other.wasImageCaptured) {
            return false;
        }
        // The frame number goes through FrameNumber.equalsValue instead of ==, matching
        // hashCodeValue in hashCode.
        if (!FrameNumber.equalsValue(frameNumber, other.frameNumber)) {
            return false;
        }
        return reason == other.reason;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the four fields in declaration order, so equal
        // objects by equals get equal hashes.
        return ((requestMetadata.hashCode() * 31 + Boolean.hashCode(wasImageCaptured)) * 31
                + FrameNumber.hashCodeValue(frameNumber)) * 31 + Integer.hashCode(reason);
    }

    @Override
    public String toString() {
        return "ExtensionRequestFailure(requestMetadata=" + requestMetadata + ", wasImageCaptured=" + wasImageCaptured
                + ", frameNumber=" + FrameNumber.toStringValue(frameNumber) + ", reason=" + reason + ")";
    }
}

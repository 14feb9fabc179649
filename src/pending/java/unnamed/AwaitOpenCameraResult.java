/*
 * Value holder that pairs a camera device session with an Android camera state, either of which
 * may be null. Equality, hashing and toString all use both fields. A default-mask constructor lets
 * callers leave out either field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AwaitOpenCameraResult {
    public final CameraDeviceSession cameraDeviceWrapper;
    public final AndroidCameraState androidCameraState;

    public AwaitOpenCameraResult() {
        // Mask 3 sets both bits, so both fields become null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This also rejects null, since null is never an instance of any class.
        if (!(other instanceof AwaitOpenCameraResult)) {
            return false;
        }
        final AwaitOpenCameraResult that = (AwaitOpenCameraResult) other;
        if (!Intrinsics.areEqual(this.cameraDeviceWrapper, that.cameraDeviceWrapper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.androidCameraState, that.androidCameraState)) {
            return false;
        }
        return true;
    }

    public final AndroidCameraState getAndroidCameraState() {
        return this.androidCameraState;
    }

    public final CameraDeviceSession getCameraDeviceWrapper() {
        return this.cameraDeviceWrapper;
    }

    @Override
    public int hashCode() {
        CameraDeviceSession deviceResult = this.cameraDeviceWrapper;
        // Example: a session hash of 2 and a state hash of 5 give 2*31+5 = 67, and a null field
        // counts as 0.
        int result = (deviceResult == null ? 0 : deviceResult.hashCode()) * 31;
        AndroidCameraState stateResult = this.androidCameraState;
        return result + (stateResult != null ? stateResult.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AwaitOpenCameraResult(cameraDeviceWrapper=" + this.cameraDeviceWrapper + ", androidCameraState=" + this.androidCameraState + ")";
    }

    public AwaitOpenCameraResult(CameraDeviceSession cameraDeviceWrapper, AndroidCameraState androidCameraState) {
        this.cameraDeviceWrapper = cameraDeviceWrapper;
        this.androidCameraState = androidCameraState;
    }

    // Bits of mask select which arguments fall back to their defaults (null).
    public AwaitOpenCameraResult(CameraDeviceSession cameraDeviceWrapper, AndroidCameraState androidCameraState, int mask, DefaultConstructorMarker params) {
        // Example: mask 2 keeps the session and nulls the state, and the marker argument is never
        // read.
        this((mask & 1) != 0 ? (CameraDeviceSession) null : cameraDeviceWrapper, (mask & 2) != 0 ? (AndroidCameraState) null : androidCameraState);
    }
}

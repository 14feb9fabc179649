/*
 * Value holder for two nullable parts, a camera state and an error code, compared by value. equals
 * matches both parts with null-safe equality, hashCode combines them as 31 times the state hash
 * plus the error-code hash, and toString lists both. Each extra constructor that takes
 * DefaultConstructorMarker ends in the two-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpenCameraResult {
    public final AndroidCameraState cameraState;
    public final CameraErrorCode errorCode;

    public OpenCameraResult(final AndroidCameraState cameraState, final CameraErrorCode errorCode,
            final DefaultConstructorMarker marker) {
        this(cameraState, errorCode);
    }

    public OpenCameraResult(final AndroidCameraState cameraState, final CameraErrorCode errorCode) {
        this.cameraState = cameraState;
        this.errorCode = errorCode;
    }

    // Arguments whose bit is set in the mask are replaced by their default, null.
    public OpenCameraResult(final AndroidCameraState cameraState, final CameraErrorCode errorCode, final int mask,
            final DefaultConstructorMarker marker) {
        // For example, mask 2 keeps cameraState and nulls errorCode, while mask 3 gives a result
        // with both parts null.
        this((mask & 1) != 0 ? null : cameraState, (mask & 2) != 0 ? null : errorCode, null);
    }

    public final AndroidCameraState getCameraState() {
        return this.cameraState;
    }

    public final CameraErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public int hashCode() {
        // A null part counts as 0: with a state hash of 7 and no error code, the result is 7 * 31
        // + 0 = 217.
        final AndroidCameraState cameraState = this.cameraState;
        final int n = 0;
        int n2;
        if (cameraState == null) {
            n2 = 0;
        } else {
            n2 = cameraState.hashCode();
        }
        final CameraErrorCode errorCode = this.errorCode;
        int hashCode = n;
        if (errorCode != null) {
            // The error part is hashed from its code through CameraErrorCode.hashOf, not from the
            // object's own hashCode.
            hashCode = CameraErrorCode.hashOf(errorCode.getCode());
        }
        return n2 * 31 + hashCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenCameraResult)) {
            return false;
        }
        final OpenCameraResult openCameraResult = (OpenCameraResult)o;
        // Intrinsics.areEqual is true for two nulls and otherwise calls equals on the first value.
        return Intrinsics.areEqual(this.cameraState, openCameraResult.cameraState) && Intrinsics.areEqual(this.errorCode, openCameraResult.errorCode);
    }

    @Override
    public String toString() {
        // With both parts null this gives "OpenCameraResult(cameraState=null, errorCode=null)".
        return "OpenCameraResult(cameraState=" + this.cameraState + ", errorCode=" + this.errorCode + ")";
    }

}

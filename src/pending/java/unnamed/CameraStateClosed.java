/*
 * Immutable event that records how and why a camera closed. The camera id and close reason are
 * required; the retry count, the retry, open, active and closing durations, the exception and the
 * error code may be null. Equality and hashing cover every field, and toString prints each one,
 * with the id formatted by CameraId.idToString. The two constructors ending in
 * DefaultConstructorMarker follow Kotlin's default-argument pattern: the bitmask one nulls the
 * masked arguments and forwards through the other to the primary constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraStateClosed extends CameraEvent {
    public final String cameraId;
    public final ClosedReason cameraClosedReason;
    public final Integer cameraRetryCount;
    public final DurationNs cameraRetryDurationNs;
    public final Throwable cameraException;
    public final DurationNs cameraOpenDurationNs;
    public final DurationNs cameraActiveDurationNs;
    public final DurationNs cameraClosingDurationNs;
    public final CameraErrorCode cameraErrorCode;

    public CameraStateClosed(String cameraId, ClosedReason cameraClosedReason, Integer cameraRetryCount, DurationNs cameraRetryDurationNs, Throwable cameraException, DurationNs cameraOpenDurationNs, DurationNs cameraActiveDurationNs, DurationNs cameraClosingDurationNs, CameraErrorCode cameraErrorCode) {
        super(null);
        // Only these two are checked, so the seven later arguments may be null.
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(cameraClosedReason, "cameraClosedReason");
        this.cameraId = cameraId;
        this.cameraClosedReason = cameraClosedReason;
        this.cameraRetryCount = cameraRetryCount;
        this.cameraRetryDurationNs = cameraRetryDurationNs;
        this.cameraException = cameraException;
        this.cameraOpenDurationNs = cameraOpenDurationNs;
        this.cameraActiveDurationNs = cameraActiveDurationNs;
        this.cameraClosingDurationNs = cameraClosingDurationNs;
        this.cameraErrorCode = cameraErrorCode;
    }

    public CameraStateClosed(String cameraId, ClosedReason cameraClosedReason, Integer cameraRetryCount, DurationNs cameraRetryDurationNs, Throwable cameraException, DurationNs cameraOpenDurationNs, DurationNs cameraActiveDurationNs, DurationNs cameraClosingDurationNs, CameraErrorCode cameraErrorCode, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 nulls cameraRetryCount, 8 the retry duration, 16 the exception, 32, 64 and 128 the
        // open, active and closing durations, and 256 the error code. Bits 1 and 2 have no effect,
        // because the first two arguments are required. For example, i = 20 nulls the retry count
        // and the exception and keeps the rest.
        this(cameraId, cameraClosedReason, (i & 4) != 0 ? null : cameraRetryCount, (i & 8) != 0 ? null : cameraRetryDurationNs, (i & 16) != 0 ? null : cameraException, (i & 32) != 0 ? null : cameraOpenDurationNs, (i & 64) != 0 ? null : cameraActiveDurationNs, (i & 128) != 0 ? null : cameraClosingDurationNs, (i & 256) != 0 ? null : cameraErrorCode, null);
    }

    public CameraStateClosed(String cameraId, ClosedReason cameraClosedReason, Integer cameraRetryCount, DurationNs cameraRetryDurationNs, Throwable cameraException, DurationNs cameraOpenDurationNs, DurationNs cameraActiveDurationNs, DurationNs cameraClosingDurationNs, CameraErrorCode cameraErrorCode, DefaultConstructorMarker defaultConstructorMarker) {
        // Only forwards to the primary constructor; the marker parameter gives it a signature that
        // differs from the primary one.
        this(cameraId, cameraClosedReason, cameraRetryCount, cameraRetryDurationNs, cameraException, cameraOpenDurationNs, cameraActiveDurationNs, cameraClosingDurationNs, cameraErrorCode);
    }

    public final CameraErrorCode getCameraErrorCode() {
        return this.cameraErrorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraStateClosed)) {
            return false;
        }
        CameraStateClosed cameraStateClosed = (CameraStateClosed) other;
        // The close reason is compared by reference and the id through CameraId.areEqual. The
        // other fields go through Intrinsics.areEqual, which treats two nulls as equal.
        if (!CameraId.areEqual(this.cameraId, cameraStateClosed.cameraId) || this.cameraClosedReason != cameraStateClosed.cameraClosedReason || !Intrinsics.areEqual(this.cameraRetryCount, cameraStateClosed.cameraRetryCount) || !Intrinsics.areEqual(this.cameraRetryDurationNs, cameraStateClosed.cameraRetryDurationNs) || !Intrinsics.areEqual(this.cameraException, cameraStateClosed.cameraException) || !Intrinsics.areEqual(this.cameraOpenDurationNs, cameraStateClosed.cameraOpenDurationNs) || !Intrinsics.areEqual(this.cameraActiveDurationNs, cameraStateClosed.cameraActiveDurationNs) || !Intrinsics.areEqual(this.cameraClosingDurationNs, cameraStateClosed.cameraClosingDurationNs) || !Intrinsics.areEqual(this.cameraErrorCode, cameraStateClosed.cameraErrorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The reason is hashed with no null check, because the constructor rejects null for it.
        // Each step multiplies by 31 and a null field adds 0, so with all seven optional fields
        // null the result is (CameraId.hashCodeOf(cameraId) * 31 + reason hash) * 31^7, wrapping
        // in int.
        int hashCode = ((CameraId.hashCodeOf(this.cameraId) * 31) + this.cameraClosedReason.hashCode()) * 31;
        Integer num = this.cameraRetryCount;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        DurationNs retryDuration = this.cameraRetryDurationNs;
        // Durations are hashed through DurationNs.hashCodeOf on getValue() rather than their own
        // hashCode, and the error code at the end is hashed the same way through
        // CameraErrorCode.hashCodeOf.
        int hashCodeOf = (hashCode2 + (retryDuration == null ? 0 : DurationNs.hashCodeOf(retryDuration.getValue()))) * 31;
        Throwable exception = this.cameraException;
        int hashCode3 = (hashCodeOf + (exception == null ? 0 : exception.hashCode())) * 31;
        DurationNs openDuration = this.cameraOpenDurationNs;
        int hashCodeOf2 = (hashCode3 + (openDuration == null ? 0 : DurationNs.hashCodeOf(openDuration.getValue()))) * 31;
        DurationNs activeDuration = this.cameraActiveDurationNs;
        int hashCodeOf3 = (hashCodeOf2 + (activeDuration == null ? 0 : DurationNs.hashCodeOf(activeDuration.getValue()))) * 31;
        DurationNs closingDuration = this.cameraClosingDurationNs;
        int hashCodeOf4 = (hashCodeOf3 + (closingDuration == null ? 0 : DurationNs.hashCodeOf(closingDuration.getValue()))) * 31;
        CameraErrorCode cameraErrorCode = this.cameraErrorCode;
        return hashCodeOf4 + (cameraErrorCode != null ? CameraErrorCode.hashCodeOf(cameraErrorCode.getValue()) : 0);
    }

    @Override
    public String toString() {
        return "CameraStateClosed(cameraId=" + CameraId.idToString(this.cameraId) + ", cameraClosedReason=" + this.cameraClosedReason + ", cameraRetryCount=" + this.cameraRetryCount + ", cameraRetryDurationNs=" + this.cameraRetryDurationNs + ", cameraException=" + this.cameraException + ", cameraOpenDurationNs=" + this.cameraOpenDurationNs + ", cameraActiveDurationNs=" + this.cameraActiveDurationNs + ", cameraClosingDurationNs=" + this.cameraClosingDurationNs + ", cameraErrorCode=" + this.cameraErrorCode + ")";
    }
}

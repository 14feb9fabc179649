/*
 * Immutable value holding two non-negative counts, past and future, plus a Transform callback,
 * compared and hashed on all three fields. The main constructor rejects negative counts, and the
 * mask constructor fills omitted arguments before delegating to it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataTransform {
    public final int past;
    public final int future;
    public final Transform transformFn;

    public MetadataTransform(int past, int future, Transform transformFn) {
        Intrinsics.checkNotNullParameter(transformFn, "transformFn");
        this.past = past;
        this.future = future;
        this.transformFn = transformFn;
        // The past check runs first, so when both counts are negative the IllegalStateException
        // comes from it; both failures carry the same message.
        if (!(this.past >= 0)) {
            throw new IllegalStateException("Check failed.");
        } else if (!(this.future >= 0)) {
            throw new IllegalStateException("Check failed.");
        }
    }


    @Override
    public String toString() {
        return "MetadataTransform(past=" + this.past + ", future=" + this.future + ", transformFn=" + this.transformFn + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination: past 1 and future 2 give (1*31+2)*31 = 1023,
        // plus the transform's hash.
        int result = Integer.hashCode(this.past);
        result = result * 31 + Integer.hashCode(this.future);
        result = result * 31 + this.transformFn.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MetadataTransform)) {
            return false;
        } else {
            MetadataTransform other = (MetadataTransform) o;
            if (this.past != other.past) {
                return false;
            } else if (this.future != other.future) {
                return false;
            } else if (!Intrinsics.areEqual(this.transformFn, other.transformFn)) {
                return false;
            } else {
                return true;
            }
        }
    }

    // Substitutes defaults for the arguments flagged in mask
    public MetadataTransform(int past, int future, Transform transformFn, int mask, DefaultConstructorMarker marker) {
        // Mask 5 (bits 1 and 4), for example, keeps future but sets past to 0 and supplies an
        // anonymous Transform. Each such default is a fresh instance with identity equality, so
        // two objects built this way are not equal.
        this((mask & 1) != 0 ? 0 : past, (mask & 2) != 0 ? 0 : future, (mask & 4) != 0 ? new Transform() {} : transformFn);
    }


    public interface Transform {

    }
}

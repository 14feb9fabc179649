/*
 * Applies a point transform in place to four (x, y) pairs at indices 0 to 7 of the segment's point
 * array. Each result comes back packed in a long: x as float bits in the high 32 bits, y as float
 * bits in the low 32 bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.PathSegment;

public final class QuadPointTransform extends PathSegment {

    // Constructors

    public QuadPointTransform() {
        super(null, 1, null);
    }

    // Methods

    public final void transformAll(PointTransform f) {
        Intrinsics.checkNotNull(f, "f");
        this.transformPoint(f, 0);
        this.transformPoint(f, 2);
        this.transformPoint(f, 4);
        this.transformPoint(f, 6);
    }

    public final void transformPoint(PointTransform f, int index) {
        float x = this.getPoints()[index];
        float y = this.getPoints()[index + 1];
        long transformed = f.transform(x, y);
        this.getPoints()[index] = Float.intBitsToFloat((int)(transformed >> 32));
        // Masking keeps only the low 32 bits, which are read back as the float bits of y.
        this.getPoints()[index + 1] = Float.intBitsToFloat((int)(transformed & 0xFFFFFFFFL));
    }
}

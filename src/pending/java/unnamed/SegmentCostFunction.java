/*
 * Measures path segments by the angle they sweep around a fixed origin rather than by distance.
 * measureLength turns the segment's start and end into angles about the origin and returns their
 * wrapped difference. measureLengthAt runs a ternary search over the segment parameter from 0 to 1
 * on a per-t angle cost.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.PathSegment;

public final class SegmentCostFunction implements PathMeasurer {
    public final float originX;
    public final float originY;

    public SegmentCostFunction(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    // Distance between the angle swept up to parameter t and the requested angle.
    public static final float measureLengthAt$lambda$0(
            PathSegment $c,
            SegmentCostFunction this$0,
            float $startAngle,
            float $targetAngle,
            float t
    ) {
        Intrinsics.checkNotNullParameter($c, "$c");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        long point = $c.pointAt(t);
        float x = FixedPointMath.xOf(point);
        float y = FixedPointMath.yOf(point);
        // The angle at t is taken relative to the reference angle and wrapped by positiveMod
        // modulo getTwoPi before it is compared with the target.
        float angleAtT = VectorMathKt.positiveMod(
                VectorMathKt.angleOf(x - this$0.originX, y - this$0.originY) - $startAngle,
                VectorMathKt.getTwoPi()
        );
        return Math.abs(angleAtT - $targetAngle);
    }

    @Override
    public float measureLength(PathSegment c) {
        Intrinsics.checkNotNullParameter(c, "c");

        float startAngle = VectorMathKt.angleOf(
                c.getStartX() - this.originX,
                c.getStartY() - this.originY
        );
        float endAngle = VectorMathKt.angleOf(
                c.getEndX() - this.originX,
                c.getEndY() - this.originY
        );

        float delta = VectorMathKt.positiveMod(startAngle - endAngle, VectorMathKt.getTwoPi());
        // A difference within 1e-4 of a full turn is reported as 0, because start and end at
        // almost the same angle can wrap to just under 2π. For example, start − end = −1e-6 wraps
        // to about 6.2832 and returns 0.
        return delta > VectorMathKt.getTwoPi() - 1.0E-4f ? 0.0f : delta;
    }

    @Override
    public float measureLengthAt(PathSegment c, float f) {
        Intrinsics.checkNotNullParameter(c, "c");

        float endAngle = VectorMathKt.angleOf(
                c.getEndX() - this.originX,
                c.getEndY() - this.originY
        );

        // endAngle serves as the lambda's reference angle, f is the target angle, and the search
        // tolerance is 1e-5.
        return VectorMathKt.ternarySearchMax(
                0.0f,
                1.0f,
                1.0E-5f,
                t -> measureLengthAt$lambda$0(c, this, endAngle, f, t)
        );
    }
}

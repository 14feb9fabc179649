/*
 * Builds a path of three PathSegment pieces around endPosition, between startPosition and
 * targetPosition. The constructor derives startDistance and endDistance from the offsets to
 * endPosition, then their dot product mu, m = sqrt(1 - mu²), and maxRange from the dynamics' speed
 * limit. planPath clamps the requested lengths against maxRange, sets currentPoint, and joins two
 * outer pieces from buildSegment with a curve piece between them. currentPoint holds a packed (0,
 * 0) until planPath runs.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.graphics.PathSegment;

public final class RoutePlanner {
    public long currentPoint;
    public final long endPosition;

    public final long endDistance;
    public final VehicleDynamics dynamics;
    public final long startPosition;
    public final float topSpeed;
    public final float acceleration;
    public final long targetPosition;
    public final float mu;
    public final float m;
    public final float maxRange;
    public final long startDistance;

    public RoutePlanner(long startPosition, long endPosition, long targetPosition, VehicleDynamics dynamics, DefaultConstructorMarker marker) {
        this(startPosition, endPosition, targetPosition, dynamics);
    }

    public RoutePlanner(long startPosition, long endPosition, long targetPosition, VehicleDynamics dynamics) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.targetPosition = targetPosition;
        this.dynamics = dynamics;

        this.startDistance = FixedPointMath.length(FixedPointMath.subtract(startPosition, endPosition));
        this.endDistance = FixedPointMath.length(FixedPointMath.subtract(targetPosition, endPosition));

        // Without dynamics, topSpeed and acceleration are 0, so maxRange is 0 and planPath falls
        // back to a single line.
        this.topSpeed = dynamics != null ? dynamics.getSpeedLimit() : 0.0f;
        this.acceleration = dynamics != null ? dynamics.getMaxAcceleration() : 0.0f;

        this.mu = FixedPointMath.dot(startDistance, endDistance);

        this.m = (float) Math.sqrt(1 - VectorMathKt.square(mu));

        // The m > 0.001 guard gives 0 when mu is near 1 or -1, and also when m is NaN because |mu|
        // exceeds 1. For mu = 0.5, m ≈ 0.866 and maxRange ≈ 1.732 × topSpeed.
        this.maxRange = m > 0.001 ? (topSpeed * (mu + 1)) / m : 0.0f;

        this.currentPoint = FloatPair.pack(0.0f, 0.0f);
    }

    public final float getMaxCurveLength() {

        return ((float) (1 + this.acceleration)) * this.maxRange;
    }

    public final float computeSpeedForDistance(float totalDistance) {
        // Returns acceleration above getMaxCurveLength, 0 up to maxRange, and a linear ramp
        // between the two. With maxRange 10 and acceleration 0.5 the upper bound is 15, and an
        // input of 12.5 gives 0.5 × 2.5 / 5 = 0.25.
        if (totalDistance > getMaxCurveLength()) {
            return this.acceleration;
        }
        if (totalDistance > this.maxRange) {
            return this.acceleration * (totalDistance - this.maxRange) / (getMaxCurveLength() - this.maxRange);
        }
        return 0.0f;
    }

    public final FloatPair findIntersection(long startA, long directionA, long startB, long directionB) {
        // The rotated directionB gives a zero dot product along line B, so dot measures how far
        // directionA crosses that line; near zero the lines count as parallel and null is
        // returned.
        long rotatedB = VectorMathKt.perpendicular(directionB);
        float dot = FixedPointMath.dot(directionA, rotatedB);

        if (Math.abs(dot) < 0.0001f) {
            return null;
        }
        float diffDot = FixedPointMath.dot(FixedPointMath.subtract(startB, startA), rotatedB);
        // This rejects results where the scale diffDot / dot would exceed 10000 in magnitude;
        // otherwise the point is startA + directionA × (diffDot / dot).
        if (Math.abs(dot) < Math.abs(diffDot) * 0.0001f) {
            return null;
        }
        return FloatPair.of(FixedPointMath.add(startA, FixedPointMath.scale(directionA, diffDot / dot)));
    }

    public final PathSegment buildSegment(float distance, float baseSpeed, long endPos, long startPos, long startDirection, long endDirection, long refPoint, float corner) {
        long displacement = FixedPointMath.length(FixedPointMath.subtract(startPos, endPos));
        long absolutePos = FixedPointMath.add(endPos, FixedPointMath.scale(FixedPointMath.scale(displacement, distance), 1 + baseSpeed));
        long interpolatedDirection = FixedPointMath.lerp(startDirection, FixedPointMath.divide(FixedPointMath.add(startDirection, endDirection), 2.0f), baseSpeed);
        long direction = VectorMathKt.normalize(FixedPointMath.xOf(interpolatedDirection) - FixedPointMath.xOf(refPoint), FixedPointMath.yOf(interpolatedDirection) - FixedPointMath.yOf(refPoint));

        long curvePoint = FixedPointMath.add(refPoint, FixedPointMath.scale(direction, corner));

        long lineDir = VectorMathKt.perpendicular(FixedPointMath.subtract(curvePoint, refPoint));
        FloatPair intersection = findIntersection(startPos, displacement, curvePoint, lineDir);

        // When the lines are parallel or meet too far away, startDirection is used as the inner
        // point instead.
        long lineInPoint = intersection != null ? intersection.getBits() : startDirection;

        // The second control value sits two thirds of the way from absolutePos toward lineInPoint.
        long startVel = FixedPointMath.divide(
                FixedPointMath.add(absolutePos, FixedPointMath.scale(lineInPoint, 2.0f)), 3.0f);

        return new PathSegment(absolutePos, startVel, lineInPoint, curvePoint, null);
    }

    public final List<PathSegment> planPath(float startSpeed, float endSpeed) {
        float speed = Math.min(startSpeed, endSpeed);
        // A degenerate corner, a near-zero requested length or no speed limit gives a single
        // zero-length line at endPosition, and currentPoint becomes endPosition.
        if (this.maxRange < 0.0001f || speed < 0.0001f || this.topSpeed < 0.0001f) {
            currentPoint = this.endPosition;
            PathSegment segment = PathSegment.Companion.createLine(
                    FixedPointMath.xOf(currentPoint), FixedPointMath.yOf(endPosition),
                    FixedPointMath.xOf(endPosition), FixedPointMath.yOf(endPosition));
            return ListSettings.singletonList(segment);
        }

        // Lengths are clamped to maxRange. For speed 5, maxRange 10 and topSpeed 4: actualLength
        // is 5, distance is 4 × 5 / 10 = 2, and radius is sqrt(4 + 25) ≈ 5.39.
        float actualLength = Math.min(speed, this.maxRange);
        float actualStart = this.computeSpeedForDistance(startSpeed);
        float actualEnd = this.computeSpeedForDistance(endSpeed);

        float distance = (this.topSpeed * actualLength) / this.maxRange;
        float radius = (float) Math.sqrt(VectorMathKt.square(distance) + VectorMathKt.square(actualLength));
        currentPoint = FixedPointMath.add(this.endPosition, FixedPointMath.scale(FixedPointMath.length(FixedPointMath.divide(FixedPointMath.add(this.startDistance, this.endDistance), 2.0f)), radius));
        long startOffset = FixedPointMath.add(this.endPosition, FixedPointMath.scale(this.startDistance, actualLength));
        long endOffset = FixedPointMath.add(this.endPosition, FixedPointMath.scale(this.endDistance, actualLength));
        PathSegment firstSegment = buildSegment(actualLength, actualStart, this.endPosition, this.startPosition, startOffset, endOffset, currentPoint, distance);
        // The target side mirrors the first call with the offsets swapped, and the curve piece
        // joins firstSegment's start with the reversed secondSegment's end.
        PathSegment secondSegment = buildSegment(actualLength, actualEnd, this.endPosition, this.targetPosition, endOffset, startOffset, currentPoint, distance).reversed();

        PathSegment curveSegment = PathSegment.Companion.create(FixedPointMath.xOf(currentPoint), FixedPointMath.yOf(currentPoint),
                firstSegment.getStartPosition(), firstSegment.getStartVelocity(),
                secondSegment.getEndPosition(), secondSegment.getEndVelocity());

        return ListUtilsKt.listOfOrEmpty(new PathSegment[] {firstSegment, curveSegment, secondSegment});
    }

    public final long getCurrentPoint() {
        return this.currentPoint;
    }

    public final float getTurnRadius() {

        return this.maxRange;
    }


}

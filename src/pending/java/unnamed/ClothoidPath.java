/*
 * Interpolates a two-component curve over a run of x knots, with one segment per interval. Each
 * segment joins the knot pairs y[i] = {first, second} either by a straight line or by a
 * quarter-ellipse arc. The constructor turns the per-segment input modes into segment modes and
 * builds each ClothoidSegment. Every evaluation method first clamps or extends x, then finds the
 * first segment whose endX is not below it. It reads that segment's linear interpolation or, after
 * updateTrig caches the arc angle, its arc point or tangent. Curved segments remap x through an
 * arc-length table so that equal x steps cover equal arc length.
 */
package unnamed;

import java.util.Arrays;

public class ClothoidPath extends SplineFunction {

    /**
     * Holds one segment per knot interval, x.length - 1 in all. With fewer than two knots the
     * array is empty, and each evaluation method throws on segments[0].
     */
    public ClothoidSegment[] segments;
    /**
     * When true, x outside the knot range is extended along the end tangent. When false, x is
     * pinned to the first or last knot.
     */
    public boolean clamped = true;

    /**
     * The same array passed in as x, returned by getValues.
     */
    public final double[] knots;


    /**
     * modes needs at least x.length - 1 entries, and y needs a pair of values for every knot. An
     * unrecognised mode repeats the previous segment's mode; before any segment is built that mode
     * is LEFTWARD. Example: modes {2, 0, 3} give RIGHTWARD, then LINEAR, then LEFTWARD. The
     * reverse mode flips the last arc direction, and the linear segment left that direction at
     * RIGHTWARD.
     */
    public ClothoidPath(int[] modes, double[] x, double[][] y) {

        // last arc direction, toggled by the reverse mode
        int LAST_ARC = LEFTWARD;
        // keeps the previous segment's mode when the input mode is not recognised
        int SCL_TYPE = LEFTWARD;
        this.knots = x;


        segments = new ClothoidSegment[x.length - 1];

        for (int i = 0; i < segments.length; i = i + 1) {
            // modes[i] is boxed, so equals compares it by value with the boxed input constants.
            if ((((java.lang.Object)(modes[i]))).equals(LINEAR_O)) {
                SCL_TYPE = LINEAR;
            }
            else
            if ((((java.lang.Object)(modes[i]))).equals(LEFTWARD_O)) {
                LAST_ARC = LEFTWARD;
                SCL_TYPE = LAST_ARC;
            }
            else
            if ((((java.lang.Object)(modes[i]))).equals(RIGHTWARD_O)) {
                LAST_ARC = RIGHTWARD;
                SCL_TYPE = LAST_ARC;
            }
            else
            if ((((java.lang.Object)(modes[i]))).equals(REVERSE_O)) {
                LAST_ARC = LAST_ARC == LEFTWARD ? RIGHTWARD : LEFTWARD;
                SCL_TYPE = LAST_ARC;
            }
            else
            if ((((java.lang.Object)(modes[i]))).equals(RISING_O)) {
                SCL_TYPE = RISING;
            }
            else
            if ((((java.lang.Object)(modes[i]))).equals(FALLING_O)) {
                SCL_TYPE = FALLING;
            }

            // Segment i joins knot i to knot i + 1. The first column of y is passed as y and the
            // second as dy.
            segments[i] = new ClothoidSegment(SCL_TYPE, x[i], x[i + 1], y[i][0], y[i][1], y[i + 1][0], y[i + 1][1]);
        }
    }

    /**
     * Pins x to the knot range and picks the first segment whose endX is not below it, so a knot
     * shared by two segments belongs to the earlier one. It returns the slope of one component:
     * dimension 0 gives the first, any other value the second. Linear segments have constant
     * slopes. Curved segments return the arc tangent scaled to arcScale.
     */
    @Override
    public double derivativeAt(double x, int dimension) {
        int i;
        double X = x;


        if (X < segments[0].startX) {
            X = segments[0].startX;
        }
        if (X > segments[segments.length - 1].endX) {
            X = segments[segments.length - 1].endX;
        }

        for (i = 0; i < segments.length; i = i + 1) {
            if (X > segments[i].endX) continue;


            if (segments[i].isLinear) {
                if (dimension == 0) {
                    return segments[i].dxAt(X);
                }
                else {
                    return segments[i].originYAt(X);
                }
            }
            else {
                // This call must come first, because tangentX and tangentY read the sinTheta and
                // cosTheta it caches on the segment.
                segments[i].updateTrig(X);


                if (dimension == 0) {
                    return segments[i].tangentX();
                }
                else {
                    return segments[i].tangentY();
                }
            }
        }
        return Double.NaN;
    }

    /**
     * Writes both components of the curve point at x into data[0] and data[1]. Example: clamped is
     * true and the first segment is linear over [0, 10], with its first component running from 2
     * to 4. For x = -2, t is -2 and the slope is 0.2, so data[0] = 2 + (-2)(0.2) = 1.6.
     */
    @Override
    public void copyCoefficients(double x, double[] data) {
        int i;
        double X = x;


        if (clamped) {
            // outside the knots the path is extended along the end tangents
            if (X < segments[0].startX) {
                // t is negative here: it is the distance back from the first knot.
                double t = X - segments[0].startX;
                if (segments[0].isLinear) {
                    data[0] = segments[0].linearY(segments[0].startX) + t * segments[0].dxAt(segments[0].startX);
                    data[1] = segments[0].hermiteY(segments[0].startX) + t * segments[0].originYAt(segments[0].startX);
                    return;
                }
                else {
                    // The start of the first arc supplies both the base point and the tangent
                    // direction.
                    segments[0].updateTrig(segments[0].startX);
                    data[0] = segments[0].endpointX() + t * segments[0].tangentX();
                    data[1] = segments[0].endpointY() + t * segments[0].tangentY();
                    return;
                }
            }
            if (X > segments[segments.length - 1].endX) {
                double t = X - segments[segments.length - 1].endX;
                if (segments[segments.length - 1].isLinear) {
                    data[0] = segments[segments.length - 1].linearY(segments[segments.length - 1].endX) + t * segments[segments.length - 1].dxAt(segments[segments.length - 1].endX);
                    data[1] = segments[segments.length - 1].hermiteY(segments[segments.length - 1].endX) + t * segments[segments.length - 1].originYAt(segments[segments.length - 1].endX);
                    return;
                }
                else {
                    // X lies beyond endX, but lookupArc clamps the fraction. The arc is therefore
                    // read at its end point for either direction.
                    segments[segments.length - 1].updateTrig(X);
                    data[0] = segments[segments.length - 1].endpointX() + t * segments[segments.length - 1].tangentX();
                    data[1] = segments[segments.length - 1].endpointY() + t * segments[segments.length - 1].tangentY();
                    return;
                }
            }
        }

        else {
            // With clamped false, x is pinned to the knot range, so any x outside it returns the
            // first or last knot's value.
            if (X < segments[0].startX) {
                X = segments[0].startX;
            }
            if (X > segments[segments.length - 1].endX) {
                X = segments[segments.length - 1].endX;
            }
        }

        // The first segment whose endX is not below X is used, so a shared knot is read from the
        // earlier segment.
        for (i = 0; i < segments.length; i = i + 1) {
            if ((X <= segments[i].endX)) {
                if (segments[i].isLinear) {
                    data[0] = segments[i].linearY(X);
                    data[1] = segments[i].hermiteY(X);
                    return;
                }
                else {
                    segments[i].updateTrig(X);
                    data[0] = segments[i].endpointX();
                    data[1] = segments[i].endpointY();
                    return;
                }
            }
        }
        return;
    }

    /**
     * Float form of copyCoefficients: each double result is cast to float before it is stored.
     */
    @Override
    public void copyCoefficientsFloat(double x, float[] data) {
        int i;
        double X = x;


        if (clamped) {
            if (X < segments[0].startX) {
                double t = X - segments[0].startX;
                if (segments[0].isLinear) {
                    data[0] = (float)(segments[0].linearY(segments[0].startX) + t * segments[0].dxAt(segments[0].startX));
                    data[1] = (float)(segments[0].hermiteY(segments[0].startX) + t * segments[0].originYAt(segments[0].startX));
                    return;
                }
                else {
                    segments[0].updateTrig(segments[0].startX);
                    data[0] = (float)(segments[0].endpointX() + t * segments[0].tangentX());
                    data[1] = (float)(segments[0].endpointY() + t * segments[0].tangentY());
                    return;
                }
            }
            if (X > segments[segments.length - 1].endX) {
                double t = X - segments[segments.length - 1].endX;
                if (segments[segments.length - 1].isLinear) {
                    data[0] = (float)(segments[segments.length - 1].linearY(segments[segments.length - 1].endX) + t * segments[segments.length - 1].dxAt(segments[segments.length - 1].endX));
                    data[1] = (float)(segments[segments.length - 1].hermiteY(segments[segments.length - 1].endX) + t * segments[segments.length - 1].originYAt(segments[segments.length - 1].endX));
                    return;
                }
                else {
                    // Past endX, a curved last segment writes the arc's end point, because
                    // updateTrig clamps the fraction to the segment end.
                    segments[segments.length - 1].updateTrig(X);
                    data[0] = (float)(segments[segments.length - 1].endpointX());
                    data[1] = (float)(segments[segments.length - 1].endpointY());
                    return;
                }
            }
        }

        else {
            if (X < segments[0].startX) {
                X = segments[0].startX;
            }
            else {
                if (X > segments[segments.length - 1].endX) {
                    X = segments[segments.length - 1].endX;
                }
            }
        }

        for (i = 0; i < segments.length; i = i + 1) {
            if (X <= segments[i].endX) {
                if (segments[i].isLinear) {
                    data[0] = (float)segments[i].linearY(X);
                    data[1] = (float)segments[i].hermiteY(X);
                    return;
                }
                else {
                    segments[i].updateTrig(X);
                    data[0] = (float)segments[i].endpointX();
                    data[1] = (float)segments[i].endpointY();
                    return;
                }
            }
        }
        return;
    }

    /**
     * Single-component form of copyCoefficients: dimension 0 selects the first component and any
     * other value the second.
     */
    @Override
    public double coefficientAt(double x, int dimension) {
        int i;
        double X = x;


        if (clamped) {
            if (X < segments[0].startX) {
                double t = X - segments[0].startX;
                if (segments[0].isLinear) {
                    if (dimension == 0) {
                        return segments[0].linearY(segments[0].startX) + t * segments[0].dxAt(segments[0].startX);
                    }
                    else {
                        return segments[0].hermiteY(segments[0].startX) + t * segments[0].originYAt(segments[0].startX);
                    }
                }
                else {
                    segments[0].updateTrig(segments[0].startX);
                    if (dimension == 0) {
                        return segments[0].endpointX() + t * segments[0].tangentX();
                    }
                    else {
                        return segments[0].endpointY() + t * segments[0].tangentY();
                    }
                }
            }
            if (X > segments[segments.length - 1].endX) {
                double t = X - segments[segments.length - 1].endX;
                if (dimension == 0) {
                    return segments[segments.length - 1].linearY(segments[segments.length - 1].endX) + t * segments[segments.length - 1].dxAt(segments[segments.length - 1].endX);
                }
                else {
                    return segments[segments.length - 1].hermiteY(segments[segments.length - 1].endX) + t * segments[segments.length - 1].originYAt(segments[segments.length - 1].endX);
                }
            }
        }

        else {
            // With clamped false, x is pinned to the first or last knot.
            if (X < segments[0].startX) {
                X = segments[0].startX;
            }
            else if (X > segments[segments.length - 1].endX) {
                X = segments[segments.length - 1].endX;
            }
        }

        for (i = 0; i < segments.length; i = i + 1) {
            if (X > segments[i].endX) continue;

            if (segments[i].isLinear) {
                if (dimension == 0) {
                    return segments[i].linearY(X);
                }
                else {
                    return segments[i].hermiteY(X);
                }
            }
            else {
                segments[i].updateTrig(X);
                if (dimension == 0) {
                    return segments[i].endpointX();
                }
                else {
                    return segments[i].endpointY();
                }
            }

        }
        return Double.NaN;
    }

    /**
     * Writes the slopes of both components at x into data, with x pinned to the knot range as in
     * derivativeAt.
     */
    @Override
    public void fillZero(double x, double[] data) {
        int i;
        double X = x;


        if (x < segments[0].startX) {
            X = segments[0].startX;
        }
        else if (X > segments[segments.length - 1].endX) {
            X = segments[segments.length - 1].endX;
        }

        for (i = 0; i < segments.length; i = i + 1) {
            if (X > segments[i].endX) continue;

            if (segments[i].isLinear) {
                data[0] = segments[i].dxAt(X);
                data[1] = segments[i].originYAt(X);
                return;
            }
            else {
                segments[i].updateTrig(X);
                data[0] = segments[i].tangentX();
                data[1] = segments[i].tangentY();
                return;
            }

        }
    }

    /**
     * Returns the knot array held since construction, not a copy.
     */
    @Override
    public double[] getValues() {
        return knots;
    }


    /**
     * One interval of the path. A linear segment interpolates both components in a straight line.
     * A curved segment follows a quarter ellipse, with point (originX + scaleX·sinθ, originY +
     * scaleY·cosθ) for θ in [0, π/2]. θ comes from the x position through lookupTable.
     */
    public static class ClothoidSegment {
        /**
         * Scratch space shared by every segment: each buildArcTable call overwrites it, and only
         * lookupTable keeps the result for a segment. Its 91 entries are samples at 1-degree steps
         * from 0 to 90 degrees.
         */
        public static double[] arcTable = new double[91];
        /**
         * On linear segments originX and originY hold the constant slopes of the two components;
         * on curved ones they are the ellipse center. startY and endY are set only on linear
         * segments, and scaleX and scaleY only on curved ones.
         */
        public double originX, originY, scaleX, scaleY, startX, startY, endX, endY;
        public boolean isLinear = false;
        /**
         * A reversed arc is traversed from endX back to startX. This swaps the ellipse center and
         * flips the sign of the tangent.
         */
        public boolean isReversed;
        public double startDy, endDy;
        /**
         * Cached by updateTrig and read by tangentX, tangentY, endpointX and endpointY, so
         * updateTrig must first be called with the x being evaluated.
         */
        public double cosTheta, sinTheta;

        /*
         *   mode 1=reversed;2=forward;3=linear;
         *   4=reversed when dy rises;5=reversed when dy falls
         */
        public ClothoidSegment(int mode, double x1, double x2, double y1, double dy1, double y2, double dy2) {
            double deltaY = y2 - y1;
            double deltaDy = dy2 - dy1;

            // RIGHTWARD and LINEAR fall to the default and are not reversed.
            switch (mode) {
                case LEFTWARD:
                    isReversed = true;
                    break;
                case RISING:
                    isReversed = (deltaDy > 0);
                    break;
                case FALLING:
                    isReversed = (deltaDy < 0);
                    break;
                default:
                    isReversed = false;
            }


            this.startX = x1;
            this.endX = x2;

            invSpan = 1.0 / (x2 - x1);

            if (mode == LINEAR) {
                isLinear = true;
            }

            // nearly flat segments are treated as straight lines
            if (isLinear || Math.abs(deltaY) < 0.001 || Math.abs(deltaDy) < 0.001) {
                isLinear = true;

                this.startY = y1;
                this.endY = y2;
                this.startDy = dy1;
                this.endDy = dy2;


                // arcLength is the straight distance between the two (y, dy) points, and arcScale
                // is that distance per unit of x.
                arcLength = Math.hypot(deltaDy, deltaY);
                arcScale = arcLength * invSpan;
                originX = deltaY / (this.endX - this.startX);
                originY = deltaDy / (this.endX - this.startX);
            } else {

                lookupTable = new double[101];

                double tY = deltaY;
                double tdY = deltaDy;
                // The signs choose the quadrant so that θ = 0 and θ = π/2 land on the two knots.
                // Unreversed, the center is (y1, dy2): θ = 0 gives (y1, dy1) and π/2 gives (y2,
                // dy2). Reversed, the center is (y2, dy1): θ = 0 gives (y2, dy2) and π/2 gives
                // (y1, dy1).
                int sgnY = isReversed ? -1 : 1;
                int sgnDy = isReversed ? 1 : -1;
                scaleX = tY * sgnY;
                scaleY = tdY * sgnDy;
                originX = isReversed ? y2 : y1;
                originY = isReversed ? dy1 : dy2;


                buildArcTable(y1, dy1, y2, dy2);
                // buildArcTable sets arcLength on the line above, so it must run before this line.
                arcScale = arcLength * invSpan;
            }
        }

        /**
         * Maps a fraction of the x span to a fraction of the quarter turn. Values at or below 0
         * give 0, values at or above 1 give 1, and values between are interpolated linearly across
         * the 101 table entries. Example: 0.255 scales to 25.5, halfway between lookupTable[25]
         * and lookupTable[26].
         */
        public double lookupArc(double relativeX) {
            if (relativeX <= 0.0)
                return 0.0;
            if (relativeX >= 1.0)
                return 1.0;

            double scaledX = relativeX * (lookupTable.length - 1);
            int index = (int) scaledX;
            return lookupTable[index] + (scaledX - index) * (

                    lookupTable[index + 1] - lookupTable[index]);
        }

        /**
         * Second-component slope of a linear segment, the same at every X.
         */
        public double originYAt(double X) {
            return originY;
        }

        /**
         * First-component slope of a linear segment, the same at every X.
         */
        public double dxAt(double X) {
            return originX;
        }

        /**
         * Interpolates the second component linearly from startDy to endDy. t runs from 0 to 1
         * across the segment and beyond that range outside it.
         */
        public double hermiteY(double x) {
            double newX = x;
            double t = (newX - startX) * (1.0f / (endX - startX));
            return startDy + t * (endDy - startDy);

        }

        /**
         * The same interpolation for the first component, from startY to endY.
         */
        public double linearY(double x) {
            double newX = x;
            double t = (newX - startX) * (1.0f / (endX - startX));
            return startY + t * (endY - startY);
        }

        /**
         * Derivative of the arc point with respect to θ, rescaled so its length equals arcScale,
         * the arc length per unit of x. Reversed arcs negate it because θ grows as x falls.
         */
        public double tangentX() {
            double dx = scaleX * cosTheta;
            double dy = -scaleY * sinTheta;
            double len = arcScale / Math.hypot(dx, dy);
            return isReversed ? -dx * len : dx * len;
        }

        /**
         * Second component of the same scaled tangent as tangentX.
         */
        public double tangentY() {
            double dx = scaleX * cosTheta;
            double dy = -scaleY * sinTheta;
            double len = arcScale / Math.hypot(dx, dy);
            return isReversed ? -dy * len : dy * len;
        }

        /**
         * First component of the arc point at the cached θ.
         */
        public double endpointX() {
            return originX + scaleX * sinTheta;
        }

        public double endpointY() {
            return originY + scaleY * cosTheta;
        }

        /**
         * Converts x to a fraction of the span, measured from endX when reversed. lookupArc turns
         * that fraction into a fraction of a quarter turn, and the sine and cosine are cached.
         * Example: x at the middle of an unreversed span gives t = 0.5, so the angle is
         * lookupArc(0.5) times π/2.
         */
        public void updateTrig(double cpt) {
            double t = (isReversed ? endX - cpt : cpt - startX) * (1.0 / (endX - startX));
            double s = lookupArc(t);
            double angle = s * (Math.PI / 2);
            sinTheta = Math.sin(angle);
            cosTheta = Math.cos(angle);
        }


        /**
         * Length of the sampled quarter ellipse, or the chord length on a linear segment.
         */
        public double arcLength;
        public double arcScale;
        public double invSpan;
        /**
         * 101 entries, one per 0.01 step of arc-length fraction, each mapping to a fraction of the
         * quarter turn. Only curved segments allocate it.
         */
        public double[] lookupTable;


        // samples the quarter ellipse and builds a table mapping arc length to angle
        public final void buildArcTable(double y1, double dy1, double y2, double dy2) {
            double yDiff = y2 - y1;
            double dyDiff = dy1 - dy2;
            double accumulated = 0.0;
            double prevTanX = 0.0;
            double prevTanY = 0.0;

            // Sums the chord lengths between 1-degree samples, so arcTable[i] holds the length
            // from 0 to i degrees. arcTable[0] is never written here and stays 0 after
            // normalising.
            for (int i = 0; i < arcTable.length; i++) {
                double angle = Math.toRadians(i * 90.0 / (arcTable.length - 1));


                double sinA = Math.sin(angle);
                double cosA = Math.cos(angle);

                double currentTanX = sinA * yDiff;
                double currentTanY = cosA * dyDiff;

                if (i > 0) {

                    double deltaLen = Math.hypot(currentTanX - prevTanX, currentTanY - prevTanY);
                    accumulated += deltaLen;
                    arcTable[i] = accumulated;
                }


                prevTanX = currentTanX;
                prevTanY = currentTanY;
            }

            arcLength = accumulated;


            // Scales the table to run from 0 to 1. accumulated is positive, because segments with
            // either delta below 0.001 are made linear and never reach this method.
            for (int i = 0; i < arcTable.length; i++) {
                arcTable[i] /= accumulated;
            }
            // Inverts the table: for each arc-length fraction, it finds the angle fraction at
            // which the cumulative length reaches it.
            for (int i = 0; i < lookupTable.length; i++) {
                double targetT = (double) i / (lookupTable.length - 1);
                int idx = Arrays.binarySearch(arcTable, targetT);
                if (idx >= 0) {
                    // On an exact hit, sample idx lies at idx degrees, so the angle fraction is
                    // idx / 90.
                    lookupTable[i] = (double) idx / (arcTable.length - 1);
                } else if (idx == -1) {
                    lookupTable[i] = 0.0;
                } else {
                    // binarySearch returns -(insertion point) - 1, so -idx is the insertion point
                    // plus one. t1 is the sample just below targetT and t2 the one just above it.
                    // Example: arcTable[44] = 0.49 and arcTable[45] = 0.51 with targetT 0.5 return
                    // -46. That gives segmentIndex 44.5 and an angle fraction of 44.5 / 90.
                    int insertionPoint = -idx;
                    double t1 = arcTable[insertionPoint - 2];
                    double t2 = arcTable[insertionPoint - 1];
                    double segmentIndex = insertionPoint - 2 + (targetT - t1) / (t2 - t1);
                    lookupTable[i] = segmentIndex / (arcTable.length - 1);
                }
            }
        }
    }


    // segment modes
    private static final int LEFTWARD = 1;
    private static final int RIGHTWARD = 2;
    private static final int LINEAR = 3;
    private static final int RISING = 4;
    private static final int FALLING = 5;

    // input modes
    private static final Object LINEAR_O     = Integer.valueOf(0);
    private static final Object LEFTWARD_O   = Integer.valueOf(1);
    private static final Object RIGHTWARD_O  = Integer.valueOf(2);
    /**
     * Input mode that flips the last arc direction instead of naming one.
     */
    private static final Object REVERSE_O    = Integer.valueOf(3);
    private static final Object RISING_O     = Integer.valueOf(4);
    private static final Object FALLING_O    = Integer.valueOf(5);


}

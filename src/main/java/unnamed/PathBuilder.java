/*
 * Records a shape as two parallel lists: path segments that replay onto an Android Path, and
 * shadow draw operations that a ShadowRenderer paints along the edges and corners. lineTo and
 * arcTo each append to both lists, track the end point in lastX/lastY and the heading in rotation.
 * addOp and turnTo insert a corner arc whenever the heading changes between two edges. reset or
 * resetTo starts a new shape by clearing both lists and setting the start point and angles.
 * snapshot finishes the turn to the end angle and freezes the operations into one DrawOp.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {

        /**
         * Path geometry in insertion order; drawSegments replays these onto a Path.
         */
        public final List<PathOp> segments = new ArrayList<>();
        /**
         * Shadow operations in insertion order: edges, arcs and the corner arcs turnTo inserts
         * between them.
         */
        public final List<DrawOp> drawOps = new ArrayList<>();

        /**
         * End point of the last segment; the next edge or corner arc starts here.
         */
        @Deprecated public float lastX;
        @Deprecated public float lastY;
        /**
         * Current heading in degrees as turnTo sees it; 270 after reset.
         */
        @Deprecated public float rotation;
        /**
         * Set by resetTo to (startAngle + sweepAngle) % 360; snapshot turns to this angle before
         * freezing the operations.
         */
        @Deprecated public float currentX;
        @Deprecated public float currentY;
        @Deprecated public float pivotY;
        /**
         * Cleared by resetTo.
         */
        public boolean closed;

        public PathBuilder() {
            reset(0, 0);
        }

        public final void setCurrentX(float currentX) {
            this.currentX = currentX;
        }

        public float getPivotY() {
            return this.pivotY;
        }

        public float getLastX() {
            return this.lastX;
        }

        public final void setCurrentY(float currentY) {
            this.currentY = currentY;
        }

        public boolean isClosed() {
            return this.closed;
        }

        public final void setLastY(float lastY) {
            this.lastY = lastY;
        }

        public final void setRotation(float rotation) {
            this.rotation = rotation;
        }

        /**
         * Append a line segment to the path
         */
        public void lineTo(float x, float y) {
            // Only the end point is stored; when replayed, the line starts from wherever the Path
            // currently is.
            LinePoint path = new LinePoint();
            path.x = x;
            path.y = y;
            segments.add(path);

            // The shadow edge also needs the start, so it reads lastX/lastY before they are
            // overwritten below. A line does not turn, so its heading, 270 plus the line angle, is
            // used for both ends; from (0,0) to (10,0) the angle is 0, giving 270, which equals
            // the reset heading, so no corner arc is added.
            DirectedSegment op = new DirectedSegment(path, getLastX(), getLastY());
            addOp(op, 270 + op.getAngle(), 270 + op.getAngle());

            // Must follow building the op, or the edge would start at its own end and have zero
            // length.
            setLastX(x);
            setLastY(y);
        }

        public final void setPivotY(float pivotY) {
            this.pivotY = pivotY;
        }

        /**
         * Adds an arc to the path
         *
         * @param left       A point on the left side of the circle
         * @param top        The highest point on the top of the circle
         * @param right      A point on the right side of the circle
         * @param bottom     The lowest point on the bottom of the circle
         * @param startAngle Where to start drawing
         * @param sweepAngle Number of degrees to draw
         */
        public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
            ArcPath arc = new ArcPath(left, top, right, bottom);
            arc.setStartAngle(startAngle);
            arc.setSweepAngle(sweepAngle);
            segments.add(arc);

            ArcDrawOp op = new ArcDrawOp(arc);
            // For example, startAngle 0 and sweepAngle 90 give endAngle 90.
            float endAngle = startAngle + sweepAngle;
            boolean negativeAngle = sweepAngle < 0;
            // Java's % keeps the sign of the left operand, so these can be negative: start 0 and
            // sweep -270 give end -270 and (-270 + 180) % 360 = -90.
            if (negativeAngle) {
                // For a negative sweep the angles are turned by 180 degrees.
                addOp(op, (startAngle + 180) % 360, (endAngle + 180) % 360);
            } else {
                addOp(op, startAngle, endAngle);
            }

            // This is an approximation (assuming the path is a perfect circle).
            double angle = Math.toRadians(endAngle);
            // Projects endAngle onto the ellipse inside the bounds; with bounds (0,0,10,10), start
            // 0 and sweep 90, the end is 5 + 5·cos 90° = 5 and 5 + 5·sin 90° = 10.
            float newX = ((left + right) / 2.0f) + ((right - left) / 2.0f) * (float) Math.cos(angle);
            float newY = ((top + bottom) / 2.0f) + ((bottom - top) / 2.0f) * (float) Math.sin(angle);
            setLastX(newX);
            setLastY(newY);
        }

        /**
         * Keeps the heading continuous: turnTo first adds a corner arc from the current heading to
         * startAngle, then the op is appended, then the heading jumps to endAngle with no further
         * arc because the op itself covers that turn.
         */
        public final void addOp(DrawOp op, float startAngle, float endAngle) {
            turnTo(startAngle);
            drawOps.add(op);
            setRotation(endAngle);
        }

        /**
         * Adds the final corner turn to drawOps before copying. The matrix and the list are both
         * copied, so later lineTo, arcTo or reset calls on this builder do not change the returned
         * op.
         */
        public DrawOp snapshot(final Matrix endShadowMatrix) {
            turnTo(getCurrentX());
            final Matrix shadowMatrix = new Matrix(endShadowMatrix);
            final List<DrawOp> ops = new ArrayList<>(drawOps);
            return new DrawOp() {
                @Override
                public void drawWithMatrix(Matrix transform, ShadowRenderer renderer, int shadowElevation, Canvas canvas) {
                    // The matrix given at draw time is ignored; each op is drawn with the matrix
                    // captured when the snapshot was taken.
                    for (DrawOp op : ops) {
                        op.drawWithMatrix(shadowMatrix, renderer, shadowElevation, canvas);
                    }
                }
            };
        }

        /**
         * Applies all segments of this path to the given path.
         */
        public void drawSegments(Matrix endShadowMatrix, Path path) {
            // Applied in insertion order, because each segment continues from the Path's current
            // point.
            for (int i = 0, size = segments.size(); i < size; i++) {
                segments.get(i).apply(endShadowMatrix, path);
            }
        }

        public void reset(float initialX, float initialY) {
            // A zero sweep leaves both rotation and currentX at 270.
            float startAngle = 270;
            float sweepAngle = 0;
            resetTo(initialX, initialY, startAngle, sweepAngle);
        }

        public void resetTo(float initialX, float initialY, float startAngle, float sweepAngle) {
            setCurrentY(initialX);
            setPivotY(initialY);
            setLastX(initialX);
            setLastY(initialY);
            setRotation(startAngle);
            // For example, startAngle 270 with sweepAngle 180 gives 450 % 360 = 90.
            setCurrentX((startAngle + sweepAngle) % 360);
            // Clearing here does not affect a DrawOp from an earlier snapshot, which holds its own
            // copy of the list.
            segments.clear();
            drawOps.clear();
            closed = false;
        }

        public final void setLastX(float lastX) {
            this.lastX = lastX;
        }

        public final float getRotation() {
            return rotation;
        }

        /**
         * A straight line to the point {@code (x, y)}.
         */
        public static class LinePoint extends PathOp {

            /**
             * End point in the local space of the matrix passed to apply.
             */
            public float x;
            public float y;

            public LinePoint() {
                super();
            }

            @Override
            public void apply(Matrix matrix, Path path) {
                // The Path is moved into the matrix's local space, the line is added there, and
                // the Path is moved back, so x and y are read before the transform. The
                // per-segment tempMatrix holds the inverse, so no matrix is allocated per call.
                Matrix inverse = tempMatrix;
                matrix.invert(inverse);
                path.transform(inverse);
                path.lineTo(x, y);
                path.transform(matrix);
            }
        }

        /**
         * Convenience so that a segment can be drawn with a finite length {@link RectF} rather than using
         * the corner shadow drawing method. The length of the rect is the distance from {@code (startX, startY)} to
         * {@code (x, y)}.
         */
        public static class DirectedSegment extends DrawOp {

            public final LinePoint linePoint;
            public final float startX;
            public final float startY;

            public DirectedSegment(LinePoint linePoint, float startX, float startY) {
                this.linePoint = linePoint;
                this.startX = startX;
                this.startY = startY;
            }

            @Override
            public void drawWithMatrix(Matrix shadowMatrix, ShadowRenderer renderer, int shadowElevation,
                                       Canvas canvas) {
                float toY = linePoint.y - startY;
                float toX = linePoint.x - startX;
                // A zero-height rect along the x-axis, as long as the segment; start (0,0) and end
                // (3,4) give width 5.
                RectF arcPathRect = new RectF(0, 0, (float) Math.hypot(toY, toX), 0);

                // Moving to the start point and then rotating by the segment angle, both before
                // shadowMatrix, lays the rect along the segment; for (3,4) the rotation is about
                // 53.13 degrees.
                tempMatrix.set(shadowMatrix);
                tempMatrix.preTranslate(startX, startY);
                tempMatrix.preRotate(getAngle());
                renderer.drawEdgeShadow(canvas, tempMatrix, arcPathRect, shadowElevation);
            }

            /**
             * Uses atan of the slope, so the result lies between -90 and 90 degrees; with toX zero
             * the division gives an infinity and the result is 90 or -90.
             */
            public float getAngle() {
                float toX = linePoint.x - startX;
                float toY = linePoint.y - startY;
                return (float) Math.toDegrees(Math.atan(toY / toX));
            }
        }

        public abstract static class DrawOp {
            // No transformation.
            public static final Matrix IDENTITY = new Matrix();

            /**
             * Scratch matrix owned by each op and overwritten on every draw.
             */
            public final Matrix tempMatrix = new Matrix();

            /**
             * Draws with no extra transform by passing the shared identity matrix.
             */
            public final void draw(ShadowRenderer renderer, int shadowElevation, Canvas canvas) {
                drawWithMatrix(IDENTITY, renderer, shadowElevation, canvas);
            }

            public abstract void drawWithMatrix(Matrix shadowMatrix, ShadowRenderer renderer, int shadowElevation,
                                                Canvas canvas);

        }

        public static class ArcPath extends PathOp {
            /**
             * One rect shared by every ArcPath and refilled just before each use in apply.
             */
            public static final RectF tempRect = new RectF();

            @Deprecated
            public float left;
            @Deprecated
            public float right;
            @Deprecated
            public float top;
            @Deprecated
            public float bottom;
            // Start angle in degrees
            @Deprecated
            public float startAngle;
            // Sweep angle in degrees
            @Deprecated
            public float sweepAngle;

            public ArcPath(float left, float top, float right, float bottom) {
                this.setLeft(left);
                this.setTop(top);
                this.setRight(right);
                this.setBottom(bottom);
            }

            @Override
            public void apply(Matrix matrix, Path path) {
                // Same local-space round trip as in LinePoint.apply, so the bounds and angles are
                // read before the transform.
                Matrix inverse = tempMatrix;
                matrix.invert(inverse);
                path.transform(inverse);

                tempRect.set(getLeft(), getTop(), getRight(), getBottom());
                // With forceMoveTo false, Android's arcTo joins the Path's current point to the
                // arc start with a straight line instead of starting a new contour.
                path.arcTo(tempRect, getStartAngle(), getSweepAngle(), false);

                path.transform(matrix);
            }

            public final float getBottom() {
                return bottom;
            }

            public final void setBottom(float bottom) {
                this.bottom = bottom;
            }

            public final float getLeft() {
                return left;
            }

            public final void setLeft(float left) {
                this.left = left;
            }

            public final float getRight() {
                return right;
            }

            public final void setRight(float right) {
                this.right = right;
            }

            public final float getStartAngle() {
                return startAngle;
            }

            public final void setStartAngle(float curAngle) {
                this.startAngle = curAngle;
            }

            public final float getSweepAngle() {
                return sweepAngle;
            }

            public final void setSweepAngle(float sweepPosition) {
                this.sweepAngle = sweepPosition;
            }

            public final float getTop() {
                return top;
            }

            public final void setTop(float top) {
                this.top = top;
            }
        }

        public abstract static class PathOp {
            /**
             * Scratch matrix for each segment, used to hold the inverse in apply.
             */
            public final Matrix tempMatrix;

            public PathOp() {
                tempMatrix = new Matrix();
            }

            public abstract void apply(Matrix matrix, Path path);
        }

        public final float getCurrentX() {
            return this.currentX;
        }

        public float getCurrentY() {
            return this.currentY;
        }

        public final void turnTo(float angle) {
            if (getRotation() == angle) {
                // Nothing to turn.
                return;
            }
            // Clockwise distance from the current heading; rotation 270 and angle 0 give (0 - 270
            // + 360) % 360 = 90.
            float distanceToAngle = (angle - getRotation() + 360) % 360;
            // When skipped, rotation is left unchanged here; addOp still sets it to endAngle
            // afterwards. For example, rotation 270 and angle 180 give 270 and return.
            if (distanceToAngle > 180) {
                // Turns of more than 180 degrees are skipped.
                return;
            }

            // A zero-size arc at the corner point sweeps from the old heading to the new one and
            // is later passed to drawCornerShadow.
            ArcPath arcPath = new ArcPath(getLastX(), getLastY(), getLastX(), getLastY());
            arcPath.setStartAngle(getRotation());
            arcPath.setSweepAngle(distanceToAngle);
            drawOps.add(new PathBuilder.ArcDrawOp(arcPath));
            setRotation(angle);
        }

        public float getLastY() {
            return this.lastY;
        }

        public static class ArcDrawOp extends DrawOp {
            public final ArcPath arcPath;

            public ArcDrawOp(ArcPath arcPath) {
                this.arcPath = arcPath;
            }

            @Override
            public void drawWithMatrix(Matrix shadowMatrix, ShadowRenderer renderer, int shadowElevation,
                                       Canvas canvas) {
                float curAngle = arcPath.getStartAngle();
                float sweepAngle = arcPath.getSweepAngle();
                // A fresh RectF is built from the arc bounds on every draw, and shadowMatrix is
                // passed as given rather than through the op's tempMatrix.
                renderer.drawCornerShadow(canvas, shadowMatrix, new RectF(arcPath.getLeft(), arcPath.getTop(), arcPath.getRight(), arcPath.getBottom()), shadowElevation, curAngle, sweepAngle);
            }
        }
    }

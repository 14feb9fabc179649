/*
 * Draws a loading indicator made of morphing shapes. Seven shapes are normalized into the square
 * from -1 to 1, and each is paired with the next to form a morph, the last pairing back to the
 * first. applyCanvasTransform centres the canvas, optionally scales it to fit, clips and rotates.
 * drawBackground fills a rounded rectangle, and drawSegment picks a morph from the integer part of
 * the progress and renders the fractional part, scaled to the spec's hSp size. The matrix and path
 * are reused on every segment draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.loadingindicator.LoadingIndicatorSpec;

public class RingIndicatorDrawer {
    /**
     * Every shape is normalized into the same box from -1 to 1, so a single scale factor in
     * drawSegment sizes them all.
     */
    public static final IndicatorShape[] segments = {IndicatorShapes.normalized(IndicatorShapes.FIRST_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)), IndicatorShapes.normalized(IndicatorShapes.SECOND_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)), IndicatorShapes.normalized(IndicatorShapes.THIRD_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)), IndicatorShapes.normalized(IndicatorShapes.FOURTH_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)), IndicatorShapes.normalized(IndicatorShapes.FIFTH_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)), IndicatorShapes.normalized(IndicatorShapes.SIXTH_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)), IndicatorShapes.normalized(IndicatorShapes.SEVENTH_SHAPE, true, new RectF(-1.0f, -1.0f, 1.0f, 1.0f))};
    /**
     * Filled by the static block below with one morph per shape, so both arrays have the same
     * length.
     */
    public static final CubicPath[] segmentDrawables = new CubicPath[segments.length];
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public LoadingIndicatorSpec spec;

    public static class SegmentState {
        public int colorIndex;
        public float progress;
        public float rotation;
    }

    public RingIndicatorDrawer(LoadingIndicatorSpec loadingIndicatorSpec) {
        this.spec = loadingIndicatorSpec;
    }

    public void applyCanvasTransform(Canvas canvas, Rect rect) {
        canvas.translate(rect.centerX(), rect.centerY());
        if (this.spec.gGv) {
            // The smaller of the two ratios keeps the whole indicator inside rect; for example, a
            // 100 by 50 rect with maxima of 50 gives min(2, 1), which is 1.
            float min = Math.min((float) rect.width() / getMaxWidth(), (float) rect.height() / getMaxHeight());
            canvas.scale(min, min);
        }
        float maxWidth = getMaxWidth() / 2.0f;
        float maxHeight = getMaxHeight() / 2.0f;
        // The clip is centred on the origin because the canvas was translated to the rect's
        // centre.
        canvas.clipRect(-maxWidth, -maxHeight, maxWidth, maxHeight);
        // Rotating by -90 degrees moves the zero angle from the right edge to the top.
        canvas.rotate(-90.0f);
    }

    public void drawBackground(Canvas canvas, Paint paint, int color, int alpha) {
        // A corner radius of half the smaller side rounds the short ends fully; equal sides give a
        // circle.
        float min = Math.min(this.spec.jnn, this.spec.extends__3) / 2.0f;
        paint.setColor(ThemeColors2.withAlpha(color, alpha));
        paint.setStyle(Paint.Style.FILL);
        LoadingIndicatorSpec loadingIndicatorSpec = this.spec;
        int width = loadingIndicatorSpec.jnn;
        int height = loadingIndicatorSpec.extends__3;
        canvas.drawRoundRect(new RectF((-width) / 2.0f, (-height) / 2.0f, width / 2.0f, height / 2.0f), min, min, paint);
    }

    public int getMaxHeight() {
        LoadingIndicatorSpec loadingIndicatorSpec = this.spec;
        return Math.max(loadingIndicatorSpec.jnn, loadingIndicatorSpec.hSp);
    }

    public int getMaxWidth() {
        LoadingIndicatorSpec loadingIndicatorSpec = this.spec;
        return Math.max(loadingIndicatorSpec.extends__3, loadingIndicatorSpec.hSp);
    }

    public void drawSegment(Canvas canvas, Paint paint, SegmentState segmentState, int alpha) {
        // colorIndex is passed to withAlpha as the color value itself.
        paint.setColor(ThemeColors2.withAlpha(segmentState.colorIndex, alpha));
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate(segmentState.rotation);
        this.path.rewind();
        // Progress 8.25 gives floor 8, floorMod(8, 7) gives morph 1, and 0.25 goes to uWu.hSp as
        // the morph fraction; floorMod also maps negative floors into range.
        int floor = (int) Math.floor(segmentState.progress);
        uWu.hSp(segmentDrawables[MathUtils2.floorMod(floor, segmentDrawables.length)], segmentState.progress - floor, this.path);
        Matrix matrix = this.matrix;
        int size = this.spec.hSp;
        // The scale is half the size because the normalized shapes span 2 units, from -1 to 1.
        matrix.setScale(size / 2.0f, size / 2.0f);
        this.path.transform(this.matrix);
        canvas.drawPath(this.path, paint);
        // save and restore limit the segment's rotation to this one draw.
        canvas.restore();
    }

    static {
        int i = 0;
        while (true) {
            IndicatorShape[] shapes = segments;
            if (i < shapes.length) {
                int next = i + 1;
                // each segment morphs into the following shape, the last one back into the first
                segmentDrawables[i] = new CubicPath(shapes[i], shapes[next % shapes.length]);
                i = next;
            } else {
                break;
            }
        }
    }
}

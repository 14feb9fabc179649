/*
 * Paints soft shadows for rounded shapes: a radial gradient for corners and a vertical linear
 * gradient for straight edges, each drawn under a caller-supplied matrix. setShadowColor derives
 * three translucent tones from one color. Both draw methods copy those tones into static arrays
 * shared by every instance before building a shader. Both draw methods also change the caller's
 * RectF in place and wrap their drawing in canvas save/restore, so the matrix does not carry over
 * to later drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowRenderer {

    public final Path cornerPath = new Path();

    public final Paint clearPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public int shadowColor;

    /**
     * Positions for the four corner colors; entries 1 and 2 are overwritten on every
     * drawCornerShadow call from the corner radius.
     */
    public static final float[] cornerStops = new float[]{0f, 0f, 0.5f, 1f};
    public static final int[] cornerColors = new int[4];

    public static final float[] edgeStops = new float[]{0f, .5f, 1f};
    public static final int[] edgeColors = new int[3];

    public int midColor;
    public int startColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int shadowColor) {
        // Runs before cornerPaint is assigned, which works because setShadowColor touches only
        // fillPaint, already built by its field initializer.
        setShadowColor(shadowColor);

        clearPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Sets the shadow color.
     */
    public void setShadowColor(int shadowColor) {
        // Derives three tones with alpha arguments 68, 20 and 0; they become the dense, middle and
        // faint stops of both gradients.
        this.shadowColor = ColorUtils3.withAlpha(shadowColor, 68);
        this.midColor = ColorUtils3.withAlpha(shadowColor, 20);
        this.startColor = ColorUtils3.withAlpha(shadowColor, 0);
        fillPaint.setColor(this.shadowColor);
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * Draws a corner shadow.
     */
    public void drawCornerShadow(
            Canvas canvas, Matrix matrix, RectF bounds, int cornerRadius, float startAngle, float sweepAngle) {
        // A negative sweep takes the branch that builds no wedge path and does no inset, and
        // orders colors from faint near the center to dense at the rim.
        boolean drawRightCorner = sweepAngle < 0;
        Path arcPath = cornerPath;
        if (drawRightCorner) {
            cornerColors[0] = 0;
            cornerColors[1] = startColor;
            cornerColors[2] = midColor;
            cornerColors[3] = shadowColor;
        } else {
            arcPath.rewind();

            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();

            // Grows the caller's RectF by cornerRadius on every side, and the caller sees the
            // enlarged bounds afterwards.
            float inset = -cornerRadius;
            bounds.inset(inset, inset);

            cornerColors[0] = 0;
            cornerColors[1] = shadowColor;
            cornerColors[2] = midColor;
            cornerColors[3] = startColor;
        }

        float radius = bounds.width() / 2f;
        if (radius <= 0) {
            // Nothing to draw for bounds without width.
            return;
        }
        // Example: radius 20 and cornerRadius 10 give ratio 0.5, so the stops become 0, 0.5, 0.75,
        // 1 and the last three colors spread over the outer half of the radius.
        float cornerRatio = 1 - ((float) cornerRadius / radius);
        cornerStops[1] = cornerRatio;
        cornerStops[2] = cornerRatio + ((1 - cornerRatio) / 2f);

        RadialGradient radialGradient =
                new RadialGradient(
                        bounds.centerX(),
                        bounds.centerY(),
                        radius,
                        cornerColors,
                        cornerStops,
                        Shader.TileMode.CLAMP);

        // The gradient is circular; the canvas scale below stretches it to the bounds' aspect ratio.

        cornerPaint.setShader(radialGradient);

        canvas.save();
        canvas.concat(matrix);
        // Scales y by height/width so the circular gradient and arc fill non-square bounds as an
        // ellipse; it comes after concat, so it acts in the matrix's space.
        canvas.scale(1, bounds.height() / bounds.width());

        if (!drawRightCorner) {
            // left
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, clearPaint);
        }

        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    /**
     * Draws an edge shadow.
     */
    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF bounds, int cornerRadius) {
        // With top 0, bottom 10 and cornerRadius 4, these two steps give top -4 and bottom 10,
        // extending the rect upward by the radius.
        bounds.bottom += cornerRadius;
        bounds.offset(0, -cornerRadius);

        edgeColors[0] = startColor;
        edgeColors[1] = midColor;
        edgeColors[2] = shadowColor;

        // Runs down the rect's left edge, faint at the top, dense at the bottom, with midColor
        // halfway.
        Shader linearGradient =
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        edgeColors,
                        edgeStops,
                        Shader.TileMode.CLAMP);

        edgePaint.setShader(linearGradient);

        canvas.save();
        canvas.concat(matrix);

        canvas.drawRect(bounds, edgePaint);

        canvas.restore();
    }
}

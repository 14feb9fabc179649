/*
 * Strokes a path whose shape is interpolated by progress, with colour, stroke width, gap and
 * lengths read from theme attributes in the constructor. Each setter stores its value and calls
 * invalidateSelf only when the value changes. draw rebuilds the path on every call. It picks a
 * right-to-left flag from direction, interpolates lengths and angles, and builds three segments
 * around the origin. It then moves the origin to the bounds' centre and, if set, rotates before
 * stroking.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A {@link Drawable} that renders three bars which morph into a back arrow
    as the progress goes from 0 to 1:
 * 1. Burger (progress 0)
 *   - Three equal width horizontal lines stacked vertically with equal spacing.
 * 2. Arrow (progress 1)
 *   - Middle bar changes to the length of the arrow body.
        - Top and bottom bars rotate to form the head of the arrow. */
public class ArrowDrawable extends Drawable {

    /**
     * The angle the head bars reach at progress 1.
     */
    public static final float ARROW_ANGLE = (float) Math.toRadians(45);
    public final Paint paint = new Paint();
    /**
     * Reused across draws; rewound at the start of each draw.
     */
    public final Path p;
    /**
     * Used for both intrinsic width and height; read from the android width attribute.
     */
    public final int size;

    /**
     * Goes from 0 to 1; values outside that range extrapolate through lerp.
     */
    public float progress;
    public boolean flipped;
    public float gap;
    /**
     * Derived in setStrokeWidth; at progress 1 both ends of the middle bar are trimmed by this
     * amount.
     */
    public float offset;
    public float startLength;
    public float endLength;
    public float arrowSize;
    /**
     * 0 forces left-to-right and 1 right-to-left. 3 takes the opposite of the layout direction,
     * and any other value, including the default 2, follows it.
     */
    public int direction;
    /**
     * When flipped, the spin direction is reversed if this differs from the right-to-left flag.
     */
    public boolean reversed;

    public ArrowDrawable(Context context) {
        p = new Path();
        reversed = false;
        direction = 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);

        Resources.Theme theme = context.getTheme();
        // Any attribute missing from the theme and the default style falls back to 0, except
        // flipped, which falls back to true.
        TypedArray a = theme.obtainStyledAttributes(
                null /* set */,
                Styleables.ArrowDrawable,
                StyleDefaults.DEF_STYLE_ATTR /* defStyleAttr */,
                Styles.Widget_AppTheme_ArrowDrawable_BackArrow);

        // Goes through the setters so offset is derived from the stroke width.
        setColor(a.getColor(Styleables.ArrowDrawable_android_color, 0));
        setStrokeWidth(a.getDimension(Styleables.ArrowDrawable_thickness, 0));
        setFlipped(a.getBoolean(Styleables.ArrowDrawable_flipped, true));
        // Gap, start length and arrow size are rounded to whole pixels; end length is not.
        setGap(Math.round(a.getDimension(Styleables.ArrowDrawable_gap, 0)));
        size = a.getDimensionPixelSize(Styleables.ArrowDrawable_android_width, 0);
        startLength = Math.round(a.getDimension(Styleables.ArrowDrawable_startLength, 0));
        arrowSize = Math.round(a.getDimension(Styleables.ArrowDrawable_arrowSize, 0));
        endLength = a.getDimension(Styleables.ArrowDrawable_endLength, 0);
        a.recycle();
    }

    
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    
    public void setStrokeWidth(float strokeWidth) {
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
            // Half the stroke projected at 45 degrees; a stroke of 4 gives 2 × 0.707 ≈ 1.41.
            offset = (float) (strokeWidth / 2f * Math.cos(ARROW_ANGLE));
            invalidateSelf();
        }
    }

    
    public void setColor(int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
    }

    
    public void setGap(float gap) {
        if (gap != this.gap) {
            this.gap = gap;
            invalidateSelf();
        }
    }

    
    public void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        boolean rtl;
        switch (direction) {
            case 0:
                rtl = false;
                break;
            case 1:
                rtl = true;
                break;
            case 3:
                // Mirrors the default case: layout direction 0, left-to-right, gives rtl true.
                rtl = getLayoutDirection() == 0;
                break;
            default:
                // Follow the layout direction of the drawable.
                rtl = getLayoutDirection() == 1;
        }
        // Diagonal of a square with side arrowSize; arrowSize 8 gives about 11.31.
        float arrowHeadLength = (float) Math.sqrt(arrowSize * arrowSize * 2);
        float arrowHeadLengthCurrent = lerp(startLength, arrowHeadLength, progress);
        float arrowWidth = lerp(startLength, endLength, progress);
        // Rounded, so the trim snaps to whole pixels.
        float arrowOffset = Math.round(lerp(0, offset, progress));
        float a = lerp(0, ARROW_ANGLE, progress);
        // Spins from -180 to 0 degrees for left-to-right, or from 0 to 180 for right-to-left, as
        // progress rises.
        float canvasRotate = lerp(rtl ? 0f : -180f, rtl ? 180f : 0f, progress);

        // The path is centred on x = 0, with the middle bar on y = 0.
        float arrowEdge = -arrowWidth / 2f;
        // At progress 0 the angle is 0, so the head bars are horizontal and startLength long.
        float arrowHeadX = Math.round(arrowHeadLengthCurrent * Math.cos(a));
        float arrowHeadY = Math.round(arrowHeadLengthCurrent * Math.sin(a));

        // At progress 0 the outer bars sit gap plus one stroke away from the middle bar, e.g. ±10
        // for gap 6 and stroke 4. At progress 1 they start at -offset, just past the centre line.
        float topBottomArrowEnd = lerp(gap + paint.getStrokeWidth(), -offset, progress);

        p.rewind();
        // Middle bar, cut by the offset at both ends.
        p.moveTo(arrowEdge + arrowOffset, 0);
        p.rLineTo(arrowWidth - arrowOffset * 2, 0);
        p.moveTo(arrowEdge, topBottomArrowEnd);
        p.rLineTo(arrowHeadX, arrowHeadY);
        p.moveTo(arrowEdge, -topBottomArrowEnd);
        p.rLineTo(arrowHeadX, -arrowHeadY);
        p.close();
        canvas.save();
        // Center the drawable
        float strokeWidth = paint.getStrokeWidth();

        // Height left after three strokes and two gaps; height 24, stroke 2 and gap 3 give 12.
        int rb = (int) (bounds.height() - 3 * strokeWidth - 2 * gap);
        // Integer division rounds down to an even number: 12 / 4 × 2 = 6, and so does 13.
        int strokeGapHalfWidth = rb / 4 * 2;
        // Puts the origin on the middle bar: 2 × 1.5 + 3 + 6 = 12, the middle of 24.
        float canvasTranslate = strokeWidth * 1.5f + gap + strokeGapHalfWidth;

        float canvasTranslateX = bounds.centerX();
        canvas.translate(canvasTranslateX, canvasTranslate);

        if (flipped) {
            // Rotate the whole canvas if spinning.
            int revDir = reversed != rtl ? -1 : 1;
            canvas.rotate(canvasRotate * revDir);
        } else if (rtl) {
            // Without spinning, right-to-left is shown by a fixed half turn.
            canvas.rotate(180f);
        }

        canvas.drawPath(p, paint);
        canvas.restore();
    }

    /**
     * fraction 0 gives startValue and 1 gives endValue; lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Invalidates on every call, even when the filter is the same.
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha or colour.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }
}

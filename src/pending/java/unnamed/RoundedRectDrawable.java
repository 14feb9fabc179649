/*
 * Draws a filled rounded rectangle whose color follows the drawable state, with an optional tint
 * and an optional inset for shadow padding. The geometry lives in two rects that updateBounds
 * keeps in step: the integer boundsRect feeds getOutline and the float boundsF feeds draw, and
 * both use cornerRadius. Setters that change the geometry recompute bounds and invalidate. State
 * changes update the paint color and rebuild the tint filter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedRectDrawable extends Drawable {

    public float  cornerRadius;
    public final Rect boundsRect;
    public final RectF boundsF;
    public final  Paint paint;

    @Override
    public void getOutline(Outline outline) {
        // Uses boundsRect, so the outline shrinks with the padding inset exactly as the drawn
        // shape does.
        outline.setRoundRect(boundsRect, cornerRadius);
    }

    public ColorStateList fillColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public  PorterDuffColorFilter tintFilter;

    public RoundedRectDrawable(ColorStateList backgroundColor, float radius) {
        cornerRadius = radius;
        // The paint must exist before setFillColor, which writes its color.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        setFillColor(backgroundColor);
        boundsF = new RectF();
        boundsRect = new Rect();
    }

    public  float shadowSize;

    public void setShadowAndPadding(float newShadowSize,  boolean newAddPadding, boolean newSymmetricPadding) {
        // Exact float comparison; if all three values are unchanged it returns without recomputing
        // bounds or redrawing.
        if (newShadowSize == shadowSize
                && addPadding == newAddPadding
                && symmetricPadding == newSymmetricPadding) {
            return;
        }
        shadowSize = newShadowSize;
        addPadding = newAddPadding;
        symmetricPadding = newSymmetricPadding;
        updateBounds(null);
        invalidateSelf();
    }

    public void setCornerRadius(float cornerRadius) {
        if (cornerRadius == this.cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;
        updateBounds(null);
        invalidateSelf();
    }


    public ColorStateList getFillColor() {
        return fillColor;
    }

    public final void setFillColor(ColorStateList color) {
        if (color == null) {
            // A null list falls back to transparent, so this method never leaves fillColor null.
            color = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        fillColor = color;
        // Takes the color for the current state, or the list's default when no state matches; this
        // does not invalidate, which setColorList adds.
        paint.setColor(fillColor.getColorForState(
                getState(), fillColor.getDefaultColor()));
    }


    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    /**
     * Field initializers run before the constructor body wherever they are declared, so padding
     * starts off and symmetric.
     */
    public  boolean addPadding = false;
    public  boolean symmetricPadding = true;

   public final void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom);
        boundsRect.set(bounds);

        // With padding enabled the drawn rect is inset by the shadow padding.
        if (addPadding) {
            float vOffset = CornerShadowDrawable.scaleForCorner(
                    shadowSize, cornerRadius, symmetricPadding);
            float hOffset = CornerShadowDrawable.adjustForCorner(
                    shadowSize, cornerRadius, symmetricPadding);
            // Rect.inset shrinks each side. Offsets of 2.3 horizontally and 1.0 vertically become
            // 3 and 1, turning a 100x50 rect into 94x48.
            boundsRect.inset((int) Math.ceil(hOffset), (int) Math.ceil(vOffset));
            // boundsF is copied from the rounded integer rect, so the drawn shape and the outline
            // stay identical.
            boundsF.set(boundsRect);
        }
    }
    public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }

        final int color = tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    @Override
    public boolean onStateChange(int[] state) {
        int newColor = fillColor.getColorForState(state, fillColor.getDefaultColor());
        boolean colorChanged = newColor != paint.getColor();
        if (colorChanged ) {
            paint.setColor(newColor);
        }
        // With both a tint list and a mode set, the filter is rebuilt and true is returned even if
        // nothing changed, which forces a redraw; otherwise it returns true only when the fill
        // color changed.
        if (tintList != null && tintMode != null) {
            tintFilter = createTintFilter(tintList, tintMode);
            return true;
        }
        return colorChanged ;
    }

    @Override
    public boolean isStateful() {
        return (tintList != null && tintList.isStateful())
                || (fillColor != null && fillColor.isStateful())
                || super.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tintList = tint;
        // A null list, or a null mode in setTintMode, yields a null filter, which turns tinting
        // off in draw.
        tintFilter = createTintFilter(tint, tintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    public float getShadowSize() { return shadowSize; }

    public float getCornerRadius() { return cornerRadius; }

    public void setColorList(ColorStateList colorStateList) {
        setFillColor(colorStateList);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // An explicit filter from setColorFilter takes precedence over the tint.
        final boolean useColorFilter = tintFilter != null && (paint.getColorFilter() == null);
        if (useColorFilter) {
            paint.setColorFilter(tintFilter);
        }
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);
        if (useColorFilter) {
            // The tint filter is removed again so the paint's filter stays null. Left in place,
            // the next draw would read it as an explicit filter, and later tint changes would no
            // longer reach the paint.
            paint.setColorFilter(null);
        }
    }
}

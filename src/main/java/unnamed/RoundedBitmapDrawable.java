/*
 * Draws a bitmap into the drawable's bounds, either directly or as a rounded rectangle filled by a
 * clamped BitmapShader; a circular mode squares the destination. Bounds changes only mark the
 * destination dirty. draw then rebuilds it lazily through updateDstRect, which asks the subclass's
 * calculateDstRect for the rect and rescales the shader matrix to fit. Both drawing paths share
 * one Paint, and each paint setter invalidates so the drawable is redrawn.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;

/**
 * A Drawable that draws a Bitmap, optionally with rounded corners or clipped to a circle.
 * Subclasses provide the destination rect calculation via
 * {@link #calculateDstRect(int, int, int, Rect, Rect)}.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class RoundedBitmapDrawable extends Drawable {

    public final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public final Bitmap mBitmap;
    public final BitmapShader mBitmapShader;
    public final Rect mDstRect = new Rect();
    public final RectF mDstRectF = new RectF();
    public final Matrix mShaderMatrix = new Matrix();
    public int mBitmapWidth;
    public int mBitmapHeight;
    public float mCornerRadius;
    /**
     * Density the bitmap is scaled to for its intrinsic size; the 160 dpi default stays when no
     * Resources are given.
     */
    public int mTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
    public int mGravity = Gravity.FILL;
    /**
     * Set by bounds changes and cleared by updateDstRect, so the rect and shader matrix are
     * rebuilt only when needed.
     */
    public boolean mDstRectAndInsetsDirty = true;
    /**
     * When true, updateDstRect derives the radius from the drawn size instead; setCornerRadius
     * clears it.
     */
    public boolean mIsCircular;

    public RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        if (res != null) {
            mTargetDensity = res.getDisplayMetrics().densityDpi;
        }

        mBitmap = bitmap;
        if (mBitmap != null) {
            computeBitmapSize();
            mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else {
            // An intrinsic size of -1 tells layout there is no natural size, and draw returns
            // early for a null bitmap.
            mBitmapHeight = mBitmapWidth = -1;
            mBitmapShader = null;
        }
    }

    public static boolean hasVisibleRadius(float radius) {
        // A radius at or below 0.05 px counts as square corners, which lets getOpacity report
        // opaque and setCornerRadius drop the shader.
        return radius > 0.05f;
    }

    public final void computeBitmapSize() {
        mBitmapWidth = mBitmap.getScaledWidth(mTargetDensity);
        mBitmapHeight = mBitmap.getScaledHeight(mTargetDensity);
    }

    public final void updateCircularRadius() {
        mCornerRadius = Math.min(mBitmapHeight, mBitmapWidth) / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = mBitmap;
        if (bitmap == null) {
            return;
        }

        updateDstRect();
        // The path depends on whether the paint holds a shader. setCornerRadius sets or clears it,
        // and updateDstRect sets it again on every rebuild.
        if (mPaint.getShader() == null) {
            canvas.drawBitmap(bitmap, null, mDstRect, mPaint);
        } else {
            canvas.drawRoundRect(mDstRectF, mCornerRadius, mCornerRadius, mPaint);
        }
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return mPaint.getColorFilter();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmapWidth;
    }

    @Override
    public int getOpacity() {
        // Opaque only when the bitmap fills the bounds, has no alpha channel, the paint alpha is
        // 255 and the corners are square.
        if (mGravity == Gravity.FILL && !mIsCircular) {
            Bitmap bitmap = mBitmap;
            if (bitmap != null && !bitmap.hasAlpha() &&
                    mPaint.getAlpha() >= 255 && !hasVisibleRadius(mCornerRadius)) {
                return PixelFormat.OPAQUE;
            }
        }
        return PixelFormat.TRANSLUCENT;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        if (mCornerRadius == cornerRadius) {
            return;
        }

        mIsCircular = false;
        if (hasVisibleRadius(cornerRadius)) {
            mPaint.setShader(mBitmapShader);
        } else {
            mPaint.setShader(null);
        }

        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    public void calculateDstRect(int gravity, int layoutWidth, int layoutHeight, Rect bounds,
                                 Rect outRect) {
        // Subclasses must override this, since updateDstRect calls it on every rebuild and drawing
        // would otherwise throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (mIsCircular) {
            updateCircularRadius();
        }
        mDstRectAndInsetsDirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != mPaint.getAlpha()) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        mPaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        mPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    public void updateDstRect() {
        if (mDstRectAndInsetsDirty) {
            if (mIsCircular) {
                // Lays out a square of the bitmap's smaller side, then insets the result to a
                // centred square whose half-side is the radius. Example: a 200x120 result loses 40
                // px on each side, leaving 120x120 with radius 60.
                final int minDimen = Math.min(mBitmapWidth, mBitmapHeight);
                calculateDstRect(mGravity, minDimen, minDimen, getBounds(), mDstRect);

                final int minDrawDimen = Math.min(mDstRect.width(), mDstRect.height());
                final int xInset = Math.max(0, (mDstRect.width() - minDrawDimen) / 2);
                final int yInset = Math.max(0, (mDstRect.height() - minDrawDimen) / 2);
                mDstRect.inset(xInset, yInset);

                mCornerRadius = minDrawDimen * 0.5f;
            } else {
                calculateDstRect(mGravity, mBitmapWidth, mBitmapHeight, getBounds(), mDstRect);
            }
            mDstRectF.set(mDstRect);

            if (mBitmapShader != null) {
                // Set up the shader to stretch to the rect provided.
                mShaderMatrix.setTranslate(mDstRectF.left, mDstRectF.top);
                // Maps the whole bitmap onto the rect, so a 100x50 bitmap in a 200x200 rect scales
                // by 2 and 4. It uses the unscaled pixel size because the shader samples raw
                // pixels.
                mShaderMatrix.preScale(mDstRectF.width() / mBitmap.getWidth(),
                        mDstRectF.height() / mBitmap.getHeight());
                mBitmapShader.setLocalMatrix(mShaderMatrix);
                mPaint.setShader(mBitmapShader);
            }

            mDstRectAndInsetsDirty = false;
        }
    }
}

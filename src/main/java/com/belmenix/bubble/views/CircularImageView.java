package com.belmenix.bubble.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Custom ImageView implementation for clipping image into the circle. 
 * It also serves as a foundation for DragView, which is a draggable 
 * Bubble implementation.
 */
public class CircularImageView extends ImageView {

    /** Internal drawing Paint used to draw clipped bitmap. */
    public Paint paint;

    /**
     * Bitmap for scaled bitmap, so that clipping can be done without
     * scaling with Canvas transformations and without matrices.
     */
    public Bitmap scaledBitmap;

    /** Bitmap source for image drawn into this View. */
    public Bitmap sourceBitmap;

    /** Param-object used to read Canvas' clip bounds without allocation. */
    public Rect clipBounds = new Rect();

    /** Width of the clip bounds, cached for reuse. */
    public int viewWidth;

    /** Height of the clip bounds, cached for reuse. */
    public int viewHeight;

    /** Flag is used to notify View to create a new shader. */
    public boolean shaderDirty;

    /**
     * Set shared parameters between different type of calling constructors.
     * To generate Paint to draw clipped Bitmap on.
     */
    public final void initPaint() {
        // Every constructor calls this, so paint is never null in onDraw. Anti-aliasing smooths
        // the circle edge.
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * @see View
     * @param context
     */
    public CircularImageView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * @see View
     * @param context
     * @param attrs
     */
    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * @see View
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ImageView#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {

        // update view size, try to reuse Rect object
        canvas.getClipBounds(clipBounds);
        // These are the clip bounds, so they equal the view size only when the whole view is being
        // redrawn.
        viewWidth = clipBounds.right - clipBounds.left;
        viewHeight = clipBounds.bottom - clipBounds.top;

        // update bitmap
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        // A null drawable keeps the previous sourceBitmap, which is still drawn. Any non-null
        // drawable must be a BitmapDrawable, or the cast above throws ClassCastException.
        if (drawable != null) {
            sourceBitmap = drawable.getBitmap();
        }

        // Nothing is drawn until a bitmap has been supplied at least once.
        if (sourceBitmap != null) {

            // scale new bitmap only if necessary
            // 1. when bitmap changed
            // 2. when layout/orientation changed
            if (shaderDirty || scaledBitmap == null || scaledBitmap.getWidth() != viewWidth
                    || scaledBitmap.getHeight() != viewHeight) {
                // Scaling the source to exactly the view size makes the CLAMP shader map bitmap
                // pixels one to one onto view pixels, so drawCircle shows the whole image without
                // a matrix. A 400x300 source in a 128x128 view becomes 128x128, so aspect ratio is
                // not kept. This runs only when the condition above holds, so ordinary redraws
                // allocate nothing.
                scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, viewWidth, viewHeight, true);
                // setup secondary shader
                BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                shaderDirty = false;
            }

            // circle radius taken from the view width
            int radius = viewWidth / 2;

            // draw the clipped circle
            canvas.save();
            // The circle is centred at (radius, radius), and the shader fills only the painted
            // circle, which produces the clipping. For a 128 px width the radius is 64 and the
            // centre is (64, 64).
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.restore();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Set after super so that the next onDraw rebuilds the scaled bitmap and shader even when
        // the view size has not changed.
        shaderDirty = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ImageView#setImageResource(int)
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        shaderDirty = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ImageView#setImageBitmap(android.graphics.Bitmap)
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        shaderDirty = true;
    }

}

/*
 * Draws a ring as an arc that starts at the top and sweeps clockwise by progress times 360
 * degrees, with a stroke width set between a minimum and a maximum by a width factor. Each set
 * method stores its value and calls applyStrokeWidth, which recomputes the paint's stroke width
 * and posts a redraw; onDraw then insets the arc's rectangle by mode so the stroke sits inside,
 * outside or centred on a band maxWidthPx wide. The colour is picked from three slots by index.
 */
package pl.galnovex.cbui.radio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public class Ring extends View {
    /**
     * Shared per thread and reused on every draw, so onDraw allocates no new rectangle each frame.
     */
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<RectF>() {
        @Override
        public RectF initialValue() {
            return new RectF();
        }
    };
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float maxWidthPx;
    public float minWidthPx;
    public float progress = 1;
    public float widthFactor;
    /**
     * True while both widthFactor and minWidthPx are zero; onDraw then draws nothing outside the
     * editor and applyStrokeWidth leaves the stroke width unchanged.
     */
    public boolean skipDraw = true;
    public int useColorIndex = 0;
    public int[] colors = new int[3];
    // 0x1: the stroke grows inward from the bounds, 0x2: outward from the max width, 0x3: from the middle of the max width
    public int mode = 0x3;


    {
        initPaint();
    }

    public Ring(Context context) {
        super(context);
    }

    public Ring(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Ring(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initPaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public final void storeMaxWidth(float maxWidth) {
        this.maxWidthPx = maxWidth;
    }

    public final void storeMaxWidthDp(float maxWidthDp) {
        float density = getResources().getDisplayMetrics().density;
        storeMaxWidth(maxWidthDp * density);
    }

    public final void storeMinWidth(float minWidth) {
        this.minWidthPx = minWidth;
    }

    public final void storeMinWidthDp(float minWidthDp) {
        float density = getResources().getDisplayMetrics().density;
        storeMinWidth(minWidthDp * density);
    }

    public final void storeWidthFactor(float widthFactor) {
        this.widthFactor = widthFactor;
        // skipDraw is recomputed only here, from the minWidthPx stored at the time of the call, so
        // setting the minimum afterwards does not update it.
        skipDraw = widthFactor == 0 && minWidthPx == 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (skipDraw && !isInEditMode()) return;

        strokePaint.setColor(colors[useColorIndex]);
        int w = getWidth();
        int h = getHeight();
        // In the layout editor the fields are overwritten with a preview: outward mode, a fixed
        // colour, and a stroke one ninth of the view width in pixels, since the dp value is
        // multiplied back by density.
        if (isInEditMode()) {
            mode = 0x2;
            strokePaint.setColor(0x809ccc66);
            float density = getResources().getDisplayMetrics().density;
            storeMinWidthDp(0.f);
            storeMaxWidthDp(w / density / 9);
            setWidthFactor(1.f);
        }

        float lw = strokePaint.getStrokeWidth();
        float b = 0.f;

        RectF cr = rectCache.get();
        // The inset b runs from each edge to the stroke's centre line. With maxWidthPx 20 and
        // stroke 10, mode 0x1 gives b 5 covering 0 to 10, 0x2 gives b 15 covering 10 to 20, and
        // 0x3 gives b 10 covering 5 to 15; any other mode leaves b at 0.
        switch (mode) {
            case 0x1:
                b = lw / 2.f;
                break;
            case 0x2:
                b = maxWidthPx - lw / 2.f;
                break;
            case 0x3:
                b = maxWidthPx / 2.f;
                break;
        }
        cr.set(b, b, w - b, h - b);
        canvas.drawArc(cr, 270.f, progress * 360, false, strokePaint);
    }

    public final void applyStrokeWidth() {
        if (!skipDraw) {
            // With no minimum the width is factor times max, so 0.5 and 10 give 5; otherwise min
            // 2, max 10 and factor 0.5 give 2 plus 0.5 times 8, which is 6.
            if (minWidthPx == 0) {
                strokePaint.setStrokeWidth(widthFactor * maxWidthPx);
            } else {
                strokePaint.setStrokeWidth(minWidthPx + widthFactor * (maxWidthPx - minWidthPx));
            }
        }

        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setColor(int index, int color) {
        if (index >= 0 && index < colors.length) {
            colors[index] = color;
            if (index == useColorIndex) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    public void setColor0(int color) {
        setColor(0, color);
    }

    public void setColor1(int color) {
        setColor(1, color);
    }

    public void setColor2(int color) {
        setColor(2, color);
    }

    /**
     * Sets or clears the 0x1 bit while keeping 0x2, and clearing the last set bit falls back to
     * 0x3; no redraw is posted, so the change shows on the next draw.
     */
    public void setInsideMode(boolean enabled) {
        if (enabled) {
            mode |= 0x1;
        } else {
            mode &= 0x2;
        }
        if (mode == 0) {
            mode = 0x3;
        }
    }

    public void setMaxWidth(float width) {
        storeMaxWidth(width);
        applyStrokeWidth();
    }

    public void setMaxWidthDp(float widthDp) {
        storeMaxWidthDp(widthDp);
        applyStrokeWidth();
    }

    public void setMinWidth(float width) {
        storeMinWidth(width);
        applyStrokeWidth();
    }

    public void setMinWidthDp(float widthDp) {
        storeMinWidthDp(widthDp);
        applyStrokeWidth();
    }

    public void setOutsideMode(boolean enabled) {
        if (enabled) {
            mode |= 0x2;
        } else {
            mode &= 0x1;
        }
        if (mode == 0) {
            mode = 0x3;
        }
    }

    public void setProgress(float progress) {
        if (progress > 1.f) {
            progress = 1.f;
        } else if (progress < 0.f) {
            progress = 0.f;
        }
        this.progress = progress;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setUseColor(int index) {
        if (useColorIndex != index) {
            useColorIndex = index;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setWidthFactor(float widthFactor) {
        storeWidthFactor(widthFactor);
        applyStrokeWidth();
    }
}

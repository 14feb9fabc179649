/*
 * Draws a circular gauge behind the text of a text view: a filled disc, a full background ring and
 * two arcs that start at the top and sweep clockwise in proportion to value over maxValue.
 * Attributes or defaults fill the fields, then initPaints turns them into paints and sweep angles.
 * onSizeChanged fits a square ring box into the view, and onDraw paints the layers in order. Each
 * setter updates the derived paint, angle or bounds before invalidating, so the next draw uses the
 * new value.
 */
package pl.galnovex.common.map.ui.mvvm.speedlimit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import pl.galnovex.common.R;

/**
 * Text view drawn over a filled circular shield with a background ring and
 * two progress arcs along its perimeter. Each arc has its own color and value,
 * both measured against a common maximum value.
 */
public class SpeedLimitView extends AppCompatTextView {

    public int shieldColor;
    public Paint shieldPaint;

    public int maxValue;

    /** Primary arc, drawn over the secondary arc. */
    public int primaryValue;
    public int primaryRingColor;
    public Paint primaryRingPaint;

    /** Secondary arc, drawn before the primary arc, below it. */
    public int secondaryValue;
    public int secondaryRingColor;
    public Paint secondaryRingPaint;

    public int backgroundRingColor;
    public Paint backgroundRingPaint;

    /**
     * Stroke width in pixels shared by all three rings; ringBounds is also inset by half of it.
     */
    public float ringWidth;

    /**
     * Last size passed to onSizeChanged; updateRingBounds reads these, so they stay 0 until the
     * first layout.
     */
    public int width;
    public int height;

    /**
     * Degrees derived from the values by updateSweepAngles; onDraw reads these, not the raw
     * values.
     */
    public float primarySweepAngle;
    public float secondarySweepAngle;

    /**
     * Square box centered in the view and inset by half the ring width; the disc, the ring and
     * both arcs share it.
     */
    public RectF ringBounds;
    
    /**
     * With only a context no attributes are read, so the paints are built from field defaults:
     * colors 0, ringWidth 0 and maxValue 0.
     */
    public SpeedLimitView(Context context) {
        super(context);
        initPaints();
    }
    
    public SpeedLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }
    
    public SpeedLimitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    /**
     * Builds the four paints from the current color fields, then derives stroke widths and sweep
     * angles, so the fields must be set first; later field changes reach the paints only through
     * the setters.
     */
    private void initPaints() {
        this.shieldPaint = new Paint();
        this.shieldPaint.setAntiAlias(true);
        this.shieldPaint.setStyle(Paint.Style.FILL);
        this.shieldPaint.setColor(this.shieldColor);
        
        this.backgroundRingPaint = new Paint();
        this.backgroundRingPaint.setAntiAlias(true);
        this.backgroundRingPaint.setStyle(Paint.Style.STROKE);
        this.backgroundRingPaint.setColor(this.backgroundRingColor);
        
        this.primaryRingPaint = new Paint();
        this.primaryRingPaint.setAntiAlias(true);
        this.primaryRingPaint.setStyle(Paint.Style.STROKE);
        // BUTT caps end each arc exactly at its angle, so the drawn length matches the value with
        // no rounded overhang.
        this.primaryRingPaint.setStrokeCap(Paint.Cap.BUTT);
        this.primaryRingPaint.setColor(this.primaryRingColor);

        this.secondaryRingPaint = new Paint();
        this.secondaryRingPaint.setAntiAlias(true);
        this.secondaryRingPaint.setStyle(Paint.Style.STROKE);
        this.secondaryRingPaint.setStrokeCap(Paint.Cap.BUTT);
        this.secondaryRingPaint.setColor(this.secondaryRingColor);
        
        updateStrokeWidths();
        updateSweepAngles();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index into the SpeedLimitView styleable; an attribute given
        // neither in XML nor by the theme takes the default passed here.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpeedLimitView, 0, 0);
        try {
            this.shieldColor = a.getColor(7, Color.WHITE);
            
            this.backgroundRingColor = a.getColor(0, 0xFF9E9E9E);
            this.primaryRingColor = a.getColor(2, 0xFFE44C4C);
            this.secondaryRingColor = a.getColor(5, 0x80E44C4C);
            
            // maxValue defaults to 60 and both values to 0, so a view with no values set shows
            // empty arcs.
            this.maxValue = a.getInteger(1, 60);
            this.primaryValue = a.getInteger(3, 0);
            this.secondaryValue = a.getInteger(6, 0);
            // Default width is 8 dp converted with the system density, e.g. density 2.0 gives 16
            // px.
            this.ringWidth = a.getDimension(4, 8f * Resources.getSystem().getDisplayMetrics().density);
        } finally {
            // Recycled in finally so the array is returned even if a read throws.
            a.recycle();
        }
        
        // Paints are built only after every field is read, so they carry the loaded colors and
        // width.
        initPaints();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The outline covers the whole view, not the inset ring box; a new provider is set on each
        // resize because it stores the size it was given.
        setOutlineProvider(new OvalOutlineProvider(w, h));
        
        this.width = w;
        this.height = h;
        
        updateRingBounds();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The disc uses the same inset box, so its fill reaches the centerline of the ring stroke
        // and the ring covers its edge.
        canvas.drawOval(this.ringBounds, this.shieldPaint);

        canvas.drawOval(this.ringBounds, this.backgroundRingPaint);
        
        // the secondary arc is drawn first so the primary arc covers it
        canvas.drawArc(this.ringBounds, -90f, this.secondarySweepAngle, false, this.secondaryRingPaint);
        // -90 degrees is the top of the oval, a positive sweep runs clockwise, and useCenter false
        // draws an open arc rather than a wedge.
        canvas.drawArc(this.ringBounds, -90f, this.primarySweepAngle, false, this.primaryRingPaint);

        // Text is drawn last so it sits above the gauge.
        super.onDraw(canvas);
    }
    
    public final void updateRingBounds() {
        // The ring box is the largest centered square; e.g. a 200x100 view gives size 100 and an x
        // offset of 50, so (50,0,150,100), and ringWidth 8 then insets it to (54,4,146,96).
        int size = Math.min(this.width, this.height);
        
        this.ringBounds = new RectF(0, 0, size, size);
        if (this.height < this.width) {
            this.ringBounds.offset((this.width - this.height) / 2.0f, 0f);
        } else if (this.width < this.height) {
            this.ringBounds.offset(0f, (this.height - this.width) / 2.0f);
        }
        
        this.ringBounds = new RectF(this.ringBounds);
        // A stroke is centered on the oval's edge, so insetting by half the width keeps the outer
        // half of the ring inside the view.
        this.ringBounds.inset(this.ringWidth / 2, this.ringWidth / 2);
    }

    public final void updateStrokeWidths() {
        this.backgroundRingPaint.setStrokeWidth(this.ringWidth);
        this.primaryRingPaint.setStrokeWidth(this.ringWidth);
        this.secondaryRingPaint.setStrokeWidth(this.ringWidth);
    }

    public final void updateSweepAngles() {
        // The float cast avoids integer division: 45 of 60 gives 0.75 * 360 = 270 degrees, where
        // int math would give 0; a value at or above maxValue gives 360 or more and draws a full
        // ring.
        this.primarySweepAngle = (this.primaryValue / (float) this.maxValue) * 360f;
        this.secondarySweepAngle = (this.secondaryValue / (float) this.maxValue) * 360f;
    }
    
    // MARK: getters

    public int getBackgroundRingColor() {
        return this.backgroundRingColor;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getPrimaryRingColor() {
        return this.primaryRingColor;
    }

    public int getPrimaryValue() {
        return this.primaryValue;
    }

    public float getRingWidth() {
        return this.ringWidth;
    }

    public int getSecondaryRingColor() {
        return this.secondaryRingColor;
    }

    public int getSecondaryValue() {
        return this.secondaryValue;
    }

    public int getShieldColor() {
        return this.shieldColor;
    }
    
    // MARK: setters

    public void setBackgroundRingColor(int backgroundRingColor) {
        this.backgroundRingColor = backgroundRingColor;
        // The paint must change too, because onDraw reads paints and not this field; the other
        // color setters follow the same rule.
        this.backgroundRingPaint.setColor(backgroundRingColor);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Both arcs are recomputed because each angle divides by maxValue.
        updateSweepAngles();
        invalidate();
    }

    public void setPrimaryRingColor(int primaryRingColor) {
        this.primaryRingColor = primaryRingColor;
        this.primaryRingPaint.setColor(primaryRingColor);
        invalidate();
    }

    public void setPrimaryValue(int primaryValue) {
        this.primaryValue = primaryValue;
        updateSweepAngles();
        invalidate();
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        // Bounds and stroke widths both depend on ringWidth; the bounds use the last measured
        // size.
        updateRingBounds();
        updateStrokeWidths();
        invalidate();
    }

    public void setSecondaryRingColor(int secondaryRingColor) {
        this.secondaryRingColor = secondaryRingColor;
        this.secondaryRingPaint.setColor(secondaryRingColor);
        invalidate();
    }

    public void setSecondaryValue(int secondaryValue) {
        this.secondaryValue = secondaryValue;
        updateSweepAngles();
        invalidate();
    }

    public void setShieldColor(int shieldColor) {
        this.shieldColor = shieldColor;
        this.shieldPaint.setColor(shieldColor);
        invalidate();
    }

    /**
     * Supplies an oval outline of the size captured at construction, which the platform uses for
     * the view's shadow and clipping; the annotation marks API level 21 for the outline API.
     */
    @TargetApi(21)
    public static class OvalOutlineProvider extends ViewOutlineProvider {
        public int width;
        public int height;

        public OvalOutlineProvider(int w, int h) {
            this.width = w;
            this.height = h;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, this.width, this.height);
        }
    }
}

/*
 * Draws a full-size dimmed overlay with a transparent circular hole over an anchor view and a
 * dashed ring around that hole, for pointing at one view during a tutorial. The nested
 * AnchorGeometry turns the anchor's on-screen position into this view's local coordinates and
 * radii, and MarkerPaints rebuilds an offscreen bitmap plus the paints from the current colors and
 * border width. Every property setter and every size change goes through updateGeometry, which
 * refreshes geometry first and paints second, and onDraw composes the bitmap from those results.
 * The anchor must be set before the first draw, since the drawing reads the computed marker
 * center.
 */
package pl.galnovex.core.view.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TutorialCloudletMarker extends View {

    public static final Companion Companion = new Companion(null);

    /**
     * Two density-independent pixels in raw pixels, e.g. 4 px on a density-2 screen.
     */
    public static final float defaultBorderWidth = Resources.getSystem().getDisplayMetrics().density * 2;

    public TutorialCloudletMarker(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public TutorialCloudletMarker(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public TutorialCloudletMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    // Bits of mask select default values: 2 - attrs is null, 4 - defStyleAttr is 0
    public TutorialCloudletMarker(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Default dim is black with alpha 0x99, so content under the overlay stays partly visible.
     */
    public int dimColor = 0x99000000;
    public int borderColor = 0xFFCCD1BD;
    public float borderWidth = defaultBorderWidth;


    public View anchorView;

    // calculated geometry (marker center and radii)
    public AnchorGeometry anchorPosition = new AnchorGeometry();

    public MarkerPaints paints = new MarkerPaints();

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bitmap in MarkerPaints is sized from the view, so it must be rebuilt whenever the
        // view size changes.
        updateGeometry();
    }

    /*
        PUBLIC PROPERTIES
    */

    public final int getDimColor() {
        return dimColor;
    }

    public final void setDimColor(int dimColor) {
        this.dimColor = dimColor;
        refresh();
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        refresh();
    }

    public final View getAnchorView() {
        return anchorView;
    }

    public final void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        refresh();
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        refresh();
    }

    /**
     * Recomputes geometry and paints, then schedules a redraw, so each setter change shows on the
     * next frame.
     */
    public final void refresh() {
        updateGeometry();
        invalidate();
    }

    /**
     * Geometry is updated before paints; the paints read the current colors, border width and view
     * size.
     */
    public final void updateGeometry() {
        anchorPosition.update();
        paints.createPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All drawing goes to the offscreen bitmap, so the CLEAR paint only punches a hole in the
        // overlay and not in the window below it.
        Canvas bitmapCanvas = paints.getBitmapCanvas();
        // Dimm all area
        bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight(), paints.getTransparencyPaint());
        // The previous frame is first wiped with the CLEAR paint; without this the dim color would
        // pile up across redraws.
        bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight(), paints.getDimPaint());

        // Cut transparent hole for the anchor view
        bitmapCanvas.drawCircle(anchorPosition.getMarkerCenter().x, anchorPosition.getMarkerCenter().y,
                                anchorPosition.getAnchorRadius(), paints.getTransparencyPaint());

        // Draw stroke for anchor view
        bitmapCanvas.drawCircle(anchorPosition.getMarkerCenter().x, anchorPosition.getMarkerCenter().y,
                                anchorPosition.getMarkerRadius(), paints.getMarkerStrokePaint());

        // The finished overlay, hole and ring included, is copied onto the real canvas at the
        // view's origin.
        canvas.drawBitmap(paints.getBitmap(), 0, 0, paints.getFillPaint());
    }

    public final class AnchorGeometry {
        public float anchorRadius;
        public float markerRadius;
        public PointF markerCenter;

        public AnchorGeometry() {

        }

        /**
         * Without an anchor, the previously computed values are kept unchanged.
         */
        public void update () {
            if (anchorView != null) {
                int[] originLocation = new int[2];
                anchorView.getLocationOnScreen(originLocation);

                // Get current origin View center coordinates
                PointF anchorCenter = new PointF(originLocation[0] + anchorView.getWidth() / 2f,
                                                 originLocation[1] + anchorView.getHeight() / 2f);

                // Get marker location on screen
                int[] absoluteMarkerLocation = new int[2];
                // The marker's own screen position is taken so the anchor center can be expressed
                // in this view's coordinates.
                getLocationOnScreen(absoluteMarkerLocation);

                // Example: an anchor at screen (200, 300) sized 100x60 has its center at (250,
                // 330); with the marker at screen (0, 50), the center becomes (250, 280).
                markerCenter = new PointF(anchorCenter.x - absoluteMarkerLocation[0], anchorCenter.y - absoluteMarkerLocation[1]);
                // The hole is a circle that covers the anchor's larger side, so for 100x60 the
                // radius is 50.
                anchorRadius = Math.max(anchorView.getWidth(), anchorView.getHeight()) / 2f;

                // A stroke is centered on its path, so adding half the border width puts the
                // ring's inner edge on the hole's edge; with radius 50 and width 4, the ring is
                // drawn at 52.
                markerRadius = anchorRadius + borderWidth / 2;
            }
        }

        //getters for computed values
        public float getAnchorRadius() {
            return anchorRadius;
        }

        public float getMarkerRadius() {
            return markerRadius;
        }

        public PointF getMarkerCenter() {
            return markerCenter;
        }

        public void setMarkerCenter(PointF markerCenter) {
            this.markerCenter = markerCenter;
        }
    }

    public final class MarkerPaints {
        public Paint transparencyPaint;

        public Paint dimPaint;

        public Paint markerStrokePaint;

        public Paint fillPaint = new Paint();

        public Bitmap bitmap;

        public Canvas bitmapCanvas;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Canvas getBitmapCanvas() {
            return bitmapCanvas;
        }

        public void setBitmapCanvas(Canvas bitmapCanvas) {
            this.bitmapCanvas = bitmapCanvas;
        }

        public Paint getFillPaint() {
            return fillPaint;
        }

        public Paint getTransparencyPaint() {
            return transparencyPaint;
        }

        public void setTransparencyPaint(Paint transparencyPaint) {
            this.transparencyPaint = transparencyPaint;
        }

        public Paint getDimPaint() {
            return dimPaint;
        }

        public void setDimPaint(Paint dimPaint) {
            this.dimPaint = dimPaint;
        }

        public Paint getMarkerStrokePaint() {
            return markerStrokePaint;
        }

        public void setMarkerStrokePaint(Paint markerStrokePaint) {
            this.markerStrokePaint = markerStrokePaint;
        }

        public void createPaints() {
            // A fresh ARGB bitmap is allocated on every call, and its sides fall back to 1 pixel
            // while the view has no size yet, since a bitmap needs positive dimensions.
            bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 1, getHeight() > 0 ? getHeight() : 1, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);

            Paint anchorDimmingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            anchorDimmingPaint.setStrokeWidth(0);
            anchorDimmingPaint.setColor(getDimColor());
            anchorDimmingPaint.setStyle(Paint.Style.FILL);
            dimPaint = anchorDimmingPaint;

            // A paint responsible for transparent circle on marked anchor view
            Paint transparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            transparentPaint.setStrokeWidth(0);
            transparentPaint.setColor(Color.TRANSPARENT);
            transparentPaint.setStyle(Paint.Style.FILL);
            // CLEAR mode zeroes the destination pixels, which is what makes the hole and the
            // per-frame wipe transparent.
            transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            transparencyPaint = transparentPaint;

            // A paint responsible for drawing dashed stroke on marked anchor view
            Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            markerPaint.setStrokeWidth(getBorderWidth());
            markerPaint.setColor(getBorderColor());
            markerPaint.setStyle(Paint.Style.STROKE);
            // Dash and gap are each twice the border width, e.g. 8 px on and 8 px off for a 4 px
            // border.
            float[] intervals = {getBorderWidth() * 2, getBorderWidth() * 2};
            markerPaint.setPathEffect(new DashPathEffect(intervals, 0f));
            markerStrokePaint = markerPaint;
        }

        public MarkerPaints() {
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}

/*
 * Draws a speech-bubble frame behind its child views: a rounded box with a diamond tip sticking
 * out above or below it. Style values come from XML attributes or setters, and every setter stores
 * its field and calls refresh. refresh has the TutorialGeometry inner object recompute coordinates
 * from the current size, padding and style, then has TutorialPaints rebuild four paints from the
 * colors and widths. onDraw reads only those cached rects and paints, so they must be built by
 * refresh or onSizeChanged before the first draw. Children get extra top or bottom padding equal
 * to the tip height so their content stays clear of the tip.
 */
package pl.galnovex.core.view.tutorial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.NoSuchElementException;

import unnamed.ColorResolver;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.automapa.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TutorialCloudlet extends FrameLayout {
    /**
     * Holds no state; it is an instance of the empty nested TutorialCompanion class.
     */
    public static final TutorialCompanion companion = new TutorialCompanion(null);

    /**
     * Field initializers have already run when readAttributes is called here, so the setters it
     * calls find the geometry and paints objects in place.
     */
    public TutorialCloudlet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both helpers are inner objects that read this view's size, padding and style fields; their
     * getters throw until refresh or onSizeChanged has filled them.
     */
    public TutorialGeometry geometry = new TutorialGeometry();
    public TutorialPaints paints = new TutorialPaints();

    public TutorialCloudlet(Context context) {
        // Mask 6 sets bits 2 and 4, so the chain passes a null AttributeSet and a style attribute
        // of 0; readAttributes then reads nothing and the field defaults stay in effect.
        this(context, null, 0, 6, null);
    }

    public TutorialCloudlet(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and replaces only defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
    }

    public TutorialCloudlet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Mask 8 makes readAttributesDefaults use 0 for the style resource, so only the theme
        // attribute and the XML attributes supply values.
        readAttributesDefaults(this, context, attrs, defStyleAttr, 0, 8, null);
    }

    // bits of mask select which of the optional arguments take their default value
    public TutorialCloudlet(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Delegates to the three-argument constructor, which always reads attributes with a style
        // resource of 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Only bit 8 of the mask is checked; it resets defStyleRes to 0 before the attributes are
     * read, and the marker argument is ignored.
     */
    public static void readAttributesDefaults(TutorialCloudlet cloudlet, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, Object marker) {
        if ((mask & 8) != 0) {
            defStyleRes = 0;
        }

        cloudlet.readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Gives each child a top padding of TIP_BASE_SIZE when the tip is at the top, or a bottom
     * padding of it when at the bottom, and sets the other of the two to 0 while keeping left and
     * right padding. Any top or bottom padding the child had before is overwritten; at density 2
     * the tip padding is 32 px.
     */
    public final void updatePadding() {
        int count = this.getChildCount();

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            child.setPadding(child.getPaddingLeft(), tipVerticalAlignment == TipAlignment.TOP ? (int) TutorialCloudlet.TIP_BASE_SIZE : 0, child.getPaddingRight(), tipVerticalAlignment == TipAlignment.BOTTOM ? (int) TutorialCloudlet.TIP_BASE_SIZE : 0);
        }

    }

    @Override
    public void addView(View child, int index) {
        // Re-applies the tip padding after each child added through this overload, so the new
        // child starts with room for the tip.
        super.addView(child, index);
        this.updatePadding();
    }

    /**
     * Every style setter ends here, so each change rebuilds all rects and creates a new set of
     * Paint objects before the redraw is scheduled.
     */
    public final void refresh() {
        this.updateGeometry();
        this.invalidate();
    }

    public final float getTipHorizontalOffset() {
        return this.tipHorizontalOffset;
    }

    public final void setTipHorizontalOffset(float offset) {
        this.tipHorizontalOffset = offset;
        this.refresh();
    }

    public final TipAlignment getTipVerticalAlignment() {
        return this.tipVerticalAlignment;
    }

    /**
     * Padding is updated before refresh so children move to the side where the tip now sits; a
     * null value is rejected by the Kotlin null check.
     */
    public final void setTipVerticalAlignment(TipAlignment value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.tipVerticalAlignment = value;
        this.updatePadding();
        this.refresh();
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        this.refresh();
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final void setBorderWidth(float width) {
        this.borderWidth = width;
        this.refresh();
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final void setBorderColor(int color) {
        this.borderColor = color;
        this.refresh();
    }

    public final float getTipBorderWidth() {
        return this.tipBorderWidth;
    }

    public final void setTipBorderWidth(float width) {
        this.tipBorderWidth = width;
        this.refresh();
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(int color) {
        this.fillColor = color;
        this.refresh();
    }

    /**
     * Looks up the fillColor theme attribute through ColorResolver; the fixed number passed with
     * it is the same as the initial value of the fillColor field.
     */
    private final int getDefaultFillColor() {
        ColorResolver resolver = ColorResolver.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return resolver.resolveColor(context, R.attr.fillColor, -6501290);
    }

    /**
     * Same lookup for borderColor; the fixed number passed with it is the same as the initial
     * value of the borderColor field.
     */
    private final int getDefaultBorderColor() {
        ColorResolver resolver = ColorResolver.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return resolver.resolveColor(context, R.attr.borderColor, -3354179);
    }

    /**
     * Does nothing when attrs is null, so views built in code keep the field defaults. Otherwise
     * each value comes from the styled attributes, or from the DEFAULT_ constants and theme colors
     * when absent, and goes through its setter, so every value triggers its own refresh. An
     * alignment integer other than 0 or 1 makes fromValue throw NoSuchElementException during
     * construction.
     */
    public final void readAttributes(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        if (attr != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.TutorialCloudlet, defStyleAttr, defStyleRes);
            Intrinsics.checkNotNullExpressionValue(a, "context.theme.obtainStyl\u2026efStyleAttr, defStyleRes)");
            TypedArray typedArray = a;

            try {
                ColorStateList colorList = typedArray.getColorStateList(R.styleable.TutorialCloudlet_fillColor);
                // Only the default color of a ColorStateList is kept, so colors that depend on
                // view state collapse to one.
                this.setFillColor(colorList != null ? colorList.getDefaultColor() : this.getDefaultFillColor());
                colorList = typedArray.getColorStateList(R.styleable.TutorialCloudlet_borderColor);
                this.setBorderColor(colorList != null ? colorList.getDefaultColor() : this.getDefaultBorderColor());
                this.setTipHorizontalOffset(typedArray.getDimension(R.styleable.TutorialCloudlet_tipHorizontalOffset, DEFAULT_TIP_OFFSET));
                this.setTipVerticalAlignment(TipAlignment.companion.fromValue(typedArray.getInteger(R.styleable.TutorialCloudlet_tipVerticalAlignment, DEFAULT_TIP_ALIGNMENT.getValue())));
                this.setCornerRadius(typedArray.getDimension(R.styleable.TutorialCloudlet_cornerRadius, DEFAULT_CORNER_RADIUS));
                this.setBorderWidth(typedArray.getDimension(R.styleable.TutorialCloudlet_borderWidth, DEFAULT_BORDER_WIDTH));
                this.setTipBorderWidth(typedArray.getDimension(R.styleable.TutorialCloudlet_tipBorderWidth, DEFAULT_TIP_BORDER_WIDTH));
            } finally {
                // In finally, so the TypedArray is recycled even when a setter throws.
                typedArray.recycle();
            }
        }

    }

    /**
     * Both steps read the current style fields and neither reads the other's output, so both must
     * rerun after any style change.
     */
    public final void updateGeometry() {
        this.geometry.updateLayout();
        this.paints.createPaints();
    }

    /**
     * Layering order matters: the tip is drawn first so the box paints over the half facing it,
     * then the cutout refills the tip's interior on top of the box border so tip and box read as
     * one shape.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.drawTip(canvas);
        this.drawBox(canvas);
        this.drawTipCutout(canvas);
    }

    /**
     * Rebuilds rects and paints because the box size and the tip clamping depend on width and
     * height.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.updateGeometry();
    }

    /**
     * Fill first, then stroke with the same rect and radius, so the border lies on top of the
     * fill.
     */
    public final void drawBox(Canvas canvas) {
        canvas.drawRoundRect(this.geometry.getBoxRect(), this.cornerRadius, this.cornerRadius, this.paints.getBoxFillPaint());
        canvas.drawRoundRect(this.geometry.getBoxRect(), this.cornerRadius, this.cornerRadius, this.paints.getBoxStrokePaint());
    }

    /**
     * Rotating by -45 degrees about (tipAnchorX, tipY) turns the square tipRect, which starts at
     * that point, into a diamond whose left corner is the anchor. At density 1 the square side is
     * about 22.6, so the diamond is about 32 wide, reaches 16 above and below tipY and is centred
     * at tipStart; the box drawn afterwards hides the half facing it.
     */
    public final void drawTip(Canvas canvas) {
        canvas.save();
        canvas.rotate(-45.0F, this.geometry.getTipAnchorX(), this.geometry.getTipY());
        canvas.drawRect(this.geometry.getTipRect(), this.paints.getTipFillPaint());
        canvas.drawRect(this.geometry.getTipRect(), this.paints.getTipStrokePaint());
        canvas.restore();
    }

    // covers the part of the tip border that overlaps the box
    public final void drawTipCutout(Canvas canvas) {
        canvas.save();
        canvas.rotate(-45.0F, this.geometry.getTipAnchorX(), this.geometry.getTipY());
        canvas.drawRect(this.geometry.getTipClearRect(), this.paints.getTipFillPaint());
        canvas.restore();
    }

    /**
     * These initial colors are the same numbers passed to ColorResolver; they hold until
     * readAttributes or a setter changes them.
     */
    public int fillColor = -6501290;
    public int borderColor = -3354179;
    public float tipHorizontalOffset = DEFAULT_TIP_OFFSET;
    public TipAlignment tipVerticalAlignment = TipAlignment.TOP;
    public float cornerRadius = DEFAULT_CORNER_RADIUS;
    public float borderWidth = DEFAULT_BORDER_WIDTH;
    public float tipBorderWidth = DEFAULT_TIP_BORDER_WIDTH;
    /**
     * Multiplying by the system display density converts dp to pixels; an offset of 0 is raised by
     * the clamp in computeLayout, so the default tip sits as far left as the rounded corner
     * allows.
     */
    public static final float DEFAULT_TIP_OFFSET = 0.0F * Resources.getSystem().getDisplayMetrics().density;
    public static final TipAlignment DEFAULT_TIP_ALIGNMENT;
    public static final float DEFAULT_CORNER_RADIUS;
    public static final float DEFAULT_BORDER_WIDTH;
    public static final float DEFAULT_TIP_BORDER_WIDTH;
    /**
     * How far the tip reaches beyond the box edge, also used as the extra child padding.
     */
    public static final float TIP_BASE_SIZE;
    public static final float TIP_BASE_WIDTH;
    public static final float TIP_HALF_WIDTH;
    public static final float TIP_HYPOTENUSE;

    /**
     * Returns TIP_HALF_WIDTH, the horizontal distance from the tip's centre to each of its side
     * corners.
     */
    public static final float getTipInset() {
        return TIP_HALF_WIDTH;
    }

    public static final float getTipBaseSize() {
        return TIP_BASE_SIZE;
    }

    public static final float getTipHypotenuse() {
        return TIP_HYPOTENUSE;
    }

    static {
        DEFAULT_TIP_ALIGNMENT = TipAlignment.TOP;
        DEFAULT_CORNER_RADIUS = 4.0F * Resources.getSystem().getDisplayMetrics().density;
        DEFAULT_BORDER_WIDTH = 2.0F * Resources.getSystem().getDisplayMetrics().density;
        DEFAULT_TIP_BORDER_WIDTH = 4.0F * Resources.getSystem().getDisplayMetrics().density;
        TIP_BASE_SIZE = 16.0F * Resources.getSystem().getDisplayMetrics().density;
        // At density 1: base 16, width 32, half width 16, hypotenuse 32/√2 ≈ 22.6, the side of a
        // square whose diagonal equals the tip width.
        TIP_BASE_WIDTH = 2 * TIP_BASE_SIZE;
        TIP_HALF_WIDTH = TIP_BASE_WIDTH / 2.0F;
        TIP_HYPOTENUSE = 2 * TIP_BASE_SIZE / (float) Math.sqrt(2.0F);
    }

    /**
     * Caches every coordinate used by onDraw; the rect fields stay null, and their getters throw,
     * until updateLayout has run once.
     */
    public final class TutorialGeometry {
        public RectF boxRect;
        public float topPadding;
        public float bottomPadding;
        public float boxTop;
        public float boxBottom;
        public float tipY;
        public float tipStart;
        public float tipEnd;
        public float tipAnchorX;
        public RectF tipRect;
        public RectF tipClearRect;

        public final RectF getBoxRect() {
            RectF rect = this.boxRect;
            if (this.boxRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boxRect");
            }

            return rect;
        }

        public final RectF getTipClearRect() {
            RectF rect = this.tipClearRect;
            if (this.tipClearRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tipClearRect");
            }

            return rect;
        }

        /**
         * The vertical values are distances, not positions: topPadding and bottomPadding include
         * the tip height on the tip's side, and boxTop and boxBottom add the border width,
         * measured from the top and bottom edges.
         */
        public final void computeLayout() {
            this.topPadding = (float) TutorialCloudlet.this.getPaddingTop();
            this.bottomPadding = (float) TutorialCloudlet.this.getPaddingBottom();
            if (TutorialCloudlet.this.getTipVerticalAlignment() == TipAlignment.TOP) {
                this.topPadding += TutorialCloudlet.getTipBaseSize();
            } else {
                this.bottomPadding += TutorialCloudlet.getTipBaseSize();
            }

            this.boxTop = this.topPadding + TutorialCloudlet.this.getBorderWidth();
            this.boxBottom = this.bottomPadding + TutorialCloudlet.this.getBorderWidth();
            // tipY lies at the inner edge of the border on the tip side: boxTop for a top tip, or
            // height minus boxBottom for a bottom tip.
            this.tipY = TutorialCloudlet.this.getTipVerticalAlignment() == TipAlignment.TOP ? this.boxTop : (float) TutorialCloudlet.this.getHeight() - this.boxBottom;
            // keep the tip clear of the rounded corners
            float start = Math.max(TutorialCloudlet.this.getTipHorizontalOffset(), (float) TutorialCloudlet.this.getPaddingLeft() + TutorialCloudlet.this.getCornerRadius() + TutorialCloudlet.getTipInset());
            // The right-hand bound is applied last, so in a view too narrow for both limits the
            // tip goes to the right-hand limit. Example at density 1, width 200, no padding,
            // radius 4: offset 0 becomes max(0, 20) = 20, then min(20, 180) = 20.
            start = Math.min(start, (float) TutorialCloudlet.this.getWidth() - (float) TutorialCloudlet.this.getPaddingRight() - TutorialCloudlet.this.getCornerRadius() - TutorialCloudlet.getTipInset());
            this.tipStart = start;
            // tipStart is the tip centre; stepping back half the width gives the left corner used
            // as the rotation pivot, and tipEnd is one square side further right. With tipStart
            // 20: anchor 4, end ≈ 26.6.
            this.tipAnchorX = this.tipStart - TutorialCloudlet.getTipInset();
            this.tipEnd = this.tipAnchorX + TutorialCloudlet.getTipHypotenuse();
        }

        public final float getTipY() {
            return this.tipY;
        }

        public final RectF getTipRect() {
            RectF rect = this.tipRect;
            if (this.tipRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tipRect");
            }

            return rect;
        }

        public final void setTipRect(RectF rect) {
            Intrinsics.checkNotNullParameter(rect, "<set-?>");
            this.tipRect = rect;
        }

        public final void updateLayout() {
            this.computeLayout();
            this.computeRects();
        }

        public final float getTipAnchorX() {
            return this.tipAnchorX;
        }

        /**
         * Reads fields set by computeLayout, so it must run after it; updateLayout keeps that
         * order.
         */
        public final void computeRects() {
            float lineWidth = TutorialCloudlet.this.getBorderWidth() / (float) 2;
            // Inset by half the border width because a stroke is centred on its path, which keeps
            // the whole border inside the padded area.
            this.setBoxRect(new RectF((float) TutorialCloudlet.this.getPaddingLeft() + lineWidth, this.topPadding + lineWidth, (float) TutorialCloudlet.this.getWidth() - (float) TutorialCloudlet.this.getPaddingRight() - lineWidth, (float) TutorialCloudlet.this.getHeight() - this.bottomPadding - lineWidth));
            // Same value as tipY from computeLayout.
            float tipTop = TutorialCloudlet.this.getTipVerticalAlignment() == TipAlignment.TOP ? this.boxTop : (float) TutorialCloudlet.this.getHeight() - this.boxBottom;
            float tipLineWidth = TutorialCloudlet.this.getTipBorderWidth() / (float) 2;
            // Square of side TIP_HYPOTENUSE starting at the pivot, shrunk by half the tip stroke
            // so the stroke's outer edge falls on the square's outline.
            this.setTipRect(new RectF(this.tipAnchorX + tipLineWidth, tipTop + tipLineWidth, this.tipEnd - tipLineWidth, tipTop + TutorialCloudlet.getTipHypotenuse() - tipLineWidth));
            this.setTipClearRect(new RectF(this.tipAnchorX + TutorialCloudlet.this.getTipBorderWidth(), tipTop + TutorialCloudlet.this.getTipBorderWidth(), this.tipEnd - TutorialCloudlet.this.getTipBorderWidth(), tipTop + TutorialCloudlet.getTipHypotenuse() - TutorialCloudlet.this.getTipBorderWidth()));
        }

        public final void setBoxRect(RectF rect) {
            Intrinsics.checkNotNullParameter(rect, "<set-?>");
            this.boxRect = rect;
        }

        public final void setTipClearRect(RectF rect) {
            Intrinsics.checkNotNullParameter(rect, "<set-?>");
            this.tipClearRect = rect;
        }
    }

    /**
     * All four paints are replaced on each createPaints call; their getters throw until it has run
     * once.
     */
    public final class TutorialPaints {
        public Paint boxFillPaint;
        public Paint boxStrokePaint;
        public Paint tipFillPaint;
        public Paint tipStrokePaint;

        public final Paint getBoxFillPaint() {
            Paint paint = boxFillPaint;
            if (boxFillPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boxFillPaint");
            }

            return paint;
        }

        public final Paint getBoxStrokePaint() {
            Paint paint = boxStrokePaint;
            if (boxStrokePaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boxStrokePaint");
            }

            return paint;
        }

        public final void setBoxStrokePaint(Paint paint) {
            Intrinsics.checkNotNullParameter(paint, "<set-?>");
            boxStrokePaint = paint;
        }

        public final Paint getTipStrokePaint() {
            Paint paint = tipStrokePaint;
            if (tipStrokePaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tipStrokePaint");
            }

            return paint;
        }

        public final Paint getTipFillPaint() {
            Paint paint = tipFillPaint;
            if (tipFillPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tipFillPaint");
            }

            return paint;
        }

        public final void setBoxFillPaint(Paint paint) {
            Intrinsics.checkNotNullParameter(paint, "<set-?>");
            boxFillPaint = paint;
        }

        /**
         * Flag 1 is Paint.ANTI_ALIAS_FLAG. Box and tip share the border and fill colors but take
         * different stroke widths, borderWidth for the box and tipBorderWidth for the tip; the tip
         * fill uses the fill color so the cutout matches the box interior.
         */
        public final void createPaints() {
            Paint boxStroke = new Paint(1);
            boxStroke.setStrokeWidth(TutorialCloudlet.this.getBorderWidth());
            boxStroke.setColor(TutorialCloudlet.this.getBorderColor());
            boxStroke.setStyle(Paint.Style.STROKE);
            this.setBoxStrokePaint(boxStroke);
            Paint boxFill = new Paint(1);
            boxFill.setStrokeWidth(TutorialCloudlet.this.getBorderWidth());
            boxFill.setColor(TutorialCloudlet.this.getFillColor());
            boxFill.setStyle(Paint.Style.FILL);
            this.setBoxFillPaint(boxFill);
            Paint tipStroke = new Paint(1);
            tipStroke.setStrokeWidth(TutorialCloudlet.this.getTipBorderWidth());
            tipStroke.setColor(TutorialCloudlet.this.getBorderColor());
            tipStroke.setStyle(Paint.Style.STROKE);
            this.setTipStrokePaint(tipStroke);
            Paint tipFill = new Paint(1);
            tipFill.setStrokeWidth(TutorialCloudlet.this.getTipBorderWidth());
            tipFill.setColor(TutorialCloudlet.this.getFillColor());
            tipFill.setStyle(Paint.Style.FILL);
            this.setTipFillPaint(tipFill);
        }

        public final void setTipFillPaint(Paint paint) {
            Intrinsics.checkNotNullParameter(paint, "<set-?>");
            tipFillPaint = paint;
        }

        public final void setTipStrokePaint(Paint paint) {
            Intrinsics.checkNotNullParameter(paint, "<set-?>");
            tipStrokePaint = paint;
        }

        public TutorialPaints() {
        }
    }

    /**
     * Has no members beyond its constructors; the marker overload ignores its argument.
     */
    public static final class TutorialCompanion {
        public TutorialCompanion() {
        }

        public TutorialCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The integer values are what the tipVerticalAlignment attribute holds when readAttributes
     * passes it to fromValue: 0 for TOP, 1 for BOTTOM.
     */
    public enum TipAlignment {
        TOP(0),
        BOTTOM(1);

        public final int value;
        public static final TutorialCloudlet.TipAlignment.TipAlignmentCompanion companion;

        public final int getValue() {
            return this.value;
        }

        private TipAlignment(int value) {
            this.value = value;
        }

        static {
            companion = new TutorialCloudlet.TipAlignment.TipAlignmentCompanion((DefaultConstructorMarker) null);
        }

        public static final class TipAlignmentCompanion {
            /**
             * Linear search over values(); any integer other than 0 or 1 reaches the throw rather
             * than returning null.
             */
            public final TutorialCloudlet.TipAlignment fromValue(int value) {
                TutorialCloudlet.TipAlignment[] alignments = TutorialCloudlet.TipAlignment.values();

                for (int i = 0, length = alignments.length; i < length; ++i) {
                    TutorialCloudlet.TipAlignment alignment = alignments[i];
                    if (alignment.getValue() == value) {
                        return alignment;
                    }
                }

                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            public TipAlignmentCompanion() {
            }

            public TipAlignmentCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}

/*
 * Draws a GPS signal board with three layers: a tinted background drawable, a row of thin
 * satellite bars, and a centred status line above them. Each bar is coloured by whether its
 * satellite is used, visible but unused, or not visible. drawContent runs only while a GpsState is
 * set and says signal strength can be shown; it paints the background, then the bars, and passes
 * the bars' top edge to drawStatusText as its reference. The message comes from the state's
 * msgCode, mapped to a GpsSignalStatus constant whose text scale is calibrated at construction so
 * the message fits the board. The background drawable is read from layout attributes and must
 * exist before the view is attached.
 */
package pl.galnovex.common.component.pilot;

import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.core.graphics.drawable.DrawableCompat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.jni.GpsState;

import unnamed.DrawableUtils;

public class FixingBoardView extends BaseView {
    /**
     * Maps a status to its string resource and carries a horizontal text scale per constant; enum
     * constants are shared, so scaleX is shared by every FixingBoardView and is overwritten
     * whenever a new view calibrates it.
     */
    public enum GpsSignalStatus {
        GPS_NO_DATA {
            @Override
            public int getTextRes() {
                return R.string.s_gps_no_data;
            }
        },
        GPS_NOT_OPEN {
            @Override
            public int getTextRes() {
                // Uses the same string as GPS_NO_DATA, but drawStatusText formats it with the
                // argument 0.
                return R.string.s_gps_no_data;
            }
        },
        GPS_SEARCH_SIGNAL {
            @Override
            public int getTextRes() {
                return R.string.s_gps_search_signal;
            }
        },
        GPS_BAD_SIGNAL {
            @Override
            public int getTextRes() {
                return R.string.s_gps_bad_signal;
            }
        },
        GPS_SIGNAL_2D {
            @Override
            public int getTextRes() {
                return R.string.s_gps_signal_2d;
            }
        },
        GPS_NOT_DETECTED {
            @Override
            public int getTextRes() {
                return R.string.s_gps_not_detected;
            }
        },
        ERROR {
            @Override
            public int getTextRes() {
                return R.string.s_error;
            }
        };

        public abstract int getTextRes();

        public float scaleX = 1.0F;

        public float getTextScaleX() {
            return scaleX;
        }

        public void setTextScaleX(float scaleX) {
            this.scaleX = scaleX;
        }
    }


    /**
     * usedPaint is for satellites in the fix, unusedPaint for visible ones not in it, and
     * invisiblePaint for the rest; colours come from the setters, with unusedPaint starting at a
     * fixed colour.
     */
    public Paint usedPaint;
    public Paint unusedPaint;
    public Paint invisiblePaint;
    public Paint textPaint;
    /**
     * barWidth is recomputed on every drawSatelliteBars call from boardWidth, barSpacing and the
     * satellite count; the other sizes are set once in initPaints.
     */
    public float barWidth;
    public float barHeight;
    public float barThickness;
    public float boardWidth;
    public float barSpacing;

    public Drawable backgroundDrawable = null;
    public GpsState gpsState;

    public FixingBoardView(Context context) {
        super(context);
        PrefKeys.objectTag(this);
        initPaints();
    }

    public FixingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PrefKeys.objectTag(this);
        initPaints();
        loadAttributes(context, attrs);
    }

    public FixingBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PrefKeys.objectTag(this);
        initPaints();
        loadAttributes(context, attrs);
    }

    public static int getTopMargin() {
        return AppBase.getAppCtx().getResources().getDimensionPixelOffset(R.dimen.route_calculation_board_top_margin);
    }

    /**
     * Vertical offset that centres a 40-unit strip inside the board height, plus the top margin.
     * For example, a 60 px board with a 40 px strip gives 10 plus the top margin; the 40 matches
     * barHeight used for the background bounds.
     */
    public static int getBackgroundMargin() {
        return (getHeightInPx() - DisplayUtils.toPixels(40.0F)) / 2 + getTopMargin();
    }

    public static int getHeightInPx() {
        return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.fixing_board_h);
    }

    @Override
    public float getScaledWidth() {
        return DisplayUtils.toPixels(170.0F);
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps it at 170 (a limit of 120 gives 120, a limit of
     * 300 gives 170), and UNSPECIFIED takes 170.
     */
    @Override
    public int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int maxSize = toPixelsInt(170.0F);
        int size = MeasureSpec.getSize(measureSpec);
        if(mode != MeasureSpec.EXACTLY) {
            if(mode == MeasureSpec.AT_MOST) {
                size = Math.min(maxSize, size);
            } else {
                size = maxSize;
            }
        }
        return size;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Nothing is drawn, background included, until a state allowing signal display is set;
        // clearGpsState returns the view to this empty state.
        if (gpsState == null || !gpsState.canDisplaySignalStrength())
            return;

        drawBackground(canvas);

        // The background goes first so bars and text paint over it; the returned top edge of the
        // bars anchors the text.
        float top = drawSatelliteBars(canvas);

        drawStatusText(canvas, top);
    }

    public final void drawStatusText(Canvas canvas, float top) {
        final String msgCode = gpsState.msgCode;

        GpsSignalStatus gpsSignalStatus;
        // "?" and any name that is not a constant fall back to GPS_NO_DATA; msgCode must not be
        // null, since valueOf then throws NullPointerException, which this catch does not take.
        if ("?".equals(msgCode)) {
            gpsSignalStatus = GpsSignalStatus.GPS_NO_DATA;
        } else {
            try {
                gpsSignalStatus = GpsSignalStatus.valueOf(msgCode);
            } catch (IllegalArgumentException e) {
                gpsSignalStatus = GpsSignalStatus.GPS_NO_DATA;
            }
        }

        String text;
        // Only GPS_NOT_OPEN formats its string, passing 0 as its one argument.
        if (GpsSignalStatus.GPS_NOT_OPEN == gpsSignalStatus)
            text = getContext().getString(gpsSignalStatus.getTextRes(), 0);
        else
            text = getContext().getString(gpsSignalStatus.getTextRes());

        float x = getWidth() / 2f;
        // The baseline sits 6 units above the bars, and is horizontally centred because textPaint
        // uses CENTER alignment.
        float y = top - DisplayUtils.toPixels(6.0F);

        // Applies the scale stored by calibrateTextScale for this status; between draws textPaint
        // is left at scale 1.
        textPaint.setTextScaleX(gpsSignalStatus.getTextScaleX());
        canvas.drawText(text, x, y, textPaint);
    }

    @TargetApi(21)
    public class BarOutlineProvider extends ViewOutlineProvider {
        public int width;
        public int height;

        public BarOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, width, height, getBackgroundCornerRadius());
        }
    }

    public int getBackgroundCornerRadius() {
        return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.route_calculation_board_background_corner_radius);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only the attribute-set constructors load backgroundDrawable, so a view made with the
        // Context-only constructor fails here unless the public field is assigned first.
        if (backgroundDrawable == null) {
            throw new IllegalStateException("There is no bitmap set for background");
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new provider is made on every size change because it holds a fixed width and height.
        if (Build.VERSION.SDK_INT >= 21) {
            setOutlineProvider(new BarOutlineProvider(w, h));
        }
    }

    public final void drawBackground(final Canvas canvas) {
        // Draws at the bounds set in loadAttributes, not at the current view size.
        backgroundDrawable.draw(canvas);
    }

    /**
     * Text size must be set before the calibration loop below, because that loop measures with
     * textPaint.
     */
    public void initPaints() {
        barHeight = DisplayUtils.toPixels(40.0F);
        boardWidth = DisplayUtils.toPixels(170.0F);
        barThickness = DisplayUtils.toPixels(4.0F);
        barSpacing = DisplayUtils.toPixels(2.0F);

        invisiblePaint = new Paint();
        invisiblePaint.setAntiAlias(true);
        invisiblePaint.setSubpixelText(true);

        usedPaint = new Paint();
        usedPaint.setAntiAlias(true);
        usedPaint.setSubpixelText(true);

        unusedPaint = new Paint();
        unusedPaint.setAntiAlias(true);
        unusedPaint.setSubpixelText(true);
        unusedPaint.setColor(Color.parseColor("#c8a236"));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(DisplayUtils.toPixels(16.0F));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextScaleX(1);

        // Every status is calibrated at construction, overwriting the shared scale stored on each
        // constant.
        for (GpsSignalStatus gpsSignalStatus : GpsSignalStatus.values()) {
            calibrateTextScale(gpsSignalStatus);
        }

    }

    /**
     * True while the text is wider than the board less three bar spacings and the scale is still
     * above 0.1; calibrateTextScale loops on it.
     */
    public final boolean isBarVisible(float textWidth, float scaleX) {
        return (textWidth > (boardWidth - 3 * barSpacing) && scaleX > 0.1F);
    }

    // Narrows the status text horizontally until it fits on the board.
    public final void calibrateTextScale(GpsSignalStatus gpsSignalStatus) {
        String text = getContext().getString(gpsSignalStatus.getTextRes());

        float scale;
        float textWidth;

        textPaint.setTextScaleX(1);
        textWidth = textPaint.measureText(text);
        scale = textPaint.getTextScaleX();

        // Each step cuts the scale by 0.1 and remeasures. With boardWidth 170 and barSpacing 2 the
        // limit is 164, so text 200 wide at scale 1 is about 180 at 0.9 and about 160 at 0.8, and
        // 0.8 is stored. The loop also stops once the scale is no longer above 0.1, even if the
        // text still overflows.
        while (isBarVisible(textWidth, scale)) {
            scale -= 0.1F;
            textPaint.setTextScaleX(scale);

            textWidth = textPaint.measureText(text);
        }

        gpsSignalStatus.setTextScaleX(scale);

        // Reset so textPaint stays neutral between calibrations and draws.
        textPaint.setTextScaleX(1);
    }


    public void setGpsInvisibleIndicatorColor(int invisibleIndicatorColor) {
        invisiblePaint.setColor(invisibleIndicatorColor);
        invalidate();
    }

    public void setGpsUsedIndicatorColor(int gpsUsedIndicatorColor) {
        usedPaint.setColor(gpsUsedIndicatorColor);
        invalidate();
    }

    public void setGpsUnusedIndicatorColor(int gpsUnusedIndicatorColor) {
        unusedPaint.setColor(gpsUnusedIndicatorColor);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Tints the wrapped background, so loadAttributes must already have set
        // backgroundDrawable.
        DrawableCompat.setTint(backgroundDrawable, backgroundColor);
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public void loadAttributes(final Context context, final AttributeSet attrs) {

        // Index 0 is the first attribute of FixingBoardAttr; the drawable is wrapped so
        // DrawableCompat tinting works across API levels.
        final TypedArray a = context.obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.FixingBoardAttr);

        backgroundDrawable = DrawableCompat.wrap(a.getDrawable(0));

        backgroundDrawable.setBounds(
                0,
                (int) ((getHeightInPx() - barHeight) / 2f),
                (int) boardWidth,
                (int) (barHeight)
        );

        // Recycled after reading so the TypedArray goes back to the shared pool.
        a.recycle();
    }

    public void setGpsState(GpsState gpsState) {
        this.gpsState = gpsState;
        redraw();
    }

    public void clearGpsState() {
        gpsState = null;
        redraw();
    }

    public float drawSatelliteBars(Canvas canvas) {
        // visibleSatellites counts used plus visible-unused satellites: indices below the used
        // count get usedPaint, the next ones up to visibleSatellites get unusedPaint, and the rest
        // get invisiblePaint.
        final int allSatellitesCount = gpsState.allSatellites;
        final int usedSatellitesCount = gpsState.usedSatellites;
        final int visibleSatellites = gpsState.visibleUnusedSatellites + usedSatellitesCount;

        float left = DisplayUtils.toPixels(24.0F);

        // The bar is a strip barThickness high, centred halfway between two thirds of the board
        // height and the height less 4 units. For example, with height 60 px and 4 units = 4 px:
        // bottom 40, barBottom 48, top 46, barTop 50.
        float bottom = getHeightInPx() - getHeightInPx() / 3f;
        float barBottom = bottom + ((getHeightInPx() - toPixelsInt(4.0F)) - bottom) / 2f;
        float top = barBottom - barThickness / 2f;
        float barTop = top + barThickness;

        // Bars and gaps fill the board less a 24-unit margin on each side. With boardWidth 170,
        // barSpacing 2, a 24 px margin and 12 satellites: (170 + 2 − 48) / 12 − 2 ≈ 8.33 per bar,
        // and 12 bars plus 11 gaps make 122. With a count of 0 the loop never runs and no bars are
        // drawn.
        barWidth = (boardWidth + barSpacing - 2 * DisplayUtils.toPixels(24.0F)) / allSatellitesCount - barSpacing;

        float right = left + barWidth;

        Paint barPaint;

        for (int satelliteIndex = 0; satelliteIndex < allSatellitesCount; satelliteIndex++) {
            Paint savedPaint = invisiblePaint;
            if (satelliteIndex < usedSatellitesCount) {
                savedPaint = usedPaint;
            } else if (satelliteIndex < visibleSatellites) {
                savedPaint = unusedPaint;
            }

            barPaint = savedPaint;

            canvas.drawRect(left, top, right, barTop, barPaint);

            // Advances by one bar width plus one gap.
            left = right + barSpacing;
            right = left + barWidth;
        }

        // Returned so drawStatusText can place its baseline above the bars.
        return top;
    }
}

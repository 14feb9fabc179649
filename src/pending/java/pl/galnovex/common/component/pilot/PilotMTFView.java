/*
 * Shows the remaining route distance as a value, a unit and a route-type icon, or for ten seconds
 * a signed distance delta in a red or green theme. applyData and applyDelta fill valueText,
 * unitText and the theme, then redraw; drawContent paints them using textX from onLayout and
 * iconHeight from setConfigViewMode. A delta sets refreshing and posts a delayed message whose
 * handler calls resetValues, and applyData is ignored until then. In vertical mode the value
 * baseline is read from PilotSpeedView's static valueBaseline, so it depends on that view having
 * drawn.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;

import unnamed.BitmapCache;
import unnamed.ColorTheme;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.DrawableUtils;
import unnamed.LogTags;
import unnamed.PilotViewData;
import unnamed.RouteDelta;
import unnamed.ThemeType;
import unnamed.UnitSettings;

public class PilotMTFView extends PilotUseNarrowFontView {
    protected String tag = LogTags.create(this);

    private MtfRefreshHandler refreshHandler;
    private ColorTheme theme;
    private String valueText;
    /**
     * True from applyDelta until the delayed reset; while set, applyData leaves the delta on
     * screen.
     */
    private boolean refreshing;
    private Bitmap icon;

    /**
     * Right edge, in px, for the right-aligned value and unit texts; recomputed on every layout.
     */
    private int textX;
    private int halfWidth;
    private int iconHeight;
    private int iconStartMargin;
    /**
     * Icon width divided by height, taken from the drawable bounds in setIcon; 1 until an icon is
     * set.
     */
    private float iconAspect = 1f;
    private String unitText;
    private float valueTextWidth;

    public PilotMTFView(Context context) {
        super(context);
        initView();
    }

    /**
     * Perform view initialization
     */
    @Override
    public void initView() {
        super.initView();

        iconStartMargin = (int) getIconStartMargin();
        setTextAlign(Paint.Align.RIGHT);
        // Stays 0 until setConfigViewMode sees horizontal or vertical mode, and onAttachedToWindow
        // rejects 0, so a mode must be configured before attach.
        iconHeight = 0;
        valueText = "--";
        unitText = "";
        theme = defaultTheme;
        refreshHandler = new MtfRefreshHandler();
        refreshing = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (iconHeight == 0) {
            throw new IllegalStateException("There is no height for icon");
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawBackground(canvas);
        drawValue(canvas);
        drawFrame(canvas);
        drawHighlight(canvas);
        if (verticalMode) {
            drawDivider(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending delta reset so the handler cannot run after the view is gone.
        stopTimer();
    }

    private void drawValue(Canvas canvas) {
        updatePaints();
        // Unit text is squeezed by the same horizontal scale as the value so both stay in
        // proportion.
        secondaryPaint.setTextScaleX(valuePaint.getTextScaleX());
        int iconWidth = getIconWidth();
        int iconHeight = getIconHeight();

        float baseline;
        int x = 0;

        if (verticalMode) {
            float unitBaseline = getHeight() - getMarginHeight() - getMarginBottom();
            // Shared with PilotSpeedView so the distance value lines up with the speed value; it
            // holds whatever that view stored on its last vertical draw.
            baseline = PilotSpeedView.valueBaseline;
            x = textX;

            secondaryPaint.setTextAlign(Paint.Align.RIGHT);
            setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(unitText, textX, unitBaseline, secondaryPaint);
            if (icon != null) {
                // Icon bottom sits on the same line as the unit text, left edge at
                // iconStartMargin.
                drawBitmap(canvas, icon,
                        iconStartMargin, getHeight() - (int) getMarginHeight() - (int) getMarginBottom() - iconHeight, iconWidth, iconHeight);
            }
        } else if (horizontalMode) {
            baseline = getSingleLineBaseline();
            if (icon != null) {
                drawBitmap(canvas, icon, iconStartMargin, getHeight() - (int) getMarginHeight() - (int) getMarginBottom() - iconHeight, iconWidth, iconHeight);
            }

            secondaryPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(unitText, textX, baseline, secondaryPaint);
            // Value ends 2 dp left of the unit; e.g. textX 200, unit width 30 and 2 dp = 4 px
            // gives x = 166.
            x = textX - (int) secondaryPaint.measureText(unitText) - dpToPx(2);
        } else {
            // With neither mode set the value is drawn at x 0 on baseline 0.
            baseline = 0;
        }
        canvas.drawText(valueText, x, baseline, valuePaint);
    }

    public static float getIconStartMargin() {
        return AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_icon_start_margin);
    }

    @Override
    protected void resetValues() {
        valueText = "--";
        unitText = "";
        resetTheme();
        stopTimer();
        redraw();
    }

    @Override
    protected void applyData(PilotViewData data) {
        if (refreshing) {
            // Keep showing the delta until the timer resets the view
            return;
        }
        String previousUnitText = unitText;

        unitText = data.getRemainingDistanceUnit();
        // Unit width is measured again only when a non-empty unit differs from the last one.
        if (!TextUtils.isEmpty(unitText) && !unitText.equals(previousUnitText)) {
            valueTextWidth = secondaryPaint.measureText(unitText);
        }
        resetTheme();
        double value = data.getRemainingDistance();
        if (isInvalidNumber(value) || isInvalidText(unitText)) {
            valueText = "--";
        } else {
            String currentUnit = UnitSettings.getInstance().getLargeDistanceUnit();
            // One decimal only in the large unit below 10, truncated, not rounded: 3.47 gives 3 +
            // "." + (34 % 10) = "3.4"; 12.9 gives "12".
            if (currentUnit.equals(unitText) && value < 10.0) {
                valueText = (int) value + "." + (int) (value * 10) % 10;
            } else {
                valueText = String.valueOf((int) value);
            }
        }
        setIcon(AmRoute.getRouteType().iconResId());
        updateTextScale();
        redraw();
    }

    @Override
    protected void applyDelta(RouteDelta data) {
        int minutes = data.getDistanceDelta();
        if (minutes == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (minutes > 0) {
            // super.setTheme is used so the stored base theme is kept and resetTheme can restore
            // it later.
            super.setTheme(ThemeType.RED_BLACK.getTheme());
            sb.append('+').append(minutes);
        } else if (minutes < 0) {
            super.setTheme(ThemeType.GREEN_BLACK.getTheme());
            sb.append('-').append(-minutes);
        }
        valueText = sb.toString();
        unitText = "km";
        startTimer();
        redraw();
    }

    private void startTimer() {
        refreshing = true;
        // Removing first restarts the ten-second window when deltas arrive back to back.
        refreshHandler.removeMessages(2);
        refreshHandler.sendEmptyMessageDelayed(2, 10000);
    }

    private void stopTimer() {
        refreshing = false;
        refreshHandler.removeMessages(2);
    }

    private void setIcon(int resId) {
        Rect iconRect = new Rect();
        DrawableUtils.getDrawableBounds(resId, iconRect);
        // E.g. bounds of 40x20 give aspect 2.0, so an icon 20 px high is drawn 40 px wide.
        iconAspect = (float) iconRect.width() / (float) iconRect.height();
        icon = BitmapCache.getInstance()
                .getBitmap(resId);
    }

    @Override
    public void setTheme(ColorTheme theme) {
        super.setTheme(theme);
        this.theme = theme;
        // Tints the icon to the current text colour; SRC_IN keeps the icon's shape and replaces
        // its colour.
        iconPaint.setColorFilter(new PorterDuffColorFilter(textPaint.getColor(), PorterDuff.Mode.SRC_IN));
    }

    private void resetTheme() {
        super.setTheme(theme);
    }

    @Override
    public void setConfigViewMode(String mode) {
        super.setConfigViewMode(mode);

        // With big font on, horizontal mode gets 19 x 1.4 = 26.6 dp of icon height instead of 19
        // dp.
        float scaleFactor = DisplayUtils.isBigFontEnabled() ? 1.4F : 1f;
        if (horizontalMode) {
            iconHeight = dpToPx(19F * scaleFactor);
        } else if (verticalMode) {
            iconHeight = dpToPx(20F * scaleFactor);
        }
    }

    @Override
    protected float getTextScale() {
        return defaultTextScale;
    }

    @Override
    protected boolean useNarrowFont() {
        // Narrow font for big-font mode or for long whole numbers: "12345" qualifies, "3.4" does
        // not.
        return DisplayUtils.isBigFontEnabled() || (valueText.length() > 4 &&
                !valueText.contains(".") && !valueText.contains(","));
    }

    @Override
    protected int getWidthOfIconInPx() {
        // In vertical mode the icon sits below the value, so it takes no width from the text.
        return verticalMode ? 0 : getIconWidth();
    }


    @Override
    protected String getTextToMeasure() {
        return valueText;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // textX is set before the superclass lays out so it is ready for the next draw.
        updateLayout(right - left);
        super.onLayout(changed, left, top, right, bottom);
    }

    private void updateLayout(int width) {
        textX = width - (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_view_mtf_horizontal_margin);
        halfWidth = width / 2;
    }

    private int getIconWidth() {
        return (int) (getIconHeight() * iconAspect);
    }
    private int getIconHeight() {
        return iconHeight;
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that built the view.
     */
    class MtfRefreshHandler extends Handler {
        private MtfRefreshHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            resetValues();
        }
    }
}

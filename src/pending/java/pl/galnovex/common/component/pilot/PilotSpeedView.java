/*
 * Shows the current speed and its unit, switching to a red alert theme while the speed limit is
 * exceeded. applyData sets the texts and theme, and drawSpeed lays them out stacked and centred in
 * vertical mode or side by side in horizontal mode. Each vertical draw also stores the value
 * baseline in the static valueBaseline, which PilotMTFView reads to line its value up with this
 * one.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import unnamed.ColorTheme;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.LogTags;
import unnamed.PilotViewData;
import unnamed.ThemeType;

public class PilotSpeedView extends PilotUseNarrowFontView {

    protected String tag = LogTags.create(this);

    private String speedText;
    private String unitText;
    /**
     * Written on each vertical draw and read by PilotMTFView; it is 0 until this view has drawn in
     * vertical mode.
     */
    static public float valueBaseline;
    private ColorTheme theme;
    private ColorTheme alertTheme;

    public PilotSpeedView(Context context) {
        super(context);
        initView();
    }

    /**
     * Perform view initialization
     */
    @Override
    public void initView() {
        super.initView();

        unitText = "--";
        speedText = "--";
        theme = defaultTheme;
        alertTheme = ThemeType.RED_BLACK.getTheme();
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawBackground(canvas);
        drawSpeed(canvas);
        drawFrame(canvas);
        if (warningVisible) {
            drawWarning(canvas);
        }
        if (verticalMode) {
            drawDivider(canvas);
        }
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        // Background colour comes from the current theme, so the alert theme also changes the
        // fill.
        backgroundPaint.setColor(theme.getBackgroundColor());
        super.drawBackground(canvas);
    }

    private void drawSpeed(Canvas canvas) {
        updatePaints();
        secondaryPaint.setTextScaleX(valuePaint.getTextScaleX());
        if (verticalMode) {
            float baseline = getHeight() - getMarginHeight() - getMarginBottom();

            // Value sits one margin block plus the unit's text height above the unit baseline.
            valueBaseline = baseline - getMarginHeight() - getMarginBottom() - getTextHeight(unitText);
            setTextAlign(Paint.Align.CENTER);
            canvas.drawText(speedText, getWidth() / 2, valueBaseline, valuePaint);

            canvas.drawText(unitText, getWidth() / 2, baseline, secondaryPaint);
        } else if (horizontalMode) {
            setTextAlign(Paint.Align.LEFT);
            secondaryPaint.setTextAlign(Paint.Align.LEFT);

            float valueWidth = valuePaint.measureText(speedText);
            float unitWidth = secondaryPaint.measureText(unitText);
            float totalWidth = valueWidth + unitWidth;
            // Centres value and unit as one block: width 200 with texts of 60 and 20 px starts at
            // x 60.
            float textX = (getWidth() - totalWidth) / 2;
            float baseline = getSingleLineBaseline();

            canvas.drawText(speedText, textX, baseline, valuePaint);
            canvas.drawText(" " + unitText, textX + valueWidth, baseline, secondaryPaint);
        }
    }

    @Override
    public void setTheme(ColorTheme theme) {
        super.setTheme(theme);
        this.theme = theme;
    }

    @Override
    protected void resetValues() {
        speedText = "--";
        // Only the speed and theme are reset; the last unit text stays on screen.
        theme = defaultTheme;
        redraw();
    }

    @Override
    protected void applyData(PilotViewData data) {
        int speed = data.getSpeed();

        // A speed of -1 is shown as "--".
        speedText = (speed == -1) ? "--" : String.valueOf(speed);
        theme = data.isSpeedLimitExceeded() ? alertTheme : defaultTheme;
        unitText = data.getSpeedUnit();
        redraw();
    }

    public void setUnitDescribe(String text) {
        unitText = text;
    }

    @Override
    protected boolean useNarrowFont() {
        return DisplayUtils.isBigFontEnabled();
    }

    @Override
    protected String getTextToMeasure() {
        // Horizontal mode puts the unit on the same line, so it counts toward the measured width.
        return horizontalMode ? speedText + unitText : speedText;
    }

    @Override
    protected float getTextWidth() {
        return textPaint.measureText(speedText) + secondaryPaint.measureText(unitText);
    }

    @Override
    protected int getWidthOfIconInPx() {
        return 0;
    }
}

/*
 * Shows a remaining-time text under a header (describe), or for ten seconds a signed minute delta
 * such as "+5min" in a red or green theme. Digits, '+' and '-' are drawn with valuePaint and other
 * non-space characters with the smaller smallPaint, one character at a time. applyData trims the
 * incoming text and is ignored while timerActive; applyDelta sets the delta and posts a delayed
 * message on the main looper whose handler calls resetValues. setDescribe must be called before
 * the view is attached, and setConfigViewMode sets the header alignment and margins per mode.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.BitmapCache;
import unnamed.ColorTheme;
import unnamed.LogTags;
import unnamed.PaintInspector;
import unnamed.PilotViewData;
import unnamed.RouteDelta;
import unnamed.AppResources;
import unnamed.ThemeType;

public class PilotTTDView extends PilotUseNarrowFontView {

    protected String tag = LogTags.create(this);


    private ColorTheme theme;
    private TtdRefreshHandler refreshHandler;
    private String describe;
    private String valueText;
    private boolean timerActive;
    private Bitmap icon;
    private float valueRightMargin;

    /**
     * Smaller paint for the non-digit characters in the value; its colour must be copied from
     * textPaint after every theme change.
     */
    private Paint smallPaint;
    /**
     * Only used in horizontal mode; vertical drawing centres on the current width instead.
     */
    private float describeX;

    public PilotTTDView(Context context) {
        super(context);
        initView();
    }

    /**
     * Perform view initialization
     */
    @Override
    public void initView() {
        super.initView();
        Typeface typeface = Typeface.create(AppResources.getString(R.string.pilot_dashboard_default_font_family), Typeface.NORMAL);

        secondaryPaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_control_header));
        textPaint.setTypeface(typeface);
        valuePaint.setTypeface(typeface);
        textPaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_ttd));
        valuePaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_ttd));
        smallPaint = new Paint();
        smallPaint.setTypeface(typeface);
        smallPaint.setStyle(Paint.Style.FILL);
        smallPaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_ttd_extra));
        smallPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        smallPaint.setTextScaleX(secondaryPaint.getTextScaleX());
        smallPaint.setTextAlign(Paint.Align.LEFT);
        smallPaint.setSubpixelText(true);

        // Registered under its own name so it can be looked up alongside the view's other paints.
        PaintInspector.Registry.getInstance().register(getClass().getName() + "#textPaintMini", smallPaint);

        valueText = "--";
        theme = defaultTheme;
        refreshHandler = new TtdRefreshHandler();
        timerActive = false;
    }

    @Override
    public void setConfigViewMode(String mode) {
        super.setConfigViewMode(mode);

        if (horizontalMode) {
            secondaryPaint.setTextAlign(Paint.Align.LEFT);
            describePaint.setTextAlign(Paint.Align.LEFT);
        } else {
            secondaryPaint.setTextAlign(Paint.Align.CENTER);
            describePaint.setTextAlign(Paint.Align.CENTER);
        }
        // Both positions are worked out once per mode change, not on every draw.
        describeX = getDescribeXPosition();
        valueRightMargin = getValueRightMargin();
    }

    private float getDescribeXPosition() {
        if(horizontalMode) {
            return AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_view_default_horizontal_margin);
        }
        return getWidth() / 2;
    }

    private float getValueRightMargin() {
        if(horizontalMode) {
            return AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_view_default_horizontal_margin);
        }
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (TextUtils.isEmpty(describe)) {
            // setDescribe has to be called before attach; an empty or null header fails here.
            throw new IllegalStateException("There is no describe set");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    @Override
    public void drawContent(Canvas canvas) {
        updatePaints();
        drawBackground(canvas);
        drawValue(canvas);
        drawForeground(canvas);
    }

    private void drawValue(Canvas canvas) {
        drawDescribe(canvas);
        if ("--".equals(valueText)) {
            // In horizontal mode the placeholder is centred in the space right of the square icon,
            // which is as wide as the view is high.
            float offset = horizontalMode ? getHeight() : 0;
            float x = offset + (getWidth() - offset - valuePaint.measureText(valueText)) / 2;
            canvas.drawText(valueText, x, getBaselineForMainText(), valuePaint);
        } else {
            drawSpacedText(canvas, valueText);
        }
    }

    private void drawDescribe(Canvas canvas) {
        // The header may use 40% of the width in horizontal mode and the full width in vertical
        // mode.
        int desiredWidth = horizontalMode ? (int) (getWidth() * 0.4f) : (int) (getWidth() * 1.0f);
        secondaryPaint.setTextScaleX(defaultTextScale);
        float scale = getScaleToFit(desiredWidth, describe);
        // Scale only ever shrinks the header from defaultTextScale, never enlarges it.
        if (scale < 1.0f) {
            secondaryPaint.setTextScaleX(defaultTextScale * scale);
        }
        float baseline = getHeaderBaseline();
        updatePaints();

        if (horizontalMode) {
            canvas.drawText(describe, describeX, baseline, describePaint);
        } else {
            canvas.drawText(describe, getWidth() / 2, baseline, describePaint);
        }
    }

    private void drawSpacedText(Canvas canvas, String text) {
        smallPaint.setTextScaleX(valuePaint.getTextScaleX());

        // First pass sums character widths with the paint each one will be drawn with, skipping
        // whitespace, so the block can be placed before drawing.
        float textWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            char character = text.charAt(i);
            if (!Character.isWhitespace(character)) {
                Paint paint = isDigitOrSign(character) ? valuePaint : smallPaint;
                textWidth += paint.measureText(String.valueOf(character));
            }
        }

        // Right-aligned against valueRightMargin in horizontal mode, centred in vertical mode.
        float x = (horizontalMode) ? getWidth() - textWidth - valueRightMargin : (getWidth() - textWidth) / 2;

        for (int i = 0; i < text.length(); i++) {
            char character = text.charAt(i);
            if (!Character.isWhitespace(character)) {
                String characterStr = String.valueOf(character);
                Paint paint = isDigitOrSign(character) ? valuePaint : smallPaint;
                // Second pass draws each character and advances x by its own width, so mixed paint
                // sizes stay flush.
                canvas.drawText(characterStr, x, getBaselineForMainText(), paint);
                x += paint.measureText(characterStr);
            }
        }
    }

    private boolean isDigitOrSign(char character) {
        return Character.isDigit(character) || character == '+' || character == '-';
    }

    @Override
    protected void resetValues() {
        valueText = "--";
        resetTheme();
        stopTimer();
        redraw();
    }

    @Override
    protected void applyData(PilotViewData data) {
        if (timerActive) {
            return;
        }
        String val = data.getRemainingTimeText();
        valueText = isInvalidText(val) ? "--" : val;
        resetTheme();
        // Everything from the first apostrophe on is dropped, then spaces, then one leading '0':
        // "02 h 15'" becomes "2h15".
        int metersSeparatorPosition = valueText.indexOf("\'");
        if (metersSeparatorPosition != -1) {
            valueText = valueText.substring(0, metersSeparatorPosition);
        }
        valueText = valueText.replaceAll(" ", "");
        if (valueText.startsWith("0")) {
            valueText = valueText.substring(1, valueText.length());
        }
        updateTextScale();
        redraw();
    }

    @Override
    protected void applyDelta(RouteDelta data) {
        int minutes = data.getTimeDelta();
        if (minutes == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (minutes > 0) {
            super.setTheme(ThemeType.RED_BLACK.getTheme());
            sb.append('+').append(minutes);
        } else if (minutes < 0) {
            super.setTheme(ThemeType.GREEN_BLACK.getTheme());
            sb.append('-').append(-minutes);
        }
        // super.setTheme changes textPaint, so the small characters take on the same colour.
        smallPaint.setColor(textPaint.getColor());
        valueText = sb.append("min").toString();
        startTimer();
        redraw();
    }

    private void startTimer() {
        timerActive = true;
        // Removing first restarts the ten-second window when deltas arrive back to back.
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(1, 10000);
    }

    private void stopTimer() {
        timerActive = false;
        refreshHandler.removeMessages(1);
    }

    @Override
    public void setTheme(ColorTheme theme) {
        super.setTheme(theme);
        this.theme = theme;
    }

    private void resetTheme() {
        super.setTheme(theme);
        // super.setTheme restores the stored base theme; this.theme is not touched by deltas.
        smallPaint.setColor(textPaint.getColor());
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIcon(int resId) {
        icon = BitmapCache.getInstance()
                .getScaledBitmap(resId,PilotControlsView.getPilotHeight(), PilotControlsView.getPilotHeight());
    }

    @Override
    protected float getTextScale() {
        return defaultTextScale;
    }

    @Override
    protected boolean useNarrowFont() {
        // Narrow font only for hour texts longer than five characters, e.g. "12h30" does not
        // qualify but "112h30" does.
        return valueText.contains("h") && valueText.length() > 5;
    }

    @Override
    protected int getWidthOfIconInPx() {
        return verticalMode ? 0 : getHeight();
    }


    @Override
    protected String getTextToMeasure() {
        return valueText;
    }


    @Override
    protected float getTextWidth() {
        smallPaint.setTextScaleX(textPaint.getTextScaleX());
        float textWidth = 0;
        // Sums the header's non-space character widths, digits and signs with textPaint and the
        // rest with smallPaint.
        for (int i = 0; i < describe.length(); i++) {
            char character = describe.charAt(i);
            if (!Character.isWhitespace(character)) {
                Paint paint = isDigitOrSign(character) ? textPaint : smallPaint;
                textWidth += paint.measureText(String.valueOf(character));
            }
        }
        return textWidth;
    }

    @Override
    protected float fitTextScale(float availableWidth, float maxTextWidth) {
        float availableTextWidth = availableWidth - 4.0f;
        // Starts from the scale that shrinks the text to fit: text scale 1.0, 104 px available
        // (100 after the 4 px inset) and 125 px of text give 0.8.
        float scale = getTextScale() * availableTextWidth / maxTextWidth;
        textPaint.setTextScaleX(scale);
        float finalScale = scale;
        // Grow the scale in small steps while the text still fits
        for (; getTextWidth() <= availableTextWidth && scale < getTextScale(); scale = 0.05f + scale) {
            textPaint.setTextScaleX(scale);
            finalScale = scale;
        }
        return finalScale;
    }

    @Override
    public boolean isAlwaysVisible() {
        return true;
    }

    @Override
    protected boolean isSingleLine() {
        return true;
    }

    class TtdRefreshHandler extends Handler {
        public TtdRefreshHandler() {
            // Bound to the main looper, so the reset always runs on the UI thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            resetValues();
        }
    }
}

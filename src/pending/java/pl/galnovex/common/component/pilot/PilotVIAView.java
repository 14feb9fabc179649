/*
 * Overlay map view that draws an icon bitmap with a number centered on it. setPilotInfo sets the
 * number, and a value of zero or less clears the text, which hides the drawing. setPilotHeight
 * rescales the bitmap and text size when the height or night mode changes. setLeftOffset and
 * setTopOffset position the view through margins. Visibility is gated by the SHOW_PILOT
 * preference, which defaults to true. Drawing is skipped while night mode is on without the
 * override.
 */
package pl.galnovex.common.component.pilot;

import pl.galnovex.common.util.DisplayUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.map.BaseView;

import unnamed.NightMode;
import unnamed.NightOverride;
import unnamed.LogTags;
import unnamed.PilotInfo;
import unnamed.PilotKeys;

public class PilotVIAView extends BaseView {

    protected String tag = LogTags.tagFor(this);

    /**
     * The PRIMARY scales apply when isNightMode is true and the SECONDARY scales otherwise.
     */
    private static float TEXT_SCALE_PRIMARY = 0.67f;
    private static float TEXT_SCALE_SECONDARY = 0.75f;

    private static float ICON_SCALE_PRIMARY = 0.5f;
    private static float ICON_SCALE_SECONDARY = 0.67f;

    private Paint textPaint;
    private Bitmap iconBitmap;

    private String text;
    /**
     * -1 until setPilotInfo runs.
     */
    private int pilotValue = -1;

    private int leftOffset = 0;
    private int topOffset = 0;

    private int textX = 0;
    private int textY = 0;

    private float scaleFactor = 1;

    /**
     * Taken from the unscaled bitmap in init. setPilotHeight computes sizes from these, so
     * repeated calls don't compound the size, although the pixels are resampled from the current
     * bitmap.
     */
    private float baseHeight = 0;
    private float baseWidth = 0;

    private int lastHeight = 0;

    /**
     * Starts true. hasPilotChanged overwrites it with the real mode on the first accepted height.
     */
    private boolean isNightMode = true;

    public PilotVIAView(Context ctx) {
        super(ctx);
        init();
    }

    public PilotVIAView(Context ctx, AttributeSet as) {
        super(ctx, as);
        init();
        initAttributes(ctx, as);
    }

    public PilotVIAView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        init();
        initAttributes(ctx, attrs);
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        // do nothing
    }

    @Override
    public void init() {
        textPaint = new Paint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);

        iconBitmap = loadBitmap(R.drawable.via_n);
        baseHeight = iconBitmap.getHeight();
        baseWidth = iconBitmap.getWidth();

        // When disabled, this sets INVISIBLE through super, bypassing the overridden
        // setVisibility.
        checkPilotEnabled();
    }

    @Override
    public int measureHeight(int defaultValue) {
        // Ignores the default and uses the bitmap size, so the measured size follows the last
        // setPilotHeight.
        return iconBitmap.getHeight();
    }

    @Override
    public int measureWidth(int defaultValue) {
        return iconBitmap.getWidth();
    }

    @Override
    protected void onAttachedToWindow() {
        // Attaching to a window is refused while the icon is still the base class's NO_BITMAP.
        if (iconBitmap == NO_BITMAP) {
            throw new IllegalStateException("There is no bitmap set");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void drawView(Canvas canvas) {
        if (TextUtils.isEmpty(text) || NightMode.isEnabled() && !NightOverride.isActive()) {
            return;
        }

        drawBitmap(canvas, iconBitmap, 0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
        // Paint is CENTER-aligned, so textX is the horizontal middle of the icon and textY is the
        // baseline.
        canvas.drawText(text, textX, textY, textPaint);
    }

    public void setLeftOffset(int x, boolean centered) {
        leftOffset = x;
        if (centered) {
            // Makes x the icon's center. Example: x=200 and width 40 give a left margin of 180.
            leftOffset -= iconBitmap.getWidth() / 2;
        }
        updateLayoutParams();
    }

    public void setTopOffset(int y) {
        // y is always treated as the vertical center. Example: y=100 and height 30 give a top
        // margin of 85.
        topOffset = y - iconBitmap.getHeight() / 2;
        updateLayoutParams();
    }

    private void updateLayoutParams() {
        // Copies the current params to keep width and height, so the view must already have layout
        // params. They are wrapped as RelativeLayout params with only left and top margins.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(this.getLayoutParams());
        marginParams.setMargins(leftOffset, topOffset, 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
        setLayoutParams(layoutParams);
    }

    private float getIconScale() {
        return isNightMode ? ICON_SCALE_PRIMARY : ICON_SCALE_SECONDARY;
    }

    private float getTextScale() {
        return isNightMode ? TEXT_SCALE_PRIMARY : TEXT_SCALE_SECONDARY;
    }

    public void setPilotHeight(int height) {
        if (!hasPilotChanged(height)) {
            return;
        }
        // Example, day mode: height 120, baseHeight 60, scale 0.67 give scaleFactor 1.34 and a
        // 60x60 base becomes 80x80. Text size is 80*1.34*0.75/density, which is 80.4/density.
        scaleFactor = (height * getIconScale()) / baseHeight;
        final int newHeight = (int) (baseHeight * scaleFactor);
        final int newWidth = (int) (baseWidth * scaleFactor);

        final Bitmap scaled = Bitmap.createScaledBitmap(iconBitmap, newWidth, newHeight, true);
        iconBitmap = scaled;

        textPaint.setTextSize((newHeight * scaleFactor * getTextScale()) / DisplayUtils.getDensity());
        // Recomputes the baseline for the new bitmap height. With empty text it returns early and
        // textY stays as it was until setPilotInfo.
        updateTextOffset();
        textX = iconBitmap.getWidth() / 2;
    }

    private void updateTextOffset() {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (textPaint == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of it moves the baseline down. Example: height
        // 80 and ascent -20 give textY 40+10=50.
        textY = iconBitmap.getHeight() / 2 - (int) (fm.ascent / 2);

    }

    private boolean checkPilotEnabled() {
        boolean isEnabled = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(PilotKeys.SHOW_PILOT, true);
        if (!isEnabled) {
            super.setVisibility(View.INVISIBLE);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void setVisibility(int visibility) {
        // While the preference is off, every requested visibility is ignored and the view stays
        // INVISIBLE.
        if (!checkPilotEnabled()) {
            return;
        }
        super.setVisibility(visibility);
        refreshView();
    }

    public void setPilotInfo(PilotInfo info) {
        pilotValue = info.getValue();
        // Zero or negative values clear the text, so drawView draws nothing.
        if (pilotValue <= 0) {
            text = "";
        } else {
            text = "" + Integer.toString(pilotValue);
        }

        updateTextOffset();
        refreshView();
    }

    private boolean hasPilotChanged(final int pilotHeight) {
        // A height of 0 is ignored. The cached height and mode are updated only when the method
        // returns true.
        if (pilotHeight == 0) {
            return false;
        }
        if ((lastHeight == pilotHeight) && (isNightMode == NightMode.isEnabled())) {
            return false;
        }
        isNightMode = NightMode.isEnabled();
        lastHeight = pilotHeight;
        return true;
    }
}

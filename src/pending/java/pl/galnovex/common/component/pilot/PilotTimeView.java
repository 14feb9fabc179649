/*
 * Shows the current clock time, refreshed once a second by a handler that reformats it and
 * redraws, starting one second after attach and stopping on detach. Pilot data is ignored;
 * applyData and resetValues do nothing. In horizontal mode a square icon of the view's height is
 * drawn at the left and the time is shifted clear of it; otherwise a header text is drawn above
 * the time, and the matching icon or header must be set before attach.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BitmapCache;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.LogTags;
import unnamed.PilotViewData;

public class PilotTimeView extends PilotUseNarrowFontView {
    protected String tag = LogTags.create(this);

    private String describe;
    private String timeText;
    private SimpleDateFormat timeFormat;
    private TimeTickHandler tickHandler;
    private Bitmap icon;

    public PilotTimeView(Context context) {
        super(context);
        initView();
    }

    @Override
    public void initView() {
        super.initView();

        // Hour without a leading zero, then ": " and two-digit minutes, e.g. 9:05 becomes "9: 05".
        timeFormat = new SimpleDateFormat("H: mm");
        tickHandler = new TimeTickHandler();
        timeText = timeFormat.format(new Date());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Horizontal mode needs an icon that differs from missingIcon, set through setIcon; any
        // other mode needs a header.
        if (horizontalMode) {
            if (icon == missingIcon) {
                throw new IllegalStateException("There is no bitmap set for icon");
            }
        } else {
            if (TextUtils.isEmpty(describe)) {
                throw new IllegalStateException("There is no describe set");
            }

        }

        // First tick one second after attach; each tick then schedules the next.
        tickHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tickHandler.removeMessages(0);
    }

    @Override
    protected void resetValues() {
    }

    @Override
    protected void applyData(PilotViewData data) {
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawBackground(canvas);
        drawTime(canvas);
        drawForeground(canvas);
    }

    private void drawTime(Canvas canvas) {
        int iconWidth = getHeight();
        // Centred across the full width before any shift for the icon.
        float timeX = (getWidth() - textPaint.measureText(timeText)) / 2;
        if (verticalMode) {
            secondaryPaint.setTextScaleX(describeTextScale);
            float scale = getScaleToFit(getWidth(), describe);
            if (scale < 1.0f) {
                secondaryPaint.setTextScaleX(describeTextScale * scale);
            }
            updatePaints();
            canvas.drawText(describe, getWidth() / 2, getDescribeBaseline(), describePaint);
        } else if (horizontalMode) {
            drawBitmap(canvas, icon, 0, 0, iconWidth, iconWidth);
            // Move the time text past the icon
            int minTimeX = iconWidth - dpToPx(5);
            while (timeX < minTimeX) {
                timeX += dpToPx(1);
            }
        }

        updatePaints();
        canvas.drawText(timeText, timeX, getBaselineForMainText(), valuePaint);
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public boolean isAlwaysVisible() {
        return true;
    }

    public void setIcon(int id) {
        icon = BitmapCache.getInstance()
                .getScaledBitmap(id, PilotControlsView.getPilotHeight(), PilotControlsView.getPilotHeight());
    }

    @Override
    protected float getTextScale() {
        return defaultTextScale;
    }

    @Override
    protected boolean useNarrowFont() {
        return DisplayUtils.isBigFontEnabled();
    }

    @Override
    protected int getWidthOfIconInPx() {
        return getHeight();
    }


    @Override
    protected String getTextToMeasure() {
        return timeText;
    }

    @Override
    protected boolean isSingleLine() {
        return true;
    }

    class TimeTickHandler extends Handler {
        private TimeTickHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            timeText = timeFormat.format(new Date());
            // Removing first keeps exactly one tick pending even if several were queued.
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessageDelayed(0, 1000);
            redraw();
        }
    }
}

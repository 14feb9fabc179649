/*
 * Draws a route-calculation board: a tinted background drawable, an optional progress bar, and a
 * status line taken from a ProgressInfo. updateProgressInfo and clearProgressInfo set the
 * ProgressInfo, and drawContent paints nothing while it is null. drawContent calls drawProgressBar
 * first when progress is shown, and that method returns the bar's top edge, which drawText uses as
 * the lowest allowed text position. The text's horizontal scale and centring offset are cached in
 * the static BoardTextState, which every instance shares, so they are only recomputed when the
 * text changes. The background must come from XML attributes before the view is attached.
 */
package pl.galnovex.common.component.pilot;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.SearchClearer;
import unnamed.DialogLauncher;
import unnamed.DrawableCompatUtil;
import pl.galnovex.common.component.map.TrackingState;

public class RouteCalculationBoardView extends BaseView
{
/**
 * Remembers the scale and offset computed for the last drawn text.
 */
public static class BoardTextState
{
private static String lastText = "";
private static float lastScaleX = 1;
private static int lastTextWidth = 0;

/**
 * lastTextWidth holds the left offset that centres the scaled text inside the content width, not
 * the text's own width.
 */
public static void setTextState(String text, float scaleX, int lastTextWidth)
{
BoardTextState.lastText = text;
BoardTextState.lastScaleX = scaleX;
BoardTextState.lastTextWidth = lastTextWidth;
}

public static float getScaleX()
{
return lastScaleX;
}

public static int getTextWidth()
{
return lastTextWidth;
}

public static boolean matchesText(String text)
{
return lastText.equals(text);
}
}

private final String viewId3 = PrefKeys.objectTag(this);
private int boardHeight;
private int progressBarHeight;
private int boardWidth;
private int contentWidth;
private Drawable backgroundDrawable = null;
private Paint progressFillPaint;
private Paint progressBackgroundPaint;
private Paint textPaint;
private ProgressInfo progressInfo;
private SearchClearer applicationNavigator;
private TrackingState trackingState;

public RouteCalculationBoardView(final Context context)
{
super(context);
initPaints();
}

public RouteCalculationBoardView(final Context context, final AttributeSet attrs)
{
super(context, attrs);
initPaints();
readAttributes(context, attrs);
}

public RouteCalculationBoardView(final Context context, final AttributeSet attrs, final int defStyleAttr)
{
super(context, attrs, defStyleAttr);
initPaints();
readAttributes(context, attrs);
}

public static int getHeightInPx()
{
return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.route_calculation_board_h);
}

public static int getTopMargin()
{
return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.route_calculation_board_top_margin);
}

public static int getBackgroundMargin()
{
return getTopMargin() + (getHeightInPx() - DisplayUtils.toPixels(40)) / 2;
}

private int getHorizontalMargin()
{
return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.route_calculation_content_horizontal_margin);
}

public int getBackgroundCornerRadius()
{
return (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.route_calculation_board_background_corner_radius);
}

/**
 * Exact specs are used as given; otherwise the width defaults to 170 dp, clamped to the AT_MOST
 * size, so 170 dp at 2x density with an AT_MOST limit of 300 px gives 300 px.
 */
@Override
public int measureWidth(final int measureSpec)
{
final int specMode = MeasureSpec.getMode(measureSpec);
final int specSize = MeasureSpec.getSize(measureSpec);
int result;
if (specMode == MeasureSpec.EXACTLY)
{
result = specSize;
}
else
{
result = toPixelsInt(170);
if (specMode == MeasureSpec.AT_MOST)
{
result = Math.min(result, specSize);
}
}
return result;
}

/**
 * Only the attribute-reading constructors set backgroundDrawable, so a board built with the
 * Context-only constructor throws here when it is attached.
 */
@Override
public void onAttachedToWindow()
{
super.onAttachedToWindow();
if (backgroundDrawable == null)
{
throw new IllegalStateException("There is no bitmap set for background");
}
}

@Override
public void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
{
super.onSizeChanged(w, h, oldw, oldh);

// The outline is rebuilt on every size change so the rounded clip matches the new bounds.
setOutlineProvider(new RouteOutlineProvider(w, h));
}

@Override
public void drawContent(final Canvas canvas)
{
if (progressInfo != null)
{
drawBackground(canvas);
int contentHeight = getHeightInPx();
if (progressInfo.progressShouldBeDisplayed())
{
contentHeight = drawProgressBar(canvas);
}
drawText(canvas, contentHeight);
}
}

private void drawBackground(final Canvas canvas)
{
backgroundDrawable.draw(canvas);
}

/**
 * The baseline is the lower of the vertically centred position and 10 dp above boardBottom, so
 * text stays above the progress bar when one is drawn.
 */
public final void drawText(final Canvas canvas, final int boardBottom)
{
final int marginH = getHorizontalMargin();
final int minHeight = boardBottom - DisplayUtils.toPixels(10);
final int centeredHeight = (int) (getHeightInPx() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f);
final int bottomMarginY = Math.min(minHeight, centeredHeight);
int checkedTextWidth;
float scaleX;
String txt = progressInfo.describe();
// On a cache hit the stored scale must still be applied to textPaint, because the paint's current
// scale may belong to other text.
if (BoardTextState.matchesText(progressInfo.describe()))
{
scaleX = BoardTextState.getScaleX();
textPaint.setTextScaleX(scaleX);
checkedTextWidth = BoardTextState.getTextWidth();
}
else
{
// The scale is reset to 1 first so the measurement inside measureTextScale is not affected by the
// scale from the previous text.
textPaint.setTextScaleX(1f);
scaleX = DisplayUtils.measureTextScale(progressInfo.describe(), textPaint, contentWidth);
textPaint.setTextScaleX(scaleX);
final float widthAfter = textPaint.measureText(progressInfo.describe());
// Half of the leftover content width centres the scaled text; the value is negative if the scaled
// text is still wider than contentWidth.
checkedTextWidth = (int) ((contentWidth - widthAfter) / 2.0f);
BoardTextState.setTextState(txt, scaleX, checkedTextWidth);
}

canvas.drawText(progressInfo.describe(), marginH + checkedTextWidth, bottomMarginY, textPaint);
}

/**
 * The bar sits in the bottom third of the board, centred between that third's top and 4 dp above
 * the bottom. With a 60 px board and 1 px per dp: top third starts at 40, (60 - 4 - 40) / 2 = 8,
 * minus half a 4 px bar gives 46. progressValueToDisplay is treated as a percentage, so 50 fills
 * half of contentWidth. The returned top is used by drawText as its bottom limit.
 */
public final int drawProgressBar(final Canvas canvas)
{
final float progress = progressInfo.progressValueToDisplay();
final int marginH = getHorizontalMargin();
final int boardHeight = getHeightInPx();
final int progressBarTopY = boardHeight - boardHeight / 3;
final int progressBarTop = progressBarTopY + (boardHeight - toPixelsInt(4) - progressBarTopY) / 2 - progressBarHeight / 2;
// Equals marginH + contentWidth, because initPaints derives contentWidth as boardWidth minus both
// margins.
final int backgroundRight = boardWidth - marginH;
final int progressRight = marginH + (int) ((progress / 100.0f) * contentWidth);
canvas.drawRect(marginH, progressBarTop, backgroundRight, progressBarTop + progressBarHeight, progressBackgroundPaint);
canvas.drawRect(marginH, progressBarTop, progressRight, progressBarTop + progressBarHeight, progressFillPaint);
return progressBarTop;
}

/**
 * Fixes the board at 40 dp by 170 dp with a 4 dp bar. contentWidth is computed once here, so later
 * changes to the margin dimension are not picked up.
 */
public void initPaints()
{
boardHeight = toPixelsInt(40);
boardWidth = toPixelsInt(170);
progressBarHeight = toPixelsInt(4);
contentWidth = boardWidth - 2 * getHorizontalMargin();

progressFillPaint = new Paint();
progressFillPaint.setAntiAlias(true);
progressFillPaint.setSubpixelText(true);

progressBackgroundPaint = new Paint();
progressBackgroundPaint.setAntiAlias(true);
progressBackgroundPaint.setSubpixelText(true);

textPaint = new Paint();
textPaint.setStyle(Paint.Style.FILL);
textPaint.setTypeface(Typeface.DEFAULT);
textPaint.setTextSize(toPixels(16));
textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
textPaint.setTextAlign(Paint.Align.LEFT);
textPaint.setTextScaleX(1.0f);
setOnClickListener(new View.OnClickListener()
{
@Override
public void onClick(final View v)
{
// The click does something only while progress is shown and the tracking state is none of the
// three GPS_FIXED states. It then calls DialogLauncher.INSTANCE.trackMap and clears the search, so
// setApplicationNavigator must have been called beforehand.
if (trackingState != null && progressInfo != null)
{
final boolean progressShouldBeDisplayed = progressInfo.progressShouldBeDisplayed();
final boolean trackable = trackingState.isAnyOf(
TrackingState.GPS_FIXED_TRACKING_BLOCKED, TrackingState.GPS_FIXED_TRACKING_DISABLED, TrackingState.GPS_FIXED_TRACKING_ENABLED);
if (progressShouldBeDisplayed && !trackable)
{
DialogLauncher.INSTANCE.trackMap();
applicationNavigator.clearSearch();
}
}
}
});
}

/**
 * Returns false and keeps the current info only when that info is displayed with progress and the
 * new info is non-null without progress. In every other case, including a null argument, the info
 * is replaced and the view redrawn.
 */
public boolean updateProgressInfo(final ProgressInfo progressInfo)
{
if (this.progressInfo == null || !this.progressInfo.shouldBeDisplayed() ||
!this.progressInfo.progressShouldBeDisplayed() || progressInfo == null || progressInfo.progressShouldBeDisplayed())
{
this.progressInfo = progressInfo;
redraw();
return true;
}
else
{
return false;
}
}

public void clearProgressInfo()
{
progressInfo = null;
redraw();
}

/**
 * Navigator used when the board is clicked.
 *
 * @param applicationNavigator base navigator instance
 */
public void setApplicationNavigator(final SearchClearer applicationNavigator)
{
this.applicationNavigator = applicationNavigator;
}

@Override
public void setBackgroundColor(final int color)
{
// Tinting needs backgroundDrawable, so this only works after readAttributes has run.
DrawableCompatUtil.setTint(backgroundDrawable, color);
invalidate();
}

public void setProgressBarBackgroundColor(final int color)
{
progressBackgroundPaint.setColor(color);
invalidate();
}

public void setProgressBarColor(final int color)
{
progressFillPaint.setColor(color);
invalidate();
}

public void setTextColor(final int color)
{
textPaint.setColor(color);
invalidate();
}

public void readAttributes(final Context context, final AttributeSet attrs)
{
final TypedArray ta = context.obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.RouteCalculationBoardAttr);
backgroundDrawable = DrawableCompatUtil.wrap(ta.getDrawable(0));
// Bounds are set once, with a vertical offset of half the difference between the board dimension
// and the 40 dp board height. getBackgroundMargin adds this same offset to the top margin.
final int top = (getHeightInPx() - boardHeight) / 2;
backgroundDrawable.setBounds(0, top, boardWidth, boardHeight);

ta.recycle();
}

public void setTrackingState(final TrackingState trackingState)
{
this.trackingState = trackingState;
}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RouteOutlineProvider extends ViewOutlineProvider
{
private int width;
private int height;

public RouteOutlineProvider(final int width, final int height)
{
this.width = width;
this.height = height;
}

/**
 * A rounded rectangle over the whole view, using the corner-radius dimension read each time the
 * outline is queried.
 */
@Override
public void getOutline(final View view, final Outline outline)
{
outline.setRoundRect(0, 0, width, height, getBackgroundCornerRadius());
}
}
}

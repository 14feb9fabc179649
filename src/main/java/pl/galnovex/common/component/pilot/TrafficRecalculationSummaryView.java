/*
 * Shows a strip with an icon and a colour-coded message after a traffic recalculation.
 * updateStatus chooses the message and colour from the change in kilometres and minutes, then
 * calls show. show makes the view visible, notifies listeners and posts a delayed message with
 * what = 3. SummaryHandler answers that message by calling hide, so each show auto-hides after 10
 * seconds unless show is called again. The view is visible only while it is shown and not
 * force-hidden. It must have an icon and exactly one view mode before being attached.
 */
package pl.galnovex.common.component.pilot;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.util.LinkedList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BitmapCache;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import pl.galnovex.common.map.navigation.model.RecalculationResult;

public class TrafficRecalculationSummaryView extends BaseView
{
public static interface SummaryListener
{
public void onHidden(TrafficRecalculationSummaryView view);

public void onShown(TrafficRecalculationSummaryView view);
}

/**
 * Any message it receives hides the owner; show and hide add and remove messages with what = 3.
 */
public static class SummaryHandler extends Handler
{
private TrafficRecalculationSummaryView owner;

public SummaryHandler(final TrafficRecalculationSummaryView owner)
{
this.owner = owner;
}

@Override
public void handleMessage(final Message msg)
{
if (owner != null)
{
owner.hide();
}
}
}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public static class SummaryOutlineProvider extends ViewOutlineProvider
{
private int width;
private int height;

public SummaryOutlineProvider(final int width, final int height)
{
this.width = width;
this.height = height;
}

@Override
public void getOutline(final View view, final Outline outline)
{
// A plain rectangle over the whole view, rebuilt by onSizeChanged for each new size.
outline.setRect(0, 0, width, height);
}
}

private String viewId4 = PrefKeys.objectTag(this);
/**
 * Guarded by synchronizing on the list itself while show and hide iterate it.
 */
private final LinkedList<SummaryListener> listeners = new LinkedList<SummaryListener>();
private Paint backgroundPaint;
private Paint textPaint;
private int worseColor;
private int betterColor;
private String statusText;
private boolean shown;
private boolean forceHide;
private Bitmap icon;
private SummaryHandler handler;

public TrafficRecalculationSummaryView(final Context context)
{
super(context);
initPaints();
}

public TrafficRecalculationSummaryView(final Context context, final AttributeSet attrs)
{
super(context, attrs);
initPaints();
readAttributes(context, attrs);
}

@Override
public int getHeightId()
{
return R.dimen.upper_belt_h;
}

public void initPaints()
{
backgroundPaint = new Paint();
backgroundPaint.setStyle(Paint.Style.FILL);
NightDaySwitchTask.PaintRegistry.getInstance().registerPaint(getClass(), backgroundPaint);
worseColor = AppBase.getColorFromResources(R.color.automapa_pilot_speed_exceeded);
betterColor = AppBase.getColorFromResources(R.color.automapa_pilot_speed_normal);
// Placeholder text until updateStatus assigns a real message.
statusText = "???";

textPaint = new Paint();
textPaint.setStyle(Paint.Style.FILL);
textPaint.setColor(0xff000000);
textPaint.setTypeface(Typeface.DEFAULT_BOLD);
textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
textPaint.setTextAlign(Paint.Align.CENTER);

// NO_BITMAP is the sentinel that onAttachedToWindow checks to require an icon from attributes or
// setIcon.
icon = NO_BITMAP;
handler = new SummaryHandler(this);
setClickable(true);
setLongClickable(true);
}

private void updateVisibility()
{
// forceHide overrides shown, so a shown summary stays GONE while force-hidden and reappears when
// the flag is cleared, provided it is still shown.
setVisibility(shown && !forceHide ? VISIBLE : GONE);
}

/**
 * Outside part-view mode the width is 60% of the parent's current width, for example 600 px in a
 * 1000 px parent.
 */
@Override
public int measureWidth(final int measureSpec)
{
int result;
if (partViewMode)
{
result = super.measureWidth(measureSpec);
}
else
{
final View parent = (View) getParent();
result = (int) (parent.getWidth() * 0.6f);
}

return result;
}

@Override
public void onAttachedToWindow()
{
super.onAttachedToWindow();
if (icon == NO_BITMAP)
{
throw new IllegalStateException("There is no bitmap set for icon");
}
// Exactly one of fullViewMode and partViewMode must be set, via the XML attribute or
// setConfigViewMode.
if (fullViewMode == partViewMode)
{
throw new IllegalStateException("There is no view mode set");
}
}

@Override
public void onDetachedFromWindow()
{
super.onDetachedFromWindow();
// Hiding on detach cancels the pending auto-hide message and tells listeners.
hide();
}

@Override
public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
{
// The text size is 75% of the laid-out height and is set before super.onLayout, so drawing uses
// the current height.
textPaint.setTextSize((bottom - top) * 0.75f);
super.onLayout(changed, left, top, right, bottom);
}

@Override
public void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
{
super.onSizeChanged(w, h, oldw, oldh);

setOutlineProvider(new SummaryOutlineProvider(w, h));
}

public void setConfigViewMode(final String viewMode)
{
applyViewMode(viewMode);
}

public void setForceHide(final boolean forceHide)
{
this.forceHide = forceHide;
updateVisibility();
}

public void setIcon(final int resId)
{
// The icon is square, with a side equal to getBaseHeight scaled by density.
final int dim = (int) DisplayUtils.scaleByDensity(getBaseHeight());
icon = BitmapCache.getInstance().getCachedBitmap(resId, dim, dim);
}

/**
 * Removes trailing characters one at a time. After the first removal, the ellipsis width counts
 * towards the total, and removal continues until the total is below maxWidth. Then "..." is
 * appended. For example, with maxWidth 100, a 30 px ellipsis and 120 px text, characters go until
 * text plus ellipsis is under 100. Text that already fits, or empty text, is returned unchanged.
 */
public final String ellipsize(final String text, final int maxWidth, final Paint paint)
{
final int ellipsisWidth = (int) paint.measureText("...");
final StringBuilder result = new StringBuilder(text);
if (!TextUtils.isEmpty(result.toString()))
{
boolean ellipsized = false;
boolean shorten;
do
{
int length = result.length();
int stringWidth = (int) paint.measureText(result.toString());
if (ellipsized)
{
stringWidth += ellipsisWidth;
}
if (stringWidth >= maxWidth && length > 0)
{
result.deleteCharAt(length - 1);
ellipsized = true;
shorten = true;
}
else
{
shorten = false;
}
}
while (shorten);
if (ellipsized)
{
result.append("...");
}
}

return result.toString();
}

@Override
public void drawContent(final Canvas canvas)
{
if (partViewMode)
{
canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), backgroundPaint);
}
else
{
// Drawing a square rectangle over the top half under a 10 px rounded rectangle leaves only the
// bottom corners rounded.
canvas.drawRect(new RectF(0, 0, getWidth(), getHeight() / 2), backgroundPaint);
canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 10, 10, backgroundPaint);
}

// The icon occupies a height-by-height square at the left, and the text is centred in the
// remaining width. With width 600 and height 60, textWidth is 540 and the centre x is 330. The
// ellipsized text is stored back in statusText.
final int textWidth = getWidth() - getHeight();
statusText = ellipsize(statusText, textWidth, textPaint);
final float textBaseline = getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f;
canvas.drawText(statusText, textWidth / 2 + getHeight(), textBaseline, textPaint);

drawScaledBitmap(canvas, icon, 0, 0, getHeight(), getHeight());
}

public void readAttributes(final Context context, final AttributeSet attrs)
{
final TypedArray ta = context.obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.TrafficRecalculationSummary);
final int dim = (int) DisplayUtils.scaleByDensity(getBaseHeight());
icon = BitmapCache.getInstance().loadFromTypedArray(ta, 0, dim, dim);
applyViewMode(ta.getString(1));
ta.recycle();
}

public void updateStatus(final RecalculationResult configState)
{
final int configVisibility = configState.getRecalculationResultKilometers();
final int deviation = configState.getRecalculationResultMinutes();
// A result with no change in either minutes or kilometres leaves the view unchanged and does not
// show it.
if (deviation == 0 && configVisibility == 0)
{
return;
}

final int color;
// Minutes (deviation) decide first: +5 minutes with -2 km gives the worse-traffic message in
// worseColor, and +5 minutes with +2 km gives the worse-road message. When minutes are unchanged,
// the sign of kilometres alone picks the worse-road or better-road message.
if (deviation > 0 && configVisibility <= 0)
{
statusText = getContext().getString(R.string.traffic_recalculation_worse_traffic_conditions);
color = worseColor;
}
else if (deviation > 0 && configVisibility > 0)
{
statusText = getContext().getString(R.string.traffic_recalculation_worse_road);
color = worseColor;
}
else if (deviation < 0 && configVisibility < 0)
{
statusText = getContext().getString(R.string.traffic_recalculation_better_road);
color = betterColor;
}
else if (deviation < 0 && configVisibility >= 0)
{
statusText = getContext().getString(R.string.traffic_recalculation_better_traffic_conditions);
color = betterColor;
}
else if (deviation == 0 && configVisibility > 0)
{
statusText = getContext().getString(R.string.traffic_recalculation_worse_road);
color = worseColor;
}
else if (deviation == 0 && configVisibility < 0)
{
statusText = getContext().getString(R.string.traffic_recalculation_better_road);
color = betterColor;
}
else
{
return;
}

show();
backgroundPaint.setColor(color);
redraw();
}

public final void hide()
{
shown = false;
updateVisibility();
// Cancels a pending auto-hide so a later show starts a fresh 10-second timer.
handler.removeMessages(3);
synchronized (listeners)
{
for (final SummaryListener listener : listeners)
{
try
{
listener.onHidden(this);
}
catch (final Throwable ex)
{
// listener failures are ignored
}
}
}
}

public final void show()
{
shown = true;
updateVisibility();
// hides the summary again after 10 seconds
handler.removeMessages(3);
handler.sendEmptyMessageDelayed(3, 10000);
// Listener exceptions are swallowed so one failing listener does not stop the others from being
// notified.
synchronized (listeners)
{
for (final SummaryListener listener : listeners)
{
try
{
listener.onShown(this);
}
catch (final Throwable ex)
{
// listener failures are ignored
}
}
}
}
}

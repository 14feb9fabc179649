/*
 * Renders street-name segments as a single centered line, drawing a rounded outline around
 * segments that look like route numbers. setStreetInfo builds two forms of the raw string:
 * segments split at ";" and ")", and a display string in which ")" becomes "||". fitLastSegment
 * uses that display string to shorten the last segment with "..." so the text fits. drawContent
 * refits, measures every segment, centers the total, and draws names separated by two spaces. Text
 * size follows setScale, and fillPercentage narrows the width used for fitting.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AppResources;
import unnamed.BundleCallback;

public class NextManouverStreetInfoView
  extends BaseView
  implements BundleCallback
{
  public String tag = PrefKeys.objectTag(this);
  public Paint textPaint;
  public Paint outlinePaint;
  public String text;
  public float fillPercentage;
  public List<StreetSegment> segments;
  public String streetInfo = "";
  public int ellipsisWidth;
  
  public NextManouverStreetInfoView(Context context)
  {
    super(context);
    initPaints();
  }
  
  public void loadAttributes(Context context, AttributeSet attrs) {}
  
  public void initPaints()
  {
    this.fillPercentage = 100.0F;
    this.text = "";
    this.textPaint = new Paint();
    this.textPaint.setStyle(Paint.Style.FILL);
    this.textPaint.setColor(AppBase.getColorFromResources(R.color.automapa_text_gray));
    this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    this.textPaint.setFlags(129);
    this.textPaint.setTextAlign(Paint.Align.LEFT);
    
    Typeface typeface = Typeface.create(AppResources.getString(R.string.next_maneuver_street_info_font_family), 0);
    this.textPaint.setTypeface(typeface);
    
    // Copies every text-paint setting, so color and typeface match, then switches to a stroke used
    // for route-number outlines.
    this.outlinePaint = new Paint(this.textPaint);
    this.outlinePaint.setStrokeWidth(DisplayUtils.toPixels(1.0F));
    this.outlinePaint.setStyle(Paint.Style.STROKE);
    
    // Reserve added to the measured width once characters have started to be removed.
    this.ellipsisWidth = ((int)this.textPaint.measureText("..."));
  }
  
  // Shortens the text until it fits the width and puts the ellipsized tail into the last segment
  public final void fitLastSegment(int width)
  {
    // Rebuilt from streetInfo on every call, so earlier shortening never builds up.
    StringBuffer wholeText = new StringBuffer(this.streetInfo);
    getWidth();
    boolean prune = false;
    boolean segmentsDeleted = false;
    // Removes the last character while the width is at least the limit, adding the ellipsis width
    // after the first removal. For example, "A1   E77||Main Street" might shrink to "A1
    // E77||Main St".
    do
    {
      int sz = (int)this.textPaint.measureText(wholeText.toString()) + (prune ? this.ellipsisWidth : 0);
      if (sz >= width)
      {
        wholeText.deleteCharAt(wholeText.length() - 1);
        prune = segmentsDeleted = true;
      }
      else
      {
        prune = false;
      }
    } while (prune);
    if (segmentsDeleted)
    {
      wholeText.append("...");
      
      // The text after the first "||" becomes the last segment's name, for example "Main St...".
      String lastName = wholeText.substring(wholeText.indexOf("||") + 2).trim();
      int last = this.segments.size() - 1;
      this.segments.get(last).name = lastName;
    }
  }
  
  public void setStreetInfo(String streetInfo)
  {
    // Example: "A1;(E77)Main" yields segments A1, E77 and Main, streetInfo "A1   E77||Main", and
    // text "A1 E77 Main".
    this.segments = new LinkedList<>();
    String text = streetInfo.replaceAll("\\(", "");
    this.streetInfo = text;
    this.streetInfo = text.replaceAll(";", "   ");
    this.streetInfo = this.streetInfo.replaceAll("\\)", "||");
    
    text = text.replaceAll("\\)", ";");
    StringTokenizer tokenizer = new StringTokenizer(text, ";");
    while (tokenizer.hasMoreElements())
    {
      StreetSegment segment = new StreetSegment(tokenizer.nextElement().toString());
      this.segments.add(segment);
    }
    this.text = text.replaceAll(";", " ");
    if (getVisibility() == BaseView.VISIBLE) {
      redraw();
    }
  }
  
  @Override
  public int getHeightId()
  {
    return R.dimen.next_manouver_street_info_h;
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
  }
  
  @Override
  public void drawContent(Canvas canvas)
  {
    // Only this share of the width is used for fitting. For example, width 400 at 80 gives 320 px,
    // while centering still uses the full width.
    int availableSegmentWidth = (int)(getWidth() * (this.fillPercentage / 100.0F));
    
    // The whole canvas is filled with a solid color before anything else, so no earlier text
    // remains.
    canvas.drawColor(-16777216);
    if (this.segments == null) {
      return;
    }
    if (this.segments.isEmpty()) {
      return;
    }
    // Centers the text vertically. Ascent is negative, so with height 40, ascent −15 and descent 5
    // the baseline is 20 − (−10)/2 = 25.
    int baseline = (int)(getHeight() / 2.0F - (this.textPaint
      .descent() + this.textPaint.ascent()) / 2.0F);
    
    int textSize = 0;
    
    float spaceSize = 0.0F;
    // The last segment is refitted before each measurement. spaceSize is measured once and added
    // for every gap after the first segment. textSize is an int, so each sum is truncated.
    for (int i = 0; i < this.segments.size(); i++)
    {
      fitLastSegment(availableSegmentWidth);
      this.segments.get(i).width = this.textPaint.measureText(this.segments.get(i).name);
      
      textSize = (int)(textSize + this.segments.get(i).width);
      if (i > 0)
      {
        if (spaceSize == 0.0F) {
          spaceSize = this.textPaint.measureText("  ");
        }
        textSize = (int)(textSize + spaceSize);
      }
    }
    // If the total width exceeds the view width, x is negative and the line is cut on both sides.
    float x = (getWidth() - textSize) / 2.0F;
    for (int i = 0; i < this.segments.size(); i++)
    {
      canvas.drawText(this.segments.get(i).name, x, baseline, this.textPaint);
      // The outline spans the segment plus a quarter gap on each side, from the top to 2 dp above
      // the bottom, with 5 dp corners.
      if (this.segments.get(i).routeNumber)
      {
        float rectx = x;
        float recty = 0.0F;
        float rectx_end = x + this.segments.get(i).width;
        float recty_end = getHeight() - DisplayUtils.toPixels(2.0F);
        float corner_x = DisplayUtils.toPixels(5.0F);
        float corner_y = DisplayUtils.toPixels(5.0F);
        RectF rf = new RectF(rectx - spaceSize / 4.0F, recty, rectx_end + spaceSize / 4.0F, recty_end);
        canvas.drawRoundRect(rf, corner_x, corner_y, this.outlinePaint);
      }
      // Stops before the gap, so no spacing follows the last segment.
      if (i == this.segments.size() - 1) {
        break;
      }
      x += this.segments.get(i).width;
      canvas.drawText("  ", x, baseline, this.textPaint);
      
      x += spaceSize;
    }
  }
  
  @Override
  public void onResult(Bundle result)
  {
    // Saves the segments joined by single spaces, not the fitted names.
    result.putString("NEXT_MANOUVER_STREET_INFO_VIEW", this.text);
  }
  
  public void setFillPercentageBattery()
  {
    // Fitting uses 80% of the width; setFillPercentageFull restores 100%.
    this.fillPercentage = 80.0F;
    redraw();
  }
  
  public void setFillPercentageFull()
  {
    this.fillPercentage = 100.0F;
    redraw();
  }
  
  @Override
  public void setScale(float scale)
  {
    // Text height is 75% of the scaled base height.
    this.textPaint.setTextSize(0.75F * scale * getBaseHeight());
    super.setScale(scale);
  }
  
  public NextManouverStreetInfoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initPaints();
    loadAttributes(context, attrs);
  }
  
  public NextManouverStreetInfoView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initPaints();
    loadAttributes(context, attrs);
  }
  
  public class StreetSegment
  {
    public float width;
    public String name;
    public boolean routeNumber;
    
    public StreetSegment(String name)
    {
      this.name = name;
      this.routeNumber = isRouteNumberText(name);
    }
    
    public final boolean isRouteNumberText(String string)
    {
      // Text longer than 5 characters never counts. Otherwise it counts if all digits, up to 2
      // digits then 2 letters (e.g. "12a"), or up to 2 letters then 4 digits (e.g. "E77"). "Main"
      // fails all three.
      if (string.length() > 5) {
        return false;
      }
      if (TextUtils.isDigitsOnly(string)) {
        return true;
      }
      Pattern p1 = Pattern.compile("([0-9]{0,2})([a-z,A-Z]{0,2})");
      if (p1.matcher(string).matches()) {
        return true;
      }
      Pattern p2 = Pattern.compile("([a-z,A-Z]{0,2})([0-9]{0,4})");
      if (p2.matcher(string).matches()) {
        return true;
      }
      return false;
    }
    
    @Override
    public String toString()
    {
      return "street name: " + this.name + ", isRouteNumber: " + this.routeNumber;
    }
  }
}

/*
 * Base view that appears on show() and hides itself once blankingTimeMillis has passed. One static
 * handler on the main looper serves every instance. Hide messages carry what 1000 and the view as
 * obj, so each show() cancels only that view's pending hide and starts its countdown again.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

public abstract class BlankingView
  extends BaseView
{
  /**
   * Static and shared: a pending message keeps its view referenced until the message runs or is
   * removed.
   */
  public static final BlankingHandler handler = new BlankingHandler(Looper.getMainLooper());
  /**
   * Defaults to 5000 ms. A new value takes effect on the next show().
   */
  public int blankingTimeMillis = 5000;
  
  public BlankingView(Context context)
  {
    super(context);
  }
  
  public BlankingView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public BlankingView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public void show()
  {
    setVisibility(VISIBLE);
    scheduleHide();
  }
  
  public void hide()
  {
    setVisibility(GONE);
  }
  
  public int getBlankingTimeInMills()
  {
    return this.blankingTimeMillis;
  }
  
  public void setBlankingTimeInMills(int blankingTimeInMills)
  {
    this.blankingTimeMillis = blankingTimeInMills;
  }
  
  public void scheduleHide()
  {
    Message hideMessage = new Message();
    hideMessage.what = 1000;
    hideMessage.obj = this;
    // Removal matches both what and the view. Example with the default delay: show() at 0 s and
    // again at 3 s hides the view at 8 s.
    handler.removeMessages(1000, this);
    handler.sendMessageDelayed(hideMessage, this.blankingTimeMillis);
  }
  
  public static class BlankingHandler
    extends Handler
  {
    public BlankingHandler(Looper mainLooper)
    {
      super(mainLooper);
    }
    
    @Override
    public void handleMessage(Message msg)
    {
      // Messages with another code or without a BlankingView object are ignored.
      if ((msg.what == 1000) && (msg.obj != null) && ((msg.obj instanceof BlankingView))) {
        ((BlankingView)msg.obj).hide();
      }
    }
  }
}

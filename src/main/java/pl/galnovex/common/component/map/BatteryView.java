/*
 * Draws a battery gauge as a body bitmap with a fill bitmap on top, cut horizontally to the
 * current charge fraction, using low, middle or full art and paint chosen by that fraction.
 * Battery state comes from the sticky BATTERY_CHANGED intent. It is read once at construction,
 * then delivered by the inner receiver, which is registered on attach and removed on detach. Each
 * intent is reduced to level, scale and plugged. applyBatteryState is then posted through the
 * handler, and there it sets visibility and the fraction and requests a redraw. Tint and alpha for
 * each layer are kept both in fields and in the paints, and every setter updates the two together.
 * onResult copies the last stored scale, level and plugged into a Bundle.
 */
package pl.galnovex.common.component.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.map.br.BatteryStatusChangeReceiver;
import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BitmapCache;
import unnamed.BundleCallback;
import unnamed.DrawableUtils;

public class BatteryView
    extends BaseView
    implements BundleCallback
{
  /**
   * Both actions are added in init and the filter is used by BatteryReceiver.register. A
   * toolbar-visibility broadcast makes the receiver fetch the current battery state again.
   */
  public IntentFilter intentFilter = new IntentFilter();
  /**
   * Equals level divided by scale, capped at 1. It picks the fill art and sets the fill width. It
   * is fixed at 0.5 in edit mode.
   */
  public float batteryFraction;
  public Bitmap middleBitmap;
  public Bitmap lowBitmap;
  public Bitmap bodyBitmap;
  /**
   * Bound to the looper of the thread that constructs the view, so every posted applyBatteryState
   * runs on that thread.
   */
  public Handler handler = new Handler();
  public Bitmap fullBitmap;
  public Paint fullPaint;
  public Paint middlePaint;
  public Paint lowPaint;
  public OnBatteryChangeListener listener;
  public BatteryReceiver receiver;
  public String tag;
  public int bodyResId;
  public int fillResId;
  public int middleResId;
  public int lowResId;
  public int backgroundTintColor;
  public int fullTintColor;
  public int middleTintColor;
  public int lowTintColor;
  public float backgroundAlpha;
  public float fullAlpha;
  public float middleAlpha;
  public float lowAlpha;
  /**
   * Set once drawContent has loaded bitmaps because hasImages was false, so the lazy load happens
   * at most once per view.
   */
  public boolean sizeReady;
  /**
   * scaleState, batteryLevel and pluggedState change only while the hide-battery setting is off;
   * onResult reports them.
   */
  public float scaleState;
  public float batteryLevel;
  public int pluggedState;
  
  public static void updateBatteryState(BatteryView batteryView, Intent batteryIntent)
  {
    batteryView.setBatteryState(batteryIntent);
  }
  
  public static Intent fetchBatteryState(BatteryView batteryView)
  {
    return batteryView.getBatteryStateIntent();
  }
  
  public BatteryView(Context context)
  {
    super(context);
    this.tag = PrefKeys.objectTag(this);
    this.sizeReady = false;
    this.receiver = new BatteryReceiver();
    init();
  }
  
  public BatteryView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.tag = PrefKeys.objectTag(this);
    this.sizeReady = false;
    this.receiver = new BatteryReceiver();
    init();
    // loadAttributes tints fullPaint, middlePaint and lowPaint, which exist only after init has
    // called initPaints, so this order is required.
    loadAttributes(context, attrs);
  }
  
  public BatteryView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.tag = PrefKeys.objectTag(this);
    this.sizeReady = false;
    this.receiver = new BatteryReceiver();
    init();
    loadAttributes(context, attrs);
  }
  
  /**
   * The listener is notified before the intent is parsed. The visible update is posted, so it
   * happens after this method returns. A null intent gives level 0, scale 100 and plugged 0.
   */
  private void setBatteryState(Intent intent)
  {
    if (this.listener != null) {
      this.listener.onBatteryStateChanged();
    }
    int level = getLevel(intent);
    int scale = getScale(intent);
    int plugged = resolvePlugged(level, getPlugged(intent));
    this.handler.post(() -> postBatteryState(scale, level, plugged));
  }
  
  public final void postBatteryState(int scale, int level, int plugged)
  {
    applyBatteryState(scale, level, plugged);
  }
  
  public final int getScale(Intent intent)
  {
    return intent == null ? 100 : intent.getIntExtra("scale", 100);
  }
  
  public final int getLevel(Intent intent)
  {
    return intent == null ? 0 : intent.getIntExtra("level", 0);
  }
  
  public final int getPlugged(Intent intent)
  {
    return intent == null ? 0 : intent.getIntExtra("plugged", 0);
  }
  
  // Always-plugged devices reporting no power source at an empty or full level count as plugged
  public final int resolvePlugged(int level, int plugged)
  {
    // Example: on an always-plugged device, level 100 with plugged 0 gives 1, while level 50 with
    // plugged 0 stays 0. Level is compared with 100 whatever the reported scale is.
    return (plugged == 0) && (level == 0) || ((plugged == 0) && (level == 100)) ? 
      DeviceType.getInstance().alwaysPluggedDevice() ? 1 : plugged : plugged;
  }
  
  private Intent getBatteryStateIntent()
  {
    // Registering with a null receiver only returns the current sticky BATTERY_CHANGED intent and
    // subscribes to nothing. The result may be null, which the getters turn into default values.
    return ContextCompat.registerReceiver(AppBase.getAppCtx(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
  }
  
  public void init()
  {
    this.bodyBitmap = BaseView.NO_BITMAP;
    this.fullBitmap = BaseView.NO_BITMAP;
    this.middleBitmap = BaseView.NO_BITMAP;
    this.lowBitmap = BaseView.NO_BITMAP;
    // In the layout editor the system is not queried and a half-full gauge is shown.
    if (isInEditMode()) {
      this.batteryFraction = 0.5F;
    } else {
      setBatteryState(getBatteryStateIntent());
    }
    this.intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
    this.intentFilter.addAction(PrefKeys.IntentActions.toolbarVisibleAction);
    initPaints();
  }
  
  public void loadAttributes(Context context, AttributeSet attrs)
  {
    // Attributes are read by index from the BatteryAttr styleable. The defaults are the fill
    // drawable for all three levels, grey for body and full, orange for middle, red for low, and
    // alpha 1. The TypedArray must be recycled after reading.
    TypedArray ta = context.obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.BatteryAttr);
    this.bodyResId = ta.getResourceId(0, R.drawable.battery_body);
    this.fillResId = ta.getResourceId(4, R.drawable.battery_fill);
    this.middleResId = ta.getResourceId(10, R.drawable.battery_fill);
    this.lowResId = ta.getResourceId(7, R.drawable.battery_fill);
    Resources res = context.getResources();
    this.backgroundTintColor = ta.getColor(2, res
      .getColor(R.color.greyBattery));
    this.fullTintColor = ta.getColor(5, res
      .getColor(R.color.greyBattery));
    this.middleTintColor = ta.getColor(11, res
      .getColor(R.color.ui_orange));
    this.lowTintColor = ta.getColor(8, res
      .getColor(R.color.ui_red));
    this.backgroundAlpha = ta.getFloat(1, 1.0F);
    this.fullAlpha = ta.getFloat(3, 1.0F);
    this.middleAlpha = ta.getFloat(9, 1.0F);
    this.lowAlpha = ta.getFloat(6, 1.0F);
    
    setPaintTintAndAlpha(this.bitmapPaint, this.backgroundTintColor, this.backgroundAlpha);
    setPaintTintAndAlpha(this.fullPaint, this.fullTintColor, this.fullAlpha);
    setPaintTintAndAlpha(this.middlePaint, this.middleTintColor, this.middleAlpha);
    setPaintTintAndAlpha(this.lowPaint, this.lowTintColor, this.lowAlpha);
    
    ta.recycle();
  }
  
  public final void setPaintTintAndAlpha(Paint paint, int tintColor, float alpha)
  {
    setPaintTint(paint, tintColor);
    setPaintAlpha(paint, alpha);
  }
  
  public final void setPaintTint(Paint paint, int tintColor)
  {
    // SRC_IN keeps the bitmap's alpha shape and replaces its colors with the tint.
    paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
  }
  
  public final void setPaintAlpha(Paint paint, float alpha)
  {
    // Maps alpha from 0..1 to 0..255. For example 0.5 gives 127, because the cast truncates 127.5.
    paint.setAlpha((int)(alpha * 255.0F));
  }
  
  public final void initPaints()
  {
    this.fullPaint = new Paint();
    this.middlePaint = new Paint();
    this.lowPaint = new Paint();
    
    this.fullPaint.setFilterBitmap(true);
    this.middlePaint.setFilterBitmap(true);
    this.lowPaint.setFilterBitmap(true);
    
    this.bitmapPaint.setAntiAlias(true);
    this.fullPaint.setAntiAlias(true);
    this.middlePaint.setAntiAlias(true);
    this.lowPaint.setAntiAlias(true);
  }
  
  @Override
  public int getHeightId()
  {
    return R.dimen.battery_h;
  }
  
  @Override
  public int getWidthId()
  {
    return R.dimen.battery_w;
  }
  
  private float getDefaultWhiteSpace()
  {
    return getResources().getDimension(R.dimen.battery_fill_white_spaces);
  }
  
  private float getDefaultLeftWhiteSpace()
  {
    return getResources().getDimension(R.dimen.battery_fill_left_white_spaces);
  }
  
  public final boolean hasImages()
  {
    return this.bodyBitmap != null || this.sizeReady;
  }
  
  /**
   * Called from onMeasure with the measured size and from drawContent with the laid-out size.
   * Editor previews decode drawables directly; otherwise the cache supplies bitmaps at the
   * requested size.
   */
  public final void loadBitmaps(int width, int height)
  {
    if (isInEditMode()) {
      this.bodyBitmap = DrawableUtils.getBitmap(getContext(), this.bodyResId);
      this.fullBitmap = DrawableUtils.getBitmap(getContext(), this.fillResId);
      this.middleBitmap = DrawableUtils.getBitmap(getContext(), this.middleResId);
      this.lowBitmap = DrawableUtils.getBitmap(getContext(), this.lowResId);
    } else {
      this.bodyBitmap = BitmapCache.getInstance().getBitmap(this.bodyResId, width, height);
      this.fullBitmap = BitmapCache.getInstance().getBitmap(this.fillResId, width, height);
      this.middleBitmap = BitmapCache.getInstance().getBitmap(this.middleResId, width, height);
      this.lowBitmap = BitmapCache.getInstance().getBitmap(this.lowResId, width, height);
    }
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      // Registration is skipped in edit mode. register and unregister both check the receiver's
      // registered flag, so repeated attach and detach neither registers twice nor unregisters
      // twice.
      this.receiver.register();
    }
  }
  
  @Override
  public void onDetachedFromWindow()
  {
    this.receiver.unregister();
    super.onDetachedFromWindow();
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Bitmaps are requested again on every measure pass so they match the newly measured size.
    loadBitmaps(getMeasuredWidth(), getMeasuredHeight());
  }
  
  public void setBackgroundAlpha(float alpha)
  {
    this.backgroundAlpha = alpha;
    setPaintAlpha(this.bitmapPaint, alpha);
    // Each of these setters updates its field and the matching paint, then redraws.
    redraw();
  }
  
  public void setBackgroundTintColor(int tintColor)
  {
    this.backgroundTintColor = tintColor;
    setPaintTint(this.bitmapPaint, tintColor);
    redraw();
  }
  
  public void setFullAlpha(float alpha)
  {
    this.fullAlpha = alpha;
    setPaintAlpha(this.fullPaint, alpha);
    redraw();
  }
  
  public void setFullTintColor(int tintColor)
  {
    this.fullTintColor = tintColor;
    setPaintTint(this.fullPaint, tintColor);
    redraw();
  }
  
  public void setLowAlpha(float alpha)
  {
    this.lowAlpha = alpha;
    setPaintAlpha(this.lowPaint, alpha);
    redraw();
  }
  
  public void setLowTintColor(int tintColor)
  {
    this.lowTintColor = tintColor;
    setPaintTint(this.lowPaint, tintColor);
    redraw();
  }
  
  public void setMiddleAlpha(float alpha)
  {
    this.middleAlpha = alpha;
    setPaintAlpha(this.middlePaint, alpha);
    redraw();
  }
  
  public void setMiddleTintColor(int tintColor)
  {
    this.middleTintColor = tintColor;
    setPaintTint(this.middlePaint, tintColor);
    redraw();
  }
  
  public float getBackgroundAlpha()
  {
    return this.backgroundAlpha;
  }
  
  public int getBackgroundTintColor()
  {
    return this.backgroundTintColor;
  }
  
  public float getFullAlpha()
  {
    return this.fullAlpha;
  }
  
  public int getFullTintColor()
  {
    return this.fullTintColor;
  }
  
  public float getLowAlpha()
  {
    return this.lowAlpha;
  }
  
  public int getLowTintColor()
  {
    return this.lowTintColor;
  }
  
  public float getMiddleAlpha()
  {
    return this.middleAlpha;
  }
  
  public int getMiddleTintColor()
  {
    return this.middleTintColor;
  }
  
  public void setOnChangeListener(OnBatteryChangeListener onBatteryChangeListener)
  {
    this.listener = onBatteryChangeListener;
  }
  
  /**
   * An empty override: the gauge follows the view's laid-out width and height instead.
   */
  @Override
  public void setScale(float scale) {}
  
  @Override
  public void drawContent(Canvas canvas)
  {
    if (!hasImages())
    {
      loadBitmaps(getWidth(), getHeight());
      this.sizeReady = true;
    }
    // The body is drawn first so the fill layer lands on top of it.
    drawScaledBitmap(canvas, this.bodyBitmap, 0, 0, getWidth(), getHeight());
    
    Bitmap b;
    Paint tempPaint;
    // Below 0.25 the low layer is used, from 0.25 up to 0.5 the middle layer, and from 0.5 the
    // full layer. For example 0.3 picks middle.
    if (this.batteryFraction < 0.25F)
    {
      b = this.lowBitmap;
      tempPaint = this.lowPaint;
    }
    else if (this.batteryFraction < 0.5F)
    {
      b = this.middleBitmap;
      tempPaint = this.middlePaint;
    }
    else
    {
      b = this.fullBitmap;
      tempPaint = this.fullPaint;
    }
    float s = getWidth() / getBaseWidth();
    // Fill width equals the width minus scaled white space, times the fraction, plus the scaled
    // left margin. For example, with width 100, s 1, white space 20, left margin 5 and fraction
    // 0.5: (100−20)·0.5+5 = 45 px.
    float w = (getWidth() - getDefaultWhiteSpace() * s) * this.batteryFraction 
      + getDefaultLeftWhiteSpace() * s;
    // The source crop is the same share of the bitmap's width as w is of the view's width, so the
    // fill stretches evenly from the left edge.
    int bitmapW = Math.round(w / getWidth() * b.getWidth());
    int viewW = Math.round(w);
    Rect bitmapRectangle = new Rect(0, 0, bitmapW, b.getHeight());
    Rect viewRectangle = new Rect(0, 0, viewW, getHeight());
    canvas.drawBitmap(b, bitmapRectangle, viewRectangle, tempPaint);
  }
  
  // Hidden when the setting is on; otherwise hidden depending on the plugged state
  public void applyBatteryState(float scale, float level, int pluggedState)
  {
    int globalBatteryVisibility = 
      PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean(SettingsKeys.HideBattery.key, SettingsKeys.HideBattery.defaultValue) ? 
      GONE : VISIBLE;
    
    // When the setting hides the battery, the stored state is left as it was, but the fraction is
    // still recomputed below.
    int batteryVisibility = globalBatteryVisibility;
    if (globalBatteryVisibility != GONE)
    {
      this.scaleState = scale;
      this.batteryLevel = level;
      this.pluggedState = pluggedState;
      batteryVisibility = BatteryStatusChangeReceiver.isPlugged(pluggedState) ? 
        GONE : VISIBLE;
    }
    setVisibility(batteryVisibility);
    
    // Level is capped at scale. For example, level 40 with scale 100 gives 0.4, and level 105
    // gives 1.0.
    this.batteryFraction = ((level > scale ? scale : level) / scale);
    // A redraw is requested only when the view ends up visible.
    if (batteryVisibility == VISIBLE) {
      redraw();
    }
  }
  
  public interface OnBatteryChangeListener
  {
    void onBatteryStateChanged();
  }
  
  @Override
  public void onResult(Bundle result)
  {
    Bundle bundle = result;
    // These three keys carry the state stored by applyBatteryState.
    bundle.putFloat("BATTERY_SCALE_STATE", this.scaleState);
    bundle.putFloat("BATTERY_LEVEL_STATE", this.batteryLevel);
    bundle.putInt("BATTERY_PLUGGED_STATE", this.pluggedState);
  }
  
  public class BatteryReceiver
    extends BroadcastReceiver
  {
    /**
     * Guarded by the synchronized register and unregister so the system sees at most one
     * registration of this receiver at a time.
     */
    public boolean registered = false;
    
    public BatteryReceiver() {}
    
    public synchronized void register()
    {
      if (!this.registered)
      {
        this.registered = true;
        ContextCompat.registerReceiver(AppBase.getAppCtx(), this, BatteryView.this.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
      }
    }
    
    public synchronized void unregister()
    {
      if (this.registered)
      {
        AppBase.getAppCtx().unregisterReceiver(this);
        this.registered = false;
      }
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
      // BATTERY_CHANGED carries the state itself. The other filtered action carries none, so the
      // current sticky state is fetched instead.
      if (intent.getAction().equals("android.intent.action.BATTERY_CHANGED")) {
        BatteryView.updateBatteryState(BatteryView.this, intent);
      } else {
        BatteryView.updateBatteryState(BatteryView.this, BatteryView.fetchBatteryState(BatteryView.this));
      }
    }
  }
}

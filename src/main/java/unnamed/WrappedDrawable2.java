/*
 * Drawable that forwards drawing, sizing, state, level, tint and other properties to a replaceable
 * delegate. It registers itself as the delegate's callback, so invalidate and schedule requests
 * from the delegate are raised again on this wrapper and reach whatever hosts it. Tint, hotspot
 * and auto-mirror calls go through DrawableCompatUtil rather than straight to the delegate.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class WrappedDrawable2 extends Drawable implements Drawable.Callback {
  public Drawable delegate;

  public WrappedDrawable2(Drawable delegate) {
    setDelegate(delegate);
  }

  public void draw(Canvas canvas) {
    this.delegate.draw(canvas);
  }

  /**
   * Detaches the old delegate first so it can no longer invalidate or schedule through this
   * wrapper. A null delegate is accepted and leaves no callback registered.
   */
  public void setDelegate(Drawable delegate) {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      drawable.setCallback(null);
    }
    this.delegate = delegate;
    if (delegate != null) {
      delegate.setCallback(this);
    }
  }

  public int getChangingConfigurations() {
    return this.delegate.getChangingConfigurations();
  }

  public Drawable getCurrent() {
    return this.delegate.getCurrent();
  }

  public int getIntrinsicHeight() {
    return this.delegate.getIntrinsicHeight();
  }

  public int getIntrinsicWidth() {
    return this.delegate.getIntrinsicWidth();
  }

  public int getMinimumHeight() {
    return this.delegate.getMinimumHeight();
  }

  public int getMinimumWidth() {
    return this.delegate.getMinimumWidth();
  }

  public int getOpacity() {
    return this.delegate.getOpacity();
  }

  public boolean getPadding(Rect padding) {
    return this.delegate.getPadding(padding);
  }

  public int[] getState() {
    return this.delegate.getState();
  }

  public Region getTransparentRegion() {
    return this.delegate.getTransparentRegion();
  }

  public void invalidateDrawable(Drawable who) {
    // Whichever drawable asked, the wrapper invalidates itself, because its host only knows the
    // wrapper.
    invalidateSelf();
  }

  public boolean isAutoMirrored() {
    return DrawableCompatUtil.isAutoMirrored(this.delegate);
  }

  public boolean isStateful() {
    return this.delegate.isStateful();
  }

  public void jumpToCurrentState() {
    this.delegate.jumpToCurrentState();
  }

  /**
   * Keeps the delegate drawing into the same rectangle as the wrapper. Without this the delegate
   * would keep its old bounds.
   */
  public void onBoundsChange(Rect bounds) {
    this.delegate.setBounds(bounds);
  }

  public boolean onLevelChange(int level) {
    // Returns the delegate's answer, which tells the framework whether a redraw is needed.
    return this.delegate.setLevel(level);
  }

  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    // Schedules on the wrapper's own callback and ignores who. unscheduleDrawable mirrors this.
    scheduleSelf(what, when);
  }

  public void setAlpha(int alpha) {
    this.delegate.setAlpha(alpha);
  }

  public void setAutoMirrored(boolean mirrored) {
    DrawableCompatUtil.setAutoMirrored(this.delegate, mirrored);
  }

  public void setChangingConfigurations(int configs) {
    this.delegate.setChangingConfigurations(configs);
  }

  public void setColorFilter(ColorFilter cf) {
    this.delegate.setColorFilter(cf);
  }

  public void setDither(boolean dither) {
    this.delegate.setDither(dither);
  }

  public void setFilterBitmap(boolean filter) {
    this.delegate.setFilterBitmap(filter);
  }

  public void setHotspot(float x, float y) {
    DrawableCompatUtil.setHotspot(this.delegate, x, y);
  }

  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableCompatUtil.setHotspotBounds(this.delegate, left, top, right, bottom);
  }

  public boolean setState(int[] stateSet) {
    return this.delegate.setState(stateSet);
  }

  public void setTint(int tint) {
    DrawableCompatUtil.setTint(this.delegate, tint);
  }

  public void setTintList(ColorStateList tint) {
    DrawableCompatUtil.setTintList(this.delegate, tint);
  }

  public void setTintMode(PorterDuff.Mode tintMode) {
    DrawableCompatUtil.setTintMode(this.delegate, tintMode);
  }

  public boolean setVisible(boolean visible, boolean restart) {
    return (super.setVisible(visible, restart) || this.delegate.setVisible(visible, restart));
  }

  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}

/*
 * Static helpers for Android drawables: reading the attributes of an XML resource's root tag,
 * adding or removing the checked state in a drawable state array, setting an outline path
 * according to API level, tinting, reading a color list from a color drawable, and layering one
 * drawable centered over another. The helpers are independent of one another and share no state.
 * The only call chains are combineDrawables into combineDrawablesSized, which uses
 * pickIntrinsicWidth and pickIntrinsicHeight, and tintDrawable and tintDrawableCopy into
 * tintDrawableWithMode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableUtils2 {
  /**
   * Returns the attributes of the resource's first start tag, which must be named nodeName. Any
   * parse or IO failure, including a missing or misnamed root tag, is rethrown as
   * Resources.NotFoundException carrying the resource id in hex and the original cause.
   */
  public static AttributeSet getAttributeSet(Context context, int id2, CharSequence nodeName) {
    try {
      XmlPullParser parser = context.getResources().getXml(id2);
      int type;
      while (((type = parser.next()) != 2) && (type != 1));
      if (type == 2) {
        if (TextUtils.equals(parser.getName(), nodeName))
          return Xml.asAttributeSet(parser);
        throw new XmlPullParserException("Must have a <" + nodeName + "> start tag");
      } else
        throw new XmlPullParserException("No start tag found");
    } catch (XmlPullParserException | IOException e) {
      Resources.NotFoundException notFoundException = new Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(id2));
      notFoundException.initCause(e);
      throw notFoundException;
    }
  }

  /**
   * The result keeps the input length, and each removed state_checked leaves a trailing 0. For
   * example {a, checked, b} becomes {a, b, 0}, and withCheckedState can later reuse that 0 slot.
   */
  public static int[] withoutCheckedState(int[] stateSet) {
    int[] noncheckableDrawableState = new int[stateSet.length];
    int i = 0;
    for (int state : stateSet)
      if (state != android.R.attr.state_checked)
        noncheckableDrawableState[i++] = state;
    return noncheckableDrawableState;
  }

  /**
   * Scans in order. It returns the input itself if state_checked is found first, or a clone with
   * the first 0 slot replaced. Otherwise it returns a copy one element longer, so {a, 0} gives {a,
   * checked} and {a} also gives {a, checked}.
   */
  public static int[] withCheckedState(int[] stateSet) {
    for (int i = 0; i < stateSet.length; ++i) {
      int state = stateSet[i];
      if (state == android.R.attr.state_checked)
        return stateSet;
      if (state == 0) {
        int[] checkableDrawableState = (int[])stateSet.clone();
        checkableDrawableState[i] = android.R.attr.state_checked;
        return checkableDrawableState;
      }
    }
    int[] checkableDrawableState = Arrays.copyOf(stateSet, stateSet.length + 1);
    checkableDrawableState[stateSet.length] = android.R.attr.state_checked;
    return checkableDrawableState;
  }

  public static void setRippleRadius(RippleDrawable maskDrawable, int radius) {
    maskDrawable.setRadius(radius);
  }

  /**
   * On API 30 and above any path is set. On API 29 setConvexPath is attempted, and an
   * IllegalArgumentException is swallowed, leaving the outline unchanged. Below 29, only paths
   * that report isConvex are set.
   */
  public static void setOutlinePath(Outline outline, Path path) {
    if (Build.VERSION.SDK_INT >= 30) {
      Api30Impl.setPath(outline, path);
    } else if (Build.VERSION.SDK_INT >= 29) {
      try {
        Api29Impl.setConvexPath(outline, path);
      } catch (IllegalArgumentException illegalArgumentException) {
      }
    } else if (path.isConvex()) {
      Api29Impl.setConvexPath(outline, path);
    }
  }

  /**
   * A tint of 0 means no tint, so any existing tint list is cleared.
   */
  public static void applyTint(Drawable d, int tint) {
    boolean hasValidTint = tint != 0;
    if (hasValidTint)
      d.setTint(tint);
    else
      d.setTintList(null);
  }

  public static PorterDuffColorFilter createTintFilter(Drawable d, ColorStateList tint, PorterDuff.Mode tintMode) {
    if ((tint == null) || (tintMode == null))
      return null;

    // Picks the color for the drawable's current state, defaulting to 0 when the list has no
    // match.
    int color = tint.getColorForState(d.getState(), 0);
    return new PorterDuffColorFilter(color, tintMode);
  }

  /**
   * Returns null for a null drawable. When a color is given, the drawable is wrapped and mutated,
   * and the mode is applied only when colorMode is non-null. With no color, the drawable is
   * mutated only when isCopy is true.
   */
  public static Drawable tintDrawableWithMode(Drawable drawable, ColorStateList color, PorterDuff.Mode colorMode, boolean isCopy) {
    if (drawable == null)
      return null;
    else if (color != null) {
      drawable = DrawableCompatUtil.wrap(drawable).mutate();
      if (colorMode != null)
        drawable.setTintMode(colorMode);
      return drawable;
    } else {
      if (isCopy)
        drawable.mutate();
      return drawable;
    }
  }

  public static Drawable tintDrawableCopy(Drawable drawable, ColorStateList color, PorterDuff.Mode colorMode) {
    return tintDrawableWithMode(drawable, color, colorMode, false);
  }

  public static Drawable tintDrawable(Drawable drawable, ColorStateList color, PorterDuff.Mode colorMode) {
    return tintDrawableWithMode(drawable, color, colorMode, false);
  }

  /**
   * A ColorDrawable yields a single-color list, and a ColorStateListDrawable is read only on API Q
   * and above. Any other drawable gives null.
   */
  public static ColorStateList getColorStateList2(Drawable drawable) {
    if (drawable instanceof ColorDrawable) {
      return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
      return ((ColorStateListDrawable) drawable).getColorStateList();
    } else
      return null;
  }

  public static Drawable combineDrawables(Drawable base, Drawable overlay) {
    return combineDrawablesSized(base, overlay, -1, -1);
  }

  /**
   * If either drawable is null, the other is returned as is. A width or height of -1 means the
   * overlay's intrinsic size, falling back to the base's. A size larger than the base in either
   * dimension is shrunk to fit inside the base with its aspect ratio kept. For example, with a
   * 100x100 base and a 200x100 overlay, the scale is 2, which is at least 1, so the result is
   * 100x50.
   */
  public static Drawable combineDrawablesSized(Drawable base, Drawable overlay, int width, int height) {
    if (base == null) return overlay;
    if (overlay == null) return base;
    if ((width == -1))
      width = pickIntrinsicWidth(base, overlay);
    if ((height == -1))
      height = pickIntrinsicHeight(base, overlay);

    if ((width > base.getIntrinsicWidth()) || (height > base.getIntrinsicHeight())) {
      float scale = ((float) width) / height;
      float baseScale = ((float) base.getIntrinsicWidth()) / base.getIntrinsicHeight();
      if (scale >= baseScale) {
        // This overlay is wider+shorter than base, so constrain by the width.
        width = base.getIntrinsicWidth();
        height = (int) (width / scale);
      } else {
        // This overlay is taller+thinner than base, so constrain by the height.
        height = base.getIntrinsicHeight();
        width = (int) (scale * height);
      }
    }

    Drawable[] drawables = new Drawable[2];
    drawables[0] = base;
    drawables[1] = overlay;
    LayerDrawable combo = new LayerDrawable(drawables);
    // Layer 1 is the overlay, so only the overlay gets the computed size and centered gravity,
    // while the base keeps filling the bounds.
    combo.setLayerSize(1, width, height);
    combo.setLayerGravity(1, Gravity.CENTER);

    return combo;
  }

  public static int pickIntrinsicWidth(Drawable base, Drawable overlay) {
    // -1 is what Drawable.getIntrinsicWidth returns when there is no intrinsic size.
    int width = overlay.getIntrinsicWidth();
    if (width == -1)
      width = base.getIntrinsicWidth();
    return width;
  }

  public static int pickIntrinsicHeight(Drawable base, Drawable overlay) {
    int height = overlay.getIntrinsicHeight();
    if (height == -1)
      height = base.getIntrinsicHeight();
    return height;
  }

  /**
   * Thin wrapper that the API 29 and below branches of setOutlinePath call.
   */
  public static class Api29Impl {
    public static void setConvexPath(Outline outline, Path path) {
      outline.setConvexPath(path);
    }
  }

  /**
   * Wrapper used only on API 30 and above, where Outline.setPath accepts non-convex paths.
   */
  public static class Api30Impl {
    public static void setPath(Outline outline, Path path) {
      outline.setPath(path);
    }
  }
}

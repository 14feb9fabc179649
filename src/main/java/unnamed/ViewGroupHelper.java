/*
 * Bridges ViewGroup calls across Android versions. On API 29 and above, calls go straight to the
 * public methods through Api29Impl. On older versions, the child drawing order is read through a
 * reflected hidden method, cached in static fields after one lookup. Layout suppression is
 * attempted once and switched off for good if the runtime lacks the method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupHelper {

  public static Method getChildDrawingOrderMethod;
  public static boolean reflectionLookupDone;
  /**
   * Starts true and is cleared after the first NoSuchMethodError, so later calls skip the attempt.
   */
  public static boolean suppressLayoutSupported = true;

  public static int getChildDrawingOrder(ViewGroup viewGroup, int childDrawingPosition) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return Api29Impl.getChildDrawingOrder(viewGroup, childDrawingPosition);
    } else {
      // Before API 29 the method is hidden, so it is looked up once by reflection.
      if (!reflectionLookupDone) {
        try {
          getChildDrawingOrderMethod = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder",
              int.class, int.class);
          getChildDrawingOrderMethod.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
        // Set even when the lookup failed, so a missing method is not searched for again on each
        // call.
        reflectionLookupDone = true;
      }

      if (getChildDrawingOrderMethod != null) {
        try {
          // The hidden method takes the child count as its first argument, ahead of the drawing
          // position.
          return (Integer) getChildDrawingOrderMethod.invoke(viewGroup, viewGroup.getChildCount(),
              childDrawingPosition);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
      }
    }
    // Identity fallback: with no usable method, position 2 is returned as 2.
    return childDrawingPosition;
  }

  @SuppressLint("NewApi")
  public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
    if (suppressLayoutSupported) {
      try {
        // Called on any API level. The lint suppression allows this, and the catch below handles
        // runtimes without the method.
        Api29Impl.suppressLayout(viewGroup, suppress);
      } catch (NoSuchMethodError e) {
        suppressLayoutSupported = false;
      }
    }
  }

  public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Api29Impl.suppressLayout(viewGroup, suppress);
    } else {
      suppressLayout(viewGroup, suppress);
    }
  }

  public static class Api29Impl {
    public static int getChildDrawingOrder(ViewGroup viewGroup, int childDrawingPosition) {
      return viewGroup.getChildDrawingOrder(childDrawingPosition);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
      viewGroup.suppressLayout(suppress);
    }
  }
}

/*
 * Measures the view's screen Y before and after an inset animation's layout, offsets the view by
 * the gap, sets translations from that gap while the animation progresses, and clears the
 * translation at the end.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** Callback that translates/offsets the view based on a windowInsetsCompat type. */
public class ViewTranslationCallback extends YBr.hSp {
  public final View view;
  public final int[] location = new int[2];
  public int offset;
  public int startY;

  public ViewTranslationCallback(View view) {
    super(0);
    this.view = view;
  }

  @Override
  public void jnn(YBr windowInsetsAnimation) {
    view.getLocationOnScreen(location);
    // jnn must run before instanceof__3. Otherwise startY still holds 0 or a value from an earlier
    // animation.
    startY = location[1];
  }

  @Override
  public YBr.gGv instanceof__3(
      YBr insetsAnimation, YBr.gGv bounds) {
    view.getLocationOnScreen(location);
    int endY = location[1];
    // Example: a start of 800 and an end of 500 give an offset of 300, so the view is drawn back
    // at its old place.
    offset = startY - endY;
    view.setTranslationY(offset);

    return bounds;
  }

  @Override
  public TBw extends__3(
      TBw windowInsets, List<YBr> runningAnimations) {
    for (YBr animation : runningAnimations) {
      // Only the first running animation whose type bits overlap TBw.zxl.jnn() moves the view.
      if ((animation.extends__3() & TBw.zxl.jnn()) != 0) {
        float translationY = CFw.jnn(offset, 0, animation.jnn());
        view.setTranslationY(translationY);
        break;
      }
    }
    return windowInsets;
  }

  @Override
  public void hSp(YBr animation) {
    view.setTranslationY(0);
  }
}

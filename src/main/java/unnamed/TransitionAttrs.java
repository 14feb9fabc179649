/*
 * Groups framework attribute ids from android.R.attr into arrays, one array per transition
 * concern. An int array like these is the form Context.obtainStyledAttributes takes, and each id's
 * position in its array becomes its index in the returned TypedArray.
 */
package unnamed;

import android.annotation.SuppressLint;

/**
 * Suppresses lint's InlinedApi warning, which flags framework constants from newer API levels that
 * are copied into the code.
 */
@SuppressLint("InlinedApi")
public class TransitionAttrs {
  /**
   * Order matters here: readers fetch values by position, so reordering or inserting an id shifts
   * every index after it.
   */
  public static final int[] TARGET_ATTRS = {
    android.R.attr.targetClass, android.R.attr.targetId, android.R.attr.excludeId,
    android.R.attr.excludeClass, android.R.attr.targetName, android.R.attr.excludeName
  };
  public static final int[] SCENE_ATTRS = new int[] {
    android.R.attr.fromScene, android.R.attr.toScene, android.R.attr.transition
  };
  public static final int[] ANIMATION_ATTRS = new int[] {
    android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay,
    android.R.attr.matchOrder
  };
  public static final int[] RESIZE_CLIP_ATTRS = new int[] { android.R.attr.resizeClip };
  public static final int[] VISIBILITY_MODE_ATTRS = new int[] { android.R.attr.transitionVisibilityMode };
  public static final int[] FADING_MODE_ATTRS = new int[] { android.R.attr.fadingMode };
  public static final int[] REPARENT_ATTRS = new int[] {
    android.R.attr.reparent, android.R.attr.reparentWithOverlay
  };
  public static final int[] SLIDE_EDGE_ATTRS = new int[] { android.R.attr.slideEdge };
  public static final int[] ORDERING_ATTRS = new int[] { android.R.attr.transitionOrdering };
  public static final int[] PATH_MOTION_ATTRS = new int[] {
    android.R.attr.minimumHorizontalAngle, android.R.attr.minimumVerticalAngle,
    android.R.attr.maximumAngle
  };
  public static final int[] PATTERN_PATH_DATA_ATTRS = new int[] { android.R.attr.patternPathData };

}

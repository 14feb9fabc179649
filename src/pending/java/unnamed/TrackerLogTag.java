/*
 * Builds one log tag for ConstraintTracker at class load through Logging.tagWithPrefix; a null
 * result fails class initialization.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerLogTag {
  public static final String TAG;

  public static final String getTag() {
    return TAG;
  }

  static {
    String tag = Logging.tagWithPrefix("ConstraintTracker");
    Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTracker\")");
    TAG = tag;
  }
}

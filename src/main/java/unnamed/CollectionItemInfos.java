/*
 * Wraps the platform CollectionItemInfo constructor in one static factory, so callers pass row and
 * column position, spans and the heading flag directly.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Static utility methods for creating {@link AccessibilityNodeInfo.CollectionItemInfo}. */
public final class CollectionItemInfos {

  public static AccessibilityNodeInfo.CollectionItemInfo create(
      int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean isHeading) {
    return new AccessibilityNodeInfo.CollectionItemInfo(
      rowIndex, rowSpan, columnIndex, columnSpan, isHeading);
  }
}

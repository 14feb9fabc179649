/*
 * Wraps the CollectionInfo constructor so accessibility code can build row, column and hierarchy
 * info with one static call.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoFactory {

   public static AccessibilityNodeInfo.CollectionInfo create(int rowCount, int columnCount,
         boolean hierarchical) {
      return new AccessibilityNodeInfo.CollectionInfo(rowCount, columnCount, hierarchical);
   }

}

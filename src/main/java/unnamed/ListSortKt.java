/*
 * Static helpers that sort a mutable list in place, either by natural order or by a given
 * comparator, throwing on a null list or comparator.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ListSortKt extends ScreenBase2 {
  public static <T extends Comparable<? super T>> void sortComparables(List<T> list) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    // Lists with zero or one element skip Collections.sort entirely and stay as they are.
    if (list.size() > 1) {
      Collections.sort(list);
    }
  }

  public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(comparator, "comparator");
    if (list.size() > 1) {
      Collections.sort(list, comparator);
    }
  }
}

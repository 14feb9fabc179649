/*
 * Singleton comparator ordering values by their own compareTo. reversed returns the separate
 * ReverseNaturalOrderComparator singleton.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public int compare(Object a, Object b) {
    // The raw overload casts both arguments; one that is not Comparable throws ClassCastException.
    return compare((Comparable) a, (Comparable) b);
  }

  public int compare(Comparable<Object> a, Comparable<Object> b) {
    // Null arguments are rejected here before compareTo runs.
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return a.compareTo(b);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator) ReverseNaturalOrderComparator.INSTANCE;
  }
}

/*
 * Value object wrapping a list of display features, with equality and hashing taken from that
 * list. Two instances are equal only when both are exactly this class and their lists are equal.
 * Equal lists give equal hash codes, which keeps equals and hashCode consistent.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WindowLayoutInfo {
  public final List<HasBounds> displayFeatures;

  public final List<HasBounds> getDisplayFeatures() {
      return this.displayFeatures;
  }

  public WindowLayoutInfo(List<? extends HasBounds> displayFeatures) {
    super();
    Intrinsics.checkNotNullParameter(displayFeatures, "displayFeatures");
    // The same list reference is stored and cast to the invariant type. Changes made through that
    // reference afterwards show up here.
    this.displayFeatures = (List)displayFeatures;
  }

  @Override
  public String toString() {
      return ReportListCopier.joinToString$default(
              (Iterable) this.displayFeatures,
              ", ",
              "WindowLayoutInfo{ DisplayFeatures[",
              "] }",
              0,
              null,
              null,
              56,
              null
      );
  }

  @Override
  public boolean equals(Object other) {
      if (this == other) {
          return true;
      } else if ((other != null) && Intrinsics.areEqual(WindowLayoutInfo.class, other.getClass())) {
          WindowLayoutInfo that = (WindowLayoutInfo)other;
          return Intrinsics.areEqual(this.displayFeatures, that.displayFeatures);
      } else {
          return false;
      }
  }

  @Override
  public int hashCode() {
    return this.displayFeatures.hashCode();
  }
}

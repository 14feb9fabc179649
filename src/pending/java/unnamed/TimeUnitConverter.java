/*
 * Converts durations between TimeUnit2 values through each unit's toTimeUnit conversion, and every
 * method throws if either unit is null. convertDouble keeps fractions, while convertLong and
 * convertTime give the same whole-unit result from convert.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class TimeUnitConverter {
  public static final double convertDouble(double duration, TimeUnit2 sourceUnit, TimeUnit2 targetUnit) {
    Intrinsics.checkNotNull(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNull(targetUnit, "targetUnit");
    // l counts target units in one source unit and drops to 0 when the target is coarser. Seconds
    // to milliseconds gives 1000, so 2.5 becomes 2500.0. Milliseconds to seconds gives 0, so the
    // code divides by the 1000 source units per target unit instead, and 1500 becomes 1.5.
    long l = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit());
    return (l > 0) ? 
      (duration * l) :
      (duration / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit()));
  }

  public static final long convertLong(long duration, TimeUnit2 sourceUnit, TimeUnit2 targetUnit) {
    Intrinsics.checkNotNull(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNull(targetUnit, "targetUnit");
    return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit());
  }

  public static final long convertTime(long duration, TimeUnit2 sourceUnit, TimeUnit2 targetUnit) {
    Intrinsics.checkNotNull(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNull(targetUnit, "targetUnit");
    return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit());
  }
}

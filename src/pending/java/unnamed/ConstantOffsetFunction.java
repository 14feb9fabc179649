/*
 * Wraps a WLn, adds a constant offset to its gGv result and clamps the sum at zero. Nested
 * wrappers collapse into one.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantOffsetFunction implements WLn {

  public final WLn delegate;
  public final float offset;

  public ConstantOffsetFunction(float offset, WLn delegate) {
    // Fold nested offsets into a single one.
    while (delegate instanceof ConstantOffsetFunction) {
      offset += ((ConstantOffsetFunction) delegate).offset;
      delegate = ((ConstantOffsetFunction) delegate).delegate;
    }

    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConstantOffsetFunction)) {
      return false;
    }
    ConstantOffsetFunction that = (ConstantOffsetFunction) obj;
    return this.delegate.equals(that.delegate) && this.offset == that.offset;
  }

  @Override
  public float gGv(RectF input) {
    // A delegate result of 1.0 with offset -4 gives max(0, -3) = 0.
    return Math.max(0.0F, delegate.gGv(input) + offset);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{delegate, offset});
  }
}

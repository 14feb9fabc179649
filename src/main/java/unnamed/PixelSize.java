/*
 * A RectMeasurer that always returns the same fixed pixel size, ignoring the bounds it is given.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements RectMeasurer {

  public final float value;

  public PixelSize(float value) {
    this.value = value;
  }

  @Override
  public float measure(RectF bounds) {
    return value;
  }

  @Override
  public String toString() {
    // Prints the float followed by px, for example 12.5px.
    return getValue() + "px";
  }

  public float getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PixelSize)) {
      return false;
    }
    PixelSize pixelSize = (PixelSize) o;
    // Compared with ==, so a PixelSize holding NaN equals only itself as the same instance.
    return value == pixelSize.value;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {value});
  }
}

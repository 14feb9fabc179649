/*
 * Zoom state holding the current ratio and its minimum and maximum, exposed through the FourFloats
 * getters. The second constructor maps a LinearZoom to a ratio with FloatMath.harmonicLerp and
 * keeps the linear input in cachedZoomRatio. getBottom can then return that input directly instead
 * of mapping the ratio back with inverseLerpClamped. equals and hashCode use only the three
 * ratios.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomValue implements FourFloats {
  public final float zoomRatio;
  public final float minZoomRatio;
  public final float maxZoomRatio;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ZoomValue)) return false;
    ZoomValue otherValue = (ZoomValue)other;
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // Float.hashCode.
    if (Float.compare(zoomRatio, otherValue.zoomRatio) != 0) return false;
    if (Float.compare(minZoomRatio, otherValue.minZoomRatio) != 0) return false;
    return Float.compare(maxZoomRatio, otherValue.maxZoomRatio) == 0;
  }

  /**
   * The FourFloats mapping is left = zoomRatio, top = maxZoomRatio, right = minZoomRatio and
   * bottom = the linear zoom.
   */
  @Override
  public float getLeft() {
    return zoomRatio;
  }

  @Override
  public float getTop() {
    return maxZoomRatio;
  }

  @Override
  public float getRight() {
    return minZoomRatio;
  }

  /**
   * Hashes the same three fields that equals compares, combined with multiplier 31, so equal
   * values hash alike.
   */
  @Override
  public int hashCode() {
    int h = Float.hashCode(zoomRatio);
    h = h * 31 + Float.hashCode(minZoomRatio);
    h = h * 31 + Float.hashCode(maxZoomRatio);
    return h;
  }

  @Override
  public float getBottom() {
    // A cached linear value takes precedence and is returned unchanged, without clamping.
    if (cachedZoomRatio != null) return cachedZoomRatio;

    return FloatMath.INSTANCE.inverseLerpClamped(zoomRatio, minZoomRatio, maxZoomRatio);
  }

  @Override
  public String toString() {
    return "ZoomValue(zoomRatio=" + zoomRatio + ", minZoomRatio=" + minZoomRatio + ", maxZoomRatio=" + maxZoomRatio + ")";
  }

  /**
   * Null for values built from three ratios; it is public and mutable but outside equals and
   * hashCode, so two equal values can give different getBottom results.
   */
  public Float cachedZoomRatio;

  public ZoomValue(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
    this.zoomRatio = zoomRatio;
    this.minZoomRatio = minZoomRatio;
    this.maxZoomRatio = maxZoomRatio;
  }

  /**
   * linearZoom must be non-null; its value is mapped to zoomRatio by harmonicLerp against the
   * minimum and maximum before the fields are set.
   */
  public ZoomValue(LinearZoom linearZoom, float minZoomRatio, float maxZoomRatio) {
    this(FloatMath.INSTANCE.harmonicLerp(
        Intrinsics.checkNotNull(linearZoom, "linearZoom")
            .getValue(), minZoomRatio, maxZoomRatio), minZoomRatio, maxZoomRatio);
    // Set after the delegated constructor, because the this(...) call must come first.
    this.cachedZoomRatio = linearZoom.getValue();
  }

  /**
   * Wrapper for a linear zoom value; equality and hashing use Float.compare and Float.hashCode on
   * that value.
   */
  public static final class LinearZoom {
    public final float value;

    public LinearZoom(float value) {
      this.value = value;
    }

    public boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof LinearZoom))
        return false;
      LinearZoom linearZoom = (LinearZoom)other;
      return (Float.compare(this.value, linearZoom.value) == 0);
    }

    public final float getValue() {
      return this.value;
    }

    public int hashCode() {
      return Float.hashCode(this.value);
    }

    public String toString() {
      return "LinearZoom(value=" + this.value + ")";
    }
  }
}

/*
 * Immutable geo options (three flags and an optional GeoPoint) built through the nested Builder:
 * callers chain setters and then call build, which copies the current builder values into final
 * fields. Anything never set keeps the Java default, false for the flags and null for the point.
 */
package unnamed;

import pl.galnovex.common.jni.GeoPoint;

public class GeoOptions {
  public final boolean enabled;
  public final boolean reverse;
  public final boolean strict;
  public final GeoPoint point;

  /**
   * Copies the builder once, so changing the builder afterwards does not change this object.
   */
  public GeoOptions(Builder builder) {
    this.enabled = builder.enabled;
    this.reverse = builder.reverse;
    this.strict = builder.strict;
    this.point = builder.point;
  }

  public GeoPoint getPoint() {
    return this.point;
  }

  public boolean getReverse() {
    return this.reverse;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  public static final class Builder {
    public boolean enabled;
    public boolean reverse;
    public boolean strict;
    public GeoPoint point;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setReverse(boolean reverse) {
      this.reverse = reverse;
      return this;
    }

    public Builder setStrict(boolean strict) {
      this.strict = strict;
      return this;
    }

    public Builder setPoint(GeoPoint point) {
      this.point = point;
      return this;
    }

    /**
     * Each call makes a new instance from the builder's current values, so one builder can produce
     * several variants.
     */
    public GeoOptions build() {
      return new GeoOptions(this);
    }
  }
}

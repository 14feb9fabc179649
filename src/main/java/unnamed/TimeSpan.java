/*
 * Immutable value made of duration, speed and offset, created only through its Builder. equals and
 * hashCode both use all three fields, so equal spans hash alike. toBuilder copies the fields back
 * into a builder, so a changed copy can be made without touching the original.
 */
package unnamed;

import java.util.Objects;

public final class TimeSpan {
  public final long durationMillis;
  public final float speed;
  public final long offsetMillis;

  public TimeSpan(Builder builder) {
    this.durationMillis = Builder.getDurationMillis(builder);
    this.speed = Builder.getSpeed(builder);
    this.offsetMillis = Builder.getOffsetMillis(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TimeSpan)) {
      return false;
    } else {
      TimeSpan span = (TimeSpan)other;
      // Fields compare exactly, including the float speed, so spans must match value for value.
      return this.durationMillis == span.durationMillis && this.speed == span.speed && this.offsetMillis == span.offsetMillis;
    }
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.durationMillis, this.speed, this.offsetMillis);
  }

  /**
   * Starts every field at a sentinel that the setter checks also accept. A field left unset
   * therefore passes through build holding that sentinel.
   */
  public static final class Builder {
    public long durationMillis;
    public float speed;
    public long offsetMillis;

    public static long getDurationMillis(Builder builder) {
      return builder.durationMillis;
    }

    public static float getSpeed(Builder builder) {
      return builder.speed;
    }

    public static long getOffsetMillis(Builder builder) {
      return builder.offsetMillis;
    }

    /**
     * Duration has no range check; any long is accepted.
     */
    public Builder setDurationMillis( long durationMs) {
      this.durationMillis = durationMs;
      return (Builder)this;
    }

    public Builder setSpeed(float speed) {
      // Speed must be above zero or exactly the default sentinel. For example, 1.5F passes, while
      // 0F and -1F fail checkArgument.
      Preconditions3.checkArgument(speed > 0.0F || speed == -3.4028235E38F);
      this.speed = speed;
      return (Builder)this;
    }

    public Builder setOffsetMillis( long offsetMs) {
      // Offset must be zero or more, or exactly the default sentinel. For example, 0 and 500 pass,
      // while -1 fails checkArgument.
      Preconditions3.checkArgument(offsetMs >= 0L || offsetMs == -9223372036854775807L);
      this.offsetMillis = offsetMs;
      return (Builder)this;
    }

    public TimeSpan build() {
      return new TimeSpan((Builder)this);
    }

    public Builder() {
      this.durationMillis = -9223372036854775807L;
      this.speed = -3.4028235E38F;
      this.offsetMillis = -9223372036854775807L;
    }

    /**
     * Copies all three fields, so building without changes gives a span equal to the source.
     */
    public Builder(TimeSpan span) {
      this.durationMillis = span.durationMillis;
      this.speed = span.speed;
      this.offsetMillis = span.offsetMillis;
    }
  }
}

package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class Timestamp {
  /** @return A new timestamp builder instance */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Shared instance with seconds and nanos both 0.
   */
  public static final Timestamp DEFAULT = newBuilder().build();

  /**
   * No range is enforced and nanos is never folded into seconds. The getters carry protobuf field
   * tags 1 and 2, which fix the encoded layout.
   */
  public final long seconds;
  public final long nanos;

  public Timestamp(long seconds, long nanos) {
    this.seconds = seconds;
    this.nanos = nanos;
  }

  /** A builder to incrementally construct {@link Timestamp} instances. */
  public static final class Builder {
    /**
     * Fields left unset build as 0.
     */
    public long seconds = 0L;
    public long nanos = 0L;

    /** @return A new timestamp instance built from the contents of this builder. */
    public Timestamp build() {
      return new Timestamp(seconds, nanos);
    }

    /**
     * @param seconds The seconds value
     * @return This builder
     */
    public Builder setSeconds(long seconds) {
      this.seconds = seconds;
      return this;
    }

    /**
     * @param nanos The nanos value
     * @return This builder
     */
    public Builder setNanos(long nanos) {
      this.nanos = nanos;
      return this;
    }
  }

  /** @return The seconds value */
  @Protobuf(tag = 1)
  public long getSeconds() {
    return seconds;
  }

  /** @return The nanos value */
  @Protobuf(tag = 2)
  public long getNanos() {
    return nanos;
  }
}

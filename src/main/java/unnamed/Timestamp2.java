/*
 * Immutable seconds-and-nanos pair whose getters carry protobuf field tags 1 and 2 for the
 * Firebase proto encoder. Instances come from the constructor or from a Builder whose fields start
 * at zero.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class Timestamp2 {
    /**
     * Built from an untouched builder, so both fields are 0.
     */
    public static final Timestamp2 DEFAULT = Timestamp2.newBuilder().build();
    public final long seconds;
    public final long nanos;

    public Timestamp2(long seconds, long nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

  @Protobuf(tag = 1)
    public long getSeconds() {
        return this.seconds;
    }

  @Protobuf(tag = 2)
    public long getNanos() {
        return this.nanos;
    }

    public static Timestamp2.Builder newBuilder() {
        return new Timestamp2.Builder();
    }

    public static final class Builder {
        public long seconds = 0L;
        public long nanos = 0L;

        public Timestamp2.Builder setSeconds(long seconds) {
            this.seconds = seconds;
            return this;
        }

        public Timestamp2.Builder setNanos(long nanos) {
            this.nanos = nanos;
            return this;
        }

        /**
         * Copies the values as given; nanos is not checked against any range.
         */
        public Timestamp2 build() {
            return new Timestamp2(this.seconds, this.nanos);
        }
    }
}

/*
 * Declares a subtitle parser that emits timed segments from a byte range, plus the seek and
 * factory types it uses. Implementations supply parseInto, and parseBytes drives it over a whole
 * range and collects the output into a CueTimeline.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface SubtitleParser {

    /**
     * Parses with the unset seek and collects the segments the consumer receives, in order, into
     * an immutable list; if nothing is emitted, the timeline wraps an empty list.
     */
    default SegmentIndex parseBytes(byte[] fullData, int offset, int length) {
        ImmutableList.Builder listBuilder = ImmutableList.builder();
        parseInto(fullData, offset, length, TimestampedSeek.getUnset(), listBuilder::add);
        return new CueTimeline(listBuilder.build());
    }

    default void reset() {
    }

    void parseInto(byte[] bArr, int offset, int length, TimestampedSeek seek, ValueConsumer3<TimedSegments> consumer);

    int getCueReplacementBehavior();

    class TimestampedSeek {
        /**
         * Shared instance with a fixed sentinel time and isSeekable false; getUnset and
         * getUnsetDefault both return it, while ofTimeUs builds a seekable one.
         */
        public static final TimestampedSeek UNSET = new TimestampedSeek(-9223372036854775807L, false);
        public final long timeUs;
        public final boolean isSeekable;

        public TimestampedSeek(long timeUs, boolean isSeekable) {
            this.timeUs = timeUs;
            this.isSeekable = isSeekable;
        }

        public static TimestampedSeek getUnset() {
            return UNSET;
        }

        public static TimestampedSeek getUnsetDefault() {
            return UNSET;
        }

        public static TimestampedSeek ofTimeUs(long timeUs) {
            return new TimestampedSeek(timeUs, true);
        }
    }

    interface Factory {
        /**
         * Supports no format: supportsFormat is false and create throws IllegalStateException.
         */
        Factory UNSUPPORTED = new Factory() {
            @Override
            public boolean supportsFormat(androidx.media3.common.Format format) {
                return false;
            }

            @Override
            public int getCapabilities(androidx.media3.common.Format format) {
                return 1;
            }

            @Override
            public SubtitleParser create(androidx.media3.common.Format format) {
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
            }
        };

        boolean supportsFormat(androidx.media3.common.Format format);

        int getCapabilities(androidx.media3.common.Format format);

        SubtitleParser create(androidx.media3.common.Format format);
    }
}

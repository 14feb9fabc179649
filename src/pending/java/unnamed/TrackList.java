/*
 * Parses tracks from a BitReader: read takes an unsigned byte count, allowing 0 to 255 tracks, and
 * calls Track.parse that many times back to back. Each parse consumes its fields in a fixed stream
 * order, so reordering any read changes the format. Markers are index/value pairs inside a track.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackList extends BaseTrackList {
    /**
     * A read-only view over the list passed in, so later changes to that list still show through.
     */
    public final List<Track> items;

    public TrackList(List<Track> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static TrackList read(BitReader r) {
        int count = r.readUnsignedByte();
        List<TrackList.Track> items = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            items.add(TrackList.Track.readFrom(r));
        }
        return new TrackList(items);
    }

    public static final class Track {
        public final long startTime;
        public final boolean hasLeadingFlag;
        public final boolean hasTrailingFlag;
        public final boolean hasChildren;
        public final List<Marker> points;
        /**
         * duration and offset hold -9223372036854775807L when they are not read from the stream;
         * test for that value rather than zero, since a read offset can be 0.
         */
        public final long duration;
        public final boolean flagB;
        public final long offset;
        public final int width;
        public final int height;
        public final int depth;

        public Track(long startTime, boolean hasLeadingFlag, boolean hasTrailingFlag, boolean
                     hasChildren, List<Marker> points, long duration, boolean flagB, long offset,
                     int width, int height, int depth) {
            this.startTime = startTime;
            this.hasLeadingFlag = hasLeadingFlag;
            this.hasTrailingFlag = hasTrailingFlag;
            this.hasChildren = hasChildren;
            this.points = Collections.unmodifiableList(points);
            this.duration = duration;
            this.flagB = flagB;
            this.offset = offset;
            this.width = width;
            this.height = height;
            this.depth = depth;
        }

        public static Track readFrom(BitReader r) {
            return parse(r);
        }

        /**
         * Reads startTime, then a byte whose bit 0x80 is hasLeadingFlag; if that bit is set, the
         * record ends there with defaults. Otherwise a flags byte follows, then either a duration
         * or a marker list, an optional offset, and finally width, height and depth.
         */
        public static Track parse(BitReader r) {
            long startTime = r.readUnsignedInt();
            // Only bit 0x80 of this byte is used; the other bits are discarded.
            boolean hasLeadingFlag = (r.readUnsignedByte() & 0x80) != 0;

            List<Marker> list = new ArrayList<Marker>();
            boolean hasTrailingFlag;
            boolean hasChildren;
            long duration;
            boolean flagB;
            long offset;
            int width;
            int height;
            int depth;
            if (!hasLeadingFlag) {
                // Example: 0xA0 has 0x80 and 0x20 set, so hasTrailingFlag is true, hasChildren is
                // false (so a marker list is read next), and an offset follows the markers.
                int flags = r.readUnsignedByte();
                hasTrailingFlag = (flags & 0x80) != 0;
                hasChildren = (flags & 0x40) != 0;
                boolean hasOffset = (flags & 0x20) != 0;
                duration = hasChildren ? r.readUnsignedInt() : -9223372036854775807L;
                if (!hasChildren) {
                    // Each marker is an unsigned byte index followed by an unsigned int value.
                    int n4 = r.readUnsignedByte();
                    list = new ArrayList<Marker>(n4);
                    for (int i = 0; i < n4; ++i) {
                        int n5 = r.readUnsignedByte();
                        long l4 = r.readUnsignedInt();
                        list.add(new Marker(n5, l4));
                    }
                }
                if (hasOffset) {
                    // Bit 0x80 is flagB and bit 0x01 is the top offset bit; the other bits are
                    // ignored. Example: a low bit of 0 and an int of 90000 give 90000 * 1000 / 90
                    // = 1000000, while an int of 1 truncates to 11.
                    long l5 = r.readUnsignedByte();
                    flagB = (l5 & 0x80L) != 0L;
                    // 33-bit 90 kHz timestamp converted to microseconds
                    offset = ((l5 & 1L) << 32 | r.readUnsignedInt()) * 1000L / 90L;
                } else {
                    flagB = false;
                    offset = -9223372036854775807L;
                }
                width = r.readUnsignedShort();
                height = r.readUnsignedByte();
                depth = r.readUnsignedByte();
            } else {
                hasTrailingFlag = false;
                hasChildren = false;
                duration = -9223372036854775807L;
                flagB = false;
                offset = -9223372036854775807L;
                width = 0;
                height = 0;
                depth = 0;
            }
            return new Track(startTime, hasLeadingFlag, hasTrailingFlag, hasChildren, list, duration,
                    flagB, offset, width, height, depth);
        }
    }

    public static final class Marker {
        public final int index;
        public final long value;

        public Marker(int index, long value) {
            this.index = index;
            this.value = value;
        }
    }
}

/*
 * Parses a binary metadata section into a list of track entries, each with an id and a text value.
 * parse first checks that the leading byte equals 0x74, then hands a bit reader over the buffer to
 * parseMetadata. parseMetadata walks length-prefixed entries and, inside each, length-prefixed
 * fields, seeking past any field it does not use. It returns null when no entry has both a
 * description and field 21 text.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MetadataParser extends BinaryParser {

    public static Metadata parseMetadata(BitStreamReader reader) {
        reader.advanceBits(12);
        // The 12-bit slice length sets where entry parsing stops: 4 bytes before the slice end.
        // For example, at byte position 3 with length 100, entries are read while the position is
        // below 99.
        int slice_length = reader.readBits(12);
        int remainingBytes = (reader.getBytePosition() + slice_length) - 4;

        reader.advanceBits(44);

        // Skips a block whose length, in bytes, comes from this 12-bit field.
        int id3v2HeaderLength = reader.readBits(12);
        reader.skipBytes(id3v2HeaderLength);

        reader.advanceBits(16);

        List<TrackEntry> metadataList = new ArrayList<>();

        while (reader.getBytePosition() < remainingBytes) {
            reader.advanceBits(48);
            int track_id = reader.readBits(8);
            reader.advanceBits(4);

            // The 12-bit entry length marks where this entry's fields end.
            int length = reader.readBits(12);
            int headerNextPosition = reader.getBytePosition() + length;

            String maybe_title = null;
            String maybe_artist = null;

            while (reader.getBytePosition() < headerNextPosition) {
                // Each field has an 8-bit id and an 8-bit byte length, and fieldNextPosition marks
                // where the field ends.
                int field_id = reader.readBits(8);
                int field_length = reader.readBits(8);
                int fieldNextPosition = reader.getBytePosition() + field_length;

                if (field_id == 2) {
                    int payload_id = reader.readBits(16);
                    reader.advanceBits(8);
                    // Only payload 3 carries the leading part of the entry
                    if (payload_id == 3) {
                        while (reader.getBytePosition() < fieldNextPosition) {
                            int descriptionLength = reader.readBits(8);
                            // Each pass overwrites the title, so only the last description in the
                            // field is kept; the values that follow it are skipped.
                            maybe_title = reader.readString(descriptionLength, StandardCharsets.US_ASCII);

                            int value_count = reader.readBits(8);
                            for (int i = 0; i < value_count; i++) {
                                int valueLength = reader.readBits(8);
                                reader.skipBytes(valueLength);
                            }
                        }
                    }
                } else if (field_id == 21) {
                    maybe_artist = reader.readString(field_length, StandardCharsets.US_ASCII);
                }
                // Seeking to the recorded field end skips unused field ids and resyncs if a
                // field's contents were over- or under-read; the seek after the loop does the same
                // for the whole entry.
                reader.seekToBit(fieldNextPosition * 8);
            }
            reader.seekToBit(headerNextPosition * 8);

            if (maybe_title != null && maybe_artist != null) {
                // Both parts are joined with no separator, so "Ab" and "Cd" give "AbCd".
                metadataList.add(new TrackEntry(track_id, maybe_title + maybe_artist));
            }
        }

        if (metadataList.isEmpty()) {
            return null;
        } else {
            return new Metadata(metadataList);
        }
    }

    @Override
    public Metadata parse(TimedInputBuffer2 input, ByteBuffer data) {
        // Reading this byte moves the buffer's position forward by one.
        int b = data.get() & 0xff;
        if (b == 0x74) {
            BitStreamReader bitStreamReader = new BitStreamReader(data.array(), data.limit());
            return parseMetadata(bitStreamReader);
        }
        return null;
    }
}

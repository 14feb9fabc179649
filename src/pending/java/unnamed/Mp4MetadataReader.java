/*
 * Finds an embedded data block in a big-endian binary layout and parses it as a FlatBufferTable.
 * findDataRange walks a table directory to the table with a matching tag, then walks that table's
 * map entries to one of two accepted tags. It returns the block's absolute offset and size, and
 * parseFromBuffer reads the duplicate from that offset. When no tag matches, the result is an
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Mp4MetadataReader {

    public static FlatBufferTable parseFromBuffer(ByteBuffer buffer) throws IOException {
        // The duplicate shares the bytes but has its own position and byte order, so the caller's
        // buffer stays where it was.
        ByteBuffer copy = buffer.duplicate();
        ByteRange range = findDataRange(new BufferByteReader(copy));
        ((Buffer) copy).position((int) range.getOffset());
        // Only the offset is used; the reader sees everything from there up to the original limit.
        return FlatBufferTable.read(copy);
    }

    public static ByteRange findDataRange(ByteSource source) throws IOException {
        source.skip(4);
        int tableCount = source.readUnsignedShort();
        // More than 100 tables is treated as unreadable, which also bounds the directory walk.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        source.skip(6);
        int mapIndex = 0;
        int tableIndex = 0;
        // offset of the metadata table, -1 when no table has its tag
        long metaOffset;
        // Each directory record is 16 bytes: tag, a skipped word, offset, and another skipped
        // word. With zero tables or no matching tag, metaOffset ends as -1.
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            int tag = source.readInt();
            source.skip(4);
            metaOffset = source.readUnsignedInt();
            source.skip(4);
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // metaOffset is treated as an absolute buffer position, so the reader skips by its
            // distance from the current position, which can be negative.
            source.skip((int) (metaOffset - source.getPosition()));
            source.skip(12);
            long mapCount = source.readUnsignedInt();
            // Unlike tableCount, mapCount has no cap; a count larger than the data ends in
            // BufferUnderflowException from getInt.
            for (; mapIndex < mapCount; mapIndex++) {
                int tag = source.readInt();
                long dataOffset = source.readUnsignedInt();
                long dataSize = source.readUnsignedInt();
                if (1164798569 == tag || 1701669481 == tag) {
                    // Entry offsets are relative to the table: metaOffset 512 and dataOffset 40
                    // give an absolute offset of 552.
                    return new ByteRange(dataOffset + metaOffset, dataSize);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Masks away sign extension: (short) -1 becomes 65535, and in unsignedInt, -1 becomes
     * 4294967295.
     */
    public static int unsignedShort(short value) {
        return value & 0xffff;
    }

    public static long unsignedInt(int value) {
        return value & 0xFFFFFFFFL;
    }

    public static class ByteRange {
        public final long offset;
        public final long size;

        public ByteRange(long offset, long size) {
            this.offset = offset;
            this.size = size;
        }

        public long getOffset() {
            return this.offset;
        }
    }

    public static class BufferByteReader implements ByteSource {
        public final ByteBuffer buffer;

        public BufferByteReader(ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        /**
         * A negative n moves backwards; a target outside 0 to limit makes Buffer.position throw
         * IllegalArgumentException.
         */
        @Override
        public void skip(int n) throws IOException {
            ((Buffer) buffer).position(buffer.position() + n);
        }

        @Override
        public long getPosition() {
            return buffer.position();
        }

        @Override
        public int readInt() throws IOException {
            return buffer.getInt();
        }

        @Override
        public long readUnsignedInt() throws IOException {
            return unsignedInt(buffer.getInt());
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return unsignedShort(buffer.getShort());
        }
    }

    public interface ByteSource {
        void skip(int n) throws IOException;

        long getPosition();

        int readInt() throws IOException;

        long readUnsignedInt() throws IOException;

        int readUnsignedShort() throws IOException;
    }
}

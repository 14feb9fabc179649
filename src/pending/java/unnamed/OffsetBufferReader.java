package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a 4-byte value at offset 28 of the table entry with the given index.
 */
public class OffsetBufferReader extends TimedValue {

    public OffsetBufferReader(final ElfReader elfReader, final ElfHeader metaData,
                              final int count) throws IOException {
        // allocate buffer
        final ByteBuffer bb = ByteBuffer.allocate(4);
        // set byte order
        bb.order(metaData.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // E.g. table offset 64, entry size 56, count 2: the read is at 64 + 112 + 28 = 204.
        timestamp = elfReader.readUnsignedInt(bb, metaData.headerTableOffset + count * metaData.headerEntrySize + 28L);
    }

}

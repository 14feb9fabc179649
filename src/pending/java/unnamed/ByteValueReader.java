/*
 * Reads one unsigned int from entry i of an ELF segment, at the segment offset + i * entrySize +
 * 44, in the segment's byte order, and stores it as timestamp.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteValueReader extends TimedValue {
    public ByteValueReader(ElfReader elfReader, ElfSegment elfSegment, int i) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(elfSegment.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.timestamp = elfReader.readUnsignedInt(allocate, elfSegment.offset + i * elfSegment.entrySize + 44L);
    }
}

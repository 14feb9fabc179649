/*
 * Reads one eight-byte record from an ELF file: the two unsigned 32-bit words at offset + i * 8,
 * in the header's byte order, become startTime and endTime.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FilePointerPair extends Interval {
    public FilePointerPair(ElfReader reader, ElfHeader header, long offset, int i) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long entryOffset = offset + ((long) (i * 8));
        this.startTime = reader.readUnsignedInt(buffer, entryOffset);
        this.endTime = reader.readUnsignedInt(buffer, entryOffset + 4L);
    }
}

/*
 * Reads one 16-byte entry at offset + index * 16 as two longs, startTime then endTime, in the byte
 * order the header reports. For example, index 2 reads at offset + 32 and offset + 40.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairRecord extends Interval {

    public LongPairRecord(ElfReader elfReader, ElfHeader header, long offset, int index) throws IOException {
        ByteBuffer buffer;
        buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long entryOffset = offset + index * 16;
        this.startTime = elfReader.readLong(buffer, entryOffset);
        this.endTime = elfReader.readLong(buffer, entryOffset + 8L);
    }
}

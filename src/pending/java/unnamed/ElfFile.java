/*
 * Reads the fixed header fields of an ELF file through an ElfReader in the byte order given to the
 * constructor, and opens segments, sections and symbols by handing the same reader and this header
 * to per-item reader objects.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ElfBase {
    public final ElfReader reader;

    public ElfFile(boolean z, ElfReader elfReader) throws IOException {
        this.bigEndian = z;
        this.reader = elfReader;
        // One 4-byte buffer is reused for every read; its order must be set before the first read,
        // or multi-byte fields would be decoded in ByteBuffer's default big-endian order.
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(z ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offsets follow the 32-bit ELF header layout: type at 16, program and section header
        // offsets as 4-byte values at 28 and 32, then 2-byte entry sizes, counts and the
        // section-name index from 42 to 50.
        this.type = elfReader.readUnsignedShort(allocate, 16L);
        this.programHeaderOffset = elfReader.readUnsignedInt(allocate, 28L);
        this.sectionHeaderOffset = elfReader.readUnsignedInt(allocate, 32L);
        this.programHeaderEntrySize = elfReader.readUnsignedShort(allocate, 42L);
        this.programHeaderCount = elfReader.readUnsignedShort(allocate, 44L);
        this.sectionHeaderEntrySize = elfReader.readUnsignedShort(allocate, 46L);
        this.sectionHeaderCount = elfReader.readUnsignedShort(allocate, 48L);
        this.sectionNameIndex = elfReader.readUnsignedShort(allocate, 50L);
    }

    @Override
    public TimingBase openSegment(long j) throws IOException {
        return new BinaryHeaderReader(this.reader, this, j);
    }

    @Override
    public Interval openSection(long j, int i) throws IOException {
        return new FilePointerPair(this.reader, this, j, i);
    }

    @Override
    public TimedValue openSymbol(int i) throws IOException {
        return new OffsetBufferReader(this.reader, this, i);
    }
}

/*
 * Reads a 64-bit ELF file header through an ElfReader and creates section, program and segment
 * readers that share that reader and this header. The constructor decodes each field in the byte
 * order chosen by its flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderReader extends ElfHeader {
    public final ElfReader reader;

    // Reads the header fields at their fixed offsets in the file
    public ElfHeaderReader(boolean real, ElfReader elfReader) throws IOException {
        this.bigEndian = real;
        this.reader = elfReader;
        // One 8-byte scratch buffer, big enough for the widest field, is reused for every read,
        // and the order set here decides how each field is decoded.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        if (real) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        } else {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        // The ELF64 layout puts the type at 16 and the program and section header table offsets as
        // 8-byte values at 32 and 40. The 2-byte entry sizes, counts and section-name index follow
        // at 54 through 62.
        this.type = elfReader.readUnsignedShort(buffer, 16L);
        this.programHeaderOffset = elfReader.readLong(buffer, 32L);
        this.sectionHeaderOffset = elfReader.readLong(buffer, 40L);
        this.programHeaderEntrySize = elfReader.readUnsignedShort(buffer, 54L);
        this.programHeaderCount = elfReader.readUnsignedShort(buffer, 56L);
        this.sectionHeaderEntrySize = elfReader.readUnsignedShort(buffer, 58L);
        this.sectionHeaderCount = elfReader.readUnsignedShort(buffer, 60L);
        this.sectionNameIndex = elfReader.readUnsignedShort(buffer, 62L);
    }

    @Override
    public TimingBase readSectionHeader(long n) throws IOException {
        return new SectionHeaderRecord(this.reader, this, n);
    }

    @Override
    public ProgramHeaderRecord readProgramHeader(long offset, int element_count) throws IOException {
        return new LongPairRecord(this.reader, this, offset, element_count);
    }

    @Override
    public TimedValue readSegment(int element_index) throws IOException {
        return new ByteValueReader(this.reader, this, element_index);
    }
}

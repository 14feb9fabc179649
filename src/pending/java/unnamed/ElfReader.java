/*
 * Reads an ELF file through positional channel reads and collects the strings named by a table of
 * tagged entries. readHeader checks the identification bytes, picks a 32- or 64-bit image by the
 * class byte and records the byte order. readStringTable uses that image to locate the entries,
 * translates the string table's virtual address into a file offset and reads each NUL-terminated
 * string. Every read goes through readFully into a small buffer.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElfReader implements Closeable {
    public final FileChannel channel;
    public final int ELF_MAGIC = 1179403647;

    public ElfReader(File file) throws FileNotFoundException {
        if (file != null && file.exists()) {
            this.channel = new FileInputStream(file).getChannel();
            return;
        }
        throw new IllegalArgumentException("File is null or does not exist");
    }

    /**
     * Fills buf with exactly len bytes from the absolute file position, looping because one read
     * may return fewer. It throws EOFException if the file ends first. buf needs a capacity of at
     * least len; the callers here use 8. The position is reset to 0 so the caller's get starts at
     * the first byte read.
     */
    public void readFully(ByteBuffer buf, long offset, int len) throws IOException {
        ((Buffer) buf).position(0);
        ((Buffer) buf).limit(len);
        long i = 0;
        while (i < len) {
            int read = this.channel.read(buf, i + offset);
            if (read != -1) {
                i += read;
            } else {
                throw new EOFException();
            }
        }
        ((Buffer) buf).position(0);
    }

    public final long vaddrToFileOffset(ElfImage image, long shdrCnt, long vaddr) throws IOException {
        for (long i = 0; i < shdrCnt; i++) {
            TimingBase shdr = image.readSectionHeader(i);
            // Only entries with endTime 1 count, and the upper bound is inclusive. Example: count
            // 4096, startTime 1280, elapsed 2048 and vaddr 4608 give 4608 - 4096 + 2048 = 2560.
            if (shdr.endTime == 1 && shdr.count <= vaddr && vaddr <= shdr.count + shdr.startTime) {
                return (vaddr - shdr.count) + shdr.elapsed;
            }
        }
        throw new IllegalStateException("Could not map vma to file offset!");
    }

    /**
     * Each byte becomes the char with the same code. There is no length limit, so a missing
     * terminator ends only with EOFException.
     */
    public String readCString(ByteBuffer address, long offset) throws IOException {
        StringBuilder sb = new StringBuilder();
        long i = offset;
        while (true) {
            long offset2 = i + 1;
            short b = readUnsignedByte(address, i);
            if (b != 0) {
                sb.append((char) b);
                i = offset2;
            } else {
                return sb.toString();
            }
        }
    }

    public List<String> readStringTable() throws IOException {
        this.channel.position(0L);
        List<String> strings = new ArrayList<>();
        ElfImage image = readHeader();
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(image.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long shdrCnt = image.count;
        // 65535 is not used as the loop bound; endTime of readSegment(0) replaces it.
        if (shdrCnt == 65535) {
            shdrCnt = image.readSegment(0).endTime;
        }
        long strtab = 0;
        for (long i = 0; i < shdrCnt; i++) {
            TimingBase shdr = image.readSectionHeader(i);
            if (shdr.endTime == 2) {
                strtab = shdr.elapsed;
                break;
            }
        }
        if (strtab == 0) {
            return Collections.unmodifiableList(strings);
        }
        List<Long> offsets = new ArrayList<>();
        long tabOff = 0;
        int index = 0;
        Interval phdr;
        // This is a do-while, so the tag-0 entry is read before the loop stops. Tag 1 entries add
        // string offsets in order, and if several tag 5 entries appear, the last one wins.
        do {
            phdr = image.readProgramHeader(strtab, index);
            long tag = phdr.startTime;
            if (tag == 1) {
                offsets.add(Long.valueOf(phdr.endTime));
            } else if (tag == 5) {
                tabOff = phdr.endTime;
            }
            index++;
        } while (phdr.startTime != 0);
        if (tabOff == 0) {
            throw new IllegalStateException("String table offset not found!");
        }
        long tabFileOffset = vaddrToFileOffset(image, shdrCnt, tabOff);
        int size = offsets.size();
        for (int i = 0; i < size; i++) {
            Long offset = offsets.get(i);
            strings.add(readCString(bb, offset.longValue() + tabFileOffset));
        }
        return strings;
    }

    public ElfImage readHeader() throws IOException {
        this.channel.position(0L);
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The magic is read little-endian to match the constant. Class and data are single bytes,
        // so byte order does not matter for them. A data byte of 2 means big-endian.
        if (readUnsignedInt(bb, 0L) != 1179403647) {
            throw new IllegalArgumentException("Invalid ELF Magic!");
        }
        short elf_class = readUnsignedByte(bb, 4L);
        boolean bigEndian = readUnsignedByte(bb, 5L) == 2;
        if (elf_class == 1) {
            return new ElfFile(bigEndian, this);
        }
        if (elf_class != 2) {
            throw new IllegalStateException("Invalid class type!");
        }
        return new ElfHeaderReader(bigEndian, this);
    }

    public long readUnsignedInt(ByteBuffer address, long offset) throws IOException {
        readFully(address, offset, 4);
        // Masking keeps the value unsigned: a stored -1 becomes 4294967295.
        return address.getInt() & 4294967295L;
    }

    public int readUnsignedShort(ByteBuffer buf, long offset) throws IOException {
        readFully(buf, offset, 2);
        return buf.getShort() & 65535;
    }

    public short readUnsignedByte(ByteBuffer buf, long offset) throws IOException {
        readFully(buf, offset, 1);
        return (short) (buf.get() & 255);
    }

    public long readLong(ByteBuffer buf, long offset) throws IOException {
        readFully(buf, offset, 8);
        return buf.getLong();
    }

    @Override
    public void close() throws IOException {
        this.channel.close();
    }
}

/*
 * Reads four unsigned 32-bit timing fields from one fixed-size entry of an ELF section, using the
 * section's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryHeaderReader extends TimingBase {
   public BinaryHeaderReader(ElfReader reader, ElfSectionInfo sectionInfo, long offset) throws IOException {
      ByteBuffer temp = ByteBuffer.allocate(4);
      ByteOrder order = sectionInfo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
      temp.order(order);
      // Start is entry index times entry size past the section offset: section offset 100, entry
      // size 24 and index 2 give 148, so the fields come from 148, 152, 156 and 168.
      long begin = sectionInfo.offset + offset * sectionInfo.entrySize;
      this.endTime = reader.readUnsignedInt(temp, begin);
      this.elapsed = reader.readUnsignedInt(temp, begin + 4L);
      this.count = reader.readUnsignedInt(temp, begin + 8L);
      this.startTime = reader.readUnsignedInt(temp, begin + 20L);
   }
}

/*
 * Rewrites 4-byte-aligned branch words in a byte buffer so their targets are shifted by the stream
 * position, adding it when forward is true and subtracting it otherwise. The offset field carries
 * the position across successive read calls.
 */
package unnamed;

public final class BranchOffsetFilter implements ByteReader {
   public final boolean forward;
   public int offset;

   public BranchOffsetFilter(boolean forward, int offset) {
      this.forward = forward;
      this.offset = offset;
   }

   @Override
   public int read(byte[] data, int start, int length) {
      // Last index where a whole 4-byte word still fits. For example, start 0 and length 10 give
      // end 6, so words at 0 and 4 are processed and the 2 trailing bytes are left for the next
      // call.
      int end = length + start - 4;

      int i;
      // Shifts the target of each matching 4-byte branch instruction by its position in the stream.
      for(i = start; i <= end; i += 4) {
         if ((data[i] & 252) == 72 && (data[i + 3] & 3) == 1) {
            int instruction = ByteUtils3.readIntBE(data, i);
            // Distance of this word from the beginning of the whole stream: earlier calls' bytes
            // plus its index within this call.
            int delta = this.offset + i - start;
            if (!this.forward) {
               delta = -delta;
            }

            // Keeps only the target bits of the adjusted word and forces the fixed opcode and low
            // bits back in, so a carry or borrow cannot spill into them.
            ByteUtils3.writeIntBE(data, i, instruction + delta & 67108860 | 0x48000001);
         }
      }

      // Count of bytes actually processed, always a multiple of 4, which also advances the running
      // offset.
      length = i - start;
      this.offset += length;
      return length;
   }
}

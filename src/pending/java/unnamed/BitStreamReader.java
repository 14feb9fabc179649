/*
 * Reads and writes bit fields, most significant bit first, over a byte array bounded by limit. It
 * tracks the position as a byte offset plus a bit offset from 0 to 7. Every move ends in
 * checkState, which keeps the position between 0 and limit and allows it to reach limit only on a
 * byte boundary. getBytePosition, skipBytes and readBytes, and therefore readString, require a
 * byte-aligned position; alignToByte or seekToBit can put it there.
 */
package unnamed;

import java.nio.charset.Charset;

public final class BitStreamReader {
   public byte[] data;
   public int byteOffset;
   public int bitOffset;
   public int limit;

   public BitStreamReader() {
      this.data = Util2.EMPTY_BYTES;
   }

   public BitStreamReader(byte[] data) {
      this(data, data.length);
   }

   public BitStreamReader(byte[] data, int limit) {
      this.data = data;
      this.limit = limit;
   }

   public void reset(byte[] data) {
      this.setBuffer(data, data.length);
   }

   public void setBuffer(byte[] data, int limit) {
      this.data = data;
      this.byteOffset = 0;
      this.bitOffset = 0;
      this.limit = limit;
   }

   public int bitsLeft() {
      // Example: limit 10, byteOffset 3 and bitOffset 5 give (10-3)*8-5 = 51 bits.
      return (this.limit - this.byteOffset) * 8 - this.bitOffset;
   }

   public long readLong(int numBits) {
      // Past 32 bits, it reads the leading numBits-32 bits first, then the trailing 32, and passes
      // both in that order to Util2.combineToLong.
      return numBits <= 32 ? Util2.toLong(this.readBits(numBits)) : Util2.combineToLong(this.readBits(numBits - 32), this.readBits(32));
   }

   public int getBitPosition() {
      return this.byteOffset * 8 + this.bitOffset;
   }

   public int getBytePosition() {
      Preconditions3.checkState(this.bitOffset == 0);
      return this.byteOffset;
   }

   public void skipBytes(int count) {
      Preconditions3.checkState(this.bitOffset == 0);
      this.byteOffset += count;
      this.checkState();
   }

   public void advanceBit() {
      ++this.bitOffset;
      if (this.bitOffset == 8) {
         this.bitOffset = 0;
         ++this.byteOffset;
      }

      this.checkState();
   }

   public void advanceBits(int numBits) {
      this.byteOffset += numBits / 8;
      // Example: from bitOffset 6, moving 13 bits adds one byte and 5 bits. The bit offset becomes
      // 11, which carries over to one more byte at bit 3.
      this.bitOffset += numBits - numBits / 8 * 8;
      if (this.bitOffset > 7) {
         ++this.byteOffset;
         this.bitOffset -= 8;
      }

      this.checkState();
   }

   public void alignToByte() {
      if (this.bitOffset != 0) {
         this.bitOffset = 0;
         ++this.byteOffset;
         this.checkState();
         return;
      }
   }

   public boolean readBoolean() {
      // The mask 128 >> bitOffset selects the current bit counting from the top of the byte.
      boolean set = (this.data[this.byteOffset] & 128 >> this.bitOffset) != 0;
      this.advanceBit();
      return set;
   }

   public void resetFrom(PositionedByteArray buffer) {
      this.setBuffer(buffer.getData(), buffer.limit());
      this.seekToBit(buffer.getPosition() * 8);
   }

   public int readBits(int numBits) {
      if (numBits == 0) {
         return 0;
      } else {
         // Example: 12 bits from bitOffset 2 push the offset to 14. The loop places the first byte
         // shifted left by 6, then the next byte's top 6 bits are ORed below it, and the final
         // mask keeps the low 12 bits.
         this.bitOffset += numBits;
         int result = 0;

         // Consume whole bytes while more than one byte of bits is pending.
         while (this.bitOffset > 8) {
            this.bitOffset -= 8;
            result |= (this.data[this.byteOffset++] & 255) << this.bitOffset;
         }

         int bits = (this.data[this.byteOffset] & 255) >> 8 - this.bitOffset | result;
         if (this.bitOffset == 8) {
            this.bitOffset = 0;
            ++this.byteOffset;
         }

         this.checkState();
         // This keeps only the low numBits bits; for 32 bits the shift is 0, so the whole value
         // survives.
         return bits & -1 >>> 32 - numBits;
      }
   }

   public String readString(int length, Charset charset) {
      byte[] bytes = new byte[length];
      this.readBytes(bytes, 0, length);
      return new String(bytes, charset);
   }

   public void writeBits(int value, int numBits) {
      if (numBits < 32) {
         // Cuts the value to its low numBits bits so that higher bits cannot spill into
         // neighbouring bits.
         value &= (1 << numBits) - 1;
      }

      int firstByteBits = Math.min(8 - this.bitOffset, numBits);
      int firstByteRightPad = 8 - this.bitOffset - firstByteBits;
      // Keeps the bits before and after the written range in the first byte.
      int firstByteMask = 65280 >> this.bitOffset | (1 << firstByteRightPad) - 1;
      int index = this.byteOffset;
      this.data[index] &= (byte)firstByteMask;
      int remaining = numBits - firstByteBits;
      this.data[index] |= (byte)(value >>> remaining << firstByteRightPad);
      index++;

      // Whole middle bytes are written outright, leaving 1 to 8 bits for the last byte.
      while (remaining > 8) {
         this.data[index] = (byte)(value >>> remaining - 8);
         remaining -= 8;
         ++index;
      }

      int lastByteRightPad = 8 - remaining;
      // When remaining is 0 the mask keeps the whole byte and the OR adds nothing, so the
      // following byte is unchanged.
      this.data[index] &= (byte)((1 << lastByteRightPad) - 1);
      this.data[index] |= (byte)((value & (1 << remaining) - 1) << lastByteRightPad);
      this.advanceBits(numBits);
      this.checkState();
   }

   public final void checkState() {
      boolean valid = this.byteOffset >= 0 && (this.byteOffset < this.limit || this.byteOffset == this.limit && this.bitOffset == 0);
      Preconditions3.checkState(valid);
   }

   public void readBytes(byte[] buffer, int offset, int length) {
      Preconditions3.checkState(this.bitOffset == 0);
      System.arraycopy(this.data, this.byteOffset, buffer, offset, length);
      this.byteOffset += length;
      this.checkState();
   }

   public void readBitsInto(byte[] buffer, int offset, int numBits) {
      int end = offset + (numBits >> 3);

      for(int index = offset; index < end; ++index) {
         // Each output byte joins the rest of the current byte, shifted up, with the top bits of
         // the next byte.
         buffer[index] = (byte)(this.data[this.byteOffset++] << this.bitOffset);
         buffer[index] = (byte)((255 & this.data[this.byteOffset]) >> 8 - this.bitOffset | buffer[index]);
      }

      numBits &= 7;
      if (numBits == 0) {
         return;
      } else {
         // Clear the low bits of the last byte before filling in the trailing bits.
         buffer[end] = (byte)(buffer[end] & 255 >> numBits);
         // If the trailing bits cross a byte boundary, the first part comes from the current byte.
         // The bit offset briefly goes negative until numBits is added back.
         if (this.bitOffset + numBits > 8) {
            buffer[end] = (byte)(buffer[end] | (byte)(this.data[this.byteOffset++] << this.bitOffset));
            this.bitOffset -= 8;
         }

         this.bitOffset += numBits;
         buffer[end] = (byte)((byte)((255 & this.data[this.byteOffset]) >> 8 - this.bitOffset << 8 - numBits) | buffer[end]);
         if (this.bitOffset == 8) {
            this.bitOffset = 0;
            ++this.byteOffset;
         }

         this.checkState();
      }
   }

   public void seekToBit(int position) {
      this.byteOffset = position / 8;
      // Example: bit 19 becomes byte 2, bit 3.
      this.bitOffset = position - this.byteOffset * 8;
      this.checkState();
   }
}

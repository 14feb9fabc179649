/*
 * Reads a byte array as a bitstream, least significant bit first within each byte. The position is
 * a byte offset plus a bit offset from 0 to 7. Every read advances it through skipBits, which then
 * checks it against the array length.
 */
package unnamed;

/**
 * Wraps a byte array, providing methods that allow it to be read as a bitstream.
 */
public final class BitReader2 {
    public final byte[] buffer;
    public int bitOffset;
    public final int length;
    public int byteOffset;

    public BitReader2(byte[] data) {
        this.buffer = data;
        this.length = data.length;
    }

    /**
     * Puts the unread high bits of the current byte into the low bits of the result, ORs each
     * following byte in above them, then masks the result to numBits. Example: bitOffset 6 and
     * numBits 5 take bits 6 and 7 of this byte, then the next byte shifted left by 2, and keep the
     * low 5 bits.
     */
    public int readBits(int numBits) {
        int byteIndex = this.byteOffset;
        int bitsRead = Math.min(numBits, 8 - this.bitOffset);
        byte[] data = this.buffer;
        int nextByteIndex = byteIndex + 1;
        int value = ((data[byteIndex] & 255) >> this.bitOffset) & (255 >> (8 - bitsRead));
        while (bitsRead < numBits) {
            value |= (data[nextByteIndex] & 255) << bitsRead;
            bitsRead += 8;
            nextByteIndex++;
        }
        skipBits(numBits);
        return value & (-1) >>> (32 - numBits);
    }

    public final void checkPosition() {
        int offset = this.byteOffset;
        // The offset may equal length only when bitOffset is 0, which means the stream has been
        // read exactly to its end.
        Preconditions3.checkState(offset >= 0 && (offset < this.length || (offset == this.length && this.bitOffset == 0)));
    }

    public int getBitPosition() {
        return (this.byteOffset * 8) + this.bitOffset;
    }

    public void skipBits(int numBits) {
        int newByteOffset = this.byteOffset + (numBits / 8);
        this.byteOffset = newByteOffset;
        int newBitOffset = this.bitOffset + (numBits - ((numBits / 8) * 8));
        this.bitOffset = newBitOffset;
        if (newBitOffset > 7) {
            this.byteOffset = newByteOffset + 1;
            this.bitOffset = newBitOffset - 8;
        }
        checkPosition();
    }

    public boolean readBit() {
        boolean bit = (((this.buffer[this.byteOffset] & 255) >> this.bitOffset) & 1) == 1;
        skipBits(1);
        return bit;
    }
}

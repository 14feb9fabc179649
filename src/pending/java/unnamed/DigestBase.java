/*
 * Abstract digest base holding a working buffer, a byte-order flag and a pad byte. Its
 * finishDigest writes the message bit length into the buffer and feeds the pad byte and zero bytes
 * through the inherited update. It then passes the buffer to processBlock.
 */
package unnamed;

public abstract class DigestBase extends BlockDigestEngine {
    public byte[] buffer;
    public boolean littleEndian;
    public byte padByte;

    public DigestBase(boolean littleEndian, int bufferSize) {
        this(littleEndian, bufferSize, (byte) 0x80);
    }

    private static final void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte)value;
        bytes[offset + 1] = (byte)(value >>> 8);
        bytes[offset + 2] = (byte)(value >>> 16);
        bytes[offset + 3] = (byte)(value >>> 24);
    }

    private static final void writeIntBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte)(value >>> 24);
        bytes[offset + 1] = (byte)(value >>> 16);
        bytes[offset + 2] = (byte)(value >>> 8);
        bytes[offset + 3] = (byte)value;
    }

    public void finishDigest() {
        int remainder = getPos();
        int lengthByte = getByteLength();
        // Example: getBitCount() 2, getByteLength() 64 and 10 buffered bytes give 138 bytes, so
        // bitLength is 1104.
        long midLength = getBitCount() * lengthByte + remainder;
        long bitLength = midLength * 8L;
        int bufferLen = buffer.length;

        if (littleEndian) {
            writeIntLittleEndian((int)bitLength, buffer, 0);
            writeIntLittleEndian((int)(bitLength >>> 32), buffer, 4);
        } else {
            writeIntBigEndian((int)(bitLength >>> 32), buffer, bufferLen - 8);
            writeIntBigEndian((int)bitLength, buffer, bufferLen - 4);
        }

        // round up to the next block boundary, leaving room for the length trailer
        int padOffset = remainder + bufferLen + lengthByte;
        // The mask rounds down to a multiple of lengthByte only when that is a power of two. For
        // example, remainder 10, bufferLen 64 and lengthByte 64 give 138, then 128, so the loop
        // adds zeros for i from 11 to 63.
        int paddedLength = padOffset & (~(lengthByte - 1));
        update(padByte);

        for (int i = remainder + 1; i < paddedLength - bufferLen; i++) {
            update((byte)0);
        }

        processBlock(buffer);
    }

    public DigestBase(boolean littleEndian, int bufferSize, byte padByte) {
        this.littleEndian = littleEndian;
        this.buffer = new byte[bufferSize];
        this.padByte = padByte;
    }
}

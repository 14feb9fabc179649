package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Bit level reader.
 *
 */
public class BitReader implements Closeable {
    public final CountingInputStream3 input;
    /**
     * Holds bitCount pending bits. In little-endian order the next bit is the lowest. In
     * big-endian order the pending bits sit at the low end with the oldest bit highest, and taken
     * bits stay above bitCount to be masked off.
     */
    public long bitBuffer;
    public int bitCount;
    public final ByteOrder byteOrder;

    public BitReader(final InputStream input, final ByteOrder byteOrder) {
        this.input = new CountingInputStream3(input);
        this.byteOrder = byteOrder;
    }

    /**
     * Clears the internal bit cache, but doesn't reset the byte input,
     * ie the byte count will persist. Used to start reading from a new position
     */
    public void reset() {
        bitBuffer = 0;
        bitCount = 0;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    // masks[i] has the lowest i bits set
    public static final long[] masks = new long[64];
    static {
        // masks[0] stays 0 and masks[63] is 2^63-1. A 64-bit mask cannot be built this way, so
        // count is capped at 63.
        for (int i = 1; i <= 63; i++) {
            masks[i] = (masks[i - 1] << 1) + 1;
        }
    }

    /**
     * Read the next {@code count} bits.
     *
     * @param count the number of bits to read, e.g. a value of 5 will read 5 bits.
     * @return -1 if the end of the stream is reached before reading the next {@code count} bits or
     * the bits read as an long value.
     * @throws IOException if {@code count} is less than 0 or greater than 63
     * @throws IOException if an I/O error occurs.
     */
    public long readBits(final int count) throws IOException {
        if (count < 0 || count > 63) {
            throw new IOException("count must not be negative or greater than 63");
        }
        // When the stream ends first, -1 is returned and the bits already buffered are kept. Any
        // real result is at most 2^63-1, so it is never -1.
        if (fillBuffer(count)) {
            return -1;
        }
        // fillBuffer stops once bitCount reaches 57 or more. This keeps the next byte from
        // overflowing the 64-bit buffer, and it can leave the buffer up to 6 bits short, which
        // refill takes from one more byte.
        if (bitCount < count) {
            return refill(count);
        } else {
            return takeBits(count);
        }
    }

    /**
     * Requires that {@code count >= 1} and
     * {@code count <= bitCount}.
     */
    public final long takeBits(final int count) {
        final long result;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            result = bitBuffer & masks[count];
            bitBuffer >>>= count;
        } else {
            result = (bitBuffer >> (bitCount - count)) & masks[count];
        }
        bitCount -= count;
        return result;
    }

    public final long refill(final int count) throws IOException {
        final int bitsToAddCount = count - bitCount;
        // Example: bitCount 58 and count 62 take 4 bits from the next byte. The other 4 bits
        // become the whole buffer, with bitCount 4.
        final int bitsToKeepCount = 8 - bitsToAddCount;
        final long nextByte = input.read();
        // At end of stream read gives -1, which is returned unchanged, and the buffer is left as
        // it was.
        if (nextByte < 0) {
            return nextByte;
        }
        final long bitsToAdd;
        final long bitsToKeep;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            bitsToAdd = nextByte & masks[bitsToAddCount];
            bitBuffer |= (bitsToAdd << bitCount);
            bitsToKeep = (nextByte >>> bitsToAddCount) & masks[bitsToKeepCount];
        } else {
            bitBuffer <<= bitsToAddCount;
            bitsToAdd = (nextByte >>> bitsToKeepCount) & masks[bitsToAddCount];
            bitBuffer |= bitsToAdd;
            bitsToKeep = nextByte & masks[bitsToKeepCount];
        }
        final long result = bitBuffer & masks[count];
        // The old buffer is used up entirely, and only the leftover bits of the extra byte remain.
        bitBuffer = bitsToKeep;
        bitCount = bitsToKeepCount;
        return result;
    }

    /**
     * Skips to the next byte boundary.
     */
    public void alignToByte() {
        // Fills add whole bytes and refill leaves fewer than 8 bits, so dropping bitCount % 8
        // lands on a byte boundary.
        final int bitsToDrop = bitCount % 8;
        if (bitsToDrop > 0) {
            takeBits(bitsToDrop);
        }
    }

    /**
     * Returns the number of bits available in the input and buffer without blocking.
     *
     * @return number of bits available
     * @throws IOException if an I/O error occurs.
     */
    public long bitsAvailable() throws IOException {
        // Uses the stream's available(), which is only what it can give without blocking.
        return bitCount + (input.available() * 8L);
    }

    public final boolean fillBuffer(final int count) throws IOException {
        while (bitCount < count && bitCount < 57) {
            final long byteValue = input.read();
            if (byteValue < 0) {
                return true;
            }
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                bitBuffer |= (byteValue << bitCount);
            } else {
                bitBuffer <<= 8;
                bitBuffer |= byteValue;
            }
            bitCount += 8;
        }
        return false;
    }

    /**
     * Returns the number of bits which are still in the buffer.
     *
     * @return the number of bits that can be read from the buffer without filling up.
     */
    public int getBitCount() {
        return bitCount;
    }

    /**
     * Returns the number of bytes read from the stream.
     *
     * @return the number of bytes read.
     */
    public long getPosition() {
        // Counts bytes taken from the stream, including buffered bits not yet read, so it can run
        // ahead of the bits consumed.
        return input.getBytesRead();
    }
}

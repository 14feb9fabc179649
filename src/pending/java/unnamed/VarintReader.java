package unnamed;

import java.io.IOException;

/** Parses variable-length unsigned integers. */
public final class VarintReader {

  /**
   * The highest set bit of the first byte gives the total length: 0x80 means 1 byte, 0x01 means 8
   * bytes.
   */
  public static final long[] LENGTH_MASKS = {
    0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L,
  };

  public final byte[] buffer;

  public int state;
  public int length;

  /** Creates a new instance in the initial state. */
  public VarintReader() {
    // Eight bytes fit the longest varint, the one whose first byte is 0x01.
    buffer = new byte[8];
  }

  public static long decodeVarint(byte[] data, int length, boolean removeLengthMask) {
    // Example: bytes 0x40 0x01 with length 2 and the mask removed give 1.
    long varint = data[0] & 0xFF;
    if (removeLengthMask) {
      // Mask out the length descriptor.
      varint &= ~LENGTH_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      varint <<= 8;
      varint |= (data[i] & 0xFF);
    }
    return varint;
  }

  public static int findLengthMask(int firstByte) {
    int i = 0;
    do {
      // Returns a 1-based length; a zero first byte matches no mask and yields -1.
      if ((LENGTH_MASKS[i++] & firstByte) != 0) {
        return i;
      }
    } while (i < LENGTH_MASKS.length);
    return -1;
  }

  /**
   * Resets the reader state.
   *
   * <p>The reader needs to be reset before reading if it might be in an intermediate state.
   */
  public void reset() {
    state = 0;
    length = 0;
  }

  /** Returns the length in bytes of the varint last read, or 0 before any read or after a reset. */
  public int getLength() {
    return length;
  }

  /**
   * If the next element in {@code input} is a valid varint, this method attempts to read and
   * return it.
   *
   * @param input The {@link ExtractorInput} from which to read the varint.
   * @param allowEndOfInput Whether reaching the end of input before peeking the first byte of
   *     the varint is allowed.
   * @param removeLengthMask Whether the length mask leading bit should be removed from the
   *     returned value.
   * @param maximumAllowedLength The maximum allowed varint length.
   * @return The read, unsigned varint or -1 if the first byte could not be peeked, or -2 if the
   *     length of the varint is larger than {@code maximumAllowedLength}.
   * @throws IOException If an error occurs reading from the input.
   */
  public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
      int maximumAllowedLength) throws IOException {
    // State 1 survives an exception from readFully, so a later call reuses the stored length
    // without peeking again.
    if (state == 0) {
      if (!input.tryPeekFully(buffer, 0, 1, allowEndOfInput)) {
        return -1;
      }
      length = findLengthMask(buffer[0] & 0xFF);
      if (length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }
    // A too-long value resets the state and returns -2 without reading its remaining bytes.
    if (length > maximumAllowedLength) {
      state = 0;
      return -2L;
    }
    // A single-byte value needs no further read.
    if (length != 1) {
      input.readFully(buffer, 1, length - 1);
    }
    state = 0;
    return decodeVarint(buffer, length, removeLengthMask);
  }
}

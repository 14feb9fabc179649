/*
 * Range decoder that reads its compressed bytes from a buffer borrowed from an ArrayCache.
 * readHeader requires a zero first byte, loads the initial 32-bit code, sets range to all ones and
 * copies the rest of the chunk to the end of the buffer. position then climbs toward buffer.length
 * as normalize shifts bytes in, and writeBuffer returns the array to the cache.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.ArrayCache;

public final class RangeDecoderInput extends RangeDecoder {

  private final byte[] buffer;
  private int position;

  public RangeDecoderInput(int inputSizeMax, ArrayCache arrayCache) {
    // The first five bytes of a chunk come from the stream, not the buffer, which is why the
    // buffer is inputSizeMax - 5. Starting position at the end means no bytes are loaded yet.
    buffer = arrayCache.getByteArray(inputSizeMax - 5, false);
    position = buffer.length;
  }

  @Override
  public void normalize() throws IOException {
    // Reads in a byte only when the top byte of range is zero; reading past the end of the buffer
    // is reported as corrupted input.
    if ((range & 0xFF000000) == 0) {
      try {
        code = (code << 8)
            | (int) buffer[position++] & 0xFF;
        range <<= 8;
      } catch (ArrayIndexOutOfBoundsException e) {
        throw new CorruptedInputException();
      }
    }
  }

  public boolean isFinished() {
    return position == buffer.length && code == 0;
  }

  public void readHeader(DataInputStream tmpIo, int crSize) throws IOException {
    if (crSize < 5 || tmpIo.readUnsignedByte() != 0x00) {
      throw new CorruptedInputException();
    }
    code = tmpIo.readInt();
    range = 0xFFffFFff;
    int bytesToReadCount = crSize - 5;
    // For a crSize of 100, the 95 remaining bytes fill the last 95 slots of the buffer.
    position = buffer.length - bytesToReadCount;
    tmpIo.readFully(buffer, position, bytesToReadCount);
  }

  public void writeBuffer(ArrayCache arrayCache) {
    arrayCache.putArray(buffer);
  }
}

/*
 * Collects the bytes of one tagged unit behind a three-byte 0x000001 prefix. markMatched starts
 * collecting only when its argument equals expectedTag. append copies ranges only while active,
 * and finish then trims footerSize bytes and marks the unit complete. reset clears both flags
 * before the next unit.
 */
package unnamed;

import java.util.Arrays;
import androidx.media3.common.util.Assertions;

public final class ChunkBuffer {

  public final int expectedTag;
  public byte[] data;
  public int size;
  public boolean active;
  public boolean complete;

  public ChunkBuffer(int expectedTag, int capacityHint) {
    this.expectedTag = expectedTag;
    // The first three bytes hold a 0x000001 prefix.
    this.data = new byte[capacityHint + 3];
    this.data[2] = 1;
  }

  public void reset() {
    active = false;
    complete = false;
  }

  public void markMatched(int metadataSize) {
    Assertions.checkState(!active);
    active = (metadataSize == expectedTag);
    if (active) {
      size = 3;
      complete = false;
    }
  }

  public void append(byte[] source, int offset, int limit) {
    if (!active) {
      return;
    }
    int requiredSize = limit - offset;
    // Grows to twice the needed size: a 10-byte array holding 8 bytes that receives 5 more becomes
    // 26 bytes.
    if (data.length < size + requiredSize) {
      data = Arrays.copyOf(data, (size + requiredSize) * 2);
    }
    System.arraycopy(source, offset, data, size, requiredSize);
    size += requiredSize;
  }

  public boolean finish(int footerSize) {
    if (!active) {
      return false;
    }
    size -= footerSize;
    active = false;
    complete = true;
    return true;
  }

  public boolean isComplete() {
    return complete;
  }
}

package unnamed;

public final class Arm64BranchDecoder implements Filter2 {

  /** slot masks, indexed by the low five bits of each 16-byte bundle */
  public static final int[] maskTable = new int[] {
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0
  };

  /** true if the encoder direction, false if the decoder direction */
  public final boolean encoding;

  /** the current position, increased as the data is processed */
  public int position;

  /**
   * Position is the absolute offset of b[start]. Branch targets are shifted by it, so it must
   * match where the data sits.
   */
  public Arm64BranchDecoder(boolean encoding, int position) {
    this.encoding = encoding;
    this.position = position;
  }

  @Override public int read(byte[] b, int start, int len) {
    int pos, inst, offset;
    long code, norm;
    // Only whole 16-byte bundles are processed. With len 40, bundles at start and start+16 are
    // done and 32 is returned, leaving 8 bytes for a later call.
    for (pos = start; pos <= start + len - 16; pos += 16) {
      int mask = maskTable[b[pos] & 0x1F];
      // Slots are 41 bits wide, starting at bit 5, 46 and 87 of the bundle. Mask bit i selects
      // slot i.
      for (int bitPos = 5, i = 0; i < 3; ++i, bitPos += 41, mask >>>= 1) {
        if ((mask & 1) != 0) {
          int byteIndex = bitPos >>> 3;
          int bitIndex = bitPos & 7;
          code = 0;
          for (int j = 0; j < 6; ++j) {
            // Six bytes are read little-endian, which covers the 41 slot bits plus up to 7 bits of
            // shift.
            code |= (long) (b[pos + byteIndex + j] & 0xFF) << (8 * j);
          }
          norm = code >>> bitIndex;
          inst = (int) (norm >>> 36);
          // Only slots with bits 37 to 40 equal to 5 and bits 9 to 11 equal to zero are rewritten.
          if (((norm >>> 37) & 0xF) == 5 && ((norm >>> 9) & 7) == 0) {
            // This builds a 21-bit field from bit 36 as the top bit and bits 13 to 32 as the low
            // 20 bits.
            offset = (inst & 1) << 20 | (int) (norm >>> 13 & 0xFFFFFL);
            offset <<= 4;
            // The field counts 16-byte units. It is shifted to bytes, the bundle's absolute
            // position is added or subtracted, and then it is shifted back.
            offset = encoding ? offset + (position + (pos - start))
                : offset - (position + (pos - start));
            offset >>>= 4;
            norm &= ~0x11ffffe000L;
            norm |= (offset & 0xfffffL) << 13;
            norm |= (offset & 0x100000L) << 16;
            norm = norm << bitIndex;
            // keep the low bits that precede the slot
            norm |= code & ((1 << bitIndex) - 1);
            for (int j = 0; j < 6; ++j) {
              b[pos + byteIndex + j] = (byte) (norm >>> (8 * j));
            }
          }
        }
      }
    }
    // The return value counts only the bytes processed, which is always a multiple of 16.
    len = pos - start;
    // Advancing position lets the next call continue with the absolute offsets.
    position += len;
    return len;
  }

}

package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Extracts PCR values from transport stream packets.
 */
public final class TransportStreamUtils {

  /**
   * Searches the given byte array for a sync byte within the specified range.
   *
   * @param data The byte array to search.
   * @param startOffset The start offset within the data.
   * @param endOffset The end offset within the data.
   * @return The offset of the nearest sync byte, or the offset where the search stopped if none
   *     was found.
   */
  public static int findSyncByte(byte[] data, int startOffset, int endOffset) {
    // Returns endOffset when no 0x47 byte is found, so callers must compare the result against
    // endOffset.
    int k = startOffset;
    for (; k < endOffset; ++k) {
      if (data[k] == 0x47) {
        return k;
      }
    }
    return k;
  }

  /**
   * Checks whether five consecutive positions, 188 bytes apart and within four packets before or
   * after {@code offset}, all hold sync bytes.
   *
   * @param offset The start offset of the packet within the data
   * @param data The data, including the packet candidate's
   * @param dataStartOffset The start offset valid within the data
   * @param dataEndOffset The end offset valid within the data
   * @return Whether the offset is truly the start of a ts packet
   */
  public static boolean isSyncPattern(byte[] data, int dataStartOffset, int dataEndOffset, int offset) {
    int syncByteCount = 0;
    // Checks the nine positions 752 bytes either side in 188-byte steps. A miss or an out-of-range
    // position resets the count. Any run of five among nine includes the middle position, so
    // offset itself must hold 0x47.
    for (int index = offset - 4 * 188; index <= offset + 4 * 188; index += 188) {
      if (index < dataStartOffset || index >= dataEndOffset || data[index] != 0x47) {
        syncByteCount = 0;
        continue;
      }
      // current sync byte matched
      syncByteCount++;
      if (syncByteCount == 5) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads a PCR value from a TS packet.
   *
   * @param pcrPid PCR pid within the packet.
   * @return The PCR Value, or {@code -9223372036854775807L} if the packet doesn't have an
   *     adaptation field or doesn't contain the PCR.
   */
  public static long readPcr(ParsableByteArray packet, int limit, int pcrPid) {
    // Despite its name, limit is the offset of the packet's 4-byte header.
    packet.setPosition(limit);
    if (packet.bytesLeft() < 5) {
      // -9223372036854775807L equals Long.MIN_VALUE + 1 and marks "no PCR" on every early return.
      return -9223372036854775807L;
    }
    int data = packet.readInt();

    if ((data & 0x800000) != 0) { // transport_error_indicator
      return -9223372036854775807L;
    }
    // Keeps the 13 PID bits of the header.
    int pid = (data & 0x1FFF00) >> 8; // pid
    if (pid != pcrPid) {
      return -9223372036854775807L;
    }

    boolean adaptationFieldExists = (data & 0x20) != 0; // adaptation_field_exist
    if (adaptationFieldExists) {
      int adaptationFieldLength = packet.readUnsignedByte();
      // A length of 7 covers the flags byte plus the 6 PCR bytes read below.
      if (adaptationFieldLength >= 7 && packet.bytesLeft() >= 7) {
        int flags = packet.readUnsignedByte();
        boolean pcrFlag = (flags & 0x10) == 0x10;
        if (pcrFlag) {
          byte[] pcrBytes = new byte[6];
          packet.readBytes(pcrBytes, /* offset= */ 0, pcrBytes.length);
          return parsePcr(pcrBytes);
        }
      }
    }

    return -9223372036854775807L;
  }

  /** Parses a 6-byte data into a PCR Value. */
  @SuppressWarnings("ConstantCaseForConstants")
  public static long parsePcr(byte[] pcrBytes) {

    // Takes the first 33 bits of the data.
    long pcrBaseHi =  ((long) pcrBytes[0] & 0xFF) << 25; // 8 bits
    // The four full bytes and the top bit of the fifth give the 33-bit PCR base; the extension
    // bits are dropped. Example: bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
    long pcrBaseMm =  ((long) pcrBytes[1] & 0xFF) << 17; // 8 bits
    long pcrBaseLo =  ((long) pcrBytes[2] & 0xFF) << 9; // 8 bits
    long pcrBaseLsb = ((long) pcrBytes[3] & 0xFF) << 1; // 8 bits
    long pcrBaseExt = ((long) pcrBytes[4] & 0xFF) >> 7; // 1 bit

    return pcrBaseHi | pcrBaseMm | pcrBaseLo | pcrBaseLsb | pcrBaseExt;
  }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utilities for 128bit UUID.
 *
 */
public class UuidUtils {

  /**
   * Parses UUID DashString.
   *
   * @param hexDashString DashString to parse.
   * @return Parsed UUID.
   */
  public static final UuidValue fromDashString(final String hexDashString) {
    // Null fails here with the parameter name, before the parser sees it.
    Intrinsics.checkNotNull(hexDashString, "hexDashString");
    return UuidCodec.parseDashString(hexDashString);
  }

  /**
   * Parses HEX-encoded UUID.
   *
   * @param hexString HEX-encoded UUID to parse.
   * @return Parsed UUID.
   */
  public static final UuidValue fromHexString(final String hexString) {
    Intrinsics.checkNotNull(hexString, "hexString");
    return UuidCodec.parseHexString(hexString);
  }

  /**
   * Converts UUID to PackedLongPair
   *
   * @param uuid UUID to convert.
   * @return Converted PackedLongPair.
   */
  public static final Object toPair(final UuidValue uuid) {
    Intrinsics.checkNotNull(uuid, "uuid");
    // Splits the 128 bits into two longs, with the high half first.
    return new PackedLongPair(uuid.mostSignificantBits(), uuid.leastSignificantBits());
  }

  /**
   * Writes bytes of a long value into a byte array.
   *
   * @param value value to write.
   * @param dst Output byte array.
   */
  public static final void writeLong(final long value,
                                     final byte[] dst,
                                     final int longIndex,
                                     final int byteIndex,
                                     final int byteEndIndex) {
    // Only the array is null-checked. The three indexes reach UuidCodec unchecked.
    Intrinsics.checkNotNull(dst, "dst");
    UuidCodec.writeLongBytes(value, dst, longIndex, byteIndex, byteEndIndex);
  }
}

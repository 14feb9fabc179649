/*
 * Writes a run of bytes taken from a shared array as a header and then raw 8-bit values. The
 * header uses one 16-bit length for long runs, or 5-bit length fields in chunks of up to 31 bytes
 * for shorter ones.
 */
package unnamed;

public final class ByteRangeEncoder extends Scope {

  public final short startIndex;
  public final short length;

  public ByteRangeEncoder(Scope prevScope, int startIndex, int length) {
    super(prevScope);
    // Both values are kept as short, so the arguments must fit in 16 signed bits.
    this.startIndex = (short) startIndex;
    this.length = (short) length;
  }

  /** Writes the shift header and the bytes of this range out of [data] into [sink]. */
  @Override public void write(BitSink sink, byte[] data) {
    for (int i = 0; i < length; i++) {
      // Example: length 40 writes the 5-bit value 31, then 31, then 31 bytes, then 31 and 9 before
      // the last 9 bytes. Length 100 writes 31 and 69 in 16 bits once. Length 0 writes nothing at
      // all.
      if (i == 0 || (i == 31 && length <= 62)) {
        sink.writeBits(31, 5);
        if (length > 62) sink.writeBits(length - 31, 16);
        else if (i == 0) sink.writeBits(Math.min(length, 31), 5);
        else sink.writeBits(length - 31, 5);
      }
      sink.writeBits(data[startIndex + i], 8);
    }
  }

  @Override
  public String toString() {
    // Shows an inclusive range; startIndex 5 and length 3 print as <5::7>.
    return "<"+startIndex+"::"+(startIndex + length - 1)+">";
  }
}

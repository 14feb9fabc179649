package unnamed;

public final class BitRangeCommand extends Scope {
  public final short endBit;
  public final short startBit;

  public BitRangeCommand(Scope scope, int startBit, int endBit) {
    super(scope);
    this.startBit = (short) startBit;
    this.endBit = (short) endBit;
  }

  @Override
  public void write(ByteSink3 sink, byte[] bytes) {
    sink.writeBits(this.startBit, this.endBit);
  }

  public String toString() {
    // leading marker bit keeps the zero-padded width; it is cut off by substring(1)
    int marker = (1 << this.endBit) | (1 << this.endBit);
    int width = this.endBit;
    // Example: startBit 5 and endBit 4 give 5 & 15 = 0101, with the marker 10101; substring(1)
    // yields "<0101>".
    return "<" + Integer.toBinaryString((this.startBit & ((1 << width) - 1)) | marker).substring(1) + ">";
  }
}

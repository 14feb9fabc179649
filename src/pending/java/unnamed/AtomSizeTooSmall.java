package unnamed;

/**
 * Indicates that an atom header's size field contains a value smaller than the size of the header.
 */
public final class AtomSizeTooSmall implements Atom {
  public final int type;
  public final long size;
  public final int minHeaderSize;

  public AtomSizeTooSmall(int type, long size, int minHeaderSize) {
    this.type = type;
    this.size = size;
    this.minHeaderSize = minHeaderSize;
  }

  /**
   * type is printed as a four-character code through Util2 rather than as a raw int.
   */
  @Override
  public String toString() {
    return "AtomSizeTooSmall{" +
      "type=" + Util2.toFourCcString(type) +
      ", size=" + size +
      ", minHeaderSize=" + minHeaderSize +
      '}';
  }
}

package unnamed;

/**
 * Can be used as a source of a byte array.
 */
public interface ByteSource {
  /**
   * Returns the byte array.
   */
  byte[] getBytes();

  /**
   * Returns the length.
   */
  int getLength();
}

/*
 * Turns a whole-array writeBytes into the abstract ranged read, passing offset zero and the
 * array's full length.
 */
package unnamed;

public abstract class AbstractByteSource implements ByteWriter {

  @Override
  public ByteWriter writeBytes(byte[] bytes) {
    return this.read(bytes, 0, bytes.length);
  }

  public abstract ByteWriter read(byte[] bytes, int off, int len);
}

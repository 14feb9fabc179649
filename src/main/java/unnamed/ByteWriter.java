/*
 * Chainable sink that takes bytes one or many at a time, then yields a ByteHash.
 */
package unnamed;

public interface ByteWriter {

    ByteWriter writeBytes(byte[] data);

    ByteWriter writeByte(byte b);

    ByteHash finish();
}

/*
 * Declares one read operation that fills arr from off for up to len bytes and returns an int.
 */
package unnamed;

public interface ByteReader {

    public int read(byte[] arr, int off, int len);
}

/*
 * Passes bytes from a source stream through a ByteReader filter and hands out only the bytes the
 * filter has finished. One 4096-byte buffer holds the already-delivered bytes before bufferPos,
 * then decodedCount filtered bytes ready for callers, then unprocessedCount bytes waiting for the
 * filter. At end of input, leftover unfiltered bytes are handed out as they are. An IOException is
 * stored and rethrown by later calls, and close() makes later calls fail.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.XZIOException;

/**
 * Input stream that passes the data read from another stream through a simple filter.
 */
public class XZInputStream2 extends InputStream {
    public final byte[] buffer = new byte[4096];
    public int bufferPos = 0;
    public int decodedCount = 0;
    public int unprocessedCount = 0;


    public boolean endReached = false;
    /**
     * Once this is set, every later read and available call rethrows it.
     */
    public IOException exception = null;

    public final byte[] singleByte = new byte[1];

    public InputStream input;
    public final ByteReader filter;



    public XZInputStream2(InputStream input, ByteReader filter) {
        if (input == null)
            throw new NullPointerException();

        this.input = input;
        this.filter = filter;
    }

    static public int getPropsSize() {
        return 5;
    }

    /**
     * Returns the number of filtered bytes that can be read without blocking.
     */
    public int available() throws IOException {
        if (input == null)
            throw new XZIOException("Stream closed");

        if (exception != null)
            throw exception;

        return decodedCount;
    }

    public void close() throws IOException {
        if (input != null) {
            try {
                input.close();
            } finally {
                input = null;
            }
        }
    }

    public int read() throws IOException {
        // Masking with 0xFF turns a byte such as -1 into 255, so data is never mistaken for end of
        // stream.
        return read(singleByte, 0, 1) == -1 ? -1 : singleByte[0] & 0xFF;
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        if (off < 0 || len < 0 || off + len < 0 || off + len > buf.length)
            throw new IndexOutOfBoundsException();

        if (len == 0)
            return 0;

        if (input == null)
            throw new XZIOException("Stream closed");

        if (exception != null)
            throw exception;

        int size = 0;

        try {
            while (len > 0) {

                //Copy the already filtered bytes to the caller
                int copySizes = Math.min(decodedCount, len);

                System.arraycopy(buffer, bufferPos, buf, off, copySizes);
                bufferPos += copySizes;

                decodedCount -= copySizes;
                off += copySizes;
                len -= copySizes;
                size += copySizes;

                //If the buffer is full
                if (bufferPos + decodedCount + unprocessedCount == buffer.length) {
                    //Moves the remaining bytes to index 0
                    System.arraycopy(buffer, bufferPos, buffer, 0, decodedCount+unprocessedCount);

                    // When the data reaches the end of the buffer, the ready and pending bytes
                    // move to the front so the next input read has room.
                    bufferPos = 0;
                }

                //Stop when the request is satisfied or the input has ended
                if (len == 0 || endReached)
                    break;


                int bytesRead = input.read(buffer, bufferPos + decodedCount + unprocessedCount, buffer.length - (bufferPos + decodedCount + unprocessedCount));
                if (bytesRead == -1) {
                    endReached = true;
                    decodedCount = unprocessedCount;

                    unprocessedCount = 0;

                } else {
                    unprocessedCount += bytesRead;

                    // The filter reports how many pending bytes, counted from bufferPos, it has
                    // finished; the rest wait for more input.
                    decodedCount = filter.read(buffer, bufferPos, unprocessedCount);
                    unprocessedCount -= decodedCount;
                }
            }

        } catch (IOException e) {
            exception = e;
            throw e;
        }

        // Returns -1 only when nothing was copied, which means input has ended and the buffer is
        // empty.
        return size > 0 ? size : -1;
    }
}

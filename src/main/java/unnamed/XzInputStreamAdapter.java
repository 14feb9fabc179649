package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.XZIOException;

/**
 * Returns bytes from the wrapped stream unchanged while feeding every byte read into a
 * HistoryBuffer sized by dictionarySize.
 */
public class XzInputStreamAdapter extends InputStream {
    public InputStream input;
    public final HistoryBuffer decoder;
    public IOException pendingException = null;
    /**
     * Reused by read() so single-byte reads allocate nothing.
     */
    public final byte[] singleByteBuffer = new byte[1];

    public XzInputStreamAdapter(InputStream in, int dictionarySize) {
        if (in == null) {
            throw new NullPointerException();
        }
        input = in;
        decoder = new HistoryBuffer(dictionarySize);
    }

    /**
     * Reads the next byte from this input stream.
     * <p>
     * Reading lots of data with <code>read()</code> from this input stream
     * may be inefficient. Wrapping it in <code>java.io.BufferedInputStream</code>
     * should help.
     *
     * @return the next byte, or <code>-1</code>
     * to indicate the end of the stream
     *
     * @throws org.tukaani.xz.XZIOException if the stream has been closed
     *
     * @throws IOException may be thrown by the underlying input stream
     */
    public int read() throws IOException {
        int ret = read(singleByteBuffer, 0, 1);
        // Masking maps signed bytes to 0..255, so a 0xFF byte is not confused with end of stream.
        return ret == -1 ? -1 : (singleByteBuffer[0] & 0xFF);
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        // A zero-length request returns 0 before the closed and error checks run.
        if (len == 0)
            return 0;

        if (input == null)
            throw new XZIOException("Stream closed");

        // Once the wrapped stream has failed, every later call rethrows that same exception.
        if (pendingException != null)
            throw pendingException;

        int size;
        try {
            size = input.read(buf, off, len);
        } catch (IOException e) {
            pendingException = e;
            throw e;
        }

        // End of stream returns -1 without touching the decoder.
        if (size == -1)
            return -1;

        // pass the bytes just read on to the history buffer
        decoder.apply(buf, off, size);
        return size;
    }

    /**
     * Returns the number of bytes that the underlying stream can
     * deliver without blocking.
     *
     * @throws org.tukaani.xz.XZIOException if the stream has been closed
     * @throws IOException may be thrown by the underlying input stream
     */
    public int available() throws IOException {
        if (input == null)
            throw new XZIOException("Stream closed");

        if (pendingException != null)
            throw pendingException;

        return input.available();
    }

    /**
     * Closes the stream and calls <code>in.close()</code>.
     * If the stream was already closed, this does nothing.
     *
     * @throws IOException if thrown by <code>in.close()</code>
     */
    public void close() throws IOException {
        if (input != null) {
            try {
                input.close();
            } finally {
                // Cleared in finally so the stream counts as closed even when in.close() throws.
                input = null;
            }
        }
    }
}

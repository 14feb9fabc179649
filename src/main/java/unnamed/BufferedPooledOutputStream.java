package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * {@code BufferedPooledOutputStream} adds functionality to another output stream, namely
 * the ability to buffer the bytes written to the stream and to
 * flush those bytes to the underlying stream only when necessary.
 * This stream takes its buffer from the byte array pool and
 * gives it back on close.
 *
 * @see ArgBinder#getOrNull
 * @see ArgBinder#put
 */
public final class BufferedPooledOutputStream extends OutputStream {
    /**
     * The pool the buffer is taken from and returned to.
     */
    public ArgBinder pool;
    /**
     * The internal buffer where data is stored.
     */
    public byte[] buffer;

    /**
     * The number of valid bytes in the buffer. This value is always
     * in the range {@code 0} through {@code buffer.length};
     * elements {@code buffer[0]} through {@code buffer[count-1]}
     * contain valid byte data.
     */
    public int count;

    /**
     * The underlying output stream to be written to.
     */
    public final OutputStream out;

    /**
     * Creates a new buffered output stream to write data to the
     * specified underlying output stream. A buffer of 64K bytes
     * is taken from the pool.
     *
     * @param out the underlying output stream.
     * @param pool the buffer pool.
     */
    public BufferedPooledOutputStream(OutputStream out, ArgBinder pool) {
        this(out, pool, 65536);
    }

    /**
     * Creates a new buffered output stream to write data to the
     * specified underlying output stream with the specified buffer
     * size.
     *
     * @param out  the underlying output stream.
     * @param size the buffer size.
     */
    public BufferedPooledOutputStream(OutputStream out, ArgBinder paramFactory, int size) {
        this.out = out;
        pool = paramFactory;
        // All later sizing uses buffer.length rather than size, so the length of the pooled array
        // decides when flushes happen.
        buffer = paramFactory.getOrNull(size, byte[].class);
    }

    /**
     * Flushes this buffered output stream. This forces any buffered
     * output bytes to be written out to the underlying output stream.
     *
     * @throws java.io.IOException
     */
    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    /**
     * Flush the internal buffer
     */
    public final void flushBuffer() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    public final void flushIfFull() throws IOException {
        // Flushing as soon as the buffer fills keeps count below buffer.length between calls, so
        // write(int) can store one byte without a bounds check.
        if (count == buffer.length) {
            flushBuffer();
        }
    }

    public final void release() {
        // A null buffer marks it as already returned, so a second release does nothing. The stream
        // must not be written after release.
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void write(int b) throws IOException {
        buffer[count++] = (byte) b;
        flushIfFull();
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        int written = 0;
        // This is a do-while, so a zero-length write still runs once, copies nothing and leaves
        // count unchanged.
        do {
            int rest = len - written;
            int start = off + written;
            // A large write with an empty buffer skips copying. With a 65536-byte buffer, 100000
            // bytes go to out in one call. count must be 0 here so bytes already buffered are
            // never overtaken.
            if (count == 0 && rest >= buffer.length) {
                out.write(b, start, rest);
                return;
            }
            // With 60000 buffered and 10000 to write, 5536 bytes fill the buffer and flush it, and
            // the next pass copies the remaining 4464.
            int chunk = Math.min(rest, buffer.length - count);
            System.arraycopy(b, start, buffer, count, chunk);
            count += chunk;
            written += chunk;
            flushIfFull();
        } while (written < len);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        // The buffer goes back to the pool only after out is closed.
        release();
    }
}

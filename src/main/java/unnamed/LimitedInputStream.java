/*
 * Caps how many bytes can be read through a wrapped stream, counting the bytes that have passed in
 * position. The read and available calls check isLimitReached first, and read and skip requests
 * are cut to the bytes that remain; a negative limit turns the cap off. When the cap is hit,
 * onLimitReached runs as a hook and the stream reports end of data. mark and reset save and
 * restore position together with the wrapped stream's own mark.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public final long limit;
    public long position;
    /**
     * Stays -1 until mark is called, so a reset before any mark sets position to -1.
     */
    public long markPosition = -1;
    public boolean closeStream = true;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    /**
     * Hook with an empty body, called each time read or available finds the limit reached; a
     * subclass can override it to throw or record the event.
     */
    public void onLimitReached(long limit, long position) throws IOException {

    }

    @Override
    public int available() throws IOException {
        if (isLimitReached()) {
            onLimitReached(limit, position);
            return 0;
        }

        return in.available();
    }

    public long getPosition() {
        return position;
    }

    public long getLimit() {
        return limit;
    }

    public final boolean isLimitReached() {
        // A negative limit never counts as reached; for example, limit 10 with position 10 returns
        // true.
        return limit >= 0L && position >= limit;
    }

    @Override
    public synchronized void mark(int readlimit) {
        in.mark(readlimit);
        markPosition = position;
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    @Override
    public int read() throws IOException {
        if (isLimitReached()) {
            onLimitReached(limit, position);
            return -1;
        }

        final int read = in.read();

        // Position goes up by one on every call that gets this far, including a call where the
        // wrapped read returns -1.
        position++;

        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        in.reset();

        position = markPosition;
    }

    @Override
    public long skip(long count) throws IOException {
        // With limit 100, position 90 and count 50, only 10 bytes are requested; position then
        // grows by what the wrapped stream actually skipped.
        final long skip = limit >= 0 ? Math.min(count, limit - position) : count;

        final long result = in.skip(skip);

        position += result;

        return result;
    }

    @Override
    public String toString() {
        return in.toString();
    }

    public void setCloseStream(boolean closeStream) {
        this.closeStream = closeStream;
    }

    @Override
    public void close() throws IOException {
        // After setCloseStream(false), closing this wrapper leaves the underlying stream open.
        if (closeStream) {
            in.close();
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (isLimitReached()) {
            onLimitReached(limit, position);
            return -1;
        }

        // Cuts the request to the remaining bytes; for example, length 4096 with limit 1000 and
        // position 900 asks for at most 100. Math.min keeps the value at or below length, so the
        // int cast cannot overflow.
        final long readSize = limit >= 0 ? Math.min(length, limit - position) : length;
        final int bytesRead = in.read(buffer, offset, (int)readSize);

        // At end of stream, position stays as it was.
        if (bytesRead == -1) {
            return -1;
        } else {
            this.position += bytesRead;
            return bytesRead;
        }
    }
}

/*
 * Wraps an input stream and keeps a running total of bytes returned by both the single-byte and
 * the array read, readable through getBytesRead. Both read paths update the same public counter.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends NonClosingInputStream {

    public long bytesRead = 0L;

    public CountingInputStream(InputStream stream) {
        super(stream);
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    @Override
    public int read() throws IOException {
        int read = this.in.read();
        if(read != -1) {
            long count = this.bytesRead;
            if(count >= 0L) {
                this.bytesRead = count + 1L;
            }
        }

        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.in.read(buffer, offset, length);
        // A result of -1 at end of stream, or 0, adds nothing, and a negative stored count is
        // never advanced.
        if(read > 0) {
            long count = this.bytesRead;
            if(count >= 0L) {
                this.bytesRead = count + read;
            }
        }

        return read;
    }
}

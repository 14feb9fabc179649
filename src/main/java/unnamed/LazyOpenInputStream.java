/*
 * InputStream over an HttpStream that opens the source with its DataSpec on first read or an
 * explicit open(). It closes the source once and counts the bytes delivered.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import androidx.media3.datasource.DataSpec;

public final class LazyOpenInputStream extends InputStream {
    public final HttpStream source;
    public final DataSpec in;
    public final byte[] out;
    /**
     * Set once the source has been opened, so open() and reads open it only once.
     */
    public boolean state = false;
    /**
     * Acts as the closed flag: it stops a second close, and reads are rejected once it is set.
     */
    public boolean pendingMetadata = false;
    /**
     * Running total of bytes returned by reads; end of stream adds nothing.
     */
    public long limit;

    public LazyOpenInputStream(HttpStream source, DataSpec dataSpec) {
        this.source = source;
        this.in = dataSpec;
        this.out = new byte[1];
    }

    @Override
    public void close() throws IOException {
        // close does not require an earlier open, so it closes the source even if no read
        // happened.
        if (!this.pendingMetadata) {
            this.source.close();
            this.pendingMetadata = true;
        }

    }

    public final void ensureOpened() throws IOException {
        if (!this.state) {
            this.source.open(this.in);
            this.state = true;
        }

    }

    public void open() throws IOException {
        this.ensureOpened();
    }

    @Override
    public int read() throws IOException {
        int readResult = this.read(this.out);
        // The byte is masked to 0..255, so a stored -1 comes back as 255 and stays distinct from
        // end of stream.
        return readResult == -1 ? -1 : this.out[0] & 255;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Preconditions3.checkState(!this.pendingMetadata);
        this.ensureOpened();
        int readLength = this.source.read(buffer, offset, length);
        if (readLength == -1) {
            return -1;
        } else {
            this.limit += (long) readLength;
            return readLength;
        }
    }
}

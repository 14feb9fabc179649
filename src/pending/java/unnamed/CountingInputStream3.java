package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decorates an {@link InputStream} and counts the bytes read and skipped through it.
 */
public class CountingInputStream3 extends MonitoredInputStream {
    public long bytesRead = 0L;

    public CountingInputStream3(InputStream in) {
        super(in);
    }

    /**
     * Returns the number of bytes read.
     *
     * @return the number of bytes read
     */
    public synchronized long getBytesRead() {
        return bytesRead;
    }

    @Override
    public synchronized void onBytesRead(int nBytes) {
        // A count of -1 marks end of stream and is not added.
        if (nBytes != -1) {
            bytesRead += nBytes;
        }
    }

    @Override
    public synchronized long skip(long in) throws IOException {
        // Adds the number of bytes actually skipped, which can be fewer than requested.
        // Synchronized like the other counters.
        final long skipped = super.skip(in);
        bytesRead += skipped;
        return skipped;
    }
}

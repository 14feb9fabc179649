/*
 * Serves a fixed byte array to the Android media framework as a seekable source. Sizes and reads
 * come straight from that array, and every override is synchronized on the instance.
 */
package unnamed;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {

    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public synchronized void close() {
    }

    /**
     * Shortens a read so it stops at the end of data. For example, with 100 bytes, position 90 and
     * length 20, end is 110, so length becomes 20 - 10 = 10.
     */
    public final int clampReadLength(int length, long position) {
        long end = length + position;
        if(end > this.data.length) {
            length = (int)(length - (end - this.data.length));
        }

        return length;
    }

    @Override
    public synchronized long getSize() {
        return this.data.length;
    }

    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int size) {
        // Returning -1 at or past the end signals end of stream to MediaDataSource callers.
        if(position >= this.data.length) {
            return -1;
        } else {
            int length = this.clampReadLength(size, position);
            System.arraycopy(this.data, (int)position, buffer, offset, length);
            return length;
        }
    }
}

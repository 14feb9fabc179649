/*
 * Circular history buffer for an LZ-style decoder. Bytes are written at pos by put, readFrom and
 * copyMatch, and read hands out the bytes from start to pos. setLimit caps how far the current
 * step may write; a match cut off by that cap is kept in pendingSize and pendingDist until flush
 * resumes it. full counts the bytes holding real history and bounds the distances copyMatch
 * accepts.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.ArrayCache;

public final class SlidingWindow {
    public final int size;
    public final byte[] buf;
    // first byte not yet handed out by read()
    public int start = 0;
    public int pos = 0;
    public int full = 0;
    public int limit = 0;
    public int pendingSize = 0;
    public int pendingDist = 0;

    public SlidingWindow(int bufSize, byte[] presetDict, ArrayCache arrayCache) {
        size = bufSize;
        buf = arrayCache.getByteArray(size, false);

        // A preset dictionary keeps only its last size bytes and counts as already read: 10 bytes
        // with size 4 copies bytes 6 to 9 and sets pos, full and start to 4.
        if (presetDict != null) {
            pos = Math.min(presetDict.length, size);
            full = pos;
            start = pos;
            System.arraycopy(presetDict, presetDict.length - pos, buf, 0, pos);
        }
    }

    public void reset() {
        start = 0;
        pos = 0;
        full = 0;
        limit = 0;
        // getByte(0) with pos 0 wraps to buf[size - 1], so zeroing it makes the byte before the
        // first one read as 0.
        buf[size - 1] = 0;
    }

    public boolean filled() {
        return pos < limit;
    }

    public int writePos() {
        return pos;
    }

    public void readFrom(DataInputStream inData, int len) throws IOException {
        final int copySize = Math.min(size - pos, len);
        inData.readFully(buf, pos, copySize);
        pos += copySize;
        if (full < pos)
            full = pos;
    }

    // copies the bytes written since the last call and wraps around when the buffer is at its end
    public int read(byte[] out, int outOff) {
        final int copySize = pos - start;

        if (pos == size)
            pos = 0;

        System.arraycopy(buf, start, out, outOff, copySize);
        start = pos;

        return copySize;
    }

    public void flush() throws IOException {
        if (pendingSize > 0)
            copyMatch(pendingDist, pendingSize);
    }

    public boolean matches() {
        return pendingSize > 0;
    }

    public int getByte(int dist) {
        // Example: size 8, pos 2, dist 3 gives offset -2, which wraps to 6, the fourth byte back.
        int offset = pos - dist - 1;
        if (dist >= pos)
            offset += size;
        return buf[offset] & 0xFF;
    }

    public void putArraysToCache(ArrayCache arrayCache) {
        arrayCache.putArray(buf);
    }

    public void put(byte b) {
        buf[pos++] = b;
        if (full < pos)
            full = pos;
    }

    public void setLimit(int len) {
        if (size - pos <= len)
            limit = size;
        else
            limit = pos + len;
    }

    // repeats len bytes from dist + 1 bytes back; what does not fit below the limit stays pending
    public void copyMatch(int dist, int len) throws IOException {
        if (dist < 0 || dist >= full)
            throw new CorruptedInputException();

        // Example: limit - pos = 3 and len 5 copies 3 bytes now and leaves pendingSize 2 for
        // flush.
        int copySize = Math.min(limit - pos, len);

        pendingSize = len - copySize;
        pendingDist = dist;

        int offset = pos - dist - 1;
        if (offset < 0) {
            offset += size;
            final int copyStart = Math.min(size - offset, copySize);
            System.arraycopy(buf, offset, buf, pos, copyStart);
            pos += copyStart;
            copySize -= copyStart;
            if (copySize == 0)
                return;
            offset = 0;
        }

        while (true) {
            // Each pass copies at most pos - offset bytes, so source and target never overlap;
            // with dist 0 the passes copy 1, 2, 4 and so on bytes, repeating one byte.
            final int copySize2 = Math.min(copySize, pos - offset);
            System.arraycopy(buf, offset, buf, pos, copySize2);
            pos += copySize2;
            copySize -= copySize2;
            if (copySize <= 0)
                break;
        }

        if (full < pos)
            full = pos;
    }
}

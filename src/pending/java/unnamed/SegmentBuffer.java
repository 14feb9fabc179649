/*
 * Holds two groups of parallel arrays and a byte buffer: ensureCapacity sizes the arrays, append
 * readies the buffer for a given byte count, and readFrom or writeTo fills it from an
 * ExtractorInput or a ParsableByteArray. After append, open and dirty are both true; filling the
 * buffer clears dirty. reset clears flags, capacity, offset and header, but leaves size, the
 * arrays and the buffer for reuse.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

public final class SegmentBuffer {

    public long[] keys = new long[0];

    public int[] indices = new int[0];

    public int[] hashes = new int[0];

    public long[] values = new long[0];

    public boolean[] flags = new boolean[0];

    public boolean[] marks = new boolean[0];

    public boolean open;

    public boolean dirty;

    public boolean eof;

    public int size;

    public long lastKey;

    public long base;

    public long position;

    public int capacity;

    public long offset;

    public SampleDefaults sampleDefaults;

    public TrackHeader header;

    public final ParsableByteArray buffer = new ParsableByteArray();

    public void reset() {
        capacity = 0;
        offset = 0;
        eof = false;
        open = false;
        dirty = false;
        header = null;
    }

    public void append(int size) {
        buffer.reset(size);
        open = true;
        dirty = true;
    }

    public void ensureCapacity(int length, int entryCount) {
        this.capacity = length;
        this.size = entryCount;

        if (indices.length < length) {
            keys = new long[length];
            indices = new int[length];
        }
        if (hashes.length < entryCount) {
            // Adds 25% headroom, so entryCount 8 gives 10 slots; the new arrays start empty and
            // the old contents are dropped.
            int newSize = entryCount * 125 / 100;
            hashes = new int[newSize];
            values = new long[newSize];
            flags = new boolean[newSize];
            marks = new boolean[newSize];
        }
    }

    public void readFrom(ExtractorInput input) throws IOException {
        input.readFully(buffer.getData(), 0, buffer.limit());
        buffer.setPosition(0);
        dirty = false;
    }

    public void writeTo(ParsableByteArray data) {
        data.readBytes(buffer.getData(), 0, buffer.limit());
        buffer.setPosition(0);
        dirty = false;
    }

    public long valueAt(int index) {
        return values[index];
    }

    public boolean isMarked(int index) {
        // Gives false whenever open is unset, without reading marks.
        return open && marks[index];
    }
}

/*
 * Decompresses bytes from a buffered source into a Buffer2 using an Inflater. read loops over
 * readOrInflate, which lends the source's head segment to the inflater through refill and inflates
 * straight into the sink's tail segment. releaseInflatedBytes then skips from the source only the
 * bytes the inflater actually consumed. inputBytesRemaining is the state shared between refill and
 * release. close ends the inflater and closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.jvm.internal.Intrinsics;

/**
 * A source that uses {@link Inflater} to uncompress data read from another source.
 */
public final class InflaterSource implements Source2 {
    public final BufferedSource source;
    public final Inflater inflater;

    // Bytes handed to the inflater that have not yet been skipped in the source.
    public int inputBytesRemaining;
    /**
     * Once set, readOrInflate throws IllegalStateException, and further close calls do nothing.
     */
    public boolean closed;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(inflater, "inflater");
        this.source = source;
        this.inflater = inflater;
    }

    /**
     * Wraps a plain Source2 in a buffer, because refill reads the buffer's head segment directly.
     */
    public InflaterSource(Source2 source, Inflater inflater) {
        this(Buffers.buffer(source), inflater);
    }

    /**
     * Returns -1 once the inflater has finished or needs a dictionary. A pass that inflates
     * nothing is retried only while the source still has data; otherwise it throws EOFException.
     */
    @Override public long read(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNull(sink, "sink");

        do {
            long bytesInflated = readOrInflate(sink, byteCount);
            if (bytesInflated > 0) return bytesInflated;
            if (inflater.finished() || inflater.needsDictionary()) return -1;
        } while (!source.exhausted());
        throw new EOFException("source exhausted prematurely");
    }

    /**
     * Returns the number of bytes inflated into {@code sink}, or 0 if nothing was inflated.
     */
    public final long readOrInflate(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.checkNotNull(sink, "sink");
        if (!(byteCount >= 0)) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");

        if (byteCount == 0) return 0;

        try {
            // 获取inflater能写入的最大字节数
            Key tail = sink.writableSegment(1);
            // 8192 minus tail.limit is the space left in the tail segment. For example, with limit
            // 8000 and byteCount 500, at most 192 bytes are written.
            int maxBytesToWrite = (int) Math.min(byteCount, 8192 - tail.limit);

            // 读取数据
            refill();
            int bytesInflated = inflater.inflate(tail.data, tail.limit, maxBytesToWrite);
            // This must run after inflate so that getRemaining reflects what this call consumed.
            releaseInflatedBytes();
            if (bytesInflated > 0) {
                tail.limit += bytesInflated;
                sink.setSize(sink.size() + bytesInflated);
                return bytesInflated;
            }
            // When nothing was inflated and the tail segment is still empty, it is popped off the
            // sink and returned to the pool, so the sink is not left holding an empty segment.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }
            return 0;
        } catch (DataFormatException e) {
            // Corrupt compressed data surfaces as an IOException.
            throw new IOException(e);
        }
    }

    /**
     * Returns true only when the inflater needs input and the source is exhausted. Otherwise it
     * either hands over the whole head segment or leaves the inflater's current input alone.
     */
    public final boolean refill() throws IOException {
        if (!inflater.needsInput()) return false;
        if (source.exhausted()) return true;

        // Assign buffer bytes to the inflater.
        Key head = source.buffer().head;
        Intrinsics.checkNotNull(head);
        inputBytesRemaining = head.limit - head.pos;
        inflater.setInput(head.data, head.pos, inputBytesRemaining);
        return false;
    }

    /**
     * When the inflater has processed compressed data, remove it from the buffer.
     */
    public final void releaseInflatedBytes() throws IOException {
        // Example: 100 bytes were handed over and the inflater still holds 30. Then 70 bytes are
        // skipped from the source and inputBytesRemaining becomes 30.
        if (inputBytesRemaining == 0) return;
        int toRelease = inputBytesRemaining - inflater.getRemaining();
        inputBytesRemaining -= toRelease;
        source.skip(toRelease);
    }

    @Override public Timeout timeout() {
        return source.timeout();
    }

    @Override public void close() throws IOException {
        // inflater.end frees the inflater's native resources before the source is closed.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }
}

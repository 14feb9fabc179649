package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;
import kotlin.jvm.internal.Intrinsics;

/**
 * A sink that compresses data with a {@link Deflater} and writes it to another sink.
 * To finish writing data without closing the underlying sink, use {@link #finishDeflate()}.
 */
public final class DeflaterSink implements Sink {
    public final ByteSink2 sink;
    public final Deflater deflater;

    /** True once this sink has been closed. */
    public boolean closed;

    public DeflaterSink(Sink sink, Deflater deflater) {
        this(Buffers.buffer(sink), deflater);
    }

    public DeflaterSink(ByteSink2 sink, Deflater deflater) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        Intrinsics.checkNotNullParameter(deflater, "deflater");
        this.sink = sink;
        this.deflater = deflater;
    }

    @Override public void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        AppComponent2.checkOffsetAndCount(source.size(), 0, byteCount);

        while (byteCount > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            Key head = source.head;
            Intrinsics.checkNotNull(head);
            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, toDeflate);

            // Deflate those bytes into sink.
            deflate(false);

            // Mark those bytes as read.
            source.setSize(source.size() - toDeflate);
            head.pos += toDeflate;
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }

            byteCount -= toDeflate;
        }
    }

    public final void deflate(boolean syncFlush) {
        try {
            Buffer2 buffer = sink.getBuffer();
            while (true) {
                Key s = buffer.writableSegment(1);

                int deflated;
                try {
                    if (syncFlush) {
                        deflated = deflater.deflate(s.data, s.limit, 8192 - s.limit,
                                Deflater.SYNC_FLUSH);
                    } else {
                        deflated = deflater.deflate(s.data, s.limit, 8192 - s.limit);
                    }
                } catch (NullPointerException e) {
                    throw new IOException("Deflater already closed", e);
                }

                if (deflated > 0) {
                    s.limit += deflated;
                    buffer.setSize(buffer.size() + deflated);
                    sink.emit();
                } else if (deflater.needsInput()) {
                    if (s.pos == s.limit) {
                        buffer.head = s.pop();
                        SegmentPool.recycle(s);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override public void flush() throws IOException {
        deflate(true);
        sink.flush();
    }

    public final void finishDeflate() {
        deflater.finish();
        deflate(false);
    }

    @Override public void close() throws IOException {
        if (closed) return;

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        Throwable thrown = null;
        try {
            finishDeflate();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        closed = true;

        if (thrown != null) throw sneakyThrow(thrown);
    }

    @Override public Timeout timeout() {
        return sink.timeout();
    }

    @Override public String toString() {
        return "DeflaterSink(" + sink + ")";
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

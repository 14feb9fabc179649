/*
 * A Glide data rewinder over a ByteBuffer. The Factory wraps each incoming buffer, and every
 * rewindAndGet call moves the position back to zero so the same bytes can be read again.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    /**
     * Nothing is released here; the buffer stays with whoever supplied it.
     */
    @Override
    public void cleanup() {
    }

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position is reset; the limit and contents are unchanged, and the same buffer
        // object is returned.
        this.buffer.position(0);
        return this.buffer;
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferFetcher(byteBuffer);
        }
    }
}

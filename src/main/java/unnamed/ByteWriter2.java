/*
 * Buffers written bytes in little-endian order and hands them to subclasses in chunks. flushTo
 * consumes whole chunks of flushThreshold bytes, flushFinal receives the leftover tail, and build
 * produces the ByteHash. Callers write through read, write or writeByte, then call finish once,
 * which drains whole chunks, passes any tail to flushFinal and returns build().
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteWriter2 extends AbstractByteSource {
    public final ByteBuffer buffer;
    public final int capacity;

    public final int flushThreshold;

    public ByteWriter2(int bufferLimit) {
        this(bufferLimit, bufferLimit);
    }

    public ByteWriter2(int flushThreshold, int capacity) {
        // capacity must be a whole multiple of flushThreshold, for example 64 and 8, so that a
        // buffer filled to capacity drains into whole chunks with nothing left over.
        Preconditions3.checkArgument((capacity % flushThreshold) == 0);
        // Seven spare bytes sit past capacity. ensureSpace drains once fewer than 8 bytes remain,
        // which is once position reaches capacity, so with capacity 64 the buffer holds 71 bytes.
        this.buffer = ByteBuffer.allocate(capacity + 8 - 1).order(ByteOrder.LITTLE_ENDIAN);
        this.capacity = capacity;
        this.flushThreshold = flushThreshold;
    }

    public final void drainBuffer() {
        BufferUtils.flip(buffer);
        // Each flushTo call must advance the position by a chunk, or this loop never ends.
        while (buffer.remaining() >= flushThreshold) {
            flushTo(buffer);
        }
        // compact moves the unconsumed tail, always shorter than flushThreshold, to the start and
        // switches the buffer back to writing.
        buffer.compact();
    }

    @Override
    public final ByteWriter read(byte[] subarray, int offset, int length) {
        return write(ByteBuffer.wrap(subarray, offset, length).order(ByteOrder.LITTLE_ENDIAN));
    }

    public abstract void flushTo(ByteBuffer buffer);

    public abstract void flushFinal(ByteBuffer buffer);

    @Override
    public final ByteHash finish() {
        drainBuffer();
        BufferUtils.flip(buffer);
        if (buffer.remaining() > 0) {
            flushFinal(buffer);
            // Marks the tail as consumed so the buffer reads as empty after finish.
            BufferUtils.setPosition(buffer, buffer.limit());
        }
        return build();
    }

    public final ByteWriter write(ByteBuffer remaining) {
        if (remaining.remaining() <= buffer.remaining()) {
            buffer.put(remaining);
            ensureSpace();
            return this;
        }

        // Tops the buffer up only to capacity, not into the spare bytes. Since capacity is a
        // multiple of flushThreshold, the following drainBuffer then empties it completely.
        for (int i = 0, spaceInBuffer = capacity - buffer.position(); i < spaceInBuffer; i++) {
            buffer.put(remaining.get());
        }
        drainBuffer();
        // Whole chunks go to flushTo straight from the caller's buffer. Only the remainder, under
        // flushThreshold bytes, is copied in afterwards.
        while (remaining.remaining() >= flushThreshold) {
            flushTo(remaining);
        }
        buffer.put(remaining);
        return this;
    }

    @Override
    public final ByteWriter writeByte(byte value) {
        buffer.put(value);
        ensureSpace();
        return this;
    }

    public final void ensureSpace() {
        if (buffer.remaining() < 8) {
            drainBuffer();
        }
    }

    public abstract ByteHash build();
}

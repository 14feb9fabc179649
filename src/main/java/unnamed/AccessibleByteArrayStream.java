package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A {@link ByteArrayOutputStream} that exposes its internal buffer
 * without copying it to an array of the written size.
 */
public final class AccessibleByteArrayStream extends ByteArrayOutputStream {
    public AccessibleByteArrayStream(int size) {
        super(size);
    }

    public final byte[] getBuffer() {
        // The array length is the capacity, and only the first size() bytes are written data. It
        // is replaced when the stream grows.
        return buf;
    }
}

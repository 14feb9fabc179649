/*
 * Wraps a byte array, passed through ByteUtils.copyOf, as a Glide Resource. getSize reports the
 * stored array's length, get returns that stored array itself, and recycle releases nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = ByteUtils.copyOf(bytes);
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * Get the resource.
     */
    @Override
    public byte[] get() {
        return this.bytes;
    }
}

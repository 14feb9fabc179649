/*
 * Converts the buffer held by the source resource into a byte array through ByteBufferHelper and
 * returns it wrapped as a new byte array resource.
 */
package unnamed;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a {@link ByteBuffer} into a {@code byte[]}
 */
public class ByteBufferTransformer implements Transformer2<BufferSource, byte[]> {
    public ByteBufferTransformer() {
    }

    @Override
    public Resource<byte[]> transform(Resource<BufferSource> resource, Options2 options) {
        ByteBuffer byteBuffer = resource.get().getBuffer();
        return new ByteArrayResource(ByteBufferHelper.toByteArray(byteBuffer));
    }
}

/*
 * Adapts a BitmapDecoder to the Converter interface for ByteBuffer sources by forwarding both
 * calls to it. canDecode drops the options argument, while decode passes the source, target width
 * and height, and options through unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.Resource;

public class ByteBufferBitmapDecoder implements Converter<ByteBuffer, Bitmap> {
    public final BitmapDecoder decoder;

    public ByteBufferBitmapDecoder(BitmapDecoder decoder){
        this.decoder = decoder;
    }

    @Override
    public boolean canDecode(ByteBuffer source, Options2 options) {
        return decoder.canDecode(source);
    }

    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, Options2 options) throws IOException {
        return decoder.decode(source, width, height, options);
    }
}

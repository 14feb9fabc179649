/*
 * Decodes a ByteBuffer into a Glide Bitmap resource. It wraps the buffer in an ImageDecoder.Source
 * and delegates to ImageSourceBitmapDecoder with the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.engine.Resource;

public final class ByteBufferBitmapDecoder2 implements Converter<ByteBuffer, Bitmap> {

    public final ImageSourceBitmapDecoder imageDecoder = new ImageSourceBitmapDecoder();

    @Override
    public boolean handles( ByteBuffer model, Options2 options) throws IOException {
        // Accepts every buffer without inspecting its contents.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(ByteBuffer source,

            int width, int height, Options2 options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return this.imageDecoder.decode(imageSource, width, height, options);
    }
}

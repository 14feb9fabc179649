package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamBitmapDecoder implements Converter<InputStream, Bitmap> {
    public final SourceBitmapDecoder decoder = new SourceBitmapDecoder();

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // Accepts every stream, so unsupported data only fails in decode.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                        @NonNull Options options) throws IOException {
        // The stream is read into a buffer so ImageDecoder can build a Source from it; sizing is
        // left to SourceBitmapDecoder.
        ImageDecoder.Source imageSource =
                ImageDecoder.createSource(StreamBuffers.fromStream(source));
        return decoder.decode(imageSource, width, height, options);
    }
}

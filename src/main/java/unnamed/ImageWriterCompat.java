/*
 * Static entry point for ImageWriter handling: creating a writer, closing it, dequeuing an input
 * image and queuing it back are each passed unchanged to ImageWriterCompat2, which makes the
 * actual calls.
 */
package unnamed;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterCompat {

    public static ImageWriter newInstance(Surface surface, int maxImages) {
        return ImageWriterCompat2.createImageWriter(surface, maxImages);
    }

    public static void close(ImageWriter writer) {
        ImageWriterCompat2.closeWriter(writer);
    }

    public static Image dequeueInputImage(ImageWriter writer) {
        return ImageWriterCompat2.obtainInputImage(writer);
    }

    public static void queueInputImage(ImageWriter writer, Image image) {
        ImageWriterCompat2.queueInputImage(writer, image);
    }
}

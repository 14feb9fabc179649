/*
 * Static pass-throughs to android.media.ImageWriter. They create a writer on a surface, dequeue
 * and queue input images, and close the writer.
 */
package unnamed;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterCompat2 {
    public static void queueInputImage(final ImageWriter imageWriter, final Image image) {
        imageWriter.queueInputImage(image);
    }

    public static void closeWriter(final ImageWriter imageWriter) {
        imageWriter.close();
    }

    public static Image obtainInputImage(final ImageWriter imageWriter) {
        return imageWriter.dequeueInputImage();
    }

    /**
     * n is the maximum number of images that can be dequeued from the writer at once.
     */
    public static ImageWriter createImageWriter(final Surface surface, final int n) {
        return ImageWriter.newInstance(surface, n);
    }
}

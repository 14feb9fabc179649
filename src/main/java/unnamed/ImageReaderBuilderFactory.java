/*
 * Creates a new ImageReader.Builder for the given width and height in pixels.
 */
package unnamed;

import android.media.ImageReader;

public final class ImageReaderBuilderFactory {
    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }
}

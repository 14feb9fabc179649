/*
 * Creates an ImageReader with the given size, format and image limit and returns it wrapped as an
 * ImageReaderProxy.
 */
package unnamed;

import android.media.ImageReader;

public final class ImageReaderFactory {
    public static ImageReaderProxy create(int width, int height, int inputFormat, int maxImages) {
        return new ImageReaderWrapper(ImageReader.newInstance(width, height, inputFormat, maxImages));
    }
}

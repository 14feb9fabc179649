/*
 * Pairs an image size with a rotation; of creates an ImageSizeInfoImpl holding both.
 */
package unnamed;

import android.util.Size;

public abstract class ImageSizeInfo {

    public abstract Size getSize();

    public abstract int getRotation();

    public static ImageSizeInfo of(Size size, int i) {
        return new ImageSizeInfoImpl(size, i);
    }
}

/*
 * Sets decode options so BitmapFactory decodes into the given color space.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapColorSpaces {

    public static void setPreferredColorSpace(BitmapFactory.Options option, ColorSpace colorSpace) {
        option.inPreferredColorSpace = colorSpace;
    }
}

/*
 * Writes a color space into BitmapFactory.Options.outColorSpace, a field that decoding normally
 * fills itself.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsUtils {
   public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
      options.outColorSpace = outColorSpace;
   }
}

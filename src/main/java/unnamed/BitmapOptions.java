/*
 * Writes the given Bitmap.Config into the outConfig field of a BitmapFactory.Options instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptions {
  public static void setOutputConfig(BitmapFactory.Options options, Bitmap.Config config) {
    options.outConfig = config;
  }
}

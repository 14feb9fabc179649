/*
 * Computes a Size's area as int width times height; 1920×1080 gives 2073600.
 */
package unnamed;

import android.util.Size;
import kotlin.jvm.internal.Intrinsics;

public final class SizeUtils {
   public static final int area(Size size) {
      Intrinsics.checkNotNull(size, "<this>");
      return size.getWidth() * size.getHeight();
   }
}

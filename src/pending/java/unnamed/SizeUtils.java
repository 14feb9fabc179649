package unnamed;

import android.util.Size;

public final class SizeUtils {
   public static final int area(Size size) {
      Preconditions6.checkNotNull(size, "<this>");
      // The int product overflows and wraps negative for very large sizes.
      return size.getWidth() * size.getHeight();
   }
}

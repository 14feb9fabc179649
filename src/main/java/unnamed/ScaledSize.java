/*
 * Immutable width, height and scale triple with value equality, a shared ZERO instance and three
 * key strings from Util.intToStringMaxRadix. equals and hashCode use only width, height and scale;
 * legacyValue is always 0.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class ScaledSize {
   public static final String keyFirst;
   public static final String keySecond;
   public static final String keyThird;
   public static final ScaledSize ZERO;
   public final int width;
   public final int height;
   @Deprecated
   public final int legacyValue;
   public final float scale;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ScaledSize) {
            ScaledSize size = (ScaledSize)other;
            if (this.width == size.width && this.height == size.height && this.scale == size.scale) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Example: width 2, height 3, scale 1.0f gives ((217+2)*31+3)*31 = 210552, plus the raw bits
      // of 1.0f (1065353216), so 1065563768.
      return ((217 + this.width) * 31 + this.height) * 31 + Float.floatToRawIntBits(this.scale);
   }

   public ScaledSize(int width, int height, float scale) {
      this.width = width;
      this.height = height;
      this.legacyValue = 0;
      this.scale = scale;
   }

   /**
    * The two-argument form fixes scale at 1.0.
    */
   public ScaledSize(int width, int height) {
      this(width, height, 1.0F);
   }

   static {
      ZERO = new ScaledSize(0, 0);
      // Keys for indices 0, 1 and 3 in the maximum radix; single digits stay "0", "1" and "3".
      keyFirst = Util.intToStringMaxRadix(0);
      keySecond = Util.intToStringMaxRadix(1);
      keyThird = Util.intToStringMaxRadix(3);
   }
}

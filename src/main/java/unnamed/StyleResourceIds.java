/*
 * Holds eleven integer style resource identifiers as public static constants, for other code to
 * pass wherever a style id is needed.
 */
package unnamed;

public final class StyleResourceIds {
   public static final int STYLE_7F1400DC;
   public static final int STYLE_7F1402A8;
   public static final int STYLE_7F1402A7;
   public static final int STYLE_7F1402AB;
   public static final int STYLE_7F1403B3;
   public static final int STYLE_7F14029A;
   public static final int STYLE_7F14021B;
   public static final int STYLE_7F140206;
   public static final int STYLE_7F14021D;
   public static final int STYLE_7F140201;
   public static final int STYLE_7F140006;

   static {
      // The values are assigned in a static initializer rather than at declaration, so these
      // fields are not compile-time constants and reads of them are not inlined into other
      // classes.
      STYLE_7F1400DC = 2132017372;
      STYLE_7F1402A8 = 2132017832;
      STYLE_7F1402A7 = 2132017831;
      STYLE_7F1402AB = 2132017835;
      STYLE_7F1403B3 = 2132018099;
      STYLE_7F14029A = 2132017818;
      STYLE_7F14021B = 2132017691;
      STYLE_7F140206 = 2132017670;
      STYLE_7F14021D = 2132017693;
      STYLE_7F140201 = 2132017665;
      STYLE_7F140006 = 2132017158;
   }
}

/*
 * Holds integer level constants from ATTR_NONE at 0 up to ATTR_CONTENT_MAX at 6, plus ATTR_IDS, a
 * fixed array of seven attribute identifiers.
 */
package unnamed;

public final class AttrIds5 {

   public static final int ATTR_CONTENT_BASE = 2;
   public static final int ATTR_CONTENT_CUSTOM = 4;
   public static final int ATTR_CONTENT_LARGE = 3;
   public static final int ATTR_CONTENT_MAX = 6;
   public static final int ATTR_CONTENT_SMALL = 1;
   public static final int ATTR_NONE = 0;

   public static final int[] ATTR_IDS = new int[]{2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217};
}

/*
 * Holds a twelve-element attribute id array and twelve int constants, valued 0 through 11, one for
 * each position in that array.
 */
package unnamed;

public final class StyleableAttrs {
   public static final int androidIdIndex = 0;
   public static final int androidTextAppearanceIndex = 1;
   public static final int androidTextIndex = 2;
   /**
    * Positions 0 through 11 here match the values of the index constants; inserting an id shifts
    * every later position.
    */
   public static final int[] styleAttributeIds = new int[]{16842948, 16842987, 16842993, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969432, 2130969817, 2130969910, 2130969936};
   public static final int primaryColorIndex = 3;
   public static final int shapeAppearanceIndex = 4;
   public static final int shapeAppearanceMediumComponentIndex = 5;
   public static final int shapeAppearanceOverlayIndex = 6;
   public static final int shapeAppearanceSmallComponentIndex = 7;
   public static final int switchTextAppearanceIndex = 8;
   public static final int textAllCapsIndex = 9;
   public static final int touchFeedbackEnabledIndex = 10;
   public static final int videoIconIndex = 11;
}

/*
 * Holds six named int constants used as fixed identifiers; nothing here computes or changes them.
 */
package unnamed;

public final class ResourceIds30 {
   public static final int iconIdOne = 2130837518;
   public static final int iconIdTwo = 2130837516;
   public static final int iconIdThree = 2130837513;
   public static final int iconIdFour = 2130837514;
   public static final int iconIdFive = 2130837517;
   public static final int iconIdSix = 2130837515;
}

/*
 * Holds three int attribute identifier constants, each one greater than the last.
 */
package unnamed;

public final class AttrIds2 {
   public static final int firstAttrId = 2130772028;
   public static final int secondAttrId = 2130772029;
   public static final int thirdAttrId = 2130772030;
}

/*
 * Holds one public int constant named resourceId and has no other members.
 */
package unnamed;

public final class ViewIds5 {
   public static final int resourceId = 2131363186;
}

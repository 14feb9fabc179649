/*
 * Holds one compile-time int constant named CONTENT_VIEW_ID.
 */
package unnamed;

public final class ResourceIds11 {
   public static final int CONTENT_VIEW_ID = 2131363018;
}

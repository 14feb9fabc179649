/*
 * Holds one view resource id as a constant set in a static initializer.
 */
package unnamed;

public final class ResourceIds24 {
   public static final int viewId;

   static {
      viewId = 2131363185;
   }
}

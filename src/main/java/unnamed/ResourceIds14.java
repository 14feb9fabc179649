/*
 * Holds one Android resource id as a compile-time int constant.
 */
package unnamed;

public final class ResourceIds14 {
    public static final int resourceId = 2131558474;
}

/*
 * Holds one style resource id, set in a static initializer, so it is not a compile-time constant.
 */
package unnamed;

public final class StyleIds2 {
    public static final int styleResourceId;

    static {
        styleResourceId = 2131952455;
    }
}

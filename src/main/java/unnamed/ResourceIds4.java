/*
 * Holds one integer resource id, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIds4 {
    public static final int ID_DEFAULT;

    static {
        ID_DEFAULT = 2131099783;
    }
}

/*
 * Exposes one integer constant, set once by the static initializer when the class loads.
 */
package unnamed;

public final class ResourceIds17 {

    public static final int value;

    static {
        value = 2130969029;
    }
}

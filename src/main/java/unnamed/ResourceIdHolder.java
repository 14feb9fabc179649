/*
 * Holds one resource ID constant, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIdHolder {

    public static final int resourceId;

    static {
        resourceId = 2131558563;
    }
}

package unnamed;

/**
 * Holds a resource id.
 */
public final class ResourceIds3 {
    public static final int RESOURCE_ID;

    static {
        // Assigned in a static block, so the field is not a compile-time constant and callers read
        // it at run time instead of inlining it.
        RESOURCE_ID = 2131363187;
    }
}

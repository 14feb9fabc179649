package unnamed;

/**
 * Constants for resource IDs.
 */
public final class ResourceIds6 {

    /**
     * A compile-time constant is inlined into callers, so changing it requires recompiling them.
     */
    public static final int resId = 2132017453;
}

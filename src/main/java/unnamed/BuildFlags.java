package unnamed;

/**
 * Flags of this build. No variant of this build is an AHB build (nothing in the build sets one),
 * so isAhb() is false.
 */
public final class BuildFlags {
    public static boolean isAhb() {
        return false;
    }
}

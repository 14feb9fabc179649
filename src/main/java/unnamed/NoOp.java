package unnamed;

/**
 * Empty method for actions that do nothing.
 */
public final class NoOp {

    /**
     * Does nothing.
     */
    public static void noop() {
        // Noop.
    }

}

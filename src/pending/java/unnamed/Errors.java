package unnamed;

public final class Errors {
    /**
     * Returns whatever ThrowHelper.raise gives for the message, typed as Void.
     */
    static public final Void fail(String message) {
        return ThrowHelper.raise(message);
    }
}

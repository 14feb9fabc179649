package unnamed;

public final class Errors {
    /**
     * Throws IllegalStateException with the message; the Void type lets callers use it as a value.
     */
    static public final Void fail(String message) {
        throw new IllegalStateException(message);
    }
}

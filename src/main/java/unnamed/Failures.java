/*
 * Rejects any argument by always throwing IllegalArgumentException.
 */
package unnamed;

/**
 * Static error-reporting methods.
 */
public final class Failures {
    public static void fail(final Object ignoredValue) {
        throw new IllegalArgumentException();
    }
}

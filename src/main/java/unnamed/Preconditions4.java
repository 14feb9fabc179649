/*
 * Static null guards that return the checked value or throw: requireNonNullProvision,
 * requireInstance and requireNonNull throw NullPointerException, and requireSet throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions4 {
    public static <T> T requireNonNullProvision(T t) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> void requireSet(T t, Class<T> cls) {
        if (t == null) {
            // Example: requireSet(null, String.class) throws with the message "java.lang.String
            // must be set".
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireInstance(final T t) {
        Objects.requireNonNull(t);
        return t;
    }

    public static <T> T requireNonNull(final T t, final String str) {
        if (t == null) {
            throw new NullPointerException(str);
        }
        return t;
    }
}

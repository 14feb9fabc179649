/*
 * A generic null check that returns its argument unchanged, or throws NullArgumentException when
 * the argument is null.
 */
package unnamed;

import pl.galnovex.common.util.preconditions.NullArgumentException;

public final class DigitStripper {
    public static <T> T requireNonNull(T v) throws NullArgumentException {
        if (v == null) {
            throw new NullArgumentException();
        }
        return v;
    }
}

/*
 * Holds one shared single-value Range from 0 to 0, which getZero returns.
 */
package unnamed;

import android.util.Range;

public final class ZeroRange {
    public static final Range<Integer> ZERO = new Range<>(0, 0);

    public static final Range<Integer> getZero() {
        return ZERO;
    }
}

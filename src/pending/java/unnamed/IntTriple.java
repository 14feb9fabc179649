/*
 * Holds three ints and round-trips them through an Android Bundle under three fixed keys.
 * fromBundle reads the same keys that toBundle writes, so a Bundle from toBundle restores equal
 * values, and a missing key reads as 0.
 */
package unnamed;

import android.os.Bundle;

public final class IntTriple {
    public static final String KEY_FIRST = Util2.keyOf(0);
    public static final String KEY_SECOND = Util2.keyOf(1);
    public static final String KEY_THIRD = Util2.keyOf(2);
    public int firstValue;
    public int secondValue;
    /**
     * Only the third value is final; the first two can be reassigned after construction.
     */
    public final int thirdValue;

    public IntTriple(int firstValue, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    public static IntTriple fromBundle(Bundle bundle) {
        return new IntTriple(bundle.getInt(KEY_FIRST), bundle.getInt(KEY_SECOND), bundle.getInt(KEY_THIRD));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FIRST, this.firstValue);
        bundle.putInt(KEY_SECOND, this.secondValue);
        bundle.putInt(KEY_THIRD, this.thirdValue);
        return bundle;
    }
}

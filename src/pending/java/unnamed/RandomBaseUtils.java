package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RandomBaseUtils {
    /**
     * Rejects a null base, then unwraps its value to a plain int.
     */
    public static final int extractCode(RandomBase base) {
        Intrinsics.checkNotNull(base, "<this>");
        return IntValue.unwrap(base.getValue());
    }
}

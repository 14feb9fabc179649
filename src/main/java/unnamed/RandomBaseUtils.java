/*
 * Draws one int from a non-null Kotlin Random and returns it through IntValue.unwrap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class RandomBaseUtils {
    public static final int extractCode(Random base) {
        Intrinsics.checkNotNull(base, "<this>");
        return IntValue.unwrap(base.nextInt());
    }
}

/*
 * Reads the kotlinx.serialization.json.pool.size system property once, at class load, and exposes
 * it as an int.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonPoolSize {
    public static final int poolSize;

    public static final int getPoolSize() {
        return poolSize;
    }

    static {
        Object num;
        try {
            Result5.Companion companion = Result5.companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // A missing property makes this check throw; the catch turns that into a failure
            // result.
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(...)");
            num = Result5.box(Numbers.parseInt(property));
        } catch (Throwable th) {
            Result5.Companion companion2 = Result5.companion;
            num = Result5.box(ResultKt.failure(th));
        }
        if (Result5.isFailure(num)) {
            num = null;
        }
        Integer num2 = (Integer) num;
        // Any failure in reading or parsing falls back to 2097152.
        poolSize = num2 != null ? num2.intValue() : 2097152;
    }
}

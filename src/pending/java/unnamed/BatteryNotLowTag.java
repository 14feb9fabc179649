/*
 * Computes a prefixed logging tag once at class load and exposes it both as a constant and through
 * a static getter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowTag {
    public static final String TAG;

    static {
        String tagWithPrefix = Logging.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tagWithPrefix;
    }

    public static final String access$getTAG$p() {
        return TAG;
    }
}

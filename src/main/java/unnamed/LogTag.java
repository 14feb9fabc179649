/*
 * Holds one log tag, computed once when the class loads by passing a fixed string through
 * truncateTag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

public final class LogTag {
    public static final LogTag INSTANCE = new LogTag();

    /**
     * Must stay below INSTANCE: static fields initialize in textual order, so INSTANCE would
     * otherwise still be null here.
     */
    public static final String TAG = LogTag.INSTANCE.truncateTag("CXCP");

    public static final String getTag() {
        return TAG;
    }

    // Log tags are limited to 23 characters up to API 25
    public final String truncateTag(String TAG) {
        String tag = TAG;
        if (Build.VERSION.SDK_INT <= 25 && tag.length() > 23) {
            tag = tag.substring(0, 23);
            Intrinsics.checkNotNullExpressionValue(tag, "substring(...)");
        }
        return tag;
    }
}

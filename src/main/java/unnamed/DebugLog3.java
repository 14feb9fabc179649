/*
 * Logs a message at debug level, tagged with the receiver object's simple class name, after null
 * checks on both arguments.
 */
package unnamed;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class DebugLog3 {
    public static final void logDebug(Object $this$logDebug, String s) {
        Intrinsics.checkNotNullParameter($this$logDebug, "<this>");
        Intrinsics.checkNotNullParameter(s, "s");
        String simpleName = $this$logDebug.getClass().getSimpleName();
        Log.d(simpleName, s);
    }

}

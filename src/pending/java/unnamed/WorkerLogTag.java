/*
 * Holds a log tag that Logging.tagWithPrefix builds once from "WorkerFactory" when the class
 * loads, and returns it through getTag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkerLogTag {

    public static final String TAG;

    public static final String getTag() {
        return TAG;
    }

    static {
        String tagWithPrefix = Logging.tagWithPrefix("WorkerFactory");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"WorkerFactory\")");
        TAG = tagWithPrefix;
    }
}

/*
 * Holds a log tag built by Dav.yio from "WrkDbPathHelper", checked as non-null when the class
 * loads, and the three SQLite sidecar file suffixes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SNl {
    public static final String gGv;
    public static final String[] hSp;

    static {
        String tag = Dav.yio("WrkDbPathHelper");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        gGv = tag;
        // hSp() returns this array itself, so a change made by any caller is seen by all callers.
        hSp = new String[]{"-journal", "-shm", "-wal"};
    }

    public static final String[] gGv() {
        return hSp;
    }

    public static final String hSp() {
        return gGv;
    }
}

/*
 * Appends str to sb and puts delimiter first only when sb already holds text. An empty str leaves
 * sb unchanged, and null arguments are rejected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilderUtils {
    public static final void appendIfNotEmpty(StringBuilder sb, String delimiter, String str) {
        Intrinsics.checkNotNull(sb, "<this>");
        Intrinsics.checkNotNull(delimiter, "delimiter");
        Intrinsics.checkNotNull(str, "str");
        if(str.length() > 0) {
            // For example, "a" plus ", " and "b" gives "a, b", while an empty builder given "b"
            // becomes just "b".
            if(sb.length() > 0) {
                sb.append(delimiter);
            }
            sb.append(str);
        }
    }
}

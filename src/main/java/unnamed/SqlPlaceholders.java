/*
 * Builds comma-separated SQL parameter placeholders into a StringBuilder, with an empty String
 * array constant alongside.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SqlPlaceholders {
    public static final String[] EMPTY = new String[0];

    public static final StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static final void appendPlaceholders(StringBuilder stringBuilder, int size) {
        Intrinsics.checkNotNullParameter(stringBuilder, "builder");
        int i = 0;
        // For size 3 this appends "?,?,?"; a zero or negative size appends nothing.
        while (i < size) {
            stringBuilder.append("?");
            if (i < size - 1) {
                stringBuilder.append(",");
            }
            i++;
        }
    }
}

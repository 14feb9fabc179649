/*
 * Parses a decimal string, taking a comma as the decimal separator, and rounds it to the nearest
 * int.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntParser {
    public static final IntParser instance = new IntParser();
    public static final String tag = LogUtils2.tagFor(IntParser.class);

    public static final int parseRoundedInt(String value) {
        Intrinsics.checkNotNull(value);
        // For example, "2,5" becomes "2.5" and then rounds to 3.
        String normalized = value.replace(",", ".");
        try {
            return Math.round(Float.parseFloat(normalized));
        } catch (Exception e) {
            // Any parse failure returns 1.
            return 1;
        }
    }
}

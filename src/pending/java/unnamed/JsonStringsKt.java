/*
 * Escapes strings for JSON. A static block builds two parallel 93-entry tables indexed by
 * character code, reaching the backslash at 92: escapeTable holds replacement text and escapeFlags
 * a one-byte marker. appendQuotedString wraps a value in quotes, copying unescaped runs in bulk
 * and swapping in table entries. parseBooleanOrNull maps "true"/"false" strings to Booleans and
 * anything else to null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonStringsKt {
    public static final String[] escapeTable;
    public static final byte[] escapeFlags;

    static {
        String[] $this$map$iv$iv = new String[93];
        for (int i = 0; i < 32; i++) {
            $this$map$iv$iv[i] = "\\u" + toHexChar(i >> 12) + toHexChar(i >> 8) + toHexChar(i >> 4) + toHexChar(i);
        }
        $this$map$iv$iv['\"'] = "\\\"";
        $this$map$iv$iv['\\'] = "\\\\";
        $this$map$iv$iv[9] = "\\t";
        $this$map$iv$iv[8] = "\\b";
        $this$map$iv$iv[10] = "\\n";
        $this$map$iv$iv[13] = "\\r";
        $this$map$iv$iv[12] = "\\f";
        escapeTable = $this$map$iv$iv;
        byte[] flags = new byte[93];
        // Flag 1 marks the hex form. Named escapes instead store the code of the letter after the
        // backslash, so index 10 holds 110, the 'n' of "\n".
        for (int i2 = 0; i2 < 32; i2++) {
            flags[i2] = 1;
        }
        flags[34] = 34;
        flags[92] = 92;
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        escapeFlags = flags;
    }

    public static final Boolean parseBooleanOrNull(String $this$toBooleanStrictOrNull) {
        Intrinsics.checkNotNullParameter($this$toBooleanStrictOrNull, "<this>");
        if (StringUtils.equals($this$toBooleanStrictOrNull, "true", true)) {
            return true;
        }
        return StringUtils.equals($this$toBooleanStrictOrNull, "false", true) ? false : null;
    }

    public static final byte[] getEscapeFlags() {
        return escapeFlags;
    }

    public static final String[] getEscapeTable() {
        return escapeTable;
    }

    /**
     * Uses only the low four bits: 0 to 9 add 48 to give '0' to '9', and 10 to 15 add 87 to give
     * 'a' to 'f'. For example, 11 gives 98, which is 'b'.
     */
    public static final char toHexChar(int i) {
        int diff = (i & 15) < 10 ? 48 : 87;
        return (char) ((i & 15) + diff);
    }

    public static final void appendQuotedString(StringBuilder $this$appendQuotedString, String value) {
        Intrinsics.checkNotNullParameter($this$appendQuotedString, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        $this$appendQuotedString.append('\"');
        int length = value.length();
        int i = 0;
        int i2 = 0;
        while (i2 < length) {
            int i3 = i2;
            char it = value.charAt(i3);
            // Characters at or above the table length are never escaped and stay inside the
            // bulk-copied runs.
            if (!(it < escapeTable.length ? escapeTable[it] != null : false)) {
                i2 = i3 + 1;
            } else {
                $this$appendQuotedString.append(value, i, i3);
                $this$appendQuotedString.append(escapeTable[it]);
                i = i3 + 1;
                i2 = i3 + 1;
            }
        }
        // i stays 0 only if nothing was escaped, and then the whole value is appended at once;
        // otherwise only the tail after the last escape is left. For example, a"b appends a, then
        // \", then b.
        if (i != 0) {
            $this$appendQuotedString.append(value, i, value.length());
        } else {
            $this$appendQuotedString.append(value);
        }
        $this$appendQuotedString.append('\"');
    }
}

/*
 * Logging helpers that put a fixed prefix on every tag and return without logging when the message
 * is null or empty. logErrorMasked can first pass the text through maskText, which stars alternate
 * matching characters; logError and logInfo log the text as given.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class SecureLog {
    /**
     * maskText tests it against one character at a time, so it decides for each character whether
     * that character is counted and may be starred.
     */
    public static final Pattern MASK_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    public static String buildTag(String str) {
        return new StringBuilder("SecurityComp10300301: ").append(str).toString();
    }

    public static void logErrorWithThrowable(String str, String message, Throwable th) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e(buildTag(str), message + " , throwable message : " + th.getMessage());
    }

    // Replaces every second letter, digit or CJK character with '*'
    public static String maskText(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        int length = message.length();
        // A one-character message becomes '*' whether or not it matches the pattern.
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder sb = new StringBuilder(length);
        // Matching characters are counted from 1, and those with even counts are starred;
        // non-matching characters are copied without advancing the count, so 'ab1-c' becomes
        // 'a*1-*'.
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = message.charAt(i2);
            if (MASK_PATTERN.matcher(String.valueOf(charAt)).matches()) {
                if (i % 2 == 0) {
                    charAt = '*';
                }
                i++;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    public static String formatText(String message, boolean state) {
        StringBuilder sb = new StringBuilder(512);
        // Null or empty input yields an empty string, not null.
        if (!TextUtils.isEmpty(message)) {
            if (state) {
                sb.append(maskText(message));
            } else {
                sb.append(message);
            }
        }
        return sb.toString();
    }

    public static void logErrorMasked(String str, String message, boolean state) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e(buildTag(str), formatText(message, state));
    }

    public static void logError(String str, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e(buildTag(str), formatText(message, false));
    }

    public static void logInfo(String str, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.i(buildTag(str), formatText(message, false));
    }
}

package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Helper API for logging. It has the same API as Android normal {@link Log} class but tags length is verified. If tag length is bigger then allowed
 * in API than it's exception, so exception is not thrown and integrated class {@link Log} is not allowed to log.
 */
public final class TLog {

    /**
     * The prefix counts towards the length limit, leaving 14 characters of the caller's tag before
     * trimming.
     */
    final static private String PREFIX = "TRuntime.";
    /**
     * Below API 26 Log.isLoggable throws IllegalArgumentException for tags longer than 23
     * characters.
     */
    final static private int MAX_TAG_LENGTH = 23;

    /**
     * Send an DEBUG log message (varargs using String.format).
     *
     * @param tag       Used to identify the source of a log message. It should typically identify the class or activity where the log call occurs.
     * @param msgFormat format of message which can be used by java.util.Formatter
     * @param args      array of formatter type
     */
    public static void debugVarargs(String tag, String msgFormat, Object... args) {

        // The tag is prefixed before isLoggable, and the level check comes first, so disabled
        // levels skip String.format.
        String safeTag = prefixTag(tag);

        if (Log.isLoggable(safeTag, Log.DEBUG)) {
            // The cast hands args to String.format as the argument array itself instead of
            // wrapping it as one argument.
            Log.d(safeTag, String.format(msgFormat, (Object[]) args));
        }
    }

    /**
     * Send an DEBUG log message (String.format with Object).
     *
     * @param tag       Used to identify the source of a log message. It should typically identify the class or activity where the log call occurs.
     * @param msgFormat format of message which can be used by java.util.Formatter
     * @param args      array of formatter type
     */
    public static void debug(String tag, String msgFormat, Object args) {

        String safeTag = prefixTag(tag);
        if (Log.isLoggable(safeTag, Log.DEBUG)) {
            // args is a single Object, so an array passed here fills only one format placeholder.
            Log.d(safeTag, String.format(msgFormat, args));
        }
    }

    /**
     * Send an INFO log message (String.format with Object).
     *
     * @param tag       Used to identify the source of a log message. It should typically identify the class or activity where the log call occurs.
     * @param msgFormat format of message which can be used by java.util.Formatter
     * @param args      array of formatter type
     */
    public static void info(String tag, String msgFormat, Object args) {

        String safeTag = prefixTag(tag);
        if (Log.isLoggable(safeTag, Log.INFO)) {
            // Same as debug; casting to Object still passes exactly one argument.
            Log.i(safeTag, String.format(msgFormat, (Object) args));
        }
    }

    /**
     * Send a WARNing log message.
     *
     * @param tag       Used to identify the source of a log message. It should typically identify the class or activity where the log call occurs.
     * @param msgFormat format of message which can be used by java.util.Formatter
     * @param args      array of formatter type
     */
    public static void warn(String tag, String msgFormat, Object args) {

        String safeTag = prefixTag(tag);
        if (Log.isLoggable(safeTag, Log.WARN)) {
            Log.w(safeTag, String.format(msgFormat, args));
        }
    }

    /**
     * Send an ERROR log message.
     *
     * @param tag Used to identify the source of a log message. It should typically identify the class or activity where the log call occurs.
     * @param msg is the message you would like logged
     * @param tr  is an exception to log, can be null
     */
    public static void error(String tag, String msg, Throwable tr) {

        String safeTag = prefixTag(tag);
        if (Log.isLoggable(safeTag, Log.ERROR)) {
            Log.e(safeTag, msg, tr);
        }
    }

    /**
     * Trim tags that are too long.
     *
     * @param prefix    tag prefix
     * @param className tag name
     * @return trimmed string
     */
    public static String buildTag(String prefix, String className) {

        String tag = prefix + className;
        // Example: "TRuntime." plus "MapFeedbackLauncher" is 28 characters and is cut to
        // "TRuntime.MapFeedbackLau".
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static String prefixTag(String tag) {

        // From API 26 the length limit no longer applies, so the full prefixed tag is kept.
        if (Build.VERSION.SDK_INT < 26) {
            return buildTag(PREFIX, tag);
        } else {
            return PREFIX + tag;
        }
    }
}

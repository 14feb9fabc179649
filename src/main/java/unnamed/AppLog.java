/*
 * Static logging facade over android.util.Log. Each level method compares the shared threshold in
 * level with a Log priority constant and only then builds the message and the tag. The tag is the
 * value set through setTag, or else the caller's source file name found by walking the stack. The
 * format step runs String.format and then, if switched on, prefixes the caller's method name and
 * line number. The stack depths in defaultTag and decorate expect a call straight from a public
 * level method such as error or debug; another call path picks the wrong frame.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    /**
     * Log priorities run from VERBOSE 2 to ASSERT 7, so the default of 10 turns every is*Enabled
     * check off. Setting level to Log.DEBUG (3) turns on debug, info, warn and error output but
     * not verbose.
     */
    public static int level = 10;
    /**
     * While this is null, defaultTag builds a tag from the caller's file name on every call.
     */
    public static String tag;
    public static  boolean includeCaller;
    /**
     * Only read when includeCaller is true.
     */
    public  static boolean includeLineNumber;

    public static String defaultTag() {
        if (tag != null) {
            return tag;
        }
        // Frame 0 is defaultTag and frame 1 is the level method such as error, so frame 2 is the
        // code that called the level method.
        StackTraceElement caller = (new Throwable()).getStackTrace()[2];
        String result = caller.getFileName();
        if (result == null) {
            // getFileName returns null when the class carries no source file information.
            return "SourceFile";
        }
        // Splits on a literal dot and keeps the first part, so "MapView.java" gives the tag
        // "MapView".
        return result.split("[.]")[0];
    }

    public static boolean isVerboseEnabled() {
        // A lower level means more output: level 2 makes all five checks true.
        return level <= Log.VERBOSE;
    }

    public  static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    public static boolean isInfoEnabled() {
        return level <= Log.INFO;
    }

    public static boolean isWarnEnabled() {
        return level <= Log.WARN;
    }

    public static boolean isErrorEnabled() {
        return level <= Log.ERROR;
    }

    public static void error(String msg, Object... args) {
        if (isErrorEnabled()) {
            Log.e(defaultTag(), format(msg, args));
        }

    }

    public static void verbose(String msg, Object... args) {
        if (isVerboseEnabled()) {
            Log.v(defaultTag(), format(msg, args));
        }

    }

    public static void warn(String msg, Object... args) {
        if (isWarnEnabled()) {
            Log.w(defaultTag(), format(msg, args));
        }

    }

    public static void debug(String msg, Object... args) {
        if (isDebugEnabled()) {
            Log.d(defaultTag(), format(msg, args));
        }

    }

    public static void info(String msg, Object... args) {
        if (isInfoEnabled()) {
            Log.i(defaultTag(), format(msg, args));
        }

    }

    public static void wtf(String msg, Object... args) {
        // wtf uses the error threshold; there is no separate switch for it.
        if (isErrorEnabled()) {
            Log.wtf(defaultTag(), format(msg, args));
        }

    }

    public static void wtfException(Throwable e, String msg, Object... args) {
        if (isErrorEnabled()) {
            Log.wtf(defaultTag(), format(msg, args), e);
        }

    }

    /** The app's log switch: callers test it before building a message (off unless the level allows debug). */
    public static boolean isEnabled() {
        return isDebugEnabled();
    }

    public static boolean enabled() {
        return isEnabled();
    }

    public static boolean isLoggable() {
        return isEnabled();
    }

    public static String tag(Class<?> cls) {
        return cls.getSimpleName();
    }

    /**
     * Unlike the level methods, this writes tag and msg as given, with no formatting, no caller
     * prefix and no tag lookup.
     */
    public static void log(String tag, String msg) {
        if (isDebugEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isInfoEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (isErrorEnabled()) {
            Log.e(tag, msg, e);
        }
    }

    public static void setTag(String tag) {
        AppLog.tag = tag;
    }


    public static String format(String fmt, Object... args) {
        // String.format runs only when args is null or non-empty. An empty varargs call keeps fmt
        // as written, so format("100%") returns "100%" and does not throw.
        return decorate(args == null || args.length != 0 ? String.format(fmt, args) : fmt);
    }

    public static String decorate(String msg) {
        if (includeCaller) {
            // Frame 0 is decorate, frame 1 is format and frame 2 is the level method, so frame 3
            // is the code that asked to log.
            StackTraceElement caller = (new Throwable()).getStackTrace()[3];
            if (includeLineNumber) {
                return String.format("[%s:%s] %s", caller.getMethodName(), caller.getLineNumber(), msg);
            } else {
                return String.format("[%s] %s", caller.getMethodName(), msg);
            }
        } else {
            return msg;
        }
    }
}

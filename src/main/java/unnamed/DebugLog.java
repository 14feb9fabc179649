/*
 * Static helpers that write debug-level entries to the Android log and pass checks on to
 * AssertUtils. The tag-and-message variants log, d and debug all write the same Log.d entry, and
 * both two-argument checks forward their message. The no-argument log() tags its entry with the
 * caller's class name and writes the method and line as its text, for example "onResume:42".
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging and checks. log() with no arguments traces the calling method.
 */
public class DebugLog {

    public static void log() {
        // index 3 is the caller of log()
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // When the stack is too short to hold a caller, nothing is logged rather than reading past
        // the end of the array.
        if (stack.length > 3) {
            StackTraceElement caller = stack[3];
            Log.d(caller.getClassName(), caller.getMethodName() + ":" + caller.getLineNumber());
        }
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void check(boolean condition) {
        AssertUtils.check(condition);
    }

    public static void check(boolean condition, String message) {
        AssertUtils.check(condition, message);
    }

    public static void checkWithMessage(boolean condition, String message) {
        AssertUtils.check(condition, message);
    }
}

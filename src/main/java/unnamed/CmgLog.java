package unnamed;

import android.util.Log;

/**
 * The CMG module's log.
 */
public final class CmgLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void exception(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}

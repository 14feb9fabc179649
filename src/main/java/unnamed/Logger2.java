/*
 * Filters log calls by a numeric level and forwards the ones that pass to a replaceable Sink,
 * whose default writes to android.util.Log. The levels are ordered debug 0, info 1, warn 2, error
 * 3, and a call passes when minLevel is at or below its level. Each level check and each sink call
 * runs while holding the shared lock, so changes to minLevel, sink or stackTraceEnabled made under
 * that lock are seen consistently. The default sink calls formatWithThrowable, which calls
 * describeThrowable to build indented details for a throwable.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public final class Logger2 {

    public static void info(String str, String str2) {
        synchronized (lock) {
            // With minLevel 2, info is dropped while warn and error still pass.
            if (minLevel <= 1) {
                sink.info(str, str2, null);
            }
        }
    }

    public static void debug(String str, String str2) {
        synchronized (lock) {
            // Debug passes only when minLevel is exactly 0, so a negative minLevel drops debug but
            // lets the other levels through.
            if (minLevel == 0) {
                sink.debug(str, str2, null);
            }
        }
    }

    public static void warn(String str, String str2) {
        synchronized (lock) {
            if (minLevel <= 2) {
                sink.warn(str, str2, null);
            }
        }
    }

    public static void warnWithThrowable(String str, String str2, Throwable th) {
        synchronized (lock) {
            if (minLevel <= 2) {
                sink.warn(str, str2, th);
            }
        }
    }

    public static void error(String str, String str2) {
        synchronized (lock) {
            if (minLevel <= 3) {
                sink.error(str, str2, null);
            }
        }
    }

    public static void errorWithThrowable(String str, String str2, Throwable th) {
        synchronized (lock) {
            if (minLevel <= 3) {
                sink.error(str, str2, th);
            }
        }
    }

    public static String formatWithThrowable(String str, Throwable th) {
        String extraDetailsFromThrowable = describeThrowable(th);
        StringBuilder labeledMessage = new StringBuilder(str);
        if (!TextUtils.isEmpty(extraDetailsFromThrowable)) {
            // Each detail line is indented two spaces; for example "boom\nat X" turns message "m"
            // into "m\n  boom\n  at X\n".
            labeledMessage.append("\n  ").append(extraDetailsFromThrowable.replace("\n", "\n  ")).append("\n");
        }

        return labeledMessage.toString();
    }

    public static String describeThrowable(Throwable th) {
        if (th == null) {
            return null;
        }

        // This lock is re-entered when the default sink runs inside a level method, which Java's
        // reentrant monitors allow.
        synchronized (lock) {
            // Avoid long "UnknownHostException" messages; just say that there's no network.
            if (hasUnknownHostCause(th)) {
                return "UnknownHostException (no network)";
            }

            // Only the message is logged when stack traces are disabled
            if (!stackTraceEnabled) {
                // The message can be null, in which case formatWithThrowable appends nothing.
                return th.getMessage();
            } else {
                return Log.getStackTraceString(th).trim().replace("\t", "    ");
            }
        }
    }

    /**
     * Walks through {@code th} and its causes looking for an UnknownHostException.
     *
     * @return Whether {@code th}'s causes include an UnknownHostException.
     */
    public static boolean hasUnknownHostCause(Throwable th) {
        while (th != null) {
            if (th instanceof UnknownHostException) {
                return true;
            }
            th = th.getCause();
        }
        return false;
    }

    public interface Sink {
        /**
         * Each method maps to the matching Log priority and folds the throwable into the message
         * text.
         */
        Sink DEFAULT = new Sink() {
            @Override
            public void info(String str, String str2, Throwable th) {
                android.util.Log.i(str, formatWithThrowable(str2, th));
            }

            @Override
            public void debug(String str, String str2, Throwable th) {
                android.util.Log.d(str, formatWithThrowable(str2, th));
            }

            @Override
            public void warn(String str, String str2, Throwable th) {
                android.util.Log.w(str, formatWithThrowable(str2, th));
            }

            @Override
            public void error(String str, String str2, Throwable th) {
                android.util.Log.e(str, formatWithThrowable(str2, th));
            }
        };

        void info(String str, String str2, Throwable th);
        void debug(String str, String str2, Throwable th);
        void warn(String str, String str2, Throwable th);
        void error(String str, String str2, Throwable th);
    }

    public static boolean stackTraceEnabled = true;
    public static final Object lock = new Object();
    /**
     * Defaults to 0, so every level is logged until it is changed.
     */
    public static int minLevel;
    public static Sink sink = Sink.DEFAULT;
}

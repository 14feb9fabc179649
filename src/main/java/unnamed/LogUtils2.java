/*
 * Builds log tags, adding the library's log prefix once LibCore is initialized. It formats
 * messages with String.format and hands them to android.util.Log at debug, warning or error level,
 * passing a throwable when one is given. It also keeps a per-thread writer pair for building text.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logging helpers whose static methods write straight to android.util.Log, while every
 * Logger4 it hands out discards calls.
 */
public class LogUtils2 {
    /**
     * Each thread lazily gets its own PrintWriter wrapping a StringWriter with an initial capacity
     * of 128 chars, so threads never share a buffer.
     */
    public static final ThreadLocal<Pair<PrintWriter, StringWriter>> writerPair = new ThreadLocal<Pair<PrintWriter, StringWriter>>() {
        @Override
        public Pair<PrintWriter, StringWriter> initialValue() {
            StringWriter writer = new StringWriter(128);
            PrintWriter printer = new PrintWriter(writer);
            return new Pair<>(printer, writer);
        }
    };
    /**
     * A shared instance whose seven methods all have empty bodies, so nothing is formatted or
     * written.
     */
    public static final Logger4 noOpLogger = new Logger4() {
        @Override
        public void verbose(String msg, Object... args) {
        }

        @Override
        public void debug(String msg, Object... args) {
        }

        @Override
        public void info(String msg, Object... args) {
        }

        @Override
        public void warn(String msg, Object... args) {
        }

        @Override
        public void error(Throwable throwable, String msg, Object... args) {
        }

        @Override
        public void fatal(Throwable throwable, String msg, Object... args) {
        }

        @Override
        public void wtf(Throwable throwable, String msg, Object... args) {
        }
    };

    /**
     * Before LibCore is initialized the tag is returned unchanged; afterwards a prefix "Nav" and a
     * tag "Map" give "NavMap".
     */
    public static String applyTagPrefix(String tag) {
        return LibCore.getInstance().isInitialized() ? LibCore.getInstance().getLogPrefix() + tag : tag;
    }

    /**
     * The tag is the class's simple name, for example LogUtils2, prefixed as in applyTagPrefix.
     */
    public static String tagFor(Class<?> cls) {
        return applyTagPrefix(cls.getSimpleName());
    }

    public static void logDebugMessage(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Formats only when arguments are given, so a message with a literal % is logged as is when
     * there are no arguments; a malformed pattern with arguments throws from String.format.
     */
    public static void logDebug(String tag, String message, Throwable throwable, Object... format) {
        if (format != null && format.length > 0) {
            message = String.format(message, format);
        }
        if (throwable != null) {
            Log.d(tag, message, throwable);
        } else {
            Log.d(tag, message);
        }
    }

    public static void logErrorMessage(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Uses the same formatting and throwable handling as logDebug, at warning level.
     */
    public static void logWarning(String tag, String message, Throwable throwable, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(message, args);
        }
        if (throwable != null) {
            Log.w(tag, message, throwable);
        } else {
            Log.w(tag, message);
        }
    }

    /**
     * Uses the same formatting and throwable handling as logDebug, at error level.
     */
    public static void logError(String tag, String message, Throwable throwable, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(message, args);
        }
        if (throwable != null) {
            Log.e(tag, message, throwable);
        } else {
            Log.e(tag, message);
        }
    }

    public static void logWarningMessage(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * tagName is not read; all callers share the single noOpLogger instance.
     */
    public static Logger4 getLogger(String tagName) {
        return noOpLogger;
    }

    public static Logger4 getLoggerFor(Class<?> clazz) {
        return noOpLogger;
    }
}

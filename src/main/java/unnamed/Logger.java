/*
 * Every public method, static or on the shared instance, ends in write with an android.util.Log
 * level; the filter gets the unformatted call before the message is built and printed.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Static log helper: each message is a printf format with its arguments, written to
 * android.util.Log under the given tag. An installed filter also sees every call. An instance
 * (getInstance) logs the same way under one fixed tag.
 */
public final class Logger {

    /**
     * Gets each call before formatting, so it still sees calls whose format later throws.
     */
    public interface Filter {
        void onLog(int level, String tag, Throwable error, String format, Object[] args);
    }

    private static final Logger INSTANCE = new Logger();

    /**
     * Volatile, so a filter set on one thread is seen by the threads that log.
     */
    private volatile Filter filter;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public static void verbose(String tag, String format, Object... args) {
        INSTANCE.write(Log.VERBOSE, tag, null, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        INSTANCE.write(Log.DEBUG, tag, null, format, args);
    }

    /**
     * Logs at the same DEBUG level as debug.
     */
    public static void log(String tag, String format, Object... args) {
        INSTANCE.write(Log.DEBUG, tag, null, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        INSTANCE.write(Log.INFO, tag, null, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        INSTANCE.write(Log.WARN, tag, null, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        INSTANCE.write(Log.ERROR, tag, null, format, args);
    }

    public static void error(String tag, Throwable error, String format, Object... args) {
        INSTANCE.write(Log.ERROR, tag, error, format, args);
    }

    /**
     * Does the same as error with a throwable.
     */
    public static void exception(String tag, Throwable error, String format, Object... args) {
        INSTANCE.write(Log.ERROR, tag, error, format, args);
    }

    /**
     * ASSERT is the highest level Log has.
     */
    public static void critical(String tag, String format, Object... args) {
        INSTANCE.write(Log.ASSERT, tag, null, format, args);
    }

    /** The instance calls log under this one tag. */
    private static final String INSTANCE_TAG = "App";

    public void debug(String format, Object... args) {
        write(Log.DEBUG, INSTANCE_TAG, null, format, args);
    }

    public void info(String format, Object... args) {
        write(Log.INFO, INSTANCE_TAG, null, format, args);
    }

    public void w(String format, Object... args) {
        write(Log.WARN, INSTANCE_TAG, null, format, args);
    }

    public void error(Throwable error, String format, Object... args) {
        write(Log.ERROR, INSTANCE_TAG, error, format, args);
    }

    private void write(int level, String tag, Throwable error, String format, Object[] args) {
        // Read once into a local, so a concurrent setFilter(null) between the check and the call
        // cannot cause a NullPointerException.
        final Filter f = filter;
        if (f != null) {
            f.onLog(level, tag, error, format, args);
        }
        // Without arguments the format is printed as is, so a literal % needs no escaping. With
        // arguments, Locale.US prints %.1f of 2.5 as "2.5" on any device, and a bad format throws
        // IllegalFormatException to the caller.
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        if (error != null) {
            // The stack trace follows on a new line of the same log entry.
            message = message + '\n' + Log.getStackTraceString(error);
        }
        Log.println(level, tag, message);
    }
}

/*
 * Fans logging calls out to several LogTree implementations through one broadcaster. Each
 * broadcaster method reads the volatile activeTrees array once and forwards the same arguments to
 * every tree in it, in order; with an empty array the call does nothing. tagged stores a tag in
 * each active tree's thread-local slot and returns the broadcaster, so those trees can see the tag
 * for calls made on the same thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogDispatcher {
    /**
     * Shared zero-length array and the starting value of activeTrees, so the loops never meet
     * null.
     */
    public static final LogTree[] emptyTrees = new LogTree[0];

    public static final List<LogTree> trees = new ArrayList<>();
    /**
     * Volatile so that a newly assigned array is seen by every thread; a loop keeps iterating the
     * array it read when it started.
     */
    public static volatile LogTree[] activeTrees = emptyTrees;

    public static final LogTree broadcaster = new LogTree() {

        @Override public void debug(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.debug(message, args);
            }
        }

        @Override public void logThrowable(Throwable t) {
            for (LogTree tree : activeTrees) {
                tree.logThrowable(t);
            }
        }

        @Override public void verbose(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.verbose(message, args);
            }
        }

        @Override public void error(Throwable t, String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.error(t, message, args);
            }
        }

        @Override public void warn(Throwable t, String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.warn(t, message, args);
            }
        }

        @Override public void info(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.info(message, args);
            }
        }

        @Override public void fatal(String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.fatal(message, args);
            }
        }

        @Override public void log(Throwable t, String message, Object... args) {
            for (LogTree tree : activeTrees) {
                tree.log(t, message, args);
            }
        }
    };

    /**
     * Only the trees in activeTrees at this moment get the tag, and only for the calling thread.
     */
    public static LogTree tagged(String tag) {
        for (LogTree tree : activeTrees) {
            tree.tag.set(tag);
        }
        return broadcaster;
    }

    public static abstract class LogTree {
        /**
         * Per thread, so tags set through tagged on different threads do not overwrite each other.
         */
        public final ThreadLocal<String> tag = new ThreadLocal<>();

        /**
         * Log a verbose message with optional format args.
         */
        public abstract void verbose(String message, Object... args);

        /**
         * Log a debug message with optional format args.
         */
        public abstract void debug(String message, Object... args);

        /**
         * Log an info message with optional format args.
         */
        public abstract void info(String message, Object... args);

        public abstract void fatal(String message, Object... args);

        /**
         * Log a warn message with optional format args.
         */
        public abstract void warn(Throwable t, String message, Object... args);

        /**
         * Log an error message with optional format args.
         */
        public abstract void error(Throwable t, String message, Object... args);

        public abstract void log(Throwable t, String message, Object... args);

        public abstract void logThrowable(Throwable t);
    }
}

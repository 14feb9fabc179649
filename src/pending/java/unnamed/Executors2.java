/*
 * Three shared Executor singletons: one hands work to Utils2.post2, one hands it to
 * Utils2.postAtFront, and one runs it immediately.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Executors2 {

    public static final Executor BG_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            Utils2.post2(runnable);
        }
    };

    /**
     * There is no getter for this one, so callers read the field directly.
     */
    public static final Executor UI_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            Utils2.postAtFront(runnable);
        }
    };

    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The command runs on the caller's thread before execute returns, so any exception it
            // throws reaches the caller.
            command.run();
        }
    };

    public static Executor getDirectExecutor() {
        return DIRECT_EXECUTOR;
    }

    public static Executor getBgExecutor() {
        return BG_EXECUTOR;
    }
}

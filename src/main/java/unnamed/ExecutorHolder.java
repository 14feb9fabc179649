/*
 * A process-wide holder for three executors, created once with the INSTANCE singleton and read
 * through static getters. The first is an I/O ExecutorService from AppExecutors. The second runs
 * tasks inline. The third is whatever AppExecutors returns as its main-thread executor, exposed
 * here as backgroundExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public final ExecutorService ioExecutor = AppExecutors.createBackgroundExecutor();
    public final Executor directExecutor = new DirectExecutor();
    public final Executor backgroundExecutor = AppExecutors.getMainThreadExecutor();

    /**
     * Runs each task synchronously on the calling thread, so any exception reaches the caller of
     * execute.
     */
    public static final class DirectExecutor implements Executor {
        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            runnable.run();
        }
    }

    public static ExecutorService getIoExecutorService() {
        return INSTANCE.ioExecutor;
    }

    public static Executor getDirectExecutor() {
        return INSTANCE.directExecutor;
    }

    public static Executor getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

}

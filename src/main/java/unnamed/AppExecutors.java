/*
 * Supplies two kinds of executors: a fresh thread pool sized from the processor count for
 * background work, and a shared executor that posts each runnable to the Android main thread's
 * message queue. The static block builds the single shared instance and computes the pool sizes
 * once, when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    public final Executor mainThreadExecutor;
    public static final int CPU_COUNT;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public static final AppExecutors INSTANCE;

    public AppExecutors() {
        super();
        this.mainThreadExecutor = new AppExecutors.MainThreadExecutor();
    }

    public static ExecutorService createBackgroundExecutor() {
        // Each call builds a new pool. With 4 processors the core size is 5 and the maximum is 9,
        // and idle threads, core ones included, exit after one second.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    static {
        INSTANCE = new AppExecutors();
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    }

    public static class MainThreadExecutor implements Executor {

        @Override
        public void execute(Runnable runnable) {
            (new Handler(Looper.getMainLooper())).post(runnable);
        }
    }
}

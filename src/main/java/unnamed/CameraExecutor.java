/*
 * Supplies one shared Executor that runs every submitted task on a fixed pool of two worker
 * threads. getInstance creates that single executor lazily, using double-checked locking on a
 * volatile field.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {

    public final ExecutorService threadPool = Executors.newFixedThreadPool(2, new ThreadFactory() {

        public final AtomicInteger nextId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // Each new thread takes the next counter value, starting at 0, so the two workers are
            // normally numbered 0 and 1; a fixed pool makes a new thread, with a higher number, if
            // a worker dies.
            thread.setName(String.format(Locale.US, "CameraX-camerax_io_%d", Integer.valueOf(nextId.getAndIncrement())));
            return thread;
        }
    });
    /**
     * volatile lets the unlocked first check in getInstance safely read an executor that another
     * thread has just published.
     */
    public volatile static Executor instance;

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (CameraExecutor.class) {
            if (instance == null) {
                instance = new CameraExecutor();
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        threadPool.execute(command);
    }
}

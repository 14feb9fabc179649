/*
 * Lazily creates one shared scheduler whose executor has a single thread, so tasks passed to
 * execute run one after another.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class SingleThreadScheduler {
    public static volatile SingleThreadScheduler INSTANCE;

    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    public static SingleThreadScheduler getInstance() {
        // The volatile field publishes the finished instance to other threads, and the second
        // check inside the lock keeps two racing callers from each creating one.
        if (INSTANCE == null) {
            synchronized (SingleThreadScheduler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SingleThreadScheduler();
                }
            }
        }

        return INSTANCE;
    }

    public void execute(Runnable task) {
        this.executor.execute(task);

    }


}

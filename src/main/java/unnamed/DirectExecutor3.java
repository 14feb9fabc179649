/*
 * Executor that runs each task at once on the calling thread, shared through a lazily created
 * single instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor3 implements Executor {
    public static volatile DirectExecutor3 instance;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile field plus the second null check inside the lock keep two racing callers
        // from each creating an instance.
        synchronized (DirectExecutor3.class) {
            if (instance == null) {
                instance = new DirectExecutor3();
            }
        }
        return instance;
    }
}

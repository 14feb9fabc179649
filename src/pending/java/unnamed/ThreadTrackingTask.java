/*
 * Callable wrapper that records the running thread in runner while the runnable runs, then sets
 * the state to DISPOSED and clears runner even if run throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ThreadTrackingTask extends FutureDisposable implements Callable<Void> {
    public ThreadTrackingTask(Runnable pExecute) {
        super(pExecute);
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(FutureDisposable.DISPOSED);
            runner = null;
        }
        return null;
    }
}

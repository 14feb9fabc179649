package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A scheduled executor whose threads carry its name, whose queue can be dropped, and which can be
 * waited on until the work queued so far has run.
 */
public class NamedScheduledExecutor extends ScheduledThreadPoolExecutor {

    private volatile CountDownLatch idle = new CountDownLatch(0);

    public NamedScheduledExecutor(int threads, String name) {
        super(threads, new java.util.concurrent.ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name + "-" + count.incrementAndGet());
            }
        });
    }

    /** Drops the tasks still waiting in the queue. */
    public void clearQueue() {
        getQueue().clear();
    }

    /** Queues a mark behind the work queued so far; awaitIdle waits until it has run. */
    public void requestIdle() {
        CountDownLatch latch = new CountDownLatch(1);
        idle = latch;
        execute(latch::countDown);
    }

    /** Whether the work queued before requestIdle ran within the given time (ms). */
    public boolean awaitIdle(long timeoutMillis) {
        try {
            return idle.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}

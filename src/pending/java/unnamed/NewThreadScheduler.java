package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler whose workers run on threads created by its thread factory.
 */
public final class NewThreadScheduler extends Scheduler {

    public static final NamedThreadFactory.RxThreadFactory DEFAULT_SCHEDULER;

    public final ThreadFactory threadFactory;


    static {
        // Clamps the rx2.newthread-priority property to the thread priority range, defaulting to
        // NORM_PRIORITY: 15 becomes 10, 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
            Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_SCHEDULER = new NamedThreadFactory.RxThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler() {
        this(DEFAULT_SCHEDULER);
    }

    /**
     * @param threadFactory thread factory to use for creating worker threads.
     */
    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each call makes a new worker over the same factory.
        return new NewThreadSchedulerWorker(threadFactory);
    }
}

/*
 * Spreads Rx work over a fixed pool of executors chosen in turn. The pool reference starts at the
 * empty noPool sentinel, and updatePool swaps in a real pool of computationThreads executors.
 * Direct schedules and new workers each take the next executor from whichever pool is current. A
 * worker groups its tasks so one dispose() cancels them all, and a pool of size zero hands every
 * request to the already disposed shutdownPool.
 */
package unnamed;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that hands out a fixed number of single-threaded workers in round-robin order.
 */
public final class ComputationScheduler extends Scheduler {

    /**
     * Property name to set the default worker thread count for this schedulers.
     */
    private static final String KEY_COMPUTATION_THREADS = "rx2.computation-threads";
    /**
     * Fixed once at class load, so later changes to the property do not affect schedulers created
     * afterwards.
     */
    public static final int computationThreads = computeThreadCount(
            Runtime.getRuntime().availableProcessors(),
            Integer.getInteger(KEY_COMPUTATION_THREADS, 0));

    public final static ComputationPoolThread shutdownPool;
    public final static NamedThreadFactory.RxThreadFactory sharedThreadFactory;
    public final static RoundRobinPool noPool;
    public final ThreadFactory threadFactory;
    public final AtomicReference<RoundRobinPool> pool;

    static {
        shutdownPool = new ComputationPoolThread(new NamedThreadFactory.RxThreadFactory("RxComputationShutdown"));
        // Disposed at once so it can serve as the executor returned by an empty pool.
        shutdownPool.dispose();

        // default priority of the computation scheduled threads
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.computation-priority", Thread.NORM_PRIORITY)));

        // Priority comes from rx2.computation-priority, clamped to 1..10 and defaulting to
        // Thread.NORM_PRIORITY.
        sharedThreadFactory = new NamedThreadFactory.RxThreadFactory("RxComputationThreadPool", priority, true);
        // Size-zero pool that updatePool compares against; it is shut down, and its next() returns
        // shutdownPool.
        noPool = new RoundRobinPool(0, sharedThreadFactory);
        noPool.shutdown();
    }

    /**
     * Instantiates the default ComputationScheduler using the shared thread factory.
     */
    public ComputationScheduler() {
        this(sharedThreadFactory);
    }

    /**
     * Sets or overrides the computation scheduled pool size from the given properties if applicable.
     */
    public static int computeThreadCount(final int cpuCount, final int computeThreads) {
        // The property wins only when it is between 1 and the CPU count: with 8 CPUs, 4 gives 4,
        // while 0 or 16 gives 8.
        if (computeThreads > 0 && computeThreads <= cpuCount) {
            return computeThreads;
        }
        return cpuCount;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // Each direct call takes the next executor without a worker, so consecutive calls can land
        // on different executors.
        ComputationPoolThread w = pool.get().next();
        return w.scheduleDirect(run, delay, unit);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // The worker stays bound to this one executor for its whole life.
        return new ComputationWorker(pool.get().next());
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        ComputationPoolThread w = pool.get().next();
        return w.schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }

    public void updatePool() {
        final RoundRobinPool next = new RoundRobinPool(computationThreads, threadFactory);
        // The swap succeeds only while the current pool is still noPool; otherwise the newly built
        // pool is shut down, so at most one real pool gets installed.
        if (!pool.compareAndSet(noPool, next)) {
            next.shutdown();
        }
    }

    /**
     * Constructs a ComputationScheduler with the given thread factory.
     */
    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // Must be noPool before updatePool runs, since its compare-and-set expects that value.
        this.pool = new AtomicReference<RoundRobinPool>(noPool);
        updatePool();
    }

    public static final class RoundRobinPool {
        public final int size;
        public final ComputationPoolThread[] workers;

        /**
         * Counter that only grows; the modulo is taken on the long before the int cast, so with
         * size 4 and index 9 the slot is 1.
         */
        public long index;

        public RoundRobinPool(int maxThreads, ThreadFactory threadFactory) {
            size = maxThreads;
            workers = new ComputationPoolThread[maxThreads];
            for (int i = 0; i < maxThreads; i++) {
                workers[i] = new ComputationPoolThread(threadFactory);
            }
        }

        public ComputationPoolThread next() {
            // An empty pool returns shutdownPool rather than taking a modulo by zero.
            if (size == 0) {
                return shutdownPool;
            }
            // simple round robin
            return workers[(int) (index++ % size)];
        }

        /**
         * Release all pooled resources.
         */
        public void shutdown() {
            // Disposes each executor; an empty pool has none.
            for (ComputationPoolThread w : workers) {
                w.dispose();
            }
        }
    }

    public static final class ComputationPoolThread extends ScheduledExecutorBase {

        public ComputationPoolThread(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    public static final class ComputationWorker extends Scheduler.Worker {
        public final DisposableList tasks;

        public final CompositeDisposable timedTasks;

        public final ComputationPoolThread executor;
        /**
         * Holds both tasks and timedTasks, so disposing it reaches immediate and delayed tasks
         * alike.
         */
        public final DisposableList allTasks;

        public volatile boolean disposed;

        public ComputationWorker(ComputationPoolThread executor) {
            this.executor = executor;
            this.tasks = new DisposableList();
            this.timedTasks = new CompositeDisposable();
            this.allTasks = new DisposableList();
            allTasks.add(tasks);
            allTasks.add(timedTasks);
        }

        @Override
        public void dispose() {
            // The flag makes repeated dispose calls do nothing.
            if (!disposed) {
                disposed = true;
                allTasks.dispose();
            }
        }

        @Override
        public Disposable schedule(Runnable action) {
            // After disposal nothing is submitted and the shared empty disposable is returned.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            // Immediate actions are submitted with zero delay and grouped under tasks.
            return executor.scheduleActual(action, 0L, TimeUnit.MILLISECONDS, tasks);
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            // Delayed actions are grouped under timedTasks.
            return executor.scheduleActual(action, delayTime, unit, timedTasks);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

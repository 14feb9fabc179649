/*
 * Runs Rx work on reusable threads: createWorker wraps the current CachedWorkerPool in an
 * EventLoopWorker, which borrows a CachedWorker (an idle one if any, else a new one) and schedules
 * actions on it. Disposing the EventLoopWorker returns its CachedWorker to the pool's expiring
 * queue, stamped with a deadline of now plus the keep-alive, either at once or, with
 * rx2.io-scheduled-release set, as a task on that worker. A per-pool evictor thread periodically
 * drops workers whose deadline has passed. The pool sits in an AtomicReference that starts at the
 * shut-down EXPIRED_POOL sentinel, which start() replaces with a live pool.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that creates and caches a set of thread pools and reuses them if possible, idle
 * ThreadExecutors are stopped and released after a keep-alive time.
 */
public final class CachedThreadScheduler extends Scheduler {

    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * Read from the rx2.io-keep-alive-time system property with a default of 60; with
     * KEEP_ALIVE_UNIT this means idle workers live about 60 seconds and the evictor runs every 60
     * seconds.
     */
    public static final long KEEP_ALIVE_TIME = Long.getLong("rx2.io-keep-alive-time", 60L);

    public static final CachedWorkerPool EXPIRED_POOL;
    public static final CachedWorker SHUTDOWN_WORKER;
    public static final NamedThreadFactory.RxThreadFactory WORKER_THREAD_FACTORY;
    public static final NamedThreadFactory.RxThreadFactory EVICTOR_THREAD_FACTORY;

    /**
     * Set once in the static block from rx2.io-scheduled-release; chooses how
     * EventLoopWorker.dispose hands its worker back.
     */
    public static boolean SCHEDULED_RELEASE;
    public final ThreadFactory threadFactory;
    public final AtomicReference<CachedWorkerPool> pool;

    static {
        // Disposed right away; getCachedWorker returns this worker, instead of creating a thread,
        // once a pool is shut down.
        SHUTDOWN_WORKER = new CachedWorker(new NamedThreadFactory.RxThreadFactory("RxCachedThreadSchedulerShutdown"));
        SHUTDOWN_WORKER.dispose();

        // Clamps rx2.io-priority into Thread's valid range: 15 becomes 10, 0 becomes 1, and an
        // unset property gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY,
                Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.io-priority", Thread.NORM_PRIORITY)));
        WORKER_THREAD_FACTORY = new NamedThreadFactory.RxThreadFactory("RxCachedThreadScheduler", priority);
        EVICTOR_THREAD_FACTORY = new NamedThreadFactory.RxThreadFactory("RxCachedWorkerPoolEvictor", priority);
        SCHEDULED_RELEASE = Boolean.getBoolean("rx2.io-scheduled-release");

        // Sentinel pool: a null unit gives zero keep-alive and no evictor thread, and shutting it
        // down disposes allWorkers, so any worker taken from it gets SHUTDOWN_WORKER.
        EXPIRED_POOL = new CachedWorkerPool(0, null, WORKER_THREAD_FACTORY);
        EXPIRED_POOL.shutdown();
    }

    /**
     * Constructs a scheduler with the default worker thread-factory.
     */
    public CachedThreadScheduler() {
        this(WORKER_THREAD_FACTORY);
    }

    /**
     * Installs a new worker pool unless one is already running.
     */
    public void start() {
        // The candidate pool is built first, which starts its evictor thread; if another pool is
        // already installed the compareAndSet fails and the candidate is shut down so its evictor
        // thread does not linger.
        CachedWorkerPool update = new CachedWorkerPool(KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT, threadFactory);
        if (!pool.compareAndSet(EXPIRED_POOL, update)) {
            update.shutdown();
        }
    }

    /**
     * Creates a CachedScheduler with the given thread-factory.
     *
     * @param threadFactory the thread-factory to use
     */
    public CachedThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // Starts at the sentinel so that the start() call below can swap in the live pool.
        this.pool = new AtomicReference<>(EXPIRED_POOL);
        start();
    }

    public static final class CachedWorkerPool implements Runnable {
        /**
         * Keep-alive in nanoseconds, to match System.nanoTime in now(); 60 seconds gives
         * 60000000000.
         */
        public final long keepAliveNanos;
        /**
         * Idle workers in the order they were released, hence in order of their expiration times.
         */
        public final ConcurrentLinkedQueue<CachedWorker> expiringWorkerQueue;
        /**
         * Tracks every worker this pool created, idle or busy; shutdown disposes them all through
         * it.
         */
        public final CompositeDisposable allWorkers;
        public final ThreadFactory threadFactory;
        public final ScheduledExecutorService evictorService;
        public final Future<?> evictorTask;

        public CachedWorkerPool(long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory) {
            this.keepAliveNanos = unit != null ? unit.toNanos(keepAliveTime) : 0L;
            this.expiringWorkerQueue = new ConcurrentLinkedQueue<>();
            this.allWorkers = new CompositeDisposable();
            this.threadFactory = threadFactory;

            ScheduledExecutorService evictor = null;
            ScheduledFuture<?> task = null;
            if (unit != null) {
                evictor = Executors.newScheduledThreadPool(1, EVICTOR_THREAD_FACTORY);
                // Runs this pool's run(), and so evictExpiredWorkers, once per keep-alive
                // interval, the first time after one interval.
                task = evictor.scheduleWithFixedDelay(this, this.keepAliveNanos, this.keepAliveNanos, TimeUnit.NANOSECONDS);
            }
            evictorService = evictor;
            evictorTask = task;
        }

        public long now() {
            return System.nanoTime();
        }

        public CachedWorker getCachedWorker() {
            if (allWorkers.isDisposed()) {
                // pool shut down
                return SHUTDOWN_WORKER;
            }
            // poll can return null if another thread emptied the queue after the isEmpty check, so
            // the loop checks again instead of failing.
            while (!expiringWorkerQueue.isEmpty()) {
                CachedWorker cachedWorker = expiringWorkerQueue.poll();
                if (cachedWorker != null) {
                    return cachedWorker;
                }
            }

            // no cached worker was available, create a new one
            CachedWorker w = new CachedWorker(threadFactory);
            // Registered so that shutdown disposes it along with the rest.
            allWorkers.add(w);
            return w;
        }

        /**
         * Called once per EventLoopWorker disposal; the worker then waits in the queue until
         * getCachedWorker reuses it or eviction drops it.
         */
        public void release(CachedWorker threadWorker) {
            // refresh expire time before putting worker back in pool
            threadWorker.setExpirationTime(now() + keepAliveNanos);

            expiringWorkerQueue.offer(threadWorker);
        }

        public void evictExpiredWorkers() {
            if (!expiringWorkerQueue.isEmpty()) {
                long currentTimestamp = now();

                for (CachedWorker threadWorker : expiringWorkerQueue) {
                    if (threadWorker.getExpirationTime() <= currentTimestamp) {
                        // If getCachedWorker polled this same worker meanwhile, remove returns
                        // false, so a worker just handed out is not deleted from allWorkers.
                        if (expiringWorkerQueue.remove(threadWorker)) {
                            allWorkers.delete(threadWorker);
                        }
                    } else {
                        // Queue is ordered with the worker that will expire first in the beginning, so when we
                        // find a non-expired worker we can stop evicting.
                        break;
                    }
                }
            }
        }

        /**
         * Workers are disposed first, then the evictor task is cancelled with interruption and its
         * executor stopped; the sentinel pool has no evictor, so only the first step applies to
         * it.
         */
        public void shutdown() {
            allWorkers.dispose();
            if (evictorTask != null) {
                evictorTask.cancel(true);
            }
            ExecutorService service = evictorService;
            if (service != null) {
                service.shutdownNow();
            }
        }

        @Override
        public void run() {
            evictExpiredWorkers();
        }
    }

    /**
     * Returns a new ThreadWorker from a cached worker pool (if not stopped) or
     * a shut-down worker if already stopped.
     */
    @Override
    public Scheduler.Worker createWorker() {
        // Each call reads the pool installed at that moment; with EXPIRED_POOL the new worker
        // holds SHUTDOWN_WORKER.
        return new EventLoopWorker(pool.get());
    }

    public static final class EventLoopWorker extends Scheduler.Worker implements Runnable {

        /**
         * Guards dispose so the cached worker goes back to the pool at most once.
         */
        public final AtomicBoolean disposed = new AtomicBoolean();
        public final CachedThreadScheduler.CachedWorkerPool pool;
        /**
         * Actions scheduled through this worker, all disposed together when the worker is
         * disposed.
         */
        public final CompositeDisposable tasks;
        public final CachedWorker cachedWorker;

        public EventLoopWorker(CachedWorkerPool pool) {
            this.pool = pool;
            this.tasks = new CompositeDisposable();
            this.cachedWorker = pool.getCachedWorker();
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                tasks.dispose();
                if (SCHEDULED_RELEASE) {
                    // Release is deferred to a task on the cached worker itself, whose run() calls
                    // pool.release; null is passed as the tracking parent because tasks was just
                    // disposed.
                    cachedWorker.scheduleTracked(this, 0L, TimeUnit.NANOSECONDS, null);
                } else {
                    pool.release(cachedWorker);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }

        @Override
        public Disposable2 schedule(Runnable action, long delayTime, TimeUnit unit) {
            // After dispose nothing new is scheduled, and callers get an empty disposable.
            if (tasks.isDisposed()) {
                // don't schedule, we are unsubscribed
                return EmptyDisposable.INSTANCE;
            }

            // tasks is passed in so the action is tracked with the others this worker disposes.
            return cachedWorker.scheduleTracked(action, delayTime, unit, tasks);
        }

        @Override
        public void run() {
            pool.release(cachedWorker);
        }
    }

    public static final class CachedWorker extends ThreadWorker {
        /**
         * Deadline in nanoseconds on the System.nanoTime clock, set by release; 0 until the worker
         * is first released.
         */
        public long expirationTime = 0L;

        public CachedWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }

        public void setExpirationTime(long expirationTime) {
            this.expirationTime = expirationTime;
        }

        public long getExpirationTime() {
            return expirationTime;
        }
    }
}

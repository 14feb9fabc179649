/*
 * Coroutine dispatcher that runs submitted blocks on an underlying dispatcher while keeping at
 * most parallelism workers active at once. dispatch and dispatchYield queue each block; if the
 * running-worker count is below the limit, they claim a slot and send a Worker2 to the underlying
 * dispatcher. Each worker keeps draining the shared queue until it is empty. The count is a
 * volatile int updated atomically, and the lock guards both the point where a worker decides to
 * stop and the point where a new one claims a slot. Delayed scheduling goes to the underlying
 * dispatcher when it supports it, otherwise to the main dispatcher.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;

public final class LimitedParallelismDispatcher extends CoroutineDispatcher implements Scheduler3 {
    /**
     * Looks the counter up by field name, so this string must match the volatile field. If one is
     * renamed without the other, class initialisation fails.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers$volatile");
    private volatile int runningWorkers$volatile;
    /**
     * The wrapped dispatcher if it is a Scheduler3, otherwise the main dispatcher from
     * MainDispatchers2. Used only for delayed scheduling.
     */
    public final Scheduler3 delegate;
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final String name;
    public final LockFreeQueue<Runnable> queue;
    public final Object lock;

    public LimitedParallelismDispatcher(CoroutineDispatcher dispatcher, int parallelism, String name) {
        Scheduler3 scheduler;
        if (dispatcher instanceof Scheduler3) {
            scheduler = (Scheduler3) dispatcher;
        } else {
            scheduler = null;
        }
        this.delegate = scheduler == null ? MainDispatchers2.getMainDispatcher() : scheduler;
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.name = name;
        this.queue = new LockFreeQueue<>(false);
        this.lock = new Object();
    }

    /**
     * Static accessors through which Worker2 reaches the lock, queue polling, the counter and the
     * underlying dispatcher. getRunningWorkersCounter returns the same updater as
     * getRunningWorkersUpdater.
     */
    public static final Object getLock(final LimitedParallelismDispatcher limitedDispatcher) {
        return limitedDispatcher.lock;
    }

    public static final Runnable pollNextTask(final LimitedParallelismDispatcher limitedDispatcher) {
        return limitedDispatcher.pollTask();
    }

    public static final AtomicIntegerFieldUpdater getRunningWorkersUpdater() {
        return runningWorkersUpdater;
    }

    public static final CoroutineDispatcher getDispatcher(final LimitedParallelismDispatcher limitedDispatcher) {
        return limitedDispatcher.dispatcher;
    }

    public static final AtomicIntegerFieldUpdater getRunningWorkersCounter() {
        return getRunningWorkersUpdater();
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ConcurrencyChecks.requirePositiveParallelism(parallelism);
        // A request at or above the current limit cannot tighten anything, so this dispatcher is
        // reused under the new name; a lower one goes through the base implementation. For
        // example, with parallelism 4 a request for 8 returns this dispatcher, while a request for
        // 2 adds a further limit on top of it.
        return parallelism >= this.parallelism ? ConcurrencyChecks.withName(this, name) : super.limitedParallelism(parallelism, name);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The block is queued before any slot check, so a worker that is already running will pick
        // it up even when no new slot is free.
        queue.addLast(block);
        // The unlocked read is only a fast path, and tryAcquireWorker re-checks under the lock.
        // For example, with limit 2 and two workers running, the block just waits in the queue for
        // one of them.
        if (getRunningWorkersUpdater().get(this) < parallelism && tryAcquireWorker()) {
            Runnable task = pollTask();
            // pollTask returns null when other workers have already drained the queue, and in that
            // case it has already given back the slot claimed above.
            if (task != null) {
                try {
                    Worker2 worker = new Worker2(task);
                    DispatchedUtils.dispatchSafely(dispatcher, this, worker);
                    return;
                } catch (Throwable e) {
                    // If handing the worker to the underlying dispatcher throws, the claimed slot
                    // is released before the exception is rethrown.
                    getRunningWorkersUpdater().decrementAndGet(this);
                    throw e;
                }
            }
        }
    }

    @Override
    public DisposableHandle scheduleDelayed(long timeMillis, Runnable action, CoroutineContext context) {
        return delegate.scheduleDelayed(timeMillis, action, context);
    }

    /**
     * Returns the next block. If the queue is empty, it gives up the caller's slot and returns
     * null. The decrement and the emptiness re-check share the lock with tryAcquireWorker, so a
     * block added just after removeFirst is still seen: the slot is taken back and the loop polls
     * again, rather than leaving that block with no worker.
     */
    public final Runnable pollTask() {
        while (true) {
            Runnable task = queue.removeFirst();
            if (task != null) {
                return task;
            }

            synchronized (lock) {
                getRunningWorkersUpdater().decrementAndGet(this);
                if (queue.size() == 0) {
                    return null;
                }
                getRunningWorkersUpdater().incrementAndGet(this);
            }
        }
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Uses the same slot logic as dispatch, but hands the worker to the underlying
        // dispatcher's dispatchYield instead of dispatchSafely.
        queue.addLast(block);
        if (getRunningWorkersUpdater().get(this) < parallelism && tryAcquireWorker()) {
            Runnable task = pollTask();
            if (task != null) {
                try {
                    Worker2 worker = new Worker2(task);
                    dispatcher.dispatchYield(this, worker);
                    return;
                } catch (Throwable e) {
                    getRunningWorkersUpdater().decrementAndGet(this);
                    throw e;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Without a name, parallelism 3 gives the underlying dispatcher's text followed by
        // .limitedParallelism(3).
        return name == null ? dispatcher + ".limitedParallelism(" + parallelism + ")" : name;
    }

    public final boolean tryAcquireWorker() {
        // The check and the increment happen under one lock, so two callers cannot both take the
        // last free slot.
        synchronized (lock) {
            if (getRunningWorkersUpdater().get(this) < parallelism) {
                getRunningWorkersUpdater().incrementAndGet(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public void scheduleWithCallback(long timeMillis, CancellableContinuation2<? super Unit> continuation) {
        delegate.scheduleWithCallback(timeMillis, continuation);
    }

    /**
     * Runs on the underlying dispatcher and holds one slot for its whole life. The slot is
     * released in pollTask when the queue runs dry, or in the outer catch when something escapes.
     */
    public final class Worker2 implements Runnable {
        public Runnable task;

        public Worker2(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                int taskCount = 0;
                do {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // A failing block is reported through CoroutineErrors with an empty
                        // context, and the worker carries on with the next block.
                        CoroutineErrors.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    Runnable nextTask = LimitedParallelismDispatcher.pollNextTask(LimitedParallelismDispatcher.this);
                    if (nextTask == null) {
                        return;
                    }
                    task = nextTask;
                    // after 16 tasks in a row the worker re-dispatches itself if the underlying dispatcher needs it
                } while (++taskCount < 16 || !DispatchedUtils.isDispatchNeededSafe(LimitedParallelismDispatcher.getDispatcher(LimitedParallelismDispatcher.this), LimitedParallelismDispatcher.this));
                // Ending the batch by re-dispatching itself lets other work on the underlying
                // dispatcher run while the worker keeps its slot. taskCount reaches 16 after the
                // sixteenth block; from then on, isDispatchNeededSafe is checked after every
                // block.
                DispatchedUtils.dispatchSafely(LimitedParallelismDispatcher.getDispatcher(LimitedParallelismDispatcher.this), LimitedParallelismDispatcher.this, this);
                return;
            } catch (Throwable e) {
                // Anything that escapes the loop, such as a failure while re-dispatching, releases
                // the slot under the lock before it is rethrown.
                Object workerLock = LimitedParallelismDispatcher.getLock(LimitedParallelismDispatcher.this);
                LimitedParallelismDispatcher owner = LimitedParallelismDispatcher.this;
                synchronized (workerLock) {
                    LimitedParallelismDispatcher.getRunningWorkersCounter().decrementAndGet(owner);
                }
                throw e;
            }
        }
    }
}

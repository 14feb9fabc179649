/*
 * Dispatcher base that counts its users and runs queued dispatched tasks one at a time on
 * whichever thread calls processNextEvent. Use counts are packed into one long: a regular use adds
 * 1 and an unconfined use adds 2^32. Tasks enter a lazily created FIFO deque through enqueue and
 * leave it only through processNextEvent. Decrementing to zero or below calls shutdown, which does
 * nothing here, and it does so only after a regular increment has set shuttingDown.
 */
package unnamed;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedTask;

public abstract class EventLoop extends CoroutineDispatcher {
    public long useCount;
    public boolean shuttingDown;
    public ArrayDeque<DispatchedTask<?>> queue;

    /**
     * Bit 0 of mask marks the argument as omitted, and false is then used; a non-null superCall is
     * rejected.
     */
    public static void incrementUseCount$default(EventLoop eventLoop, boolean unconfined, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
        } else {
            if ((mask & 1) != 0) {
                unconfined = false;
            }
            eventLoop.incrementUseCount(unconfined);
        }
    }

    public static void decrementUseCount$default(EventLoop eventLoop, boolean unconfined, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decrementUseCount");
        } else {
            if ((mask & 1) != 0) {
                unconfined = false;
            }
            eventLoop.decrementUseCount(unconfined);
        }
    }

    public final boolean isUnconfined() {
        // True once useCount is at least 2^32, that is, once at least one unconfined use is
        // counted; three regular uses give 3, so the result is false.
        return this.useCount >= this.delta(true);
    }

    public final long delta(boolean unconfined) {
        long delta;
        if (unconfined) {
            // 2^32 keeps unconfined uses above the range of regular ones: one unconfined use plus
            // two regular uses give 4294967298.
            delta = 4294967296L;
        } else {
            delta = 1L;
        }
        return delta;
    }

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += this.delta(unconfined);
        if (!unconfined) {
            this.shuttingDown = true;
        }

    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= this.delta(unconfined);
        // Shuts down only when the count has fallen to zero or below and a regular use was added
        // at some point.
        if (this.useCount <= 0L) {
            if (this.shuttingDown) {
                this.shutdown();
            }
        }

    }

    public final void enqueue(DispatchedTask<?> task) {
        ArrayDeque<DispatchedTask<?>> queue = this.queue;
        if (queue == null) {
            queue = new ArrayDeque<DispatchedTask<?>>();
            this.queue = queue;
        }

        queue.addLast(task);
    }

    public final boolean isQueueEmpty() {
        ArrayDeque<DispatchedTask<?>> queue;
        if ((queue = this.queue) != null && !queue.isEmpty()) {
            return false;
        }

        return true;
    }

    public long getNextEventTime() {
        // Runs one queued task as a side effect and returns 0 when a task ran, or Long.MAX_VALUE
        // when the queue was null or empty.
        if (!this.processNextEvent())
            return Long.MAX_VALUE;
        return 0;
    }

    public long nextTime() {
        ArrayDeque<DispatchedTask<?>> queue;
        return ((queue = this.queue) != null && !queue.isEmpty()) ? 0L : Long.MAX_VALUE;
    }

    public final boolean processNextEvent() {
        ArrayDeque<DispatchedTask<?>> queue;
        if ((queue = this.queue) == null) {
            return false;
        } else {
            DispatchedTask<?> task;
            // Tasks run in insertion order on the calling thread, and each is removed before it
            // runs, so work it enqueues goes behind the remaining tasks.
            if ((task = queue.removeFirstOrNull()) == null) {
                return false;
            } else {
                task.run();
                return true;
            }
        }
    }

    public void shutdown() {
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ConcurrencyChecks.requirePositiveParallelism(parallelism);
        return (CoroutineDispatcher) ConcurrencyChecks.withName((CoroutineDispatcher) this, name);
    }

}

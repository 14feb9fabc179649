/*
 * Enforces timeouts and deadlines on blocking I/O using one background watchdog thread. A caller
 * brackets each operation with enter and exit. Under the shared lock, enter queues the node in a
 * static linked list sorted by time left, and exit removes it again. The watchdog waits until the
 * earliest node is due, then unlinks it, sets its state to 2 and calls timedOut outside the lock.
 * Exit then returns true, and the sink and source wrappers throw through wrapException. The queue
 * head is a sentinel created together with the watchdog. After 60 idle seconds the watchdog clears
 * head and ends.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AsyncTimeout extends Timeout {

    public static final Companion Companion = new Companion(null);
    /**
     * 60000 ms; the watchdog ends after waiting this long with nothing queued.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    /**
     * Nanosecond form of the idle limit, set in the static block and compared against
     * System.nanoTime differences in awaitTimeout.
     */
    public static final long IDLE_TIMEOUT_NANOS;
    /**
     * Sentinel node whose next is the earliest-due timeout; it is null while no watchdog runs, and
     * that is how scheduleTimeout knows to start one.
     */
    public static AsyncTimeout head;
    /**
     * Guards head, every node's next, state and timeoutAt; enter, exit and the watchdog all take
     * it.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition;
    public AsyncTimeout next;
    /**
     * 0 when idle, 1 while queued by enter, 2 once the watchdog has unlinked the node as timed
     * out; exit reads it and resets it to 0.
     */
    public int state;
    /**
     * Absolute System.nanoTime value at which the node is due.
     */
    public long timeoutAt;

    /**
     * Hook run on the watchdog thread after the lock is released, so a slow override does not hold
     * up other nodes' enter or exit.
     */
    public void timedOut() {
    }

    static {
        // Created from lock, so await in awaitTimeout releases that same lock while waiting, and
        // the signal in scheduleTimeout is made while holding it.
        Condition newCondition = lock.newCondition();
        Intrinsics.checkNotNullExpressionValue(newCondition, "newCondition(...)");
        condition = newCondition;
        IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    }

    /**
     * These static access helpers read or write fields and statics directly and take no lock
     * themselves; callers that touch queue state hold lock.
     */
    public static final long accessRemainingNanos(AsyncTimeout node, long now) {
        return node.remainingNanos(now);
    }

    public static final void accessSetState(AsyncTimeout node, int state) {
        node.state = state;
    }

    public static final void accessSetTimeoutAt(AsyncTimeout node, long timeoutAt) {
        node.timeoutAt = timeoutAt;
    }

    public static final AsyncTimeout accessGetHead() {
        return head;
    }

    public static final void accessSetNext(AsyncTimeout node, AsyncTimeout next) {
        node.next = next;
    }

    public static final ReentrantLock accessGetLock() {
        return lock;
    }

    public static final AsyncTimeout accessGetNext(AsyncTimeout node) {
        return node.next;
    }

    public static final void accessSetHead(AsyncTimeout head) {
        AsyncTimeout.head = head;
    }

    public static final Condition accessGetCondition() {
        return condition;
    }

    public static final long accessGetIdleTimeoutNanos() {
        return IDLE_TIMEOUT_NANOS;
    }

    public static final long accessGetIdleTimeoutMillis() {
        return IDLE_TIMEOUT_MILLIS;
    }

    public static final Companion accessGetCompanion() {
        return Companion;
    }

    public final void enter() {
        long timeout = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        // With neither a timeout nor a deadline, nothing is queued and state stays 0, so the
        // matching exit returns false.
        if (timeout != 0 || hasDeadline) {
            Lock lock2 = lock;
            lock2.lock();
            try {
                // A state other than 0 means enter ran again before exit; that throws
                // IllegalStateException and leaves the queue unchanged.
                if (this.state == 0) {
                    this.state = 1;
                    Companion.accessScheduleTimeout(Companion, this, timeout, hasDeadline);
                    Unit unit = Unit.INSTANCE;
                    return;
                }
                throw new IllegalStateException("Unbalanced enter/exit");
            } finally {
                lock2.unlock();
            }
        }
    }

    public final boolean exit() {
        Lock lock2 = lock;
        lock2.lock();
        try {
            // State is reset to 0 in every case, so the node can be entered again.
            int previous = this.state;
            this.state = 0;
            switch (previous) {
                case 1:
                    // Still queued means the watchdog never fired, so the node is unlinked and no
                    // timeout is reported. The node is always found here, because awaitTimeout
                    // sets state to 2 whenever it unlinks a node.
                    Companion.accessRemoveFromQueue(Companion, this);
                    return false;
                // State 2 means the watchdog already unlinked the node, so only the result is
                // reported.
                case 2:
                    return true;
                default:
                    return false;
            }
        } finally {
            lock2.unlock();
        }
    }

    /**
     * Overridable; the default is an InterruptedIOException with the message timeout, with the
     * cause attached only when one is given.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException ioe = new InterruptedIOException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    /**
     * Every wrapped call runs inside its own enter and exit, so the timeout applies to each call
     * separately, not to the sink's whole life.
     */
    public final Sink timeoutSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        return new Sink() {
            @Override
            public void close() {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    Sink delegate = sink;
                    timeout.enter();
                    try {
                        try {
                            delegate.close();
                            Unit unit = Unit.INSTANCE;
                        } catch (IOException cause) {
                            // An IOException becomes the timeout exception only when exit reports
                            // that the watchdog fired; otherwise the delegate's exception is
                            // rethrown as is.
                            throw timeout.exit() ? timeout.wrapException(cause) : cause;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // A call that returned normally still fails if the watchdog fired during it,
                    // with a timeout exception that has no cause.
                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                } catch (Throwable undeclared) {
                    // Every Throwable, including a checked IOException, leaves through rethrow
                    // unchanged, which lets checked exceptions escape a method that declares none.
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void flush() {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    Sink delegate = sink;
                    timeout.enter();
                    try {
                        try {
                            delegate.flush();
                            Unit unit = Unit.INSTANCE;
                        } catch (IOException cause) {
                            throw timeout.exit() ? timeout.wrapException(cause) : cause;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public AsyncTimeout timeout() {
                return AsyncTimeout.this;
            }

            @Override
            public void write(Buffer2 source, long byteCount) {
                try {
                    Intrinsics.checkNotNullParameter(source, "source");
                    // byteCount must lie within source.size(); this is checked before any chunk is
                    // written.
                    Util.checkOffsetAndCount(source.size(), 0L, byteCount);
                    while (true) {
                        long toWrite = 0L;
                        // A zero or negative remaining count ends the write, so a zero-byte write
                        // never calls enter.
                        if (byteCount <= 0L) {
                            return;
                        }
                        Segment segment = source.head;
                        Intrinsics.checkNotNull(segment);
                        while (true) {
                            // Gather whole segments until 64 KiB or the requested count is reached.
                            if (toWrite < 65536L) {
                                // Whole segment lengths are added, so a chunk may exceed 64 KiB by
                                // part of a segment. Example with 8192-byte segments and byteCount
                                // 100000: eight segments reach 65536, and that chunk is written.
                                // The remaining 34464 is reached within five segments and clamped
                                // to 34464.
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite < byteCount) {
                                    segment = segment.next;
                                    Intrinsics.checkNotNull(segment);
                                    continue;
                                }
                                // Once the sum reaches byteCount it is clamped, so a chunk never
                                // exceeds what the caller asked for.
                                toWrite = byteCount;
                            }
                            AsyncTimeout timeout = AsyncTimeout.this;
                            Sink delegate = sink;
                            // Each chunk gets its own enter and exit, so the timeout limits one
                            // delegate write at a time rather than the whole call.
                            timeout.enter();
                            try {
                                try {
                                    delegate.write(source, toWrite);
                                    Unit unit = Unit.INSTANCE;
                                } catch (IOException cause) {
                                    throw timeout.exit() ? timeout.wrapException(cause) : cause;
                                }
                            } catch (Throwable th) {
                                timeout.exit();
                                throw th;
                            }
                            if (timeout.exit()) {
                                throw timeout.wrapException(null);
                            }
                            // break leaves the inner loop, and the outer loop gathers the next
                            // chunk starting again from source.head.
                            byteCount -= toWrite;
                            break;
                        }
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public String toString() {
                return "AsyncTimeout.sink(" + String.valueOf(sink) + ")";
            }

            // The unchecked cast to T throws the original object unchanged; T is inferred at each
            // call site, so no throws clause is needed there.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public final Source2 timeoutSource(Source2 source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new Source2() {
            @Override
            public long read(Buffer2 sink, long byteCount) {
                try {
                    Intrinsics.checkNotNullParameter(sink, "sink");
                    AsyncTimeout timeout = AsyncTimeout.this;
                    Source2 delegate = source;
                    timeout.enter();
                    long result;
                    try {
                        try {
                            result = delegate.read(sink, byteCount);
                        } catch (IOException cause) {
                            throw timeout.exit() ? timeout.wrapException(cause) : cause;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // A read that completed while the watchdog fired throws the timeout exception,
                    // and the byte count it returned never reaches the caller.
                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                    return result;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void close() {
                try {
                    AsyncTimeout timeout = AsyncTimeout.this;
                    Source2 delegate = source;
                    timeout.enter();
                    try {
                        try {
                            delegate.close();
                            Unit unit = Unit.INSTANCE;
                        } catch (IOException cause) {
                            throw timeout.exit() ? timeout.wrapException(cause) : cause;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.wrapException(null);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public AsyncTimeout timeout() {
                return AsyncTimeout.this;
            }

            @Override
            public String toString() {
                return "AsyncTimeout.source(" + String.valueOf(source) + ")";
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public final IOException wrapException(IOException cause) {
        return newTimeoutException(cause);
    }

    /**
     * Negative once the node is overdue: timeoutAt 5000 with now 7000 gives -2000.
     */
    public final long remainingNanos(long now) {
        return this.timeoutAt - now;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final void accessScheduleTimeout(Companion companion, AsyncTimeout node, long timeoutNanos, boolean hasDeadline) {
            companion.scheduleTimeout(node, timeoutNanos, hasDeadline);
        }

        public static final void accessRemoveFromQueue(Companion companion, AsyncTimeout node) {
            companion.removeFromQueue(node);
        }

        /**
         * Runs while holding lock, called from enter.
         */
        public final void scheduleTimeout(AsyncTimeout node, long timeoutNanos, boolean hasDeadline) {
            // A null head means no watchdog is running, so a new sentinel and a new Watchdog
            // thread are created together.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = new AsyncTimeout();
                new Watchdog().start();
            }
            long now = System.nanoTime();
            // When both are set, the earlier one wins. Example with now 1000, timeout 500 and
            // deadline 1300: min(500, 300) + 1000 gives 1300.
            if (timeoutNanos != 0 && hasDeadline) {
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now;
            } else if (timeoutNanos != 0) {
                node.timeoutAt = timeoutNanos + now;
            } else {
                // Neither being set cannot come from enter, which schedules only when one of them
                // is present.
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                node.timeoutAt = node.deadlineNanoTime();
            }
            long remaining = node.remainingNanos(now);
            AsyncTimeout prev = AsyncTimeout.head;
            Intrinsics.checkNotNull(prev);
            // Keep the queue sorted by remaining time.
            while (prev.next != null) {
                AsyncTimeout following = prev.next;
                Intrinsics.checkNotNull(following);
                // The strict less-than stops before the first node due later, so a node with equal
                // remaining time goes after the nodes already queued.
                if (remaining < following.remainingNanos(now)) {
                    break;
                }
                prev = prev.next;
                Intrinsics.checkNotNull(prev);
            }
            node.next = prev.next;
            prev.next = node;
            // Only a node placed first changes the earliest wake-up, so only then is the watchdog
            // woken to recompute its wait.
            if (prev == AsyncTimeout.head) {
                getCondition().signal();
            }
        }

        public final Condition getCondition() {
            return AsyncTimeout.accessGetCondition();
        }

        public final ReentrantLock getLock() {
            return AsyncTimeout.accessGetLock();
        }

        /**
         * Must be called holding lock. It returns null when the caller should just call again, the
         * head sentinel when the watchdog should end, or a node that is due.
         */
        public final AsyncTimeout awaitTimeout() throws InterruptedException {
            AsyncTimeout headNode = AsyncTimeout.head;
            Intrinsics.checkNotNull(headNode);
            AsyncTimeout node = headNode.next;
            if (node == null) {
                long startNanos = System.nanoTime();
                // Waits for the whole idle limit unless scheduleTimeout signals; an early wake-up,
                // or one that finds a node queued, gives null and another pass.
                getCondition().await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                AsyncTimeout currentHead = AsyncTimeout.head;
                Intrinsics.checkNotNull(currentHead);
                // The head itself is returned when the queue stayed empty for the idle timeout.
                if (currentHead.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    return AsyncTimeout.head;
                }
                return null;
            }
            long waitNanos = node.remainingNanos(System.nanoTime());
            // Not yet due: the method waits and returns null instead of the node, because a node
            // due earlier may have been inserted meanwhile.
            if (waitNanos > 0L) {
                getCondition().await(waitNanos, TimeUnit.NANOSECONDS);
                return null;
            }
            AsyncTimeout currentHead = AsyncTimeout.head;
            Intrinsics.checkNotNull(currentHead);
            // The due node is always head.next here, so unlinking it is a constant-time splice.
            currentHead.next = node.next;
            node.next = null;
            // State 2 is what makes the owner's exit return true.
            node.state = 2;
            return node;
        }

        /**
         * Linear scan from the sentinel; when head is null the loop never runs and the exception
         * below is thrown.
         */
        public final void removeFromQueue(AsyncTimeout node) {
            for (AsyncTimeout current = AsyncTimeout.head; current != null; current = current.next) {
                if (current.next == node) {
                    current.next = node.next;
                    node.next = null;
                    return;
                }
            }
            throw new IllegalStateException("node was not found in the queue");
        }

        public Companion() {
        }
    }

    /**
     * Daemon thread, so it never keeps the process alive on its own.
     */
    public static final class Watchdog extends Thread {
        public Watchdog() {
            super("Okio Watchdog");
            setDaemon(true);
        }

        @Override
        public void run() {
            // An InterruptedException from awaiting is swallowed, and the outer loop takes the
            // lock again and carries on.
            while (true) {
                try {
                    while (true) {
                        Lock lock = AsyncTimeout.accessGetCompanion().getLock();
                        lock.lock();
                        AsyncTimeout timedOut;
                        try {
                            timedOut = AsyncTimeout.accessGetCompanion().awaitTimeout();
                            // head is cleared while lock is still held, so the next
                            // scheduleTimeout sees null and starts a new watchdog instead of
                            // queueing behind one that is ending.
                            if (timedOut == AsyncTimeout.accessGetHead()) {
                                AsyncTimeout.accessGetCompanion();
                                AsyncTimeout.accessSetHead(null);
                                return;
                            }
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            lock.unlock();
                        }
                        // timedOut runs after unlock; a null result just loops back to wait again.
                        if (timedOut != null) {
                            timedOut.timedOut();
                        }
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }
}

/*
 * Queues runnables and hands them to a backing Executor, allowing no more than maxConcurrent to be
 * started and not yet finished. Waiting tasks sit in a circular doubly linked ring reached through
 * head, and started tasks move to a second ring reached through tail. Ring changes made by
 * enqueue, onFinished and the handle methods happen under the shared ReentrantLock, while the
 * executor call happens after it is released. enqueue links a node and calls scheduleNext. Each
 * task's completion calls onFinished, which frees its slot and promotes the next waiting node.
 * Handles let callers cancel a waiting node or move it to the front.
 */
package unnamed;

import com.facebook.FacebookException;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SerialExecutor2 {
    /**
     * Shared instance used by every ring link check; a failed check throws FacebookException.
     */
    public static final Validator validator = new Validator(null);
    public final int maxConcurrent;
    public final Executor executor;
    public final ReentrantLock lock;
    /**
     * Number of nodes in the tail ring, changed only in onFinished under the lock.
     */
    public int activeCount;
    /**
     * First waiting node, or null when nothing waits.
     */
    public Node2 head;
    /**
     * Ring of started nodes, or null when none are running.
     */
    public Node2 tail;

    public interface Handle {
        boolean cancel();

        void runNow();
    }

    /**
     * Inner class, so each node reaches its owning executor's lock and head through
     * SerialExecutor2.this.
     */
    public final class Node2 implements Handle {
        public final Runnable callback;

        public Node2(Runnable callback) {
            Intrinsics.checkNotNull(callback, "callback");
            this.callback = callback;
        }

        /**
         * Set to true when onFinished moves the node to the running ring, not when the callback
         * completes. After that, cancel returns false and runNow does nothing, even while the
         * callback is still running.
         */
        public boolean finished;
        public Node2 next;
        public Node2 prev;

        public void setFinished(boolean finished_) {
            finished = finished_;
        }

        @Override
        public boolean cancel() {
            Lock lock = SerialExecutor2.getLock(SerialExecutor2.this);
            SerialExecutor2 owner = SerialExecutor2.this;
            lock.lock();

            try {
                // A node that has not started is removed from the waiting ring, so its callback is
                // never run and true is returned.
                if (!this.isFinished()) {
                    SerialExecutor2.setHead(owner, this.unlink(SerialExecutor2.getHead(owner)));
                    return true;
                } else {
                    return false;
                }
            } finally {
                lock.unlock();
            }
        }

        public boolean isFinished() {
            return this.finished;
        }

        @Override
        public void runNow() {
            Lock lock = SerialExecutor2.getLock(SerialExecutor2.this);
            SerialExecutor2 owner = SerialExecutor2.this;
            lock.lock();

            try {
                // The node is unlinked and relinked with isHead true, so it becomes head and is
                // the next to be promoted. No scheduling is triggered here, so it still waits for
                // a free slot.
                if (!this.isFinished()) {
                    Node2 newHead = this.unlink(SerialExecutor2.getHead(owner));
                    SerialExecutor2.setHead(owner, newHead);
                    newHead = this.linkAfter(SerialExecutor2.getHead(owner), true);
                    SerialExecutor2.setHead(owner, newHead);
                }
            } finally {
                lock.unlock();
            }
        }

        // Inserts this node into the ring just before the given node; returns the resulting head.
        public final Node2 linkAfter(Node2 tail, boolean isHead) {
            // The node must be unlinked, with both links null; otherwise the check throws.
            Validator.validate(validator, this.next == null);
            Validator.validate(validator, this.prev == null);
            // An empty ring becomes a single node pointing to itself in both directions.
            if (tail == null) {
                this.prev = this;
                this.next = this;
                tail = this;
            } else {
                this.next = tail;
                Node2 previous = tail.prev;
                this.prev = previous;
                if (previous != null) {
                    previous.next = this;
                }

                Node2 following = this.next;
                if (following != null) {
                    // previous.next is this node by now, so this sets following.prev to this. For
                    // a ring of just A, the result is A.next = N, A.prev = N, N.next = A and
                    // N.prev = A.
                    following.prev = previous != null ? previous.next : null;
                }
            }

            // With isHead true the new node becomes the start of the ring, placing it at the front
            // of the queue. With false the start stays the same and the node sits just before it,
            // at the back.
            return isHead ? this : tail;
        }

        public final Node2 unlink(Node2 tail) {
            // The node must be linked, or the check throws.
            Validator.validate(validator, this.next != null);
            Validator.validate(validator, this.prev != null);

            // Removing the node the ring starts at moves the start to its successor, or to null if
            // it was the only node.
            if (tail == this) {
                tail = this.next;
                if (tail == this) {
                    tail = null;
                }
            }

            if (this.next != null) {

                this.next.prev = (Node2) this.prev;
            }

            if (this.prev != null) {

                this.prev.next = (Node2) this.next;
            }
            // Clearing both links lets a later linkAfter pass its checks.
            this.prev = null;
            this.next = null;

            return tail;
        }

        public final Runnable getCallback() {
            return this.callback;
        }
    }

    public SerialExecutor2(int maxConcurrent, Executor executor) {
        Intrinsics.checkNotNull(executor, "executor");
        this.maxConcurrent = maxConcurrent;
        this.executor = executor;
        this.lock = new ReentrantLock();
    }

    // Bit 1 of the mask selects the default limit, bit 2 the default executor.
    public SerialExecutor2(int maxConcurrent, Executor executor, int mask, DefaultConstructorMarker marker) {
        // The defaults are a limit of 8 and the Facebook SDK's executor.
        this((mask & 1) != 0 ? 8 : maxConcurrent, (mask & 2) != 0 ? com.facebook.FacebookSdk.getExecutor() : executor);
    }

    public static Handle enqueue$default(SerialExecutor2 serialExecutor2, Runnable runnable, boolean doNext, int mask, Object marker) {
        // Mask bit 2 defaults doNext to true, which puts the new task at the front.
        if ((mask & 2) != 0) {
            doNext = true;
        }
        return serialExecutor2.enqueue(runnable, doNext);
    }

    public static final void setHead(SerialExecutor2 serialExecutor2, Node2 head) {
        serialExecutor2.head = head;
    }

    public static final Node2 getHead(SerialExecutor2 serialExecutor2) {
        return serialExecutor2.head;
    }

    public static final ReentrantLock getLock(SerialExecutor2 serialExecutor2) {
        return serialExecutor2.lock;
    }

    /**
     * Passing null tries to promote a waiting node without freeing a slot.
     */
    public final void scheduleNext() {
        this.onFinished((Node2) null);
    }

    public static final void runTask(Node2 node, SerialExecutor2 owner) {
        Intrinsics.checkNotNull(node, "$node");
        Intrinsics.checkNotNull(owner, "this$0");

        // finally frees the slot and promotes the next node even if the callback throws. The
        // exception still propagates to the executor's thread.
        try {
            node.getCallback().run();
        } finally {
            owner.onFinished(node);
        }
    }

    public final Handle enqueue(Runnable callback, boolean doNext) {
        Intrinsics.checkNotNull(callback, "callback");
        Node2 node = new Node2(callback);
        Lock lock = this.lock;
        lock.lock();

        try {
            // The returned head places the node at the front when doNext is true and at the back
            // otherwise.
            head = node.linkAfter(head, doNext);
        } finally {
            this.lock.unlock();
        }

        // Called after unlocking, so the new task may start immediately if a slot is free.
        this.scheduleNext();
        return (Handle) node;
    }

    public final void execute(final Node2 node) {
        final SerialExecutor2 owner = this;
        this.executor.execute((Runnable) (new Runnable() {

            @Override
            public void run() {
                SerialExecutor2.runTask(node, owner);
            }
        }));
    }

    public final void onFinished(Node2 finished) {
        this.lock.lock();
        // A non-null node has completed; it leaves the running ring and frees one slot.
        if (finished != null) {
            this.tail = finished.unlink(this.tail);
            --this.activeCount;
        }

        Node2 toExecute = null;
        // With a limit of 8 and 8 active tasks, nothing is promoted until one finishes and calls
        // back here.
        if (this.activeCount < this.maxConcurrent) {
            toExecute = this.head;
            if (toExecute != null) {
                this.head = toExecute.unlink(this.head);
                this.tail = toExecute.linkAfter(this.tail, false);
                ++this.activeCount;
                toExecute.setFinished(true);
            }
        }
        this.lock.unlock();

        // The executor is called after unlocking, so the lock is not held while the task is handed
        // off.
        if (toExecute != null) {
            this.execute(toExecute);
        }
    }


    /**
     * Small assertion helper used by the ring link checks.
     */
    public static final class Validator {

        public Validator(DefaultConstructorMarker marker) {
            this();
        }

        public static final void validate(Validator validator, boolean condition) {
            validator.check(condition);
        }

        /**
         * A false condition throws FacebookException with the text "Validation failed".
         */
        public final void check(boolean cond) {
            if (!cond) {
                throw new FacebookException("Validation failed");
            }
        }

        public Validator() {
        }
    }
}

/*
 * A named task for a TaskQueue2, with a daemon flag and an order value that starts at -1 until
 * set. A task can be attached to only one queue. Subclasses supply nextTime.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Task2 {

    public final String name;
    public final boolean daemon;
    public long order;
    public TaskQueue2 queue;

    public Task2(String name, boolean daemon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.daemon = daemon;
        // -1 marks that no order has been assigned yet.
        this.order = -1;
    }

    public abstract long nextTime();

    public final TaskQueue2 getQueue() {
        return this.queue;
    }

    public final boolean isDaemon() {
        return this.daemon;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Setting the same queue again does nothing. A different queue, once one is set, throws
     * IllegalStateException.
     */
    public final void setQueue(TaskQueue2 queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        if (this.queue == queue) {
            return;
        }

        if (this.queue == null) {
            this.queue = queue;
        } else {
            throw new IllegalStateException("task is in multiple queues");
        }
    }

    public final long getOrder() {
        return this.order;
    }

    public final void setOrder(long order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

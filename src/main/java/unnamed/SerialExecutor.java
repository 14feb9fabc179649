/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute wraps
 * each command, queues it, and starts the chain only when nothing is active. Each wrapper runs its
 * command and then, in a finally block, dispatches the next queued one, so a failing task does not
 * stall the queue. All access to the queue and to active holds lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(Executor executor2) {
        Intrinsics.checkNotNull(executor2, "executor");
        this.executor = executor2;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    @Override
    public void execute(final Runnable command) {
        Intrinsics.checkNotNull(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new Runnable() {
                @Override
                public final void run() {
                    SerialExecutor.runAndScheduleNext(command, SerialExecutor.this);
                }
            });
            if (this.active == null) {
                scheduleNext();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final void runAndScheduleNext(Runnable runnable, SerialExecutor this$0) {
        Intrinsics.checkNotNull(runnable, "$command");
        Intrinsics.checkNotNull(this$0, "this$0");
        try {
            runnable.run();
        } finally {
            this$0.scheduleNext();
        }
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable next = this.tasks.poll();
            // When the queue is empty, active becomes null, which lets the next execute restart
            // the chain.
            this.active = next;
            if (next != null) {
                this.executor.execute(next);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}

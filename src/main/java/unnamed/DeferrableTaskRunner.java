/*
 * Wraps a task so that it can run several rounds through the event bus before its completion is
 * posted. Each run increments a counter. While the count stays below the task's limit and the
 * task's deferred step returns true, the runner posts itself again, and after the first round it
 * waits the task's deferred delay. Otherwise it releases the latch, marks the task completed,
 * attaches the latch as the task's future and posts the wrapped task itself.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeferrableTaskRunner extends AbstractNativeTask {

    public static final Companion COMPANION = new Companion(null);

    public static final Logger4 logger = null;

    public final AbstractNativeTask task;

    public final LatchFuture latch;

    /**
     * Counts the runs done so far. Before the first run it is zero, which is why that run gets no
     * delay.
     */
    public int executeCount;

    public DeferrableTaskRunner(final AbstractNativeTask task, final LatchFuture runnableScheduledFuture) {

        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(runnableScheduledFuture, "runnableScheduledFuture");
        this.task = task;
        this.latch = runnableScheduledFuture;

    }

    @Override
    public long getDelayBeforeExecutionInMillis() {
        return this.executeCount == 0 ? 0L : this.task.getScheduleDelayTimeInMSForDeferredTask();
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        EventBus2.ExecutorType executorType = this.task.getExecutorType();
        Intrinsics.checkNotNullExpressionValue(executorType, "getExecutorType(...)");
        return executorType;
    }

    @Override
    public void runInNativeThread() {
        // Example with a limit of 3: run 1 gives count 1 and repeats, run 2 gives count 2 and
        // repeats, and run 3 gives count 3, which is not below 3, so it finishes. The deferred
        // step is therefore called at most limit minus one times.
        boolean repeatMode = ++this.executeCount < this.task.getExecuteCountForDeferredTask();
        // The && short-circuits, so the deferred step is not called on the finishing run. If it
        // returns false, the runner finishes early.
        boolean taskCompleted = repeatMode && this.task.executeDefferrableTask(Integer.valueOf(this.executeCount));
        if (repeatMode && taskCompleted) {
            Logger4 log = logger;
            if (log != null) {
                log.info("DefferableTaskNativeTask: " + this.task.getClass().getSimpleName() + " executeDefferrableTask executeCount=" + this.executeCount);
            }

            EventBus2.getDefault().post(this);
        } else {
            Logger4 log = logger;
            if (log != null) {
                log.info("DefferableTaskNativeTask: " + this.task.getClass().getSimpleName() + " done executeCount=" + this.executeCount);
            }

            // Waiters on the latch are released before the task is flagged complete and posted, so
            // they can resume before the wrapped task runs again.
            this.latch.getLatch().countDown();
            this.task.setDeferrableTaskCompleted(true);
            this.task.setDeferrableTaskFuture(this.latch);
            EventBus2.getDefault().post(this.task);
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

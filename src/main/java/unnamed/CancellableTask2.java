/*
 * Runs one AbstractNativeTask at most once through a four-state machine held in an
 * AtomicReference. start moves IDLE to IN_PROGRESS and hands the task to EventBus2's runner, whose
 * callback calls finish; finish or cancel then ends the run. Each transition is atomic, so for one
 * run at most one of onComplete and onCancelled fires.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CancellableTask2<T extends AbstractNativeTask> {
    public final AtomicReference<State> state = new AtomicReference<>(State.IDLE);
    public final AtomicReference<T> currentTask = new AtomicReference<>();

    public boolean isFinished() {
        return this.state.get() == State.FINISHED;
    }

    public final void finish(T task) {
        if (this.state.compareAndSet(State.IN_PROGRESS, State.FINISHED)) {
            this.currentTask.set(null);
            onComplete(task);
        }
    }

    public void cancel() {
        // getAndSet marks CANCELLED even from IDLE or FINISHED, but only a run that was
        // IN_PROGRESS cancels its task and calls onCancelled.
        State previousState = this.state.getAndSet(State.CANCELLED);
        AbstractNativeTask previousTask = this.currentTask.getAndSet(null);
        if (previousState == State.IN_PROGRESS) {
            if (previousTask != null) {
                previousTask.cancel();
            }
            onCancelled();
        }
    }

    public boolean isCancelled() {
        return this.state.get() == State.CANCELLED;
    }

    public boolean isInProgress() {
        return this.state.get() == State.IN_PROGRESS;
    }

    public abstract void onComplete(T task);

    public void onCancelled() {
    }

    public <A extends CancellableTask2<?>> A start(T task) {
        // Only the first start from IDLE launches the task; later calls just return this.
        if (this.state.compareAndSet(State.IDLE, State.IN_PROGRESS)) {
            this.currentTask.set(task);
            CancellableTask2 owner = this;
            EventBus2.getRunner().execute(task, finishedTask -> owner.finish(finishedTask));
        }
        return (A) this;
    }

    public enum State {
        IDLE,
        IN_PROGRESS,
        FINISHED,
        CANCELLED
    }
}

/*
 * Tracks one native task through IDLE, IN_PROGRESS, FINISHED or CANCELLED, held in an atomic
 * reference so start, finish and cancel can be called from different threads. start moves IDLE to
 * IN_PROGRESS and submits the task with a listener wrapping this object. finish moves IN_PROGRESS
 * to FINISHED and runs onComplete. cancel forces CANCELLED and runs onCancel only if work was
 * running. No method here sets IDLE again.
 */
package pl.galnovex.common.async;

import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.map.task.NativeTaskExecutor;

import unnamed.AbstractNativeTask;
import unnamed.TaskFinishListener;

public abstract class NativeTaskAsync<T extends AbstractNativeTask> {
	public final AtomicReference<State> state = new AtomicReference<>(State.IDLE);
	public final AtomicReference<T> task = new AtomicReference<>();

	public abstract void onComplete(T nativeTask);

	public boolean isInProgress() {
		return state.get() == State.IN_PROGRESS;
	}

	public static void finishTask(final NativeTaskAsync asyncTask, final AbstractNativeTask nativeTask) {
		asyncTask.finish(nativeTask);
	}

	public enum State {
		IDLE,
		IN_PROGRESS,
		FINISHED,
		CANCELLED
	}
	public <A extends NativeTaskAsync<?>> A start(final T nativeTask) {
		if (state.compareAndSet(State.IDLE, State.IN_PROGRESS)) {
			task.set(nativeTask);

			NativeTaskExecutor.getInstance().submitWithListener(nativeTask, new TaskFinishListener(this));
		}

		return (A)this;
	}

	public final void finish(final T nativeTask) {
		if (state.compareAndSet(State.IN_PROGRESS, State.FINISHED)) {
			task.set(null);

			onComplete(nativeTask);
		}
	}

	public void cancel() {
		// This runs unconditionally, so even a FINISHED or IDLE instance ends up CANCELLED; the
		// native task is cancelled only when it was still in progress.
		final State oldState = state.getAndSet(State.CANCELLED);
		final T oldTask = task.getAndSet(null);

		if (oldState == State.IN_PROGRESS && oldTask != null) {
			oldTask.cancel();

			onCancel(oldTask);
		}
	}

	public void onCancel(T nativeTask) {
		//default to nothing. this can be implemented by subclasses.
	}

	public boolean isFinished() {
		return state.get() == State.FINISHED;
	}

	public boolean isCancelled() {
		return state.get() == State.CANCELLED;
	}
}

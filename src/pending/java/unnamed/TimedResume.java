/*
 * Continuation that, when run as a Runnable, resumes itself with the result of
 * DelayedTasks.create. That call receives timeMillis, the scheduler found in the context, this
 * continuation and the coroutine's name, or null when the context has no CoroutineName. describe
 * appends timeMillis to the parent's description.
 */
package unnamed;

public final class TimedResume<U, T extends U> extends CancellableContinuation<T> implements Runnable {

    public final long timeMillis;

    public TimedResume(long timeMillis, Continuation<? super U> continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public String describe() {
        return super.describe() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public void run() {
        Scheduler3 delay = DelayFunctions.getScheduler(getContext());
        CoroutineName coroutineName = getContext().get(CoroutineName.KEY);
        resume(DelayedTasks.create(this.timeMillis, delay, this, coroutineName != null ? coroutineName.getName() : null));
    }
}

/*
 * Counts outcomes until a fixed number of tasks have reported, then settles one
 * CompletableTask<Void>. Success, failure and cancellation each raise the count under lock and
 * call checkCompletion. Any failure outranks cancellation, which outranks success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public class TaskCompletionCounter<TResult> implements ResultCallback4<TResult>, ErrorListener, CancellationListener {

    public final Object lock = new Object();
    public final int expectedCount;
    public final CompletableTask<Void> completer;
    /**
     * completedCount, cancelled and failure are only touched while holding lock.
     */
    public int completedCount;
    public boolean cancelled;
    public Exception failure;

    public TaskCompletionCounter(int expectedCount, CompletableTask<Void> completer) {
        this.expectedCount = expectedCount;
        this.completer = completer;
    }

    @Override
    public void onSuccess(TResult result) {
        synchronized(lock) {
            completedCount++;
            checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        synchronized(lock) {
            completedCount++;
            // A later failure overwrites an earlier one, so the last exception reported is the one
            // wrapped.
            failure = exception;
            checkCompletion();
        }
    }

    @Override
    public void onCanceled() {
        synchronized(lock) {
            completedCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    /**
     * Always called with lock held. Example: with expectedCount 3, reports of success, cancel and
     * success reach 3 with no failure, so the task is cancelled. Reports past the expected count
     * call a trySet method again.
     */
    public final void checkCompletion() {
        // The check runs only from a callback, so an expectedCount of zero or less settles on the
        // first report and never settles if no report arrives.
        if (completedCount >= expectedCount) {
            if (failure != null) {
                completer.trySetException(new ExecutionException("a task failed", failure));
            } else if (cancelled) {
                completer.trySetCanceled();
            } else {
                completer.trySetResult(null);
            }
        }
    }
}

package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A unit of work run against the review service. A failure of the work fails the completion
 * source that the task was given, if any.
 */
public abstract class Task3 implements Runnable {
    public final TaskCompletionSource source;

    public Task3() {
        this.source = null;
    }

    public Task3(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (source != null) {
                source.trySetException(e);
            }
        }
    }

    protected abstract void execute();
}

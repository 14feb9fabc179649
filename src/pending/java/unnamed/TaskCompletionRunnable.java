/*
 * Pairs a Task3 with a ServiceHost, so execute passes the wrapped task to ServiceHost.runTask; the
 * TaskCompletionSource goes to the superclass.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionRunnable extends Task3 {
    public final Task3 task;
    public final ServiceHost host;

    @Override
    public final void execute() {
        ServiceHost.runTask(this.host, this.task);
    }

    public TaskCompletionRunnable(ServiceHost host, TaskCompletionSource source, Task3 task) {
        super(source);
        this.host = host;
        this.task = task;
    }
}

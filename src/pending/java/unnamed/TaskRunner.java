package unnamed;

/**
 * Runs a Runnable on behalf of a TaskScheduler.Task.
 */
public interface TaskRunner {
    public void execute(TaskScheduler.Task task, Runnable runnable);
}

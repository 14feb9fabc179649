/*
 * Subclasses turn a task type string into a RouteTypeDialogController in createTask, and enqueue
 * posts whatever it returns to EventBus2.
 */
package unnamed;

public abstract class TaskLauncher2 {
    public abstract RouteTypeDialogController createTask(String taskType);

    public void enqueue(String taskType) {
        RouteTypeDialogController task = createTask(taskType);
        EventBus2.getInstance().post(task);
    }
}

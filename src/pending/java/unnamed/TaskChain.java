/*
 * Runs a list of tasks as a chain: each task is handed the chain and can call proceed to run the
 * next one, so the tasks run nested inside one another and share one TaskContext, whose result
 * proceed returns.
 */
package unnamed;

import java.util.List;

public class TaskChain implements Task.Chain
{
    public List<Task> tasks;
    public TaskContext taskContext;
    /**
     * -1 before the first call, so the first non-retry proceed runs task 0.
     */
    public int index = -1;

    public TaskChain(List<Task> tasks, TaskContext taskContext)
    {
        this.tasks = tasks;
        this.taskContext = taskContext;
    }

    @Override
    public Result4 proceed(boolean retry)
    {
        // A retry runs the task at the current index again instead of advancing, so it needs an
        // earlier non-retry call.
        if (!retry)
        {
            index++;
        }

        tasks.get(index).run(this);

        DelegatingLog.logWarning("TaskChain", "tasks tid:" + getTaskContext().getTaskId());
        return getTaskContext().getResult();
    }

    @Override
    public TaskContext getTaskContext()
    {
        return taskContext;
    }

    @Override
    public int getResultCode()
    {
        // 101: failed, 100: last task done, 103: more tasks pending
        if (taskContext.getResult() instanceof Result4.Failure)
        {
            return 101;
        }
        // Failure is checked first, so a failed last task still reports 101.
        if (index == tasks.size() - 1)
        {
            return 100;
        }

        return 103;
    }
}

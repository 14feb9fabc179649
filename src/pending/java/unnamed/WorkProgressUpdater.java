/*
 * Holds the WorkDatabase and task runner passed to its constructor. TAG is a logging tag built
 * from the class name.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressUpdater {

  public static final String TAG = Logging.createTag("WorkProgressUpdater");

  public final WorkDatabase workDatabase;
  public final TaskRunner2 taskExecutor;

  public WorkProgressUpdater(
      WorkDatabase workDatabase,
      TaskRunner2 taskExecutor) {
    this.workDatabase = workDatabase;
    this.taskExecutor = taskExecutor;
  }

}

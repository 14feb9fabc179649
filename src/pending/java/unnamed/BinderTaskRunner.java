/*
 * Hooks a bound binder into ServiceHost under the record's key and marks it not ready. It then
 * runs every queued task for that key in order and clears the queue.
 */
package unnamed;

import android.os.IBinder;

import java.util.List;

public final class BinderTaskRunner extends TaskSourceRunnable {
  public final ServiceRecord task;
  public final IBinder binder;

  public BinderTaskRunner(ServiceRecord task, IBinder binder) {
    super();
    this.task = task;
    this.binder = binder;
  }

  @Override
  public final void run() {
    ServiceHost.attachBinder(task.key, InAppReviewServiceStub.asInterface(binder));
    ServiceHost.initialize(task.key);
    // The tasks run only after the interface is attached, so they can use it.
    ServiceHost.setReady(task.key, /*ready=*/ false);
    for (Runnable r : (List<Runnable>) ServiceHost.getPendingTasks(task.key)) {
      r.run();
    }

    // Clearing after the loop keeps the same tasks from running twice.
    ServiceHost.getPendingTasks(task.key).clear();
  }
}

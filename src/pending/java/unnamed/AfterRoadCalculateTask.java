/*
 * Task that, on the native thread, reports a finished route calculation's success and route id to
 * AmRoute, then runs and clears a static one-shot callback.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public class AfterRoadCalculateTask extends ActionTask {

  // run once after the route calculation has ended, then cleared
  public static Runnable afterCalculateCallback;
  public final boolean success;
  public final int routeId;

  public AfterRoadCalculateTask(boolean success, int routeId) {
    this.success = success;
    this.routeId = routeId;
  }

  @Override
  public void _applyStrategy(TaskExecutor executor, TaskScheduler scheduler, TaskListener listener) {
    // Forwards straight to the inherited applyStrategy with the same arguments.
    applyStrategy(executor, scheduler, listener);
  }

  @Override
  public void runInNativeThread() {
    AmRoute.onAfterRoadCalculateEndTask(success, routeId);
    // The field is static, so whichever task runs first after it is set consumes it; clearing it
    // after run means it fires once, though it stays set if run throws.
    if (afterCalculateCallback != null) {
      afterCalculateCallback.run();
      afterCalculateCallback = null;
    }
  }
}

/*
 * Restarts the engine in a given mode through BaseTask: launch wraps the mode in a LaunchTask and
 * executes it. onStart refreshes the event bus and marks navigation running. run stops the engine
 * and starts it in the mode. onEnd schedules an update only if a route was calculated, then ends
 * the starter session.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaLauncher extends BaseTask {

  public static void launch(int mode) {
    BaseTask.execute(new LaunchTask(mode));
  }

  public static class LaunchTask extends BaseTask.ActionStep {

    public boolean wasRunning = false;
    public final int mode;

    public LaunchTask(int mode) {
      this.mode = mode;
      // Read at construction, before run stops the engine, so it reflects the state before the
      // restart.
      wasRunning = GpsStateAwareApplication.getAutoMapa().isRouteCalculated();
    }

    @Override
    public void run() {
      GpsStateAwareApplication.getAutoMapa().stop();
      GpsStateAwareApplication.getAutoMapa().startWithMode(this.mode);
    }

    @Override
    public void onEnd() {
      super.onEnd();

      if (wasRunning) {
        AutoMapaJob.scheduleAutoMapaUpdate(true);
      }
      AppBase.getAppComponent().getAutoMapaStarter().endSession();
    }

    @Override
    public void onStart() {
      super.onStart();
      EventBus2.getInstance().refresh();

      AppBase.getAppComponent().getNavigationState().setRunning(true);
    }
  }
}

/*
 * Schedules and runs a native-thread task that turns on map tracking when the user allows it.
 * scheduleAutoMapaUpdate either posts a shared, lazily built task, which schedules a job only if
 * the map is loaded when it runs, or posts a new job directly with a 20 second delay through
 * EventBus2. When run, the job enables tracking with the GPS state it captured at creation and its
 * three flags.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaJob extends ActionTask
{
  public static final String LOG_TAG = LogUtils2.tagFor(AutoMapaJob.class);

  /**
   * Built on first use and reused for every later post, so each run of it checks again whether the
   * map is loaded at that moment.
   */
  public static final Lazy<ActionTask> autoMapaTaskProvider =
      LazyKt.lazy(() -> ActionTask.task(() ->
      {
        if (GpsStateAwareApplication.getAutoMapa().isMapLoaded())
          scheduleAutoMapaTask();
      }));
  
  /**
   * Read once when the job is constructed, so runInNativeThread passes the GPS state from creation
   * time rather than from when the delayed job runs.
   */
  public final boolean gpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();

  public final boolean navFlagOne;
  public final boolean navFlagTwo;
  public final boolean navFlagThree;

  public static void scheduleAutoMapaUpdate(boolean sendResult)
  {

    if (sendResult)
      EventBus2.getInstance().post(autoMapaTaskProvider.getValue());
    else
      scheduleAutoMapaTask();
  }

  public static void scheduleAutoMapaTask()
  {
    AbstractNativeTask task = new AutoMapaJob();
    // 20 * 1000 ms gives a delay of 20 seconds before the job executes.
    task.setDelayBeforeExecutionInMillis(20 * 1000);
    EventBus2.getInstance().post(task);
  }

  public AutoMapaJob(boolean navFlagOne, boolean navFlagTwo, boolean navFlagThree)
  {
    this.navFlagOne = navFlagOne;
    this.navFlagTwo = navFlagTwo;
    this.navFlagThree = navFlagThree;
  }

  public AutoMapaJob()
  {
    this(false, false, false);
  }

  @Override
  public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener renderingListener, DelayProvider delayProvider)
  {
    this.applyStrategy(actionContext, renderingListener, delayProvider);
  }

  @Override
  public void runInNativeThread()
  {
    if (AppBase.getAppComponent().allowTrackingRepository().isAllowed())
    {
      // Tracking is turned on only when the user allows it and it is not already on; the
      // tracking flags are always reset first.
      if (!GpsStateAwareApplication.getAutoMapa().isTrackingEnabled())
      {
        GpsStateAwareApplication.getAutoMapa().resetTrackingLogicFlags();
        GpsStateAwareApplication.getAutoMapa().onTrackingEnabled(gpsDeviceTurnedOn, navFlagOne, navFlagTwo, navFlagThree);
      }
    }
  }
}

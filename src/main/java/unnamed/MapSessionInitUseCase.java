/*
 * Drives map-session startup. prepareFiles creates the main directory. initAfterLoad runs
 * post-load steps in a fixed order and blocks on each EventBus2 task whose Future it gets. Traffic
 * initialization and the map shutdown task finish before the traffic-service check is queued to
 * the main thread. The reporter is initialized on the GUI executor before the refresh and
 * disk-space tasks are posted and the licence check is rescheduled. Two atomic flags record
 * progress, and failures while waiting are caught, not rethrown.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

public final class MapSessionInitUseCase {
  public static final Defaults DEFAULTS = new Defaults();
  
  public static final Logger5 logger;
  
  /**
   * Set by prepareFiles; ensureFilesPrepared checks it so the directory step is skipped once it
   * has run.
   */
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  
  /**
   * Set only at the very end of initAfterLoad, so it reports completed runs, not started ones;
   * tryInitAfterLoad returns false once it is true.
   */
  public final AtomicBoolean reporterReady = new AtomicBoolean(false);
  
  static {
    logger = null;
  }
  
  public static final void startTrafficServiceIfIdle() {
    if (!TrafficService.isRunning()) {
      if (logger != null)
        logger.info("initAfterLoad: calling AppBase.startTrafficService()"); 
      AppBase.startTrafficService();
    } 
  }
  
  public static final void initReporter() {
    GpsStateAwareApplication.getAutoMapa().initReporter();
  }
  
  public final void ensureFilesPrepared() {
    if (!initialized.get())
      prepareFiles(); 
  }
  
  public final void initAfterLoad() {
    if (logger != null)
      logger.info("initAfterLoad: StartObservingNavigationEventsTask"); 
    EventBus2.getInstance().post(new NavigationEventsTask());
    if (logger != null) {
      Logger5 logger = MapSessionInitUseCase.logger;
      StringBuilder stringBuilder = (new StringBuilder()).append("initAfterLoad: BEFORE InitTrafficTask, isServiceRunning=");
      boolean bool = TrafficService.isRunning();
      stringBuilder.append(bool);
      logger.info(stringBuilder.toString());
    } 
    // Each call blocks until its task finishes, so MapShutdownTask starts only after
    // InitTrafficTask has completed.
    scheduleTaskAndWait(new InitTrafficTask());
    scheduleTaskAndWait(new MapShutdownTask());
    // Queued, not awaited: the service check runs later on the main thread.
    AppContext.runOnMainThread(MapSessionInitUseCase::startTrafficServiceIfIdle);
    if (logger != null)
      logger.info("initAfterLoad: initReporterAndWait"); 
    initReporterAndWait();
    if (logger != null)
      logger.info("initAfterLoad: PeriodicLicenceCheckTask"); 
    EventBus2.getInstance().post(new PeriodicRefreshTask());
    EventBus2.getInstance().post(new LowDiskSpaceCheckTask(AppSettings2.getMainDirectory()));
    LicenseCheckScheduler.rescheduleCheck();
    reporterReady.set(true);
  }
  
  public final void initReporterAndWait() {
    try {
      // When post returns null, nothing is awaited and the method returns at once.
      Future future = EventBus2.getInstance().post(MapSessionInitUseCase::initReporter, EventBus2.ExecutorType.GUI);
      if (future != null) {
        future.get();
        return;
      } 
    } catch (Exception exception) {
      // Exceptions from posting, or from the reporter itself wrapped by get, are swallowed, so
      // initAfterLoad carries on.
      Logger5 logger = MapSessionInitUseCase.logger;
      if (logger != null) {
        logger.wtf(exception, "initReporterAndWait");
        return;
      } 
    } 
  }
  
  public final void prepareFiles() {
    if (logger != null)
      logger.info("prepareFiles"); 
    AppSettings2.getMainDirectoryAndCreateIfNotExists(true);
    initialized.set(true);
  }
  
  public final void scheduleTaskAndWait(AbstractNativeTask paramNativeTask) {
    try {
      Future future = EventBus2.getInstance().post(paramNativeTask);
      // A null Future means the bus did not accept the task; it is recorded in the Crashlytics log
      // and the caller continues without waiting.
      if (future == null) {
        if (logger != null) {
          Logger5 logger = MapSessionInitUseCase.logger;
          StringBuilder stringBuilder = (new StringBuilder()).append("scheduleTaskAndWait: task not scheduled: ");
          stringBuilder.append(paramNativeTask);
          logger.verbose(stringBuilder.toString());
        } 
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        StringBuilder stringBuilder1 = (new StringBuilder()).append("MapSessionInitUseCase: task not scheduled: ");
        stringBuilder1.append(paramNativeTask);
        firebaseCrashlytics.log(stringBuilder1.toString());
      } else {
        // Blocks until the task completes; an exception thrown by the task surfaces here as
        // ExecutionException and lands in the catch below.
        future.get();
      } 
    } catch (Exception exception) {
      if (logger != null) {
        Logger5 logger = MapSessionInitUseCase.logger;
        StringBuilder stringBuilder = (new StringBuilder()).append("scheduleTaskAndWait: ");
        stringBuilder.append(paramNativeTask);
        logger.wtf(exception, stringBuilder.toString());
      } 
    } 
  }
  
  public final boolean tryInitAfterLoad() {
    // initAfterLoad runs at most once after a completed run; later calls return false without
    // doing anything.
    if (reporterReady.get())
      return false; 
    initAfterLoad();
    return true;
  }

  public static final class Defaults {
    public Defaults() {}
  }
}

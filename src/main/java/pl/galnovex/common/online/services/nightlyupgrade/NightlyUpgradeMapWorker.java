/*
 * A WorkManager worker that runs the nightly map upgrade as foreground work. It shows a download
 * notification, runs a NightlyUpgradeMapWatchdog only when no map is loaded, and returns success.
 * The wrapper, the download status and the watchdog are created lazily from the application
 * component, and the watchdog is built from the other two on first use. A static counter tracks
 * how many doWork calls are in progress, which Companion exposes as hasActiveDownloads. When the
 * system stops the work, onStopped stops the watchdog and records the stop reason, runtime and
 * progress fields to the logger and Crashlytics.
 */
package pl.galnovex.common.online.services.nightlyupgrade;

import androidx.core.app.NotificationCompat;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.atomic.AtomicInteger;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;

import unnamed.AutoMapaWrapper;
import unnamed.AppResources;
import kotlin.LazyKt;
import unnamed.LibCore;
import unnamed.Logger4;
import unnamed.NightlyUpgradeMapWatchdog;
import kotlin.Lazy;

public final class NightlyUpgradeMapWorker extends Worker {

    
    /*---------------------------------------------------*
     *------------------Static Values--------------------*
     *---------------------------------------------------*/
    public static final Companion COMPANION = new Companion();
    public static final Logger4 logger = null;
    /**
     * This counts doWork calls running across all instances. It is raised on entry and lowered in
     * a finally block, so it returns to its earlier value even when the work throws.
     */
    public static final AtomicInteger activeCount = new AtomicInteger(0);/*---------------------------------------------------*
     *------------------Static Values--------------------*
     *---------------------------------------------------*/
    public final Lazy autoMapaWrapperLazy;
    /**
     * Each Lazy runs its provider on the first getValue, so nothing is fetched from the app
     * component until the worker needs it.
     */
    public final Lazy nightlyStatusLazy;
    
    /*---------------------------------------------------*
     *----------------State & Lifecycle------------------*
     *---------------------------------------------------*/
    public final Lazy workloadLazy;/*---------------------------------------------------*
     *----------------State & Lifecycle------------------*
     *---------------------------------------------------*/
public long startTime;
    public int mapsProcessed;
    public String currentOperation;
    
    public NightlyUpgradeMapWorker(final Context context, final WorkerParameters params) {
      super(context, params);
      this.autoMapaWrapperLazy = LazyKt.lazy(() ->{
            return NightlyUpgradeMapWorker.provideAutoMapaWrapper();
         });
      this.nightlyStatusLazy = LazyKt.lazy(() ->{
            return NightlyUpgradeMapWorker.provideNightlyStatus();
         });
      this.workloadLazy = LazyKt.lazy(() ->{
            // The watchdog provider reads the other two lazies through their getters, so the first
            // getWorkload call forces all three.
            return NightlyUpgradeMapWorker.createWorkload(NightlyUpgradeMapWorker.this);
         });
      // The start time is set at construction and reset in doNightlyWork, and onStopped measures
      // runtime from whichever of these ran last.
      this.startTime = System.currentTimeMillis();
      this.currentOperation = "Initializing";
   }

    public static final AtomicInteger getActiveCount() {
      return activeCount;
   }
    
    /*---------------------------------------------------*
     *------------------Helper Methods-------------------*
     *---------------------------------------------------*/
   public static final AutoMapaWrapper provideAutoMapaWrapper() {
      return AppBase.getAppComponent().getAutoMapaWrapper();
   }
      
   private static final NightlyUpdateDownloadStatus provideNightlyStatus() {
      return AppBase.getAppComponent().getNightlyDownloadStatus();
   }
   public static final NightlyUpgradeMapWatchdog createWorkload(final NightlyUpgradeMapWorker worker) {
      AutoMapaWrapper wrapper = worker.getAutoMapaWrapper();
      NightlyUpdateDownloadStatus status = worker.getNightlyStatus();
      return new NightlyUpgradeMapWatchdog(wrapper, status);
   }
    private final ForegroundInfo createForegroundInfo() {
      // On API 29 and later, the three-argument form also passes a foreground service type, where
      // 1 is ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC. Both forms use notification id 1221.
      return Build.VERSION.SDK_INT >= 29 ? new ForegroundInfo(1221, this.buildNotification(), 1) : new ForegroundInfo(1221, this.buildNotification());
   }
  private final ListenableWorker.Result doNightlyWork() {
      this.startTime = System.currentTimeMillis();
      this.mapsProcessed = 0;
      this.currentOperation = "Starting nightly upgrade";
      Logger4 logger = NightlyUpgradeMapWorker.logger;
      if (logger != null) {
         logger.info("NightlyUpgradeMapWorker starting - Time: " + System.currentTimeMillis());
      }

      FirebaseCrashlytics.getInstance().log("NightlyUpgradeMapWorker.doWork()");
      // Foreground promotion is requested before the long-running watchdog starts, but the
      // returned future is not awaited.
      this.setForegroundAsync(this.createForegroundInfo());
      // The watchdog runs only while no map is loaded, and both paths end in a success result.
      if (!this.getAutoMapaWrapper().isMapLoaded()) {
         this.currentOperation = "Running map upgrade watchdog";
         // run is called directly, so doWork does not continue until it returns.
         this.getWorkload().run();
      } else {
         if (logger != null) {
            logger.info("Map is loaded, skipping nightly upgrade");
         }

         this.currentOperation = "Skipped - map loaded";
      }

      if (logger != null) {
         logger.info("NightlyUpgradeMapWorker completed - Maps processed: " + this.mapsProcessed);
      }

      ListenableWorker.Result result = ListenableWorker.Result.success();
      return result;
   }
private final Notification buildNotification() {
      // This makes sure the notification channel exists before the builder refers to channel id
      // AutoMapa.
      AppBase.buildNotificationChannel();
      String infoText = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
      NotificationCompat.Builder builder = new NotificationCompat.Builder(LibCore.getAppContext(), "AutoMapa");
      builder.setContentTitle(this.getStringRes(pl.galnovex.automapa.R.string.am_download_common_title)).setContentText(infoText).setSubText(this.getStringRes(pl.galnovex.automapa.R.string.am_download_in_progress)).setSmallIcon(pl.galnovex.automapa.R.drawable.ic_app_mono).setWhen(System.currentTimeMillis());
      Notification notification = builder.build();
      return notification;
   }
    
        
   private final NightlyUpdateDownloadStatus getNightlyStatus() {
      Object value = this.nightlyStatusLazy.getValue();
      return (NightlyUpdateDownloadStatus)value;
   }
    public final String getStringRes(final int resId) {
      String text = LibCore.getAppContext().getString(resId);
      return text;
   }
   public final AutoMapaWrapper getAutoMapaWrapper() {
      Object value = this.autoMapaWrapperLazy.getValue();
      return (AutoMapaWrapper)value;
   }
    
    /*---------------------------------------------------*
     *----------------Nested Classes-----------------*
     *---------------------------------------------------*/
      public static final class Companion {
      public Companion() {
      }

      public final boolean hasActiveDownloads() {
         // This is true while at least one doWork call is between its increment and its decrement.
         return NightlyUpgradeMapWorker.getActiveCount().get() > 0;
      }
   }/*---------------------------------------------------*
     *----------------Nested Classes-----------------*
     *---------------------------------------------------*/

    @Override public void onStopped(){
      super.onStopped();

      final int stopReason = this.getStopReason();
      // Integer division truncates to whole minutes, so 125000 ms gives 125 / 60 = 2 minutes.
      long runtime = (System.currentTimeMillis() - startTime) / 1000 / 60;
      Logger4 logger = NightlyUpgradeMapWorker.logger;
      if (logger != null) {
         logger.info("onStopped() - Service timeout reached, stopping nightly upgrade");
      }

      if (logger != null) {
         logger.info("Stop reason: " + stopReason);
      }

      if (logger != null) {
         logger.info("Service runtime: " + runtime + " minutes");
      }

      if (logger != null) {
         logger.info("Maps processed: " + this.mapsProcessed);
      }

      if (logger != null) {
         logger.info("Current operation: " + this.currentOperation);
      }

      // getWorkload forces the lazy, so a watchdog is built here if doWork never reached it, and
      // stop is then called on it.
      this.getWorkload().stop();
      final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      crashlytics.log("NightlyUpgradeMapWorker timeout - Android 15 6-hour limit reached");
      crashlytics.log("Stop reason: " + stopReason + ", Runtime: " + runtime + "min");
      crashlytics.log("Maps processed: " + this.mapsProcessed + ", Current: " + this.currentOperation);
      crashlytics.setCustomKey("nightly_upgrade_stop_reason", String.valueOf(stopReason));
      crashlytics.setCustomKey("nightly_upgrade_runtime_minutes", runtime);
      crashlytics.setCustomKey("nightly_upgrade_maps_processed", this.mapsProcessed);
   }
      public final NightlyUpgradeMapWatchdog getWorkload() {
      Object value = this.workloadLazy.getValue();
      return (NightlyUpgradeMapWatchdog)value;
   }

   @Override
   public ListenableWorker.Result doWork() {
      // The value after incrementing is this call's position. Anything above 1 means another
      // nightly run overlaps, which is only logged and does not stop this run.
      int downloadNumber = activeCount.incrementAndGet();
      if (downloadNumber > 1) {

         Logger4 logger = NightlyUpgradeMapWorker.logger;
         if (logger != null) {
            logger.warn("downloadNumber=" + downloadNumber);
         }
      }
      try {
         return doNightlyWork();
      } finally {
         // finally keeps the counter balanced whether doNightlyWork returns or throws.
         activeCount.decrementAndGet();
      }
   }
}

/*
 * Keeps the app's debug settings in a key-value store that is loaded from and saved to
 * aamdebug.properties, exposes each setting through a getter with its own default, and builds the
 * rows of the debug settings screen from them. getDebugItems turns the settings into DebugItem
 * rows. A click on a row records it as recently used, then opens a dialog or flips a flag, writes
 * the key back, saves the file, and may run an action that passes the change to the map engine,
 * the location service or other components. Static Runnables posted on the main loop handler drive
 * long-running tests (map switching, app restarts, repeated route calculation). The debug rows and
 * the toggle methods start and stop these tests through shared static flags. setFilePath, reached
 * through resetSettingsIfNeeded, loads the file and sets the directory that later saves write to.
 */
package pl.galnovex.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.Components.NativeNetWrapperFactory;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.dialog.RateDialog;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.general.DebugPropertiesPreferenceActivity;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.core.logcat.LogcatCollector;
import pl.galnovex.common.map.MapRepository;

import unnamed.ActivityRouter;
import unnamed.AppLog;
import unnamed.ProviderRegistry;
import unnamed.AppSettings2;
import unnamed.AsyncTasks;
import unnamed.DebugPropertiesFragment;
import unnamed.EventBus2;
import unnamed.FavoritesLoader;
import unnamed.FpsLimiter;
import unnamed.GpsDefaults;
import unnamed.LicenseSyncTask2;
import unnamed.LogExportTask;
import unnamed.MatomoIds;
import unnamed.MapCloudSettings;
import unnamed.AbstractNativeTask;
import unnamed.ActionTask;
import unnamed.AbstractGestureController;
import unnamed.AppContext;
import unnamed.AutoMapaToggleTask4;
import unnamed.BatteryLogger;
import unnamed.AutoMapaWrapper;
import unnamed.ColorModeToggle;
import unnamed.DelayProvider;
import unnamed.LibCore;
import unnamed.MapUpdateRepository;
import unnamed.RecalculateRouteEvent;
import unnamed.RenderingListener;
import unnamed.ObjectUtil;
import unnamed.PreferenceStore2;

/**
 * Used as a process-wide singleton through getInstance. The row classes are inner classes, so they
 * write through the enclosing instance and hold its lock while they do.
 */
public class DebugProperties extends PropertyStore {

   public static final String TAG;
   /**
    * Shared switch of both the map reload test and the app restart test. It is volatile because
    * restartAppTask reads it on its own thread while the UI thread flips it. Each loop step checks
    * it, so clearing it ends a test at its next check.
    */
   public static volatile boolean restartTestsActive;
   /**
    * Counts rounds of whichever test is running; both tasks increase it, it is only logged, and
    * nothing here resets it.
    */
   public static int testCount;
   /**
    * Created lazily by getInstance; the static tasks and several callbacks reach the store through
    * it instead of holding a captured reference.
    */
   public static DebugProperties instance;
   public static Runnable mapSwitchTask;
   public static Runnable restartAppTask;
   /**
    * True while the route calculation loop is scheduled; toggleRouteCalculateTests sets it, and
    * only the loop's stop branch clears it.
    */
   public static AtomicBoolean routeCalcRunning;
   /**
    * Asks the next run of routeCalcTask to end the loop; that run clears both flags.
    */
   public static AtomicBoolean routeCalcStopRequested;
   /**
    * Seconds between forced restarts of a route calculation; 0 selects the mode that waits for
    * each calculation to finish.
    */
   public static AtomicInteger routeCalcDelay;
   public static Runnable routeCalcTask;
   /**
    * Holds the interval subscription of the theme carousel so that a later start or stop can
    * dispose it; null until startThemeCarousel first runs.
    */
   public Disposable mapReloadSubscription;
   /**
    * Directory passed to load and save together with the file name aamdebug.properties; stays null
    * until setFilePath runs.
    */
   public String filePath;
   /**
    * Stays true until resetSettingsIfNeeded finds a main directory, so that method keeps retrying
    * on each call until then.
    */
   public boolean firstRun = true;

   static {
      TAG = "DebugProperties";
      // switches between the PL and EU map every 10 seconds while the tests are active
      mapSwitchTask = new Runnable() {
         @Override
         public void run() {
            // Returning without posting again is what ends the loop once the flag is cleared.
            if (!restartTestsActive) {
               return;
            }
            // While a reload is still running, the task checks again every 100 ms instead of
            // starting another switch, and testCount does not grow for these checks.
            if (AmRoute.isMapReloadInProgress()) {
               GpsStateAwareApplication.mainloopHandler.postDelayed(this, 100L);
               return;
            }
            testCount++;
            MapUpdateRepository mapSwitcher = AppBase.getAppComponent().getMapUpdateRepository();
            // The map type is read anew each round, so the maps alternate: POLAND switches to EU,
            // and any other type switches to PL.
            if (new MapRepository().getMapType() == MapRepository.MapType.POLAND) {
               AppLog.log(TAG, "MapSwitch to EU testCount = " + testCount);
               MapUpdateRepository.loadMapEuAfterRestart$default(mapSwitcher, null, 1, null);
            } else {
               AppLog.log(TAG, "MapSwitch to PL testCount = " + testCount);
               MapUpdateRepository.loadMapPlAfterRestart$default(mapSwitcher, null, 1, null);
            }
            GpsStateAwareApplication.mainloopHandler.postDelayed(this, 10000L);
         }
      };
      // closes the app, waits until it is gone, starts it again and schedules the next round
      restartAppTask = new Runnable() {
         @Override
         public void run() {
            if (restartTestsActive) {
               DebugProperties properties = getInstance();
               // The delays are read again every round, so edits made on the debug screen apply
               // from the next round on.
               int closeDelay = properties.getAppRestartDelayBeforeCloseMs();
               int startDelay = properties.getAppRestartDelayBeforeStartMs();
               // Gives each round about 10 s from the point where the relaunch is scheduled. For
               // example, startDelay 2000 relaunches after 2 s and starts the next round 8 s
               // later; a startDelay above 10000 leaves 0.
               int remainingDelay = Math.max(0, 10000 - startDelay);
               testCount++;
               // The close delay blocks this worker thread, not the main loop. The flag is checked
               // again afterwards, so a stop during the wait closes nothing.
               if (closeDelay > 0) {
                  SystemClock.sleep(closeDelay);
                  if (!restartTestsActive) {
                     return;
                  }
               }
               MapActivity.closeApp(AppBase.getAppCtx());
               // closeApp is followed by a fixed 1 s pause and then by polling every 100 ms until
               // no activity is registered as current. The relaunch therefore never starts
               // while an old activity is still alive.
               SystemClock.sleep(1000L);
               while (BaseAppCompatActivity.getCurrentActivity() != null) {
                  if (!restartTestsActive) {
                     return;
                  }
                  SystemClock.sleep(100L);
               }
               // The relaunch is posted back to the main loop. The next round gets a fresh thread
               // because it sleeps.
               GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
                  if (!restartTestsActive) {
                     return;
                  }
                  Intent intent = new Intent(AppBase.getAppCtx(),
                        ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
                  // NEW_TASK is required because the activity is started from the application
                  // context rather than from an activity; CLEAR_TOP removes any activities left
                  // above the splash screen.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  AppBase.getAppCtx().startActivity(intent);
                  GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
                     getInstance();
                     new Thread(restartAppTask).start();
                  }, remainingDelay);
               }, startDelay);
            }
         }
      };
      routeCalcRunning = new AtomicBoolean(false);
      routeCalcStopRequested = new AtomicBoolean(false);
      routeCalcDelay = new AtomicInteger(0);
      routeCalcTask = new Runnable() {
         @Override
         public void run() {
            // A stop request is honoured only here, at the start of a run. A run already waiting
            // in the handler therefore still executes once before both flags are cleared.
            if (routeCalcStopRequested.get()) {
               routeCalcRunning.set(false);
               routeCalcStopRequested.set(false);
               return;
            }
            // A nonzero delay selects restart mode. With 5, a calculation still in progress is
            // cancelled and checked again one second later; otherwise a recalculation is fired and
            // the next run comes 5000 ms later.
            int delay = routeCalcDelay.get();
            if (delay != 0) {
               if (AmRoute.isRouteCalculateInProgress()) {
                  AmRoute.stopRouteCalculateAsync();
                  GpsStateAwareApplication.mainloopHandler.postDelayed(routeCalcTask, 1000L);
                  return;
               }
               EventBus2.getInstance().execute(new RecalculateRouteEvent());
               GpsStateAwareApplication.mainloopHandler.postDelayed(routeCalcTask, delay * 1000);
               return;
            }
            // Delay 0 selects wait mode: the loop checks every second until no calculation is
            // running. It then fires a recalculation 4 s later and runs again after 6 s, which is
            // 2 s after the fired event.
            if (AmRoute.isRouteCalculateInProgress()) {
               GpsStateAwareApplication.mainloopHandler.postDelayed(routeCalcTask, 1000L);
               return;
            }
            GpsStateAwareApplication.mainloopHandler.postDelayed(
                  () -> EventBus2.getInstance().execute(new RecalculateRouteEvent()), 4000L);
            GpsStateAwareApplication.mainloopHandler.postDelayed(routeCalcTask, 6000L);
         }
      };
   }

   /**
    * Double-checked creation under the class lock ensures a single store. Its values come from the
    * file only once setFilePath has loaded them.
    */
   public static DebugProperties getInstance() {
      if (instance == null) {
         synchronized (DebugProperties.class) {
            if (instance == null) {
               instance = new DebugProperties();
            }
         }
      }
      return instance;
   }

   /**
    * Shortcut with no extra delay; the restart itself still runs asynchronously on a pool thread.
    */
   public static void restartLocationService(Activity activity, boolean showMap) {
      restartLocationServiceDelayed(activity, showMap, 0);
   }

   /**
    * Starts the restart test when it is off. When it is on, keepRunning=true leaves it running and
    * false stops it; the current round then ends at its next flag check. The first round begins 10
    * s after this call, while the map is launched at once.
    */
   public static void toggleAppRestartTests(Activity activity, boolean keepRunning) {
      if (restartTestsActive) {
         if (!keepRunning) {
            restartTestsActive = false;
            return;
         }
      } else if (!restartTestsActive) {
         restartTestsActive = true;
         int closeDelay = getInstance().getAppRestartDelayBeforeCloseMs();
         int startDelay = getInstance().getAppRestartDelayBeforeStartMs();
         // Delays under a second are shown in ms, longer ones in seconds with one decimal: 0 gives
         // 0ms, 2000 gives 2.0s and 2500 gives 2.5s.
         String startDelayText = startDelay < 1000 ? startDelay + "ms"
               : String.format(Locale.US, "%.1fs", Double.valueOf(startDelay / 1000.0));
         String closeDelayText = closeDelay < 1000 ? closeDelay + "ms"
               : String.format(Locale.US, "%.1fs", Double.valueOf(closeDelay / 1000.0));
         String message = String.format(Locale.US, "Restart tests start in %ds. Start delay: %s, close delay: %s.",
               Integer.valueOf(10), startDelayText, closeDelayText);
         Toast.makeText(AppBase.getAppCtx(), message, Toast.LENGTH_LONG).show();
         GpsStateAwareApplication.mainloopHandler.postDelayed(() -> new Thread(restartAppTask).start(), 10000L);
         MapActivity.launchMap(activity);
      }
   }

   /**
    * The work is posted on the main loop after delayMillis and then handed to the pool because it
    * sleeps. The service is stopped, given 500 ms, and started again; tracking with GPS is
    * switched back on 200 ms later on the main loop.
    */
   public static void restartLocationServiceDelayed(Activity activity, boolean showMap, int delayMillis) {
      GpsStateAwareApplication.mainloopHandler.postDelayed(() -> AsyncTasks.runOnPool(() -> {
         AppBase.stopLocationService();
         SystemClock.sleep(500L);
         AppBase.startLocationService();
         if (showMap) {
            MapActivity.launchMap(activity);
         }
         GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
            GpsStateAwareApplication.enableTrackingAndGpsWithNavigation();
            EventBus2.getInstance().enableTrackingAndGps(true, true);
         }, 200L);
      }), delayMillis);
   }

   /**
    * Builds a new mutable list from the colon-joined last_used value, most recent first. An empty
    * stored value yields a list holding one empty string, because String.split returns a single
    * element for empty input.
    */
   public static synchronized List<String> getLastUsedList() {
      String lastUsed = getInstance().getString("last_used", "");
      List<String> list = new ArrayList<>();
      String[] keys = lastUsed.split(":");
      for (String key : keys) {
         list.add(key);
      }
      return list;
   }

   /**
    * Starts the loop only when it is idle and delaySeconds is not -1. Any other call only requests
    * a stop, including choosing a different delay while the loop runs, so changing the delay takes
    * a second selection after the loop has ended.
    */
   public static void toggleRouteCalculateTests(int delaySeconds) {
      if (!routeCalcRunning.get() && delaySeconds != -1) {
         Toast.makeText(AppBase.getAppCtx(), "Route calculate testing starting", Toast.LENGTH_LONG).show();
         routeCalcDelay.set(delaySeconds);
         routeCalcRunning.set(true);
         routeCalcStopRequested.set(false);
         GpsStateAwareApplication.mainloopHandler.postDelayed(routeCalcTask, 100L);
         return;
      }
      routeCalcStopRequested.set(true);
      Toast.makeText(AppBase.getAppCtx(), "Route calculate testing stopping", Toast.LENGTH_LONG).show();
   }

   /**
    * Joins the keys with colons and keeps at most five. The counter starts at 4, and the loop
    * breaks right after appending the key that finds it at 0, so seven keys store only the first
    * five.
    */
   public static synchronized void saveLastUsedList(List<String> list) {
      String lastUsed = "";
      int remaining = 4;
      for (String key : list) {
         if (!lastUsed.isEmpty()) {
            lastUsed = lastUsed + ":";
         }
         lastUsed = lastUsed + key;
         int next = remaining - 1;
         if (remaining == 0) {
            break;
         }
         remaining = next;
      }
      getInstance().setString("last_used", lastUsed);
   }

   public boolean isAndroidAutoCloseOnHostExit() {
      return this.getBoolean("property_map_is_android_auto_close_on_host_exit2", true);
   }

   /**
    * Pre-fills the last URL that was tested. Run Test passes the field to runHttpClientTest, and
    * the dialog closes on either button.
    */
   public final void showHttpClientTestDialog(Activity activity) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("HTTP Client Test");
      EditText urlInput = new EditText(activity);
      urlInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
      urlInput.setText(this.getString("http_client_test_url", "https://httptest.example/test.php"));
      urlInput.setHint("Enter test server URL");
      builder.setView(urlInput);
      DebugProperties properties = this;
      builder.setPositiveButton("Run Test", (dialog, which) -> properties.runHttpClientTest(urlInput, activity, dialog, which));
      builder.setNegativeButton("Cancel", null);
      builder.show();
   }

   public boolean isUseSystemTimeAsGpsTime() {
      return super.getBoolean("property_use_system_time_as_gps_time3", false);
   }

   public synchronized boolean isBluetoothInAa() {
      return super.getBoolean("enable_bluetooth_in_aa", false);
   }

   /**
    * Queues a TransportCategoryTask on the event bus; by then the toggle row has already stored
    * the flipped enable_transport_category flag.
    */
   public final void updateTransportCategory() {
      EventBus2.getInstance().execute(new TransportCategoryTask(this));
   }

   public synchronized boolean isRateDialogLogEnabled() {
      return super.getBoolean("rate_dlg_enable_log", true);
   }

   public synchronized boolean isGpsCompassHighAccuracyForced() {
      return super.getBoolean("gps_device_compass_high_accuracy_forced", false);
   }

   /**
    * The default Disabled equals the first preset of the debug panel choice row, so with nothing
    * stored that row shows Disabled.
    */
   public String getDebugPanelFormat() {
      return this.getString("debug_panel_format", "Disabled");
   }

   /**
    * Read from the default shared preferences rather than from this store, falling back to
    * AbstractGestureController.enabled when the key is absent.
    */
   public synchronized boolean isCompassOrientationTypeAmDevice() {
      return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
            .getBoolean("amDeviceCompassOrientationType", AbstractGestureController.enabled);
   }

   public synchronized int getFakeNps() {
      return this.getInt("fake_nps", -1);
   }

   public int getThrottleDownloadSpeedKb() {
      return this.getInt("throttle_download_speed_kb", 0);
   }

   public synchronized boolean isVoiceSearchContinuous() {
      return super.getBoolean("voice_search_continuous4", false);
   }

   public boolean isLongTapOnLupeChangesTheme() {
      return this.getBoolean("long_tap_on_lupe_changes_theme", false);
   }

   public boolean isUpdateMapIgnoringVersion() {
      return this.getBoolean("update_map_ignoring_version", false);
   }

   public synchronized boolean isPushSubscribeInternalTopic() {
      return this.getBoolean("push_subscribe_internal_topic", false);
   }

   public boolean isNavigationPointInternalDebugLogs() {
      return this.getBoolean("allow_navigation_point_internal_debug_logs", false);
   }

   public synchronized void setMockNmeaFileEnd(String mockNmeaFileEnd) {
      super.setString("mock_nmea_file_end", mockNmeaFileEnd);
   }

   /**
    * Unlike the plain getters and setters around it, this setter saves the file right away; the
    * APR choice callback calls it before passing the value to the engine.
    */
   public void setShowTestApr(int aprType) {
      this.setInt("show_test_apr", aprType);
      this.save(this.filePath, "aamdebug.properties");
   }

   public boolean isTestAml89Error() {
      return this.getBoolean("test AML 89 ERROR", false);
   }

   public int getNightlyUpdateRepeatCount() {
      return this.getInt("nightly_update_repeat_count", 0);
   }

   /**
    * Decrements the stored repeat count and saves it. A count of 3 becomes 2 and returns true,
    * while 0 or a negative count returns false and writes nothing.
    */
   public synchronized boolean consumeNightlyUpdateRepeat() {
      int count = this.getNightlyUpdateRepeatCount();
      if (count <= 0) {
         return false;
      }
      this.setInt("nightly_update_repeat_count", count - 1);
      this.save(this.filePath, "aamdebug.properties");
      return true;
   }

   public synchronized boolean isReleaseOglThread() {
      return super.getBoolean("relase_ogl_thread", false);
   }

   public synchronized void setMockNmeaLoopable(boolean loopable) {
      super.setBoolean("mock_nmea_file_loopable", loopable);
   }

   public int getThemeChangingCarouselMillis() {
      return this.getInt("theme_changing_carousel_millis", -1);
   }

   /**
    * Runs as the save action of the GUID row. It reads the GUID just stored under
    * guid_to_matomo_id, converts it, and puts the result into both the row's shown value and the
    * store, so the row then holds the converted id.
    */
   public final void convertGuidToMatomoId(AtomicReference<TextInputItem> reference) {
      String matomoId = MatomoIds.fromGuid(this.getString("guid_to_matomo_id", ""));
      reference.get().value = matomoId;
      this.setString("guid_to_matomo_id", matomoId);
   }

   public boolean isShowMapScale() {
      return this.getBoolean("show_map_scale", false);
   }

   public int getMinimumDistanceToShowDurationComment() {
      return this.getInt("rpts_minimum_distance_in_meters_to_show_duration_comment", 1000);
   }

   public boolean isShowArInfoBarEnabled() {
      return this.getBoolean("property_show_ar_info_bar_enabled", false);
   }

   public boolean isNightlyErrorDialogEnabled() {
      return this.getBoolean("show_nightly_update_error_dialog", false);
   }

   public synchronized int getOverrideFpsLimit() {
      return super.getInt("override_fps_limit", -1);
   }

   /**
    * Negative stored values fall back to defaultValue: a stored 12.5 returns 12.5, and a stored -3
    * with default 8 returns 8. The debug row passes -1, so it shows -1.00 until a value is
    * entered.
    */
   public float getMaxMoveToClickMapButton(float defaultValue) {
      float value = (float) super.getDouble("property_max_move_to_click_for_map_button", defaultValue);
      if (value < 0.0F) {
         return defaultValue;
      }
      return value;
   }

   public boolean isAllowAutoRadarInDemo() {
      return this.getBoolean("allow_autoradar_in_demo", false);
   }

   public int getMinutesToNightlyUpdate() {
      return this.getInt("minutes_to_nightly_update", -1);
   }

   public int getForcedHttpClient() {
      return this.getInt("forced_http_client", -1);
   }

   public synchronized int getRateDialogDelaySeconds() {
      return super.getInt("rate_dlg__day_in_s", -1);
   }

   public boolean isUseLooseGpsReading() {
      return super.getBoolean("use_loose_gps_reading", true);
   }

   public final int getArHideTimeout() {
      return this.getInt("ar_hide_timeout", -1);
   }

   public boolean isNightlyErrorDialogStatus() {
      return this.getBoolean("show_nightly_update_error_dialog_status", false);
   }

   /**
    * Crash type 2 throws at once on the calling thread. Type 3 throws one second later from a
    * main-loop post, outside the click handler. Any other value does nothing here.
    */
   public final void forceJavaCrash(int crashType) {
      if (crashType == 2) {
         throw new RuntimeException("Java crash 1");
      }
      if (crashType != 3) {
         return;
      }
      DebugProperties properties = this;
      GpsStateAwareApplication.mainloopHandler.postDelayed(() -> properties.throwJavaCrash(crashType), 1000L);
   }

   public boolean isAlwaysInitCmg() {
      return this.getBoolean("always_init_cmg", false);
   }

   public boolean isSaveRawGpsStatus() {
      return super.getBoolean("property_location_save_raw_gps_status2", true);
   }

   public boolean isCalculateRoutingEnabled() {
      return this.getBoolean("calculate_routing_enabled", false);
   }

   public synchronized boolean isEnablePlayServicesGpsOnOff() {
      return super.getBoolean("enable_play_services_gps_onoff2", true);
   }

   public String getIntegratorMobilePhoneNumber() {
      return this.getString("integrator_mobile_phone_number", "");
   }

   public final void clearArHideTimeouts() {
      EventBus2.getInstance().execute(new ArHideTimeoutsClearTask(this));
   }

   public int getRoutePointSummaryAutoCloseSeconds() {
      return this.getInt("rpts_auto_close_dialog", 10);
   }

   public long getMemStatsLogInterval() {
      return this.getInt("mem_stats_log_interval", 5000);
   }

   /**
    * Passes the stored flag to the engine, then runs the map reconfigure tasks with an empty
    * completion action.
    */
   public final void applyDrawVisibleAreaDebug() {
      Automapa.setDrawVisibleAreaDebug(this.isDrawVisibleAreaDebug());
      GpsStateAwareApplication.executeReconfigureMapTasks(() -> {});
   }

   /**
    * Rejects periods under 500 ms. It disposes any running carousel first, so at most one
    * subscription is alive, then cycles the color mode every changeAfterMillis, observing on the
    * primary scheduler.
    */
   public final void startThemeCarousel(long changeAfterMillis) {
      if (changeAfterMillis < 500L) {
         throw new IllegalArgumentException("Param changeAfterMillis should be 500 or more.");
      }
      ProviderRegistry schedulers = AppBase.getAppComponent().getSchedulers();
      ColorModeToggle themeSwitcher = AppBase.getAppComponent().getThemeSwitcher();
      this.stopThemeCarousel();
      this.mapReloadSubscription = Observable.interval(changeAfterMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.getSecondaryProvider())
            .observeOn(schedulers.getPrimaryProvider())
            .map(tick -> tick / changeAfterMillis)
            .flatMapCompletable(step -> Completable.fromAction(themeSwitcher::cycleColorMode))
            .subscribe();
   }

   /**
    * Disposes the subscription but leaves it in the field; disposing it again on a later stop is
    * harmless under the Disposable contract.
    */
   public final void stopThemeCarousel() {
      Disposable subscription = this.mapReloadSubscription;
      if (subscription != null) {
         subscription.dispose();
      }
   }

   public synchronized String getMockNmeaFile() {
      return super.getString("mock_nmea_file", "");
   }

   public synchronized boolean isTargeoSearchUseTestServer() {
      return super.getBoolean("targeo_search_use_test_server", false);
   }

   public synchronized boolean isMockNmeaFileLoopable() {
      return super.getBoolean("mock_nmea_file_loopable", false);
   }

   public synchronized int getNoBatteryFile() {
      return super.getInt("no_battery_file", -1);
   }

   /**
    * Throws on whichever thread calls it; forceJavaCrash calls it from a post on the main loop.
    */
   public final void throwJavaCrash(int crashType) {
      throw new RuntimeException("Java crash " + crashType);
   }

   public String getGooglePlaySubscriptionMonthlyLength() {
      return this.getString("google_play_subscription_monthly_length_in_days", "").trim();
   }

   public boolean isAndroidAutoZoomInOut() {
      return this.getBoolean("property_map_is_android_auto_zoom_in_out", false);
   }

   public String getForceRouteException() {
      return this.getString("forece_route_exception", "");
   }

   public boolean isAllowScaleInternalDebugLogs() {
      return this.getBoolean("allow_scale_internal_debug_logs", false);
   }

   public int getOverridenAudioChannel() {
      return this.getInt("overriden_audio_channel", -1);
   }

   public final void clearSpeedCamCountrySettings() {
      EventBus2.getInstance().execute(new ClearSpeedCamCountryTask(this));
   }

   public boolean isDrawVisibleAreaDebug() {
      return this.getBoolean("property_draw_visible_area_debug", false);
   }

   public String getHttpClientProxyPort() {
      return this.getString("http_client_proxy_port", "");
   }

   /**
    * Does nothing for an empty value. Otherwise, 5 s later it queues the forced route exception on
    * the GUI executor with the text read now.
    */
   public final void scheduleForcedRouteException() {
      String routeException = this.getForceRouteException();
      if (!TextUtils.isEmpty(routeException)) {
         Runnable runnable = () -> Automapa.forceRouteException(routeException);
         AppContext.postDelayed(() -> EventBus2.getInstance().runOn(runnable, EventBus2.ExecutorType.GUI), 5000L);
      }
   }

   public int getAutoUpdateCheckGapSeconds() {
      return this.getInt("auto_update_check_gap_seconds", -1);
   }

   public boolean isAutorunMemStatsLogger() {
      return this.getBoolean("autorun_mem_stats_logger", false);
   }

   public synchronized int getCompassMagStayUnreliableSeconds() {
      return super.getInt("compass_mag_stay_unreliable_for_seconds", 3);
   }

   public synchronized int getMaxFpsLimit() {
      return super.getInt("max_fps_limit", -1);
   }

   /**
    * Negative stored values are clamped to 0, for example -500 gives 0; the default is 2000 ms.
    */
   public int getAppRestartDelayBeforeStartMs() {
      return Math.max(0, this.getInt("app_restart_delay_before_start_ms", 2000));
   }

   public synchronized void setMockNmeaFileStart(String mockNmeaFileStart) {
      super.setString("mock_nmea_file_start", mockNmeaFileStart);
   }

   public synchronized boolean isUseFusedLocationApi() {
      return super.getBoolean("use_fused_location_api2", true);
   }

   public boolean isAlwaysUseFusedLocationApi() {
      return super.getBoolean("always_use_fused_location_api", false);
   }

   public synchronized void setMockNmeaFile(String nmeaFile) {
      super.setString("mock_nmea_file", nmeaFile);
   }

   public synchronized boolean isUseHighPriorityAccuracyGps() {
      return super.getBoolean("use_high_priority_accuracy_gps", true);
   }

   public boolean isVerboseMapWarningsLogging() {
      return this.getBoolean("verbose_map_warnings_logging", false);
   }

   public synchronized String getMockNmeaFileStart() {
      return super.getString("mock_nmea_file_start", "");
   }

   public boolean isEmulateHuaweiAppGallery() {
      return super.getBoolean("emulate_huawei_app_gallery", false);
   }

   public synchronized boolean isBatteryDebugPanel() {
      return super.getBoolean("battery_debug_panel", false);
   }

   /**
    * Clears the flag and saves under the instance lock, the same lock the rows hold while writing.
    */
   public void resetMapIgnoringVersion() {
      synchronized (this) {
         this.setBoolean("update_map_ignoring_version", false);
         this.save(this.filePath, "aamdebug.properties");
      }
   }

   public boolean isAutoDriveEnabled() {
      return this.getBoolean("property_map_is_android_auto_auto_drive_enabled", false);
   }

   public synchronized boolean isStethoEnabled() {
      return super.getBoolean("enable_stetho", true);
   }

   /**
    * Builds a new row list on every call, each row holding the value read at build time and a weak
    * reference to the activity where it needs one. Rows without setCategory keep the empty
    * category. Titles such as Start or Stop tests reflect the state at build time. The activity is
    * expected to be a DebugPropertiesPreferenceActivity, because the compass refresher and
    * DoubleInputItem cast it.
    */
   public List<DebugItem> getDebugItems(Activity activity) {
      ArrayList<DebugItem> list = new ArrayList<>();
      DebugItem autoDriveItem = new TogglePreference("Auto drive mode", this.isAutoDriveEnabled(), "property_map_is_android_auto_auto_drive_enabled");
      String aaCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryAaKey;
      list.add(autoDriveItem.setCategory(aaCategory));
      list.add(new TogglePreference("Start hidden", this.isAndroidAutoStartHidden(), "property_map_is_android_auto_start_hidden").setCategory(aaCategory));
      list.add(new TogglePreference("Close on host exit", this.isAndroidAutoCloseOnHostExit(), "property_map_is_android_auto_close_on_host_exit2")
            .setCategory(aaCategory));
      list.add(new TogglePreference("enable_bluetooth_in_aa", this.isBluetoothInAa(), "enable_bluetooth_in_aa").setCategory(aaCategory));
      list.add(new TogglePreference("ZoomInOut in AA", this.isAndroidAutoZoomInOut(), "property_map_is_android_auto_zoom_in_out").setCategory(aaCategory));
      list.add(new TogglePreference("AA legacy junction image", this.isAndroidAutoUseLegacyJunction(), "property_map_is_android_auto_use_legacy_junction")
            .setCategory(aaCategory));
      // Action rows built with false still flip a stored flag on each click, but their action runs
      // on every click whatever the new value is. Here the action runs only when a cloud token is
      // present.
      DebugItem clearServerItem = new TogglePreference("Force clear server", false, "PROPERTY_MAP_CLOUD_FORCE_CLEAR_SERVER", new Runnable() {
         @Override
         public void run() {
            if (!MapCloudSettings.Companion.getInstance().getUuToken().isEmpty()) {
               GpsStateAwareApplication.getMapCloudSyncLogic().debugClearServer();
            }
         }
      });
      String cloudCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryMapcloudKey;
      list.add(clearServerItem.setCategory(cloudCategory));
      list.add(new TogglePreference("Force replace sync", false, "PROPERTY_MAP_CLOUD_FORCE_REPLACE_SYNC", new Runnable() {
         @Override
         public void run() {
            if (!MapCloudSettings.Companion.getInstance().getUuToken().isEmpty()) {
               GpsStateAwareApplication.getMapCloudSyncLogic().replaceAllData();
            }
         }
      }).setCategory(cloudCategory));
      list.add(new TogglePreference("Force get sync", false, "PROPERTY_MAP_CLOUD_FORCE_GET_SYNC", new Runnable() {
         @Override
         public void run() {
            if (!MapCloudSettings.Companion.getInstance().getUuToken().isEmpty()) {
               GpsStateAwareApplication.getMapCloudSyncLogic().forceGet(EnumSet.of(AutoMapaWrapper.SearchScope.all));
            }
         }
      }).setCategory(cloudCategory));
      list.add(new TogglePreference("Periodic get sync", false, "PROPERTY_MAP_CLOUD_FORCE_GET_SYNC_PERIODICALLY", new Runnable() {
         @Override
         public void run() {
            // Each click starts another thread; it forces a sync every 5 s while a token is
            // present and ends only when it is interrupted.
            new Thread(() -> {
               while (true) {
                  if (!MapCloudSettings.Companion.getInstance().getUuToken().isEmpty()) {
                     GpsStateAwareApplication.getMapCloudSyncLogic().forceGet(EnumSet.of(AutoMapaWrapper.SearchScope.all));
                  }
                  try {
                     Thread.sleep(5000L);
                  } catch (InterruptedException e) {
                     return;
                  }
               }
            }).start();
         }
      }).setCategory(cloudCategory));
      list.add(new TogglePreference("Get licenses", false, "PROPERTY_MAP_CLOUD_GET_LICENSES", new Runnable() {
         @Override
         public void run() {
            if (!MapCloudSettings.Companion.getInstance().getUuToken().isEmpty()) {
               GpsStateAwareApplication.getMapCloudSyncLogic().triggerSync();
            }
         }
      }).setCategory(cloudCategory));
      // The shown value comes from the uptime tracker. The save action reads the stored key, with
      // 300 as the default, and passes it back to the tracker.
      list.add(new NumberInputItem(activity, "Background duration (in seconds) to consider app is off (def.300s)",
            (int) GpsStateAwareApplication.getAppUptime().getDurationInBackToConsiderAppExit(), "property_map_cloud_duration_app_off",
            new Runnable() {
         @Override
         public void run() {
            int duration = DebugProperties.getInstance().getInt("property_map_cloud_duration_app_off", 300);
            GpsStateAwareApplication.getAppUptime().setDurationInBackToConsider(duration, false);
         }
      }).setCategory(cloudCategory));
      list.add(new TogglePreference("HWID Logout", false, "PROPERTY_HWID_SIGGOUT", new Runnable() {
         @Override
         public void run() {
            // The stored HWID and license device id are cleared before the Huawei ID service is
            // asked to cancel authorization; the toasts report only the outcome of that
            // cancellation.
            PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalHwidKey, "");
            PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalLicenseDeviceIdKey, "");
            HuaweiIdAuthParamsHelper param = new HuaweiIdAuthParamsHelper();
            HuaweiIdAuthManager.getService(AppBase.getAppCtx(), param.setId().setUid().setEmail().createParams())
                  .cancelAuthorization()
                  .addOnCompleteListener(task -> Toast.makeText(AppBase.getAppCtx(),
                        "Success : " + task.isSuccessful(), Toast.LENGTH_SHORT).show())
                  .addOnFailureListener(e -> Toast.makeText(AppBase.getAppCtx(), "Failed : " + e.getMessage(), Toast.LENGTH_SHORT)
                        .show());
         }
      }).setCategory(cloudCategory));
      // Both log rows return the key LogDebugProperty, so they are equal to each other and are
      // marked as recently used together.
      DebugItem shareLogsItem = new ShareLogsItem("Share logs", "zips logs, traces, ... & sends (can take some time)");
      String logsCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryLogKey;
      list.add(shareLogsItem.setCategory(logsCategory));
      list.add(new ShareLogsItem("Clear logs", "removes all logs (tap twice)").setCategory(logsCategory));
      list.add(new MockTraceListItem(activity, "mock_nmea_file", this.getMockNmeaFile()).setCategory(logsCategory));
      list.add(new TogglePreference("mock_nmea_file_loopable", this.isMockNmeaFileLoopable(), "mock_nmea_file_loopable").setCategory(logsCategory));
      list.add(new TogglePreference("property_location_save_raw_gps_status2", this.isSaveRawGpsStatus(), "property_location_save_raw_gps_status2")
            .setCategory(logsCategory));
      // The reference lets the save action reach the row it belongs to, which does not exist yet
      // when the Runnable is created.
      AtomicReference<TextInputItem> reference = new AtomicReference<>();
      DebugProperties properties = this;
      Runnable guidRunnable = () -> properties.convertGuidToMatomoId(reference);
      reference.set(new TextInputItem(activity, "GUID to matomo user id", "", "guid_to_matomo_id", guidRunnable));
      list.add(reference.get().setCategory(logsCategory));
      // The titles give the expected timestamp format; the typed text is stored as is under
      // mock_nmea_file_start and mock_nmea_file_end.
      DebugItem gpsRawStartItem = new TextInputItem(activity, "gps.raw start ex.: 2020-01-20 06:38:59", this.getMockNmeaFileStart(), "mock_nmea_file_start", null);
      String gpsCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryGpsKey;
      list.add(gpsRawStartItem.setCategory(gpsCategory));
      list.add(new TextInputItem(activity, "gps.raw end ex.: 2020-01-20 06:39:44", this.getMockNmeaFileEnd(), "mock_nmea_file_end", null)
            .setCategory(gpsCategory));
      list.add(new TogglePreference("use_location_nmea_received\n(enables old GPS processing)", this.isUseLocationNmeaReceived(),
            "use_location_nmea_received").setCategory(gpsCategory));
      DebugItem nmeaLoggingItem = new TogglePreference("enable_nmea_logging", this.isEnableNmeaLogging(), "enable_nmea_logging");
      String diagnosticsCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCommonKey;
      list.add(nmeaLoggingItem.setCategory(diagnosticsCategory));
      list.add(new TogglePreference("enable_play_services_gps_onoff2", this.isEnablePlayServicesGpsOnOff(), "enable_play_services_gps_onoff2")
            .setCategory(gpsCategory));
      list.add(new TogglePreference("use_fused_location_api2\n(enables fused location api)", this.isUseFusedLocationApi(), "use_fused_location_api2",
            new DeferredSettingTaskA(this, activity)).setCategory(gpsCategory));
      list.add(new TogglePreference("use_high_priority_accuracy_gps\n(toggles high/low accuracy gps)", this.isUseHighPriorityAccuracyGps(),
            "use_high_priority_accuracy_gps", new DeferredSettingTaskB(this, activity)).setCategory(gpsCategory));
      list.add(new TogglePreference("use_loose_gps_reading\n(loosens gps quality requirements)", this.isUseLooseGpsReading(), "use_loose_gps_reading",
            new DeferredSettingTaskC(this, activity)).setCategory(gpsCategory));
      list.add(new TogglePreference("always_use_fused_location_api\n(always use fused location api)", this.isAlwaysUseFusedLocationApi(),
            "always_use_fused_location_api", new DeferredSettingTaskD(this, activity)).setCategory(gpsCategory));
      DebugItem compassItem = new TogglePreference("enable_compass", this.isCompassEnabled(), "enable_compass", new CompassEnabledTask(this, activity));
      String compassCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCompassKey;
      compassItem.setCategory(compassCategory);
      list.add(compassItem);
      list.add(new TogglePreference("gps_device_compass_high_accuracy_forced", this.isGpsCompassHighAccuracyForced(), "gps_device_compass_high_accuracy_forced")
            .setCategory(compassCategory));
      // Both magnetometer timing rows restart the location service after saving, without launching
      // the map.
      DebugItem unreliableAfterItem = new NumberInputItem(activity, "Unreliable (mag) after [s]:", this.getCompassMagUnreliableAfterSeconds(),
            "compass_mag_unreliable_after_seconds", new Runnable() {
         @Override
         public void run() {
            DebugProperties.restartLocationService(activity, false);
         }
      });
      unreliableAfterItem.setCategory(compassCategory);
      list.add(unreliableAfterItem);
      DebugItem stayUnreliableItem = new NumberInputItem(activity, "Stay unreliable (mag) for [s]:", this.getCompassMagStayUnreliableSeconds(),
            "compass_mag_stay_unreliable_for_seconds", new Runnable() {
         @Override
         public void run() {
            DebugProperties.restartLocationService(activity, false);
         }
      });
      stayUnreliableItem.setCategory(compassCategory);
      list.add(stayUnreliableItem);
      DebugItem trueNorthItem = new TogglePreference("compass_use_true_north", this.isCompassUseTrueNorth(), "compass_use_true_north",
            new CompassTrueNorthTask(this, activity));
      trueNorthItem.setCategory(compassCategory);
      list.add(trueNorthItem);
      // refreshes the summary of the compass item with the last known compass data
      Handler handler = new Handler(Looper.getMainLooper());
      // A weak reference keeps the repeating post from holding on to a closed screen.
      WeakReference<Activity> activityRef = new WeakReference<>(activity);
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            Context context = activityRef.get();
            if (context != null) {
               String compassData = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                     .getString("amLastKnownCompassData", "");
               if (((DebugPropertiesPreferenceActivity) activity).getSettingsFragment() != null) {
                  DebugPropertiesFragment fragment = ((DebugPropertiesPreferenceActivity) context).getSettingsFragment();
                  if (fragment != null) {
                     Preference preference = ((PreferenceCategory) fragment.getPreferenceFragment()
                           .findPreference(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryCompassKey)).findPreference("enable_compass");
                     if (preference != null) {
                        if (DebugProperties.this.isCompassEnabled()) {
                           if (TextUtils.isEmpty(compassData)) {
                              preference.setSummary("true, (no location data)");
                           } else {
                              preference.setSummary("true, " + compassData);
                           }
                        } else {
                           preference.setSummary("false");
                        }
                     }
                     // The post repeats only from this branch, so the loop stops as soon as the
                     // activity is gone or its fragment is null.
                     handler.postDelayed(this, 250L);
                     return;
                  }
               }
            }
         }
      }, 250L);
      DebugItem orientationTypeItem = new TogglePreference("compass_use_orientation_type", this.isCompassOrientationTypeAmDevice(), "compass_use_orientation_type",
            new CompassOrientationTask(this, activity));
      orientationTypeItem.setCategory(compassCategory);
      list.add(orientationTypeItem);
      list.add(new TogglePreference("Use system time as GPS time", this.isUseSystemTimeAsGpsTime(), "property_use_system_time_as_gps_time3"));
      list.add(new TogglePreference("show_gestures", this.isShowGestures(), "show_gestures"));
      // A single Runnable serves both FPS rows, so a change to either one calls
      // FpsLimiter.applyLimits.
      Runnable fpsRunnable = () -> FpsLimiter.getInstance().applyLimits();
      list.add(new NumberInputItem(activity, "max_fps_limit", this.getMaxFpsLimit(), "max_fps_limit", fpsRunnable));
      list.add(new NumberInputItem(activity, "override_fps_limit", this.getOverrideFpsLimit(), "override_fps_limit", fpsRunnable));
      list.add(new TogglePreference("PUSH subscribe for internal_test", this.isPushSubscribeInternalTopic(), "push_subscribe_internal_topic"));
      // The row's value comes from the default shared preferences, and toggleCollectAllLogs flips
      // that preference itself; the base toggle also writes amCollectAllLogs into this store.
      list.add(new TogglePreference("Collect all logcat (makes large logs!)", this.isCollectAllLogs(), "amCollectAllLogs", () -> properties.toggleCollectAllLogs())
            .setCategory(diagnosticsCategory));
      String favoritesPath = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getString("amFavoritesFilePath", "");
      // Uses the last chosen favorites file, or default.fav in the favorites directory when none
      // is recorded; all three favorites rows start from this path.
      String favoritesFile = TextUtils.isEmpty(favoritesPath) ? (AppSettings2.getFavDir() + File.separator) + "default.fav" : favoritesPath;
      // The two flags go to FavoritesLoader as clearExisting and append: fav_file clears without
      // appending, append_fav_file appends without clearing, and clear_then_append_fav_file does
      // both.
      list.add(new FavoritesListItem(activity, "fav_file", favoritesFile, true, false));
      list.add(new FavoritesListItem(activity, "append_fav_file", favoritesFile, false, true));
      list.add(new FavoritesListItem(activity, "clear_then_append_fav_file", favoritesFile, true, true));
      list.add(new TogglePreference("autorun_mem_stats_logger", this.isAutorunMemStatsLogger(), "autorun_mem_stats_logger").setCategory(diagnosticsCategory));
      list.add(new NumberInputItem(activity, "mem_stats_log_interval", (int) this.getMemStatsLogInterval(), "mem_stats_log_interval", null)
            .setCategory(diagnosticsCategory));
      list.add(new WarningsLoggingItem("Warnings Logging", this.isVerboseMapWarningsLogging(), "verbose_map_warnings_logging").setCategory(diagnosticsCategory));
      list.add(new TogglePreference("Enable Stetho (HTTP debugging)", this.isStethoEnabled(), "enable_stetho").setCategory(diagnosticsCategory));
      list.add(new RouteCalcToggleItem("Warnings calculate routing", this.isCalculateRoutingEnabled(), "calculate_routing_enabled"));
      list.add(new TogglePreference("Always Init CMG", this.isAlwaysInitCmg(), "always_init_cmg"));
      list.add(new TogglePreference("Use test CMG URL", this.isUseTestCmgUrl(), "use_test_cmg_url"));
      // A TreeMap sorts the keys, so the dialog lists -1, 0, 1 in that order.
      TreeMap<Integer, String> batteryOptions = new TreeMap<Integer, String>() {
         {
            put(-1, "default");
            put(0, "disable");
            put(1, "enable");
         }
      };
      list.add(new ChoiceItem<Integer>(activity, batteryOptions, "Battery opts (NOBATTERY)", Integer.valueOf(this.getNoBatteryFile()), "no_battery_file",
            new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            // This callback stores and saves the choice itself, because ChoiceItem leaves storing
            // to its callback.
            DebugProperties.this.setInt("no_battery_file", value);
            DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
         }
      }));
      list.add(new TogglePreference("Battery debug panel", this.isBatteryDebugPanel(), "battery_debug_panel", () -> BatteryLogger.INSTANCE.refresh()));
      TreeMap<Integer, String> crashOptions = new TreeMap<Integer, String>() {
         {
            put(0, "Native crash 1");
            put(1, "Use-after-free (gwp-asan)");
            put(2, "Java crash 1");
            put(3, "Java crash 2");
         }
      };
      // Always starts at 0, and the choice is not stored. Types 0 and 1 go to the native crash
      // call, 2 throws at once, and 3 throws one second later.
      list.add(new ChoiceItem<Integer>(activity, crashOptions, "Force crash", Integer.valueOf(0), "forced_crash", new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            int crashType;
            if (value == null) {
               crashType = 0;
            } else {
               crashType = value;
            }
            if (crashType != 2 && crashType != 3) {
               GpsStateAwareApplication.getAutoMapa().makeForcedNativeCrash(crashType);
               return;
            }
            DebugProperties.this.forceJavaCrash(crashType);
         }
      }));
      list.add(new NumberInputItem(activity, "Overriden audio channel (-1 no override)", this.getOverridenAudioChannel(), "overriden_audio_channel", null));
      list.add(new TextInputItem(activity, "HTTP Client Proxy (ex. 192.168.0.1:8888)", this.getHttpClientProxyPort(), "http_client_proxy_port",
            new Runnable() {
         @Override
         public void run() {
            String proxy = DebugProperties.this.getHttpClientProxyPort();
            GpsStateAwareApplication.getAutoMapa().setHttpClientProxy(proxy);
         }
      }));
      TreeMap<Integer, String> nativeHttpOptions = new TreeMap<Integer, String>() {
         {
            put(-1, "Use Default");
            put(0, "Legacy (JNI on Android)");
            put(1, "Boost.Asio (Pure C++)");
         }
      };
      list.add(new ChoiceItem<Integer>(activity, nativeHttpOptions, "Native HTTP Client Backend", Integer.valueOf(this.getForcedHttpClient()), "forced_http_client",
            new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            // setForcedHttpClient saves first, and the engine then gets the value read back from
            // the store.
            DebugProperties.this.setForcedHttpClient(value);
            GpsStateAwareApplication.getAutoMapa().setForcedHttpClient(DebugProperties.this.getForcedHttpClient());
         }
      }));
      TreeMap<Integer, String> aprOptions = new TreeMap<Integer, String>() {
         {
            put(0, "Disabled");
            put(1, "||xx");
            put(2, "xx||");
            put(3, "xx||xx");
            put(4, "||||||");
            put(5, "xxxxxx");
            put(6, "||");
         }
      };
      list.add(new ChoiceItem<Integer>(activity, aprOptions, "Show test APR", Integer.valueOf(this.getShowTestApr()), "show_test_apr",
            new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            // A null choice maps to 0; the value is saved and then passed to the engine.
            DebugProperties.this.setShowTestApr(value == null ? 0 : value.intValue());
            GpsStateAwareApplication.getAutoMapa().showTestApr(DebugProperties.this.getShowTestApr());
         }
      }));
      // Clicking starts the map switching 5 s later and launches the map. Clicking again only
      // clears the flag, which stops mapSwitchTask at its next run. The title shows the state at
      // the time the list was built.
      list.add(new TogglePreference(new StringBuilder().append(restartTestsActive ? "Stop" : "Start").append(" map reload tests")
            .toString(), false, "PROPERTY_MAP_RELOAD_TESTS", new Runnable() {
         @Override
         public void run() {
            if (restartTestsActive) {
               restartTestsActive = false;
               return;
            }
            if (!restartTestsActive) {
               restartTestsActive = true;
               GpsStateAwareApplication.mainloopHandler.postDelayed(mapSwitchTask, 5000L);
               MapActivity.launchMap(activity);
            }
         }
      }));
      // Clamps entered delays before storing, so -200 is saved as 0; the getters clamp again when
      // reading.
      IntTransform nonNegative = value -> Math.max(0, value);
      list.add(new NumberInputItem(activity, "Restart tests: delay before close [ms]", this.getAppRestartDelayBeforeCloseMs(),
            "app_restart_delay_before_close_ms", null, nonNegative));
      list.add(new NumberInputItem(activity, "Restart tests: delay before start [ms]", this.getAppRestartDelayBeforeStartMs(),
            "app_restart_delay_before_start_ms", null, nonNegative));
      list.add(new TogglePreference(new StringBuilder().append(restartTestsActive ? "Stop" : "Start").append(" app restart tests")
            .toString(), false, "PROPERTY_APP_RESTART_TESTS", new Runnable() {
         @Override
         public void run() {
            // keepRunning is false, so clicking while the test runs stops it.
            DebugProperties.toggleAppRestartTests(activity, false);
         }
      }));
      list.add(new NumberInputItem(activity, "Rate Dlg - Run dialog after seconds (need restart)", this.getRateDialogDelaySeconds(), "rate_dlg__day_in_s",
            new Runnable() {
         @Override
         public void run() {
            // Both rate dialog rows clear the stored rate dialog data after saving the new
            // threshold.
            RateDialog.clearRateDialogData();
         }
      }));
      list.add(new NumberInputItem(activity, "Rate Dlg - Run dialog after app starts (need restart)", this.getRateDialogAppRunCount(),
            "rate_dlg_how_many_app_run_to_show_dlg", new Runnable() {
         @Override
         public void run() {
            RateDialog.clearRateDialogData();
         }
      }));
      list.add(new TogglePreference("Rate Dlg - enable logs (need restart)", this.isRateDialogLogEnabled(), "rate_dlg_enable_log"));
      list.add(new TogglePreference("relase_ogl_thread", this.isReleaseOglThread(), "relase_ogl_thread"));
      list.add(new TogglePreference("voice_search_continuous4", this.isVoiceSearchContinuous(), "voice_search_continuous4"));
      list.add(new TogglePreference("targeo_search_use_test_server", this.isTargeoSearchUseTestServer(), "targeo_search_use_test_server"));
      list.add(new ArInfoBarToggleItem("Show AR info bar", this.isShowArInfoBarEnabled(), "property_show_ar_info_bar_enabled"));
      TreeMap<Integer, String> arHideOptions = new TreeMap<Integer, String>() {
         {
            put(-1, "(default)");
            put(5, "5s");
            put(30, "30s");
            put(300, "5 minute");
            put(900, "15 minutes");
         }
      };
      list.add(new ChoiceItem<Integer>(activity, arHideOptions, "AR hide timeout", Integer.valueOf(this.getArHideTimeout()), "ar_hide_timeout",
            new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            // The value is stored, and the engine receives -1 together with the chosen seconds on
            // the native thread.
            DebugProperties.this.setInt("ar_hide_timeout", value);
            EventBus2.getInstance().execute(new AbstractNativeTask() {
               @Override
               public void runInNativeThread() {
                  GpsStateAwareApplication.getAutoMapa().setMapAlertHiddenDuration(-1, value);
               }
            });
         }
      }));
      list.add(new TogglePreference("Clear - AR hide timeouts", false, "clear_ar_hide_timeouts", () -> properties.clearArHideTimeouts()));
      list.add(new TogglePreference("Clear - Speed Cam Country Settings", false, "clear_speedcam_country_settings",
            () -> properties.clearSpeedCamCountrySettings()));
      TreeMap<Integer, String> autoRadarTimeoutOptions = new TreeMap<Integer, String>() {
         {
            put(-1, "(default)");
            put(1, "1s");
            put(5, "5s");
            put(10, "10s");
            put(15, "15s");
            put(30, "30s");
         }
      };
      // The current value is read straight from the store with -1 as default; a stored value that
      // is not among the options shows as ?.
      list.add(new ChoiceItem<Integer>(activity, autoRadarTimeoutOptions, "AutoRadar download timout",
            Integer.valueOf(this.getInt("autoradar_download_timeout", -1)), "autoradar_download_timeout",
            new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            // Three tasks are queued in order: switch off with AutoMapaToggleTask4, store the
            // timeout and pass it to the engine on the native thread, then switch on again.
            Toast.makeText(AppBase.getAppCtx(), "Reseting AR....", Toast.LENGTH_LONG).show();
            EventBus2.getInstance().execute(new AutoMapaToggleTask4(false));
            EventBus2.getInstance().execute(new AbstractNativeTask() {
               @Override
               public void runInNativeThread() {
                  DebugProperties.this.setInt("autoradar_download_timeout", value);
                  GpsStateAwareApplication.getAutoMapa().setAutoRadarDownloadTimeout(value);
                  GpsStateAwareApplication.mainloopHandler.postDelayed(() -> Toast.makeText(AppBase.getAppCtx(),
                        "Seting new timeout (" + String.valueOf(value) + "s) and starting AR...", Toast.LENGTH_LONG).show(),
                        100L);
               }
            });
            EventBus2.getInstance().execute(new AutoMapaToggleTask4(true));
         }
      }));
      list.add(new TextInputItem(activity, "integrator_mobile_phone_number", this.getIntegratorMobilePhoneNumber(), "integrator_mobile_phone_number", null));
      DebugItem navigationPointLogsItem = new TogglePreference("Log NP changes", this.isNavigationPointInternalDebugLogs(), "allow_navigation_point_internal_debug_logs",
            () -> GpsStateAwareApplication.executeReconfigureMapTasks(() -> {}));
      String mapCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey;
      list.add(navigationPointLogsItem.setCategory(mapCategory));
      list.add(new TogglePreference("Log Scale changes", this.isAllowScaleInternalDebugLogs(), "allow_scale_internal_debug_logs",
            () -> GpsStateAwareApplication.executeReconfigureMapTasks(() -> {})).setCategory(mapCategory));
      // Labels and descriptions are paired by index, six of each.
      String[] routeTestValues = {"Disabled", "0s", "1s", "5s", "20s", "40s"};
      String[] routeTestDescriptions = {"disables route calculate testing",
            "waits for calculation end, and then starts calculation again",
            "waits 1s, then stops calculation and retries it", "waits 5s, then stops calculation and retries it",
            "waits 20s, then stops calculation and retries it", "waits 40s, then stops calculation and retries it"};
      // A TreeMap with String keys sorts the labels as text, so the dialog lists 0s, 1s, 20s, 40s,
      // 5s, Disabled.
      TreeMap<String, String> routeTestOptions = new TreeMap<>();
      TreeMap<String, String> routeTestSummaries = new TreeMap<>();
      for (int i = 0; i < 6; i++) {
         String option = routeTestValues[i];
         String description = routeTestDescriptions[i];
         routeTestOptions.put(option, option);
         routeTestSummaries.put(option, description);
      }
      // The current label is built to match an option key: a loop running with delay 20 shows 20s,
      // and an idle loop shows Disabled.
      list.add(new ChoiceItem<String>(activity, routeTestOptions, routeTestSummaries, "Route calculate test",
            !routeCalcRunning.get() ? "Disabled" : String.format("%ds", Integer.valueOf(routeCalcDelay.get())),
            "route_calculate_testing", new ValueCallback<String>() {
         @Override
         public void onValue(String value) {
            // The label is turned into seconds by removing the letter s: 5s gives 5, 0s gives 0
            // for wait mode, and Disabled or null gives -1, which requests a stop.
            DebugProperties.toggleRouteCalculateTests(value != null && !value.equals("Disabled") ? Integer.parseInt(value.replaceAll("s", "")) : -1);
         }
      }).setCategory(SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey));
      // Format strings and descriptions are paired by index, 17 of each; the LinkedHashMap keeps
      // this order in the dialog.
      String[] panelFormats = {"Disabled", "%R-%S/%T-%d/%A/%P", "%Q,%q", "%q{flutter}", "%q", "%M", "%M{flutter}", "%M{pss}",
            "%M{uss}", "%M{pu}", "r:%M{rss} v:%M{vsize}", "%Z", "%Z{local}", "%Z{global}", "%M %Z", "%E", "%E %M"};
      String[] panelFormatDescriptions = {"disables this panel",
            "Ruler value (with unit) - map scale/scale source - drive scale (with unit)/view angle/2D or 3D",
            "FPS (frames per second), weighted average draw time (ms) and flutter layer draw time (ms)",
            "Flutter layer rendering time in milliseconds: last draw time with min-max range over 30s",
            "Weighted average draw time (w:Xms) and flutter time (f:Y[min-max]ms) with min-max range over 30s",
            "Memory usage with auto-scaling units: native, Java heap, Flutter (total), USS (n:X j:Y f:Z u:W)",
            "Show only Flutter engines memory usage (total for all engines) with auto-scaling units",
            "Show only PSS (Proportional Set Size) memory usage with auto-scaling units",
            "Show only USS (Unique Set Size - private memory) with auto-scaling units",
            "Show both PSS and USS memory usage for comparison (p:X u:Y)",
            "Show RSS and Virtual memory size with auto-scaling units",
            "JNI reference counts (G:global W:weak L:local F:frames)", "Show only local JNI reference count",
            "Show only global JNI reference count", "Show both memory stats and JNI reference counts",
            "AutoRadar status: shows if updated (OK/ERR/OLD/OFF), seconds until next update, and distance to data center (@5.2km)",
            "AutoRadar status with distance info and memory usage"};
      Map<String, String> panelFormatOptions = new LinkedHashMap<>();
      Map<String, String> panelFormatSummaries = new LinkedHashMap<>();
      for (int i = 0; i < 17; i++) {
         String format = panelFormats[i];
         String description = panelFormatDescriptions[i];
         panelFormatOptions.put(format, format);
         panelFormatSummaries.put(format, description);
      }
      // Choosing a preset stores it, saves it and reconfigures the map; the text row below edits
      // the same key.
      DebugItem panelFormatItem = new ChoiceItem<String>(activity, panelFormatOptions, panelFormatSummaries, "Debug panel format", this.getDebugPanelFormat(), "debug_panel_format",
            new ValueCallback<String>() {
         @Override
         public void onValue(String value) {
            DebugProperties.this.setString("debug_panel_format", value);
            DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
            GpsStateAwareApplication.executeReconfigureMapTasks(() -> {});
         }
      });
      String mapSettingsCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryUiKey;
      list.add(panelFormatItem.setCategory(mapSettingsCategory));
      // When this action runs, the text row has already stored and saved the typed format; the
      // action saves it again and runs the map reconfigure tasks.
      list.add(new TextInputItem(activity, "Custom Debug Panel Format", this.getDebugPanelFormat(), "debug_panel_format", new Runnable() {
         @Override
         public void run() {
            DebugProperties.this.setString("debug_panel_format", DebugProperties.this.getDebugPanelFormat());
            DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
            GpsStateAwareApplication.executeReconfigureMapTasks(() -> {});
         }
      }).setCategory(mapSettingsCategory));
      // The starting value comes from the engine's current state, not from the stored key; the
      // toggle then stores the flipped value and queues DrawPoisTask.
      list.add(new TogglePreference("Allow draw pois", this.isAllowDrawPois(), "draw_pois", () -> properties.updateDrawPois()).setCategory(mapSettingsCategory));
      list.add(new TogglePreference("Enable transport category", this.isEnableTransportCategory(), "enable_transport_category", () -> properties.updateTransportCategory())
            .setCategory(mapSettingsCategory));
      list.add(new TogglePreference("Show map console overlay ", this.isDebugMapOverlayConsole(), "debug_map_overlay_console").setCategory(mapSettingsCategory));
      list.add(new TogglePreference("Hide navigation bar in landscape", this.isHideNavigationBarInLandscape(), "hide_navigation_bar_in_landscape")
            .setCategory(mapSettingsCategory));
      list.add(new TogglePreference("Draw visible area debug", this.isDrawVisibleAreaDebug(), "property_draw_visible_area_debug", () -> properties.applyDrawVisibleAreaDebug())
            .setCategory(mapSettingsCategory));
      list.add(new TogglePreference("Long tap on lupe changes theme", this.isLongTapOnLupeChangesTheme(), "long_tap_on_lupe_changes_theme")
            .setCategory(mapSettingsCategory));
      DebugItem routeButtonItem = new TogglePreference("Long tap on route btn shows dlg", this.isLongTapOnRouteButtonShowsSummary(),
            "long_tap_on_route_button_shows_route_point_summary");
      String summaryCategory = SettingsValues.GeneralSettings.generalDebugPropertiesCategoryRoutePointSummaryDialogKey;
      list.add(routeButtonItem.setCategory(summaryCategory));
      list.add(new NumberInputItem(activity, "Duration longer [%] to hide comment", this.getDurationLongerPercentageToHideComment(),
            "rpts_duration_longer_percentage_to_hide_comment", null).setCategory(summaryCategory));
      list.add(new NumberInputItem(activity, "Duration diff [s] to comment as not the same", this.getDurationDiffSecondsToComment(),
            "rpts_duration_diff_in_seconds_to_comment_as_not_the_same", null).setCategory(summaryCategory));
      list.add(new NumberInputItem(activity, "Minimum distance [m] to show duration comment", this.getMinimumDistanceToShowDurationComment(),
            "rpts_minimum_distance_in_meters_to_show_duration_comment", null).setCategory(summaryCategory));
      list.add(new NumberInputItem(activity, "Auto close dialog [s]", this.getRoutePointSummaryAutoCloseSeconds(), "rpts_auto_close_dialog", null)
            .setCategory(summaryCategory));
      // The save action calls applyThemeCarousel: 499 or less stops the carousel, and 500 or more
      // restarts it with that period.
      list.add(new NumberInputItem(activity, "Auto-change theme after [ms] (min. 500)", this.getThemeChangingCarouselMillis(), "theme_changing_carousel_millis",
            () -> properties.applyThemeCarousel()).setCategory(mapSettingsCategory));
      list.add(new DoubleInputItem(activity, "Max move to click map button [dp]", this.getMaxMoveToClickMapButton(-1.0F),
            "property_max_move_to_click_for_map_button", null).setCategory(mapSettingsCategory));
      list.add(new TogglePreference("emulate_google_play", this.isEmulateGooglePlay(), "emulate_google_play"));
      list.add(new TogglePreference("emulate_huawei_app_gallery", this.isEmulateHuaweiAppGallery(), "emulate_huawei_app_gallery"));
      list.add(new NumberInputItem(activity, "Auto update gap in seconds", this.getAutoUpdateCheckGapSeconds(), "auto_update_check_gap_seconds", null));
      list.add(new NumberInputItem(activity, "Nightly update - night from (0 - 23)", this.getEmulateNightFrom(), "emulate_night_from", null));
      list.add(new NumberInputItem(activity, "Nightly update - night to (0 - 23)", this.getEmulateNightTo(), "emulate_night_to", null));
      // After saving, the last automatic update time is removed. In the online version the app is
      // then told that a map update is recommended.
      list.add(new NumberInputItem(activity, "Nightly update - start update for: (>0) ", this.getMinutesToNightlyUpdate(), "minutes_to_nightly_update",
            () -> {
         PreferenceStore2.removeValue("updateAutoLastExecute");
         if (AppBase.isOnlineVersion()) {
            AppBase.onMapUpdateRecommended();
         }
      }));
      list.add(new NumberInputItem(activity, "Nightly update - repeat in background N times", this.getNightlyUpdateRepeatCount(),
            "nightly_update_repeat_count", null));
      list.add(new TogglePreference("Show nighty error dialog", this.isNightlyErrorDialogEnabled(), "show_nightly_update_error_dialog",
            () -> AppBase.getAppComponent().getNightlyUpdateManager().showErrorDialog()));
      list.add(new TogglePreference("Show nighty error dialog status", this.isNightlyErrorDialogStatus(), "show_nightly_update_error_dialog_status", () -> {
         Toast.makeText(AppBase.getAppCtx(), AppBase.getAppComponent().getNightlyDownloadStatus().describe(), Toast.LENGTH_LONG).show();
      }));
      list.add(new TogglePreference("Update map ignoring version (auto-disables after update)", this.isUpdateMapIgnoringVersion(),
            "update_map_ignoring_version"));
      // Starts the download at once, then closes all of the app's activities 2 s later if the
      // screen is still open.
      list.add(new TogglePreference("Trigger immediate background update", false, "trigger_immediate_background_update", () -> {
         AppBase.getAppComponent().getDownloadAlarm().downloadNow();
         Toast.makeText(AppBase.getAppCtx(), "Background update triggered, closing app...", Toast.LENGTH_SHORT).show();
         new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity != null && !activity.isFinishing()) {
               activity.finishAffinity();
            }
         }, 2000L);
      }));
      list.add(new NumberInputItem(activity, "Throttle download speed (KB/s, 0=no limit, -1=show debug info)", this.getThrottleDownloadSpeedKb(),
            "throttle_download_speed_kb", null));
      list.add(new TogglePreference("Send europe map usage", true, "property_send_europe_usages",
            () -> AppBase.getAppComponent().getEuropeUsageReporter().sendEuropeUsage()));
      list.add(new TogglePreference("Show europe map usage", true, "property_show_europe_usages",
            () -> AppBase.getAppComponent().getEuropeUsageReporter().debugShowEuropeUsage()));
      list.add(new NumberInputItem(activity, "auto show delivery dialog frequency", this.getAutoShowDeliveryDialog(), "auto_show_delivery_dialog",
            null));
      list.add(new NumberInputItem(activity, "auto close delivery dialog after", this.getAutoCloseDeliveryDialog(), "auto_close_delivery_dialog", null));
      list.add(new TextInputItem(activity, "Forceroute exception", this.getForceRouteException(), "forece_route_exception", () -> properties.scheduleForcedRouteException()));
      // Calls the JNI test on the clicking thread, then 500 ms later again on the MAP and on the
      // GUI executor.
      list.add(new TogglePreference("JNI Test Call", false, "test_jni_call", () -> {
         Automapa.testJniCall1();
         AppContext.postDelayed(() -> EventBus2.getInstance().runOn(Automapa::testJniCall1, EventBus2.ExecutorType.MAP), 500L);
         AppContext.postDelayed(() -> EventBus2.getInstance().runOn(Automapa::testJniCall1, EventBus2.ExecutorType.GUI), 500L);
      }));
      list.add(new TogglePreference("Test HTTP Client", false, "test_http_client", () -> properties.showHttpClientTestDialog(activity)));
      TreeMap<Integer, String> javaHttpOptions = new TreeMap<Integer, String>() {
         {
            put(0, "OkHttpClient (Recommended)");
            put(1, "ApacheHttpClient (Deprecated)");
         }
      };
      // Any stored implementation other than OkHttpClient maps to choice 1.
      int selectedClient = !"OkHttpClient".equals(getInstance().getHttpClientImplementation()) ? 1 : 0;
      list.add(new ChoiceItem<Integer>(activity, javaHttpOptions, "Java HTTP Client Implementation", Integer.valueOf(selectedClient),
            "http_client_implementation", new ValueCallback<Integer>() {
         @Override
         public void onValue(Integer value) {
            String implementation;
            // 0 selects OkHttpClient and any other choice ApacheHttpClient; the factory is then
            // reset, as the toast announces, for new connections.
            if (value.intValue() == 0) {
               implementation = "OkHttpClient";
            } else {
               implementation = "ApacheHttpClient";
            }
            DebugProperties.getInstance().setString("http_client_implementation", implementation);
            Toast.makeText(activity, "HTTP client changed to: " + implementation + "\n(Takes effect for new connections)", Toast.LENGTH_LONG)
                  .show();
            NativeNetWrapperFactory.reset();
         }
      }));
      list.add(new NumberInputItem(activity, "fake nps", this.getFakeNps(), "fake_nps", null));
      // The getter and the row must spell a key identically, spaces included, or the row and the
      // setting come apart.
      list.add(new TogglePreference("no GP subscriptions", this.isNoGpSubscriptions(), "no GP subscriptions"));
      list.add(new TogglePreference("test AML 89 ERROR", this.isTestAml89Error(), "test AML 89 ERROR"));
      // marks the recently used items
      for (String lastUsedKey : getLastUsedList()) {
         int size = list.size();
         int index = 0;
         while (index < size) {
            DebugItem item = list.get(index);
            index++;
            // The comparison ignores case, and every row with a matching key is marked, so both
            // log rows are marked when LogDebugProperty is recent.
            if (lastUsedKey.equalsIgnoreCase(item.getKey())) {
               item.setSelected(true);
            }
         }
      }
      return list;
   }

   public int getDurationLongerPercentageToHideComment() {
      return this.getInt("rpts_duration_longer_percentage_to_hide_comment", 5);
   }

   /**
    * Saves right away so the stored backend survives a restart before any other save.
    */
   public void setForcedHttpClient(int backendType) {
      this.setInt("forced_http_client", backendType);
      this.save(this.filePath, "aamdebug.properties");
   }

   public boolean isEmulateGooglePlay() {
      return super.getBoolean("emulate_google_play", false);
   }

   public boolean isHideNavigationBarInLandscape() {
      return this.getBoolean("hide_navigation_bar_in_landscape", false);
   }

   public synchronized boolean isShowGestures() {
      return super.getBoolean("show_gestures", false);
   }

   /**
    * Loads the store from aamdebug.properties in filePath; every save in this class writes back to
    * the same directory and file name.
    */
   public void setFilePath(String filePath) {
      this.filePath = filePath;
      super.load(filePath, "aamdebug.properties");
   }

   public boolean isDebugMapOverlayConsole() {
      return this.getBoolean("debug_map_overlay_console", false);
   }

   /**
    * Negative stored values are clamped to 0; the default of 0 closes the app without waiting.
    */
   public int getAppRestartDelayBeforeCloseMs() {
      return Math.max(0, this.getInt("app_restart_delay_before_close_ms", 0));
   }

   public boolean isAndroidAutoStartHidden() {
      return this.getBoolean("property_map_is_android_auto_start_hidden", true);
   }

   public String getHttpClientImplementation() {
      return this.getString("http_client_implementation", "OkHttpClient");
   }

   public int getEmulateNightTo() {
      return this.getInt("emulate_night_to", -1);
   }

   /**
    * The compass setting is kept as a String in the default shared preferences;
    * Boolean.parseBoolean gives true only for true in any letter case, so any other text reads as
    * off.
    */
   public synchronized boolean isCompassEnabled() {
      return Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
            .getString(SettingsValues.GpsSettings.gpsDeviceCompassKey, GpsDefaults.getDefaultCompassValue()));
   }

   /**
    * For example, the default -1 stops the carousel, and 750 restarts it with a change every 750
    * ms.
    */
   public void applyThemeCarousel() {
      int millis = this.getThemeChangingCarouselMillis();
      if (millis >= 500) {
         this.startThemeCarousel(millis);
         return;
      }
      this.stopThemeCarousel();
   }

   public synchronized int getRateDialogAppRunCount() {
      return super.getInt("rate_dlg_how_many_app_run_to_show_dlg", -1);
   }

   public synchronized boolean isCompassUseTrueNorth() {
      return Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
            .getString(SettingsValues.GpsSettings.gpsDeviceCompassUseTrueNorthKey, GpsDefaults.getDefaultCompassTrueNorth()));
   }

   public int getEmulateNightFrom() {
      return this.getInt("emulate_night_from", -1);
   }

   public boolean isUseTestCmgUrl() {
      return this.getBoolean("use_test_cmg_url", false);
   }

   public boolean isLongTapOnRouteButtonShowsSummary() {
      return this.getBoolean("long_tap_on_route_button_shows_route_point_summary", false);
   }

   public int getDurationDiffSecondsToComment() {
      return this.getInt("rpts_duration_diff_in_seconds_to_comment_as_not_the_same", 60);
   }

   /**
    * Flips the preference first, then on a pool thread stops the logcat collector, waits 1 s and
    * up to 5 more for the process to end, and starts the collector again, so the restarted
    * collector runs with the flag already changed.
    */
   public final void toggleCollectAllLogs() {
      PreferenceStore2.putValue("amCollectAllLogs", !this.isCollectAllLogs());
      AsyncTasks.runOnPool(() -> {
         LibCore.getInstance().stopLogcatCollector();
         SystemClock.sleep(1000L);
         StopWatch watch = new StopWatch();
         watch.start();
         // waits at most 5 seconds for the logcat process to end
         while (LogExportTask.isLogcatServiceRunning()) {
            SystemClock.sleep(200L);
            // The StopWatch limits the wait: if the process still runs after about 5 s, the
            // collector is started anyway.
            if (watch.getElapsedTime() > 5000L) {
               break;
            }
         }
         LibCore.getInstance().startLogcatCollector();
      });
   }

   public boolean isCollectAllLogs() {
      return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getBoolean("amCollectAllLogs", false);
   }

   /**
    * Read from the engine rather than from the store, so the row starts from the state the map
    * actually has.
    */
   public boolean isAllowDrawPois() {
      return GpsStateAwareApplication.getAutoMapa().isDrawPois();
   }

   public boolean isAndroidAutoUseLegacyJunction() {
      return this.getBoolean("property_map_is_android_auto_use_legacy_junction", false);
   }

   public synchronized int getAutoShowDeliveryDialog() {
      return this.getInt("auto_show_delivery_dialog", 0);
   }

   public synchronized boolean isUseLocationNmeaReceived() {
      return super.getBoolean("use_location_nmea_received", false);
   }

   /**
    * On the first call that finds a main directory, loads the file from its Settings folder, then
    * blanks the mock trace and the three favorites keys. If the directory is empty, firstRun stays
    * true and the next call tries again. Returns the store's loaded state on every call.
    */
   public synchronized boolean resetSettingsIfNeeded() {
      if (this.firstRun) {
         String basePath = AppSettings2.getMainDirectory();
         if (!TextUtils.isEmpty(basePath)) {
            String settingsPath = basePath + File.separator + "Settings";
            getInstance().setFilePath(settingsPath);
            this.firstRun = false;
            getInstance().setString("mock_nmea_file", "");
            getInstance().setString("fav_file", "");
            getInstance().setString("append_fav_file", "");
            getInstance().setString("clear_then_append_fav_file", "");
         }
      }
      return isLoaded();
   }

   public synchronized int getAutoCloseDeliveryDialog() {
      return this.getInt("auto_close_delivery_dialog", 0);
   }

   public int getShowTestApr() {
      return this.getInt("show_test_apr", 0);
   }

   public synchronized boolean isEnableNmeaLogging() {
      return super.getBoolean("enable_nmea_logging", false);
   }

   public synchronized String getMockNmeaFileEnd() {
      return super.getString("mock_nmea_file_end", "");
   }

   public final void updateDrawPois() {
      EventBus2.getInstance().execute(new DrawPoisTask(this));
   }

   public boolean isNoGpSubscriptions() {
      return this.getBoolean("no GP subscriptions", false);
   }

   /**
    * An empty URL only shows a toast; the dialog still closes because its positive button was
    * pressed. Otherwise the URL is stored and saved, so the next dialog pre-fills it, and the test
    * task is queued.
    */
   public final void runHttpClientTest(EditText urlInput, Activity activity, DialogInterface dialog, int which) {
      String url = urlInput.getText().toString();
      if (TextUtils.isEmpty(url)) {
         Toast.makeText(activity, "Please enter a test server URL", Toast.LENGTH_SHORT).show();
         return;
      }
      this.setString("http_client_test_url", url);
      this.save(this.filePath, "aamdebug.properties");
      Toast.makeText(activity, "Starting HTTP Client Test: " + url, Toast.LENGTH_SHORT).show();
      EventBus2.getInstance().execute(new HttpClientTestTask(this, url, activity));
   }

   public synchronized int getCompassMagUnreliableAfterSeconds() {
      return super.getInt("compass_mag_unreliable_after_seconds", -1);
   }

   /**
    * Read from the engine, like isAllowDrawPois, so the row starts from the map's actual state.
    */
   public boolean isEnableTransportCategory() {
      return GpsStateAwareApplication.getAutoMapa().isTransportCategoryEnabled();
   }

   /**
    * Boolean row: a click flips the cached value, stores and saves it under the instance lock, and
    * runs the optional action inside that same lock.
    */
   public class TogglePreference extends DebugItem {

      public String title;
      public boolean value;
      public String key;
      public Runnable onToggle;

      public TogglePreference(String title, boolean value, String key) {
         this.title = title;
         this.value = value;
         this.key = key;
         this.onToggle = null;
      }

      @Override
      public String getValue() {
         return Boolean.toString(this.value);
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         synchronized (DebugProperties.this) {
            // The expression flips the cached flag, false to true or true to false, and the result
            // is what gets stored.
            boolean newValue = this.value ^= true;
            DebugProperties.this.setBoolean(this.key, newValue);
            DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
            Runnable toggle = this.onToggle;
            if (toggle != null) {
               try {
                  toggle.run();
               } catch (Throwable e) {
                  // errors of the toggle action are ignored
               }
            }
         }
      }

      @Override
      public String getKey() {
         return this.key;
      }

      @Override
      public String getTitle() {
         return this.title;
      }

      public TogglePreference(String title, boolean value, String key, Runnable onToggle) {
         this.title = title;
         this.value = value;
         this.key = key;
         this.onToggle = onToggle;
      }
   }

   /**
    * Base of every row. Its identity is class plus key, its summary line is getValue, and each
    * click moves its key to the front of the last-used list before the subclass acts.
    */
   public abstract static class DebugItem {

      public boolean selected;
      public String summary = "";
      public String category = "";

      public boolean isSelected() {
         return this.selected;
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (o != null && this.getClass() == o.getClass()) {
            DebugItem debugItem = (DebugItem) o;
            return ObjectUtil.areEqual(this.getKey(), debugItem.getKey());
         }
         return false;
      }

      /**
       * Removes the key if present and puts it first, then saves. With five keys already stored, a
       * new key pushes the oldest one out, because saveLastUsedList keeps five.
       */
      public void onItemClick(Preference preference) {
         String key = this.getKey();
         List<String> lastUsedList = DebugProperties.getLastUsedList();
         if (lastUsedList.contains(key)) {
            lastUsedList.remove(key);
         }
         lastUsedList.add(0, key);
         DebugProperties.saveLastUsedList(lastUsedList);
      }

      public String getSummary() {
         // The row shows the item's value; the category stands in its own field.
         return this.getValue();
      }

      @Override
      public int hashCode() {
         return ObjectUtil.hash(this.getKey());
      }

      public DebugItem setSummary(String summary) {
         this.summary = summary;
         return this;
      }

      public String getCategory() {
         return this.category;
      }

      public DebugItem setCategory(String category) {
         this.category = category;
         return this;
      }

      public void setSelected(boolean selected) {
         this.selected = selected;
      }

      public abstract String getValue();

      public abstract String getKey();

      public abstract String getTitle();
   }

   /**
    * Integer row: OK parses the text, applies the optional transform, and then stores, saves,
    * updates the summary and runs the save action under the instance lock.
    */
   public class NumberInputItem extends DebugItem {

      public String title;
      public int value;
      public String key;
      public Runnable onSave;
      public IntTransform transform;
      public WeakReference<Activity> activityRef;

      public NumberInputItem(Activity activity, String title, int currentValue, String key, Runnable onSave) {
         this(activity, title, currentValue, key, onSave, null);
      }

      @Override
      public String getValue() {
         // The two FPS rows show the stored value; other rows show the value cached at build time
         // or at the last OK.
         if ("override_fps_limit".equals(this.key)) {
            return Integer.toString(DebugProperties.this.getOverrideFpsLimit());
         }
         if ("max_fps_limit".equals(this.key)) {
            return Integer.toString(DebugProperties.this.getMaxFpsLimit());
         }
         return Integer.toString(this.value);
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         // When the screen is gone no dialog opens, but the click has already been recorded as
         // last used.
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return;
         }
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle("Enter: " + this.title);
         EditText editText = new EditText(activity);
         // The signed flag allows entering -1, which many of these settings use as their default.
         editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
         editText.setText(String.valueOf(this.value));
         builder.setView(editText);
         builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               String userInput = editText.getText().toString();
               try {
                  // Empty text, non-numeric text and numbers outside the int range throw
                  // NumberFormatException and only show a toast; -1 passes, 2.5 does not.
                  int number = Integer.parseInt(userInput);
                  // The transform runs before storing, so the cached value, the store and the
                  // summary all get the transformed number.
                  IntTransform transform = NumberInputItem.this.transform;
                  if (transform != null) {
                     number = transform.transform(number);
                  }
                  synchronized (DebugProperties.this) {
                     NumberInputItem.this.value = number;
                     DebugProperties.this.setInt(NumberInputItem.this.key, number);
                     DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
                     if (preference != null) {
                        preference.setSummary(Integer.toString(number));
                     }
                     Runnable onSave = NumberInputItem.this.onSave;
                     if (onSave != null) {
                        onSave.run();
                     }
                  }
               } catch (NumberFormatException e) {
                  Toast.makeText(activity, "Invalid number", Toast.LENGTH_SHORT).show();
               }
            }
         });
         builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.cancel();
            }
         });
         builder.show();
      }

      @Override
      public String getKey() {
         return this.key;
      }

      @Override
      public String getTitle() {
         return this.title;
      }

      public NumberInputItem(Activity activity, String title, int currentValue, String key, Runnable onSave, IntTransform transform) {
         this.title = title;
         this.value = currentValue;
         this.key = key;
         this.onSave = onSave;
         this.transform = transform;
         this.activityRef = new WeakReference<>(activity);
      }
   }

   /**
    * Runs the log export task for sharing or clearing; the row title is passed to the task as its
    * last argument.
    */
   public class ShareLogsItem extends DebugItem {

      /**
       * Counted only for the Clear logs row.
       */
      public int clicks = 0;
      /**
       * Passed to the export task, so a click while an export is running shows a toast instead of
       * starting a second one.
       */
      public AtomicReference<Boolean> running = new AtomicReference<>(Boolean.FALSE);
      public String title;
      public String description;

      public ShareLogsItem(String title, String description) {
         this.title = title;
         this.description = description;
      }

      @Override
      public String getValue() {
         return this.description;
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         // clearing the logs needs a second tap
         if (this.title.equals("Clear logs") && ++this.clicks % 2 != 0) {
            Toast.makeText(AppBase.getAppCtx(), "Tap again", Toast.LENGTH_SHORT).show();
            return;
         }
         if (this.running.get().booleanValue()) {
            Toast.makeText(AppBase.getAppCtx(), "Operation is in progress...", Toast.LENGTH_SHORT).show();
            return;
         }
         this.running.set(Boolean.TRUE);
         String gpsTracesDir = AppSettings2.getTrackDirectory();
         File cacheDir = AppBase.getAppCtx().getCacheDir();
         if (cacheDir == null) {
            return;
         }
         String cache = cacheDir.getAbsolutePath();
         String dataDir = AppSettings2.getDataDirectory();
         String favoritesDir = (AppSettings2.getFavDir() + File.separator);
         String latest = LogcatCollector.getInstance().getLogFile().getAbsolutePath();
         // Without a current log file the busy flag is cleared again and nothing is started.
         if (!new File(latest).exists()) {
            this.running.set(Boolean.FALSE);
            return;
         }
         // The paths are passed in this order: latest log, GPS traces, cache, data, favorites,
         // then the row title.
         new LogExportTask(this.running)
               .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                     new String[]{latest, gpsTracesDir, cache, dataDir, favoritesDir, this.title});
      }

      @Override
      public String getKey() {
         return "LogDebugProperty";
      }

      @Override
      public String getTitle() {
         return this.title;
      }
   }

   /**
    * Lets the user pick a GPS trace from the track directory as the mock location source, or
    * disable mocking.
    */
   public class MockTraceListItem extends DebugItem {

      public String title;
      public String value;
      public WeakReference<Activity> activityRef;

      public MockTraceListItem(Activity activity, String title, String currentValue) {
         this.title = title;
         this.value = currentValue;
         this.activityRef = new WeakReference<>(activity);
      }

      @Override
      public String getValue() {
         if (TextUtils.isEmpty(this.value)) {
            return "[disabled]";
         }
         return this.value;
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return;
         }
         WeakReference<Preference> preferenceRef = new WeakReference<>(preference);
         synchronized (DebugProperties.this) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("GPS traces to mock");
            // Two lists are kept aligned by index: names holds shortened labels for display, and
            // fileNames holds the real names; index 0 of both is [disable].
            ArrayAdapter<String> names = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item);
            ArrayList<String> fileNames = new ArrayList<>();
            String dirPath = AppSettings2.getTrackDirectory();
            File[] files = new File(dirPath).listFiles();
            names.add("[disable]");
            fileNames.add("[disable]");
            if (files != null) {
               for (int i = 0; i < files.length; i++) {
                  fileNames.add(files[i].getName());
                  // The prefix and the suffix each become an asterisk, so am_gps_test_drive.gps is
                  // shown as *drive*.
                  names.add(files[i].getName().replace("am_gps_test_", "*").replace(".gps", "*"));
               }
            }
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
               }
            });
            builder.setAdapter(names, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  // Index 0 clears the mock file. The location service restarts with the map shown
                  // only while the preference is still alive.
                  MockTraceListItem.this.value = which == 0 ? "" : fileNames.get(which);
                  DebugProperties.getInstance().setString("mock_nmea_file", MockTraceListItem.this.value);
                  Preference pref = preferenceRef.get();
                  if (pref != null) {
                     pref.setSummary(MockTraceListItem.this.value);
                     DebugProperties.restartLocationService(activity, true);
                  }
               }
            });
            builder.show();
         }
      }

      @Override
      public String getKey() {
         return "MockTraceListDebugProperty";
      }

      @Override
      public String getTitle() {
         return this.title;
      }
   }

   /**
    * Text row: OK stores the typed text as is, empty text included, saves it and runs the optional
    * save action, all under the instance lock.
    */
   public class TextInputItem extends DebugItem {

      public String title;
      public String value;
      public String key;
      public String suggestion;
      public Runnable onSave;
      public WeakReference<Activity> activityRef;

      public TextInputItem(Activity activity, String title, String currentValue, String key, Runnable onSave) {
         // Every TextInputItem built in getDebugItems uses this constructor, so the suggestion is
         // null and the Zaproponuj button is not added.
         this(activity, title, currentValue, key, null, onSave);
      }

      @Override
      public String getValue() {
         return this.value;
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return;
         }
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle("Enter: " + this.title);
         EditText editText = new EditText(activity);
         editText.setText(this.value);
         editText.setInputType(InputType.TYPE_CLASS_TEXT);
         builder.setView(editText);
         if (!TextUtils.isEmpty(this.suggestion)) {
            builder.setNeutralButton("Zaproponuj", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  editText.setText(TextInputItem.this.suggestion);
                  synchronized (DebugProperties.this) {
                     String newValue = TextInputItem.this.value = TextInputItem.this.suggestion;
                     DebugProperties.this.setString(TextInputItem.this.key, newValue);
                     DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
                     Runnable onSave = TextInputItem.this.onSave;
                     if (onSave != null) {
                        onSave.run();
                     }
                     if (preference != null) {
                        preference.setSummary(TextInputItem.this.value);
                     }
                  }
               }
            });
         }
         builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // After the save action runs, the field is refilled from value, which an action
               // such as the GUID conversion may have replaced.
               String userInput = editText.getText().toString();
               synchronized (DebugProperties.this) {
                  TextInputItem.this.value = userInput;
                  DebugProperties.this.setString(TextInputItem.this.key, userInput);
                  DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
                  Runnable onSave = TextInputItem.this.onSave;
                  if (onSave != null) {
                     onSave.run();
                     editText.setText(TextInputItem.this.value);
                  }
                  preference.setSummary(userInput);
               }
            }
         });
         builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.cancel();
            }
         });
         builder.show();
      }

      @Override
      public String getKey() {
         return this.key;
      }

      @Override
      public String getTitle() {
         return this.title;
      }

      public TextInputItem(Activity activity, String title, String currentValue, String key, String suggestion,
            Runnable onSave) {
         this.title = title;
         this.value = currentValue;
         this.key = key;
         this.suggestion = suggestion;
         this.onSave = onSave;
         this.activityRef = new WeakReference<>(activity);
      }
   }

   /**
    * Lets the user pick a .fav file from the favorites directory and loads it with this row's
    * clear and append flags.
    */
   public class FavoritesListItem extends DebugItem {

      public String title;
      public String value;
      public WeakReference<Activity> activityRef;
      public final boolean clearExisting;
      public final boolean append;

      public FavoritesListItem(Activity activity, String title, String currentValue, boolean clearExisting, boolean append) {
         this.title = title;
         this.value = currentValue;
         this.activityRef = new WeakReference<>(activity);
         this.clearExisting = clearExisting;
         this.append = append;
      }

      @Override
      public String getValue() {
         if (TextUtils.isEmpty(this.value)) {
            return "[disabled]";
         }
         return this.value;
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return;
         }
         synchronized (DebugProperties.this) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(".fav files");
            ArrayAdapter<String> names = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item);
            ArrayList<String> paths = new ArrayList<>();
            String dirPath = (AppSettings2.getFavDir() + File.separator);
            // Filters by the end of the absolute path, so only names ending in .fav are listed.
            File[] files = new File(dirPath).listFiles(new FileFilter() {
               @Override
               public boolean accept(File file) {
                  return file.getAbsolutePath().endsWith(".fav");
               }
            });
            if (files != null) {
               for (int i = 0; i < files.length; i++) {
                  String localName = files[i].getName();
                  // the current file is marked with > <
                  if (files[i].getAbsolutePath().equalsIgnoreCase(this.value)) {
                     names.add(">" + localName + "<");
                  } else {
                     names.add(localName);
                  }
                  paths.add(files[i].getAbsolutePath());
               }
            }
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
               }
            });
            builder.setAdapter(names, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  String selectedPath = paths.get(which);
                  // Picking the file already in use, compared ignoring case, does nothing, so it
                  // is not loaded again.
                  if (selectedPath.equalsIgnoreCase(FavoritesListItem.this.value)) {
                     return;
                  }
                  FavoritesListItem.this.value = selectedPath;
                  // The path goes to the default shared preferences, which getDebugItems reads to
                  // set the starting path of all three favorites rows.
                  PreferenceStore2.putValue("amFavoritesFilePath", selectedPath);
                  FavoritesLoader task = new FavoritesLoader(selectedPath, FavoritesListItem.this.clearExisting, FavoritesListItem.this.append);
                  EventBus2.getInstance().execute(task);
                  preference.setSummary(FavoritesListItem.this.value);
               }
            });
            builder.show();
         }
      }

      @Override
      public String getKey() {
         // The title is part of the key, so the three favorites rows are tracked separately in the
         // last-used list.
         return "FavoritesListDebugProperty_" + this.title;
      }

      @Override
      public String getTitle() {
         return this.title;
      }
   }

   /**
    * After the base toggle has stored the flag, it is read back from the singleton and passed to
    * the engine as 1 or 0 on the clicking thread.
    */
   public class WarningsLoggingItem extends TogglePreference {

      public WarningsLoggingItem(String title, boolean value, String key) {
         super(title, value, key);
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         GpsStateAwareApplication.getAutoMapa().setVerboseMapWarningsLogging(DebugProperties.getInstance().isVerboseMapWarningsLogging() ? 1 : 0);
      }
   }

   /**
    * After the base toggle has stored the flag, an ActionTask is queued; its native-thread step
    * reads the flag from the singleton and passes it to the engine.
    */
   public class RouteCalcToggleItem extends TogglePreference {

      public RouteCalcToggleItem(String title, boolean value, String key) {
         super(title, value, key);
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         EventBus2.getInstance().execute(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener input, DelayProvider result) {
               applyStrategy(strategy, input, result);
            }

            @Override
            public void runInNativeThread() {
               GpsStateAwareApplication.getAutoMapa().setCalculateRoutingEnabled(DebugProperties.getInstance().isCalculateRoutingEnabled());
            }
         });
      }
   }

   /**
    * Single-choice row over a map from option keys to labels, with optional descriptions. Picking
    * an entry sets the row's value and summary and calls the callback with the key; storing the
    * key is left to the callback.
    */
   public class ChoiceItem<T> extends DebugItem {

      public final String title;
      public T value;
      public final String key;
      public final ValueCallback<T> callback;
      public final WeakReference<Activity> activityRef;
      /**
       * Copy of the options' key order, used both for the adapter rows and for mapping a clicked
       * index back to its key.
       */
      public final List<T> keys;
      public final Map<T, ChoiceOption> options;

      public ChoiceItem(Activity activity, Map<T, String> options, String title, T currentValue, String key, ValueCallback<T> callback) {
         // With no descriptions every summary is empty, so the dialog uses one-line rows.
         this(activity, options, Collections.<T, String>emptyMap(), title, currentValue, key, callback);
      }

      public final void onChoiceSelected(List<T> choices, Preference preference, DialogInterface dialog, int which) {
         T selectedKey = choices.get(which);
         this.value = selectedKey;
         // The lookup finds an option, because every key in choices was taken from the options
         // map.
         preference.setSummary(this.options.get(selectedKey).value);
         this.callback.onValue(selectedKey);
      }

      @Override
      public String getValue() {
         // A current value that is not one of the options, such as an AR hide timeout of 60, shows
         // as ?.
         ChoiceOption option = this.options.get(this.value);
         if (option != null) {
            return option.value;
         }
         return "?";
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return;
         }
         synchronized (DebugProperties.this) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(this.title);
            boolean hasSummary = false;
            for (ChoiceOption option : this.options.values()) {
               if (!option.summary.isEmpty()) {
                  hasSummary = true;
                  break;
               }
            }
            // two-line rows are used when any option has a description
            final boolean showSummary = hasSummary;
            // Resource 0 is never inflated, because getView is overridden and inflates its own
            // layout.
            ArrayAdapter<T> adapter = new ArrayAdapter<T>(activity, 0, this.keys) {
               @Override
               public View getView(int position, View convertView, ViewGroup parent) {
                  View itemView = convertView;
                  // A recycled view already carries the bold style and the scaled size, so styling
                  // happens only when a view is inflated.
                  if (itemView == null) {
                     itemView = LayoutInflater.from(getContext())
                           .inflate(showSummary ? android.R.layout.simple_list_item_2
                                 : android.R.layout.select_dialog_item, parent, false);
                     TextView titleView = (TextView) itemView.findViewById(android.R.id.text1);
                     titleView.setTypeface(null, Typeface.BOLD);
                     if (showSummary) {
                        // Divides the pixel size by scaledDensity to get sp and enlarges it by 15
                        // percent; a 14 sp title becomes 16.1 sp.
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                              titleView.getTextSize() / titleView.getResources().getDisplayMetrics().scaledDensity * 1.15F);
                     }
                  }
                  T item = getItem(position);
                  ChoiceOption option = ChoiceItem.this.options.get(item);
                  ((TextView) itemView.findViewById(android.R.id.text1)).setText(option.value);
                  if (showSummary) {
                     ((TextView) itemView.findViewById(android.R.id.text2)).setText(option.summary);
                  }
                  return itemView;
               }
            };
            builder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
            List<T> choices = this.keys;
            builder.setAdapter(adapter, (dialog, which) -> this.onChoiceSelected(choices, preference, dialog, which));
            builder.show();
         }
      }

      @Override
      public String getKey() {
         return this.key;
      }

      @Override
      public String getTitle() {
         return this.title;
      }

      public ChoiceItem(Activity activity, Map<T, String> options, Map<T, String> summaries, String title, T currentValue,
            String key, ValueCallback<T> callback) {
         this.title = title;
         this.value = currentValue;
         this.key = key;
         this.callback = callback;
         this.activityRef = new WeakReference<>(activity);
         // Keys are copied in the source map's order: a TreeMap gives ascending keys, and a
         // LinkedHashMap gives insertion order.
         this.keys = new ArrayList<>(options.keySet());
         this.options = new LinkedHashMap<>();
         for (T option : this.keys) {
            String optionValue = options.get(option);
            // Options with no entry in summaries get an empty description.
            String optionSummary = summaries.getOrDefault(option, "");
            this.options.put(option, new ChoiceOption(optionValue, optionSummary));
         }
      }

      /**
       * Label and description of one option; an empty description means the option has none.
       */
      public static class ChoiceOption {

         public final String value;
         public final String summary;

         public ChoiceOption(String value, String summary) {
            this.value = value;
            this.summary = summary;
         }
      }
   }

   /**
    * Receives the key of the chosen option.
    */
   public interface ValueCallback<T> {
      void onValue(T value);
   }

   /**
    * Applied to a parsed number before NumberInputItem stores it, as the nonNegative clamp in
    * getDebugItems does.
    */
   public interface IntTransform {
      int transform(int value);
   }

   /**
    * After the base toggle has stored the flag, an ActionTask is queued; its native-thread step
    * passes the AR info bar flag, read from the singleton, to the engine.
    */
   public class ArInfoBarToggleItem extends TogglePreference {

      public ArInfoBarToggleItem(String title, boolean value, String key) {
         super(title, value, key);
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         EventBus2.getInstance().execute(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener input, DelayProvider result) {
               applyStrategy(strategy, input, result);
            }

            @Override
            public void runInNativeThread() {
               GpsStateAwareApplication.getAutoMapa().setShowArInfoBarEnabled(DebugProperties.getInstance().isShowArInfoBarEnabled());
            }
         });
      }
   }

   /**
    * Decimal row: it shows the value with two decimals in US format; OK parses the text and stores
    * it only as described below.
    */
   public class DoubleInputItem extends DebugItem {

      public String title;
      public double value;
      public String key;
      public Runnable onSave;
      public WeakReference<Activity> activityRef;

      public DoubleInputItem(Activity activity, String title, double currentValue, String key, Runnable onSave) {
         this.title = title;
         this.value = currentValue;
         this.key = key;
         this.onSave = onSave;
         this.activityRef = new WeakReference<>(activity);
      }

      @Override
      public String getValue() {
         return String.format(Locale.US, "%.2f", Double.valueOf(this.value));
      }

      @Override
      public void onItemClick(Preference preference) {
         super.onItemClick(preference);
         Activity activity = this.activityRef.get();
         if (activity == null) {
            return;
         }
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle("Enter: " + this.title);
         EditText editText = new EditText(activity);
         // Without the signed flag the keyboard offers no minus sign, so typed values are zero or
         // above, which fits the getter treating negatives as unset.
         editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
         // Locale.US keeps a dot as the decimal separator, so the pre-filled text parses back with
         // Double.parseDouble; 12.5 appears as 12.50.
         editText.setText(String.format(Locale.US, "%.2f", Double.valueOf(this.value)));
         builder.setView(editText);
         builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               String userInput = editText.getText().toString();
               try {
                  double number = Double.parseDouble(userInput);
                  synchronized (DebugProperties.this) {
                     DoubleInputItem.this.value = number;
                     // The new value is saved only when the settings fragment is found and the
                     // category named by this item's category contains the row. Input that is not a
                     // number is dropped without a message.
                     if (((DebugPropertiesPreferenceActivity) activity).getSettingsFragment() != null) {
                        PreferenceGroup group = (PreferenceCategory) ((DebugPropertiesPreferenceActivity) activity)
                              .getSettingsFragment().getPreferenceFragment().findPreference(DoubleInputItem.this.getCategory());
                        if (group != null) {
                           Preference keyPreference = group.findPreference(DoubleInputItem.this.key);
                           if (keyPreference != null) {
                              keyPreference.setSummary(String.format(Locale.US, "%.2f",
                                    Double.valueOf(DoubleInputItem.this.value)));
                           }
                           // Stored as a double under the row's key, which
                           // getMaxMoveToClickMapButton reads with getDouble.
                           DebugProperties.this.setDouble(DoubleInputItem.this.key, DoubleInputItem.this.value);
                           DebugProperties.this.save(DebugProperties.this.filePath, "aamdebug.properties");
                           Runnable onSave = DoubleInputItem.this.onSave;
                           if (onSave != null) {
                              onSave.run();
                           }
                        }
                     }
                  }
               } catch (NumberFormatException e) {
                  // invalid input is ignored
               }
            }
         });
         builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.cancel();
            }
         });
         builder.show();
      }

      @Override
      public String getKey() {
         return this.key;
      }

      @Override
      public String getTitle() {
         return this.title;
      }
   }
}

/*
 * Hosts the process-wide start-up and state of the navigation app: it configures the shared
 * library core, works out which of the app's processes it is running in, and then loads the native
 * map engine in the background. Callers that need the engine or a foreground app queue runnables
 * in static lists, which are drained on the main thread once loading succeeds or fails, or once
 * the process comes to the foreground. A broadcast receiver and permission callbacks turn
 * location-provider changes into toggle tasks on the event bus and into calls that enable
 * tracking. Timestamps kept from the splash screen and the car app session tell which screen
 * started first.
 */
package pl.galnovex.common;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import pl.galnovex.Components.ToolsJNI;
import pl.galnovex.automapa.R;
import pl.galnovex.common.androidauto.screen.PointOptionsScreen;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiver;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.jni.PassPilotVisibilityToNative;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.location.services.DemoLocationService;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.location.services.TraceLocationService;
import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.rpc.model.Version;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Consumer;

import unnamed.AppConfig;
import unnamed.ConfigSource;
import unnamed.BrandConfig;
import unnamed.VersionResolver;
import unnamed.AutoMapaWrapper;
import unnamed.SettingsRestorer;
import unnamed.ActivityRouter;
import unnamed.ReconfigureMapStartTask;
import unnamed.StringCodec;
import unnamed.MapInitTask;
import unnamed.AutoRadarOption;
import unnamed.LicenseManager;
import unnamed.PreferenceStore2;
import unnamed.ProcessList;
import unnamed.MiuiSupportAdapter;
import unnamed.StorageLocator;
import unnamed.Language;
import unnamed.ReceiverRegistrar;
import unnamed.MapCloudSessionManager;
import unnamed.ApplyMapConfigurationTask;
import unnamed.ScreenStackManager;
import unnamed.AutoMapaLifecycleObserver;
import unnamed.SingletonBase;
import unnamed.SystemProcessList;
import unnamed.EnvironmentManager;
import unnamed.AppLifecycleObserver;
import unnamed.LogUtils2;
import unnamed.NotificationExpectation;
import unnamed.AnalyticsTracker3;
import unnamed.StartupRouter;
import unnamed.EventBus2;
import unnamed.PermissionsScreen;
import unnamed.AppUptimeTracker;
import unnamed.MapCloudSession;
import unnamed.AutoMapaToggleTask2;
import unnamed.MiuiVersion;
import unnamed.MapCloudSyncManager;
import unnamed.HiltInjectedApplication;
import unnamed.AutoMapView;
import unnamed.AppSettings2;
import unnamed.MapToggleTask2;
import unnamed.LibCore;
import unnamed.ProductKeyHolder;
import unnamed.Navigable;
import unnamed.FeatureFlags;
import unnamed.AppForegroundObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MiuiSupport;
import unnamed.NetworkUtils;
import unnamed.MapEngineBridge;
import unnamed.InstallationIdProvider;
import unnamed.EarlyInit;
import unnamed.AesCtrCipher;
import unnamed.PermissionManager;
import unnamed.NavigationComponentFactory;
import unnamed.BaseActivityObject;
import unnamed.CpuStatsCollector;
import unnamed.MapCloudSyncListener;
import unnamed.StatusBarNotificationUtil;
import androidx.car.app.Screen;

/**
 * Abstract application base whose static state (engine wrapper, main handler, process flags,
 * queued runnables) is shared by every caller in the process; onCreate must run before most static
 * getters return non-null values.
 */
public abstract class GpsStateAwareApplication extends HiltInjectedApplication {

    private final static String LOG_TAG = "GpsStateAwareApplication";
    /**
     * Engine wrapper used by every static call below; setAutoMapa replaces it, so callers should
     * read it through getAutoMapa() rather than keep a copy.
     */
    private static AutoMapaWrapper autoMapa = new MapEngineBridge();
    /**
     * Assigned in onCreate from the library core's main handler, so posting to it before onCreate
     * throws a NullPointerException.
     */
    public static Handler mainloopHandler;
    /**
     * Guards both native-load queues together, so a runnable is either queued before a drain or
     * run directly after the matching flag is set, never lost between the two.
     */
    private static final Object executeAfterNativeLibSync = new Object();
    private static final List<Runnable> executeAfterNativeLibIsLoaded = Lists.newArrayList();
    private static final List<Runnable> executeAfterNativeLibLoadError = Lists.newArrayList();
    private static final Object executeInForegroundSync = new Object();
    /**
     * Runnables waiting for the first foreground transition; guarded by executeInForegroundSync
     * and drained by onForeground.
     */
    private static final List<Runnable> executeInForeground = Lists.newArrayList();
    protected static Context appCtx;

    /**
     * Long.MAX_VALUE marks "not set"; the comparisons in isApplicationStartedOnAndroidAutoHost and
     * wasAndroidAutoStartOnHostRightAfterOnMobile rely on that sentinel.
     */
    private final AtomicLong splashScreenOnCreateTimestamp = new AtomicLong(Long.MAX_VALUE);
    private final AtomicLong androidAutoOnCreateTimestamp = new AtomicLong(Long.MAX_VALUE);
    private final AtomicBoolean androidAutoApplicationConfigurationMode = new AtomicBoolean(false);
    private static boolean alarmReceiverProcess;
    private static boolean airMapPreloaderProcess;
    /**
     * Volatile because it is set and read from different threads through the static accessors.
     */
    private static volatile boolean aplicationWasExitedByProcessKill = false;
    private static boolean newAppVersion = false;
    private static final String VERSION_SALT = "android_id";
    /**
     * Set to true together with nativeLibLoaded once initLibrary returns without throwing.
     */
    protected static volatile boolean nativeLibActive;
    private static volatile boolean nativeLibLoaded;

    private static volatile boolean nativeLibLoadError;
    /**
     * Tri-state: -1 before the first lifecycle event, 0 in background, 1 in foreground; only 1
     * counts as foreground, so queued foreground work waits until the first onStart.
     */
    private int appInForeground = -1;
    private static boolean logcatCollectorProcess;
    private static MapCloudSyncManager mapCloudSyncLogic;
    private static AppUptimeTracker appUptime;
    /**
     * One shared instance so that ServicesRestarter can repost itself through
     * getSafelyRestartServicesRunnable while it waits.
     */
    private final Runnable safelyRestartServices = new ServicesRestarter();
    protected static MapCloudSessionManager mapCloudWrapper;
    private static ProductKeyHolder productKeyHolder;
    /**
     * Given to the uptime tracker; each uptime change schedules the cloud start log two seconds
     * later on the main loop.
     */
    Runnable appUptimeChanged = () -> GpsStateAwareApplication.mainloopHandler.postDelayed(GpsStateAwareApplication::doMapCloudStartLog, 2000);
    /**
     * Lets the uptime tracker ask whether the user is navigating; the query runs on the bus's
     * exclusive executor under a fixed name, and the answer comes back through the callback, not
     * as a return value.
     */
    Consumer<Consumer<Boolean>> reportUserNavigateState = callback -> EventBus2.getInstance().executeNamed(() -> callback.accept(GpsStateAwareApplication.getAutoMapa().isUserNavigating()),
            EventBus2.ExecutorType.EXCLUSIVE, "reportUserNavigateState");
    /**
     * Builds the pilot-visibility receiver on first use by reflection: the class comes from the
     * activity router, must be a subtype of PassPilotVisibilityToNative and must have an
     * accessible no-argument constructor.
     */
    private final Lazy<PassPilotVisibilityToNative> passPilotVisibilityToNative = LazyKt.lazy(() -> {
        try {
            final Class<PassPilotVisibilityToNative> baseClass = PassPilotVisibilityToNative.class;
            final Class appPassPilotVisibilityToNativeClass =
                    ActivityRouter.classOf(ActivityRouter.Target.AppPassPilotVisibilityToNative);
            // Checked before instantiation so that a wrong router mapping fails with a clear
            // message instead of a ClassCastException later.
            if (!baseClass.isAssignableFrom(appPassPilotVisibilityToNativeClass)) {
                throw new RuntimeException(PassPilotVisibilityToNative.class.getName() + " is not assignable from "
                        + appPassPilotVisibilityToNativeClass.getName());
            }
            return (PassPilotVisibilityToNative) appPassPilotVisibilityToNativeClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            // Reflection failures are rethrown unchecked; since onCreate reads the value when
            // registering receivers, such a failure aborts application start.
            throw new RuntimeException(e);
        }
    });
    /**
     * Reacts to provider-change broadcasts; when the intent carries the provider-enabled extra its
     * value is used, otherwise the current state is read back from LocationManager.
     */
    private BroadcastReceiver gpsReceiverOnOff = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                    if (intent.hasExtra("android.location.extra.PROVIDER_ENABLED")) {
                        boolean gpsProviderEnabled = intent.getBooleanExtra("android.location.extra.PROVIDER_ENABLED", false);
                        GpsStateAwareApplication.this.gpsProviderEnabled(gpsProviderEnabled);
                    } else {
                        GpsStateAwareApplication.this.gpsProviderEnabled(isGpsDeviceTurnedOn());
                    }
                }
            }
        }
    };

    /**
     * Posts a toggle task that matches the engine's GPS state to the device's current location
     * switch.
     */
    public static void adjustNativeGpsAndTrackingStateToCurrentGpsDeviceState() {
        boolean gpsDeviceTurnedOn = isGpsDeviceTurnedOn();
        EventBus2.getInstance().post(new AutoMapaToggleTask2(gpsDeviceTurnedOn));
    }

    /**
     * Sends the permission-request broadcast one second later on the main loop rather than at
     * once.
     */
    public static void askForLocationPermission() {
        LibCore.postMainDelayed(() -> AppBase.getAppCtx().sendBroadcast(
                new Intent(PrefKeys.IntentActions.askLocationPermissionsAction)), 1000);
    }

    /**
     * Decided solely by the start-up router reading a fresh config source; also chooses the engine
     * library in determineEngineLibName.
     */
    public static boolean canShowAirFirstDialog() {
        return StartupRouter.isAirKeyTestEnabledIn(new ConfigSource());
    }

    /**
     * Marks a new version only when both versions parse and the stored one is strictly older; a
     * parse failure of the current version leaves the flag unchanged.
     */
    public static void checkIfNewVersionChange() {
        String autoMapaVersion = AppBase.getCanonicalAppVersion();
        Version currentVersion;
        try {
            currentVersion = Version.parseVersion(autoMapaVersion);
        } catch (DownloadException e) {
            currentVersion = null;
        }
        Version storedVersion = VersionResolver.findLatestVersion();
        // Example: stored revision 1175 and current 1180 gives compareTo < 0, so the flag is set
        // and the update hook gets (1175, 1180); equal or newer stored versions do nothing.
        if (currentVersion != null && storedVersion != null && storedVersion.compareTo(currentVersion) < 0) {
            GpsStateAwareApplication.newAppVersion = true;
            onApplicationUpdated(storedVersion, currentVersion);
        }
    }

    /**
     * Restores the unset sentinel so the start-origin checks no longer see an earlier car app
     * session start.
     */
    public void cleanAndroidAutoOnCreateTimestamp() {
        androidAutoOnCreateTimestamp.set(Long.MAX_VALUE);
    }

    public void cleanSplashScreenOnCreateTimestamp() {
        splashScreenOnCreateTimestamp.set(Long.MAX_VALUE);
    }

    public static void clearNewAppVersion() {
        GpsStateAwareApplication.newAppVersion = false;
    }

    /**
     * Uses the alternative engine library only when it is enabled and either this is the preloader
     * process or the first-dialog test is on; every other case loads the default library.
     */
    private String determineEngineLibName() {
        final AppConfig appConfig = AppConfig.getInstance();
        final String libNameDefault = appConfig.getDefaultLibName();
        final boolean alternativeLibEnabled = appConfig.isAlternativeLibEnabled();
        if ((isAirMapPreloaderProcess() || canShowAirFirstDialog()) && alternativeLibEnabled) {
            return appConfig.getAlternativeLibName();
        } else {
            return libNameDefault;
        }
    }

    /**
     * Sends one start log to the map cloud per app start, keyed by the uptime tracker's last start
     * timestamp and remembered in preferences so that it is not sent twice.
     */
    public static void doMapCloudStartLog() {
        long uptimeDiff = getAppUptime().getLastStartTimestamp();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        long knownTs = sharedPreferences.getLong("mapCloudLastStartLogKnownReportTimeStamp", 0);
        // The retry counter is shared by the offline and failed-sync paths; onCreate resets it to
        // 0, so each launch gets up to 10 retries, while an absent key yields 60000, which is
        // above the limit and allows no retry.
        int retryCount = sharedPreferences.getInt("mapCloudLastStartLogRetryCount", 60000);
        // Runs when the last reported start is older than the current one, or when nothing was
        // reported yet (0) and the tracker returns -1.
        if (knownTs < uptimeDiff || (knownTs == 0 && uptimeDiff == -1)) {
            if (!getMapCloudSyncLogic().isRunning()) {
                // While the sync logic is not running the check polls once a second without using
                // up a retry.
                GpsStateAwareApplication.mainloopHandler.postDelayed(GpsStateAwareApplication::doMapCloudStartLog, 1000);
            } else if (NetworkUtils.isConnected()) {
                int currentRetryCount = retryCount;
                CpuStatsCollector.syncMapCloud(result -> {
                    // A result of 0 counts as success: the counter is cleared and the timestamp
                    // stored, so the condition above fails for this start from then on.
                    if (result == 0) {
                        PreferenceStore2.putValue("mapCloudLastStartLogRetryCount", 0);
                        PreferenceStore2.putValue("mapCloudLastStartLogKnownReportTimeStamp", uptimeDiff);
                    } else if (currentRetryCount < 10) {
                        PreferenceStore2.putValue("mapCloudLastStartLogRetryCount", currentRetryCount + 1);
                        GpsStateAwareApplication.mainloopHandler.postDelayed(GpsStateAwareApplication::doMapCloudStartLog, 60);
                    }
                });
            } else if (retryCount < 10) {
                PreferenceStore2.putValue("mapCloudLastStartLogRetryCount", retryCount + 1);
                GpsStateAwareApplication.mainloopHandler.postDelayed(GpsStateAwareApplication::doMapCloudStartLog, 60000);
            }
        }
    }

    /**
     * Crash guard read in onCreate: a timestamp stored in the marker file less than three seconds
     * ago stops native loading for this start.
     */
    private boolean dontLoadNativeAfterCrash() {
        long ts = System.currentTimeMillis();
        File libFile = dontLoadNativeAfterCrashLibFile(this);
        if (!libFile.exists()) {
            return false;
        }
        Long lastCrash = readDontLoadNativeAfterCrash(libFile);
        // Example: stored 10000 and now 12500 gives 2500 < 3000, so the engine is not loaded; a
        // missing or unreadable file (null) always allows loading.
        return lastCrash != null && ts - lastCrash < 3000L;
    }

    /**
     * Marker file named DLNAC in the app's external files directory; writeDontLoadNativeAfterCrash
     * fills it and dontLoadNativeAfterCrash reads it back.
     */
    public static File dontLoadNativeAfterCrashLibFile(Context context) {
        return new File(context.getExternalFilesDir(null), "DLNAC");
    }

    /**
     * Tracking on, moving to navigation only when no car app service is available or the car app
     * is in the foreground, and no automatic navigation.
     */
    public static void enableTrackingAndGps() {
        enableTrackingAndGps(false);
    }

    /**
     * All three switches off: tracking is not enabled and there is no transition to navigation.
     */
    public static void enableTrackingAndGpsAsNonUserAction() {
        enableTrackingAndGps(false, false, false);
    }

    /**
     * Tracking on with a transition to navigation, without automatic navigation start.
     */
    public static void enableTrackingAndGpsWithNavigation() {
        enableTrackingAndGps(true, true, false);
    }

    /**
     * Tracking on without a transition to navigation; posted from the permission-granted callback
     * in onCreate.
     */
    public static void enableTrackingAndGpsWithNoNavigation() {
        enableTrackingAndGps(true, false, false);
    }

    /**
     * Runs r on the main thread at once when the engine is loaded and not destroyed; otherwise it
     * queues r for initNativeLibrary's drain, re-checking under the lock so that r cannot slip in
     * just after a drain.
     */
    public static void executeAfterNativeLibIsLoaded(Runnable r) {
        if (!isNativeLibLoaded() || isNativeLibDestroyed()) {
            synchronized (executeAfterNativeLibSync) {
                if (!isNativeLibLoaded() || isNativeLibDestroyed()) {
                    executeAfterNativeLibIsLoaded.add(r);
                } else {
                    LibCore.runOnMain(r);
                }
            }
        } else {
            LibCore.runOnMain(r);
        }
    }

    /**
     * Mirror of executeAfterNativeLibIsLoaded for failures: runs at once after a load error,
     * otherwise queues until the catch block in loadAndInitNativeLibrary drains the list.
     */
    public static void executeAfterNativeLibLoadError(Runnable load) {
        if (isNativeLibLoadError()) {
            LibCore.runOnMain(load);
        } else {
            synchronized (executeAfterNativeLibSync) {
                if (isNativeLibLoadError()) {
                    LibCore.runOnMain(load);
                } else {
                    executeAfterNativeLibLoadError.add(load);
                }
            }
        }
    }

    /**
     * Requires the application context to be this class and throws otherwise; in the background r
     * is queued and run by onForeground after the next onStart.
     */
    public static void executeInForeground(Runnable r) {
        Context ctx = LibCore.getAppContext();
        if (ctx instanceof GpsStateAwareApplication) {
            GpsStateAwareApplication application = (GpsStateAwareApplication)ctx;
            if (application.isAppInForeground()) {
                LibCore.runOnMain(r);
            } else {
                synchronized (executeInForegroundSync) {
                    if (application.isAppInForeground()) {
                        LibCore.runOnMain(r);
                    } else {
                        executeInForeground.add(r);
                    }
                }
            }
        } else {
            throw new RuntimeException("invalid instance type");
        }
    }

    /**
     * Waits for the native library, then reconfigures only if the map has been loaded; otherwise
     * it just writes a crash-log line and the callback never runs.
     */
    public static void executeReconfigureMapTasks(Runnable onFinishCallback) {
        executeAfterNativeLibIsLoaded(() -> {
            if (!AppBase.mapLoadedAtomic.get()) {
                FirebaseCrashlytics.getInstance().log("executeReconfigureMapTasks - map not loaded");
            } else {
                executeReconfigureMapTasksInternal(onFinishCallback);
            }
        });
    }

    /**
     * Posts a fixed sequence of bus tasks (start notice, new configuration, map init, toggle) and
     * ends with an exclusive step that refreshes the radar option, redraws the map and posts the
     * callback to the main loop.
     */
    private static void executeReconfigureMapTasksInternal(final Runnable onFinishCallback) {
        // The callback is held only weakly, so it runs only if the caller still keeps a strong
        // reference to it when the final step executes.
        WeakReference<Runnable> onFinishCallbackReference = new WeakReference<>(onFinishCallback);
        // Read before the tasks are posted, so the toggle task gets the map state from before the
        // reconfiguration.
        boolean mapLoaded = GpsStateAwareApplication.getAutoMapa().isMapLoaded();
        EventBus2.getInstance().post(new ReconfigureMapStartTask());
        // The car app is told that a reload started only when it is active and its service is
        // still reachable.
        if (AutoMapaCarAppService.Companion.isCarAppActive()
                && (AutoMapaCarAppService) AutoMapaCarAppService.Companion.getServiceReference().get() != null) {
            AutoMapaCarAppService.Companion.notifyMapReloadStarted();
        }

        MapConfiguration configuration = new MapConfigurationBuilder().buildMapConfiguration();
        EventBus2.getInstance().post(new ApplyMapConfigurationTask(configuration));
        EventBus2.getInstance().post(new MapInitTask(false));
        EventBus2.getInstance().post(new MapToggleTask2(mapLoaded, false));
        // Queued after the tasks posted above on the exclusive executor, so the redraw and
        // callback come after the reconfiguration steps.
        EventBus2.getInstance().execute(() -> {
            Optional.ofNullable(AppBase.getAppComponent())
                    .map(appComponent -> appComponent.autoRadarOption())
                    .ifPresent(AutoRadarOption::refresh);
            AutoMapView.redrawLatest();
            if (onFinishCallbackReference != null) {
                Runnable callback = onFinishCallbackReference.get();
                if (callback != null) {
                    mainloopHandler.post(callback);
                }
            }
        }, EventBus2.ExecutorType.EXCLUSIVE);
    }

    /**
     * Casts the application context, so any context whose application is not this class throws a
     * ClassCastException.
     */
    public static GpsStateAwareApplication get(Context context) {
        return (GpsStateAwareApplication)context.getApplicationContext();
    }

    public static AutoMapaWrapper getAutoMapa() {
        return GpsStateAwareApplication.autoMapa;
    }

    /**
     * Each of these runnable factories passes a car app service method to withService; they are
     * wired into the library core's dialog hooks in initializeLibCore.
     */
    private Runnable getCloseAndroidAutoAttentionRequiredDialogRunnable() {
        return () -> CarAppServiceAccessKt.withService(AutoMapaCarAppService::sendConfigurationTag);
    }

    private Runnable getCloseAndroidAutoPermissionsRequiredDialogRunnable() {
        return () -> CarAppServiceAccessKt.withService(AutoMapaCarAppService::sendAttentionTag);
    }

    /**
     * Finds the name of the DeviceType constant that holds deviceType by reflection over static
     * final int fields whose names start with DEV_, and drops that prefix.
     */
    private String getDeviceTypeName(int deviceType) {
        try {
            Field[] fields = DeviceType.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == int.class &&
                    Modifier.isStatic(field.getModifiers()) &&
                    Modifier.isFinal(field.getModifiers()) &&
                    field.getName().startsWith("DEV_") &&
                    field.getInt(null) == deviceType) {
                    // Example: a field DEV_FOO equal to 7 yields "FOO" for 7; when two fields
                    // share a value, the first in reflection order wins.
                    return field.getName().substring(4);
                }
            }
        } catch (IllegalAccessException e) {
            // ignore
        }
        // No matching field, or a failed field read, gives e.g. "UNKNOWN_ID_7".
        return "UNKNOWN_ID_" + deviceType;
    }

    public static MapCloudSyncManager getMapCloudSyncLogic() {
        return mapCloudSyncLogic;
    }

    public static MapCloudSession getMapCloudWrapper() {
        return mapCloudWrapper;
    }

    public static AppUptimeTracker getAppUptime() {
        return appUptime;
    }

    /**
     * Created lazily on first call from appCtx and the product id resource, so it needs onCreate
     * to have set appCtx first.
     */
    public static ProductKeyHolder getProductKeyHolder() {
        if (productKeyHolder == null) {
            productKeyHolder = new ProductKeyHolder(GpsStateAwareApplication.appCtx, appCtx.getString(R.string.product_id));
        }
        return productKeyHolder;
    }

    private Runnable getShowAndroidAutoAttentionRequiredDialogRunnable() {
        return () -> CarAppServiceAccessKt.withService(AutoMapaCarAppService::showDefaultAttentionDialog);
    }

    private Runnable getShowAndroidAutoPermissionsRequiredDialogRunnable() {
        return () -> CarAppServiceAccessKt.withService(AutoMapaCarAppService::requestPermissionsThenShowDialog);
    }

    /**
     * Handles a provider change 50 ms later on the main loop: it resets the engine's cached
     * provider state, then either enables GPS and possibly tracking, or disables GPS and
     * broadcasts the GPS-off action.
     */
    public void gpsProviderEnabled(boolean gpsFixStatus) {
        mainloopHandler.postDelayed(() -> {
            Automapa.resetIsProviderEnabled();
            if (gpsFixStatus) {
                EventBus2.getInstance().post(new AutoMapaToggleTask2(true));
                boolean shouldEnableTracking = true;
                if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                    Screen currentScreen = ScreenStackManager.INSTANCE.getTop();
                    // Tracking stays off while the car app shows the point options screen on top,
                    // so that the screen's map position is not moved by tracking.
                    if (currentScreen != null && PointOptionsScreen.TAG.equals(currentScreen.getMarker())) {
                        shouldEnableTracking = false;
                    }
                }

                // Tracking is enabled with navigation when it was already on, or when mouse-moved
                // tracking-off handling is not in effect.
                if (shouldEnableTracking && (Automapa.isTrackingEnabled() || !Automapa.isMouseMovedTrackingOffHandling())) {
                    enableTrackingAndGpsWithNavigation();
                }
            } else {
                EventBus2.getInstance().post(new AutoMapaToggleTask2(false));
                sendBroadcast(new Intent(PrefKeys.IntentActions.gpsOffAction));
            }

            // Car app sessions get their own GPS on or off broadcast in both branches.
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                sendBroadcast(new Intent(gpsFixStatus
                    ? CarAppSessionBroadcastReceiver.getActionOnGpsOn()
                    : CarAppSessionBroadcastReceiver.getActionOnGpsOff()));
            }
        }, 50);
    }

    /**
     * Fills the library core's build config with the app's handlers, identity values, license
     * accessors, dialog hooks and crash reporter; it must run before mainloopHandler is read from
     * the core.
     */
    private void initializeLibCore() {
        LibCore libCore = LibCore.getInstance();
        libCore.init(LibCore.getBuildConfig().application(this).mainHandler(
            new Handler(Looper.getMainLooper())
        ).appIcon(R.drawable.ic_app_color).permissionsScreen(
            PermissionsScreen.INSTANCE
        ).activityObjectFactory((context, bundle, navigationBarVisible, shouldEnableNavigation) -> {
            // The activity gets a Navigable only when navigation is requested and the context
            // implements it; otherwise null is passed.
            Navigable navigationNavigable = shouldEnableNavigation && (context instanceof Navigable) ?
                (Navigable)context : null;
            int inflateNavigation = R.layout.action_bar_with_logo;
            NavigationComponentFactory navigationFactory = new NavigationComponentFactory();
            return new BaseActivityObject<>(
                context,
                navigationBarVisible,
                navigationNavigable,
                inflateNavigation,
                navigationFactory.create(context),
                AppBase.getAppComponent().dialogsRepository(),
                AppBase.getAppComponent().getSchedulers(),
                bundle
            );
        }).globalReceiverHandler(permissionHandler -> AppBase.getGlobalReceiver().register(permissionHandler)).baseSingleton(SingletonBase::getInstance).logTag("aam")
            .logPrefix("")
            .versionSuffix("-" + AppBase.getCanonicalAppVersionEx(false) + "-" + AppBase.getBuildNumber())
            .storageDirProvider(StorageLocator.INSTANCE::getStorageDir)
            .showLoggingNotification(StatusBarNotificationUtil::showLoggingServiceNotification)
            .cancelLoggingNotification(StatusBarNotificationUtil::cancelLoggingNotification)
            .collectAllLogs(() -> {return DebugProperties.getInstance().isCollectAllLogs();})
            .serverNames(ServerNames::getInstance)
            .packageName("pl.galnovex.automapa")
            .mapCloudSyncListener(MapCloudSyncListener::getInstance)
            .mapCloudSyncLogic(GpsStateAwareApplication::getMapCloudSyncLogic)
            .deviceId(AppBase::getAutomapaDeviceId)
            .installationId(InstallationIdProvider::getInstallationId)
            .appCode("aam").versionCode(8925)
            .appVersion(AppBase.getCanonicalAppVersion())
            .licenseValid(AppBase::isLicenseValid)
            .serverClientId(getString(R.string.server_client_id))
            .licenseEmailGetter(AppBase::getLicenseEmail)
            .licenseEmailSetter(AppBase::setLicenseEmail)
            .hwidGetter(AppBase::getHWID)
            .hwidSetter(AppBase::setHWID)
            .avatarUrlGetter(AppBase::getAvatarUrl)
            .avatarUrlSetter(AppBase::setAvatarUrl)
            .sessionProvider(() -> AppBase.getAppComponent().sessionProvider())
            .featureFlags(FeatureFlags.INSTANCE)
            .miuiSupport(new MiuiSupportAdapter(new MiuiSupport(MiuiVersion.INSTANCE, new ConfigSource())))
            .analyticsProvider(() -> AppBase.getAppComponent().getAnalytics())
            .showAttentionRequiredDialog(getShowAndroidAutoAttentionRequiredDialogRunnable())
            .closeAttentionRequiredDialog(getCloseAndroidAutoAttentionRequiredDialogRunnable())
            .showPermissionsRequiredDialog(getShowAndroidAutoPermissionsRequiredDialogRunnable())
            .closePermissionsRequiredDialog(getCloseAndroidAutoPermissionsRequiredDialogRunnable())
            .assertDialogHandler((title, message) -> {
                  // Assertion dialogs raised through the core are shown by the native tools layer.
                  ToolsJNI.showAssertDlg(title, message);
              }
            ).crashReporter(FirebaseCrashlytics::getInstance)
            .build());
    }

    public static boolean isAirMapPreloaderProcess() {
        return airMapPreloaderProcess;
    }

    public static boolean isAlarmReceiverProcess() {
        return alarmReceiverProcess;
    }

    public static boolean isAndroidAuto() {
        return AutoMapaCarAppService.Companion.isCarAppActive();
    }

    public static boolean isAplicationWasExitedByProcessKill() {
        return aplicationWasExitedByProcessKill;
    }

    /**
     * From API 28 the device-wide location switch is read; on older releases only the GPS
     * provider's state counts.
     */
    public static boolean isGpsDeviceTurnedOn() {
        LocationManager locationManager = (LocationManager)AppBase.getAppCtx().getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isAndroidAutoApplicationConfigurationMode() {
        return androidAutoApplicationConfigurationMode.get();
    }

    public static boolean isLogcatCollectorProcess() {
        return logcatCollectorProcess;
    }

    /**
     * True only when none of the three special-process flags is set; those flags are set during
     * onCreate.
     */
    public static boolean isMainProcess() {
        return !isLogcatCollectorProcess() && !isAlarmReceiverProcess() && !isAirMapPreloaderProcess();
    }

    public static boolean isNativeLibDestroyed() {
        return getAutoMapa().isNativeLibraryDestroyed();
    }

    public static boolean isNativeLibLoadError() {
        return GpsStateAwareApplication.nativeLibLoadError;
    }

    public static boolean isNativeLibLoaded() {
        return GpsStateAwareApplication.nativeLibLoaded;
    }

    /**
     * Usable means loaded and not since destroyed; executeAfterNativeLibIsLoaded queues exactly
     * when this is false.
     */
    public static boolean isNativeLibUsable() {
        return isNativeLibLoaded() && !isNativeLibDestroyed();
    }

    public static boolean isNewAppVersion() {
        return GpsStateAwareApplication.newAppVersion;
    }

    /**
     * Sets up the native tools with the chosen library name and host callbacks, then links the
     * platform-specific libraries; link failure becomes an UnsatisfiedLinkError, caught by
     * loadAndInitNativeLibrary.
     */
    private void loadNativeLibrary() {
        ToolsJNI.JNISetup(determineEngineLibName(), this, ToolsJniCallbacks.createInstance());
        String nativeLibraryDir = null;
        try {
            // Any failure while reading the directory leaves it null, which is passed on to the
            // linker as is.
            nativeLibraryDir = ToolsJNI.getNativeLibraryDir();
        } catch (Throwable e) {
            // the library directory is optional here
        }
        if (!getAutoMapa().linkWithPlatformSpecificLibs(Build.VERSION.SDK_INT, nativeLibraryDir, DeviceType.getInstance().getType())) {
            throw new UnsatisfiedLinkError("Loading platform specific libs failed!");
        }
    }

    /**
     * Runs per-version migrations after an update; both versions must be non-null or nothing
     * happens.
     */
    private static void onApplicationUpdated(@Nullable Version previousVersion, @Nullable Version currentVersion) {
        if (previousVersion != null && currentVersion != null) {
            SharedPreferences settings = PreferenceStore2.getDefaultPrefs();
            // Before revision 1176 a MIDDLE roads outline thickness is reset to the default
            if (previousVersion.revision < 1176) {
                String mapRoadsOutlineThicknessKey =
                        SettingsValues.MapSettings.mapRoadsOutlineThicknessKey;
                String mapRoadsOutlineThicknessDefault =
                        SettingsValues.MapSettings.mapRoadsOutlineThicknessDefault;
                // A stored string that names no RoadsOutlineThicknessType constant makes valueOf
                // throw IllegalArgumentException.
                RoadsOutlineThicknessType mapRoadsOutlineThicknessValue =
                        RoadsOutlineThicknessType.valueOf(settings.getString(mapRoadsOutlineThicknessKey, mapRoadsOutlineThicknessDefault));
                if (mapRoadsOutlineThicknessValue == RoadsOutlineThicknessType.MIDDLE) {
                    PreferenceStore2.putValue(
                            mapRoadsOutlineThicknessKey,
                            mapRoadsOutlineThicknessDefault);
                }
            }
        }
    }

    /**
     * Logs the background switch to analytics and crash logs, then sets the state to 0 so that new
     * foreground work is queued.
     */
    public void onAppIsInBackground() {
        tryUseMatomo(false);
        FirebaseCrashlytics.getInstance().log("App is in background state.");
        appInForeground = 0;
    }

    /**
     * Starts the location service once the engine is loaded, but only with fine location
     * permission, in the offline version and when the NMEA service is not already running.
     */
    public void onAppIsInForeground() {
        FirebaseCrashlytics.getInstance().log("App is in foreground state.");
        tryUseMatomo(true);

        if (PermissionManager.getInstance().hasFineLocationPermission(AppBase.getAppCtx())) {
            if (!AppBase.isOnlineVersion()) {
                if (!NmeaLocationService.isRunning()) {
                    executeAfterNativeLibIsLoaded(() -> {
                        AppBase.startLocationService();
                    });
                }
            }
        }
        // Set before draining, so runnables submitted during the drain run directly instead of
        // being queued again.
        appInForeground = 1;
        onForeground();
    }

    /**
     * Copies and clears the queue under the lock, then runs the copies outside it so that a
     * runnable may enqueue more work without a deadlock.
     */
    private void onForeground() {
        Iterable<Runnable> tasks;
        synchronized (executeInForegroundSync) {
            tasks = ImmutableList.copyOf(executeInForeground);
            executeInForeground.clear();
        }
        tasks.forEach(LibCore::runOnMain);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept from the first assignment; later calls do not replace it.
        if (appCtx == null) {
            appCtx = this.getApplicationContext();
        }

        com.facebook.FacebookSdk.setApplicationId(StringCodec.decode(""));
        com.facebook.FacebookSdk.setClientToken(StringCodec.decode(""));
        com.facebook.FacebookSdk.sdkInitialize(appCtx);
        com.facebook.FacebookSdk.setAutoInitEnabled(true);
        com.facebook.FacebookSdk.fullyInitialize();

        // Must precede the next line, since the main handler comes from the initialized core.
        initializeLibCore();

        mainloopHandler = LibCore.getInstance().getMainHandler();
        // Three process-lifecycle observers are added; the anonymous one drives the foreground
        // state and the analytics screen on/off events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppForegroundObserver(this));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AutoMapaLifecycleObserver(this));
        // Start and stop matomo when app is running in foreground or background
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                onAppIsInForeground();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                onAppIsInBackground();
            }
        });

        // Runs before the process flags below are set, so in a freshly started process
        // isMainProcess() sees them all as false at this point.
        setupEventObserverForAppUptimeState();

        // Resets the start-log retry counter on every process start.
        PreferenceStore2.putValue("mapCloudLastStartLogRetryCount", 0);

        EnvironmentManager.getInstance().init(appCtx);
        mapCloudSyncLogic = new MapCloudSyncManager(getAutoMapa(), appCtx);

        EarlyInit.run();

        // Detect which of the app's processes is running
        ProcessList processList = new SystemProcessList();
        final String appId = BrandConfig.getPackageName();
        processList.findPidByCommand(appId);

        // Each special process runs under the package name plus a suffix; a match with this
        // process's pid selects its role.
        int logcatCollectorCurrentPid = processList.findPidByCommand(appId + ":logcat_collector");
        int alarmReceiverCurrentPid = processList.findPidByCommand(appId + ":remote");
        int airMapPreloaderCurrentPid = processList.findPidByCommand(appId + ":air_preload");
        int myPid = android.os.Process.myPid();

        // The logcat collector process only initializes Firebase and skips the rest of start-up.
        if (logcatCollectorCurrentPid == myPid && logcatCollectorCurrentPid != -1) {
            logcatCollectorProcess = true;
            FirebaseApp.initializeApp(this);
            return;
        }
        // The alarm receiver process returns without Firebase or any of the remaining set-up.
        if (alarmReceiverCurrentPid == myPid && alarmReceiverCurrentPid != -1) {
            alarmReceiverProcess = true;
            return;
        }
        // The preloader process initializes Firebase and then carries on with the full start-up
        // below.
        if (airMapPreloaderCurrentPid == myPid && airMapPreloaderCurrentPid != -1) {
            airMapPreloaderProcess = true;
            FirebaseApp.initializeApp(this);
        }

        DeviceType.getInstance().init(this.getApplicationContext());
        setDeviceDetectionCrashlyticsKeys();
        // Whenever fine location is granted, the engine's permission cache is reset; from API 34
        // services are restarted through ServicesRestarter, and tracking is enabled 100 ms later.
        PermissionManager.getInstance().runWhenPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, () -> {
            Automapa.resetHasGpsPermission();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                LibCore.postMainDelayed(safelyRestartServices, 100);
            }

            mainloopHandler.postDelayed(GpsStateAwareApplication::enableTrackingAndGpsWithNoNavigation, 100);
        });

        ReceiverRegistrar.register(this, gpsReceiverOnOff, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        ReceiverRegistrar.register(this, passPilotVisibilityToNative.getValue(), new IntentFilter(PrefKeys.IntentActions.pilotStateChangeAction));
        // A crash marker younger than three seconds leaves settings unrestored and the native
        // engine unloaded for this start.
        if (dontLoadNativeAfterCrash()) {
            return;
        }
        // Settings are restored before the background native load starts.
        this.restoreFiles();
        this.loadAndInitNativeLibrary();
    }

    /**
     * Uses the legacy restore only when the welcome-screen key is missing and the legacy settings
     * file exists; otherwise the current restorer runs.
     */
    private void restoreFiles() {
        SharedPreferences pref = PreferenceStore2.getPreferences();

        if (!pref.contains("amWelcomeScreen") && (new File(AppSettings2.getLegacySettingsPath())).exists()) {
            AppSettings2.prepareRestore();
            AppSettings2.restore();
        } else {
            SettingsRestorer.run();
        }
    }

    /**
     * Reads the single long written by writeDontLoadNativeAfterCrash; an I/O error, including a
     * short file, gives null.
     */
    private static Long readDontLoadNativeAfterCrash(File libFile) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(libFile))) {
            return in.readLong();
        } catch (IOException e) {

            return null;
        }
    }

    public static void setAplicationWasExitedByProcessKill(boolean aplicationWasExitedByProcessKill) {
        GpsStateAwareApplication.aplicationWasExitedByProcessKill = aplicationWasExitedByProcessKill;
    }

    public static void setAutoMapa(AutoMapaWrapper autoMapa) {
        GpsStateAwareApplication.autoMapa = autoMapa;
    }

    public void setAndroidAutoApplicationConfigurationMode(boolean configurationMode) {
        androidAutoApplicationConfigurationMode.set(configurationMode);
    }

    /**
     * Attaches build, system-property and device-type details to crash reports; any exception is
     * swallowed so that reporting never stops start-up.
     */
    private void setDeviceDetectionCrashlyticsKeys() {
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

            // Device.Hardware fields
            crashlytics.setCustomKey("Build.HARDWARE", android.os.Build.HARDWARE != null ? android.os.Build.HARDWARE : "null");
            crashlytics.setCustomKey("Build.PRODUCT", android.os.Build.PRODUCT != null ? android.os.Build.PRODUCT : "null");
            crashlytics.setCustomKey("Build.MANUFACTURER", android.os.Build.MANUFACTURER != null ? android.os.Build.MANUFACTURER : "null");
            crashlytics.setCustomKey("Build.MODEL", android.os.Build.MODEL != null ? android.os.Build.MODEL : "null");

            // API 31+ fields
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                crashlytics.setCustomKey("Build.SOC_MANUFACTURER", android.os.Build.SOC_MANUFACTURER != null ? android.os.Build.SOC_MANUFACTURER : "null");
                crashlytics.setCustomKey("Build.SOC_MODEL", android.os.Build.SOC_MODEL != null ? android.os.Build.SOC_MODEL : "null");
            } else {
                crashlytics.setCustomKey("Build.SOC_MANUFACTURER", "N/A (API < 31)");
                crashlytics.setCustomKey("Build.SOC_MODEL", "N/A (API < 31)");
            }

            // System Properties
            crashlytics.setCustomKey("ro.build.fytmanufacturer", DeviceType.getSystemProperty("ro.build.fytmanufacturer"));
            crashlytics.setCustomKey("ro.fyt.uiid", DeviceType.getSystemProperty("ro.fyt.uiid"));
            crashlytics.setCustomKey("ro.fota.oem", DeviceType.getSystemProperty("ro.fota.oem"));

            // Map DeviceType settings
            crashlytics.setCustomKey("DeviceType.is2DinRadioDevice", DeviceType.getInstance().is2DinRadioDevice());

            // Detailed DeviceType settings
            int deviceId = DeviceType.getInstance().getType();
            crashlytics.setCustomKey("DeviceType.id", deviceId);
            // Stores the DEV_ constant name found by reflection next to the numeric id.
            crashlytics.setCustomKey("DeviceType.name", getDeviceTypeName(deviceId));
            boolean isMediaTek = DeviceType.isMediaTekDevice();
            boolean isProblematicSnapdragon = DeviceType.isProblematicSnapdragonDevice();
            crashlytics.setCustomKey("DeviceType.isMediaTek", isMediaTek);
            crashlytics.setCustomKey("DeviceType.isProblematicSnapdragon", isProblematicSnapdragon);

            // Impeller settings
            boolean impellerDisabled = DeviceType.shouldDisableImpeller();
            crashlytics.setCustomKey("Flutter.impellerDisabled", impellerDisabled);

            // The reason is chosen by the first check that holds, in the order shown; if none
            // holds, "enabled" is kept.
            String disableReason = "enabled";
            if (impellerDisabled) {
                if (isMediaTek) {
                    disableReason = "MediaTek detected";
                } else if (isProblematicSnapdragon) {
                    disableReason = "Problematic Snapdragon detected";
                } else if (DeviceType.getInstance().disableImpellerDevice()) {
                    disableReason = "Device in blocklist (id:" + deviceId + ")";
                }
            }
            crashlytics.setCustomKey("Flutter.impellerDisableReason", disableReason);
        } catch (Exception ignored) {
            // Ignore any exceptions during crashlytics key setup to not crash the app
        }
    }

    /**
     * Creates the uptime tracker with the start-log trigger and navigation query; only when the
     * process counts as main does a lifecycle observer feed it events.
     */
    private void setupEventObserverForAppUptimeState() {
        boolean mainProcess = isMainProcess();
        GpsStateAwareApplication.appUptime = new AppUptimeTracker(this, appUptimeChanged,
                reportUserNavigateState, mainProcess);
        if (mainProcess) {
            ProcessLifecycleOwner.get().getLifecycle()
                    .addObserver(new AppLifecycleObserver(appUptime));
        }
    }

    /**
     * Records when this app version was stored: the current time in ms, as a string, under an
     * encrypted key made from the salt and version and keyed by the raw device id, in both the
     * license store and preferences.
     */
    public static void storeCurrentAppVersion() {
        // Encrypt the versioned salt before storing it as a key
        String hashedComputedVersionSalt = AesCtrCipher.getInstance().encrypt(VERSION_SALT + AppBase.getCanonicalAppVersion(), StringCodec.toBytes(AppBase.getRawAutomapaDeviceId()));

        String timestampVersion = "" + (new Date()).getTime();
        LicenseManager.storeValue(hashedComputedVersionSalt, timestampVersion);
        // Using local key/value storage
        PreferenceStore2.putValue(hashedComputedVersionSalt, timestampVersion);
    }

    /**
     * Logs screen on or off to the analytics tracker only when the feature flag is on and the
     * user's analytics setting, read with its default, is enabled.
     */
    private void tryUseMatomo(boolean enableMatomo) {
        if (FeatureFlags.isEnabled()) {
            if (AppBase.getAppComponent().SDb().getPreferences().getBoolean(SettingsValues.AnalyticsSettings.analyticsAutomapaKey, SettingsValues.AnalyticsSettings.analyticsAutomapaDefault)) {
                AnalyticsTracker3 analyticsTracker = AppBase.getAppComponent().analyticsTracker();
                if (enableMatomo) {
                    analyticsTracker.logScreenOn();
                } else {
                    analyticsTracker.logScreenOff();
                }
            }
        }
    }

    /**
     * Writes the crash marker as one 8-byte long; write errors are dropped, so a later read may
     * find no marker.
     */
    public static void writeDontLoadNativeAfterCrash(File libFile, long ts) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(libFile))) {
            out.writeLong(ts);
        } catch (IOException e) {
            // we don't care
        }
    }

    /**
     * Returns the shared instance so that the restarter can reschedule the same runnable.
     */
    public static Runnable getSafelyRestartServicesRunnable(GpsStateAwareApplication application) {
        return application.safelyRestartServices;
    }

    public void updateAndroidAutoOnCreateTimestamp() {
        androidAutoOnCreateTimestamp.set(System.currentTimeMillis());
    }

    public void updateSplashScreenOnCreateTimestamp() {
        splashScreenOnCreateTimestamp.set(System.currentTimeMillis());
    }

    /**
     * True when the splash screen was created at most 15 s before the car app session: e.g. splash
     * 1000 and car 6000 give -5000, so true; 0 or any unset sentinel gives a value outside
     * [-15000, 0).
     */
    public boolean wasAndroidAutoStartOnHostRightAfterOnMobile() {
        long startOnAndroidAutoLatencySinceSplashMillis =
            splashScreenOnCreateTimestamp.get() - androidAutoOnCreateTimestamp.get();

        return -15_000L <= startOnAndroidAutoLatencySinceSplashMillis &&
            startOnAndroidAutoLatencySinceSplashMillis < 0;
    }

    public boolean isAppInForeground() {
        return appInForeground == 1;
    }

    /**
     * True when the car app session timestamp is earlier; with the splash unset (MAX_VALUE) any
     * set car timestamp wins, and with both unset the result is false.
     */
    public boolean isApplicationStartedOnAndroidAutoHost() {
        return androidAutoOnCreateTimestamp.get() < splashScreenOnCreateTimestamp.get();
    }

    public static void enableTrackingAndGps(boolean autoEnableNavigation) {
        enableTrackingAndGps(true,
                !AutoMapaCarAppService.Companion.isServiceAvailable() ||
                        AutoMapaCarAppService.Companion.isAppForeground(),
                autoEnableNavigation);
    }

    /**
     * Runs on the main loop; without fine location permission it either brings MapActivity forward
     * for an active, already started car session or asks for permission, and returns without
     * enabling anything.
     */
    private static void enableTrackingAndGps(boolean enableTracking, boolean transitionToNavigation,
                                             boolean autoEnableNavigation) {
        mainloopHandler.post(() -> {
            if (!PermissionManager.getInstance().hasFineLocationPermission(AppBase.getAppCtx())) {
                if (AutoMapaCarAppService.Companion.isCarAppActive() && AppBase.wasAppStarted()) {
                    // The reason-shown stamp is reset to 0 before the map activity is brought to
                    // the front, where the permission request follows.
                    PermissionManager.getInstance().saveReasonShowStamp(0);
                    if (!MapActivity.isActivityVisible()) {
                        Intent intent = new Intent(appCtx, MapActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        appCtx.startActivity(intent);
                        return;
                    }
                }

                askForLocationPermission();
                return;
            }

            if (isGpsDeviceTurnedOn()) {
                // With no alternative location source running, the trace-stopped broadcast is sent
                // before tracking is enabled.
                if (!NmeaLocationService.isRunning() && !DemoLocationService.isRunning() &&
                        !TraceLocationService.isRunning()) {
                    AppBase.getAppCtx().sendBroadcast(
                            new Intent(PrefKeys.IntentActions.traceLocationStopped));
                }

                EventBus2.getInstance().enableTrackingAndGps(enableTracking, transitionToNavigation);
            } else {
                // With the location switch off, only the requested map state is broadcast.
                MapActivity.broadcastMapState(transitionToNavigation, autoEnableNavigation);
            }
        });
    }

    /**
     * Loads (if needed) and initializes the engine on the event bus; the task returns true on
     * success and false after any Throwable.
     */
    public void loadAndInitNativeLibrary() {
        EventBus2.getInstance().submit(() -> {
            try {
                if (!isNativeLibLoaded()) {
                    GpsStateAwareApplication.nativeLibLoadError = false;
                    loadNativeLibrary();
                }
                initNativeLibrary();
            } catch (Throwable e) {
                GpsStateAwareApplication.nativeLibLoadError = true;
                LibCore.runOnMain(() -> {
                    List<Runnable> toExecute;
                    synchronized (GpsStateAwareApplication.executeAfterNativeLibSync) {
                        toExecute = ImmutableList.copyOf(GpsStateAwareApplication.executeAfterNativeLibLoadError);
                        GpsStateAwareApplication.executeAfterNativeLibIsLoaded.clear();
                        GpsStateAwareApplication.executeAfterNativeLibLoadError.clear();
                    }
                    for (Runnable r : toExecute) {
                        r.run();
                    }

                });

                return false;
            }

            return true;
        });
    }

    /**
     * Initializes the engine with the default locale read first; the flags are set before the
     * drain is posted, so later callers run directly while already queued work runs from the
     * drain.
     */
    public void initNativeLibrary() {
        final String language = Language.getDefaultLocaleCode();
        GpsStateAwareApplication.getAutoMapa().initLibrary();
        GpsStateAwareApplication.nativeLibLoaded = true;
        GpsStateAwareApplication.nativeLibActive = true;
        LibCore.runOnMain(() -> {
            List<Runnable> toExecute;
            synchronized (GpsStateAwareApplication.executeAfterNativeLibSync) {
                // Both queues are cleared on success, so queued load-error runnables are
                // discarded.
                toExecute = ImmutableList.copyOf(GpsStateAwareApplication.executeAfterNativeLibIsLoaded);
                GpsStateAwareApplication.executeAfterNativeLibIsLoaded.clear();
                GpsStateAwareApplication.executeAfterNativeLibLoadError.clear();
            }
            for (Runnable r : toExecute) {
                r.run();
            }
        });
    }

    /**
     * Restarts services only when no notification is expected and the app is in the foreground,
     * re-checking every 100 ms until both hold.
     */
    public class ServicesRestarter implements Runnable {
        @Override
        public void run() {
            final ApplicationServiceManager appServiceManager = ApplicationServiceManager.INSTANCE;
            if (appServiceManager.getNotificationState() == NotificationExpectation.IsExpected) {
                LogUtils2.logDebugMessage(GpsStateAwareApplication.LOG_TAG,
                        "safelyRestartServices: waiting");
                LibCore.postMainDelayed(getSafelyRestartServicesRunnable(
                        GpsStateAwareApplication.this), 100);
                return;
            }
            if (!isAppInForeground()) {
                LogUtils2.logDebugMessage(GpsStateAwareApplication.LOG_TAG,
                        "safelyRestartServices: waiting for foreground");
                LibCore.postMainDelayed(getSafelyRestartServicesRunnable(
                        GpsStateAwareApplication.this), 100);
                return;
            }
            // Steps 100 ms apart: stop all services, then stop the manager, then start the manager
            // and the services again.
            AppBase.stopAllServices();
            LibCore.postMainDelayed(() -> {
                appServiceManager.stop();
                LibCore.postMainDelayed(() -> {
                    appServiceManager.start();
                    AppBase.getAppBase().startServices();
                }, 100);
            }, 100);
        }
    }

    /**
     * Callbacks the native tools layer uses to read resources, the brand, pixel order, assert
     * mode, error icon and storage directory.
     */
    public static class ToolsJniCallbacks implements ToolsJNI.HostConfig {

        public static ToolsJniCallbacks createInstance() {
            return new ToolsJniCallbacks();
        }

        @Nullable
        @Override
        public Float getDimensionResource2(@NonNull String resourceId) {
            // While the car app service is alive, dimensions are resolved in its car context;
            // otherwise, or when the reference is gone, the default lookup is used.
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
                if (reference != null) {
                    AutoMapaCarAppService service = (AutoMapaCarAppService) reference.get();
                    if (service != null) {
                        return AppBase.getDimensionResource(service.getCarContext(), resourceId);
                    }
                }
            }
            return AppBase.getDimensionResource(resourceId);
        }

        @Nullable
        @Override
        public Integer getColorResource2(@NonNull String resourceId) {
            return AppBase.getColorResource(resourceId);
        }

        @Override
        public String getBrandName() {
            return AppBase.brand.name();
        }

        @Override
        public boolean isBgrPixelOrder2() {
            // True only for device type 4.
            return DeviceType.getInstance().getType() == 4;
        }

        @Nullable
        @Override
        public Boolean getBooleanResource2(@NonNull String resourceId) {
            return AppBase.getBooleanResource(resourceId);
        }

        @Nullable
        @Override
        public String getStringResource2(@NonNull String resourceId) {
            return AppBase.getResourceValue(resourceId, false, false);
        }

        @NonNull
        @Override
        public ToolsJNI.AssertMode getAssertMode() {
            return ToolsJNI.AssertMode.UNIQUE_MESSAGE_NOTIFY_AND_LOG;
        }

        @Override
        public int getErrorNotificationIcon() {
            return R.drawable.ic_app_err;
        }

        @NonNull
        @Override
        public File getExternalStorageDir2() {
            // Same storage directory as the provider given to the library core in
            // initializeLibCore.
            return StorageLocator.INSTANCE.getStorageDir();
        }
    }
}

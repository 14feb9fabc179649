package pl.galnovex.common.map.ui;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.info.GeoUrlHandler;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.view.PointOptionsBarActivity;
import pl.galnovex.common.route.routeselection.RouteSelectionListActivity;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.DeviceFlags;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys.IntentActions;
import pl.galnovex.common.util.PrefKeys.IntentExtras;
import pl.galnovex.common.util.lambda.Function;
import pl.galnovex.common.util.lambda.SerializableFunction;

import unnamed.Action4;
import unnamed.ActionListener;
import unnamed.ActivityHelper;
import unnamed.ActivityQueueManager;
import unnamed.ActivityRouter;
import unnamed.AnalyticsSession;
import unnamed.AppSettings3;
import unnamed.AppVisibilityObserver;
import unnamed.AutoMapaWrapper;
import unnamed.AutoNightlyUpdatePreference;
import unnamed.CacheManager;
import unnamed.CallbackHolder;
import unnamed.CarRouteHolder;
import unnamed.ComponentResult;
import unnamed.ConditionalSetter;
import unnamed.DialogLauncher;
import unnamed.DistinctPointSubject;
import unnamed.DownloadAlarm;
import unnamed.DownloadUtilWrapper;
import unnamed.EdgeToEdgeHelper;
import unnamed.EnqueueAction;
import unnamed.EventBroadcaster;
import unnamed.EventBus2;
import unnamed.ExitHandler;
import unnamed.ForegroundChecker;
import unnamed.GpsMarginSetting;
import unnamed.GpsMarginTask;
import unnamed.IdleMapState;
import unnamed.LibCore;
import unnamed.LoadingVisibilityStore;
import unnamed.LogUtils2;
import unnamed.ManeuverNotifier;
import unnamed.MapContainer;
import unnamed.PopupController;
import unnamed.MapData;
import unnamed.MapEventListener;
import unnamed.MapHolder;
import unnamed.MapRouteController;
import unnamed.MapStateManager;
import unnamed.NavigationCallback2;
import unnamed.NavigationCallbackAdapter;
import unnamed.NavigationInfoFlow;
import unnamed.NavigationPointAddressHelper;
import unnamed.NavigationPointHandler;
import unnamed.NetworkStateReporter;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.download.repository.MapUpdateRepository;
import unnamed.ObjectUtil;
import unnamed.PermissionManager;
import unnamed.PointOptionsHolder;
import unnamed.ProviderRegistry;
import unnamed.RecheckScheduler;
import unnamed.RenderingListener;
import unnamed.RouteVisibilityController;
import unnamed.ScreenEvent;
import unnamed.ServiceLocator;
import dagger.android.AndroidInjection;
import unnamed.SingletonDelegate;
import unnamed.ScreenManager;
import unnamed.SoundPlayer2;
import unnamed.SpeedHolder;
import unnamed.SpeedWarningMonitor;
import unnamed.StartActivityCommand;
import unnamed.StartupController;
import unnamed.SystemBarsController;
import unnamed.TripHolder;
import unnamed.ViewModeHolder;
import unnamed.WindowUtils;
import unnamed.ZoomUpdater;

public class MapActivity extends PointOptionsBarActivity implements NavigationCallback2, ActionListener, MapEventListener {

    public static final String TAG = LogUtils2.tagFor(MapActivity.class);
    /**
     * Static flag shared by all instances: markExiting sets it, and onResume, on seeing it,
     * initializes the map view again and clears it through resetExiting.
     */
    public static boolean exiting = false;
    /**
     * One tracker for the whole process: the onStart and onStop of every instance adjust its
     * counter, so isActivityVisible reflects any instance that is currently started.
     */
    public static final ForegroundTracker foregroundTracker = new ForegroundTracker();
    /**
     * Holds the MapStateManager from the latest createController call, so the static
     * isControllerIdle can query it without an activity instance.
     */
    public static final AtomicReference<MapStateManager> activeController = new AtomicReference<>();
    /**
     * Offered to ActivityQueueManager and cleared by onResume; volatile, so a value written on
     * another thread is seen by the main thread there.
     */
    public static volatile StartActivityCommand pendingUpdate = null;
    /**
     * Consumed once in onResume: it is copied to a local, the field is cleared, and the copy is
     * launched with this activity.
     */
    public static volatile GeoUrlHandler.UrlAction pendingNotification = null;
    public RouteVisibilityController androidAutoHelper;
    public PopupController mapScreen;
    /**
     * When set and returning true for an event, dispatchKeyEvent consumes the key and the normal
     * dispatch is skipped.
     */
    public Function<KeyEvent, Boolean> keyInterceptor;
    public AnalyticsSession analyticsSession;
    public NavigationCallback2 navigationCallback;
    public NightlyUpdateDownloadStatus nightlyDownloadStatus;
    public MapHolder mapHolder;
    public NetworkStateReporter networkStateReporter;
    public TripHolder tripHolder;
    public CarRouteHolder carRouteHolder;
    public CallbackHolder callbackHolder;
    public PointOptionsHolder pointOptionsHolder;
    public SpeedHolder speedHolder;
    public SpeedWarningMonitor speedWarningMonitor;
    public NavigationPointHandler navigationPointHandler;
    public ActivityHelper activityHelper;
    public StartupController startupController;
    public DistinctPointSubject distinctPointSubject;
    public ConditionalSetter conditionalSetter;
    public RecheckScheduler recheckScheduler;
    public ViewModeHolder viewModeHolder;
    public AutoNightlyUpdatePreference autoNightlyUpdatePreference;
    public SoundPlayer2 soundPlayer;
    public ScreenManager sleepScreenManager;
    public AppSettings3 appSettings;
    public LoadingVisibilityStore loadingVisibilityStore;
    public DownloadAlarm downloadAlarm;
    public NavigationInfoFlow navigationInfoFlow;
    public MapUpdateRepository trafficRepository;
    /**
     * Set in onCreateContent and consumed once in onStart, which gives the map controller an
     * IdleMapState and resets it; while true, onAutoStateChanged does not finish the activity on
     * ENTERING.
     */
    public boolean fromStartupIntent;
    public ComponentResult componentResult;
    public MapStateManager mapStateManager;
    public AndroidAutoService androidAutoMonitor;
    public DownloadUtilWrapper downloadUtilWrapper;
    public DelayedCallbackTask delayedTask;
    /**
     * Written by setAndroidAutoBackground from fragment create and destroy events; when true, the
     * 1500 ms check after ENTERING leaves the activity running.
     */
    public boolean exitedToAndroidAuto = false;
    /**
     * Gate for the fine location request in isStartupInProgress; checkAutoPermission clears it,
     * and saveState and restoreState carry it across recreation.
     */
    public boolean askLocationPermission = true;

    /**
     * Holds the Android Auto state subscription made in onCreate; onDestroy clears it.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Added to the process lifecycle in onCreate and removed again in onDestroy.
     */
    public AppVisibilityObserver lifecycleObserver3 = new AppVisibilityObserver();
    /**
     * Registered in onStart and unregistered in onStop, so fragments are tracked only while the
     * activity is started; a created fragment passes true to setAndroidAutoBackground and a
     * destroyed one passes false, except for fragments with the tags listed below.
     */
    public FragmentManager.FragmentLifecycleCallbacks fragmentListener = new FragmentManager.FragmentLifecycleCallbacks() {

        // Tags are compared case-insensitively and matching fragments are ignored; a fragment with
        // a null tag never matches, because equalsIgnoreCase(null) is false, so it is tracked.
        public String[] supportFragmentTags = new String[] {"SupportLifecycleFragmentImpl"};

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
            boolean isSupport = Arrays.stream(supportFragmentTags).anyMatch(item -> item.equalsIgnoreCase(f.getTag()));
            if (isSupport == false) {
                notifyFragmentVisibility(MapActivity.this, false);
            }
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            boolean isSupport = Arrays.stream(supportFragmentTags).anyMatch(item -> item.equalsIgnoreCase(f.getTag()));
            if (isSupport == false) {
                notifyFragmentVisibility(MapActivity.this, true);
            }
        }
    };

    /**
     * value is true on fragment creation and false on destruction; it goes straight to
     * setAndroidAutoBackground.
     */
    public static void notifyFragmentVisibility(MapActivity activity, boolean value) {
        activity.setAndroidAutoBackground(value);
    }

    /**
     * Returns at once while the map is visible. Otherwise the work runs 100 ms later, and visibility
     * is checked again at that point, so an instance that came back to the foreground in the
     * meantime is not finished.
     */
    public static void finishIfNotVisible(MapActivity activity) {
        if (MapActivity.isActivityVisible()) {
            return;
        }
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
            // The reconfigure task, the zoom event and the cache work all run after the delay,
            // whether or not the activity is then finished.
            GpsStateAwareApplication.executeReconfigureMapTasks(activity.reconfigureTask);
            EventBus2.getInstance().post(new ZoomUpdater(0.5f));
            // Clears the cache manager's own cache directory, then flushes it.
            AppBase.getAppComponent().getCacheManager().clearFor(AppBase.getAppComponent().getCacheManager().getCacheDir());
            AppBase.getAppComponent().getCacheManager().flush();
            if (!MapActivity.isActivityVisible()) {
                activity.finish();
            }
        }, 100);
    }

    /**
     * Run reconfigure.
     */
    public Runnable reconfigureTask = () -> runReconfigure();

    /**
     * Delegates to reconfigureMap, which asks componentFactory to refresh the map; reconfigureTask
     * wraps this so it can be handed to executeReconfigureMapTasks.
     */
    public final void runReconfigure() {
        reconfigureMap();
    }

    /**
     * Restore state.
     *
     * @param savedState
     *            the saved state
     */
    private void restoreState(final Bundle savedState) {
        // With no saved state the field keeps its initial true, and a bundle without the key also
        // yields true.
        if (savedState != null) {
            askLocationPermission = savedState.getBoolean("STATE_ALLOW_ASK_FOR_LOCATION_PERMISSIONS", true);
        }
    }

    /** Counterpart of restoreState: keeps whether the location permission may still be asked for. */
    private void saveState(final Bundle outState) {
        outState.putBoolean("STATE_ALLOW_ASK_FOR_LOCATION_PERMISSIONS", askLocationPermission);
    }

    /**
     * Shared first step of restartAfterDelay and killApp: marks setup as done, cancels all of the
     * app's notifications, stops services, and runs the exit handler only if one is pending.
     */
    public static void stopAppAndServices(Context context) {
        DeviceFlags.getInstance().setSetupDone(true);
        cancelNotifications(context);
        AppBase.stopAllServices();
        if (ExitHandler.isPending()) {
            ExitHandler.handleExit();
        }
    }

    /**
     * True while at least one instance is between onStart and onStop.
     */
    public static boolean isActivityVisible() {
        return foregroundTracker.isActivityVisible();
    }

    /**
     * Runs on the main loop 1000 ms after a state change and holds the activity only through a
     * weak reference, so an instance that has been collected is skipped.
     */
    public static void onAutoStateChanged(WeakReference<MapActivity> weakActivity, AndroidAutoService.ConnectionState state) {
        MapActivity activity = weakActivity.get();
        if (activity == null) {
            return;
        }

        // Only ENTERING and DISABLING do anything; ENABLED, DISABLED and any other state fall
        // through with no effect.
        if (state != AndroidAutoService.ConnectionState.ENABLED && state != AndroidAutoService.ConnectionState.DISABLED) {
            if (state == AndroidAutoService.ConnectionState.ENTERING) {
                activity.unobserveTelephony();
                if (!activity.fromStartupIntent) {
                    activity.notifyAndroidAutoMode();
                    // The 1500 ms callback reads the host flag and exitedToAndroidAuto when it
                    // runs, not when it is scheduled, so a fragment shown in between keeps the
                    // activity alive.
                    GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
                        if (!AppBase.getAppBase().wasAndroidAutoStartOnHostRightAfterOnMobile() && !activity.exitedToAndroidAuto) {
                            activity.finish();
                        }
                    }, 1500);
                }
            } else if (state == AndroidAutoService.ConnectionState.DISABLING && !isControllerIdle() && !activity.isFinishing()) {
                finishIfNotVisible(activity);
            }
        }
    }

    /**
     * No controller counts as idle, and so does one that is searching.
     */
    public static boolean isControllerIdle() {
        MapStateManager mapStateManager = activeController.get();
        return mapStateManager == null || mapStateManager.isSearching();
    }

    /**
     * When the intent reaches onNewIntent, this key makes the activity call broadcastDefault.
     */
    public static void openGpsSettings(Context context) {
        Intent intent = createIntent(context);
        intent.putExtra("MAP_GO_TO_KEY", "MAP_GO_TO_GPS_SYSTEM_SETTINGS");
        context.startActivity(intent);
    }

    /**
     * Stops services at once and calls relaunchApp 1500 ms later on the UI thread; relaunchApp
     * then exits the process.
     */
    public static void restartAfterDelay(final Activity activity) {
        stopAppAndServices(activity);

        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> activity.runOnUiThread(() -> relaunchApp(activity)), 1500);
    }

    /**
     * The paths travel as a String array extra; onNewIntent stores them in restartDeletePaths and
     * onSecondAction deletes each one recursively before starting the splash screen. An empty list
     * gives an empty array, so nothing is deleted.
     */
    public static void restartAndDeleteFiles(final Context context, final List<String> pathToDelete) {
        final Intent intent = createIntent(context);
        intent.putExtra("MAP_GO_TO_KEY", "MAP_RESTART_AND_DELETE");
        intent.putExtra("MAP_RESTART_AND_DELETE_PATH", pathToDelete.toArray(new String[pathToDelete.size()]));
        context.startActivity(intent);
    }

    /**
     * cancelAll removes every notification this app has posted, not only the map's.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager nMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        nMgr.cancelAll();
    }

    static public void markExiting() {
        exiting = true;
    }

    /**
     * The tracking extra is added only when requested, while moveStartToFirstVia is always put on
     * the intent, false included.
     */
    public static void broadcastMapState(boolean moveStartPointToMyPosition, boolean moveStartToFirstVia) {
        Intent intent = new Intent(IntentActions.currentLocationGpsOnAction);
        if (moveStartPointToMyPosition) {
            intent.putExtra(IntentExtras.enableTrackingOnLocationOn, true);
        }

        intent.putExtra(IntentExtras.moveStartToFirstVia, moveStartToFirstVia);
        AppBase.getAppCtx().sendBroadcast(intent);
    }

    public static void launchMap(Context context) {
        startSelf(context);
    }

    /**
     * Opens the route points screen for a new edit: it backs up the route state first.
     */
    public static void showRoutePoints(Activity activity) {
        openRoutePoints(activity, true);
    }

    /**
     * Opens the route points screen on the copy already being edited (the point was added to it),
     * so no new backup replaces it.
     */
    public static void showRoutePointsWithCopy(Activity activity) {
        openRoutePoints(activity, false);
    }

    /**
     * SHOULD_MAKE_BACKUP tells the route list screen whether to back up the route before editing.
     */
    private static void openRoutePoints(Activity activity, boolean makeBackup) {
        Intent intent = new Intent(activity, RouteSelectionListActivity.class);
        intent.putExtra("SHOULD_MAKE_BACKUP", makeBackup);
        activity.startActivity(intent);
    }

    /**
     * onNewIntent handles this by saving state, rebuilding the content with a new controller, and
     * broadcasting a sound locale change.
     */
    public static void requestAppRefresh(Context context) {
        Intent intent = createIntent(context);
        intent.putExtra("MAP_GO_TO_KEY", "MAP_REFRESH_APP");
        context.startActivity(intent);
    }

    /**
     * Clear caches.
     */
    static public void clearCaches() {
        CacheManager.clear();
    }

    /**
     * Close app.
     *
     * @param context
     *            the context
     */
    static public void closeApp(Context context) {
        final Intent intent = createIntent(context);
        // NEW_TASK lets the call come from a context that is not an activity, such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A new instance handles MAP_CLOSE_APP in onCreate (finish, then closeApplication); a
        // running one handles it in onNewIntent.
        intent.putExtra("MAP_GO_TO_KEY", "MAP_CLOSE_APP");

        context.startActivity(intent);
    }

    /**
     * Closes the map like closeApp, then starts again from the splash screen (onSecondAction).
     */
    static public void restartApp(Context context) {
        final Intent intent = createIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("MAP_GO_TO_KEY", "MAP_RESTART_APP");

        context.startActivity(intent);
    }

    /**
     * Refreshes the route controller before bringing the map to the front.
     */
    public static void resetAndLaunch(Context context) {
        MapRouteController.getInstance().refresh();
        startSelf(context);
    }

    public static boolean waitVisible(long millis) throws InterruptedException {
        return foregroundTracker.awaitActiveCount(millis);
    }

    /**
     * CLEAR_TOP removes activities above an existing map instance, and onNewIntent also cancels
     * queued activity starts when it sees this flag.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void startSelf(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Reschedules itself every 1000 ms until the app is in the foreground, then starts the map
     * with the serializable callback as an extra; onResume runs that callback 10 ms after
     * resuming.
     */
    public static void startWhenReady(Context context, Serializable intent) {
        if (ForegroundChecker.isInForeground(AppBase.getAppCtx())) {
            Intent intent1 = new Intent(context, MapActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // SINGLE_TOP with REORDER_TO_FRONT reuses a running instance, so the extra arrives
            // through onNewIntent, which makes it the current intent for onResume.
            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent1.putExtra("INTENT_SERIALIZED_LAMBDA_TO_CALL", intent);
            context.startActivity(intent1);
        } else {
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> startWhenReady(context, intent), 1000);
        }
    }

    /**
     * Order: stop services and notifications, finish every activity of the task affinity when the
     * context is an activity, then kill the process; System.exit follows as a second way out.
     */
    public static void killApp(Context context) {
        stopAppAndServices(context);
        if (context instanceof Activity) {
            ActivityCompat.finishAffinity((Activity) context);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void broadcastDefault() {
        broadcastMapState(false, false);
    }

    /**
     * Finishes the affinity, starts the launcher activity as the root of a fresh task through
     * makeRestartActivityTask, then exits the process; with no launch intent it only exits.
     */
    public static void relaunchApp(final Activity activity) {
        PackageManager pm = activity.getPackageManager();
        ActivityCompat.finishAffinity(activity);

        Intent intent = pm.getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            ComponentName componentName = intent.getComponent();
            Intent mainIntent = Intent.makeRestartActivityTask(componentName);
            activity.startActivity(mainIntent);
        }
        Runtime.getRuntime().exit(0);
    }

    /**
     * Handles the situation when application relaunched.
     */
    public void clearMapState() {
        resetMapState();
        DialogLauncher.INSTANCE.showMap2();
    }

    public void clearMapStateAlt() {
        resetMapState();
        DialogLauncher.INSTANCE.showMap2();
    }

    /**
     * Gets the pending message.
     *
     * @return the pending message
     */
    public String getPendingMessage() {
        // Returns an empty string when there is no intent, but null when the intent lacks the
        // extra; onCreate checks with TextUtils.isEmpty, which covers both.
        if (getIntent() == null) {
            return "";
        }
        return getIntent().getStringExtra(SplashScreenActivity.contentLauncherGpsFileKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldSkipOrientation() {
        return true;
    }

    public boolean hasMapView() {
        return true;
    }

    public boolean isRootActivity() {
        return true;
    }

    public boolean isDialogMode() {
        return false;
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onCameraMoveStarted() {
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    @Override
    public MapActivity mapActivity() {
        return this;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Map";
    }

    /**
     * The value becomes the window's screenBrightness, which overrides the system brightness for
     * this window only; a negative value such as -1 hands control back to the user's setting.
     */
    @Override
    public void onZoomChanged(float screenBrightness) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = screenBrightness;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onBeforeFinish() {
        mapStateManager.switchToPaused();
    }

    public void handleMapClick() {
        mapStateManager.switchToNavigation();
    }

    public void reconfigureMap() {
        componentFactory.refreshMap();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Read once into a local, so the null check and the call use the same interceptor.
        Function<KeyEvent, Boolean> function = keyInterceptor;
        if (function != null && function.apply(event).booleanValue()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Gets the map screen.
     *
     * @return the map screen
     */
    public PopupController getMapScreen() {
        return mapScreen;
    }

    /**
     * Builds a new manager from the injected collaborators, publishes it for static queries, then
     * enters its initial state; onCreateContent and the close path in onCreate both call it.
     */
    public final void createController() {
        MapStateManager manager = mapStateManager = new MapStateManager(this, this, networkStateReporter, downloadAlarm, nightlyDownloadStatus, componentFactory, soundPlayer, downloadUtilWrapper, trafficRepository, autoNightlyUpdatePreference);
        activeController.set(manager);
        mapStateManager.switchToInitial();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateContent(final Bundle savedState) {
        super.onCreateContent(savedState);

        createController();

        navigationCallback = new NavigationCallbackAdapter(this);

        MapContainer.getInstance().clearMapReady();
        restoreState(savedState);

        delayedTask = new DelayedCallbackTask(mapScreen);
        // True only on a fresh creation with MAP_STARTUP. The extra is then reset, so a later
        // onCreateContent (MAP_REFRESH_APP) and isNormalStart see false.
        fromStartupIntent = getIntent().getBooleanExtra("MAP_STARTUP", false) && (savedState == null);
        getIntent().putExtra("MAP_STARTUP", false);
    }

    public boolean isNormalStart() {
        return getIntent() == null || !getIntent().getBooleanExtra("MAP_STARTUP", false);
    }

    /**
     * askLocationPermission is cleared before broadcasting, so isStartupInProgress will not
     * schedule another request. It returns to true only from saved state or a new instance.
     */
    public final void checkAutoPermission() {
        if (androidAutoMonitor.isCarAppActive()) {
            clearDelegateState();
        }
        // Runs 1000 ms after isStartupInProgress scheduled it, so the permission is checked again;
        // if it was granted in the meantime nothing is broadcast and askLocationPermission stays
        // true.
        if (!PermissionManager.getInstance().hasFineLocationPermission(LibCore.getAppContext())) {
            askLocationPermission = false;
            AppBase.getAppCtx().sendBroadcast(new Intent(IntentActions.askLocationPermissionsAction));
        }
    }

    @Override
    public boolean isStartupInProgress() {
        // Reports startup as busy only when all of these hold: asking is still allowed, the map is
        // moving into navigation or the car app is active, no permission flow is running, and fine
        // location is missing. It then schedules checkAutoPermission 1000 ms later; calls made
        // before that check runs schedule further checks.
        if (askLocationPermission && (mapStateManager.isTransitioningToNavigation() || androidAutoMonitor.isCarAppActive())
                && isPermissionFlowIdle()
                && !PermissionManager.getInstance().hasFineLocationPermission(LibCore.getAppContext())) {
            GpsStateAwareApplication.mainloopHandler.postDelayed(this::checkAutoPermission, 1000);
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBlockingDialogShown() {
        // Reports a blocking state when fine location is granted, background location is not, and
        // asking for it is allowed; checkBackgroundLocation then runs 1000 ms later.
        if (PermissionManager.getInstance().hasFineLocationPermission(LibCore.getAppContext())
                && !PermissionManager.getInstance().hasBackgroundLocationPermission(AppBase.getAppCtx())
                && AppBase.isAskdForAccessBackgroundLocationAllowed()) {
            GpsStateAwareApplication.mainloopHandler.postDelayed(this::checkBackgroundLocation, 1000);
            return true;
        }
        return false;
    }

    public final void checkBackgroundLocation() {
        // The request goes out only if the map is navigating when this runs and the conditions
        // still hold; otherwise the scheduled check does nothing.
        if (mapStateManager.isNavigating()) {
            if (androidAutoMonitor.isCarAppActive()) {
                clearDelegateState();
            }
            if (AppBase.isAskdForAccessBackgroundLocationAllowed()
                    && !PermissionManager.getInstance().hasBackgroundLocationPermission(LibCore.getAppContext())) {
                AppBase.getAppCtx().sendBroadcast(new Intent(IntentActions.askBackgroundLocationPermissionsAction));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTiltChanged(float newTilt) {
        applyTilt(newTilt);
    }

    /**
     * Dismisses the map's progress dialog (the broadcast onSecondAction also sends).
     */
    public void releaseDialogs() {
        sendBroadcast(new Intent(IntentActions.mapDialogDismissAction));
    }

    /**
     * The sleep-mode fade's value (0..1). While the screen is being darkened the window brightness
     * follows it down to the 0 that the fade's end sets; the fade back keeps the system brightness
     * that its start restored.
     */
    public void applyTilt(float dimLevel) {
        // Example: a dimLevel of 0.25 sets brightness 0.75, and a dimLevel of 1 sets 0; when the
        // screen is not darkened the brightness is left unchanged.
        if (sleepScreenManager.isDarkenedOnMap()) {
            onZoomChanged(1f - dimLevel);
        }
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState
     *            the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // dagger.android needs the injection before super.onCreate, so every injected field is set
        // before this method reads it.
        AndroidInjection.inject(this);
        // Window appearance and the insets listener are set up before the base class creates the
        // content.
        EdgeToEdgeHelper.INSTANCE.enableEdgeToEdge(this);
        applyLandscapeNavBar();
        applyInsetsListener();

        super.onCreate(savedInstanceState);
        // When skipped, onCreateContent never runs and mapStateManager and mapScreen stay null.
        // onStart, onResume and onPause use the same guard for that reason, and onStop checks for
        // null instead.
        if (shouldSkipLifecycle()) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        if (androidAutoMonitor.isCarAppActive()) {
            // Only on the car path: the configuration-mode flag is cleared before the update
            // request, so one configuration change asks for a single map update.
            if (AppBase.getAppBase().isAndroidAutoApplicationConfigurationMode()) {
                // Refresh MapActivity after app.Preferences/configuration change
                AppBase.getAppBase().setAndroidAutoApplicationConfigurationMode(false);
                AutoMapaCarAppService.requestUpdateAfterMapLoad("MapActivity.onCreate-config-mode-end");
            }
        }

        // distinctUntilChanged drops repeats of the same state; each new state reaches
        // scheduleAutoStateHandling on the primary scheduler, while the subscription is made on
        // the secondary one.
        subscriptions.add(androidAutoMonitor.observeConnectionState()
                .distinctUntilChanged()
                .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
                .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .doOnError(throwable -> {
                })
                .subscribe(this::scheduleAutoStateHandling));

        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver3);

        final Intent intent = getIntent();
        // The close path finishes immediately but still needs a controller, because onCreateContent
        // is skipped. launchAction is set before closeApplication so onSecondAction sees
        // MAP_CLOSE_APP.
        if (isCloseAppIntent(intent)) {
            finish();
            launchAction = intent.getStringExtra("MAP_GO_TO_KEY");
            createController();
            closeApplication();
        } else {
            MapContainer.getInstance().setMapLoaded(false);

            onCreateContent(savedInstanceState);
        }

        // Runs on both the close path and the normal path.
        setupNavigationListeners();

        // Trace files are handled only when the splash screen marked the launch; after the 1000 ms
        // delay, sendTraceFile clears the extra so the same file is not sent again.
        if (!hasStartupExtra()) {
            return;
        }
        final String pendingMessage = getPendingMessage();
        if (!TextUtils.isEmpty(pendingMessage)) {
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> sendTraceFile(pendingMessage), 1000);
        }
    }

    /**
     * Checks if is close app intent.
     *
     * @param intent
     *            the intent
     * @return true, if is close app intent
     */
    public final boolean isCloseAppIntent(final Intent intent) {
        // A null intent or an intent without the extra yields false.
        return (intent != null && intent.hasExtra("MAP_GO_TO_KEY") && "MAP_CLOSE_APP".equals(intent.getStringExtra("MAP_GO_TO_KEY")));
    }

    /**
     * Checks for extra on intent.
     *
     * @return true, if successful
     */
    public boolean hasStartupExtra() {
        if (getIntent() == null) {
            return false;
        }
        return getIntent().getBooleanExtra(SplashScreenActivity.contentLauncherRunningKey, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailure(MapData mapData, RenderingListener listener, NavigationInfo info, GpsState gpsState) {
        // Sends navigation info to the phone screen, then routes the rendering callbacks to the
        // car screen when the car service is available and to the phone map view otherwise; the
        // navigation point is forwarded only once data has loaded. Without mapScreen nothing
        // happens.
        if (mapScreen != null) {
            mapScreen.onNavigationInfo(info);
            AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
            if (bridge.isServiceAvailable()) {
                // When the service is available but its reference is null, has been cleared, or
                // its screen state is null, no view gets the callbacks; the phone view is used
                // only in the else branch.
                Reference<?> reference = bridge.getServiceReference();
                if (reference != null) {
                    AutoMapaCarAppService service = (AutoMapaCarAppService) reference.get();
                    if (service != null && service.getScreenState() != null) {
                        service.getScreenState().onRender(mapData, listener);
                    }
                }
            } else {
                mapScreen.getMapView().setCallbacks(mapData, listener);
            }

            if (mapData.isLoaded()) {
                mapScreen.onNavigationPoint(mapData.getNavigationPoint());
            }
        }
    }

    @Override
    public void onReady(MapData mapData, RenderingListener listener) {
        // Binds the callbacks to the phone map view whether or not the car service exists, then
        // redraws the route and the overlays.
        PopupController screen = mapScreen;
        if (screen != null) {
            screen.getMapView().setCallbacks(mapData, listener);
            mapScreen.refreshRoute();
            mapScreen.refreshOverlays();
            if (mapData.isLoaded()) {
                mapScreen.onNavigationPoint(mapData.getNavigationPoint());
            }
        }
    }

    @Override
    public void onProgress(float scale) {
        // A local copy, so the null check and the call see the same screen.
        PopupController screen = mapScreen;
        if (screen != null) {
            screen.onRotation(scale);
        }
    }

    @Override
    public void onInfoUpdated(NavigationInfo info) {
        if (mapScreen != null) {
            // A non-empty phrase list marks a next-maneuver event before the screen gets the info;
            // the publisher gets only non-null info, and with no screen nothing is done.
            if (info != null && info.getPhrasesToSay() != null && info.getPhrasesToSay().length > 0) {
                SingletonDelegate.getInstance().setListener(ScreenEvent.NEXT_MANEUVER);
            }
            mapScreen.onNavigationInfo(info);
            if (info != null) {
                AppBase.getAppBase();
                AppBase.getAppComponent().getNavigationInfoPublisher().updateInfo(info);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop process lifecycle observation, set the exit state, destroy the
        // inner map view, drop the screen and task, destroy the delegate, replace the view tree,
        // drop subscriptions, then dismiss dialogs.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver3);

        try {
            if (mapScreen != null) {
                // An IllegalArgumentException from setExitState is ignored, so the rest of the
                // teardown still runs.
                mapScreen.setExitState("EXIT_STATE");
            }
        } catch (final IllegalArgumentException e) {
        }

        // Each link of the chain is checked, so a partly built screen can still be torn down.
        if ((getMapScreen() != null) && (getMapScreen().getMapView() != null) && (getMapScreen().getMapView().getController() != null) && (getMapScreen().getMapView().getController().getMapView() != null)) {
            getMapScreen().getMapView().getController().getMapView().onDestroy();
        }

        if (mapScreen != null) {
            mapScreen = null;
        }

        if (delayedTask != null) {
            delayedTask = null;
        }

        SingletonDelegate.getInstance().destroy();

        // Drop the current view hierarchy
        setContentView(new TextView(this));
        // Clearing disposes the Android Auto subscription, so no new states reach
        // scheduleAutoStateHandling; callbacks already posted still run, but they hold only a weak
        // reference.
        subscriptions.clear();

        releaseDialogs();

        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including handleIntent and the callback extra
        // check in onResume, see this intent.
        setIntent(intent);
        // launchAction is kept for onSecondAction, which starts the splash screen again for
        // MAP_RESTART_APP and MAP_RESTART_AND_DELETE; MAP_CLOSE_APP only closes.
        launchAction = intent.getStringExtra("MAP_GO_TO_KEY");
        if ("MAP_GO_TO_GPS_SYSTEM_SETTINGS".equals(launchAction)) {
            MapActivity.broadcastDefault();
        } else if ("MAP_RESTART_APP".equals(launchAction) || "MAP_CLOSE_APP".equals(launchAction)) {
            closeApplication();
        } else if ("MAP_RESTART_AND_DELETE".equals(launchAction)) {
            // The paths are stored before closeApplication, so onSecondAction can delete them.
            restartDeletePaths = intent.getStringArrayExtra("MAP_RESTART_AND_DELETE_PATH");
            closeApplication();
        } else if ("MAP_ROUTE_VIEW".equals(launchAction)) {
            // The provider is registered with the service locator before it runs.
            EnqueueAction provider = new EnqueueAction(appSettings);
            ServiceLocator.getInstance().setProvider(provider);
            provider.execute();
        } else if ("MAP_REFRESH_APP".equals(launchAction)) {
            // Saves the screen state and runs onCreateContent again, which creates a new controller.
            // fromStartupIntent stays false because the bundle is non-null.
            final Bundle state = new Bundle();
            saveState(state);
            onCreateContent(state);
            sendBroadcast(new Intent(IntentActions.soundLocaleChangeAction));
        } else if ("MAP_GO_TO_CB".equals(launchAction)) {
        }

        // Every intent from createIntent carries CLEAR_TOP, so those cancel queued activity
        // starts; the intents from startWhenReady do not.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            ActivityQueueManager.getInstance().cancelAll();
        }
    }

    /**
     * Set only for MAP_RESTART_AND_DELETE, from the intent's path array.
     */
    public String[] restartDeletePaths;
    /**
     * The last MAP_GO_TO_KEY seen, from the close path in onCreate or from onNewIntent; null when
     * the extra is absent.
     */
    public String launchAction;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        if (shouldSkipLifecycle()) {
            return;
        }
        mapStateManager.updateCurrentState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Services start before super.onResume and before the skip check, provided the app may
        // leave its closed state.
        if (Build.VERSION.SDK_INT < 30) {
            EdgeToEdgeHelper.INSTANCE.enableFullEdgeToEdgePersistent(this);
        }

        foregroundTracker.markInitialized();

        if (AppBase.getAppBase().canApplicationLeaveClosedState()) {
            ApplicationServiceManager.INSTANCE.start();
            if (!AppBase.isServicesWereStarted()) {
                AppBase.getAppBase().startServices();
            }
        }

        super.onResume();
        if (shouldSkipLifecycle()) {
            return;
        }

        mapScreen.start();

        // When the static exiting flag is set, the map view is initialized again and the flag
        // cleared, so only one resume does this.
        if ((this).isExiting()) {
            mapScreen.getMapView().initialize();
            resetExiting();
        }
        mapStateManager.stopCurrentState();

        // Cleared right after queuing, so each pending update is offered once.
        if (pendingUpdate != null) {
            ActivityQueueManager.getInstance().offerActivity(pendingUpdate);
            pendingUpdate = null;
        }

        if (pendingNotification != null) {
            GeoUrlHandler.UrlAction toLaunch = pendingNotification;
            pendingNotification = null;
            toLaunch.launch(this);
        }

        getHelper().handleIntent(getIntent());

        // Send the incoming navigation point
        checkNavigationPoint();

        if (!SingletonDelegate.getInstance().isEnabled()) {
            SingletonDelegate.getInstance().setListener(ScreenEvent.START);
        }

        if (AutoMapaCarAppService.Companion.isNavigationStarted()) {
            unobserveTelephony();
        }

        // The extra is removed before posting, so a later resume with the same intent does not run
        // the callback again; it runs 10 ms later, after this resume has returned.
        if (getIntent().hasExtra("INTENT_SERIALIZED_LAMBDA_TO_CALL")) {
            final Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_SERIALIZED_LAMBDA_TO_CALL");
            getIntent().removeExtra("INTENT_SERIALIZED_LAMBDA_TO_CALL");
            // Any other serializable type in this extra makes the cast throw ClassCastException.
            final SerializableFunction function = (SerializableFunction) serializableExtra;
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> runSerializedCallback(function), 10);
        }
    }

    public final void runSerializedCallback(SerializableFunction lambda) {
        lambda.apply(this);
    }

    /**
     * Only when the helper's address and coordinates differ does it fetch the current navigation
     * point on the exclusive executor and pass it to sendNavigationPoint, which ignores null.
     */
    public final void checkNavigationPoint() {
        AppBase appBase = AppBase.getAppBase();
        if (appBase != null) {
            NavigationPointAddressHelper addressHelper = appBase.getNavigationPointAddressCoordinatesHelper();
            if (addressHelper != null
                    && !ObjectUtil.areEqual(addressHelper.getAddress(), addressHelper.getCoordinates())) {
                EventBus2.getInstance().execute(args -> {
                    AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
                    // With no AutoMapa instance the result is null, which sendNavigationPoint
                    // drops.
                    if (autoMapa == null) {
                        return null;
                    }
                    return autoMapa.getCurrentNavigationPointOrEmpty();
                }, EventBus2.ExecutorType.EXCLUSIVE, point -> sendNavigationPoint(point));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onSearchRequested() {
        // The controller enters search before the default handling runs.
        mapStateManager.startSearch();
        return super.onSearchRequested();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        // Counted before super.onStart and before the skip check, so a skipped instance also
        // counts as visible; onStop decrements without any check, which keeps the count balanced.
        foregroundTracker.onActivityStarted(this);
        super.onStart();
        if (shouldSkipLifecycle()) {
            return;
        }
        // Each start enters navigation state; onStop switches back to paused.
        mapStateManager.switchToNavigation();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentListener, false);

        // Only the first start after a startup launch resets the map controller to idle.
        if (fromStartupIntent) {
            final MapController controller = mapScreen.getMapView().getController();
            if (controller != null) {
                controller.setState(new IdleMapState());
            }
            fromStartupIntent = false;
        }
        startupSetup();
    }

    public final void startupSetup() {
        // Each start schedules a download check.
        recheckScheduler.scheduleDownloadCheck();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentListener);
        foregroundTracker.onActivityStopped(this);
        // During an exit the pause is skipped; the null check covers instances whose
        // onCreateContent never ran.
        if (!ExitHandler.isExiting() && mapStateManager != null) {
            mapStateManager.switchToPaused();
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // Orientation here comes from the decor view's size, not from the configuration; the same
        // bus events then go out as from onConfigurationChanged.
        boolean isPortrait = getWindow().getDecorView().getHeight() > getWindow().getDecorView().getWidth();
        updateBarsForOrientation(isPortrait);

        if (hasFocus) {
            if (Build.VERSION.SDK_INT < 30) {
                int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                int navbarColor = getWindow().getNavigationBarColor();

                // Below API 30, edge-to-edge is applied again each time focus returns.
                EdgeToEdgeHelper.INSTANCE.enableEdgeToEdge(this);

                uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                navbarColor = getWindow().getNavigationBarColor();
            }

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyLandscapeNavBar();
            } else {
                applyPortraitNavBar();
            }
        }
    }

    public final void applyLandscapeNavBar() {
        // Only in landscape on API 26 and above: sets a white bar with alpha 0x14 (about 8%) and
        // dark icons, turns off the contrast scrim on API 29 and above, then applies the color
        // again after queued view work.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int landscapeNavColor = Color.parseColor("#14FFFFFF");
            window.setNavigationBarColor(landscapeNavColor);
            // Use light navigation bar appearance
            SystemBarsController controller = WindowUtils.create(window, window.getDecorView());
            if (controller != null) {
                controller.setAppearanceLightNavigationBars(true);
            }
            int uiVisibility = window.getDecorView().getSystemUiVisibility();
            uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(uiVisibility);

            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
            }

            // Posting to the decor view applies the same color again once queued view work has
            // run, so a change made in between is replaced.
            window.getDecorView().post(() -> applyNavBarColor(landscapeNavColor));
        }
    }

    /**
     * Any Throwable is caught and ignored, so a failure here leaves the bar as it was.
     */
    public final void applyNavBarColor(int color) {
        try {
            Window window = getWindow();
            window.setNavigationBarColor(color);

            SystemBarsController controller = WindowUtils.create(window, window.getDecorView());
            if (controller != null) {
                controller.setAppearanceLightNavigationBars(true);
            }

            int uiVisibility = window.getDecorView().getSystemUiVisibility();
            uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(uiVisibility);

            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
            }

        } catch (Throwable t) {
        }
    }

    /**
     * Portrait only: the window flags change on every API level; from API 26 the bar is
     * transparent with light icons (the light-navigation-bar flag cleared), and from API 29
     * contrast enforcement is off.
     */
    public final void applyPortraitNavBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(Color.TRANSPARENT);

                SystemBarsController controller = WindowUtils.create(window, window.getDecorView());
                if (controller != null) {
                    controller.setAppearanceLightNavigationBars(false);
                }

                int uiVisibility = window.getDecorView().getSystemUiVisibility();
                uiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                window.getDecorView().setSystemUiVisibility(uiVisibility);
            }

            if (Build.VERSION.SDK_INT >= 29) {
                window.setNavigationBarContrastEnforced(false);
            }

        }
    }

    /**
     * Posts a GpsMarginSetting and a GpsMarginTask for the given orientation on the event bus;
     * both focus changes and configuration changes call it.
     */
    public final void updateBarsForOrientation(boolean isPortrait) {
        final GpsMarginSetting displayChanged = new GpsMarginSetting(isPortrait);
        final GpsMarginTask reconfigureMapTasks = new GpsMarginTask(isPortrait);

        EventBus2.getInstance().post(displayChanged);
        EventBus2.getInstance().post(reconfigureMapTasks);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation that is neither landscape nor portrait counts as portrait, and the bar is
        // not changed.
        boolean isPortrait = true;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeNavBar();
            isPortrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitNavBar();
        }
        updateBarsForOrientation(isPortrait);
    }

    public final void applyInsetsListener() {
        View decor = getWindow().getDecorView();
        decor.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // In landscape on phones, drop the bottom inset on older API levels
                boolean isLandscape =
                        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                boolean hideNavigationBar = DebugProperties.getInstance().isHideNavigationBarInLandscape();
                // Example: a landscape phone on API 29 with a 48 px bottom inset gets 0 at the
                // bottom, while left, top and right stay as they were; on API 30 and above, on
                // tablets, or with the debug hide flag set, the insets pass through unchanged.
                if ((isLandscape && !DisplayUtils.isTablet()) && (!hideNavigationBar)) {
                    if (Build.VERSION.SDK_INT < 30) {
                        return v.onApplyWindowInsets(insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                                insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0));
                    }
                }
                return v.onApplyWindowInsets(insets);
            }
        });
        // Requested at once, so the listener also applies to the current insets.
        decor.requestApplyInsets();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFirstAction() {
        // The shutdown has started; the activity acts once it has finished (onSecondAction).
        FirebaseCrashlytics.getInstance().log("MapActivity: onExitStarted");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSecondAction() {
        // Dialogs are dismissed and the version marker cleared in every case; only the two restart
        // actions start the splash screen, as a new task.
        FirebaseCrashlytics.getInstance().log("MapActivity: onExitFinished started");
        sendBroadcast(new Intent(IntentActions.mapDialogDismissAction));
        GpsStateAwareApplication.clearNewAppVersion(); // Clear version marker.
        if ("MAP_RESTART_APP".equals(launchAction)) {
            Intent i = new Intent(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(i);
        } else if ("MAP_RESTART_AND_DELETE".equals(launchAction)) {
            // restartDeletePaths comes from onNewIntent; each path is deleted recursively before
            // the splash screen starts.
            for (final String filename : restartDeletePaths) {
                ExternalStorageUtil.deleteRecursively(new File(filename), true);
            }
            Intent intent = new Intent(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }

        FirebaseCrashlytics.getInstance().log("MapActivity: onExitFinished ended");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldCheckMap() {
        return false;
    }

    @Override
    public void onCameraIdle() {
        // Sets the delegate state once the camera stops moving.
        this.setDelegateState(true);
    }

    public final void sendNavigationPoint(NavigationPoint navigationPoint) {
        if ((mapScreen != null) && (navigationPoint != null)) {
            mapScreen.onNavigationPoint(navigationPoint);
        }
    }

    @Override
    public void onPointChanged(NavigationPoint eventPoint) {
        if (mapScreen == null) {
            return;
        }
        mapScreen.onNavigationPoint(eventPoint);
    }

    @Override
    public void onFinished() {
        // A frame was drawn; the screen already got its data in onReady / onFailure.
    }

    /**
     * Does nothing unless the car service is available and still referenced; then it records the
     * flag and either shows the default attention dialog (background) or sends the configuration
     * tag.
     */
    public final void setAndroidAutoBackground(boolean background) {
        final AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if (bridge.isServiceAvailable()) {
            final AutoMapaCarAppService autoService = (AutoMapaCarAppService) bridge.getServiceReference().get();
            if (autoService != null) {
                exitedToAndroidAuto = background;
                if (background) {
                    autoService.showDefaultAttentionDialog();
                }
                else {
                    autoService.sendConfigurationTag();
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMapClick() {
        handleMapClick();
    }

    /**
     * Reset exiting.
     */
    public final void resetExiting() {
        exiting = false;
    }

    /**
     * Checks if is exiting.
     *
     * @return true, if is exiting
     */
    public final boolean isExiting() {
        return exiting;
    }

    /**
     * Broadcasts the trace start with the file name, then clears the extra, so a later
     * getPendingMessage returns an empty string.
     */
    public final void sendTraceFile(String fileName) {
        DialogLauncher.INSTANCE.onTraceFileRequested();
        Intent intent = new Intent(IntentActions.traceLocationStartRequested);
        intent.putExtra("TRACE_FILE_NAME", fileName);
        sendBroadcast(intent);
        clearPendingMessage();
    }

    /**
     * Holds this activity only weakly, so the handler posted for 1000 ms later does not keep a
     * destroyed activity alive.
     */
    public final void scheduleAutoStateHandling(AndroidAutoService.ConnectionState state) throws Exception {
        WeakReference<MapActivity> reference = new WeakReference<>(this);
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> onAutoStateChanged(reference, state), 1000);
    }

    public void clearPendingMessage() {
        if (getIntent() == null) {
            return;
        }
        getIntent().putExtra(SplashScreenActivity.contentLauncherGpsFileKey, "");
    }

    /**
     * Registers this activity as the sleep screen manager's listener and passes that manager to
     * the delegate; every maneuver notification becomes a NEXT_MANEUVER event.
     */
    public final void setupNavigationListeners() {
        sleepScreenManager.setListener(this);
        SingletonDelegate.getInstance().setConfig(sleepScreenManager);
        ManeuverNotifier.getInstance().setListener(param -> SingletonDelegate.getInstance().setListener(ScreenEvent.NEXT_MANEUVER));
    }

    @Override
    public void releaseResources() {
        // Schedules the install check, then pauses the controller, starts its search and
        // broadcasts a retry; with no controller, only the install check is scheduled.
        releaseStartup();
        MapStateManager manager = this.mapStateManager;
        if (manager != null) {
            manager.switchToPaused();
            this.mapStateManager.startSearch();
            EventBroadcaster.broadcastRetry();
        }
    }

    public final void releaseStartup() {
        recheckScheduler.scheduleInstallCheck();
    }

    @Override
    public boolean isFinishAllowed() {
        // The back key is never consumed here, so the double-back exit sequence runs.
        return false;
    }

    /**
     * Counts started instances with an atomic counter, so static callers on any thread can read
     * visibility; keepAlive and initialized are separate flags.
     */
    public static class ForegroundTracker {

        public static final String TAG = LogUtils2.tagFor(ForegroundTracker.class);
        public final AtomicInteger activeCount = new AtomicInteger();
        public final AtomicBoolean keepAlive = new AtomicBoolean();
        public final AtomicBoolean initialized = new AtomicBoolean();

        public void markInitialized() {
            initialized.set(true);
        }

        public void onActivityStarted(MapActivity activity) {
            activeCount.getAndIncrement();
        }

        public boolean isKeepAlive() {
            return keepAlive.get();
        }

        /**
         * Returns the previous flag when it changes: a true request is taken only while visible,
         * and a false one only while not visible; any other combination returns the current value
         * unchanged. Example: visible with a request of false leaves keepAlive true and returns
         * true.
         */
        public boolean updateKeepAlive(boolean keepAlive) {
            if (isActivityVisible() && keepAlive) {
                return this.keepAlive.getAndSet(true);
            } else if (!isActivityVisible() && !keepAlive) {
                return this.keepAlive.getAndSet(false);
            }
            return this.keepAlive.get();
        }

        public void onActivityStopped(MapActivity activity) {
            activeCount.getAndDecrement();
        }

        public boolean isActivityVisible() {
            return activeCount.get() > 0;
        }

        public boolean awaitActiveCount(long blockingTime) throws InterruptedException {
            // Does not block; reports the current keep-alive flag.
            return isKeepAlive();
        }
    }

    /**
     * Sleeps 1000 ms on a background thread, then runs the action on the main thread unless
     * cancelled; an interrupted sleep ends early and the action still runs.
     */
    public static class DelayedCallbackTask extends AsyncTask<Void, Integer, Boolean> {

        public Action4 action;

        public DelayedCallbackTask(Action4 fw) {
            this.action = fw;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            // The result is always null, so onPostExecute receives null and does not use it.
            return null;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            if (!isCancelled()) {
                action.run();
            }
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Sets keep-alive only while the map is visible, and returns the previous value.
     */
    public static boolean tryKeepAlive() {
        return foregroundTracker.updateKeepAlive(true);
    }

    /**
     * Does nothing when the native library is unusable. In the background it first runs the given
     * runnable or, when there is none, asks the car service for its attention dialog; in every
     * case startWhenReady then waits for the foreground.
     */
    public static void startOrRun(Context context, Runnable runnable, Serializable intent) {
        if (!GpsStateAwareApplication.isNativeLibUsable()) {
            return;
        }
        if (!ForegroundChecker.isInForeground(AppBase.getAppCtx())) {
            if (runnable != null) {
                runnable.run();
            } else {
                CarAppServiceAccessKt.withService(service -> service.showDefaultAttentionDialog());
            }
        }
        startWhenReady(context, intent);
    }

    public static void startWithCallback(Context context, Serializable intent) {
        startOrRun(context, null, intent);
    }

    public static void restartLauncher(Context context) {
        resetAndLaunch(context);
    }
}

/*
 * Runs the map screen's startup and resume steps against the app's global singletons and the
 * injected collaborators. startTracking turns event-bus tracking back on and sets up audio and the
 * map view. It reports network state and may start a one-time cloud sync. If DeviceFlags exists
 * and its setup is not done, it either opens GPS settings or posts the startup tasks and enables
 * the map. resumeTracking clears the pending update queue, picks the nightly or on-demand update
 * path, reports nightly download outcomes, and shows pending dialogs before calling super. The
 * navigator listener is held weakly, so every callback to it rechecks for null and is skipped once
 * it is gone.
 */
package unnamed;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.download.repository.MapUpdateRepository;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.preference.PreferenceManager;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.dialog.DeviceIdUntrustedDialog;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.SettingsValues.GpsSettings;
import pl.galnovex.common.util.DeviceFlags;

public class MapStartupController extends AbstractTrackingCommand {
    public static final String TAG = LogUtils2.tagFor(MapStartupController.class);
    public final NetworkStateReporter gpsTracker;
    public final DownloadAlarm routeController;
    public final NightlyUpdateDownloadStatus mapSettings;
    /**
     * Weak reference, so this controller never keeps the listener alive; notifyListener,
     * notifyReady and checkUntrustedDevice each read it again at call time.
     */
    public final WeakReference<SearchNavigator> listenerRef;
    public final SoundPlayer2 routeHelper;
    public final DownloadUtilWrapper navigator;
    public final MapUpdateRepository mapStarter;
    public final AutoNightlyUpdatePreference mapState;
    public final SharedPreferences preferences;

    public MapStartupController(WeakActivityContext weakCallback, NetworkStateReporter gpsTracker2, DownloadAlarm routeController2, NightlyUpdateDownloadStatus mapSettings2, SearchNavigator listener, SoundPlayer2 routeHelper2, DownloadUtilWrapper navigator2, MapUpdateRepository mapStarter2, AutoNightlyUpdatePreference mapState2) {
        super(weakCallback);
        // Default shared preferences of the weak context, read later by shouldShowGpsSettings for
        // the GPS autostart flag.
        preferences = PreferenceManager.getDefaultSharedPreferences(weakCallback.getContext());
        gpsTracker = gpsTracker2;
        routeController = routeController2;
        mapSettings = mapSettings2;
        listenerRef = new WeakReference<>(listener);
        routeHelper = routeHelper2;
        navigator = navigator2;
        mapStarter = mapStarter2;
        mapState = mapState2;
    }

    /**
     * Left empty; the real work is done in startTracking and resumeTracking.
     */
    @Override
    public void execute() {
    }

    @Override
    public void cancel() {
        // Re-enables event-bus tracking; startTracking calls this first, before posting any tasks.
        EventBus2.getInstance().enableTracking();
    }

    public final void applySettingChanges() {
        // A download finished by the service is reported as openNightlyUpdateError, and installed
        // maps as openNightlyUpdateSuccess. resetSuccess is called before each notification.
        if (mapSettings.isDownloadCompletedByService()) {
            mapSettings.resetSuccess();
            notifyListener();
        }
        if (mapSettings.isInstalledMaps()) {
            mapSettings.resetSuccess();
            notifyReady();
        }
    }

    public final void notifyListener() {
        SearchNavigator listener = listenerRef.get();
        if (listener != null) {
            listener.openNightlyUpdateError();
        }
    }

    public final void startRouteIfNeeded() {
        // The app's nightly update setting (DownloadAlarm calls it nightlyUpdateEnabled), read as
        // AutoUpdateTask reads it.
        if (AppBase.getAppComponent().getUpdateNightMapDataService().isAutoNightlyUpdate()) {
            // With nightly updates enabled, the alarm is set up only if the local preference also
            // allows it; either way, the on-demand check in calculateRoute is skipped.
            if (mapState.isAutoNightlyUpdate()) {
                routeController.setupAutoUpdate();
                return;
            }
            return;
        }
        // The due-date update check runs only when nightly updates are disabled.
        calculateRoute();
    }

    public void checkUntrustedDevice() {
        MapActivity callbackActivity = callback.getActivity();
        // A pending refresh request is consumed here, so the remove-detour dialog is shown for it
        // only when the listener is still alive.
        if (RouteRefresher.getInstance().consumeRefreshRequested()) {
            SearchNavigator listener = listenerRef.get();
            if (listener != null) {
                listener.showRemoveDetourDialog();
            }
        }
        if (DeviceFlags.getInstance().shouldRunSetup()) {
            // The patched flag is set before the untrusted-device dialog is queued on the current
            // activity.
            DeviceFlags.getInstance().setPatched(true);
            ActivityQueueManager.getInstance().startActivity(callbackActivity, DeviceIdUntrustedDialog.class);
        }
    }

    @Override
    public void resumeTracking() {
        // Order matters: the pending queue is cleared, then updates are scheduled, then download
        // outcomes and dialogs are handled, and only then does the superclass resume.
        PendingUpdateQueue.clearInstance();
        startRouteIfNeeded();
        applySettingChanges();
        checkUntrustedDevice();
        super.resumeTracking();
    }

    @Override
    public void startTracking() {
        // Calling cancel re-enables event-bus tracking before the GPS, route and map tasks below
        // are posted.
        cancel();
        AppBase.enableSilentMode(false);
        MapActivity activity = callback.getActivity();
        if (activity != null) {
            activity.setVolumeControlStream(AudioStreamHelper.getAudioStreamType());
            activity.setDelegateState(true);
        }
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
        // Without the car-app service, a map event is posted to the most recently created native
        // map view, if it is still referenced.
        if (!serviceBridge.isServiceAvailable()) {
            MapPlatformView mapPlatformView = NativeMapViewFactory.Companion.getLastCreatedView().get();
            if (mapPlatformView != null) {
                mapPlatformView.postMapEvent();
            }
        }
        startGpsTracking();
        performInitialSilentLogin();
        // The remaining startup runs only when DeviceFlags exists and its setup is not done.
        // Opening GPS settings returns early and skips the posted tasks and map enabling.
        if (DeviceFlags.isInstanceCreated() && !DeviceFlags.getInstance().isSetupDone()) {
            if (activity != null && shouldShowGpsSettings()) {
                MapActivity.openGpsSettings(callback.getActivity());
                return;
            }
            if (AppBase.isGetGpsStateAndSendBroadcastNotExecuted()) {
                EventBus2.getInstance().post(new GpsStateTask());
            }
            EventBus2.getInstance().post(new RouteCalculatedTask());
            EventBus2.getInstance().post(new StartAsGpsPending(true));
            MapContainer.getInstance().setMapEnabled(true);
            AppBase.SetAmtLicenceVerificationMapTopEnabled(true);
            // The car session's drawing context is configured only when the service and its
            // session are both available.
            if (serviceBridge.isServiceAvailable()) {
                AutoMapaCarAppSession session = serviceBridge.getSession();
                if (session != null) {
                    session.configureDrawingContext();
                }
            }
        }
    }

    public final boolean shouldShowGpsSettings() {
        // Returns true only if the autostart preference is on, the GPS settings have not been
        // shown yet, and the GPS device is off. The shown flag is set on both paths.
        if (preferences.getBoolean(GpsSettings.gpsAutostartKey, GpsSettings.gpsAutostartDefault) && !AppBase.isGpsSystemSettingsShown() && !GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
            AppBase.setGpsSystemSettingsShown(true);
            return true;
        }
        AppBase.setGpsSystemSettingsShown(true);
        return false;
    }

    public final void performInitialSilentLogin() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        // The one-time flag is read from the app context's default preferences and written true
        // before the sync starts. It also requires a loaded map and cloud sync logic that is empty
        // and inactive.
        if (!prefs.getBoolean("mapCloudOneTimeInitialSilentLogin", false) && GpsStateAwareApplication.getAutoMapa().isMapLoaded() && GpsStateAwareApplication.getMapCloudSyncLogic().isEmptyAndInactive()) {
            PreferenceStore2.putValue("mapCloudOneTimeInitialSilentLogin", Boolean.TRUE);
            AccountSyncTask.startSync();
        }
    }

    public final void notifyReady() {
        SearchNavigator listener = listenerRef.get();
        if (listener != null) {
            listener.openNightlyUpdateSuccess();
        }
    }

    public final void calculateRoute() {
        // When an update is due, AutoUpdateTask runs on AsyncTask's shared thread-pool executor
        // rather than the default serial one.
        if (AutoUpdateTask.isUpdateDue()) {
            new AutoUpdateTask(routeController, routeHelper, navigator, mapStarter, mapState).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public final void startGpsTracking() {
        // Called from startTracking after the map view setup and before the silent login.
        gpsTracker.reportNetworkState();
    }
}

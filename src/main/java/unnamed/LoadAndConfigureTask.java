/*
 * Runs the startup map load as a splash-screen async task. onPreExecute prepares resources, then
 * doInBackground calls loadAndConfigure, which migrates preferences and checks storage, map cloud
 * login state and the native library before handing the actual load to the MapReloader; after a
 * successful load it runs license, analytics, tracking and Android Auto steps. onPostExecute
 * stores the resulting LoadError, and notifyListener hands it to the SplashScreenController only
 * once both a listener and a result exist, so the listener may attach before or after the load
 * finishes. The reloader's progress and message callbacks reach the UI through waitForListener,
 * which polls the shared listener field from the background thread.
 */
package unnamed;

import pl.galnovex.common.util.analytics.model.AnalyticsLicenseRenew;
import pl.galnovex.common.util.analytics.model.AnalyticsSubscriptionType;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.collect.ImmutableSet;

import java.util.concurrent.Future;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.conf.TrackingConfiguration;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import pl.galnovex.common.map.conf.TrackingConfigurationBuilder;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.ResourceLoader;
import pl.galnovex.common.util.RunCounter;
import pl.galnovex.common.util.StopWatch;
import pl.galnovex.core.theme.ThemeManager;

public class LoadAndConfigureTask extends SplashScreenController.ResultAsyncTask<Void, Void, LoadError> implements UpdateInstaller.ProgressListener {

    public static final String LOG_TAG = LogUtils2.tagFor(LoadAndConfigureTask.class);

    public final AppSettings3 licenseSource;
    public final AnalyticsWrapper viewPresenter;
    public final AppSettingsStore2 networkState;
    public final PlayNetworkWrapper routeSettings;
    public final TruckSettingPreference welcomeState;
    public final HuaweiSubscriptionService hardwareInfo;
    public final LibraryLoader cloudSync;
    public final DualStateFlags deviceState;
    public final PreferenceStore4 prefsStore;
    public final SubscriptionProductsHandler updateSettings;
    public final ThemeController2 userSettings;
    public final MapDataLoader mapLoader;
    public final ThemeManager themeProvider;
    public final SubscriptionDetector routeCalculator;
    public final LoadMapUseCase errorHandler;
    public final EditionUseCase routeLoader;
    public final SpeedUpdateRepository taskScheduler;
    public final MapReloader taskHandler;
    public SplashScreenController listener;
    /**
     * Stays null until the map load step in loadAndConfigure or onPostExecute assigns it; isReady
     * treats any non-null value as a result ready to deliver.
     */
    public LoadError loadError;
    public final DeliveryStateHolder restoreState;
    /**
     * Set through setWaitRequired; when false, the minimum-loading-time sleep after the map load
     * is skipped.
     */
    public boolean waitRequired;
    public StopWatch stopWatch;
    /**
     * Chooses the load path: true calls loadMapSafely(false, true), false calls reloadMapSafely.
     */
    public final boolean isPhaseOne;
    public final AppConfigChannel navigationHelper;

    public final AutoMapaEditionCache editionCache;

    public LoadAndConfigureTask(SplashScreenController splashScreenController, ThemeController2 userThemeSettings, SubscriptionProductsHandler editionSettings, PreferenceStore4 targetSettings, AppSettings3 loginConfigProvider, DualStateFlags networkStateRef, HuaweiSubscriptionService hwidLoader, PlayNetworkWrapper routeStore, TruckSettingPreference flavorSelector, AnalyticsWrapper presenterGateway, AppSettingsStore2 editionCleanupService, ThemeManager themeController, AutoMapaEditionCache cache, MapDataLoader mapDataLoader, LibraryLoader libraryLoader, SubscriptionDetector subscriptionDetector, LoadMapUseCase loadMapUseCase, MapReloader mapReloader, SpeedUpdateRepository periodicRefreshTask, AppConfigChannel appConfigPlugin, DeliveryStateHolder routeRestorer, EditionUseCase editionUseCase, boolean refresh, boolean isPhaseOne) {
        // The throwaway exception only supplies a stack trace; element [0] is the message line,
        // [1] the constructor frame and [2] its caller, so the log records who created the task.
        String triggeredBy = Log.getStackTraceString(new Exception("LoadAndConfigureAsyncTask creation"));
        String creationMsg = "LoadAndConfigureAsyncTask: created (phase=" + isPhaseOne + ") - triggered by: " +
                triggeredBy.split("\n")[1] + " -> " + triggeredBy.split("\n")[2];
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(creationMsg);

        this.taskHandler = mapReloader;
        // This task is an UpdateInstaller.ProgressListener, so it is registered with the reloader
        // for onProgress and onTaskFinished.
        mapReloader.setUpdateListener(this);

        boolean gpsOff = !GpsStateAwareApplication.isGpsDeviceTurnedOn();
        boolean locationUnavailable = !PermissionManager.getInstance().hasFineLocationPermission(getAppContext()) || gpsOff;
        // Auto refresh is forced when location cannot be used, e.g. refresh=false with permission
        // granted but GPS off still gives true.
        mapReloader.setAutoRefresh(refresh || locationUnavailable);
        // Reloader progress is forwarded as a "license_expiration_in_days" message with what=1,
        // truncated to int.
        mapReloader.setProgressCallback(progress -> sendLicenseExpiry((int) progress));
        // Forwarded messages block the calling thread for up to about five seconds while
        // waitForListener waits for a listener.
        mapReloader.setMessageSender((what, data) -> sendMessageToListener((int) what, data));
        mapReloader.setContext(getAppContext());

        this.listener = splashScreenController;
        this.waitRequired = false;
        this.userSettings = userThemeSettings;
        this.updateSettings = editionSettings;
        this.prefsStore = targetSettings;
        this.licenseSource = loginConfigProvider;
        this.deviceState = networkStateRef;
        this.hardwareInfo = hwidLoader;
        this.routeSettings = routeStore;
        this.viewPresenter = presenterGateway;
        this.networkState = editionCleanupService;
        this.welcomeState = flavorSelector;
        this.themeProvider = themeController;
        this.editionCache = cache;
        this.mapLoader = mapDataLoader;
        this.cloudSync = libraryLoader;
        this.routeCalculator = subscriptionDetector;
        this.errorHandler = loadMapUseCase;
        this.taskScheduler = periodicRefreshTask;
        this.isPhaseOne = isPhaseOne;
        this.navigationHelper = appConfigPlugin;
        this.restoreState = routeRestorer;
        this.routeLoader = editionUseCase;
    }

    public static Context getAppContext() {
        return AppBase.getAppCtx();
    }

    /**
     * True only when the secondary flag is active, the license is a trial, no HWID is stored yet,
     * and AppBase still allows the question; a null license config gives false.
     */
    public final boolean isHwidQuestionNeeded() {
        LicenseInfo hv = this.licenseSource.getConfig();
        boolean isTrial = hv != null && hv.isTrial();
        if (this.deviceState.isSecondaryActive() && isTrial
                && TextUtils.isEmpty(this.prefsStore.getDefaultPreferences().getString(SettingsValues.GeneralSettings.generalHwidKey, ""))) {
            return AppBase.isHwidQuestionAllowed();
        }
        return false;
    }

    /**
     * Resumes the subscription detector when any of the three device or service flags is active;
     * loadAndConfigure calls it both when the library load fails and after a successful map load.
     */
    public void handleLoadFailure() {
        boolean deviceDetected = this.deviceState.isPrimaryActive() || this.deviceState.isSecondaryActive() || this.hardwareInfo.isActive();

        if (deviceDetected) {
            this.routeCalculator.resume();
        }
    }

    /**
     * Checks run in a fixed order and the first match wins, so a Google Play subscription is
     * reported as GooglePlay even if other flags are set; with a null config only the free-source
     * city check can change the Unknown default.
     */
    public final void updateEditionType() {
        AnalyticsSubscriptionType value = AnalyticsSubscriptionType.Unknown;
        LicenseInfo hv = this.licenseSource.getConfig();
        if (hv != null && hv.isGooglePlaySubscription()) {
            value = AnalyticsSubscriptionType.GooglePlay;
        } else if (hv != null && hv.isHuaweiSubscription()) {
            value = AnalyticsSubscriptionType.HuaweiAppGallery;
        } else if (hv != null && hv.isPlayStoreLicense()) {
            value = AnalyticsSubscriptionType.Play;
        } else if (hv != null && hv.isOtherLicense()) {
            value = AnalyticsSubscriptionType.DigitalVirgo;
        } else if (hv != null && hv.isAdyenLicense()) {
            value = AnalyticsSubscriptionType.Adyen;
        } else if (this.editionCache.hasFreeSource(this.licenseSource.getCity())) {
            value = AnalyticsSubscriptionType.FamilyAndFriends;
        }
        this.viewPresenter.updateSubscriptionType(value);
    }

    /**
     * With route settings enabled, a valid license whose number equals the stored number means
     * nothing is done; otherwise, e.g. stored "A" and config number "B" or an invalid license, a
     * report thread starts, the stored number "A" is registered and a quick license check is
     * scheduled.
     */
    public final void restoreRouteIfNeeded() {
        if (this.routeSettings.isEnabled()) {
            final LicenseInfo hv = this.licenseSource.getConfig();
            // nothing to register when the stored license number is still the same
            if (hv != null && hv.isValid()) {
                final String number = hv.getNumber();
                if (!TextUtils.isEmpty(number) && number.equals(this.routeSettings.getLicenseNumber())) {
                    return;
                }
            }

            new DeferredReportThread().start();
            LicenseManager.getOrCreateInstance().registerWithNumber(this.routeSettings.getLicenseNumber());
            LicenseCheckScheduler.scheduleQuickCheck();
        }
    }

    public final void updateAndroidAutoService() {
        final AppBase appBase = AppBase.getAppBase();
        // The Android Auto service update is skipped entirely in Android Auto configuration mode.
        if (appBase.isAndroidAutoApplicationConfigurationMode()) {
            return;
        }

        AutoMapaCarAppService.requestUpdateAfterMapLoad("LoadAndConfigureAsyncTask.updateAndroidAutoService");
    }

    public final void checkLicenseState() {
        final LicenseInfo hv = this.licenseSource.getConfig();
        // Huawei subscriptions report no renew event; trials report Trial, Google Play
        // subscriptions go through selectSubscription, and everything else, including a null
        // config, reports License.
        if (hv != null && hv.isHuaweiSubscription()) {
            return;
        }

        if (hv != null && hv.isTrial()) {
            this.viewPresenter.updateLicenseRenew(AnalyticsLicenseRenew.Trial);
        } else if (hv != null && hv.isGooglePlaySubscription()) {
            selectSubscription();
        } else {
            this.viewPresenter.updateLicenseRenew(AnalyticsLicenseRenew.License);
        }
    }

    public final void resetColorModeChoice() {
        // Runs on every load before the NightDaySwitchTask is scheduled, so that task starts from
        // NO_CHOICE.
        this.prefsStore.putValue("amOptionColorModeUserChoice", NightDaySwitchTask.UserChoice.NO_CHOICE.getCode());
    }

    public void setListener(SplashScreenController splashScreenController) {
        this.listener = splashScreenController;
        // Delivers the result at once if loading already finished; otherwise delivery waits for
        // onPostExecute.
        notifyListener();
    }

    public final void migrateLivedriveOption(final SharedPreferences sharedPreferences) {
        // One-time migration: a stored false resets premium mode settings, and the old key is
        // removed whatever its value, so later runs skip this block.
        if (sharedPreferences.contains("routeTrafficSendLivedriveDataByHand")) {
            if (!sharedPreferences.getBoolean("routeTrafficSendLivedriveDataByHand", false)) {
                PremiumModeSettings.Companion.getInstance().resetToDefaults();
            }
            this.prefsStore.remove("routeTrafficSendLivedriveDataByHand");
        }
    }

    @Override
    public void onPostExecute(LoadError result) {
        super.onPostExecute(result);

        this.loadError = result;

        // If no listener is attached yet, the stored result is delivered later by setListener.
        notifyListener();
    }

    public final boolean hasPhoneLicense() {
        return this.deviceState.isSecondaryActive();
    }

    public final void showLicenseInfo() {
        this.viewPresenter.updateAppRuns();
    }

    public final void updateLicenseInfo() {
        final LicenseInfo hv = this.licenseSource.getConfig();
        if (hv != null) {
            this.viewPresenter.updateUserLicenceType(hv.getLicenseType());
            this.viewPresenter.updateTrialEndDate(hv.getExpiryDate());
        }
    }

    public final void hideProgress() {
        this.viewPresenter.setupAsNormalSendEvents();
    }

    public final void startHwidRequest() {
        final LicenseInfo hv = this.licenseSource.getConfig();
        final boolean isTrial = hv != null && hv.isTrial();

        final String hwid = this.prefsStore.getDefaultPreferences().getString(SettingsValues.GeneralSettings.generalHwidKey, "");
        final boolean hasHwid = !TextUtils.isEmpty(hwid);
        // Needs a stored HWID, the reverse of isHwidQuestionNeeded, plus a trial license and the
        // secondary flag.
        if (hasHwid && isTrial && hasPhoneLicense()) {
            final PromotionCheckTask promotionCheckTask = new PromotionCheckTask(this.licenseSource,
                    this.prefsStore,
                    hwid,
                    AppBase.getAutomapaDeviceId(),
                    AppBase.getBuildWithType().toString(),
                    Build.MODEL);
            // Runs on the thread pool executor so it is not queued behind other AsyncTasks on the
            // default serial executor.
            promotionCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public final void notifyListener() {
        // Nothing is delivered while the welcome popup is showing, even when a listener and result
        // exist.
        if (this.listener != null && isReady() && !PopupWelcomeDialog.isDialogShowing()) {
            this.listener.onMapLoaded(this.loadError);
        }
    }

    public final void checkSubscription() {
        // Car type analytics are sent only while the car type is not yet marked as updated.
        if (!this.networkState.isCarTypeUpdated()) {
            if (this.welcomeState.isTruck()) {
                this.viewPresenter.carTypeUpdatedTruck();
            } else {
                this.viewPresenter.carTypeUpdatedCar();
            }
        }
    }

    public final void waitForExit(String caller) {
        // Returns at once when no exit is in progress; otherwise it polls every 100 ms for at most
        // 15 s and only logs a timeout, so the caller must check ExitHandler again itself.
        if (!ExitHandler.isExiting()) return;

        final long startTime = SystemClock.elapsedRealtime();
        final long timeoutMs = 15_000L;
        final long sleepMs   = 100L;

        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                .log(caller + ": waiting for exit to finish");

        while (ExitHandler.isExiting() &&
                (SystemClock.elapsedRealtime() - startTime) < timeoutMs) {
            SystemClock.sleep(sleepMs);
        }

        final boolean done = !ExitHandler.isExiting();
        final long waited = SystemClock.elapsedRealtime() - startTime;
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                .log(caller + ": exit wait finished (done=" + done + ", waitedMs=" + waited + ")");
    }

    @Override
    public void onProgress(int progressPercent) {
        showRestoringProgress(progressPercent);
    }

    @Override
    public void onTaskFinished(boolean cancelled) {
        // Clears the controller state's reference to the running task when the reloader finishes
        // or is cancelled.
        SplashScreenController.ControllerState.Companion.getInstance().setLoadAndConfigureAsyncTask(null);
    }

    public final void finishSetup() {
        final LicenseInfo hv = this.licenseSource.getConfig();
        // License type and trial end date are only pushed for trial licenses, before the other
        // analytics updates.
        if (hv != null && hv.isTrial()) {
            updateLicenseInfo();
        }

        showVersionText();
        updateEditionType();
        checkLicenseState();
        hideProgress();
        showLicenseInfo();
        checkSubscription();
        updateSyncState();
    }

    public final void scheduleTrackingConfig() {
        // Posted 50 ms later on the main loop; the slider strategy registry is reset before the
        // scales are modified, and any Throwable is recorded instead of reaching the main loop.
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
            try {
                TrackingConfiguration trackingConf = new TrackingConfigurationBuilder().buildTrackingConfiguration();
                SliderStrategyRegistry.reset();
                trackingConf.modifyScales();
                EventBus2.getInstance().post(new TrackingConfigTask(trackingConf));
            } catch (Throwable e) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            }
        }, 50);
    }

    public final void showAppVersion() {
        showVersionText();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ResourceLoader.getInstance().prepare(getAppContext(), true);
        // Reset runs before configure so values from an earlier load do not carry over.
        LoadingConfigurator.reset();
        LoadingConfigurator.configure(updateSettings, deviceState);
    }

    public final void selectSubscription() {
        final AnalyticsLicenseRenew eventType = AnalyticsLicenseRenew.SubscriptionGooglePlay;
        final String cityName = this.licenseSource.getCity();
        // The renew count comes from a substring of the city name, tested in order 007, 030, 365;
        // e.g. "x_030" gives 30, and a name with none of them leaves setCountOfRenew uncalled.
        if (cityName.contains("007")) {
            eventType.setCountOfRenew(7);
        } else if (cityName.contains("030")) {
            eventType.setCountOfRenew(30);
        } else if (cityName.contains("365")) {
            eventType.setCountOfRenew(365);
        }
        this.viewPresenter.updateLicenseRenew(eventType);
    }

    /**
     * Returns Void so it fits the reloader's message callback; the message is dropped when no
     * listener appears within the wait or the listener has no handler.
     */
    public final Void sendMessageToListener(int what, Bundle data) {
        final SplashScreenController notifRef = waitForListener();
        if (notifRef == null) {
            return null;
        }

        final Handler uiHandler = notifRef.getHandler();
        if (uiHandler == null) {
            return null;
        }

        Message msg = uiHandler.obtainMessage(what);
        msg.setData(data);
        uiHandler.sendMessage(msg);
        return null;
    }

    public final void updateSyncState() {
        final String region = this.licenseSource.getRegion();
        final boolean logSession = GpsStateAwareApplication.getMapCloudSyncLogic().isContinued();

        this.viewPresenter.init(CancelRequest.instance
                .create(region, logSession, themeProvider.getTheme().id().name()));
    }

    public final void showRestoringProgress(int progress) {
        String progressText = getAppContext().getString(R.string.about_resources_restoring);
        if (progress <= 0) {
            progressText.replaceAll("\\%1\\$d", "");
        } else {
            progressText = String.format(progressText, progress);
        }
    }

    public final void notifyUpdate() {
        final String c = this.licenseSource.getCity();
        // The edition use case runs asynchronously and only for a non-empty city.
        if (!TextUtils.isEmpty(c))
            this.routeLoader.simplyRunAsync(c);
    }

    public final Void sendLicenseExpiry(int days) {
        final SplashScreenController notifRef = waitForListener();
        if (notifRef != null) {
            Handler uiHandler = notifRef.getHandler();
            Bundle data = new Bundle();
            data.putInt("license_expiration_in_days", days);
            // Uses message code 1 with the days under "license_expiration_in_days".
            Message msg = uiHandler.obtainMessage(1);
            msg.setData(data);
            uiHandler.sendMessage(msg);
        }
        return null;
    }

    public final void showVersionText() {
        String canonicalAppVersionEx = AppBase.getCanonicalAppVersionEx(true, true);
        viewPresenter.updateAppVersionWithBuild(canonicalAppVersionEx);
    }

    /**
     * Steps run in order and the first blocking condition returns its LoadError, so checks placed
     * earlier (library load, welcome screen, storage, cloud login) decide the result before any
     * map loading happens.
     */
    public final LoadError loadAndConfigure() {
        long startMillis = System.currentTimeMillis();
        // Blocks the background thread until the application services report ready.
        ApplicationServiceManager.ServiceReadyGate.INSTANCE.awaitReady();

        GpsStateAwareApplication.getMapCloudSyncLogic().createExecutor();

        final SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getAppContext());
        migrateLivedriveOption(sharedPreferences);

        resetColorModeChoice();

        // scheduleTask waits for the task's future, so the night/day choice is applied before
        // theme sync starts.
        scheduleTask(new NightDaySwitchTask(sharedPreferences, true, themeProvider));
        ThemeController.setupThemeSync(userSettings);
        showAppVersion();


        // A library load error stops startup right away, after resuming the subscription detector
        // if a device flag is set.
        if (this.cloudSync.isReady()) {
            final LoadError mapError = this.cloudSync.load(this.errorHandler);
            if (!LoadError.NO_ERROR.equals(mapError)) {
                handleLoadFailure();
                return mapError;
            }
        }

        // A missing welcome-screen key means a first run, which sends the user to the welcome
        // screen before any cleanup.
        if (!sharedPreferences.contains("amWelcomeScreen")) {
            return LoadError.AAM_RUN_WELCOME;
        }

        // deletes cached route files except the route to load at startup
        final String[] extensions = {".atm", ".bin", ".nav", ".zip"};
        // The startup route, when set, is excluded from deletion; e.g. a startup route "x.nav"
        // survives while other .nav files in the cache directory are removed.
        final ImmutableSet exclude = AppBase.getInitRouteToLoad().isEmpty() ? ImmutableSet.of() : ImmutableSet.of(AppBase.getInitRouteToLoad());
        FileUtils.deleteFilesWithExtensions(getAppContext().getCacheDir(), extensions, exclude);

        GpsStateAwareApplication.mainloopHandler.post(GpsStateAwareApplication::checkIfNewVersionChange);
        AppBase.allowToShowRouteCalculationErrorDialog();
        AppBase.clearChangeTimeRequest();

        final boolean isNewVersion = GpsStateAwareApplication.isNewAppVersion();
        if (!DeviceType.getInstance().hasHardwareButtons()) {
            final String key = SettingsValues.GeneralSettings.generalToolbarKey;
            // The toolbar defaults to on only for devices without hardware buttons and only when
            // the user has no stored value.
            if (!sharedPreferences.contains(key)) {
                prefsStore.putValue(key, true);
            }
        }

        if (!AppBase.isOnlineVersion()) {
            MapItemCache.deleteUnsupportedMaps();
        }

        if (!ExternalStorageUtil.isExternalStorageMounted()) {
            return LoadError.AAM_NO_SDCARD;
        }

        final String mainDirectory = AppSettings2.getMainDirectory();
        if (!TextUtils.isEmpty(mainDirectory)) {
            StoragePath root = new StoragePath(mainDirectory);
            // A main directory on storage that ObbDirectoryLocator does not know, such as a
            // removed card, stops the load.
            if (!ObbDirectoryLocator.getInstance().isKnownStorage(root.rootPrefix())) {
                LogUtils2.logDebugMessage(LOG_TAG, "Directory: " + root.rootPrefix() + " is located on umounted device");
                return LoadError.AAM_REMOVE_DISK_WITH_MAIN_DIR;
            }
        }

        // no main directory and no maps found
        if (TextUtils.isEmpty(mainDirectory) && !MapStorageScanner.hasAnyMap()) {
            this.licenseSource.saveSettings();
            return LoadError.AAM_NO_AUTOMAPA_EXTERNAL_DIR;
        }

        AppBase.getAppComponent().getStorageComponent().initStorage();

        // Sound versions are loaded, entries for missing files dropped, and the result saved back.
        SoundVersionStore soundVersionStore = new SoundVersionStore();
        soundVersionStore.load();
        soundVersionStore.removeMissingFiles();
        soundVersionStore.save();

        RouteStateController.setRouteCalculated(false);
        this.restoreState.resetState();

        // A logged-in login-code source clears the license cache and sends the user to the map
        // cloud login screen.
        if (LibCore.getInstance().getLoginCodeSource().isLoggedIn()) {
            this.licenseSource.clearCache();
            return LoadError.AAM_RUN_MAP_CLOUD_LOG_IN;
        }

        if (GpsStateAwareApplication.getMapCloudSyncLogic().isActive()) {
            GpsStateAwareApplication.getMapCloudSyncLogic().setPrimary(false);
            GpsStateAwareApplication.getMapCloudSyncLogic().setVisible(false);
        }

        // With stored items and a continued session the saved label is used to log in; otherwise,
        // on a fast connection with traffic enabled and empty, inactive sync, the user is sent to
        // cloud login.
        if (GpsStateAwareApplication.getMapCloudSyncLogic().hasItems() &&
                GpsStateAwareApplication.getMapCloudSyncLogic().isContinued()) {
            final String token = GpsStateAwareApplication.getMapCloudSyncLogic().getLabel();
            SessionRegistry.getInstance().login(token);
        } else if (NetworkUtils.isConnected() && this.licenseSource.isTrafficEnabled() && NetworkUtils.isConnectedFast() &&
                GpsStateAwareApplication.getMapCloudSyncLogic().isEmptyAndInactive()) {
            GpsStateAwareApplication.getMapCloudSyncLogic().setPrimary(false);
            this.licenseSource.clearCache();
            return LoadError.AAM_RUN_MAP_CLOUD_LOG_IN;
        }

        this.prefsStore.putValue("mapCloudOneTimeInitialSilentLogin", false);

        // Wait for a pending exit to finish
        waitForExit("LoadAndConfigureAsyncTask");

        final boolean nativeLibLoaded = GpsStateAwareApplication.isNativeLibLoaded();
        final boolean nativeLibDestroyed = GpsStateAwareApplication.isNativeLibDestroyed();
        final boolean nativeLibUsable = GpsStateAwareApplication.isNativeLibUsable();
        final boolean exitInProgress = ExitHandler.isExiting();
        // The route state is queried only when the native library is usable, so AmRoute is not
        // touched otherwise.
        final boolean isRouteAlreadyInProgress = nativeLibUsable && AmRoute.isRouteCalculateInProgress();
        final String msg = "LoadAndConfigureAsyncTask: doInBackground - before loadMap (phase:" + isPhaseOne + ", inProg:" + isRouteAlreadyInProgress
                + ", nativeLibLoaded:" + nativeLibLoaded + ", nativeLibDestroyed:" + nativeLibDestroyed
                + ", nativeLibUsable:" + nativeLibUsable + ", exitInProgress:" + exitInProgress + ")";
        notifyUpdate();
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(msg);

        // The exit check is repeated here because waitForExit may have timed out with the exit
        // still running.
        if (!nativeLibUsable || exitInProgress) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                    .log("LoadAndConfigureAsyncTask: abort loadMap (nativeLibUsable=" + nativeLibUsable + ", exitInProgress=" + exitInProgress + ")");
            return LoadError.AAM_LOADING;
        }

        if (isRouteAlreadyInProgress) {
            // A running route calculation is stopped and polled every 100 ms for up to 10 s before
            // the map load; after that the load proceeds anyway.
            AmRoute.stopRouteCalculateAsync();
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();

            while (AmRoute.isRouteCalculateInProgress() && (stopWatch.getElapsedTime() < 10000L)) {
                SystemClock.sleep(100);
            }
        }

        //* Actual loading begins from here. *//
        loadError = isPhaseOne ? taskHandler.loadMapSafely(false, true) : taskHandler.reloadMapSafely();
        //* Actual loading ends here *//
        if (loadError != LoadError.NO_ERROR) {
            return loadError;
        }

        AppBase.getAppComponent().getStorageComponent().startSync();

        try {
            // wait out the rest of the minimum loading time
            if (stopWatch != null && taskHandler.getLastSyncMillis() > 0 && waitRequired) {
                stopWatch.stop();
                final long diff = taskHandler.getLastSyncMillis() - stopWatch.getElapsedTime();
                if (diff > 0) {
                    Thread.sleep(diff);
                }
            }
        } catch (InterruptedException e) {
            // nothing to do here
        }

        this.handleLoadFailure();
        final LicenseInfo hv = this.licenseSource.getConfig();
        // Route settings that are active but not enabled send a trial or invalid license back to
        // the welcome screen.
        if (hv != null &&
                this.routeSettings.isActive() &&
                !this.routeSettings.isEnabled() &&
                (hv.isTrial() || !hv.isValid())) {
            return LoadError.AAM_RUN_WELCOME;
        }
        // check if this is first run
        if (!sharedPreferences.contains("amWelcomeScreen") && hv != null && !hv.isValid()) {
            return LoadError.AAM_RUN_WELCOME;
        }

        restoreRouteIfNeeded();
        PeriodicRefreshTask.enable();

        // Either the HWID question is sent or, if it is not needed, the promotion check runs;
        // never both.
        if (isHwidQuestionNeeded()) {
            AppBase.setHwidQuestionToNow();
            new HwidValidationRequest(Build.MODEL, AppBase.getBuildWithType().toString(), this.prefsStore).send();
        } else {
            startHwidRequest();
        }
        LicenseManager.getOrCreateInstance().checkLicenseInBackground();

        // we need to perform the following operations always after successful load
        GpsStateAwareApplication.storeCurrentAppVersion();
        RunCounter.getInstance().recordRun();
        this.prefsStore.remove("amWelcomeMapWasSetAtWelcomeScreen");

        // Noop::doNothing is passed only because runWhenMapCloudSynced requires a callback.
        GpsStateAwareApplication.getAutoMapa().runWhenMapCloudSynced(Noop::doNothing);

        finishSetup();
        scheduleTrackingConfig();

        updateAndroidAutoService();
        AppBase.applyAndroidAutoLogLayer();
        refreshCro();

        if (hv != null) {
            AppBase.getAppComponent().getLicenseState().setLicenseInfo(hv);
        }

        this.mapLoader.preload();

        AppBase.getAppComponent().getMapCloudComponent().resetState();

        if (AppConfig.getInstance().isOnlineEnabled()) {
            // Runs only when online mode is enabled in AppConfig.
            MapItemCache.deletePolishAndEuropeMaps();
        }

        this.taskScheduler.scheduleUpdate();
        this.navigationHelper.onResume();
        return loadError;
    }

    public final void scheduleTask(final AbstractNativeTask task) {
        try {
            // Blocks on the returned future so the task completes before loading continues; a null
            // future is logged and skipped, and any exception, including interruption, is
            // swallowed so startup goes on.
            final Future<?> future = EventBus2.getInstance().post(task);
            if (future == null) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                        .log("LoadAndConfigureAsyncTask: task not scheduled: " + task);
                return;
            }
            future.get();
        } catch (Exception e) {
            // nothing to do here
        }
    }

    public void detachListener(SplashScreenController splashScreenController) {
        // Only the currently attached controller can detach itself, so an older controller
        // detaching late does not remove a newer one.
        if (this.listener != splashScreenController) {
            return;
        }
        this.listener = null;
    }

    public final boolean isReady() {
        return this.listener != null && this.loadError != null;
    }

    /**
     * Polls every 50 ms and gives up after about 5 s, returning null so callers drop their
     * message.
     */
    public final SplashScreenController waitForListener() {
        ThreadGuard.check();
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        do {
            if (this.listener == null) {
                if (stopWatch.getElapsedTime() > 5000L) {
                    break;
                }
                SystemClock.sleep(50);
            }
        } while (this.listener == null);

        return this.listener;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public LoadAndConfigureTask setWaitRequired(boolean waitRequired) {
        this.waitRequired = waitRequired;
        return this;
    }

    public final void refreshCro() {
        // The auto-update task's last execution time is reset only when at least one voice file
        // exists.
        if (!VoiceFileRepository.listVoiceFiles().isEmpty()) {
            AutoUpdateTask.resetLastExecute();
        }
    }

    @Override
    public LoadError doInBackground(Void... params) {
        LoadError result = LoadError.NO_ERROR;
        try {
            result = loadAndConfigure();
        } finally {
            // The splash screen is released in finally, so it is released even when loading
            // throws.
            SplashScreenController lRef = this.listener;
            if (lRef != null) {
                lRef.releaseSplashScreen();
            }
        }
        return result;
    }

}

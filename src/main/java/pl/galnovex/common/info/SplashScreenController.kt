/*
 * Runs the splash screen's startup sequence. On create it decides whether to go straight to an
 * already loaded map, dispatch a push payload, finish early or prepare background loading. Loading
 * runs as a product-key task and a load-and-configure task. Both are kept in the process-wide
 * ControllerState singleton, so a recreated screen can reattach to tasks that are still running.
 * onMapLoaded turns each LoadError into a screen transition, and it parks the result in
 * ControllerState when the screen is not resumed so onResume can replay it. Deep links resolved
 * through Firebase Dynamic Links or Huawei App Linking feed analytics, the install referrer and
 * promo or short-link handling.
 */
package pl.galnovex.common.info

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.google.common.collect.ImmutableSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.huawei.agconnect.applinking.AGConnectAppLinking
import com.huawei.agconnect.applinking.ResolvedLinkData
import java.io.File
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService
import pl.galnovex.common.api.AutomapaApi
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache
import pl.galnovex.common.jni.LoadError
import pl.galnovex.common.mapcloud.LoginActivity
import pl.galnovex.common.online.services.nightlyupgrade.NightlyUpgradeMapWorker
import pl.galnovex.common.service.ApplicationServiceManager
import pl.galnovex.common.info.util.SplashScreenDialogs
import pl.galnovex.common.push.AqPushAction
import pl.galnovex.common.util.DeviceFlags
import pl.galnovex.common.util.DisplayUtils
import pl.galnovex.common.util.PrefKeys
import pl.galnovex.core.logcat.LogcatCollectorServiceController
import pl.galnovex.core.splitscreen.SplitScreenRepository
import pl.galnovex.core.theme.ThemeManager
import unnamed.ActivityLauncher
import unnamed.AnalyticsWrapper
import unnamed.ApkVersionFinder
import unnamed.AppSettings2
import unnamed.AppSettingsStore2
import unnamed.BrandConfig
import unnamed.DualStateFlags
import unnamed.EditionUseCase
import unnamed.LibraryLoader
import unnamed.LibCore
import unnamed.LoadAndConfigureTask
import unnamed.Logger4
import unnamed.MapDataLoader
import unnamed.MapReloader
import unnamed.OperatorUtils
import unnamed.DeviceInfo
import unnamed.PlayLicenseManager
import unnamed.PreferenceStore2
import unnamed.PreferenceStore4
import unnamed.ProductKeyLoadTask
import unnamed.Radio2DinState
import unnamed.ThemeController2
import unnamed.TruckSettingPreference
import unnamed.SubscriptionProductsHandler
import unnamed.HuaweiSubscriptionService
import unnamed.AppConfigChannel
import com.google.common.base.Joiner
import android.text.TextUtils.isEmpty
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import unnamed.Presenter2
import unnamed.FileSource
import unnamed.DeepLinkFromStoreEvent
import unnamed.DeepLinkOpenedByStoreStatus
import unnamed.DeepLinkOpenedEvent
import unnamed.DeepLinkStore
import unnamed.DeepLinkWhileRunningEvent
import unnamed.DefaultDeepLinkChecker
import unnamed.DownloadAlarm
import unnamed.DownloadUtilWrapper
import unnamed.AnalyticsHelper
import unnamed.GooglePlayBillingManager
import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState
import unnamed.GoogleApiSubscriptionChecker
import unnamed.HashedStrings
import unnamed.InAppBillingManager
import unnamed.InstallFromMarket
import unnamed.InstallReferrerStore
import unnamed.LicenseManagerWrapper
import unnamed.LoadMapRepository
import unnamed.LoadMapUseCase
import unnamed.DeliveryStateHolder
import unnamed.MapVersionRepository
import unnamed.MapLoader
import unnamed.ArchiveReaderService
import unnamed.SpeedWarningMonitor
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus
import unnamed.NotificationEvent
import unnamed.NotificationEvents
import unnamed.PermissionsWrapper
import unnamed.PlayNetworkWrapper
import unnamed.ResourceAccessor
import unnamed.SpeedUpdateRepository
import unnamed.SplashEvents
import unnamed.SplashFlags
import unnamed.SplashScreenControllable
import unnamed.SplashHelper
import unnamed.SubscriptionPromptStore
import unnamed.SubscriptionHandler
import unnamed.SubscriptionDetector
import unnamed.ThemeViewModel
import unnamed.VersionChecker

/**
 * The constructor only stores collaborators, and many of them are passed unchanged into each
 * LoadAndConfigureTask this class creates. Implementing Handler.Callback lets the main-looper
 * handler built in init deliver its messages to handleMessage.
 */
class SplashScreenController(
    private val nightlyUpdateDownloadStatus: NightlyUpdateDownloadStatus,
    private val downloadAlarm: DownloadAlarm,
    private val downloadUtilWrapper: DownloadUtilWrapper,
    private val nextManeuversUseCase: SpeedWarningMonitor,
    private val splitScreenRepository: SplitScreenRepository,
    private val googlePlayGetProducts: SubscriptionProductsHandler,
    private val googlePlaySubscriptionChecker: GoogleApiSubscriptionChecker,
    private val googlePlayConsume: GooglePlayBillingManager,
    private val googlePlayPurchaseState: GooglePlayPurchaseState,
    private val sharedPrefSynchronizedWrapper: PreferenceStore4,
    private val licenseManagerWrapper: LicenseManagerWrapper,
    private val platformServicesWrapper: DualStateFlags,
    private val detectAdyenSubscription: HuaweiSubscriptionService,
    private val mapVersionRepository: MapVersionRepository,
    private val playNetworkWrapper: PlayNetworkWrapper,
    private val isTruckSettingsUseCase: TruckSettingPreference,
    private val analyticsWrapper: AnalyticsWrapper,
    private val analyticsState: AppSettingsStore2,
    private val autoMapaEditionCache: AutoMapaEditionCache,
    private val deepLinkChecker: FileSource,
    private val firebaseAnalyticsWrapper: AnalyticsHelper,
    private val installFromMarket: InstallFromMarket,
    private val deepLinkOpenedByStoreStatus: DeepLinkOpenedByStoreStatus,
    private val permissionsWrapper: PermissionsWrapper,
    private val firstRunNavigator: LibraryLoader,
    private val analyticsMapEuPositionChangeLooper: MapDataLoader,
    private val mapWrapper: MapLoader,
    private val loadMapRepository: LoadMapRepository,
    private val subscriptionDetector: SubscriptionDetector,
    private val loadMapUseCase: LoadMapUseCase,
    private val changeThemeUseCase: ThemeController2,
    private val resourceProvider: ResourceAccessor,
    private val themeRepository: ThemeManager,
    private val reloadMapUseCase: MapReloader,
    private val deepLinkRepository: DeepLinkStore,
    private val themeViewModel: ThemeViewModel,
    private val splashScreenControllerState: SubscriptionPromptStore,
    private val mapCloudRepository: DeliveryStateHolder,
    private val installReferrerChecker: InstallReferrerStore,
    private val configWrapper: Presenter2,
    private val subscriptionChannel: SubscriptionHandler,
    private val speedUpdateRepository: SpeedUpdateRepository,
    private val appConfigChannel: AppConfigChannel,
    private val radio2Din: Radio2DinState,
    private val splashScreenControllerRepository: SplashHelper,
    private val getAutoMapaEditionUseCase: EditionUseCase
) : Handler.Callback {

    // State shared by every controller instance in the process. welcomeSoundPlayed keeps the
    // welcome phrase to one play until resetWelcomeSound, and createdTimestampMs holds the time of
    // the most recent onCreate.
    companion object {
        private var welcomeSoundPlayed = false

        private var createdTimestampMs: Long = 0

        /**
         * While these are null, each logger?. call does nothing and its message arguments are
         * never evaluated; logLicenseState still reaches Crashlytics separately.
         */
        private val logger: Logger4? = null
        private val logger2: Logger4? = null

        fun getOnCreateTimestamp(): Long {
            return createdTimestampMs
        }

        /**
         * Both keys are built with BrandConfig.withPackageSegment. proceedToRedirectActivity reads
         * the target class name and its extras bundle under them.
         */
        fun getRedirectExtrasKey(): String {
            return BrandConfig.withPackageSegment("REDIRECT_EXTRAS")
        }

        fun getRedirectToActivityKey(): String {
            return BrandConfig.withPackageSegment("REDIRECT_TO_ACTIVITY")
        }
    }

    // A process-wide holder for the two startup tasks and for a load result that could not be
    // shown yet. It outlives any single controller, so a new controller can pick up work begun by
    // an earlier one. The fields are volatile so a read on any thread sees the latest write.
    class ControllerState {
        @Volatile
        private var productKeyTask: ProductKeyLoadTask? = null

        @Volatile
        private var configureTask: LoadAndConfigureTask? = null

        @Volatile
        private var mapStatus: LoadError? = null

        /**
         * Returns its argument so that storing and executing a new task can be chained in one
         * expression, as startLoadingConfigureAsyncTask does with a non-null assertion.
         */
        fun setLoadAndConfigureAsyncTask(task: LoadAndConfigureTask?): LoadAndConfigureTask? {
            logger?.debug("setLoadAndConfigureAsyncTask %s -> %s", configureTask, task)
            configureTask = task
            return task
        }

        /**
         * onMapLoaded calls this once a result is being handled. Afterwards
         * isConfigureTaskNotInProgress and hasLoadError both report a clean state, so loading can
         * be started again.
         */
        fun clear() {
            productKeyTask = null
            configureTask = null
            mapStatus = null
        }

        fun getInitialProductKeyGetAsyncTask() = productKeyTask

        fun getLoadAndConfigureAsyncTask() = configureTask

        fun setInitialProductKeyGetAsyncTask(task: ProductKeyLoadTask?): ProductKeyLoadTask? {
            logger?.debug("setInitialProductKeyGetAsyncTask %s -> %s", null, productKeyTask, task)
            productKeyTask = task
            return task
        }

        fun getLoadAndConfigureMapStatus() = mapStatus

        /**
         * A non-null value means a load result arrived while the screen was not resumed; onResume
         * reads it, clears it and replays it.
         */
        fun setLoadAndConfigureMapStatus(loadError: LoadError?) {
            logger?.debug("setLoadAndConfigureMapStatus %s -> %s", mapStatus, loadError)
            mapStatus = loadError
        }

        companion object {
            fun getInstance(): ControllerState = Holder.instance
        }

        /**
         * The single instance is created the first time Holder is accessed, and Kotlin object
         * initialization runs once even under concurrent access.
         */
        object Holder {
            val instance = ControllerState()
        }
    }

    // Routes both ways an AsyncTask can end into one hook. onTaskFinished gets false after a
    // normal finish and true after cancellation, and it runs before the superclass callback.
    abstract class ResultAsyncTask<Params, Progress, Result> : AsyncTask<Params, Progress, Result>() {

        override fun onPostExecute(result: Result?) {
            onTaskFinished(false)
            super.onPostExecute(result)
        }

        override fun onCancelled(result: Result?) {
            onTaskFinished(true)
            super.onCancelled(result)
        }

        abstract fun onTaskFinished(cancelled: Boolean)
    }

    // Held weakly so the controller does not keep a destroyed screen alive. Every use goes through
    // get() and tolerates null, which either skips the action or, in
    // startLoadingConfigureAsyncTask and onMapLoaded, retries later.
    private var controllable: WeakReference<SplashScreenControllable>? = null

    private var handler: Handler? = null

    init {
        logger?.debug("Init called")
        // Bound to the main looper with this as callback, so messages sent from any thread are
        // handled on the main thread by handleMessage.
        handler = Handler(Looper.getMainLooper(), this)
    }

    fun getControllableRef(): WeakReference<SplashScreenControllable>? {
        return controllable
    }

    fun setControllableRef(controllableRef: WeakReference<SplashScreenControllable>?) {
        controllable = controllableRef
    }

    fun getHandler(): Handler? {
        return handler
    }

    private fun onDynamicLinkFailure(e: Exception) {
        logger?.warn("getDynamicLink:onFailure", e)
    }

    // Stores the screen, then starts the splash visual only when the native library is unusable or
    // no map is loaded. It records timestamps, registers billing collaborators and starts
    // deep-link resolution. proceedAfterPermissions runs only after the native library reports
    // loaded, with SKIP_LOAD_MAP read from the launching intent beforehand.
    fun onCreate(splashScreenControllable: SplashScreenControllable) {
        controllable = WeakReference(splashScreenControllable)
        if (!GpsStateAwareApplication.isNativeLibUsable() || !GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            splashScreenControllerRepository.startSplashScreen()
        }
        createdTimestampMs = System.currentTimeMillis()
        AppBase.getAppBase().updateSplashScreenOnCreateTimestamp()
        logger?.debug("onCreate() this=$this, data: ${controllable?.get()?.getIntent()?.data}")
        radio2Din.initialize()
        registerInAppBillingListeners()
        checkDeepLinkSource()
        // Only the presence of the extra matters, not its value. A missing screen or intent counts
        // as false.
        val skipLoadMap = controllable?.get()?.getIntent()?.hasExtra("SKIP_LOAD_MAP") ?: false
        // Loaded and then destroyed means the native side was torn down earlier in this process.
        // Phase two and native library loading are run again so the deferred work below can
        // proceed.
        if (GpsStateAwareApplication.isNativeLibLoaded() && GpsStateAwareApplication.isNativeLibDestroyed()) {
            AppBase.getAppBase().onCreatePhase2()
            AppBase.getAppBase().loadAndInitNativeLibrary()
        } else {
            logger?.debug(
                "Native lib is loaded: ${GpsStateAwareApplication.isNativeLibLoaded()}, destroyed: ${GpsStateAwareApplication.isNativeLibDestroyed()}"
            )
        }
        GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
            proceedAfterPermissions(skipLoadMap)
        }
        // Set synchronously, so the flag can be true before the deferred proceedAfterPermissions
        // has run.
        SplashFlags.getInstance().setSplashStarted(true)
    }

    // Works through a chain of checks where each early return ends this launch. An already loaded
    // map with a valid license goes to the map view. A push payload is dispatched and the screen
    // finishes. A non-main process finishes. A required update or native load error shows the
    // error screen. A redundant launcher relaunch finishes. Otherwise it resets singletons and
    // reattaches any running tasks.
    fun proceedAfterPermissions(skipLoadMap: Boolean) {
        mapCloudRepository.resetState()
        // resetState runs even when the screen is already gone; only the remaining steps depend on
        // a live screen.
        controllable?.get() ?: return

        // This is the fast path for a screen recreated while the map is already usable.
        // SKIP_LOAD_MAP forces the full path, and it also keeps the load-map repository from being
        // cleaned.
        if (!skipLoadMap && GpsStateAwareApplication.getAutoMapa().isMapLoaded() && licenseManagerWrapper.isLicenseValid()) {
            SplashEvents.onMapShown()
            controllable?.get()?.proceedToMapView("map_view")
            return
        }

        if (!skipLoadMap) {
            loadMapRepository.clean()
        }
        logOperatorInfo()

        val data = controllable?.get()?.getIntent()

        // A Firebase Cloud Messaging message-id extra marks a launch from a tapped push
        // notification.
        val isGooglePushIntent = data != null && data.hasExtra("google.message_id")
        if (isGooglePushIntent) {
            // Transport metadata keys are dropped so that only payload fields reach AqPushAction.
            val ignoredExtras = ImmutableSet.of("google.message_id", "google.sent_time", "from", "collapse_key")
            val msgData = Bundle()
            data!!.extras?.let { bundle ->
                bundle.keySet().forEach { key ->
                    if (!ignoredExtras.contains(key)) {
                        // Every remaining extra is copied through getStringExtra, so an extra that
                        // is not a String is stored as null.
                        msgData.putString(key, data.getStringExtra(key))
                    }
                }
            }

            // A null factory means the payload matched no push action. Nothing is started, but the
            // screen still finishes below.
            val factory = AqPushAction.fromBundle(msgData)
            if (factory != null) {
                val intent = factory.createIntent(controllable?.get()?.getContext(), msgData)
                intent?.let { controllable?.get()?.startActivity(it) }
            }

            controllable?.get()?.onFinishCalled()
            return
        }

        // When this screen is created in a helper process, such as the logcat collector or alarm
        // receiver, it finishes without any loading.
        val isMainProcess = GpsStateAwareApplication.isMainProcess()
        if (!isMainProcess) {
            logger?.debug(
                "SplashScreenActivity.onCreate in not in main process. Logcat [${GpsStateAwareApplication.isLogcatCollectorProcess()}], AlarmReceiver [${GpsStateAwareApplication.isAlarmReceiverProcess()}]"
            )
            controllable?.get()?.onFinishCalled()
            return
        }

        updateInstallTracking()
        if (permissionsWrapper.areGranted()) {
            analyticsWrapper.permissionsAllGranted()
        }

        analyticsWrapper.onStarted()
        // The version check comes before the logcat collector starts and before the first-run
        // preference is cleared. A launch blocked by a required update therefore leaves that
        // preference untouched.
        if (VersionChecker.isUpdateRequired(VersionChecker.getCurrentVersion())) {
            controllable?.get()?.onNativeLibLoadError()
            return
        }
        LogcatCollectorServiceController.getInstance().start()
        logFirstRun()
        // Cleared on every main-process launch that passes the version check, after DeviceFlags
        // was consulted for logging.
        PreferenceStore2.putValue("amFirstRun", false)
        if (GpsStateAwareApplication.isNativeLibLoadError()) {
            controllable?.get()?.onNativeLibLoadError()
            return
        }
        data?.let { ActivityLauncher.handleLaunchIntent(it) }

        // When this screen is not the root of its task, it was started on top of an existing task.
        // For example, an ACTION_MAIN intent with CATEGORY_LAUNCHER matches isLauncherMainIntent,
        // and the screen simply finishes so the existing task shows.
        if (controllable?.get()?.isTaskRoot() == false && (data == null || data.flags != 0)) {
            if (isLauncherMainIntent(data!!) || isNewTaskLauncherIntent(data) || isOtherLauncherIntent(data)) {
                controllable?.get()?.onFinishCalled()
                return
            }
        }

        // Prepares a fresh start by resetting billing and application singletons and clearing the
        // GPS-settings and driver-warning flags. The billing collaborators are then registered
        // again after the cleanup.
        InAppBillingManager.getInstance().reset()
        AppBase.cleanSingletons()
        AppBase.setGpsSystemSettingsShown(false)
        AppBase.setDriverWarningNotShowed()
        AppBase.setGetGpsStateAndSendBroadcastNotExecuted()
        registerInAppBillingListeners()
        // A task left over from an earlier controller gets this controller as its listener. Its
        // wait flag is true when the screen has not yet reached STARTED.
        ControllerState.getInstance().getLoadAndConfigureAsyncTask()?.let {
            it.setWaitRequired(controllable?.get()?.getLifecycleState()?.isAtLeast(Lifecycle.State.STARTED) == false)
            it.setListener(this)
        }
        ControllerState.getInstance().getInitialProductKeyGetAsyncTask()?.setListener(this)
    }

    // True only when isConfigureTaskNotInProgress holds and no parked load result is waiting for
    // onResume.
    fun shouldStartConfigureTask() = isConfigureTaskNotInProgress() && !hasLoadError()

    // True when either stored task reference is null. For example, a product-key task that is
    // stored while no configure task exists yet still yields true.
    private fun isConfigureTaskNotInProgress() = ControllerState.getInstance().let {
        it.getLoadAndConfigureAsyncTask() == null || it.getInitialProductKeyGetAsyncTask() == null
    }

    // While no screen is attached it retries every 50 ms on the main-loop handler. Once a screen
    // is attached, it builds the task from the collaborators plus two flags read from the current
    // intent, stores it, and sets the wait flag from the lifecycle. It then runs the task on the
    // shared thread pool. The non-null assertion relies on the setter returning its argument.
    fun startLoadingConfigureAsyncTask() {
        if (isConfigureTaskNotInProgress()) {
            if (controllable?.get() == null) {
                logger?.debug("startLoadingConfigureAsyncTask couldn't be called while controller is not set.")
                GpsStateAwareApplication.mainloopHandler.postDelayed({
                    startLoadingConfigureAsyncTask()
                }, 50)
                return
            }

            ControllerState.getInstance()
                .setLoadAndConfigureAsyncTask(
                    LoadAndConfigureTask(
                        this,
                        changeThemeUseCase,
                        googlePlayGetProducts,
                        sharedPrefSynchronizedWrapper,
                        licenseManagerWrapper,
                        platformServicesWrapper,
                        detectAdyenSubscription,
                        playNetworkWrapper,
                        isTruckSettingsUseCase,
                        analyticsWrapper,
                        analyticsState,
                        themeRepository,
                        autoMapaEditionCache,
                        analyticsMapEuPositionChangeLooper,
                        firstRunNavigator,
                        subscriptionDetector,
                        loadMapUseCase,
                        reloadMapUseCase,
                        speedUpdateRepository,
                        appConfigChannel,
                        mapCloudRepository,
                        getAutoMapaEditionUseCase,
                        isRedirectFromUrlAction(),
                        isSecondPhaseLoadMapRequested()
                    )
                )!!
                .setWaitRequired(controllable?.get()?.getLifecycleState()?.isAtLeast(Lifecycle.State.STARTED) == false)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    // False when the screen, intent, extras or key is missing.
    private fun isSecondPhaseLoadMapRequested(): Boolean {
        return controllable?.get()?.getIntent()?.extras?.getBoolean("EXTRA_RUN_LOAD_MAP_SECOND_PHASE") ?: false
    }

    // A parked result counts as an error. It blocks new product-key tasks in onStartProcessing
    // until onResume consumes it.
    private fun hasLoadError(): Boolean {
        return ControllerState.getInstance().getLoadAndConfigureMapStatus() != null
    }

    // After the native library loads, it starts the application services and, 150 ms later, the
    // sound service. When dontExecute is false, it initializes in-app billing if Play is enabled.
    // It then starts a ProductKeyLoadTask with this controller as listener, but only if
    // shouldStartConfigureTask allows it.
    fun onStartProcessing(dontExecute: Boolean) {
        logger?.debug(
            "onStartProcessing() this=$this, dontExecute == $dontExecute"
        )

        GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
            ApplicationServiceManager.start()
            GpsStateAwareApplication.mainloopHandler.postDelayed({ AppBase.startSoundService() }, 150)
            if (!dontExecute) {
                if (isConfigureTaskNotInProgress()) {
                    logger?.debug("case 18534: asyncTaskIsNotInProgress")
                    if (PlayLicenseManager.isPlayEnabled()) {
                        InAppBillingManager.initialize()
                    }
                }
                if (shouldStartConfigureTask()) {
                    ControllerState.getInstance()
                        .setInitialProductKeyGetAsyncTask(ProductKeyLoadTask(this))
                        ?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }
    }

    // Does the same service startup as onStartProcessing but never starts billing or any loading
    // task.
    fun onPreStartProcessing() {
        logger?.debug(
            "onPreStartProcessing() this=$this"
        )

        GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
            ApplicationServiceManager.start()
            GpsStateAwareApplication.mainloopHandler.postDelayed({ AppBase.startSoundService() }, 150)
        }
    }

    // Only 0 to 3 days inclusive trigger the warning. For example, 2 shows it, while 5 or -1 do
    // not. A missing key reads as 0 through Bundle.getInt and so shows the zero-day warning.
    private fun showLicenseExpirationWarning(data: Bundle) {
        val licenseExpirationInDays = data.getInt("license_expiration_in_days")

        if (licenseExpirationInDays in 0..3) {
            SplashScreenDialogs.showLicenseWarning(licenseExpirationInDays)
        }
    }

    // For an invalid license it marks the subscription prompt as shown, schedules the not-checked
    // subscription state and calls showChooseSubscription. For a valid license it logs the license
    // state and calls showMapView. Exactly one callback runs per result.
    fun checkLicenseThenShow(
        showChooseSubscription: () -> Unit,
        showMapView: () -> Unit
    ) {
        checkLicenseAndSubscription { licenseInvalid ->
            if (licenseInvalid) {
                logger?.debug("onNoError license is invalid")
                splashScreenControllerState.markShown()
                subscriptionChannel.scheduleNotChecked()
                showChooseSubscription()
            } else {
                logLicenseState()
                logger?.debug("onNoError license valid, going to mapview")
                showMapView()
            }
        }
    }

    // Reports invalid only when the license is invalid, no delivery is pending, there is no
    // animation problem and the radio reports the device is not 2-DIN. Any of the first three
    // conditions failing answers false at once, without observing the radio.
    private fun checkLicenseAndSubscription(callback: (Boolean) -> Unit) {
        if (!licenseManagerWrapper.isLicenseValid() && !mapCloudRepository.isPending() && !configWrapper.hasAnimationProblem()) {
            radio2Din.observeRadio2Din { is2Din -> callback(!is2Din) }
        } else {
            callback(false)
        }
    }

    private fun logFirstRun() {
        val isFirstRun = DeviceFlags.getInstance().isFirstRun()
        logger?.debug("first run: $isFirstRun")
    }

    // Analytics are sent first. A promo link goes to the promo handler, plus a login broadcast
    // when a map is loaded, but only if a license config exists and holds no license. Every other
    // case, including promo links on licensed installs or with a null config, falls through to
    // short-link handling.
    private fun handleDeepLink(deepLink: Uri?) {
        logger?.debug("deep link is: $deepLink")
        sendDeepLinkEvent(deepLink)
        if (isPromoLink(deepLink)) {
            val licenseInfo = licenseManagerWrapper.getConfig()
            if (licenseInfo != null && !licenseInfo.hasLicense()) {
                (deepLinkChecker as DefaultDeepLinkChecker).handlePromoLink(deepLink!!)
                if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
                    sendLoginBroadcast()
                }
                return
            }
        }
        logger?.debug("it isn't promotion link")
        handleShortLink(deepLink)
    }

    // Chooses one of three analytics events. A link arriving while the map is loaded counts as
    // while-running. The first link after a store install counts as from-store, and setting the
    // status flag makes that happen only once. Anything else counts as a plain open.
    private fun sendDeepLinkEvent(deepLink: Uri?) {
        if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            analyticsWrapper.urlPassedToApp(DeepLinkWhileRunningEvent(deepLink.toString()))
        } else {
            if (installFromMarket.isInstalledFromMarket() && !deepLinkOpenedByStoreStatus.isSet()) {
                analyticsWrapper.urlPassedToApp(DeepLinkFromStoreEvent(deepLink.toString()))
                deepLinkOpenedByStoreStatus.set()
            } else {
                analyticsWrapper.urlPassedToApp(DeepLinkOpenedEvent(deepLink.toString()))
            }
        }
    }

    // Compares the link host with each of two decoded resource strings and matches if either is
    // equal.
    private fun isPromoLink(deepLink: Uri?): Boolean {
        val hash =
            HashedStrings.decode(resourceProvider.getString(R.string.promo_link_hashed))
        return (hash == deepLink!!.host) ||
            (HashedStrings.decode(resourceProvider.getString(R.string.promo_link_hashed_for_huawei)) == deepLink.host)
    }

    // Stores the full link when any path segment equals "l". For example, both /l/abc and /x/l are
    // stored, while a null link or one with no such segment stores nothing.
    private fun handleShortLink(deepLink: Uri?) {
        val shortLink = deepLink?.pathSegments?.find { it == "l" }
        shortLink?.let { deepLinkRepository.setDeepLink(deepLink.toString()) }
    }

    // Needs an activity; with no screen or activity attached, no Huawei lookup is made.
    private fun resolveHuaweiAppLinking() {
        controllable?.get()?.getActivity()?.let {
            AGConnectAppLinking.getInstance().getAppLinking(it)
                .addOnSuccessListener(::onHuaweiLinkResolved)
                .addOnFailureListener(::onDynamicLinkFailure)
        }
    }

    // The lookup runs only when the analytics wrapper returns an instance, and it reads the
    // current screen's intent.
    private fun resolveGooglePlayDynamicLink() {
        if (firebaseAnalyticsWrapper.getAnalytics() != null) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(controllable?.get()?.getIntent()!!)
                .addOnSuccessListener(::onGooglePlayDynamicLink)
                .addOnFailureListener(::onDynamicLinkFailure)
        }
    }

    // Called with null linkData, all three values are null. saveInstallReferrer then writes the
    // text "(null)" placeholders only if no referrer is stored yet, and no deep link is handled.
    private fun onHuaweiLinkResolved(linkData: ResolvedLinkData?) {
        saveInstallReferrer(
            linkData?.campaignName,
            linkData?.campaignMedium,
            linkData?.campaignSource
        )
        logger?.debug("getDynamicLink for Huawei")
        linkData?.let { handleDeepLink(it.deepLink) }
    }

    // The referrer comes from the utm_campaign, utm_medium and utm_source query parameters of the
    // resolved link. Nothing happens when no pending link data is returned.
    private fun onGooglePlayDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        logger?.debug("getDynamicLink for GooglePlay")
        pendingDynamicLinkData?.let {
            val link = it.link
            saveInstallReferrer(
                link?.getQueryParameter("utm_campaign"),
                link?.getQueryParameter("utm_medium"),
                link?.getQueryParameter("utm_source")
            )
            handleDeepLink(link)
        }
    }

    // Request code 3 finishes the screen whatever the result code is; every other request code is
    // ignored.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                controllable?.get()?.onFinishCalled()
            }

            else -> {}
        }
    }

    // The primary platform uses Firebase Dynamic Links and the secondary uses Huawei App Linking.
    // When neither is active, no lookup is made.
    private fun checkDeepLinkSource() {
        if (platformServicesWrapper.isPrimaryActive()) {
            resolveGooglePlayDynamicLink()
        } else if (platformServicesWrapper.isSecondaryActive()) {
            resolveHuaweiAppLinking()
        }
    }

    // For example, campaign "spring", a null medium and source "mail" give
    // "utm_campaign=(spring)&utm_medium=(null)&utm_source=(mail)". That value is saved because the
    // source is non-empty. When medium and source are both empty, a new value is written only if
    // nothing is stored yet.
    private fun saveInstallReferrer(campaignValue: String?, mediumValue: String?, srcValue: String?) {
        val referrer = "utm_campaign=($campaignValue)&" +
                "utm_medium=($mediumValue)&" +
                "utm_source=($srcValue)"

        if (installReferrerChecker.isEmpty() || TextUtils.isEmpty(mediumValue) == false || TextUtils.isEmpty(
                srcValue
            ) == false
        ) {
            installReferrerChecker.setValue(referrer)
        } else {
            logger?.debug("not save install referrer, old referrer is [" + installReferrerChecker.get() + "] and current is empty")
        }
    }

    // The flag is set before the Android Auto check, so a launch skipped for the car still counts
    // as played. The coroutine polls every 100 ms for up to 5 s until services are started. If
    // they are not started by then, no welcome is announced.
    fun playWelcomeSound() {
        if (!welcomeSoundPlayed) {
            welcomeSoundPlayed = true
            if (AutoMapaCarAppService.isCarAppActive()) {
                logger?.debug("playWelcomeSound: skipping welcome phrase because Android Auto is active")
            } else {
                GlobalScope.launch {
                    val timeout = System.currentTimeMillis() + 5000 // 5 sek.
                    while (!AppBase.isServicesWereStarted() &&
                        System.currentTimeMillis() < timeout) {
                        delay(100)
                    }
                    if (AppBase.isServicesWereStarted()) {
                        ArchiveReaderService.whenReady { it.announceWelcome() }
                    }
                }
            }
        }
    }

    // True for FLAG_ACTIVITY_NEW_TASK with ACTION_MAIN but no CATEGORY_LAUNCHER, as opposed to the
    // plain launcher case below.
    private fun isNewTaskLauncherIntent(intent: Intent): Boolean {
        val isNewTaskIntent = (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) > 0
        val hasCategoryLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        val isActionMainIntent = intent.action?.let { it == Intent.ACTION_MAIN } ?: false
        return isNewTaskIntent && isActionMainIntent && !hasCategoryLauncher
    }

    private fun isLauncherMainIntent(intent: Intent): Boolean {
        val action = intent.action
        return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN
    }

    // True for FLAG_ACTIVITY_BROUGHT_TO_FRONT on an intent that has neither ACTION_MAIN nor
    // CATEGORY_LAUNCHER.
    private fun isOtherLauncherIntent(intent: Intent): Boolean {
        val hasCategoryLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        val isBroughtToFront = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0
        val isActionMainIntent =
            intent.action?.let { it == Intent.ACTION_MAIN } ?: false
        return !isActionMainIntent && !hasCategoryLauncher && isBroughtToFront
    }

    // The parked status is cleared before the replay, so it is handled only once. The replay is
    // posted to the main thread, so it runs after onResume returns and onMapLoaded then sees a
    // resumed screen.
    fun onResume() {
        logger?.debug("onResume() this=$this")

        val loadError = ControllerState.getInstance().getLoadAndConfigureMapStatus()
        ControllerState.getInstance().setLoadAndConfigureMapStatus(null)
        if (loadError != null) {
            LibCore.postMain {
                onMapLoaded(loadError)
            }
        }
    }

    // Sends the run-activity action with LoginActivity's class name as extra, through the
    // application context rather than the screen.
    private fun sendLoginBroadcast() {
        Intent(PrefKeys.IntentActions.runActivityAction).apply {
            putExtra(
                PrefKeys.IntentExtras.runActivityClassName,
                LoginActivity::class.java.name
            )
        }.also {
            AppBase.getAppCtx().sendBroadcast(it)
        }
    }

    // Only the configure task drops this controller as listener; the task itself is not cancelled.
    // The product-key task's listener is left untouched.
    fun onDestroy() {
        logger?.debug("onDestroy() this=%s", this)
        val loadAndConfigureAsyncTask = ControllerState.getInstance().getLoadAndConfigureAsyncTask()

        loadAndConfigureAsyncTask?.detachListener(this)
        releaseSplashScreen()
    }

    // The message is built inside the radio callback, so it may be logged asynchronously. Each
    // message also goes to the Crashlytics log, and the suffix is appended at the end.
    fun logLicenseState(suffix: String = "") {
        radio2Din.observeRadio2Din { is2Din ->
            val message = "valid: ${licenseManagerWrapper.isLicenseValid()}, [days: ${licenseManagerWrapper.getConfig()?.getRemainingDays()}, exp date: ${licenseManagerWrapper.getConfig()?.getExpiryDate()}],  number: ${licenseManagerWrapper.getNumber()}, allowToSimpleUse: ${mapCloudRepository.isPending()}, 2din: $is2Din, animProblem: ${configWrapper.hasAnimationProblem()}$suffix"
            logger2?.debug(message)
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    // onMapLoaded also calls this from its finally block, so every result path, including retry
    // and deferral, releases the splash screen.
    fun releaseSplashScreen() {
        splashScreenControllerRepository.stopSplashScreen()
    }

    // Acts only when INIT_FROM_API is true. It binds explicitly to the brand's AutomapaApiService
    // and calls passInitResult once connected, then unbinds right away. A RemoteException is
    // logged and the service is still unbound.
    fun bindAutomapaApiService() {
        if (controllable?.get()?.getIntent()?.getBooleanExtra("INIT_FROM_API", false) == true) {
            controllable?.get()?.getContext()!!.bindService(
                Intent(BrandConfig.getPackageName() + ".API").setClassName(BrandConfig.getPackageName(), "pl.galnovex.automapa.api.service.AutomapaApiService"),
                object : ServiceConnection {
                    override fun onServiceConnected(className: ComponentName, service: IBinder) {
                        val api = AutomapaApi.Stub.asInterface(service)
                        api?.let {
                            try {
                                it.passInitResult()
                            } catch (e: RemoteException) {
                                logger?.error(e, "Error")
                            }
                        }

                        getControllableRef()?.get()?.getContext()!!.unbindService(this)
                    }

                    override fun onServiceDisconnected(className: ComponentName) {}
                },
                Context.BIND_AUTO_CREATE
            )
        }
    }

    // While no screen is attached it retries every 100 ms. A null status becomes UNKNOWN_PROBLEM,
    // which throws and is caught below and recorded to Crashlytics. A result is handled only when
    // the screen is resumed, or when the car app is active and the screen is CREATED. Otherwise it
    // is parked for onResume.
    fun onMapLoaded(loadStatus: LoadError?) {
        try {
            if (controllable?.get() == null) {
                logger?.debug("onMapLoaded couldn't be called while controller is not set.")
                GpsStateAwareApplication.mainloopHandler.postDelayed({ onMapLoaded(loadStatus) }, 100)
                return
            }

            var loadStatus = loadStatus
            if (loadStatus == null) {
                loadStatus = LoadError.UNKNOWN_PROBLEM
            }
            FirebaseCrashlytics.getInstance().log("onMapLoaded: $loadStatus")

            val lifecycleState = controllable?.get()?.getLifecycleState()

            if (lifecycleState?.isAtLeast(Lifecycle.State.RESUMED)!! || (AutoMapaCarAppService.isCarAppActive() && lifecycleState == Lifecycle.State.CREATED)
            ) {
                // Cleared before dispatching, so task references and any parked status are gone
                // and a later launch can start loading anew.
                ControllerState.getInstance().clear()

                logger?.debug("[Case15584] onMapLoaded loadStatus: %s", loadStatus)
                // Every result except NO_ERROR stops the location service before its branch runs.
                if (LoadError.NO_ERROR != loadStatus) {
                    AppBase.stopLocationService()
                }
                when (loadStatus) {
                    LoadError.NO_ERROR -> onNoErrorStart()

                    // Several statuses are only logged and leave the screen as it is.
                    LoadError.AMM_BEFORE_LOAD -> logger?.debug("[Case15575] onMapLoaded SplashScreenActivity with AMM_BEFORE_LOAD"
                    )
                    LoadError.AAM_LOADING -> logger?.debug("[Case15575] onMapLoaded SplashScreenActivity with AAM_LOADING")

                    LoadError.AAM_FIRST_SCREEN -> {
                        controllable?.get()?.showFirstScreen()
                        controllable?.get()?.onFinishCalled()
                    }

                    LoadError.AAM_INSTALL_MAP -> {
                        controllable?.get()?.showInstall()
                        controllable?.get()?.onFinishCalled()
                    }

                    // Opens the newest APK found by ApkVersionFinder with the Android
                    // package-archive MIME type, then finishes.
                    LoadError.AAM_DOWNLOAD_APP_TO_UPDATE -> {
                        SplashEvents.onDownloadAppToUpdate()
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(
                            Uri.fromFile(ApkVersionFinder().findLatestApk()),
                            "application/vnd.android.package-archive"
                        )
                        controllable?.get()?.startActivity(intent)
                        controllable?.get()?.onFinishCalled()
                    }

                    LoadError.AAM_RUN_MAP_CLOUD_LOG_IN -> onLoginRequired()

                    LoadError.AAM_DOWNLOAD_IN_PROGRESS -> {
                        SplashEvents.onDownloadInProgress()
                        controllable?.get()?.runDownloadActivityForFirstInstall()
                    }

                    LoadError.AAM_WIFI_ONOFF_FAILED -> logger?.debug("[Case15575] onMapLoaded SplashScreenActivity AAM_WIFI_ONOFF_FAILED")

                    LoadError.AAM_NO_SDCARD -> {
                        SplashEvents.onNoSdCard()
                        controllable?.get()?.showLoadMapErrorAlertDialog(loadStatus)
                    }

                    LoadError.AAM_RUN_WELCOME -> {
                        SplashEvents.onRunWelcome()
                        controllable?.get()?.showWelcomeScreen(controllable?.get()?.getIntent())
                    }

                    LoadError.AAM_REMOVE_DISK_WITH_MAIN_DIR -> {
                        SplashEvents.onRemoveDiskWithMainDir()
                        controllable?.get()?.showRemoveDiskWithMainDirScreen()
                    }

                    LoadError.AAM_NO_AUTOMAPA_EXTERNAL_DIR -> {
                        SplashEvents.onNoExternalDir()
                        controllable?.get()?.showInstall()
                        controllable?.get()?.onFinishCalled()
                    }

                    LoadError.AAM_NO_AUTOMAPA_CURRENT_MAP_DIR_EMPTY_MAP_LOCATION, LoadError.AAM_NO_AUTOMAPA_CURRENT_MAP_DIR -> {
                        SplashEvents.onCurrentMapDirEmpty()
                        controllable?.get()?.showInstall()
                        controllable?.get()?.onFinishCalled()
                    }

                    // Resets the map volume and location settings before showing install. Unlike
                    // the other install branches, this one does not finish the screen.
                    LoadError.AAM_REMOVE_DISK_WITH_MAP_DIR -> {
                        SplashEvents.onRemoveDiskWithMapDir()
                        AppSettings2.clearMapVolume()
                        AppSettings2.resetMapsLocation()
                        controllable?.get()?.showInstall()
                    }

                    // All of these storage, session, server and license errors share the same
                    // path, which shows the load-map error dialog with the specific status.
                    LoadError.CANT_ACCESS_MAP_DATA, LoadError.CANT_OPEN_METRIC_FILE, LoadError.CANT_OPEN_WAYS_FILE, LoadError.CANT_OPEN_BASIC_FILE, LoadError.CANT_OPEN_ADMIN_FILE, LoadError.CANT_OPEN_AMM_FILE, LoadError.MEMORY_PROBLEM, LoadError.UNKNOWN_INTERNAL_ERROR, LoadError.STATUS_OFFLINE, LoadError.MAP_MOVE_FAILED, LoadError.SESSION_INIT_ERROR, LoadError.INCORRECT_MAP_VERSION_IN_REINIT, LoadError.USING_UNSUPPORTED_MAP, LoadError.WRONG_MAP_VERSION_REQUESTED, LoadError.WRONG_MAP_VERSION_RETURNED, LoadError.WRONG_LICENSE, LoadError.INVALID_LICENSE, LoadError.INIT_SESSION_INTERNAL_ERROR_1, LoadError.INIT_SESSION_INTERNAL_ERROR_2, LoadError.HELLO_RESPONSE_INVALID, LoadError.CANNOT_REACH_MAP_SERVER, LoadError.NO_USABLE_SERVERS_FROM_LOAD_BALANCER, LoadError.NO_SERVERS_FROM_LOAD_BALANCER, LoadError.CANNOT_REACH_LOAD_BALANCER, LoadError.UNKNOWN_LOAD_BALANCER_ERROR, LoadError.INVALID_MAP_INFO_IN_OFFLINE_INIT, LoadError.UNKNOWN_ERROR_IN_OFFLINE_INIT, LoadError.CANT_ACCESS_MAP_RESERVED_AREA, LoadError.NOT_ENOUGH_STORAGE_SPACE, LoadError.CANT_OPEN_MAPPARAMS_FILE -> {
                        logger?.debug(
                            "[Case15575] onMapLoaded SplashScreenActivity"
                        )
                        logger?.debug(
                            "Cannot load map: $loadStatus"
                        )
                        controllable?.get()?.showLoadMapErrorAlertDialog(loadStatus)
                    }

                    LoadError.AAM_LICENCE_IS_EXPIRED -> logger?.debug(
                        "[Case15575] onMapLoaded SplashScreenActivity AAM_LICENCE_IS_EXPIRED"
                    )
                    // Re-checks the app version. A required update stops all services and shows
                    // the error screen; otherwise the first screen is shown and the splash
                    // finishes.
                    LoadError.INCORRECT_VERSION -> {
                        if (VersionChecker.isUpdateRequired(VersionChecker.getCurrentVersion())) {
                            SplashEvents.onIncorrectVersion()
                            AppBase.stopAllServices()
                            controllable?.get()?.onNativeLibLoadError()
                        } else {
                            controllable?.get()?.showFirstScreen()
                            controllable?.get()?.onFinishCalled()
                        }
                    }

                    LoadError.UNKNOWN_PROBLEM -> throw InvalidParameterException()
                }
            } else {
                logger?.debug(
                    "[28465] onMapLoaded loadStatus=%s, lifecycleState=%s",
                    loadStatus,
                    lifecycleState
                )

                // Parked for onResume, which replays it once the screen resumes.
                ControllerState.getInstance().setLoadAndConfigureMapStatus(loadStatus)
            }
        } catch (e: Exception) {
            logger?.error(e, "onMapLoaded")
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            releaseSplashScreen()
        }
    }

    // For example, a stored startup time of 10000 and a current time of 12500 store 2500 ms. The
    // startup key is then removed, so each startup is measured once. With no stored timestamp, any
    // old duration is removed instead.
    private fun logTimeToShowMap() {
        val startupTimestamp = sharedPrefSynchronizedWrapper.getPreferences()
            .getLong("startupTimestampInMs", 0)
        if (startupTimestamp > 0) {
            val timeToShowMap = System.currentTimeMillis() - startupTimestamp
            sharedPrefSynchronizedWrapper.putValue(
                "timeToShowMapFromStartupInMs",
                timeToShowMap
            )
            sharedPrefSynchronizedWrapper.remove("startupTimestampInMs")
        } else {
            sharedPrefSynchronizedWrapper.remove("timeToShowMapFromStartupInMs")
        }
    }

    fun onLoginRequired() {
        controllable?.get()?.showLoginToMapCloud()
    }

    // Starts services, the locale broadcast and the font check before the screen is told the
    // splash is finished. A redirect target takes precedence over the map view. In that case the
    // license check only decides what gets logged and never shows the subscription screen.
    fun onNoErrorStart() {
        logger?.debug("onNoError: START")

        SplashEvents.onMapShown()
        logTimeToShowMap()
        controllable?.get()?.getActivity()?.let { DisplayUtils.refreshDisplay(it) }

        checkLicenseThenShowStart()
        controllable?.get()?.onSplashScreenFinished()
        if (!proceedToRedirectActivity()) {
            checkLicenseThenShow(
                { controllable?.get()?.showChooseSubscription() },
                { controllable?.get()?.proceedToMapView("map_view") }
            )
        } else {
            checkLicenseAndSubscription(callback = { licenseInvalid ->
                if (licenseInvalid) {
                    logLicenseState(", proceedToRedirectActivity")
                } else {
                    logger?.debug("onNoError: redirect case - no subscription plan needed")
                }
            })
        }

        logger?.debug("onNoError: END")
    }

    // True when the intent carries no UrlAction. When it does, the result is true unless the
    // action came from Android Auto.
    private fun isRedirectFromUrlAction(): Boolean {
        val intent = controllable?.get()?.getIntent()
        if (intent != null && intent.hasExtra(GeoUrlHandler.ACTION_KEY)) {
            val urlAction = controllable?.get()?.getIntent()?.extras?.getSerializable(GeoUrlHandler.ACTION_KEY)
            return !(urlAction as GeoUrlHandler.UrlAction).fromAndroidAuto
        }
        return true
    }

    // Services start only after the native library reports loaded, while the API bind, locale
    // broadcast and font check run right away.
    fun checkLicenseThenShowStart() {
        bindAutomapaApiService()

        notifyLocaleChanged()

        GpsStateAwareApplication.executeAfterNativeLibIsLoaded { startServices() }

        checkExistenceOfMapFonts()
    }

    fun startServices() {
        ApplicationServiceManager.start()
        AppBase.getAppBase().startServices()
    }

    // Checks only when the fonts directory exists. Missing files among the four expected ones are
    // reported as a non-fatal exception, for example "missing map font files: SansPro40v8.fnt".
    // The throw is caught at once so it reaches Crashlytics without stopping startup.
    fun checkExistenceOfMapFonts() {
        val mapFontDir = File(AppSettings2.getDataDirectory(), "fonts")
        if (mapFontDir.exists()) {
            try {
                val mapFontFiles = arrayOf(
                    File(mapFontDir, "SansPro20v8_0.tga"),
                    File(mapFontDir, "SansPro20v8.fnt"),
                    File(mapFontDir, "SansPro40v8_0.tga"),
                    File(mapFontDir, "SansPro40v8.fnt"),
                ).filter { !it.exists() }

                val missingForNames = mapFontFiles.map { it.name }

                if (missingForNames.isNotEmpty()) {
                    throw Exception("missing map font files: ${Joiner.on(", ").join(missingForNames)}")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.error(e, "checkExistenceOfMapFonts")
            }
        }
    }

    // Sent through LocalBroadcastManager, so only receivers in this process get it.
    fun notifyLocaleChanged() {
        LocalBroadcastManager.getInstance(AppBase.getAppCtx()).sendBroadcast(Intent("LOCALE_WAS_CHANGE"))
    }

    // Acts only when the nightly upgrade worker reports active downloads. It cancels all work with
    // that tag and restarts the app 1 s later.
    fun cancelNightlyUpgradeAndRestart() {
        if (NightlyUpgradeMapWorker.COMPANION.hasActiveDownloads()) {
            val context = LibCore.getAppContext()
            WorkManager.getInstance(context).cancelAllWorkByTag("NightlyUpgradeMapWorker")
            LibCore.postMainDelayed({ AppBase.restartApp() }, 1000)
        }
    }

    // A null bundle is ignored. An empty network operator is reported as "0".
    fun sendNotificationEvent(bundle: Bundle?) {
        if (bundle != null) {
            val networkOperator = DeviceInfo.getNetworkOperator()
            NotificationEvents.report(
                NotificationEvent.Builder()
                    .setAppVersion(AppBase.getAppVersion().toString())
                    .setEventName(bundle.getString(NotificationEvent.EXTRA_EVENT_NAME))
                    .setNetworkOperator(if (isEmpty(networkOperator)) "0" else networkOperator)
                    .build()
            )
        }
    }

    // Returns true only when the named class loads and its start was handed to the screen. A
    // missing screen, intent or extra returns false, and an unknown class name is logged and
    // returns false.
    fun proceedToRedirectActivity(): Boolean {
        val intent = controllable?.get()?.getIntent() ?: return false
        val activityClassName = intent.getStringExtra(getRedirectToActivityKey()) ?: return false
        return try {
            val activityClass = Class.forName(activityClassName)
            val bundle = intent.getBundleExtra(getRedirectExtrasKey())
            controllable?.get()?.startActivityForClass(activityClass, true, bundle)
            true
        } catch (e: ClassNotFoundException) {
            logger?.error(e, "proceedToRedirectActivity, class not found: %s", activityClassName)
            false
        }
    }

    fun resetWelcomeSound() {
        welcomeSoundPlayed = false
    }

    fun logOperatorInfo() {
        logger?.debug("operator imsi is: ${DeviceInfo.getImsi()}")
        logger?.debug("operator name: ${OperatorUtils.getOperatorName()}")
        logger?.debug("operator network operator (mcc +mnc): ${DeviceInfo.getNetworkOperator()}")
    }

    fun updateInstallTracking() {
        analyticsWrapper.updateAppRuns()
    }

    // Sets four Google Play collaborators on the billing singleton. Startup calls this both in
    // onCreate and again after the billing reset in proceedAfterPermissions.
    fun registerInAppBillingListeners() {
        InAppBillingManager.getInstance().setConsume(googlePlayConsume)
        InAppBillingManager.getInstance().setSubscriptionChecker(googlePlaySubscriptionChecker)
        InAppBillingManager.getInstance().setPurchaseState(googlePlayPurchaseState)
        InAppBillingManager.getInstance().setGetProducts(googlePlayGetProducts)
    }

    // The screen gets the first chance at every message. Otherwise, what 0 reports a notification
    // event and 1 shows the license expiration warning, both from msg.data. Any other value
    // returns false.
    override fun handleMessage(msg: Message): Boolean {
        if (controllable?.get()?.handleMessage(msg) == true) {
            return true
        }

        return when (msg.what) {
            0 -> {
                sendNotificationEvent(msg.data)
                true
            }

            1 -> {
                showLicenseExpirationWarning(msg.data)
                true
            }

            else -> false
        }
    }
}

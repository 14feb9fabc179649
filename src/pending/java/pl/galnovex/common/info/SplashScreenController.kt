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
import com.google.common.collect.default_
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
import pl.galnovex.common.service.ServiceStarter
import pl.galnovex.common.util.AppRunState
import pl.galnovex.common.util.IntentConstants
import pl.galnovex.core.logcat.LogcatCollectorServiceController
import pl.galnovex.core.splitscreen.SplitScreenRepository
import pl.galnovex.core.theme.ThemeManager
import unnamed.AnalyticsMapEuPositionChangeLooper
import unnamed.AnalyticsState
import unnamed.AnalyticsWrapper
import unnamed.AppConfigChannel
import unnamed.AppHelpers
import unnamed.AppUpdateFile
import unnamed.AppUtils
import unnamed.ChangeThemeUseCase
import unnamed.Presenter2
import unnamed.DeepLinkChecker
import unnamed.DeepLinkFromStoreEvent
import unnamed.DeepLinkOpenedByStoreStatus
import unnamed.DeepLinkOpenedEvent
import unnamed.DeepLinkRepository
import unnamed.DeepLinkWhileRunningEvent
import unnamed.DefaultDeepLinkChecker
import unnamed.DetectAdyenSubscription
import unnamed.DownloadAlarm
import unnamed.DownloadUtilWrapper
import unnamed.FirebaseAnalyticsWrapper
import unnamed.FirstRunNavigator
import unnamed.GetAutoMapaEditionUseCase
import unnamed.GooglePlayConsume
import unnamed.GooglePlayGetProducts
import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState
import unnamed.GoogleApiSubscriptionChecker
import unnamed.HashedStrings
import unnamed.InAppBillingManager
import unnamed.InitialProductKeyGetAsyncTask
import unnamed.InstallFromMarket
import unnamed.InstallReferrerChecker
import unnamed.IsTruckSettingsUseCase
import unnamed.LicenseManagerWrapper
import unnamed.LicenseNotifications
import unnamed.LoadAndConfigureAsyncTask
import unnamed.LoadMapRepository
import unnamed.LoadMapUseCase
import unnamed.LocalBroadcasts
import unnamed.Logger
import unnamed.MapCloudRepository
import unnamed.MapVersionRepository
import unnamed.MapWrapper
import unnamed.NextManeuversUseCase
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus
import unnamed.NotificationEvent
import unnamed.NotificationEvents
import unnamed.OperatorInfo
import unnamed.PackageUtils
import unnamed.PermissionsWrapper
import unnamed.PlatformServicesWrapper
import unnamed.PlayNetworkWrapper
import unnamed.PushMessageHandler
import unnamed.Radio2Din
import unnamed.ReloadMapUseCase
import unnamed.ResourceProvider
import unnamed.SoundPlayer
import unnamed.SpeedUpdateRepository
import unnamed.SplashEvents
import unnamed.SplashFlags
import unnamed.SplashScreenControllable
import unnamed.SplashHelper
import unnamed.SplashScreenControllerState
import unnamed.StartIntentHandler
import unnamed.StringUtils
import unnamed.SubscriptionChannel
import unnamed.SubscriptionDetector
import unnamed.TextJoiner
import unnamed.ThemeViewModel
import unnamed.UiSettings
import unnamed.VersionChecker
import unnamed.WorkScheduler

class SplashScreenController(
    private val nightlyUpdateDownloadStatus: NightlyUpdateDownloadStatus,
    private val downloadAlarm: DownloadAlarm,
    private val downloadUtilWrapper: DownloadUtilWrapper,
    private val nextManeuversUseCase: NextManeuversUseCase,
    private val splitScreenRepository: SplitScreenRepository,
    private val googlePlayGetProducts: GooglePlayGetProducts,
    private val googlePlaySubscriptionChecker: GoogleApiSubscriptionChecker,
    private val googlePlayConsume: GooglePlayConsume,
    private val googlePlayPurchaseState: GooglePlayPurchaseState,
    private val sharedPrefSynchronizedWrapper: SharedPrefSynchronizedWrapper,
    private val licenseManagerWrapper: LicenseManagerWrapper,
    private val platformServicesWrapper: PlatformServicesWrapper,
    private val detectAdyenSubscription: DetectAdyenSubscription,
    private val mapVersionRepository: MapVersionRepository,
    private val playNetworkWrapper: PlayNetworkWrapper,
    private val isTruckSettingsUseCase: IsTruckSettingsUseCase,
    private val analyticsWrapper: AnalyticsWrapper,
    private val analyticsState: AnalyticsState,
    private val autoMapaEditionCache: AutoMapaEditionCache,
    private val deepLinkChecker: DeepLinkChecker,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val installFromMarket: InstallFromMarket,
    private val deepLinkOpenedByStoreStatus: DeepLinkOpenedByStoreStatus,
    private val permissionsWrapper: PermissionsWrapper,
    private val firstRunNavigator: FirstRunNavigator,
    private val analyticsMapEuPositionChangeLooper: AnalyticsMapEuPositionChangeLooper,
    private val mapWrapper: MapWrapper,
    private val loadMapRepository: LoadMapRepository,
    private val subscriptionDetector: SubscriptionDetector,
    private val loadMapUseCase: LoadMapUseCase,
    private val changeThemeUseCase: ChangeThemeUseCase,
    private val resourceProvider: ResourceProvider,
    private val themeRepository: ThemeManager,
    private val reloadMapUseCase: ReloadMapUseCase,
    private val deepLinkRepository: DeepLinkRepository,
    private val themeViewModel: ThemeViewModel,
    private val splashScreenControllerState: SplashScreenControllerState,
    private val mapCloudRepository: MapCloudRepository,
    private val installReferrerChecker: InstallReferrerChecker,
    private val configWrapper: Presenter2,
    private val subscriptionChannel: SubscriptionChannel,
    private val speedUpdateRepository: SpeedUpdateRepository,
    private val appConfigChannel: AppConfigChannel,
    private val radio2Din: Radio2Din,
    private val splashScreenControllerRepository: SplashHelper,
    private val getAutoMapaEditionUseCase: GetAutoMapaEditionUseCase
) : Handler.Callback {

    companion object {
        private var welcomeSoundPlayed = false

        private var createdTimestampMs: Long = 0

        private val logger: Logger? = null
        private val logger2: Logger? = null

        fun getOnCreateTimestamp(): Long {
            return createdTimestampMs
        }

        fun getRedirectExtrasKey(): String {
            return PackageUtils.prepareBundleKeyName("REDIRECT_EXTRAS")
        }

        fun getRedirectToActivityKey(): String {
            return PackageUtils.prepareBundleKeyName("REDIRECT_TO_ACTIVITY")
        }
    }

    class ControllerState {
        @Volatile
        private var productKeyTask: InitialProductKeyGetAsyncTask? = null

        @Volatile
        private var configureTask: LoadAndConfigureAsyncTask? = null

        @Volatile
        private var mapStatus: LoadError? = null

        fun setLoadAndConfigureAsyncTask(task: LoadAndConfigureAsyncTask?): LoadAndConfigureAsyncTask? {
            logger?.d("setLoadAndConfigureAsyncTask %s -> %s", configureTask, task)
            configureTask = task
            return task
        }

        fun clear() {
            productKeyTask = null
            configureTask = null
            mapStatus = null
        }

        fun getInitialProductKeyGetAsyncTask() = productKeyTask

        fun getLoadAndConfigureAsyncTask() = configureTask

        fun setInitialProductKeyGetAsyncTask(task: InitialProductKeyGetAsyncTask?): InitialProductKeyGetAsyncTask? {
            logger?.d("setInitialProductKeyGetAsyncTask %s -> %s", null, productKeyTask, task)
            productKeyTask = task
            return task
        }

        fun getLoadAndConfigureMapStatus() = mapStatus

        fun setLoadAndConfigureMapStatus(loadError: LoadError?) {
            logger?.d("setLoadAndConfigureMapStatus %s -> %s", mapStatus, loadError)
            mapStatus = loadError
        }

        companion object {
            fun getInstance(): ControllerState = Holder.instance
        }

        object Holder {
            val instance = ControllerState()
        }
    }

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

    private var controllable: WeakReference<SplashScreenControllable>? = null

    private var handler: Handler? = null

    init {
        logger?.d("Init called")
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
        logger?.w("getDynamicLink:onFailure", e)
    }

    fun onCreate(splashScreenControllable: SplashScreenControllable) {
        controllable = WeakReference(splashScreenControllable)
        if (!GpsStateAwareApplication.isNativeLibUsable() || !GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            splashScreenControllerRepository.startSplashScreen()
        }
        createdTimestampMs = System.currentTimeMillis()
        AppBase.getAppBase().updateSplashScreenOnCreateTimestamp()
        logger?.d("onCreate() this=$this, data: ${controllable?.get()?.getIntent()?.data}")
        radio2Din.detect()
        registerInAppBillingListeners()
        checkDeepLinkSource()
        val skipLoadMap = controllable?.get()?.getIntent()?.hasExtra("SKIP_LOAD_MAP") ?: false
        if (GpsStateAwareApplication.isNativeLibLoaded() && GpsStateAwareApplication.isNativeLibDestroyed()) {
            AppBase.getAppBase().onCreatePhase2()
            AppBase.getAppBase().loadAndInitNativeLibrary()
        } else {
            logger?.d(
                "Native lib is loaded: ${GpsStateAwareApplication.isNativeLibLoaded()}, destroyed: ${GpsStateAwareApplication.isNativeLibDestroyed()}"
            )
        }
        GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
            proceedAfterPermissions(skipLoadMap)
        }
        SplashFlags.getInstance().setSplashStarted(true)
    }

    fun proceedAfterPermissions(skipLoadMap: Boolean) {
        mapCloudRepository.reset()
        controllable?.get() ?: return

        if (!skipLoadMap && GpsStateAwareApplication.getAutoMapa().isMapLoaded() && licenseManagerWrapper.isLicenseValid()) {
            SplashEvents.onMapShown()
            controllable?.get()?.showMapView()
            return
        }

        if (!skipLoadMap) {
            loadMapRepository.clean()
        }
        logOperatorInfo()

        val data = controllable?.get()?.getIntent()

        val isGooglePushIntent = data != null && data.hasExtra("google.message_id")
        if (isGooglePushIntent) {
            val ignoredExtras = default_.return__2("google.message_id", "google.sent_time", "from", "collapse_key")
            val msgData = Bundle()
            data!!.extras?.let { bundle ->
                bundle.keySet().forEach { key ->
                    if (!ignoredExtras.contains(key)) {
                        msgData.putString(key, data.getStringExtra(key))
                    }
                }
            }

            val factory = PushMessageHandler.fromBundle(msgData)
            if (factory != null) {
                val intent = factory.createIntent(controllable?.get()?.getContext(), msgData)
                intent?.let { controllable?.get()?.startActivity(it) }
            }

            controllable?.get()?.close()
            return
        }

        val isMainProcess = GpsStateAwareApplication.isMainProcess()
        if (!isMainProcess) {
            logger?.d(
                "SplashScreenActivity.onCreate in not in main process. Logcat [${GpsStateAwareApplication.isLogcatCollectorProcess()}], AlarmReceiver [${GpsStateAwareApplication.isAlarmReceiverProcess()}]"
            )
            controllable?.get()?.close()
            return
        }

        updateInstallTracking()
        if (permissionsWrapper.areGranted()) {
            analyticsWrapper.trackPermissions()
        }

        analyticsWrapper.trackAppStart()
        if (AppUtils.isAppUpdateRequired()) {
            controllable?.get()?.showAppUpdateRequired()
            return
        }
        LogcatCollectorServiceController.getInstance().start()
        logFirstRun()
        AppRunState.getInstance().setFirstRun(false)
        if (GpsStateAwareApplication.isNativeLibLoadError()) {
            controllable?.get()?.showNativeLibLoadError()
            return
        }
        data?.let { StartIntentHandler.handle(it) }

        if (controllable?.get()?.isTaskRoot() == false && (data == null || data.flags != 0)) {
            if (isLauncherMainIntent(data!!) || isNewTaskLauncherIntent(data) || isOtherLauncherIntent(data)) {
                controllable?.get()?.close()
                return
            }
        }

        InAppBillingManager.getInstance().reset()
        AppBase.cleanSingletons()
        AppBase.setGpsSystemSettingsShown(false)
        AppBase.setDriverWarningNotShowed()
        AppBase.setGetGpsStateAndSendBroadcastNotExecuted()
        registerInAppBillingListeners()
        ControllerState.getInstance().getLoadAndConfigureAsyncTask()?.let {
            it.setInBackground(controllable?.get()?.isInBackground() ?: false)
            it.attach(this)
        }
        ControllerState.getInstance().getInitialProductKeyGetAsyncTask()?.attach(this)
    }

    fun shouldStartConfigureTask() = isConfigureTaskNotInProgress() && !hasLoadError()

    private fun isConfigureTaskNotInProgress() = ControllerState.getInstance().let {
        it.getLoadAndConfigureAsyncTask() == null || it.getInitialProductKeyGetAsyncTask() == null
    }

    fun startLoadingConfigureAsyncTask() {
        if (isConfigureTaskNotInProgress()) {
            if (controllable?.get() == null) {
                logger?.d("startLoadingConfigureAsyncTask couldn't be called while controller is not set.")
                GpsStateAwareApplication.mainloopHandler.postDelayed({
                    startLoadingConfigureAsyncTask()
                }, 50)
                return
            }

            ControllerState.getInstance()
                .setLoadAndConfigureAsyncTask(
                    LoadAndConfigureAsyncTask(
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
                .setInBackground(controllable?.get()?.isInBackground() ?: false)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    private fun isSecondPhaseLoadMapRequested(): Boolean {
        return controllable?.get()?.getIntent()?.extras?.getBoolean("EXTRA_RUN_LOAD_MAP_SECOND_PHASE") ?: false
    }

    private fun hasLoadError(): Boolean {
        return ControllerState.getInstance().getLoadAndConfigureMapStatus() != null
    }

    fun onStartProcessing(dontExecute: Boolean) {
        logger?.d(
            "onStartProcessing() this=$this, dontExecute == $dontExecute"
        )

        GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
            ServiceStarter.prepare()
            GpsStateAwareApplication.mainloopHandler.postDelayed({ AppBase.startSoundService() }, 150)
            if (!dontExecute) {
                if (isConfigureTaskNotInProgress()) {
                    logger?.d("case 18534: asyncTaskIsNotInProgress")
                    if (AppUtils.isBillingEnabled()) {
                        InAppBillingManager.initialize()
                    }
                }
                if (shouldStartConfigureTask()) {
                    ControllerState.getInstance()
                        .setInitialProductKeyGetAsyncTask(InitialProductKeyGetAsyncTask(this))
                        ?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }
    }

    fun onPreStartProcessing() {
        logger?.d(
            "onPreStartProcessing() this=$this"
        )

        GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
            ServiceStarter.prepare()
            GpsStateAwareApplication.mainloopHandler.postDelayed({ AppBase.startSoundService() }, 150)
        }
    }

    private fun showLicenseExpirationWarning(data: Bundle) {
        val licenseExpirationInDays = data.getInt("license_expiration_in_days")

        if (licenseExpirationInDays in 0..3) {
            LicenseNotifications.showExpirationWarning()
        }
    }

    fun checkLicenseThenShow(
        showChooseSubscription: () -> Unit,
        showMapView: () -> Unit
    ) {
        checkLicenseAndSubscription { licenseInvalid ->
            if (licenseInvalid) {
                logger?.d("onNoError license is invalid")
                splashScreenControllerState.onLicenseInvalid()
                subscriptionChannel.notifySubscriptionRequired()
                showChooseSubscription()
            } else {
                logLicenseState()
                logger?.d("onNoError license valid, going to mapview")
                showMapView()
            }
        }
    }

    private fun checkLicenseAndSubscription(callback: (Boolean) -> Unit) {
        if (!licenseManagerWrapper.isLicenseValid() && !mapCloudRepository.isAllowedToSimpleUse() && !configWrapper.hasAnimationProblem()) {
            radio2Din.checkIs2Din { is2Din -> callback(!is2Din) }
        } else {
            callback(false)
        }
    }

    private fun logFirstRun() {
        val isFirstRun = AppRunState.getInstance().isFirstRun()
        logger?.d("first run: $isFirstRun")
    }

    private fun handleDeepLink(deepLink: Uri?) {
        logger?.d("deep link is: $deepLink")
        sendDeepLinkEvent(deepLink)
        if (isPromoLink(deepLink)) {
            val licenseInfo = licenseManagerWrapper.getConfig()
            if (licenseInfo != null && !licenseInfo.isActivated()) {
                (deepLinkChecker as DefaultDeepLinkChecker).handlePromoLink(deepLink!!)
                if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
                    sendLoginBroadcast()
                }
                return
            }
        }
        logger?.d("it isn't promotion link")
        handleShortLink(deepLink)
    }

    private fun sendDeepLinkEvent(deepLink: Uri?) {
        if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            analyticsWrapper.sendEvent(DeepLinkWhileRunningEvent(deepLink.toString()))
        } else {
            if (installFromMarket.isInstalledFromMarket() && !deepLinkOpenedByStoreStatus.isSet()) {
                analyticsWrapper.sendEvent(DeepLinkFromStoreEvent(deepLink.toString()))
                deepLinkOpenedByStoreStatus.set()
            } else {
                analyticsWrapper.sendEvent(DeepLinkOpenedEvent(deepLink.toString()))
            }
        }
    }

    private fun isPromoLink(deepLink: Uri?): Boolean {
        val hash =
            HashedStrings.decode(resourceProvider.getString(R.string.promo_link_hashed))
        return (hash == deepLink!!.host) ||
            (HashedStrings.decode(resourceProvider.getString(R.string.promo_link_hashed_for_huawei)) == deepLink.host)
    }

    private fun handleShortLink(deepLink: Uri?) {
        val shortLink = deepLink?.pathSegments?.find { it == "l" }
        shortLink?.let { deepLinkRepository.openShortLink(deepLink.toString()) }
    }

    private fun resolveHuaweiAppLinking() {
        controllable?.get()?.getActivity()?.let {
            AGConnectAppLinking.getInstance().getAppLinking(it)
                .addOnSuccessListener(::onHuaweiLinkResolved)
                .addOnFailureListener(::onDynamicLinkFailure)
        }
    }

    private fun resolveGooglePlayDynamicLink() {
        if (firebaseAnalyticsWrapper.getFirebaseAnalytics() != null) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(controllable?.get()?.getIntent()!!)
                .addOnSuccessListener(::onGooglePlayDynamicLink)
                .addOnFailureListener(::onDynamicLinkFailure)
        }
    }

    private fun onHuaweiLinkResolved(linkData: ResolvedLinkData?) {
        saveInstallReferrer(
            linkData?.campaignName,
            linkData?.campaignMedium,
            linkData?.campaignSource
        )
        logger?.d("getDynamicLink for Huawei")
        linkData?.let { handleDeepLink(it.deepLink) }
    }

    private fun onGooglePlayDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        logger?.d("getDynamicLink for GooglePlay")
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

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                controllable?.get()?.close()
            }

            else -> {}
        }
    }

    private fun checkDeepLinkSource() {
        if (platformServicesWrapper.isGoogleServicesAvailable()) {
            resolveGooglePlayDynamicLink()
        } else if (platformServicesWrapper.isHuaweiServicesAvailable()) {
            resolveHuaweiAppLinking()
        }
    }

    private fun saveInstallReferrer(campaignValue: String?, mediumValue: String?, srcValue: String?) {
        val referrer = "utm_campaign=($campaignValue)&" +
                "utm_medium=($mediumValue)&" +
                "utm_source=($srcValue)"

        if (installReferrerChecker.isEmpty() || TextUtils.isEmpty(mediumValue) == false || TextUtils.isEmpty(
                srcValue
            ) == false
        ) {
            installReferrerChecker.save(referrer)
        } else {
            logger?.d("not save install referrer, old referrer is [" + installReferrerChecker.get() + "] and current is empty")
        }
    }

    fun playWelcomeSound() {
        if (!welcomeSoundPlayed) {
            welcomeSoundPlayed = true
            if (AutoMapaCarAppService.isSessionActive()) {
                logger?.d("playWelcomeSound: skipping welcome phrase because Android Auto is active")
            } else {
                GlobalScope.launch {
                    val timeout = System.currentTimeMillis() + 5000 // 5 sek.
                    while (!AppBase.isServicesWereStarted() &&
                        System.currentTimeMillis() < timeout) {
                        delay(100)
                    }
                    if (AppBase.isServicesWereStarted()) {
                        SoundPlayer.runWithInstance { it.playWelcomePhrase() }
                    }
                }
            }
        }
    }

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

    private fun isOtherLauncherIntent(intent: Intent): Boolean {
        val hasCategoryLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        val isBroughtToFront = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0
        val isActionMainIntent =
            intent.action?.let { it == Intent.ACTION_MAIN } ?: false
        return !isActionMainIntent && !hasCategoryLauncher && isBroughtToFront
    }

    fun onResume() {
        logger?.d("onResume() this=$this")

        val loadError = ControllerState.getInstance().getLoadAndConfigureMapStatus()
        ControllerState.getInstance().setLoadAndConfigureMapStatus(null)
        if (loadError != null) {
            AppHelpers.runOnMainThread {
                onMapLoaded(loadError)
            }
        }
    }

    private fun sendLoginBroadcast() {
        Intent(IntentConstants.Actions.SHOW_ACTIVITY).apply {
            putExtra(
                IntentConstants.Extras.ACTIVITY_CLASS_NAME,
                LoginActivity::class.java.name
            )
        }.also {
            AppBase.getAppCtx().sendBroadcast(it)
        }
    }

    fun onDestroy() {
        logger?.d("onDestroy() this=%s", this)
        val loadAndConfigureAsyncTask = ControllerState.getInstance().getLoadAndConfigureAsyncTask()

        loadAndConfigureAsyncTask?.detach(this)
        releaseSplashScreen()
    }

    fun logLicenseState(suffix: String = "") {
        radio2Din.checkIs2Din { is2Din ->
            val message = "valid: ${licenseManagerWrapper.isLicenseValid()}, [days: ${licenseManagerWrapper.getConfig()?.getDaysLeft()}, exp date: ${licenseManagerWrapper.getConfig()?.getExpirationDate()}],  number: ${licenseManagerWrapper.getNumber()}, allowToSimpleUse: ${mapCloudRepository.isAllowedToSimpleUse()}, 2din: $is2Din, animProblem: ${configWrapper.hasAnimationProblem()}$suffix"
            logger2?.d(message)
            analyticsWrapper.log(message)
        }
    }

    fun releaseSplashScreen() {
        splashScreenControllerRepository.stopSplashScreen()
    }

    fun bindAutomapaApiService() {
        if (controllable?.get()?.getIntent()?.getBooleanExtra("INIT_FROM_API", false) == true) {
            controllable?.get()?.getContext()!!.bindService(
                Intent(IntentConstants.AUTOMAPA_API_ACTION).setClassName(PackageUtils.getPackageName(), "pl.galnovex.automapa.api.service.AutomapaApiService"),
                object : ServiceConnection {
                    override fun onServiceConnected(className: ComponentName, service: IBinder) {
                        val api = AutomapaApi.Stub.asInterface(service)
                        api?.let {
                            try {
                                it.passInitResult()
                            } catch (e: RemoteException) {
                                logger?.e(e, "Error")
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

    fun onMapLoaded(loadStatus: LoadError?) {
        try {
            if (controllable?.get() == null) {
                logger?.d("onMapLoaded couldn't be called while controller is not set.")
                GpsStateAwareApplication.mainloopHandler.postDelayed({ onMapLoaded(loadStatus) }, 100)
                return
            }

            var loadStatus = loadStatus
            if (loadStatus == null) {
                loadStatus = LoadError.UNKNOWN_PROBLEM
            }
            FirebaseCrashlytics.getInstance().log("onMapLoaded: $loadStatus")

            val lifecycleState = controllable?.get()?.getLifecycleState()

            if (lifecycleState?.isAtLeast(Lifecycle.State.RESUMED)!! || (AppBase.getAppComponent()
                    .launchPolicy()
                    .allowsCreatedState() && lifecycleState == Lifecycle.State.CREATED)
            ) {
                ControllerState.getInstance().clear()

                logger?.d("[Case15584] onMapLoaded loadStatus: %s", loadStatus)
                if (LoadError.NO_ERROR != loadStatus) {
                    AppBase.stopLocationService()
                }
                when (loadStatus) {
                    LoadError.NO_ERROR -> onNoErrorStart()

                    LoadError.AMM_BEFORE_LOAD -> logger?.d("[Case15575] onMapLoaded SplashScreenActivity with AMM_BEFORE_LOAD"
                    )
                    LoadError.AAM_LOADING -> logger?.d("[Case15575] onMapLoaded SplashScreenActivity with AAM_LOADING")

                    LoadError.AAM_FIRST_SCREEN -> {
                        controllable?.get()?.showFirstScreen()
                        controllable?.get()?.close()
                    }

                    LoadError.AAM_INSTALL_MAP -> {
                        controllable?.get()?.showInstallMap()
                        controllable?.get()?.close()
                    }

                    LoadError.AAM_DOWNLOAD_APP_TO_UPDATE -> {
                        SplashEvents.onDownloadAppToUpdate()
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(
                            Uri.fromFile(AppUpdateFile().getApkFile()),
                            "application/vnd.android.package-archive"
                        )
                        controllable?.get()?.startActivity(intent)
                        controllable?.get()?.close()
                    }

                    LoadError.AAM_RUN_MAP_CLOUD_LOG_IN -> onLoginRequired()

                    LoadError.AAM_DOWNLOAD_IN_PROGRESS -> {
                        SplashEvents.onDownloadInProgress()
                        controllable?.get()?.showDownloadInProgress()
                    }

                    LoadError.AAM_WIFI_ONOFF_FAILED -> logger?.d("[Case15575] onMapLoaded SplashScreenActivity AAM_WIFI_ONOFF_FAILED")

                    LoadError.AAM_NO_SDCARD -> {
                        SplashEvents.onNoSdCard()
                        controllable?.get()?.showLoadError(loadStatus)
                    }

                    LoadError.AAM_RUN_WELCOME -> {
                        SplashEvents.onRunWelcome()
                        controllable?.get()?.showWelcome(controllable?.get()?.getIntent())
                    }

                    LoadError.AAM_REMOVE_DISK_WITH_MAIN_DIR -> {
                        SplashEvents.onRemoveDiskWithMainDir()
                        controllable?.get()?.showNoMainDir()
                    }

                    LoadError.AAM_NO_AUTOMAPA_EXTERNAL_DIR -> {
                        SplashEvents.onNoExternalDir()
                        controllable?.get()?.showInstallMap()
                        controllable?.get()?.close()
                    }

                    LoadError.AAM_NO_AUTOMAPA_CURRENT_MAP_DIR_EMPTY_MAP_LOCATION -> {
                        SplashEvents.onCurrentMapDirEmpty()
                        controllable?.get()?.showInstallMap()
                        controllable?.get()?.close()
                    }

                    LoadError.AAM_REMOVE_DISK_WITH_MAP_DIR -> {
                        SplashEvents.onRemoveDiskWithMapDir()
                        AppUtils.resetMapDirectory()
                        AppUtils.resetMapLocation()
                        controllable?.get()?.showInstallMap()
                    }

                    LoadError.CANT_ACCESS_MAP_DATA, LoadError.CANT_OPEN_METRIC_FILE, LoadError.CANT_OPEN_WAYS_FILE, LoadError.CANT_OPEN_BASIC_FILE, LoadError.CANT_OPEN_ADMIN_FILE, LoadError.CANT_OPEN_AMM_FILE, LoadError.MEMORY_PROBLEM, LoadError.UNKNOWN_INTERNAL_ERROR, LoadError.STATUS_OFFLINE, LoadError.MAP_MOVE_FAILED, LoadError.SESSION_INIT_ERROR, LoadError.INCORRECT_MAP_VERSION_IN_REINIT, LoadError.USING_UNSUPPORTED_MAP, LoadError.WRONG_MAP_VERSION_REQUESTED, LoadError.WRONG_MAP_VERSION_RETURNED, LoadError.WRONG_LICENSE, LoadError.INVALID_LICENSE, LoadError.INIT_SESSION_INTERNAL_ERROR_1, LoadError.INIT_SESSION_INTERNAL_ERROR_2, LoadError.HELLO_RESPONSE_INVALID, LoadError.CANNOT_REACH_MAP_SERVER, LoadError.NO_USABLE_SERVERS_FROM_LOAD_BALANCER, LoadError.NO_SERVERS_FROM_LOAD_BALANCER, LoadError.CANNOT_REACH_LOAD_BALANCER, LoadError.UNKNOWN_LOAD_BALANCER_ERROR, LoadError.INVALID_MAP_INFO_IN_OFFLINE_INIT, LoadError.UNKNOWN_ERROR_IN_OFFLINE_INIT, LoadError.CANT_ACCESS_MAP_RESERVED_AREA, LoadError.NOT_ENOUGH_STORAGE_SPACE, LoadError.CANT_OPEN_MAPPARAMS_FILE -> {
                        logger?.d(
                            "[Case15575] onMapLoaded SplashScreenActivity"
                        )
                        logger?.d(
                            "Cannot load map: $loadStatus"
                        )
                        controllable?.get()?.showLoadError(loadStatus)
                    }

                    LoadError.AAM_LICENCE_IS_EXPIRED -> logger?.d(
                        "[Case15575] onMapLoaded SplashScreenActivity AAM_LICENCE_IS_EXPIRED"
                    )
                    LoadError.INCORRECT_VERSION -> {
                        if (VersionChecker.isUpdateRequired(VersionChecker.getCurrentVersion())) {
                            SplashEvents.onIncorrectVersion()
                            AppBase.stopAllServices()
                            controllable?.get()?.showAppUpdateRequired()
                        } else {
                            controllable?.get()?.showFirstScreen()
                            controllable?.get()?.close()
                        }
                    }

                    LoadError.UNKNOWN_PROBLEM -> throw InvalidParameterException()
                }
            } else {
                logger?.d(
                    "[28465] onMapLoaded loadStatus=%s, lifecycleState=%s",
                    loadStatus,
                    lifecycleState
                )

                ControllerState.getInstance().setLoadAndConfigureMapStatus(loadStatus)
            }
        } catch (e: Exception) {
            logger?.e(e, "onMapLoaded")
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            releaseSplashScreen()
        }
    }

    private fun logTimeToShowMap() {
        val startupTimestamp = sharedPrefSynchronizedWrapper.getPreferences()
            .getLong("startupTimestampInMs", 0)
        if (startupTimestamp > 0) {
            val timeToShowMap = System.currentTimeMillis() - startupTimestamp
            sharedPrefSynchronizedWrapper.putLong(
                "timeToShowMapFromStartupInMs",
                timeToShowMap
            )
            sharedPrefSynchronizedWrapper.remove("startupTimestampInMs")
        } else {
            sharedPrefSynchronizedWrapper.remove("timeToShowMapFromStartupInMs")
        }
    }

    fun onLoginRequired() {
        controllable?.get()?.showMapCloudLogin()
    }

    fun onNoErrorStart() {
        logger?.d("onNoError: START")

        SplashEvents.onMapShown()
        logTimeToShowMap()
        UiSettings.getInstance().update(controllable?.get()?.getContext(), false)

        checkLicenseThenShowStart()
        controllable?.get()?.onLoadFinished()
        if (!proceedToRedirectActivity()) {
            checkLicenseThenShow(
                { controllable?.get()?.showChooseSubscription() },
                { controllable?.get()?.showMapView() }
            )
        } else {
            checkLicenseAndSubscription(callback = { licenseInvalid ->
                if (licenseInvalid) {
                    logLicenseState(", proceedToRedirectActivity")
                } else {
                    logger?.d("onNoError: redirect case - no subscription plan needed")
                }
            })
        }

        logger?.d("onNoError: END")
    }

    private fun isRedirectFromUrlAction(): Boolean {
        val intent = controllable?.get()?.getIntent()
        if (intent != null && intent.hasExtra(UrlLauncher.EXTRA_URL_ACTION)) {
            val urlAction = controllable?.get()?.getIntent()?.extras?.getSerializable(UrlLauncher.EXTRA_URL_ACTION)
            return !(urlAction as UrlLauncher.UrlAction).isBackgroundAction
        }
        return true
    }

    fun checkLicenseThenShowStart() {
        bindAutomapaApiService()

        notifyLocaleChanged()

        GpsStateAwareApplication.executeAfterNativeLibIsLoaded { startServices() }

        checkExistenceOfMapFonts()
    }

    fun startServices() {
        ServiceStarter.prepare()
        AppBase.getAppBase().startServices()
    }

    fun checkExistenceOfMapFonts() {
        val mapFontDir = File(AppUtils.getMapFontsDir())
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
                    throw Exception("missing map font files: ${TextJoiner.on(", ").join(missingForNames)}")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.e(e, "checkExistenceOfMapFonts")
            }
        }
    }

    fun notifyLocaleChanged() {
        LocalBroadcasts.send("LOCALE_WAS_CHANGE")
    }

    fun cancelNightlyUpgradeAndRestart() {
        if (NightlyUpgradeMapWorker.isRunning()) {
            val context = AppHelpers.ctx()
            WorkScheduler.getInstance(context).cancelByTag("NightlyUpgradeMapWorker")
            AppHelpers.postDelayed({ AppBase.restartApp() }, 1000)
        }
    }

    fun sendNotificationEvent(bundle: Bundle?) {
        if (bundle != null) {
            val networkOperator = OperatorInfo.getNetworkOperator()
            NotificationEvents.report(
                NotificationEvent.Builder()
                    .setAppVersion(AppBase.getAppVersion().toString())
                    .setEventName(bundle.getString(IntentConstants.Extras.EVENT_NAME))
                    .setNetworkOperator(if (StringUtils.isEmpty(networkOperator)) "0" else networkOperator)
                    .build()
            )
        }
    }

    fun proceedToRedirectActivity(): Boolean {
        val intent = controllable?.get()?.getIntent() ?: return false
        val activityClassName = intent.getStringExtra(getRedirectToActivityKey()) ?: return false
        return try {
            val activityClass = Class.forName(activityClassName)
            val bundle = intent.getBundleExtra(getRedirectExtrasKey())
            controllable?.get()?.startRedirectActivity(activityClass, true, bundle)
            true
        } catch (e: ClassNotFoundException) {
            logger?.e(e, "proceedToRedirectActivity, class not found: %s", activityClassName)
            false
        }
    }

    fun resetWelcomeSound() {
        welcomeSoundPlayed = false
    }

    fun logOperatorInfo() {
        logger?.d("operator imsi is: ${OperatorInfo.getImsi()}")
        logger?.d("operator name: ${OperatorInfo.getOperatorName()}")
        logger?.d("operator network operator (mcc +mnc): ${OperatorInfo.getNetworkOperator()}")
    }

    fun updateInstallTracking() {
        analyticsWrapper.trackInstall()
    }

    fun registerInAppBillingListeners() {
        InAppBillingManager.getInstance().setConsume(googlePlayConsume)
        InAppBillingManager.getInstance().setSubscriptionChecker(googlePlaySubscriptionChecker)
        InAppBillingManager.getInstance().setPurchaseState(googlePlayPurchaseState)
        InAppBillingManager.getInstance().setGetProducts(googlePlayGetProducts)
    }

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

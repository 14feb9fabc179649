/*
 * Runs the app's Android Auto entry point: the car host creates this service, and each session it
 * opens is built from dependencies injected into the service. The companion object extends
 * AndroidAutoSessionBase and acts as a static facade for the rest of the app. Each of its queries
 * and commands resolves the live service through a weak reference, then the service's current
 * session, and falls back to false, null or doing nothing when either is missing. onCreate sets
 * that reference after injection and onDestroy clears it, so facade calls only reach a fully
 * injected service. Dialog helpers first pop attention, permission and dialog screens by tag, then
 * post the dialog 100 ms later on the main loop.
 */
package pl.galnovex.common.androidauto.services

import android.app.Service
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri

import androidx.car.app.CarAppService
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.ref.WeakReference

import javax.inject.Inject

import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.screen.CommonDialogScreen
import pl.galnovex.common.androidauto.screen.PermissionScreen
import pl.galnovex.common.androidauto.models.SearchViewModel
import pl.galnovex.common.androidauto.screen.SearchScreen

import unnamed.AllowTrackingAction
import unnamed.AndroidAutoApplicationNavigator
import unnamed.AnalyticsWrapper
import unnamed.LicenseManagerWrapper
import pl.galnovex.common.androidauto.AAMapViewOgl
import unnamed.AutoMapaWrapper
import unnamed.BitmapHolder
import unnamed.CarDialogs
import unnamed.ColorModeController
import io.reactivex.disposables.CompositeDisposable
import unnamed.ComponentResult
import unnamed.ConditionalSetter
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository
import unnamed.DistinctPointSubject
import unnamed.EmptyMarker9
import unnamed.GpsPositionHolder
import unnamed.InstallChannel
import unnamed.LaneAssistResourceProvider
import unnamed.LoadingVisibilityStore
import unnamed.Logger4
import unnamed.MapHolder
import unnamed.NativeTaskRunner
import unnamed.NavigationPointHandler
import unnamed.NetworkStateReporter
import unnamed.NormalizedLocation
import unnamed.OutlineSettingsSink
import unnamed.PreferenceStore4
import unnamed.ProviderRegistry
import unnamed.Request3
import unnamed.RouteVisibilityController
import unnamed.RoadSignsCallback
import unnamed.ScreenStackManager
import unnamed.SearchRepository
import dagger.android.AndroidInjection
import unnamed.SoundsOptionController
import unnamed.SpeedHolder
import unnamed.SpeedWarningMonitor
import unnamed.SplashHelper
import unnamed.StartupController
import unnamed.TripHolder
import unnamed.CallbackHolder
import unnamed.AssertUtils
import unnamed.CarRouteHolder

/**
 * The host binds to this service. Per-service state is the injected collaborators and the current
 * session, while cross-app access goes through the companion.
 */
class AutoMapaCarAppService : CarAppService() {

    /**
     * Most members start with getServiceReference()?.get()?.session, so calls made before
     * onCreate, after onDestroy or before the first session return their default.
     */
    companion object : AndroidAutoSessionBase() {
        /**
         * Weak, so the class-level companion does not keep a destroyed service alive. Written in
         * onCreate after injection and set to null in onDestroy.
         */
        private var serviceRef: WeakReference<AutoMapaCarAppService>? = null
        private val logger: Logger4? = null

        /**
         * Passes false to setAndroidAutoNavigationStoppedByHost. Callers only run it through
         * NativeTaskRunner when AppBase.mapLoadedAtomic is true.
         */
        private fun stopAutoMapaNavigation() {
            GpsStateAwareApplication.getAutoMapa().setAndroidAutoNavigationStoppedByHost(false)
        }

        /**
         * Forwards the service's enabled flag into the base class attention state, which
         * isAttentionEnabled reads back.
         */
        override fun setEnabledFromService(isEnabled: Boolean) {
            setAttentionEnabled(isEnabled)
        }

        /**
         * Uses the attention screen tag and false as the last argument, while showAttentionMessage
         * passes true for the same screen.
         */
        private fun showPhoneConfigurationRequiredDialog() {
            val dialogText =
                AppBase.getStringByResId(R.string.android_auto_phone_configuration_required)
            CarDialogs.sendScreenEvent(
                dialogText,
                R.string.s_information,
                getAttentionScreen(),
                false
            )
        }

        /**
         * Same pattern as the configuration dialog, but targets the attention permission screen.
         */
        private fun showPermissionRequiredDialog() {
            val dialogText =
                AppBase.getStringByResId(R.string.android_auto_phone_permission_required)
            CarDialogs.sendScreenEvent(
                dialogText,
                R.string.s_information,
                getAttentionPermissionScreen(),
                false
            )
        }

        /**
         * Returns the reference itself. Callers still have to call get() and handle a null
         * service.
         */
        fun getServiceReference() = serviceRef

        /**
         * Deep link handed to the car session (onNewIntent) when a notification opens the app: the
         * action rides as the scheme-specific part.
         */
        fun buildDeepLinkUri(action: String): Uri = Uri.fromParts(DEEP_LINK_SCHEME, action, null)

        private const val DEEP_LINK_SCHEME = "pl.galnovex.common.androidauto.DeepLinkAction"

        /**
         * True only between onCreate and onDestroy, while the service object is still reachable.
         */
        override fun isServiceAvailable() = getServiceReference()?.get() != null

        /**
         * A missing session counts as inactive rather than throwing.
         */
        override fun isCarAppActive(): Boolean {
            return getSession()?.isScreenCreated() ?: return false
        }

        override fun getCarContext(): CarContext? {
            return getServiceReference()?.get()?.carContext
        }

        override fun getSession(): AutoMapaCarAppSession? {
            return getServiceReference()?.get()?.session
        }

        /**
         * Demo and silent modes are cleared before tracking is enabled and navigation starts, so
         * the session starts navigation in its normal mode. Exceptions go to Crashlytics instead
         * of propagating to the caller.
         */
        fun showNavigationScreenImmediately() {
            try {
                val session = getServiceReference()?.get()?.session ?: return

                session.setDemoActive(false)
                session.setSilentMode(false)
                GpsStateAwareApplication.enableTrackingAndGpsWithNavigation()
                session.onNavigationStart()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.wtf(e, "AA: showNavigationScreenImmediately")
            }
        }

        /**
         * Forwards both flags unchanged. Failures are recorded and swallowed, as in the other
         * guarded commands.
         */
        fun updateTopScreen(topScreenEnable: Boolean, updateFavourites: Boolean) {
            try {
                val session = getServiceReference()?.get()?.session ?: return
                session.updateTopScreen(topScreenEnable, updateFavourites)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.wtf(e, "AA: updateTopScreen")
            }
        }

        /**
         * Has no try/catch, so exceptions from the session propagate. The native call waits until
         * the map is loaded and runs on the runner's executor rather than the caller's thread.
         */
        fun stopNavigationByHost() {
            val session = getServiceReference()?.get()?.session ?: return
            session.setDemoActive(false)
            session.setSilentMode(false)

            if (AppBase.mapLoadedAtomic.get()) {
                NativeTaskRunner.runWithExecutorAndLog(
                    { stopAutoMapaNavigation() },
                    { },
                    name = "setAndroidAutoNavigationStoppedByHost_false"
                )
            }
        }

        /**
         * Reports the session's isDisposableActive flag, and false when there is no session.
         */
        override fun isNavigationOffWithRouteCalculated(): Boolean {
            val session = getServiceReference()?.get()?.session ?: return false
            return session.isDisposableActive
        }

        /**
         * Delegates to session.showNavigationScreen.
         */
        override fun openSearchScreen() {
            try {
                val session = getServiceReference()?.get()?.session ?: return
                session.showNavigationScreen()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.wtf(e, "AA: openSearchScreen")
            }

        }

        /**
         * Builds a SearchScreen and makes it the only screen on the stack. The default
         * SearchViewModel is created from the given carContext and initialSearchMode.
         */
        fun showSearchScreen(
            carContext: CarContext,
            searchRepository: SearchRepository,
            initialSearchMode: SearchViewModel.SearchMode = SearchViewModel.SearchMode.RecentLocations,
            displayRecentTab: Boolean = false,
            initialSerchTerm: NormalizedLocation = NormalizedLocation(),
            userStart: Boolean = false,
            search: SearchViewModel = SearchViewModel(carContext, initialSearchMode)
        ) {
            try {
                val searchScreen = SearchScreen(
                    carContext,
                    searchRepository,
                    initialSearchMode,
                    displayRecentTab,
                    initialSerchTerm,
                    userStart,
                    search
                )
                // Display search screen as new stack of the screens
                ScreenStackManager.INSTANCE.resetStackTo(searchScreen)
            } finally {
                // Because this runs in finally, a user-started search finishes the session
                // controller even when building the screen or resetting the stack throws.
                if (userStart) {
                    getServiceReference()?.get()?.session?.finishSessionController()
                }
            }
        }

        /**
         * Without a session, auto drive is reported as disabled.
         */
        override fun isAutoDriveEnabled(): Boolean {
            return getSession()?.isAutoDriveEnabled() ?: return false
        }

        override fun resetAutoDriveFlag() {
            getServiceReference()?.get()?.session?.resetAutoDriveFlag()
        }

        /**
         * Null until a session exists, or whenever the session has no metrics.
         */
        fun getScreenMetrics(): AutoMapaCarAppSession.ScreenMetrics? {
            return getSession()?.getScreenMetrics()
        }

        /**
         * JvmStatic lets Java code call this as a static method on the class. It forwards to
         * configureDrawingContext and records any exception.
         */
        @JvmStatic
        fun requestConfigureDrawingContext(reason: String) {
            try {
                val session = getServiceReference()?.get()?.session ?: return
                session.configureDrawingContext()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.wtf(e, "AA: requestConfigureDrawingContext")
            }
        }

        override fun isNavigationStarted(): Boolean {
            val session = getServiceReference()?.get()?.session ?: return false
            return session.isNavigationStarted()
        }

        /**
         * A subject holding no value counts as attention disabled.
         */
        override fun isAttentionEnabled(): Boolean {
            return getAttentionEnabledSubject().getValue() ?: return false
        }

        /**
         * Resets the session controller when a map reload begins. Without a session, nothing
         * happens.
         */
        fun notifyMapReloadStarted() {
            val session = getServiceReference()?.get()?.session ?: return
            session.resetSessionController()
        }

        /**
         * Static entry point for the post-map-load refresh. Failures are recorded, not thrown.
         */
        @JvmStatic
        fun requestUpdateAfterMapLoad(reason: String) {
            try {
                val session = getServiceReference()?.get()?.session ?: return
                session.updateAfterMapLoad()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.wtf(e, "AA: requestUpdateAfterMapLoad")
            }
        }

        /**
         * "Foreground" here means the session's lifecycleStarted flag.
         */
        override fun isAppForeground(): Boolean {
            val session = getServiceReference()?.get()?.session ?: return false
            return session.lifecycleStarted
        }

        /**
         * Tracking is on only if the session has a map view and that view is active. A null view
         * counts as false.
         */
        override fun isRouteTracking(): Boolean {
            val session = getServiceReference()?.get()?.session ?: return false
            return session.getMapView()?.isActive() ?: false
        }

        /**
         * Raised when the car starts navigating to a point it chose, so the alternative routes are
         * offered once that calculation succeeds. Reading it lowers it again.
         */
        private var multiRouteRequested = false

        fun requestMultiRoute() {
            multiRouteRequested = true
        }

        /**
         * Read and clear: after requestMultiRoute, the first call returns true and a second call
         * returns false.
         */
        fun isMultiRouteRequested(): Boolean {
            val requested = multiRouteRequested
            multiRouteRequested = false
            return requested
        }

        /**
         * Clears the session's route point, with failures recorded and swallowed.
         */
        fun clearLastAutoDriveDestRoutePoint() {
            try {
                val session = getServiceReference()?.get()?.session ?: return
                session.clearRoutePoint()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logger?.wtf(e, "AA: clearLastAutoDriveDestRoutePoint")
            }
        }

        /**
         * Hands the term to the session's search. With no session, the request is dropped.
         */
        override fun openOnlineSearch(searchTerm: NormalizedLocation) {
            getServiceReference()?.get()?.session?.startSearch(searchTerm)
        }

        /**
         * Needs both an active car app and a map view on the registered service.
         */
        override fun isScreenReady(): Boolean {
            return isCarAppActive() && getServiceReference()?.get()?.screenState != null
        }
    }

    /**
     * Holds the splash state subscription made in onCreate. Disposed last in onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * This and the following lateinit fields are filled by AndroidInjection.inject in onCreate.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var amSettingsWrapper: OutlineSettingsSink
        @Inject set

    lateinit var appBase: AppBase
        @Inject set

    lateinit var autoMapa: AutoMapaWrapper
        @Inject set

    lateinit var sharedPreferences: PreferenceStore4
        @Inject set

    lateinit var licenseManagerWrapper: LicenseManagerWrapper
        @Inject set

    lateinit var appSchedulers: ProviderRegistry
        @Inject set

    lateinit var silenceModeViewModelUseCase: SoundsOptionController
        @Inject set

    lateinit var analyticsWrapper: AnalyticsWrapper
        @Inject set

    lateinit var laneAssistantResourceProvider: LaneAssistResourceProvider
        @Inject set

    // Use cases

    lateinit var screenTappedUseCase: RouteVisibilityController
        @Inject set

    lateinit var gpsPosition: GpsPositionHolder
        @Inject set

    lateinit var nightModeUseCase: ColorModeController
        @Inject set

    lateinit var splashScreenControllerRepository: SplashHelper
        @Inject set

    lateinit var searchRepository: SearchRepository
        @Inject set

    lateinit var currentLocationRepository: CurrentLocationRepository
        @Inject set

    lateinit var laneAssistantBitmapRepository: BitmapHolder
        @Inject set

    lateinit var roadSignsBitmapRepository: RoadSignsCallback
        @Inject set

    lateinit var changeScaleUseCase: EmptyMarker9
        @Inject set

    lateinit var startNavigationUseCase: AllowTrackingAction
        @Inject set

    lateinit var navigationModeUseCase: StartupController
        @Inject set

    lateinit var currentLocationChangedUseCase: NavigationPointHandler
        @Inject set

    lateinit var mapNavigationMode: LoadingVisibilityStore
        @Inject set

    lateinit var navigationPointPosition: DistinctPointSubject
        @Inject set

    lateinit var updatePilotVisibilityUseCase: NetworkStateReporter
        @Inject set

    lateinit var installChannel: InstallChannel
        @Inject set

    lateinit var gotRouteTypeUseCase: ComponentResult
        @Inject set

    lateinit var nextManeuversUseCase: SpeedWarningMonitor
        @Inject set

    lateinit var gotMetricsUseCase: TripHolder
        @Inject set

    lateinit var gotRecalculationResultUseCase: CallbackHolder
        @Inject set

    lateinit var mapScaleChangedUseCase: ConditionalSetter
        @Inject set

    lateinit var mapScale: Request3
        @Inject set

    lateinit var browsingModeUseCase: MapHolder
        @Inject set

    lateinit var mapRotation: SpeedHolder
        @Inject set

    // Adapters

    lateinit var nextManeuversUseCaseSetNextManeuversAdapter: CarRouteHolder
        @Inject set

    /**
     * Replaced on each onCreateSession. Null until the host asks for the first session.
     */
    var session: AutoMapaCarAppSession? = null
        private set

    /**
     * super.onCreate runs before injection, and injection runs before serviceRef is set, so
     * companion calls cannot reach fields that are not yet injected.
     */
    override fun onCreate() {
        logger?.info("AutoMapaCarAppService: OnCreate")
        super.onCreate()
        AndroidInjection.inject(this)

        serviceRef = WeakReference(this)

        // The state stream is subscribed on the secondary provider and handled on the primary one.
        val disposable =
            splashScreenControllerRepository.getStateObservable().subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider).subscribe { state ->
                logger?.info("AutoMapaCarAppService: OnCreate - splashScreenStateObservable: $state")

                // Any state other than Started refreshes the Android Auto timestamp and calls
                // markEntering. Started itself is ignored.
                if (state != SplashHelper.State.Started) {
                    appBase.updateAndroidAutoOnCreateTimestamp()

                    markEntering()
                }

            }

        // Registering the subscription lets onDestroy dispose it.
        disposables.add(disposable)


        // The navigator is installed only while the InstallChannel has none. A failure is recorded
        // and swallowed so that service creation still completes.
        try {
            if (!installChannel.hasNavigator()) {
                logger?.info("Setting up InstallChannel for Android Auto")
                val bufferedMessageChannel = AndroidAutoApplicationNavigator()
                installChannel.setupAndroidAuto(bufferedMessageChannel)
            } else {
                logger?.info("InstallChannel already setup, skipping Android Auto setup")
            }
        } catch (e: Exception) {
            logger?.wtf(e, "Failed to set up InstallChannel for Android Auto")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Steps in order: base cleanup and disable, install channel cleanup (failures recorded),
     * unregistering from the companion, clearing the timestamp, and finally disposing
     * subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()

        disable()

        try {
            logger?.info("Cleaning up InstallChannel for Android Auto")
            installChannel.cleanUp()
        } catch (e: Exception) {
            logger?.wtf(e, "Failed to clean up InstallChannel for Android Auto")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // From here on, every companion query returns its default value.
        serviceRef = null

        AppBase.getAppBase().cleanAndroidAutoOnCreateTimestamp()

        disposables.dispose()
    }

    /**
     * Called by the host. It passes the injected collaborators into a new session and stores it
     * before any follow-up work.
     */
    override fun onCreateSession(): Session {
        logger?.info("AutoMapaCarAppService: onCreateSession")

        session = AutoMapaCarAppSession(
            screenTappedUseCase,
            currentLocationRepository,
            mapNavigationMode,
            laneAssistantResourceProvider,
            searchRepository,
            autoMapa,
            nightModeUseCase,
            appBase,
            sharedPreferences,
            amSettingsWrapper,
            licenseManagerWrapper,
            appSchedulers,
            analyticsWrapper,
            silenceModeViewModelUseCase,
            changeScaleUseCase,
            startNavigationUseCase,
            navigationPointPosition,
            currentLocationChangedUseCase,
            mapRotation,
            navigationModeUseCase,
            browsingModeUseCase,
            gotMetricsUseCase,
            gotRouteTypeUseCase,
            gotRecalculationResultUseCase,
            nextManeuversUseCase,
            nextManeuversUseCaseSetNextManeuversAdapter,
            updatePilotVisibilityUseCase,
            mapScaleChangedUseCase,
            mapScale,
            laneAssistantBitmapRepository,
            roadSignsBitmapRepository,
            splashScreenControllerRepository
        )

        // The same host-stop native call as stopNavigationByHost, and also skipped until the map
        // is loaded.
        if (AppBase.mapLoadedAtomic.get()) {
            NativeTaskRunner.runWithExecutorAndLog(
                { stopAutoMapaNavigation() },
                { },
                name = "setAndroidAutoNavigationStoppedByHost_sessionCreate"
            )
        }

        // Safe to assert non-null because session was assigned just above on this thread.
        return session!!
    }

    val screenState: AAMapViewOgl?
        get() {
            // Goes through serviceRef rather than this, so it is null once the service is
            // unregistered, even on a live instance.
            return ((serviceRef?.get()?.session ?: return null) as? AutoMapaCarAppSession?)?.getMapView()
        }

    /**
     * Allows all hosts in debuggable builds, otherwise only the hosts from the allowlist
     */
    override fun createHostValidator(): HostValidator {
        // Checks the FLAG_DEBUGGABLE bit of the application flags, which is set for debuggable
        // builds.
        val isDebugBuild = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        return if (isDebugBuild) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            HostValidator.Builder(applicationContext).addAllowedHosts(R.array.hosts_allowlist_sample)
                .build()
        }
    }

    /**
     * Silently skipped when there is no session context to show the toast in.
     */
    fun showToast(message: String) {
        val context = carContext ?: return

        CarToast.makeText(context, message, CarToast.LENGTH_SHORT).show()
    }

    /**
     * Null when the service is unregistered or has no session.
     */
    val carContext: CarContext?
        get() {
            return serviceRef?.get()?.session?.carContext ?: return null
        }

    fun showDefaultAttentionDialog() {
        // An empty string produces the base text without parentheses.
        showAttentionRequiredDialog("")
    }

    /**
     * Shows attention required dialog with additional info
     */
    fun showAttentionRequiredDialog(additionalInfo: String) {
        // Logs the current assertion stack to show which caller triggered the dialog.
        logger?.info("showAttentionRequiredDialog: ${AssertUtils.getAssertionStack()}")

        // Screens are popped synchronously first, and the 100 ms post lets that pop finish before
        // the dialog screen is pushed.
        sendPermissionScreenTags()

        // Delay dialog showing until the screens are popped
        GpsStateAwareApplication.mainloopHandler.postDelayed({
            showAttentionMessage(additionalInfo)
        }, 100L)
    }

    /**
     * Displays the attention message dialog
     */
    private fun showAttentionMessage(additionalInfo: String) {
        val baseText = AppBase.getStringByResId(R.string.android_auto_phone_attention_required)
        // Example: additionalInfo "GPS" gives "<base text> (GPS)", while an empty string gives the
        // base text alone.
        val dialogText = if (additionalInfo.isNotEmpty()) {
            "$baseText ($additionalInfo)"
        } else {
            baseText
        }

        CarDialogs.sendScreenEvent(
            dialogText, R.string.s_information, getAttentionScreen(), true
        )
    }

    /**
     * Shows permission required dialog after a delay
     */
    fun requestPermissionsThenShowDialog() {
        // Same pop-then-delay order as showAttentionRequiredDialog, ending with the permission
        // dialog.
        sendPermissionScreenTags()
        GpsStateAwareApplication.mainloopHandler.postDelayed({
            showPermissionRequiredDialog()
        }, 100L)
    }

    /**
     * Shows configuration dialog after a delay
     */
    fun showConfigurationDialogDelayed() {
        // Same pop-then-delay order, ending with the phone configuration dialog.
        sendPermissionScreenTags()
        GpsStateAwareApplication.mainloopHandler.postDelayed({
            showPhoneConfigurationRequiredDialog()
        }, 100L)
    }

    /**
     * Does nothing unless the car app's screen exists. Otherwise it pops both attention screens
     * and any permission or common dialog screens.
     */
    fun sendPermissionScreenTags() {
        if (!isCarAppActive()) {
            return
        }

        val tags = listOf(
            getAttentionScreen(),
            getAttentionPermissionScreen(),
            PermissionScreen.TAG,
            CommonDialogScreen.TAG
        )

        sendTags(tags)
    }

    /**
     * Evaluates to null when this service has no session.
     */
    fun sendTags(tags: List<String>) = session?.popScreensWithTags(tags)

    /**
     * Checks the registered session through the companion and then this instance's session. Both
     * must report a created screen.
     */
    fun isSessionReady(): Boolean {
        if (!isCarAppActive()) {
            return false
        }

        return session?.isScreenCreated() ?: false
    }

    /**
     * Uses the single-argument updateTopScreen overload, unlike the companion's two-flag call.
     */
    fun setNavigationEnabled(topScreenEnable: Boolean) {
        session?.updateTopScreen(topScreenEnable)
    }

    /**
     * Forwards to the session's message dialog. With no session, it does nothing.
     */
    fun showMarkerDialog(title: String, message: String, markerName: String, hasAudio: Boolean) {
        session?.showMessageDialog(title, message, markerName, hasAudio)
    }

    /**
     * The default values are passed to the session unchanged, for example iconResId 0 and empty
     * button texts.
     */
    fun showDialog(
        titleResId: Int,
        message: String,
        listener: DialogInterface.OnClickListener?,
        positiveListener: DialogInterface.OnClickListener,
        cancelable: Boolean = false,
        iconResId: Int = 0,
        confirmButtonText: String = "",
        cancelButtonText: String = ""
    ) {
        session?.showDialog(
            titleResId,
            message,
            listener,
            positiveListener,
            cancelable,
            iconResId,
            confirmButtonText,
            cancelButtonText
        )
    }

    /**
     * Resource-id variant: both title and message are passed as resource ids to showCommonDialog.
     */
    fun showResourceDialog(
        titleResId: Int,
        messageResId: Int,
        listener: DialogInterface.OnClickListener?,
        positiveListener: DialogInterface.OnClickListener
    ) {
        session?.showCommonDialog(titleResId, messageResId, listener, positiveListener)
    }

    /**
     * Pops only the attention permission screen, and only while the car app is active.
     */
    fun sendAttentionTag() {
        if (!isCarAppActive()) {
            return
        }

        sendTag(getAttentionPermissionScreen())
    }

    /**
     * Pops only the attention screen, and only while the car app is active.
     */
    fun updateConfigurationTag() {
        if (!isCarAppActive()) {
            return
        }

        sendTag(getAttentionScreen())
    }

    /**
     * Same guard and tag as updateConfigurationTag.
     */
    fun sendConfigurationTag() {
        if (!isCarAppActive()) {
            return
        }

        sendTag(getAttentionScreen())
    }

    /**
     * Single-tag form of sendTags. It evaluates to null without a session.
     */
    fun sendTag(tag: String) = session?.popScreensWithTags(listOf(tag))

    // The system does not restart the service after killing it
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }
}

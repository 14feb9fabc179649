/*
 * Hosts the map screen: a data-bound layout with a native map view embedded in a cached Flutter
 * engine ("am_panel_flutter_engine"), whose navigator channel, view-model LiveData events and Rx
 * streams drive dialogs, window bar styling and permission prompts. onCreateContent sets up the
 * binding, insets and observers, then prepareFlutter reuses or builds the Flutter fragment and
 * creates the lateinit flutterAppNavigatorChannel that most observers call. Permission prompts are
 * throttled by counters and timestamps in the "map" SharedPreferences plus companion ask flags
 * shared by every instance in the process. Telephony call states and pause timing decide when
 * mapViewModel.onInterrupted runs, and lifecycle callbacks are forwarded to the Flutter fragment.
 */
package pl.galnovex.common.map.ui.mvvm.main.view

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Rational
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.common.collect.ImmutableSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BinaryMessenger
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.deliveries.zebra.data.receiver.BarcodeScannerReceiver
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.settings.SettingsKeys
import pl.galnovex.common.util.DebugProperties
import pl.galnovex.common.util.DisplayUtils
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import pl.galnovex.common.util.activity.DoubleBackToFinishActivity
import pl.galnovex.core.splitscreen.FloatingButtonService
import pl.galnovex.core.splitscreen.SplitScreenService
import pl.galnovex.core.theme.Theme
import pl.galnovex.common.util.lambda.Consumer
import unnamed.BaseActivityObject
import unnamed.ActivityResultHandler
import unnamed.ProviderRegistry
import unnamed.AppState
import unnamed.DeferredResult
import androidx.databinding.DataBindingUtil
import unnamed.DateSelectionListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import unnamed.DisposableEventListener
import unnamed.EdgeToEdgeHelper
import unnamed.FlutterNavigator
import unnamed.NativeMapViewFactory
import unnamed.FlutterRouteNameRepository
import unnamed.FragmentHolder
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import unnamed.Logger4
import unnamed.MapCloudChannelHandler
import unnamed.DeliveryStateHolder
import pl.galnovex.common.map.rendering.MapRenderingStrategy
import unnamed.ReviewNavigation
import androidx.lifecycle.lifecycleScope
import unnamed.MapReloader
import unnamed.MapUpdateSetting
import pl.galnovex.common.map.ui.mvvm.main.viewmodel.MainViewModel
import unnamed.MapContainer
import unnamed.NativeTaskRunner
import unnamed.EventBus2
import unnamed.MapScreenBinding
import unnamed.RouteStateHolder
import androidx.lifecycle.MutableLiveData
import pl.galnovex.common.map.ui.mvvm.pip.presentation.PipViewModel
import unnamed.PanelEngineController
import unnamed.FlutterBridgePlugin
import unnamed.PermissionManager
import unnamed.PipSystemFeature
import unnamed.ProgressOverlay
import pl.galnovex.common.map.task.multitouch.MapSetAngleTask
import unnamed.ServiceConnector
import unnamed.ServiceUtils
import unnamed.StartScanUseCase
import unnamed.StartupHelper
import unnamed.StopScanUseCase
import unnamed.WindowThemer
import unnamed.SystemBeltRefresher
import unnamed.LoadCallbacks
import unnamed.SystemBeltHandler
import unnamed.ListenableState
import unnamed.WeakIntConsumer
import pl.galnovex.core.theme.ThemeManager
import unnamed.ThemeViewModel
import unnamed.NavigationInfoFlow
import unnamed.WindowUtils

/**
 * Subclasses supply isBlockingDialogShown and isStartupInProgress, which hold back the permission
 * chain in askForNextPermission. mapActivity() casts this to MapActivity, so a subclass that does
 * not override it must be one. As a DisposableEventListener it collects disposables handed in
 * through onEvent into the same composite that onDestroy clears.
 */
abstract class MapMVVMActivity : DoubleBackToFinishActivity(), DisposableEventListener {

    /**
     * Route-state tracking is started in onResume and stopped in onStop; the stop is skipped while
     * Android Auto is connected.
     */
    @Inject
    lateinit var navigationStartRepository: RouteStateHolder

    /**
     * Used by updateSystemBelt on tablets; phones use systemBeltHideUseCase instead.
     */
    @Inject
    lateinit var systemBeltShowUseCase: SystemBeltHandler

    /**
     * Mirrors the view model's accessibilityPromptState LiveData, set by the observer in
     * initViewObservers and read through isAccessibilityPromptAllowed.
     */
    var accessibilityPromptAllowed = false

    /**
     * One-shot: onActivityResult hands the next result to it and then clears it, so a caller must
     * set it again before each launch whose result it wants.
     */
    var activityResultHandler: ActivityResultHandler? = null

    /**
     * Created on first need by updateNavBarScrim and afterwards only shown or hidden, so at most
     * one scrim is added to the root layout.
     */
    var navBarScrimView: View? = null

    /**
     * Null until the first map_view route arrives and observeMapViewReady calls
     * initPermissionRequester; until then the onRationaleNeeded calls in askForNextPermission are
     * skipped by the safe call and isPermissionFlowIdle reports idle.
     */
    var permissionRequester: PermissionManager.PermissionRequester? = null

    @Inject
    lateinit var pipSystemFeature: PipSystemFeature

    @Inject
    lateinit var fragmentHolder: FragmentHolder

    /**
     * Set in onPause when the pause falls between a ringing and an answered call; onAnswerPhone
     * skips interruption when this stamp is less than 1000 ms old.
     */
    var lastCallEndStamp = 0L

    /**
     * True from onUserLeaveHint until the next onResume; while set, the telephony and pause paths
     * do not call mapViewModel.onInterrupted, which onUserLeaveHint itself calls when the activity
     * is not finishing or changing configuration.
     */
    var userLeaveHint = false

    @Inject
    lateinit var startupHelper: StartupHelper

    /**
     * Handle returned by ListenableState.addListener in observeTelephony; unobserveTelephony
     * removes it and sets it back to null.
     */
    var telephonyRegistration: WeakIntConsumer? = null

    @Inject
    lateinit var autoMapaEditionCache: AutoMapaEditionCache

    @Inject
    lateinit var stopScanUseCase: StopScanUseCase

    @Inject
    lateinit var serviceConnector: ServiceConnector<*>

    /**
     * Built in setupProgressOverlay from the binding and a relayed visibility LiveData.
     */
    var progressOverlay: ProgressOverlay? = null

    @Inject
    lateinit var themeViewModel: ThemeViewModel

    @Inject
    lateinit var zebraBroadcastReceiver: BarcodeScannerReceiver

    /**
     * Set by setContentView in onCreateContent and cleared in onDestroy; every use in this class
     * goes through a safe call.
     */
    var binding: MapScreenBinding? = null

    @Inject
    lateinit var mapCloudChannel: MapCloudChannelHandler

    @Inject
    lateinit var mapUpdateAfterRestartCleanUseCase: MapUpdateSetting

    @Inject
    lateinit var flutterRouteNameRepository: FlutterRouteNameRepository

    @Inject
    lateinit var flutterNativeMapViewFactory: NativeMapViewFactory

    @Inject
    lateinit var barcodeRepository: DeferredResult

    /**
     * removeMainloopTask removes this runnable from GpsStateAwareApplication.mainloopHandler and
     * clears the field, in onPause and onDestroy.
     */
    var pendingMainloopTask: Runnable? = null

    /**
     * True from onPause until 300 ms after a non-skipped onResume; while true,
     * observeShowSystemBelt drops show and hide changes, and the insets listener logs the flag.
     */
    var inActivityTransition = false

    @Inject
    lateinit var systemBeltHideUseCase: SystemBeltRefresher

    @Inject
    lateinit var dialogRepository: DateSelectionListener

    @Inject
    lateinit var systemBeltRepository: LoadCallbacks

    /**
     * Time of the last off-hook call state, zeroed on idle; onPause compares it with
     * callRingingStamp.
     */
    private var callAnsweredStamp = 0L

    /**
     * Time of the last ringing call state, zeroed on idle; a zero stamp makes onPause's ring
     * windows fail because now minus zero is far above every threshold.
     */
    private var callRingingStamp = 0L

    @Inject
    lateinit var mapCloudRepository: DeliveryStateHolder

    @Inject
    lateinit var panelEngineChannelBuilder: PanelEngineController

    @Inject
    lateinit var debugProperties: DebugProperties

    @Inject
    lateinit var updateNavigationInfoUseCase: NavigationInfoFlow

    @Inject
    lateinit var mapReloader: MapReloader

    /**
     * Holds the Flutter fragment only when it is a FlutterBridgePlugin; lifecycle, permission,
     * intent and memory callbacks are forwarded to it, and it is dropped in onDestroy.
     */
    var flutterFragment: FlutterBridgePlugin? = null

    /**
     * Assigned in createFlutterAppNavigatorChannel, reached from prepareFlutter in
     * onCreateContent; reading it earlier throws UninitializedPropertyAccessException, so
     * observers that navigate rely on firing after that point.
     */
    lateinit var flutterAppNavigatorChannel: FlutterNavigator

    @Inject
    lateinit var appSchedulers: ProviderRegistry

    @Inject
    lateinit var startScanUseCase: StartScanUseCase

    /** viewModels() asks the default factory: the injected view-model factory (Hilt's generated base gave its own). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getViewModelFactory()!!

    /**
     * viewModels() with no key stores the model under its class name in this activity's
     * ViewModelStore, so settingsViewModel, mapViewModel and navigationStateViewModel resolve to
     * the same MainViewModel instance. run evaluates to the Lazy that viewModels() returns, which
     * becomes the delegate; the model is created through defaultViewModelProviderFactory on first
     * access.
     */
    val settingsViewModel: MainViewModel by run {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppBase.getAppBase()!!)
        viewModels<MainViewModel>()
    }

    val mapViewModel: MainViewModel by run {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppBase.getAppBase()!!)
        viewModels<MainViewModel>()
    }

    val navigationStateViewModel: MainViewModel by run {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppBase.getAppBase()!!)
        viewModels<MainViewModel>()
    }

    /**
     * A separate PipViewModel from the same store, told about entering and leaving
     * picture-in-picture.
     */
    internal val panelControlViewModel: PipViewModel by run {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppBase.getAppBase()!!)
        viewModels<PipViewModel>()
    }

    val pageIdentifiers = intArrayOf(10500, 11550, 11059, 11551, 11000)
    val overrideRoutes = intArrayOf(160000, 160000, 160000, 160000, 999)

    /**
     * Private file "map" (mode 0 is MODE_PRIVATE) holding the prompt counters and timestamps: the
     * alert_window_*, accessibility_request_*, rps_*, post_notifications_* and
     * battery_optimization_* keys. Lazy, so it is opened on first read, after the activity has a
     * context.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences("map", 0) }

    /**
     * Logs each lifecycle event together with the PIP state; registered last in initViewObservers.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        logger?.debug("Lifecycle event=%s pip=%b @%x", event.name, isPipActive(), hashCode())
    }

    /**
     * Collects Rx subscriptions made in this class and those passed to onEvent; onDestroy calls
     * clear, which disposes them while leaving the composite usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * One-shot: waits for the first route change whose name is "map_view", then, on the primary
     * scheduler, creates the permission requester and attaches the map-view observers. take(1)
     * ends the stream, so these observers are attached once per activity instance.
     */
    fun observeMapViewReady() {
        disposables.add(
            flutterRouteNameRepository.routeChanges()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .filter { it.routeName == "map_view" }
                .take(1L)
                .subscribe {
                    initPermissionRequester()
                    observeFlutterDialogs()
                    observeMapUpdates()
                    observeRefreshPanels()
                    observeMapCloud()
                    observeOpenAccount()
                    observeDialogRequests()
                    observePanelState()
                }
        )
    }

    /**
     * Checked after enterPictureInPictureMode returns, since the activity may have started
     * finishing meanwhile.
     */
    fun isActivityAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * Only true emissions open the Flutter "menu" dialog; false is ignored.
     */
    fun observeShowMenu() {
        mapViewModel.showMenuEvent().observe(this) {
            if (it) {
                flutterAppNavigatorChannel.navigateToDialog("menu", null)
            }
        }
    }

    /**
     * Runs from onDestroy after super.onDestroy. The enabled check avoids unregistering a receiver
     * that was never registered; unregisterReceiver still throws IllegalArgumentException when the
     * receiver is not registered with this context, and that is caught and dropped.
     */
    fun unregisterZebraReceiver() {
        try {
            if (zebraBroadcastReceiver.isEnabled()) {
                zebraBroadcastReceiver.disable()
                unregisterReceiver(zebraBroadcastReceiver)
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    fun notifyAndroidAutoMode() {
        panelEngineChannelBuilder.panelChannel().onAndroidAutoMode()
    }

    /**
     * If the map view is already showing, nothing is subscribed here and onResume's
     * askForNextPermission covers that case. Otherwise the first route change after which the
     * repository reports the map view starts the permission chain once; the filter reads the
     * repository, not the emitted route.
     */
    fun observeForPermissionDialog() {
        if (!flutterRouteNameRepository.isMapView()) {
            disposables.add(
                flutterRouteNameRepository.routeChanges()
                    .subscribeOn(appSchedulers.getSecondaryProvider())
                    .observeOn(appSchedulers.getPrimaryProvider())
                    .filter { flutterRouteNameRepository.isMapView() }
                    .take(1L)
                    .subscribe({
                        // Skips when the activity is finishing, destroyed, or its fragment manager
                        // has already saved state; the skip is only logged.
                        if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                            askForNextPermission()
                        } else {
                            logger?.debug("Skip showing permission dialog - activity in invalid state")
                        }
                    }, { e ->
                        logger?.error(e, "Error in observeForPermissionDialog stream")
                        // An error ends the stream and is reported to Crashlytics; no retry
                        // follows.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    })
            )
        }
    }

    /**
     * Read-modify-write committed with apply(), which writes to disk asynchronously; a count of 2
     * becomes 3 and the stamp becomes the given time, which starts the one-day wait in
     * shouldAskForAlertWindow.
     */
    fun incrementAlertWindowCount(stamp: Long) {
        val initCount = preferences.getInt("alert_window_count", 0)
        preferences.edit().putInt("alert_window_count", initCount + 1)
            .putLong("alert_window_stamp", stamp).apply()
    }

    /**
     * Acts only below API 26 (O); on newer versions it returns at once. Four named routes get a
     * blue color for both bars; any other route gets a gray navigation bar, or a dark one in the
     * night theme, while the status bar is left as it was.
     */
    fun updateBarsForRoute(routeName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return
        }

        val color: Int? = when (routeName) {
            "choose_subscription_plan" -> Color.parseColor("#15438C")
            "first_screen" -> Color.parseColor("#254689")
            "about" -> Color.parseColor("#15438C")
            "mapDownload" -> Color.parseColor("#15438C")
            else -> null
        }

        // Route changes reach this from the initObservers stream, which sets no scheduler, so the
        // window changes are moved onto the UI thread.
        runOnUiThread {
            if (color != null) {
                window.navigationBarColor = color
                window.statusBarColor = color
                logger?.debug(
                    "Setting nav bar and status bar to #" + Integer.toHexString(color) + " for " + routeName +
                        " route (SDK " + Build.VERSION.SDK_INT + ")")
            } else {
                val currentTheme = AppBase.getAppComponent().getThemeManager().theme
                val isNight = currentTheme?.id() == Theme.ThemeId.NIGHT
                val navBarColor = if (isNight) Color.parseColor("#303030") else Color.parseColor("#808080")
                window.navigationBarColor = navBarColor
                logger?.debug(
                    "Setting nav bar to " + (if (isNight) "dark #303030" else "gray #808080") + " for " + routeName +
                        " route (SDK " + Build.VERSION.SDK_INT + ")")
            }
        }
    }

    /**
     * Shows the nav bar edge scrim on phones in landscape, hides it otherwise.
     */
    fun updateNavBarScrim() {
        val isTablet = DisplayUtils.isTablet()
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val hideNavBar = debugProperties.isHideNavigationBarInLandscape()

        // Also hidden when the debug property hides the navigation bar in landscape. When shown,
        // the scrim is created once and later only made visible again.
        if (!isTablet && isLandscape && !hideNavBar) {
            val view = navBarScrimView
            if (view == null) {
                val scrimView = View(this)
                scrimView.background = resources.getDrawable(R.drawable.nav_bar_edge_scrim, theme)
                // 24 dp in pixels, truncated: density 2.75 gives 66 px, density 1.5 gives 36 px.
                val widthPx = (resources.displayMetrics.density * 24).toInt()
                val params = FrameLayout.LayoutParams(widthPx, FrameLayout.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.END

                (binding?.root as? FrameLayout)?.addView(scrimView, params)

                // Not clickable or focusable, so touches and focus go to the views beneath it.
                scrimView.isClickable = false
                scrimView.isFocusable = false
                navBarScrimView = scrimView
            } else {
                view.visibility = View.VISIBLE
            }
        } else {
            navBarScrimView?.visibility = View.GONE
        }
    }

    /**
     * Only requests marked showable are passed to componentFactory, which shows them through the
     * Flutter navigator.
     */
    fun observeDialogRequests() {
        mapViewModel.dialogRequestEvent().observe(this) { request ->
            if (request.isShowable) {
                componentFactory.showDialogFromMapView(request, flutterAppNavigatorChannel)
            }
        }
    }

    /**
     * Three one-shot map commands from the view model, each acting only on true; the centering
     * calls run through NativeTaskRunner.runForceRedraw under a task name.
     */
    fun observeMapCommands() {
        settingsViewModel.moveToCurrentPositionEvent().observe(this) {
            if (it) {
                NativeTaskRunner.runForceRedraw({ GpsStateAwareApplication.getAutoMapa().mapCenterOnGps() }, name = "moveToCurrentPosition")
            }
        }

        settingsViewModel.rotateToNorthEvent().observe(this) {
            if (it) {
                // The rotation pivot is the screen center, so a 1080x2400 display gives
                // MapSetAngleTask (540, 1200), and the angle is set to 0.
                val metrics = resources.displayMetrics
                EventBus2.getInstance().execute(MapSetAngleTask(metrics.widthPixels / 2, metrics.heightPixels / 2).setAngle(0f))
            }
        }

        settingsViewModel.moveToNavigationPositionEvent().observe(this) {
            if (it) {
                NativeTaskRunner.runForceRedraw({ GpsStateAwareApplication.getAutoMapa().mapCenterOnNavigationPoint() }, name = "moveToNavigationPosition")
            }
        }
    }

    fun requestMapRefresh() {
        MapRenderingStrategy.RENDER_IMMEDIATELY.render(null, null)
    }

    fun pushFlutterRoute(routeName: String, args: Map<String, Any>?) {
        flutterAppNavigatorChannel.showRoute(routeName, args)
    }

    /**
     * Builds the navigator on the given messenger with a main-looper Handler and the route
     * repository; each engine attach calls this and replaces any earlier navigator.
     */
    fun createFlutterAppNavigatorChannel(messenger: BinaryMessenger) {
        flutterAppNavigatorChannel =
            FlutterNavigator(messenger, Handler(Looper.getMainLooper()), flutterRouteNameRepository)
    }

    /**
     * Every panel state emission is handed on, with no filtering.
     */
    fun observePanelState() {
        mapViewModel.panelStateEvent().observe(this) { state ->
            componentFactory.showNewBlockadeDialog(state, flutterAppNavigatorChannel)
        }
    }

    /**
     * Used for a newly built fragment. The "FlutterNativeMapView" platform view factory is
     * registered only when mapActivity() returns non-null, and the engine must already be in
     * FlutterEngineCache or the !! lookups throw. The navigator is created before setupChannels
     * because that call receives it, and the start page opens before the phone or Android Auto
     * mode is sent to the panel channel.
     */
    fun attachFlutterEngine(engineId: String) {
        val activity = mapActivity()
        if (activity != null) {
            setupNativeMapViewFactory(activity)

            val flutterEngine = FlutterEngineCache.getInstance().get(engineId)!!
            flutterEngine.platformViewsController.registry.registerViewFactory(
                "FlutterNativeMapView",
                flutterNativeMapViewFactory
            )
        }

        val engine = FlutterEngineCache.getInstance().get(engineId)!!
        val binaryMessenger = engine.dartExecutor.binaryMessenger
        createFlutterAppNavigatorChannel(binaryMessenger)

        panelEngineChannelBuilder.setupChannels(binaryMessenger, flutterAppNavigatorChannel)

        openStartPage(this)
        if (GpsStateAwareApplication.isAndroidAuto()) {
            notifyAndroidAutoMode()
            // Android Auto gets auto mode and returns early; otherwise phone mode is sent.
            return
        }
        notifyPhoneMode()
    }

    /**
     * True opens the "offlineSearch" screen; false is ignored.
     */
    fun observeShowSearch() {
        mapViewModel.showSearchEvent().observe(this) {
            if (it) {
                flutterAppNavigatorChannel.navigateToScreen("offlineSearch", null)
            }
        }
    }

    /**
     * Applies to the split-screen edition when overlays may already be drawn, SplitScreenService
     * is not yet enabled and the process flag allows it. The last request stamp must be at least
     * one day old: with stamp T, T + 86,400,000 ms passes because the test is <=. A missing stamp
     * reads 0, so the first request is not delayed.
     */
    fun shouldAskForAccessibility(stamp: Long): Boolean {
        if (!isSplitScreenEdition())
            return false

        if (!PermissionManager.getInstance().canDrawOverlays(this))
            return false

        if (ServiceUtils.isServiceEnabled(this, SplitScreenService::class.java))
            return false

        if (!askForAccessibility)
            return false

        val waitDuration = TimeUnit.DAYS.toMillis(1L)
        return preferences.getLong("accessibility_request_stamp", 0L) + waitDuration <= stamp
    }

    /**
     * Registers the Zebra receiver when the repository emits true; false emissions do nothing
     * here, and unregistering happens in onDestroy.
     */
    fun observeBarcodeScanner() {
        disposables.add(
            barcodeRepository.queryBoolean()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError { }
                .doOnNext {
                    if (it) {
                        registerZebraReceiver()
                    }
                }
                .subscribe()
        )
    }

    /**
     * The page extra from the launching intent, or "map_view" when absent.
     */
    fun getStartPage(): String {
        return intent.getStringExtra("MAP_GO_TO_PAGE") ?: "map_view"
    }

    fun requestReadPhoneState(runnable: Runnable) {
        PermissionManager.getInstance().showPhoneStateReasonDialog(this, runnable)
    }

    /**
     * Asks PowerManager whether this package is exempt from battery optimizations.
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(applicationContext.packageName)
    }

    fun updateMapScale(scale: Float) {
        mapViewModel.setZoom(scale)
    }

    /**
     * Below API 26 nothing happens. The aspect ratio comes from two integer resources; on API 31
     * (S) and up auto-enter is turned off and seamless resize on. setPictureInPictureParams throws
     * IllegalArgumentException for an aspect ratio outside the allowed range, which the catch
     * logs.
     */
    @SuppressLint("NewApi")
    fun updatePictureInPictureParams() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O) {
            try {
                val pipParams = PictureInPictureParams.Builder()
                val aspectRatioWidth = resources.getInteger(R.integer.pip_aspect_ratio_width)
                val aspectRatioHeight = resources.getInteger(R.integer.pip_aspect_ratio_height)
                pipParams.setAspectRatio(Rational(aspectRatioWidth, aspectRatioHeight))

                if (sdkInt >= Build.VERSION_CODES.S) {
                    pipParams.setAutoEnterEnabled(false)
                    pipParams.setSeamlessResizeEnabled(true)
                }

                setPictureInPictureParams(pipParams.build())
                logger?.debug("PIPCheck: PIP params updated with autoEnter=" + (sdkInt >= Build.VERSION_CODES.S))
            } catch (e: Exception) {
                logger?.error(e, "PIPCheck: Failed to set PIP params: " + e.message)
            }
        }
    }

    /**
     * The reload runs on the EXCLUSIVE executor while onMapRestarted is sent right away; the
     * posted result is not awaited, so the panel may hear of the restart before reloadMapSafely
     * finishes.
     */
    fun restartMap() {
        EventBus2.getInstance().post(Runnable { mapReloader.reloadMapSafely() }, EventBus2.ExecutorType.EXCLUSIVE)
        panelEngineChannelBuilder.panelChannel().onMapRestarted()
    }

    /**
     * Each event shows the map-cloud login when no permission callback is pending; otherwise the
     * cloud channel is told the request was canceled.
     */
    fun observeMapCloud() {
        mapViewModel.openMapCloudEvent().observe(this) {
            if (isPermissionFlowIdle()) {
                componentFactory.showLoginToMapCloud()
            } else {
                mapCloudChannel.notifyCanceled()
            }
        }
    }

    /**
     * Used when the Flutter fragment survived, so the cached engine is reused. Unlike
     * attachFlutterEngine it asserts mapActivity() is non-null, so the platform view factory is
     * registered on each call. Both branches open the start page before sending the mode.
     */
    fun attachExistingFlutterEngine(engineId: String) {
        setupNativeMapViewFactory(mapActivity()!!)

        val flutterEngine = FlutterEngineCache.getInstance().get(engineId)!!
        flutterEngine.platformViewsController.registry.registerViewFactory(
            "FlutterNativeMapView",
            flutterNativeMapViewFactory
        )

        val engine = FlutterEngineCache.getInstance().get(engineId)!!
        val binaryMessenger = engine.dartExecutor.binaryMessenger
        createFlutterAppNavigatorChannel(binaryMessenger)

        panelEngineChannelBuilder.setupChannels(binaryMessenger, flutterAppNavigatorChannel)

        if (GpsStateAwareApplication.isAndroidAuto()) {
            openStartPage(this)
            notifyAndroidAutoMode()
            return
        }
        openStartPage(this)
        notifyPhoneMode()
    }

    /**
     * Does nothing unless EdgeToEdgeHelper supports edge-to-edge. On API 35 and up an insets
     * listener is set that only logs and returns the insets unconsumed, so child views still
     * receive them; a later call replaces it, since a view holds one such listener.
     */
    fun setupWindowInsets() {
        val deviceSdkInt = Build.VERSION.SDK_INT
        if (EdgeToEdgeHelper.INSTANCE.isEdgeToEdgeSupported()) {
            logger?.debug("46407: MapMVVMActivity.setupWindowInsets - Setting up edge-to-edge for SDK $deviceSdkInt")
            EdgeToEdgeHelper.INSTANCE.enableEdgeToEdgePersistent(this)

            if (deviceSdkInt >= 35) {
                logger?.debug("46407: INSETS_DEBUG MapMVVMActivity.setupWindowInsets - Setting up insets listener")
                binding?.root?.let { root ->
                    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                        logger?.debug(
                            "46407: INSETS_DEBUG MapMVVMActivity - WindowInsets received:\n  systemBars: left=" +
                                systemBars.left + ", top=" + systemBars.top + ", right=" + systemBars.right +
                                ", bottom=" + systemBars.bottom + "\n  navigationBars: left=" + navigationBars.left +
                                ", top=" + navigationBars.top + ", right=" + navigationBars.right + ", bottom=" +
                                navigationBars.bottom + "\n  statusBars: left=" + statusBars.left + ", top=" +
                                statusBars.top + ", right=" + statusBars.right + ", bottom=" + statusBars.bottom +
                                "\n  isVisible(navigationBars): " +
                                insets.isVisible(WindowInsetsCompat.Type.navigationBars()) +
                                "\n  isVisible(statusBars): " + insets.isVisible(WindowInsetsCompat.Type.statusBars()) +
                                "\n  isInActivityTransition: " + inActivityTransition)
                        insets
                    }
                }
            }

            // The decor view is painted black, which is what shows through transparent bars.
            window.decorView.setBackgroundColor(Color.BLACK)

            // Paddings are zeroed on both containers and a layout is requested so the content
            // reaches the screen edges.
            binding?.contentFrame?.setPadding(0, 0, 0, 0)

            binding?.fragmentContainer?.setPadding(0, 0, 0, 0)

            binding?.root?.requestLayout()

            // After 100 ms the orientation is read again, and in landscape the navigation bar is
            // set to color 0, fully transparent.
            binding?.root?.postDelayed({
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    logger?.debug("46407: MapMVVMActivity: Forcing navigation bar transparent in postDelayed")
                    window.navigationBarColor = 0
                }
            }, 100L)
        }
    }

    /**
     * True opens the license-expired dialog through the Flutter navigator.
     */
    fun observeOpenAccount() {
        mapViewModel.openAccountEvent().observe(this) {
            if (it) {
                componentFactory.showLicenseExpiredDialogMapView(flutterAppNavigatorChannel)
            }
        }
    }

    /**
     * Phones in landscape get a transparent navigation bar (color 0) from API 26, or gray #808080,
     * dark #303030 in the night theme, below it; light-bar appearance from API 26 and no contrast
     * scrim from API 29. Otherwise, below API 26 the route chooses between blue bars and the
     * theme's bars, and from API 26 nothing changes. Both paths end in updateNavBarScrim, which
     * shows the scrim for landscape phones unless the debug property hides the bar, and hides it
     * otherwise.
     */
    fun applyMapNavBarStyle() {
        val isTablet = DisplayUtils.isTablet()
        val isPhone = !isTablet
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (!isTablet && isLandscape) {
            val currentTheme = AppBase.getAppComponent().getThemeManager().theme
            val isDark = currentTheme?.id() == Theme.ThemeId.NIGHT
            val sdkInt = Build.VERSION.SDK_INT
            val navBarColor: Int = if (sdkInt < Build.VERSION_CODES.O) {
                if (isDark) Color.parseColor("#303030") else Color.parseColor("#808080")
            } else {
                0
            }

            logger?.debug(
                "46407: MapMVVMActivity.applyMapNavBarStyle: Applying landscape nav bar style (color=#" +
                    Integer.toHexString(navBarColor) + ", SDK=" + sdkInt + ")")

            window.navigationBarColor = navBarColor

            if (sdkInt >= Build.VERSION_CODES.O) {
                val insetsController = WindowUtils.create(window, window.decorView)
                insetsController.setAppearanceLightNavigationBars(true)
            }

            if (sdkInt >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }

            // Applied once more after layout so the color is not overridden by the system
            binding?.root?.post {
                // Skipped when finishing; the navBarColor computed above is reused.
                if (!isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    window.navigationBarColor = navBarColor
                    if (sdk >= Build.VERSION_CODES.O) {
                        WindowUtils.create(window, window.decorView).setAppearanceLightNavigationBars(true)
                    }
                    if (sdk >= Build.VERSION_CODES.Q) {
                        window.isNavigationBarContrastEnforced = false
                    }
                }
            }

            updateNavBarScrim()
            return
        }

        // Below API 26 the current route decides, using the same four blue routes as
        // updateBarsForRoute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val currentRoute = flutterRouteNameRepository.currentRoute().routeName
            val blueBarsPageColor: Int? = when (currentRoute) {
                "choose_subscription_plan" -> Color.parseColor("#15438C")
                "first_screen" -> Color.parseColor("#254689")
                "about" -> Color.parseColor("#15438C")
                "mapDownload" -> Color.parseColor("#15438C")
                else -> null
            }

            if (blueBarsPageColor != null) {
                window.navigationBarColor = blueBarsPageColor
                window.statusBarColor = blueBarsPageColor
                logger?.debug(
                    "46407: MapMVVMActivity.applyMapNavBarStyle: Keeping blue bars (#" +
                        Integer.toHexString(blueBarsPageColor) + ") for " + currentRoute + " (SDK < 26)")
            } else {
                // Non-blue routes restore the theme's bars; a null theme leaves the window as it
                // is.
                val currentTheme = AppBase.getAppComponent().getThemeManager().theme
                if (currentTheme != null) {
                    WindowThemer.INSTANCE.applyTheme(window, currentTheme, false)
                    logger?.debug(
                        "46407: MapMVVMActivity.applyMapNavBarStyle: Restored theme nav bar for portrait (SDK < 26, route=" +
                            currentRoute + ")")
                }
            }
        } else {
            logger?.debug(
                "46407: MapMVVMActivity.applyMapNavBarStyle: Skipping - let Flutter handle nav bar (isPhone=" +
                    isPhone + ", isLandscape=" + isLandscape + ")")
        }

        updateNavBarScrim()
    }

    /**
     * The consumer holds the activity weakly, so the ListenableState registry does not keep a
     * destroyed activity alive; the returned handle is kept for unobserveTelephony.
     */
    fun observeTelephony() {
        val state = lifecycle.currentState
        logger?.debug("observeTelephony() state:%s @%x", state, hashCode())
        telephonyRegistration = ListenableState.getInstance().addListener(TelephonyStateConsumer(WeakReference(this)))
    }

    /**
     * Shows the overlay-permission reason dialog; the trailing callback stores the attempt,
     * raising alert_window_count with the current time as stamp, and clears the process-wide
     * alert-window flag.
     */
    fun requestAlertWindow(runnable: Runnable) {
        PermissionManager.getInstance().showOverlayPermissionDialog(this, runnable) {
            incrementAlertWindowCount(System.currentTimeMillis())
            askForAlertWindow = false
        }
    }

    /**
     * Split-screen edition only, when overlays are not yet allowed and the flag is set. The count
     * is not checked; the one-day wait from alert_window_stamp is the only throttle, and a missing
     * stamp reads 0, so the first ask is not delayed.
     */
    fun shouldAskForAlertWindow(stamp: Long): Boolean {
        if (!isSplitScreenEdition())
            return false

        if (PermissionManager.getInstance().canDrawOverlays(this))
            return false

        if (!askForAlertWindow)
            return false

        val waitDuration = TimeUnit.DAYS.toMillis(1L)
        return preferences.getLong("alert_window_stamp", 0L) + waitDuration <= stamp
    }

    /**
     * Repeat calls only log, since the handle is null after the first removal.
     */
    fun unobserveTelephony() {
        val state = lifecycle.currentState
        logger?.debug("unobserveTelephony() state:%s @%x", state, hashCode())
        val registration = telephonyRegistration
        if (registration != null) {
            ListenableState.getInstance().removeListener(registration)
            telephonyRegistration = null
        }
    }

    /**
     * Overrides the base exit-confirmation check: true on the map view or on a route marked first.
     */
    override fun shouldConfirmExit(): Boolean {
        if (flutterRouteNameRepository.isMapView())
            return true

        return flutterRouteNameRepository.currentRoute().isFirst
    }

    fun isAccessibilityPromptAllowed(): Boolean {
        return accessibilityPromptAllowed
    }

    /**
     * API 31 and up only, while telephony listening is not yet initialized and the permission is
     * missing. At most three asks: rps_count 3 stops them until resetReadPhoneStateCount sets it
     * to 0. Seven days must pass from rps_stamp: with stamp T, a call at T + 6 days returns false
     * and one at T + 604,800,000 ms returns true.
     */
    fun shouldAskForReadPhoneState(stamp: Long): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false
        }

        if (ListenableState.getInstance().initialized) {
            return false
        }

        if (PermissionManager.getInstance().hasReadPhoneStatePermission(this)) {
            return false
        }

        if (preferences.getInt("rps_count", 0) >= 3) {
            return false
        }

        val waitDuration = TimeUnit.DAYS.toMillis(7L)
        return preferences.getLong("rps_stamp", 0L) + waitDuration <= stamp
    }

    fun isMvvmActivity(): Boolean {
        return true
    }

    /**
     * Clears the notification flag, builds the notification channel and resets the counter,
     * storing the grant time as the stamp.
     */
    fun onPostNotificationsStateGranted() {
        logger?.debug("onPostNotificationsStateGranted()")
        askForPostNotifications = false
        AppBase.buildNotificationChannel(this)
        resetPostNotificationsCount(System.currentTimeMillis())

        FirebaseCrashlytics.getInstance().log("POST_NOTIFICATIONS granted")
    }

    fun loadDefaultPreferences() {
        PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean(SettingsKeys.Startup.KEY, SettingsKeys.Startup.DEFAULT_VALUE)
    }

    /**
     * Raises accessibility_request_count and stores the stamp; shouldAskForAccessibility reads
     * only the stamp.
     */
    fun incrementAccessibilityRequestCount(stamp: Long) {
        val initCount = preferences.getInt("accessibility_request_count", 0)
        preferences.edit().putInt("accessibility_request_count", initCount + 1)
            .putLong("accessibility_request_stamp", stamp).apply()
    }

    /**
     * Empty dialog names are ignored.
     */
    fun observeFlutterDialogs() {
        mapViewModel.flutterDialogEvent().observe(this) { dialogName ->
            if (dialogName.isNotEmpty()) {
                componentFactory.showDeliveriesRoutePromptDialog(dialogName, flutterAppNavigatorChannel)
            }
        }
    }

    /**
     * Any emission opens app settings; the emitted value is not read.
     */
    fun observeRefreshPanels() {
        mapViewModel.refreshPanelsEvent().observe(this) {
            componentFactory.openAppSettings()
        }
    }

    /**
     * requested is the extension at the end of the document, which returns deniedResult, and each
     * check reads grantedResult or deniedResult as written. A null result makes every == true test
     * false and the first != true test true, so with null nothing is shown or counted and the
     * chain still continues at the end.
     */
    fun onPermissionsResult(result: PermissionManager.PermissionResult?) {
        val audioDenied = result?.grantedResult?.contains("android.permission.RECORD_AUDIO") == true
        // The audio dialog appears when grantedResult holds RECORD_AUDIO and deniedResult does
        // not.
        if (result?.requested?.contains("android.permission.RECORD_AUDIO") != true && audioDenied) {
            AppBase.showLackOfAudioPermissionDialog()
        }

        val phoneStateDenied = result?.grantedResult?.contains("android.permission.READ_PHONE_STATE") == true
        // onReadPhoneStateGranted runs when deniedResult holds READ_PHONE_STATE and grantedResult
        // does not.
        if (result?.requested?.contains("android.permission.READ_PHONE_STATE") == true && !phoneStateDenied) {
            onReadPhoneStateGranted()
        }

        val now = System.currentTimeMillis()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val postNotificationsDenied =
                result?.grantedResult?.contains("android.permission.POST_NOTIFICATIONS") == true
            val postNotificationsRequested =
                result?.requested?.contains("android.permission.POST_NOTIFICATIONS") == true

            // With POST_NOTIFICATIONS in deniedResult: if it is absent from grantedResult,
            // onPostNotificationsStateGranted runs; if present there, the event is logged and
            // post_notifications_count is raised.
            if (postNotificationsRequested && !postNotificationsDenied) {
                onPostNotificationsStateGranted()
            }

            if (postNotificationsRequested && postNotificationsDenied) {
                FirebaseCrashlytics.getInstance().log("POST_NOTIFICATIONS not granted")
                incrementPostNotificationsCount(now)
            }
        }

        // The settings-screen entries and the overlay permission are not runtime permissions; when
        // one appears in deniedResult its attempt is recorded and its flag cleared for the rest of
        // the process. The battery entry raises only the counter, without a stamp.
        if (result?.requested?.contains("android.settings.ACCESSIBILITY_SETTINGS") == true) {
            incrementAccessibilityRequestCount(now)
            askForAccessibility = false
        }

        if (result?.requested?.contains("android.permission.SYSTEM_ALERT_WINDOW") == true) {
            incrementAlertWindowCount(now)
            askForAlertWindow = false
        }

        if (result?.requested?.contains("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS") == true) {
            incrementBatteryOptimizationCount()
            askForBatteryOptimization = false
        }

        // Continues the chain so the next due prompt can follow this one.
        askForNextPermission()
    }

    /**
     * Does nothing off the map view. Battery analytics are reported only while the battery flag is
     * still set, and an existing exemption zeroes the battery counter. An active cloud route may
     * ask for notifications and then clears both notification flags. Unless startup or a blocking
     * dialog is in progress, the first due prompt wins in this order: phone state, notifications,
     * overlay, accessibility, battery.
     */
    fun askForNextPermission() {
        if (flutterRouteNameRepository.isMapView()) {
            val now = System.currentTimeMillis()
            if (askForBatteryOptimization) {
                if (isIgnoringBatteryOptimizations()) {
                    AppBase.getAppComponent().getAnalyticsWrapper().batteryOptimizationGranted()
                } else {
                    AppBase.getAppComponent().getAnalyticsWrapper().batteryOptimizationNotGranted()
                }
            }

            if (isIgnoringBatteryOptimizations()) {
                resetBatteryOptimizationCount()
            }

            // Both notification flags are cleared whether or not the prompt was raised, so the
            // cloud branch also suppresses the regular notification ask below for this process.
            if (mapCloudRepository.isRouteActive()) {
                if (shouldAskForCloudPostNotifications()) {
                    permissionRequester?.onRationaleNeeded(ImmutableSet.of("android.permission.POST_NOTIFICATIONS"))
                }
                askForPostNotifications = false
                askForCloudPostNotifications = false
            }

            if (!isStartupInProgress() && !isBlockingDialogShown()) {
                // The counter is raised before the prompt, so a dismissed prompt still counts
                // toward the limit of three.
                if (shouldAskForReadPhoneState(now)) {
                    incrementReadPhoneStateCount(now)
                    permissionRequester?.onRationaleNeeded(ImmutableSet.of("android.permission.READ_PHONE_STATE"))
                } else if (shouldAskForPostNotifications(now)) {
                    logger?.debug("onResume() @%x - ask for POST_NOTIFICATIONS", hashCode())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionRequester?.onRationaleNeeded(ImmutableSet.of("android.permission.POST_NOTIFICATIONS"))
                    }
                    askForPostNotifications = false
                } else if (shouldAskForAlertWindow(now)) {
                    permissionRequester?.onRationaleNeeded(ImmutableSet.of("android.permission.SYSTEM_ALERT_WINDOW"))
                } else if (shouldAskForAccessibility(now)) {
                    permissionRequester?.onRationaleNeeded(ImmutableSet.of("android.settings.ACCESSIBILITY_SETTINGS"))
                } else {
                    // Battery branch: a due rule raises the prompt and clears the flag; otherwise
                    // the flag is still set and the pass only raises the counter. From a counter
                    // of 0, three such passes, each in a new process or after the flag is reset,
                    // reach 3, and the fourth pass prompts because
                    // shouldAskForIgnoreBatteryOptimization returns true at exactly 3.
                    if (shouldAskForIgnoreBatteryOptimization(now)) {
                        askForBatteryOptimization = false
                        permissionRequester?.onRationaleNeeded(
                            ImmutableSet.of("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"))
                    }

                    if (askForBatteryOptimization) {
                        incrementBatteryOptimizationCount()
                        askForBatteryOptimization = false
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the first match in this fixed order, so a set with several names shows only
     * the highest one's dialog; a set matching none leaves the runnable uncalled.
     */
    fun requestPermission(permissions: ImmutableSet<String>, runnable: Runnable) {
        if (permissions.contains("android.permission.RECORD_AUDIO")) {
            requestRecordAudio(runnable)
        } else if (permissions.contains("android.permission.READ_PHONE_STATE")) {
            requestReadPhoneState(runnable)
        } else if (permissions.contains("android.permission.POST_NOTIFICATIONS")) {
            requestPostNotifications(runnable)
        } else if (permissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
            requestAlertWindow(runnable)
        } else if (permissions.contains("android.settings.ACCESSIBILITY_SETTINGS")) {
            requestAccessibility(runnable)
        } else if (permissions.contains("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")) {
            requestIgnoreBatteryOptimization(runnable)
        } else if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            requestBackgroundLocation(runnable)
        }
    }

    /**
     * True only on the map view with no overlay shown.
     */
    fun isMapViewActive(): Boolean {
        val isMapView = flutterRouteNameRepository.isMapView()
        return !flutterRouteNameRepository.isOverlayShown() && isMapView
    }

    /**
     * Adds a subscription made elsewhere to the composite so onDestroy disposes it with the rest.
     */
    override fun onEvent(eventDisposable: Disposable) {
        disposables.add(eventDisposable)
    }

    /**
     * The as cast throws ClassCastException when this is not a MapActivity, so the nullable result
     * is never null here; subclasses may override it.
     */
    open fun mapActivity(): MapActivity? {
        return this as MapActivity
    }

    /**
     * Starts telephony listening and resets the phone-state counter, stamped with the grant time.
     */
    fun onReadPhoneStateGranted() {
        logger?.debug("onReadPhoneStateGranted()")
        val now = System.currentTimeMillis()
        observeTelephony()
        resetReadPhoneStateCount(now)
    }

    /**
     * setResult receives a callback; when it is invoked the enabled stream is subscribed and the
     * disposable goes through onEvent. Changes during an activity transition are dropped. Show
     * reveals all system bars; hide removes the status bars only or, with the debug property, all
     * system bars; both then restyle the navigation bar.
     */
    fun observeShowSystemBelt() {
        systemBeltRepository.setResult {
            onEvent(
                systemBeltRepository.observeEnabled()
                    .subscribeOn(appSchedulers.getSecondaryProvider())
                    .observeOn(appSchedulers.getPrimaryProvider())
                    .doOnNext { show ->
                        if (inActivityTransition) {
                            logger?.debug(
                                "46407: INSETS_DEBUG MapMVVMActivity - Ignoring system belt change during transition: show=$show")
                        } else if (show) {
                            runOnUiThread {
                                logger?.debug(
                                    "46407: MapMVVMActivity.observeShowSystemBelt: Calling showSystemBelt (show=$show)")
                                WindowUtils.create(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
                                applyMapNavBarStyle()
                            }
                        } else {
                            runOnUiThread {
                                val hideNavBar = debugProperties.isHideNavigationBarInLandscape()
                                logger?.debug(
                                    "46407: MapMVVMActivity.observeShowSystemBelt: Calling hideSystemBelt (show=$show, hideNavBar=$hideNavBar)")
                                WindowUtils.create(window, window.decorView).hide(if (hideNavBar) WindowInsetsCompat.Type.systemBars() else WindowInsetsCompat.Type.statusBars())
                                applyMapNavBarStyle()
                            }
                        }
                    }
                    .subscribe()
            )
        }
    }

    /**
     * Raises the counter without touching battery_optimization_stamp; the stamp is written by
     * setupLastBatteryTimestamp.
     */
    fun incrementBatteryOptimizationCount() {
        val batteryOptimizationCount = preferences.getInt("battery_optimization_init_count", 0)
        logger?.debug(
            "shouldAskForIgnoreBatteryOptimization - incrementBatteryOptimizationCount [${batteryOptimizationCount + 1}]")
        preferences.edit()
            .putInt("battery_optimization_init_count", batteryOptimizationCount + 1).apply()
    }

    /**
     * Zeroes counter and stamp together, skipping the write when the counter is already 0.
     */
    fun resetBatteryOptimizationCount() {
        logger?.debug("shouldAskForIgnoreBatteryOptimization - resetBatteryOptimizationCount")
        if (preferences.getInt("battery_optimization_init_count", 0) != 0) {
            preferences.edit()
                .putInt("battery_optimization_init_count", 0)
                .putLong("battery_optimization_stamp", 0L)
                .apply()
        }
    }

    fun notifyPhoneMode() {
        panelEngineChannelBuilder.panelChannel().onPhoneMode()
    }

    /**
     * The trailing callback is empty, so no counter or flag is touched.
     */
    fun requestBackgroundLocation(runnable: Runnable) {
        PermissionManager.getInstance().showBackgroundLocationDialog(this, runnable) {}
    }

    /**
     * Repository state is cleared before Flutter is told to return to the map screen.
     */
    fun resetFlutterRoute() {
        flutterRouteNameRepository.reset()
        flutterAppNavigatorChannel.backToMapScreen()
    }

    /**
     * The after-restart update setting is cleared before the dialog is shown.
     */
    fun observeMapUpdates() {
        mapViewModel.mapUpdateEvent().observe(this) { updateInfo ->
            mapUpdateAfterRestartCleanUseCase.clear()
            componentFactory.showAfterUpdateMapDialog(updateInfo, flutterAppNavigatorChannel)
        }
    }

    /**
     * Resets the counter but stamps the reset time, so any later ask still waits seven days from
     * it.
     */
    fun resetReadPhoneStateCount(stamp: Long) {
        preferences.edit().putInt("rps_count", 0)
            .putLong("rps_stamp", stamp).apply()
    }

    fun onResumeBeforePermissions() {
    }

    /**
     * Guarded by the receiver's own enabled flag, so repeated true emissions register it once; the
     * configurator runs before registration. The filter takes com.zebra.RESULT in the DEFAULT
     * category.
     */
    fun registerZebraReceiver() {
        if (!zebraBroadcastReceiver.isEnabled()) {
            zebraBroadcastReceiver.enable()

            BarcodeScannerReceiver.configurator.configure(this)

            val intentFilter = IntentFilter()
            intentFilter.addCategory("android.intent.category.DEFAULT")
            intentFilter.addAction("com.zebra.RESULT")

            // API 33 and up accept an export flag; RECEIVER_EXPORTED lets broadcasts from other
            // apps reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(zebraBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
                return
            }
            registerReceiver(zebraBroadcastReceiver, intentFilter)
        }
    }

    /**
     * Navigates the Flutter app to the intent's start page; "mapDownload" also gets
     * resumePreviousDownload = true, other pages no arguments. With MAP_INIT_TRIAL_CHECKING set, a
     * trial check is scheduled on the subscriptions channel.
     */
    fun openStartPage(activity: MapMVVMActivity) {
        val page = activity.getStartPage()

        val arguments = if (page == "mapDownload") mapOf("resumePreviousDownload" to true) else null

        activity.flutterAppNavigatorChannel.navigateToScreen(page, arguments)

        if (activity.intent.getBooleanExtra("MAP_INIT_TRIAL_CHECKING", false)) {
            activity.panelEngineChannelBuilder.panelEngineConfig.getSubscriptionsChannel().scheduleTrailChecking()
        }
    }

    /**
     * The dialog view is built by the view-factory lambda; the last lambda records the attempt in
     * the post_notifications_* keys and clears the process-wide flag.
     */
    fun requestPostNotifications(runnable: Runnable) {
        PermissionManager.getInstance().showCustomDialog(
            this,
            this,
            runnable,
            { viewFactory, activity, owner, onAction, onClose ->
                viewFactory.createNotificationDialog(activity, owner, onAction, onClose)
            },
            {
                incrementPostNotificationsCount(System.currentTimeMillis())
                askForPostNotifications = false
            })
    }

    /**
     * Idle means no pending callback; a null requester, or one of another type, also counts as
     * idle through the safe cast.
     */
    fun isPermissionFlowIdle(): Boolean {
        return (permissionRequester as? PermissionManager.ActivityPermissionRequester)?.pendingCallback == null
    }

    /**
     * A fragment found under "flutter_fragment" is reused unless its cached engine id is no longer
     * in FlutterEngineCache; then it is treated as absent and a new fragment is built and added
     * below. enableFlutterEngineAndChannels runs before any engine lookup, and those lookups
     * assert with !! that the engine is cached.
     */
    fun prepareFlutter() {
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("flutter_fragment")

        if (fragment is FlutterFragment) {
            val cachedEngineId = fragment.cachedEngineId
            if (cachedEngineId != null && FlutterEngineCache.getInstance().get(cachedEngineId) == null) {
                logger?.debug("prepareFlutter: !!! Intercepted engine restart !!!")
                fragment = null
            } else {
                logger?.debug("prepareFlutter: engine restart not needed")
            }
        }

        AppBase.getAppBase().enableFlutterEngineAndChannels()

        if (fragment != null) {
            logger?.debug("prepareFlutter: existingFragment = true")
            // flutterFragment stays null if the found fragment is not a FlutterBridgePlugin,
            // though the engine is still attached.
            flutterFragment = fragment as? FlutterBridgePlugin

            val engine = FlutterEngineCache.getInstance().get("am_panel_flutter_engine")!!
            val isExecutingDart = engine.dartExecutor.isExecutingDart
            logger?.debug("mk11: prepareFlutter: isExecutingDart = $isExecutingDart")

            attachExistingFlutterEngine("am_panel_flutter_engine")
            return
        }

        logger?.debug("prepareFlutter: existingFragment = false")
        // The new fragment uses the cached engine with a transparent surface, and
        // destroyEngineWithFragment(false) keeps the engine alive after the fragment goes, so a
        // later prepareFlutter can reuse it.
        val builder = FlutterFragment.CachedEngineFragmentBuilder(
            FlutterBridgePlugin::class.java, "am_panel_flutter_engine")
        builder.transparencyMode(TransparencyMode.transparent)
        builder.destroyEngineWithFragment(false)

        val newFragment = builder.build<FlutterBridgePlugin>()
        flutterFragment = newFragment

        if (newFragment != null) {
            // The navigator and channels are set up on the engine before the fragment is
            // committed; the commit itself is asynchronous.
            attachFlutterEngine("am_panel_flutter_engine")

            supportFragmentManager
                .beginTransaction()
                .add(R.id.navigation_dashboard_flutter_container, newFragment, "flutter_fragment")
                .commit()
        }
    }

    /**
     * One-shot: the first true trial-expired event opens the subscription plan screen, then the
     * stream ends.
     */
    fun observeTrialExpired() {
        disposables.add(
            panelEngineChannelBuilder.panelChannel()
                .trialExpiredEvents()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .filter { it }
                .take(1L)
                .subscribe {
                    flutterAppNavigatorChannel.navigateToScreen("choose_subscription_plan", null)
                }
        )
    }

    /**
     * Unlike shouldAskForPostNotifications there is no counter or wait; only the API level, a
     * missing permission and the flag are checked.
     */
    fun shouldAskForCloudPostNotifications(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return false

        if (PermissionManager.getInstance().hasNotificationPermission(this))
            return false

        if (!askForCloudPostNotifications)
            return false

        return true
    }

    fun observeRestartMap() {
        mapViewModel.restartMapEvent().observe(this) {
            if (it) {
                restartMap()
            }
        }
    }

    /**
     * Setting the lifecycle owner lets LiveData bound in the layout update the views.
     */
    fun bindViews() {
        binding?.setLifecycleOwner(this)

        binding?.bindListener(mapViewModel)

        binding?.bindModel(themeViewModel)
    }

    fun observeFlutterMessages() {
        mapViewModel.flutterMessageEvent().observe(this) { message ->
            // A Flutter page's dialog request (DialogChannelHandler) shows in the map's own Flutter view.
            if (message.dialogMessage.length > 0) {
                componentFactory.showDialogFromMapView(message, flutterAppNavigatorChannel)
            }
        }
    }

    fun onObserversReady() {
    }

    fun isPipActive(): Boolean {
        return isInPictureInPictureMode
    }

    /**
     * Counter rules: below 3 returns false, exactly 3 returns true without a stamp check, above 3
     * returns true once seven days have passed since battery_optimization_stamp. The flag and an
     * existing exemption are checked first.
     */
    fun shouldAskForIgnoreBatteryOptimization(stamp: Long): Boolean {
        if (!askForBatteryOptimization) {
            return false
        }

        val isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations()
        logger?.debug(
            "shouldAskForIgnoreBatteryOptimization isIgnoringBatteryOptimizations=$isIgnoringBatteryOptimizations")
        if (isIgnoringBatteryOptimizations) {
            return false
        }

        val initCount = preferences.getInt("battery_optimization_init_count", 0)
        logger?.debug("shouldAskForIgnoreBatteryOptimization initCount=$initCount")
        if (initCount == 3) { // ignore timeStamp, always return true for first shot
            logger?.debug("shouldAskForIgnoreBatteryOptimization TRUE (1)")
            return true
        }
        // Example: count 4 with stamp T returns false until now reaches T + 604,800,000 ms, while
        // count 4 with stamp 0 returns true at once. setupLastBatteryTimestamp may push the stamp
        // ten years ahead, which keeps this false.
        if (initCount > 3) {
            val waitDuration = TimeUnit.DAYS.toMillis(1L) * 7 // 1 week
            val batteryOptimizationStamp = preferences.getLong("battery_optimization_stamp", 0L)
            logger?.debug(
                "shouldAskForIgnoreBatteryOptimization batteryOptimizationStamp=$batteryOptimizationStamp, waitDuration=$waitDuration, stamp=$stamp, result: [${batteryOptimizationStamp + waitDuration > stamp}]")
            if (batteryOptimizationStamp + waitDuration > stamp) {
                return false
            }
            logger?.debug("shouldAskForIgnoreBatteryOptimization TRUE (2)")
            return true
        }
        logger?.debug("shouldAskForIgnoreBatteryOptimization FALSE (1)")
        return false
    }

    fun requestRecordAudio(runnable: Runnable) {
        PermissionManager.getInstance().showMicrophoneReasonDialog(this, runnable)
    }

    /**
     * Results go to onPermissionsResult and each request to requestPermission, which picks the
     * dialog; observeMapViewReady builds it once per activity.
     */
    open fun initPermissionRequester() {
        permissionRequester = PermissionManager.getInstance().createRequester(this, this, { onPermissionsResult(it) }) {
                permissions, runnable ->
            requestPermission(permissions, runnable)
        }
    }

    /**
     * Returns the edition cache's isCacheSupported result, which gates the overlay and
     * accessibility prompts and the split-screen services.
     */
    fun isSplitScreenEdition(): Boolean {
        return autoMapaEditionCache.isCacheSupported()
    }

    /**
     * R1 and L1 are scanner triggers: onKeyDown starts a scan and onKeyUp stops it.
     */
    fun isScannerKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BUTTON_R1 || keyCode == KeyEvent.KEYCODE_BUTTON_L1
    }

    /**
     * The route stream sets no scheduler, so this runs on the emitting thread, and empty route
     * names are skipped. On reaching the map view, a no-op is posted to the EXCLUSIVE executor and
     * get() waits for it to run; then edge-to-edge is re-enabled below API 30 and the trial is
     * checked.
     */
    fun initObservers() {
        disposables.add(
            flutterRouteNameRepository.routeChanges()
                .doOnNext { route ->
                    if (route.routeName.length > 0) {
                        if (flutterRouteNameRepository.isMapView()) {
                            EventBus2.getInstance().post(Runnable {}, EventBus2.ExecutorType.EXCLUSIVE).get()
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                logger?.debug(
                                    "46407: MapMVVMActivity: Flutter route changed to MAP_VIEW, re-enabling edge-to-edge")
                                EdgeToEdgeHelper.INSTANCE.enableEdgeToEdge(this)
                            }
                            panelEngineChannelBuilder.panelEngineConfig.getSubscriptionsChannel().checkTrial()
                        }
                        // Called for every non-empty route; it returns early from API 26 on.
                        updateBarsForRoute(route.routeName)
                    }
                }
                .subscribe()
        )

        observeShowSystemBelt()

        // Below API 26 theme changes restyle the bars, with skip(1) dropping the first emission.
        // Phones in landscape use applyMapNavBarStyle; other cases apply the theme to the window
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val themeChanges = AppBase.getAppComponent().getThemeManager().observeTheme()
            if (themeChanges != null) {
                disposables.add(
                    themeChanges
                        .skip(1L)
                        .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
                        .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                        .subscribe { newTheme ->
                            if (!isFinishing && !isDestroyed) {
                                logger?.debug(
                                    "46407: MapMVVMActivity.initObservers: Theme changed to " + newTheme.id().name +
                                        ", updating nav bar")
                                val isTablet = DisplayUtils.isTablet()
                                val isLandscape =
                                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                                if (!isTablet && isLandscape) {
                                    applyMapNavBarStyle()
                                } else {
                                    WindowThemer.INSTANCE.applyTheme(window, newTheme, false)
                                }
                            }
                        }
                )
            }
        }
    }

    fun resetPanelChannel() {
        panelEngineChannelBuilder.panelChannel().reset()
    }

    fun resetPostNotificationsCount(stamp: Long) {
        preferences.edit().putInt("post_notifications_count", 0)
            .putLong("post_notifications_stamp", stamp).apply()
    }

    fun incrementPostNotificationsCount(stamp: Long) {
        val initCount = preferences.getInt("post_notifications_count", 0)
        preferences.edit().putInt("post_notifications_count", initCount + 1)
            .putLong("post_notifications_stamp", stamp).apply()
    }

    /**
     * The binding exists before insets, bar style, bindings and overlays use it; view observers
     * are attached before prepareFlutter creates the navigator, and initObservers runs last.
     */
    open fun onCreateContent(bundle: Bundle?) {
                binding = DataBindingUtil.setContentView<MapScreenBinding>(this, R.layout.navigation)

        setupWindowInsets()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            applyMapNavBarStyle()
        }

        bindViews()

        setupOverlays()

        initViewObservers()

        onObserversReady()

        prepareFlutter()

        initObservers()
    }

    /**
     * Interrupts the map when the activity is exactly in STARTED, visible but not resumed, no call
     * ended under 1000 ms ago, no leave hint was given, and it is neither finishing nor changing
     * configuration.
     */
    private fun onAnswerPhone() {
        val now = System.currentTimeMillis()
        val state = lifecycle.currentState
        val givesUserHint = userLeaveHint
        val finishing = isFinishing
        val isConfigurationChange = isChangingConfigurations
        // Example: lastCallEndStamp 10,000 and now 10,600 give 600 ms, under 1000, so no
        // interruption.
        val anotherPhoneCallRecentlyEnded = now - lastCallEndStamp < 1000L
        logger?.debug(
            "onAnswerPhone() ulh:%b f:%b cc:%b state:%s aappc:%b @%x",
            givesUserHint, finishing, isConfigurationChange, state, anotherPhoneCallRecentlyEnded, hashCode())

        if (!anotherPhoneCallRecentlyEnded && !givesUserHint && !finishing && !isConfigurationChange &&
            state == Lifecycle.State.STARTED) {
            mapViewModel.onInterrupted()
        }
    }

    /**
     * DelayedBatteryStampTask holds the activity weakly; when PermissionManager runs it, the
     * battery stamp is set and the flag cleared.
     */
    fun requestIgnoreBatteryOptimization(runnable: Runnable) {
        PermissionManager.getInstance()
            .showBatteryOptimizationDialog(this, runnable, DelayedBatteryStampTask(this))
    }

    /**
     * This activity is passed as the listener only when attachListener is true, null otherwise.
     */
    override fun createDelegate(
        isFullscreen: Boolean,
        attachListener: Boolean,
        requestCode: Int,
        bundle: Bundle?
    ): BaseActivityObject<BaseAppCompatActivity> {
        return BaseActivityObject(
            this, isFullscreen, if (attachListener) this else null, requestCode, componentFactory,
            dialogRepository, appSchedulers, bundle)
    }

    /**
     * The one-shot handler gets the result first and is cleared; then the cached engine's activity
     * control surface passes it to Flutter plugins, if the engine exists, before super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultHandler?.onActivityResult(requestCode, resultCode, data)
        activityResultHandler = null

        FlutterEngineCache.getInstance().get("am_panel_flutter_engine")
            ?.activityControlSurface
            ?.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    // Back goes to the panel's page; leaving the map is the key-down's double back (handleBackKey).
    override fun onBackPressed() {
        // super.onBackPressed is not called, so this path does not finish the activity; off the
        // map view the repository's route is popped after the fragment handles back.
        flutterFragment?.onBackPressed()
        if (!flutterRouteNameRepository.isMapView()) {
            flutterRouteNameRepository.popRoute()
        }
    }

    /**
     * Reached only for changes the activity declares it handles itself. On API 35 and up
     * edge-to-edge and the insets listener are set again; below API 26 the bar style is reapplied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        logger?.debug(
            "46407: INSETS_DEBUG MapMVVMActivity.onConfigurationChanged - orientation: " +
                (if (isLandscape) "LANDSCAPE" else "PORTRAIT"))

        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 35) {
            setupWindowInsets()
        }
        if (sdkInt < Build.VERSION_CODES.O) {
            logger?.debug("46407: MapMVVMActivity.onConfigurationChanged: Calling applyMapNavBarStyle for SDK < 26")
            applyMapNavBarStyle()
        }
    }

    /**
     * Telephony, split-screen services, permission callbacks, subscriptions and the fragment are
     * released before super; the Zebra receiver is unregistered after super.
     */
    override fun onDestroy() {
        val orientation = resources.configuration.orientation
        logger?.debug(
            "onDestroy() f:%b chc:%b ro:%d/%d @%x",
            isFinishing,
            isChangingConfigurations,
            requestedOrientation,
            orientation,
            hashCode())

        EdgeToEdgeHelper.INSTANCE.unregisterActivity(this)

        removeMainloopTask()

        unobserveTelephony()

        if (isSplitScreenRunning()) {
            stopService(Intent(this, FloatingButtonService::class.java))
            stopService(Intent(this, SplitScreenService::class.java))
        }

        permissionRequester?.clear()

        disposables.clear()
        flutterFragment?.onDestroy()
        flutterFragment = null
        binding = null
        super.onDestroy()

        unregisterZebraReceiver()
    }

    /**
     * Scanner keys start a scan. Back on the map view goes straight to handleBackKey; elsewhere
     * Flutter is asked through canPop, and handleBackKey runs inside that async callback only if
     * Flutter did not handle it. The event still goes on to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        logger?.let {
            val routeName = flutterRouteNameRepository.currentRoute().routeName
            it.debug("onKeyDown(keyCode: $keyCode, event: $event) [route name: $routeName]")
        }

        if (isScannerKey(keyCode)) {
            startScanUseCase.execute()
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flutterRouteNameRepository.isMapView()) {
                handleBackKey(keyCode)
            } else {
                flutterAppNavigatorChannel.canPop { handled ->
                    if (!handled) {
                        handleBackKey(keyCode)
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (isScannerKey(keyCode)) {
            stopScanUseCase.execute()
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Forwarded to Flutter before super.
     */
    override fun onNewIntent(intent: Intent) {
        flutterFragment?.onNewIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Outside multi-window the map is marked not ready; on phones it is also hidden, while with
     * Android Auto its visibility is left unchanged.
     */
    override fun onPause() {
        logger?.debug("46407: INSETS_DEBUG MapMVVMActivity.onPause")

        val inMultiWindowMode = isInMultiWindowMode
        val isCarConnected = GpsStateAwareApplication.isAndroidAuto()
        if (!inMultiWindowMode) {
            if (isCarConnected) {
                MapContainer.getInstance().clearMapReady()
            } else {
                MapContainer.getInstance().clearMapReady()
                MapContainer.getInstance().setMapVisible(false)
            }
        }

        // Stays set until onResume's delayed reset, blocking system belt changes meanwhile.
        inActivityTransition = true
        val now = System.currentTimeMillis()
        val state = lifecycle.currentState
        val givesUserHint = userLeaveHint
        val finishing = isFinishing
        val isConfigurationChange = isChangingConfigurations
        // Call windows: a ring or answer under 1000 ms before the pause, or a ring more recent
        // than the answer and under 15,000 ms old. Example: answered 50,000, ringing 100,000,
        // pause 108,000 give 8,000 and 58,000, so the pause counts as between calls. With both
        // stamps 0 the two durations are equal, so none match.
        val ppcDuration = now - callRingingStamp
        val cabiDuration = now - callAnsweredStamp
        val ppcBasedOnCall = ppcDuration < 1000L
        val ppcBasedOnCabi = cabiDuration < 1000L
        val ppcBetweenCalls = ppcDuration < cabiDuration && ppcDuration < 15000L
        val ppcShouldChangeContext = ppcBetweenCalls || ppcBasedOnCabi || ppcBasedOnCall
        logger?.debug(
            "onPause() ulh:%b f:%b cc:%b state:%s cabor:%b crbor:%b ppc:%b @%x",
            givesUserHint, finishing, isConfigurationChange, state, ppcBasedOnCabi, ppcBasedOnCall, ppcBetweenCalls,
            hashCode())

        // A between-calls pause also sets lastCallEndStamp, which makes onAnswerPhone ignore an
        // answer within the next second.
        if (ppcShouldChangeContext && !givesUserHint && !finishing && !isConfigurationChange) {
            if (ppcBetweenCalls) {
                lastCallEndStamp = now
            }
            mapViewModel.onInterrupted()
        }

        removeMainloopTask()

        super.onPause()
    }

    /**
     * super is called only on API 26 and up, where this framework signature exists. Entering PIP
     * shows the map and notifies the view model and the native side; leaving hides the map.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }

        val orientation = resources.configuration.orientation
        logger?.debug(
            "onPictureInPictureModeChanged(pip: %b, cfg: %s) ro:%d/%d @%x",
            isInPictureInPictureMode,
            newConfig,
            requestedOrientation,
            orientation,
            hashCode())

        MapContainer.getInstance().setMapVisible(isInPictureInPictureMode)

        if (isInPictureInPictureMode) {
            panelControlViewModel.onPictureInPictureModeEnabled()
            EventBus2.getInstance().post(Runnable { GpsStateAwareApplication.getAutoMapa().onPipModeEnabled() }, EventBus2.ExecutorType.EXCLUSIVE)
            return
        }

        MapContainer.getInstance().setMapVisible(false)
        panelControlViewModel.onPictureInPictureModeDisabled()
        EventBus2.getInstance().post(Runnable { GpsStateAwareApplication.getAutoMapa().onPipModeDisabled() }, EventBus2.ExecutorType.EXCLUSIVE)
    }

    override fun onPostResume() {
        flutterFragment?.onPostResume()

        super.onPostResume()
    }

    /**
     * Flutter plugins see the result first; if the requester reports it handled the request, the
     * permission chain moves on.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (permissionRequester?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
            askForNextPermission()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Nothing beyond super runs when shouldSkipLifecycle is true.
     */
    override fun onResume() {
        logger?.debug("46407: INSETS_DEBUG MapMVVMActivity.onResume")

        logger?.debug("onResume() @%x", hashCode())

        super.onResume()
        if (!shouldSkipLifecycle()) {
            // inActivityTransition clears 300 ms later, so system belt changes in that window are
            // dropped.
            window.decorView.postDelayed({
                inActivityTransition = false
                logger?.debug("46407: INSETS_DEBUG MapMVVMActivity - transition flag cleared")
            }, 300L)

            if (!GpsStateAwareApplication.isAndroidAuto()) {
                val inPictureInPictureMode = isInPictureInPictureMode
                // showMap is taken before setMapVisible changes anything, so a paused map outside
                // PIP is shown again.
                val showMap = !isInPictureInPictureMode && MapContainer.getInstance().isPaused()
                MapContainer.getInstance().setMapVisible(inPictureInPictureMode)
                if (showMap) {
                    MapContainer.getInstance().show()
                }
            }

            navigationStartRepository.startRouteState()

            userLeaveHint = false

            loadDefaultPreferences()

            onResumeBeforePermissions()

            // Runs the permission chain on each resume; it acts only on the map view.
            askForNextPermission()

            if (isSplitScreenRunning()) {
                startService(Intent(this, FloatingButtonService::class.java))
            }

            if (!isPipActive()) {
                panelControlViewModel.onPictureInPictureModeDisabled()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updatePictureInPictureParams()
            }

            val mainloopHandler: Handler? = GpsStateAwareApplication.mainloopHandler
            // A render is queued on the map main loop 25 ms later, if that handler exists.
            mainloopHandler?.postDelayed({ MapRenderingStrategy.RENDER_IMMEDIATELY.render(null, null) }, 25L)

            updateSystemBelt()

            val isTablet = DisplayUtils.isTablet()
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val hideNavBar = debugProperties.isHideNavigationBarInLandscape()

            // Landscape phones restyle the navigation bar unless the debug property hides it.
            if (!isTablet && isLandscape && !hideNavBar) {
                applyMapNavBarStyle()
            }
        }
    }

    /**
     * Phones hide the map and stop route state; with Android Auto both are left as they are.
     */
    override fun onStop() {
        if (!GpsStateAwareApplication.isAndroidAuto()) {
            MapContainer.getInstance().clearMapReady()
            MapContainer.getInstance().setMapVisible(false)
            navigationStartRepository.stopRouteState()
        }

        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        flutterFragment?.onTrimMemory(level)

        super.onTrimMemory(level)
    }

    override fun onUserInteraction() {
        val state = lifecycle.currentState
        logger?.debug("onUserInteraction() state:%s @%x", state, hashCode())
        super.onUserInteraction()
    }

    /**
     * Called when the user leaves by choice; sets the hint that the telephony and pause paths
     * check, and interrupts the map unless finishing or changing configuration.
     */
    override fun onUserLeaveHint() {
        val state = lifecycle.currentState
        userLeaveHint = true
        logger?.debug("onUserLeaveHint() state:%s @%x", state, hashCode())

        if (!isFinishing && !isChangingConfigurations) {
            mapViewModel.onInterrupted()
        }

        flutterFragment?.onUserLeaveHint()

        super.onUserLeaveHint()
    }

    /**
     * Each regained focus reapplies the landscape phone style, under the same debug check as
     * onResume.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            val isTablet = DisplayUtils.isTablet()
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val hideNavBar = debugProperties.isHideNavigationBarInLandscape()

            if (!isTablet && isLandscape && !hideNavBar) {
                applyMapNavBarStyle()
            }
        }
    }

    /**
     * A hidden panel brings back the default map controls, except in PIP.
     */
    open fun onFlutterPanelVisibilityChanged(visible: Boolean) {
        val isInPipMode = isPipActive()

        if (!visible && !isInPipMode) {
            mapViewModel.showDefaultControls()
        }
    }

    /**
     * Requires API 33 and up, a missing permission, the flag, fewer than three asks and one day
     * since post_notifications_stamp. With count 2 and stamp T, a call at T + 86,400,000 ms
     * returns true; count 3 returns false until onPostNotificationsStateGranted resets it.
     */
    fun shouldAskForPostNotifications(stamp: Long): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }

        if (PermissionManager.getInstance().hasNotificationPermission(this)) {
            return false
        }

        if (!askForPostNotifications) {
            return false
        }

        if (preferences.getInt("post_notifications_count", 0) >= 3) {
            return false
        }

        val waitDuration = TimeUnit.DAYS.toMillis(1L)
        return preferences.getLong("post_notifications_stamp", 0L) + waitDuration <= stamp
    }

    fun updateSystemBelt() {
        if (DisplayUtils.isTablet()) {
            systemBeltShowUseCase.refreshSystemBelt()
            return
        }
        systemBeltHideUseCase.refresh()
    }

    /**
     * The overlay gets its own MutableLiveData, fed by an observer of mapViewModel.overlayVisible
     * tied to this lifecycle.
     */
    fun setupProgressOverlay() {
        val progressVisible = MutableLiveData<Boolean>()
        mapViewModel.overlayVisible.observe(this) { progressVisible.value = it }
        progressOverlay = ProgressOverlay(binding, progressVisible)
    }

    fun observeShowSettings() {
        mapViewModel.showSettingsEvent().observe(this) {
            if (it) {
                componentFactory.openAppSettings()
            }
        }
    }

    fun setupOverlays() {
        setupProgressOverlay()
    }

    /**
     * Same gate as onAnswerPhone without the recent-call-end check.
     */
    private fun onRingingPhone() {
        val state = lifecycle.currentState
        val givesUserHint = userLeaveHint
        val finishing = isFinishing
        val isConfigurationChange = isChangingConfigurations
        logger?.debug(
            "onRingingPhone() ulh:%b f:%b cc:%b state:%s @%x",
            givesUserHint, finishing, isConfigurationChange, state, hashCode())
        if (!givesUserHint && !isFinishing && !isChangingConfigurations && state == Lifecycle.State.STARTED) {
            mapViewModel.onInterrupted()
        }
    }

    /**
     * Stores the prompt time with the raised count; shouldAskForReadPhoneState stops at 3.
     */
    fun incrementReadPhoneStateCount(stamp: Long) {
        val initCount = preferences.getInt("rps_count", 0)
        preferences.edit().putInt("rps_count", initCount + 1)
            .putLong("rps_stamp", stamp).apply()
    }

    fun resetMapState() {
        mapViewModel.reset()
    }

    fun unlockPanel() {
        panelEngineChannelBuilder.panelChannel().setPanelLocked(false)
    }

    /**
     * All three must hold: split-screen edition, overlay permission and SplitScreenService
     * enabled. onResume then starts FloatingButtonService, and onDestroy stops both services.
     */
    fun isSplitScreenRunning(): Boolean {
        if (!isSplitScreenEdition())
            return false

        if (!PermissionManager.getInstance().canDrawOverlays(this))
            return false

        if (!ServiceUtils.isServiceEnabled(this, SplitScreenService::class.java))
            return false

        return true
    }

    /**
     * LiveData observers are tied to this lifecycle; the Rx-based ones (map view ready, permission
     * dialog, barcode, trial) add to disposables, and telephony registers with ListenableState.
     * finishEvent true finishes the activity.
     */
    open fun initViewObservers() {
        mapViewModel.closePanelsEvent().observe(this) {
            componentFactory.openPointOptionsBarMenu()
        }
        mapViewModel.accessibilityPromptState().observe(this) {
            accessibilityPromptAllowed = it
        }
        mapViewModel.finishEvent().observe(this) {
            if (it) {
                finish()
            }
        }

        observeFlutterMessages()
        observeEnablePictureInPictureEvent()
        observeTelephony()
        observeMapViewReady()
        observeMapCommands()
        observeShowSettings()
        observeShowSearch()
        observeShowMenu()
        observeForPermissionDialog()
        observeBarcodeScanner()
        observeRestartMap()
        observeTrialExpired()

        lifecycle.addObserver(lifecycleObserver)
    }

    // The factory holds the bridge weakly; the screen keeps it for the map views Dart makes later.
    var navigationBridge: ReviewNavigation? = null

    /**
     * Each call makes a new bridge and replaces navigationBridge; the factory gets weak references
     * to the activity, the bridge and the activity's lifecycleScope.
     */
    fun setupNativeMapViewFactory(activity: MapActivity) {
        val factory = flutterNativeMapViewFactory
        val activityRef = WeakReference(activity)
        val bridge = ReviewNavigation(updateNavigationInfoUseCase, componentFactory)
        navigationBridge = bridge
        val bridgeRef = WeakReference(bridge)
        val touchHandler = activity.lifecycleScope
        factory.setReferences(activityRef, bridgeRef, WeakReference<CoroutineScope>(touchHandler))
    }

    /**
     * Any emission, whatever its value, tries to enter PIP when the feature is supported on API 26
     * and up and the activity is not finishing or destroyed. The view model is told PIP is being
     * entered while the activity is alive, whether or not enterPictureInPictureMode returned true.
     * Exceptions, such as IllegalStateException when the activity does not support PIP, are logged
     * and recorded.
     */
    @SuppressLint("NewApi")
    fun observeEnablePictureInPictureEvent() {
        mapViewModel.enablePictureInPictureEvent().observe(this) {
            if (pipSystemFeature.isPipStateSupported()) {
                logger?.debug("PIPCheck: observeEnablePictureInPictureEvent")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        logger?.debug("PIPCheck: before enterPictureInPictureMode")
                        if (!isFinishing && !isDestroyed) {
                            val pipParams = PictureInPictureParams.Builder()
                            val aspectRatioWidth = resources.getInteger(R.integer.pip_aspect_ratio_width)
                            val aspectRatioHeight = resources.getInteger(R.integer.pip_aspect_ratio_height)
                            pipParams.setAspectRatio(Rational(aspectRatioWidth, aspectRatioHeight))
                            val entered = enterPictureInPictureMode(pipParams.build())
                            logger?.debug("PIPCheck: enterPictureInPictureMode returned: $entered")
                            if (isActivityAlive()) {
                                panelControlViewModel.onEnteringPictureInPictureMode()
                            }
                        }
                    } catch (e: Exception) {
                        logger?.error(e, "PIPCheck: Exception in enterPictureInPictureMode: " + e.message)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    /**
     * Acts only from a counter of 3 upward. The first stamp is the given time; once a stamp
     * exists, the next is set ten years ahead (315,360,000,000 ms), so the seven-day test in
     * shouldAskForIgnoreBatteryOptimization stays false. Example: count 3 with stamp 0 becomes 4
     * with stamp now; count 4 with a stamp becomes 5 with now plus ten years.
     */
    private fun setupLastBatteryTimestamp(stamp: Long) {
        val initCount = preferences.getInt("battery_optimization_init_count", 0)
        logger?.debug(
            "shouldAskForIgnoreBatteryOptimization setupLastBatteryTimestamp stamp: [$stamp], currentCount: [$initCount]")
        if (initCount >= 3) {
            val lastTimestamp = preferences.getLong("battery_optimization_stamp", 0L)
            val timeStampToSave = if (lastTimestamp != 0L) {
                stamp + /* 10y: */ 60L * 60L * 24L * 365L * 1000 * 10L
            } else {
                stamp
            }
            logger?.debug(
                "shouldAskForIgnoreBatteryOptimization setupLastBatteryTimestamp lastTimestamp: [$lastTimestamp], timeStampToSave: [$timeStampToSave], currentCountToSave: [${initCount + 1}]")
            preferences.edit()
                .putInt("battery_optimization_init_count", initCount + 1)
                .putLong("battery_optimization_stamp", timeStampToSave)
                .apply()
        }
    }

    /**
     * The trailing callback records the attempt and clears the accessibility flag for the process.
     */
    fun requestAccessibility(runnable: Runnable) {
        PermissionManager.getInstance().showAccessibilityReasonDialog(this, runnable) {
            incrementAccessibilityRequestCount(System.currentTimeMillis())
            askForAccessibility = false
        }
    }

    /**
     * Cancels the pending runnable on the main loop handler and forgets it; without one this does
     * nothing.
     */
    fun removeMainloopTask() {
        val task = pendingMainloopTask
        if (task != null) {
            GpsStateAwareApplication.mainloopHandler.removeCallbacks(task)
            pendingMainloopTask = null
        }
    }

    /**
     * While true, askForNextPermission raises none of the prompts in its main chain.
     */
    abstract fun isBlockingDialogShown(): Boolean

    /**
     * While true, askForNextPermission raises none of the prompts in its main chain.
     */
    abstract fun isStartupInProgress(): Boolean

    /**
     * Receives telephony call states: 0 - idle, 1 - ringing, 2 - off hook.
     */
    class TelephonyStateConsumer(val activityPtr: WeakReference<MapMVVMActivity>) : Consumer<Int> {

        /**
         * Ignored once the activity has been collected; states other than 0, 1 and 2 change
         * nothing.
         */
        override fun accept(state: Int) {
            logger?.debug("call state: %d", state)
            val activity = activityPtr.get() ?: return
            val now = System.currentTimeMillis()
            when (state) {
                0 -> {
                    activity.callRingingStamp = 0L
                    activity.callAnsweredStamp = 0L
                }
                1 -> {
                    activity.callRingingStamp = now
                    activity.onRingingPhone()
                }
                2 -> {
                    activity.callAnsweredStamp = now
                    activity.onAnswerPhone()
                }
            }
        }
    }

    /**
     * Holds the activity weakly, so a run after the activity is collected does nothing.
     */
    class DelayedBatteryStampTask(activity: MapMVVMActivity) : Runnable {
        var activityRef: WeakReference<MapMVVMActivity>? = WeakReference(activity)

        override fun run() {
            val ref = activityRef
            if (ref != null) {
                val activity = ref.get()
                if (activity != null) {
                    activity.setupLastBatteryTimestamp(System.currentTimeMillis())
                    MapMVVMActivity.setBatteryOptimizationPrompt(false)
                }
            }
        }
    }

    /**
     * Prompt flags live in the companion, so they are per process and shared by every activity
     * instance; once cleared, only these setters set them again.
     */
    companion object {
        private val logger: Logger4? = null

        private var askForAccessibility = true

        private var askForAlertWindow = true

        private var askForBatteryOptimization = true

        private var askForPostNotifications = true

        private var askForCloudPostNotifications = true

        fun setAlertWindowPrompt(enabled: Boolean) {
            askForAlertWindow = enabled
        }

        fun setPostNotificationsPrompt(enabled: Boolean) {
            askForPostNotifications = enabled
        }

        /**
         * Re-enables all five prompt flags.
         */
        fun resetPermissionPrompts() {
            setAccessibilityPrompt(true)
            setAlertWindowPrompt(true)
            setBatteryOptimizationPrompt(true)
            setPostNotificationsPrompt(true)
            setCloudPostNotificationsPrompt(true)
        }

        fun setCloudPostNotificationsPrompt(enabled: Boolean) {
            askForCloudPostNotifications = enabled
        }

        fun setAccessibilityPrompt(enabled: Boolean) {
            askForAccessibility = enabled
        }

        fun setBatteryOptimizationPrompt(enabled: Boolean) {
            askForBatteryOptimization = enabled
        }
    }
}

/** Every permission the request asked for, granted or not. */
private val PermissionManager.PermissionResult.requested: Set<String>
    get() = deniedResult

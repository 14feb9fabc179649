/*
 * Runs one Android Auto session for the navigation app. It chooses the first car screen, keeps the
 * shared screen stack in step with navigation state, and turns native navigation info into trips
 * for the host's NavigationManager. onCreateScreen sets up subscriptions, broadcast receivers and
 * the navigation-manager callback, then returns a splash, navigation or landing screen. The
 * lifecycle callbacks start the application, pause or resume session tracking, and tear everything
 * down. Most update methods read the marker of the screen on top of ScreenStackManager to decide
 * what to refresh, and flags such as navigationStarted, sessionStarted and lifecycleStarted decide
 * whether an update is accepted. Native queries run through NativeTaskRunner or EventBus2 on the
 * exclusive executor, and delayed follow-up steps are posted to the main-loop handler.
 */
package pl.galnovex.common.androidauto.services

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.car.app.Session
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.model.Trip
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.AAMapViewOgl
import pl.galnovex.common.androidauto.popups.NotificationsBroadcastReceiver
import pl.galnovex.common.androidauto.popups.AutoPopupNotifier
import pl.galnovex.common.androidauto.screen.CommonDialogScreen
import pl.galnovex.common.androidauto.screen.LandingScreen
import pl.galnovex.common.androidauto.screen.MultiRouteScreen
import pl.galnovex.common.androidauto.screen.NavigationScreen
import pl.galnovex.common.androidauto.screen.PermissionScreen
import pl.galnovex.common.androidauto.screen.PointOptionsScreen
import pl.galnovex.common.androidauto.screen.ScreenBase
import pl.galnovex.common.androidauto.screen.SplashScreen
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.Maneuver
import pl.galnovex.common.jni.NavigationInfo
import pl.galnovex.common.jni.ProgressInfo
import pl.galnovex.common.jni.route.MultiRouteInfo
import pl.galnovex.common.jni.route.RoutePoint
import pl.galnovex.common.jni.route.RoutePointSummary
import pl.galnovex.common.jni.route.RoutePoints
import pl.galnovex.common.location.services.DemoLocationService
import pl.galnovex.common.location.services.NmeaLocationService
import pl.galnovex.common.location.services.TraceLocationService
import pl.galnovex.common.map.MapStateService
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.service.ApplicationServiceManager
import unnamed.AnalyticsWrapper
import unnamed.OutlineSettingsSink
import unnamed.NormalizedLocation
import pl.galnovex.common.androidauto.models.SearchViewModel
import unnamed.AllowTrackingAction
import unnamed.AutoMapaWrapper
import unnamed.BitmapHolder
import unnamed.CallbackHolder
import unnamed.CarRouteHolder
import unnamed.ColorModeController
import unnamed.ComponentResult
import unnamed.ConditionalSetter
import unnamed.DistinctPointSubject
import unnamed.EmptyMarker9
import unnamed.LaneAssistResourceProvider
import unnamed.LicenseManagerWrapper
import unnamed.LoadingVisibilityStore
import unnamed.Logger4
import unnamed.MapHolder
import unnamed.NavigationPointHandler
import unnamed.NetworkStateReporter
import unnamed.PreferenceStore4
import unnamed.ProviderRegistry
import unnamed.Request3
import unnamed.RoadSignsCallback
import unnamed.RouteVisibilityController
import unnamed.ScreenStackManager
import unnamed.SoundsOptionController
import unnamed.SpeedHolder
import unnamed.SpeedWarningMonitor
import unnamed.SplashHelper
import unnamed.StartupController
import unnamed.TripHolder
import androidx.car.app.navigation.NavigationManagerCallback
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository
import unnamed.EventBus2
import unnamed.PermissionManager
import pl.galnovex.common.util.PrefKeys
import unnamed.PopupType
import unnamed.NativeTaskRunner
import unnamed.NavigationController
import unnamed.NavigationState
import unnamed.NavigationStateImpl
import unnamed.NavigationStateMessage
import io.reactivex.Observable
import unnamed.PopupLevel
import androidx.car.app.Screen
import unnamed.SearchRepository
import unnamed.ExitHandler
import unnamed.BaseNavigator
import unnamed.CurrentLocation
import unnamed.NavigationStepBuilder
import unnamed.TripSettings
import unnamed.ReceiverRegistrar

/**
 * Constructor arguments without val are handed only to the NavigationController built below and
 * are not kept as fields. As a Session it gives screens to the host. As a
 * DefaultLifecycleObserver, once registered in onCreateScreen, it receives onStart, onStop and
 * onDestroy. As a NavigationManagerCallback it receives the host's stop-navigation and auto-drive
 * requests.
 */
class AutoMapaCarAppSession(
   private val screenTappedUseCase: RouteVisibilityController,
   private val currentLocationRepository: CurrentLocationRepository,
   private val mapNavigationMode: LoadingVisibilityStore,
   private val laneAssistantResourceProvider: LaneAssistResourceProvider,
   private val searchRepository: SearchRepository,
   private val autoMapa: AutoMapaWrapper,
   private val nightModeUseCase: ColorModeController,
   private val appBase: AppBase,
   private val sharedPreferences: PreferenceStore4,
   private val amSettings: OutlineSettingsSink,
   private val licenseManagerWrapper: LicenseManagerWrapper,
   private val appSchedulers: ProviderRegistry,
   private val analyticsWrapper: AnalyticsWrapper,
   private val silenceModeViewModelUseCase: SoundsOptionController,
   private val changeScaleUseCase: EmptyMarker9,
   private val startNavigationUseCase: AllowTrackingAction,
   navigationPointPosition: DistinctPointSubject,
   currentLocationChangedUseCase: NavigationPointHandler,
   mapRotation: SpeedHolder,
   navigationModeUseCase: StartupController,
   browsingModeUseCase: MapHolder,
   gotMetricsUseCase: TripHolder,
   gotRouteTypeUseCase: ComponentResult,
   gotRecalculationResultUseCase: CallbackHolder,
   nextManeuversUseCase: SpeedWarningMonitor,
   nextManeuversUseCaseSetNextManeuversAdapter: CarRouteHolder,
   updatePilotVisibilityUseCase: NetworkStateReporter,
   private val mapScaleChangedUseCase: ConditionalSetter,
   private val mapScale: Request3,
   private val laneAssistantBitmapRepository: BitmapHolder,
   private val roadSignsBitmapRepository: RoadSignsCallback,
   private val splashScreenControllerRepository: SplashHelper
) : Session(), DefaultLifecycleObserver, NavigationManagerCallback {

   // Subscription to fiveMinuteTick. startFiveMinuteTick replaces it and stopFiveMinuteTick
   // disposes it. It is not set back to null after disposal.
   private var fiveMinuteTickDisposable: Disposable? = null
   // Set by startSearch and cleared by the search's completion callback through
   // setSearchController(null).
   private var searchController: SearchViewModel? = null
   private var demoActive: Boolean = false
   // Together with lastManeuver, holds the first and second maneuvers recorded in the last
   // fallback branch of updateTripIfNeeded. A trip update is skipped when both still match.
   private var lastSecondManeuver: Maneuver? = null
   private var lastManeuver: Maneuver? = null
   // Distance of the first maneuver when it last changed. Any different value lets
   // updateTripIfNeeded send a trip.
   private var lastFirstManeuverDistance: Double = 0.0
   // Becomes true at the end of onStart and false in onDestroy; onStop leaves it unchanged. While
   // it is false, onNavigationInfoUpdated and onRoutePointVisited ignore their input.
   private var sessionStarted = false
   // Created in onCreateScreen just before initMainScreen can read it. Reading it before then
   // throws UninitializedPropertyAccessException.
   private lateinit var splashScreen: SplashScreen
   // Created once, in configureDrawingContext. It is released and cleared in a task posted from
   // onDestroy, and onStart treats null as "the map still has to be set up".
   private var mapView: AAMapViewOgl? = null
   // Set when the last demo drive was started for the same end point as the current route, which
   // stops auto drive from starting it again. It is cleared whenever route calculation is not
   // possible.
   private var disableAutoDrive: Boolean = false
   // True between onStart and onStop. Other classes can read it, but only this class sets it.
   var lifecycleStarted = false
      private set
   // End point of the route for which the last demo drive was started. updateAutoDrive compares it
   // with the new route's end.
   private var routePoint: RoutePoint? = null
   // True once a demo drive was started here or a demo or trace was found already playing.
   // Starting or stopping navigation clears it.
   private var demoRunning: Boolean = false
   // Current location, road signs and lane-assistant bitmap used when building the next trip in
   // updateTripIfNeeded.
   private var tripSettings: TripSettings? = null
   private var navigationStarted = false
   // Snapshot of MapActivity visibility, taken in initMainScreen when the map is already loaded.
   private var mapActivityRunState: Boolean = false
   // Time in milliseconds at which navigation started or resetNavigationTimers was called. It is
   // the base for the 60-second no-route check.
   private var navigationStartTime: Long = 0
   // Time of the last throttled or timed trip decision. A value of 0 makes the ten-second branch
   // of updateTripIfNeeded fire on the next call.
   private var lastTripUpdateTime: Long = 0
   // Set by the host through onAutoDriveEnabled. It is cleared by closeCarApp, resetAutoDriveFlag
   // and onDestroy.
   private var autoDriveEnabled: Boolean = false
   // Time of the last user interaction, used by the five-second check that is passed to each
   // navigation screen.
   private var lastActionTime: Long = 0
   // Distance to the point when the last trip was sent. A value of 0 or less means initial phase,
   // in which every update may send a trip.
   private var lastTripDistance: Double = 0.0
   private var screenCreated: Boolean = false
   // Last trip sent to the host. It starts as an empty trip, so the first trip that differs from
   // it is sent.
   private var currentTrip: Trip = Trip.Builder().build()
   private val popupController = AutoPopupNotifier(carContext)
   private val notificationsReceiver = NotificationsBroadcastReceiver()
   // The lambda tells the session controller whether a map view exists and reports itself active.
   private val sessionController = AutoMapaCarAppSessionController(lifecycle, carContext) {
      val ogl = getMapView()
      ogl != null && ogl.isActive()
   }
   // Handed to the info component when the second start-up phase begins.
   private val startupPhaseTask = BaseNavigator(splashScreenControllerRepository)
   // Starts true and holds the last value passed to AppBase.enableAASilentMode.
   private var silentMode: Boolean = true
   /** Set once the voice archive is loaded (ArchiveReaderService). */
   var voiceAvailable: Boolean = false
   // Built from the use-case constructor arguments. It is attached to the map view in
   // configureDrawingContext and started when the Android Auto connection becomes ENABLED.
   private val navigationController = NavigationController(
      navigationPointPosition,
      currentLocationChangedUseCase, mapRotation, navigationModeUseCase, browsingModeUseCase,
      gotMetricsUseCase, gotRouteTypeUseCase, gotRecalculationResultUseCase,
      nextManeuversUseCase, nextManeuversUseCaseSetNextManeuversAdapter,
      updatePilotVisibilityUseCase, mapScaleChangedUseCase
   )
   // Posted on EventBus2 inside a NavigationStateMessage each time the connection becomes ENABLED.
   private val navigationStateHolder: NavigationState = NavigationStateImpl(navigationController)
   // Registered in onCreateScreen and unregistered in onDestroy, as is notificationsReceiver.
   private val carAppReceiver = CarAppSessionBroadcastReceiver(this)
   // Holds the route-calculation, location and connection subscriptions. onDestroy clears it
   // rather than disposing it, so the container can still take new subscriptions if onCreateScreen
   // runs again.
   private val compositeDisposable = CompositeDisposable()
   // Last first maneuver seen by updateTripIfNeeded. TO_FINISH matches the fallback used there
   // when no maneuver info exists, so a missing maneuver counts as no change.
   private var currentManeuver: Maneuver = Maneuver.TO_FINISH
   private var lastMessage: String = ""

   // Cold stream: nothing is logged until startFiveMinuteTick subscribes. Each subscription starts
   // its own interval, with the first event five minutes after subscribing, and both subscribing
   // and emitting use the fallback scheduler.
   private val fiveMinuteTick: Observable<Long> =
      Observable.interval(5L, TimeUnit.MINUTES)
         .subscribeOn(appSchedulers.fallbackProvider)
         .observeOn(appSchedulers.fallbackProvider)
         .doOnNext {
            logger?.info("CarSession - Analytics: androidAutoEnabledFiveMinuteTick")
            analyticsWrapper.androidAutoEnabledFiveMinuteTick()
         }

   // Reports the GPS status string from getGpsStatus to analytics every 30 seconds, but only while
   // something is subscribed to it.
   private val androidAutoStateTick: Observable<Long> =
      Observable.interval(30L, TimeUnit.SECONDS)
         .subscribeOn(appSchedulers.fallbackProvider)
         .observeOn(appSchedulers.fallbackProvider)
         .doOnNext {
            logger?.info("CarSession - Analytics: onAndroidAutoState")
            analyticsWrapper.androidAutoState(getGpsStatus())
         }

   // Builds one line for analytics, such as "gpsIsOn=true, nmeaServ=false, demoServ=false,
   // hasfinePerm=true, hasCoarsePerm=true, " followed by the string form of the native GPS state.
   // The local demoActive here shadows the field and comes from the demo location service.
   private fun getGpsStatus(): String {
      val gpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn()
      val gpsState = GpsStateAwareApplication.getAutoMapa().getGpsState()
      val fine = PermissionManager.getInstance().hasFineLocationPermission(this.carContext)
      val coarse = PermissionManager.getInstance().hasCoarseLocationPermission()
      val nmeaActive = NmeaLocationService.isRunning()
      val demoActive = DemoLocationService.isRunning()
      TraceLocationService.isRunning()
      return ("gpsIsOn=" + gpsDeviceTurnedOn + ", nmeaServ=" + nmeaActive + ", demoServ=" + demoActive + ", hasfinePerm=" + fine + ", hasCoarsePerm=" + coarse + ", " + gpsState)
   }

   fun setTripSettings(mTripSettings: TripSettings?) {
      this.tripSettings = mTripSettings
   }

   /**
    * The road the car is on, for the next trip update; the other trip settings are kept.
    */
   fun updateCurrentLocation(location: CurrentLocation?) {
      // Reads the old settings once so road signs and the lane bitmap carry over. With no earlier
      // settings, both are null.
      val settings = this.tripSettings
      this.tripSettings = TripSettings(location, settings?.roadSigns, settings?.laneAssistantBitmap)
   }

   // Pushes the permission screen only when all of these hold: fine location is missing, no
   // attention screen or dialog is on top, MapActivity is hidden, the app's location state is not
   // already enabled, and the permission was never requested before. When it is granted, the
   // screen tags are sent and tracking with navigation is enabled 100 ms later.
   fun requestLocationPermission() {
      if (!PermissionManager.getInstance().hasFineLocationPermission(this.carContext) && !this.hasBlockingTopScreen() && !MapActivity.isActivityVisible()) {
         val appComponent = AppBase.getAppComponent()
         if (appComponent != null) {
            val locationState = appComponent.locationState()
            // An enabled location state means tracking already works, so no permission screen is
            // shown.
            if (locationState != null && locationState.isEnabled()) {
               return
            }
         }
         // Asks only once. After the first request, a refusal is not followed by another screen
         // from here.
         if (!PermissionManager.getInstance().wasPermissionRequested("android.permission.ACCESS_FINE_LOCATION", this.carContext)) {
            ScreenStackManager.INSTANCE.push(
               PermissionScreen(
                  this.carContext, pl.galnovex.automapa.R.string.necessary_permissions,
                  listOf("android.permission.ACCESS_FINE_LOCATION"),
                  {
                     CarAppServiceAccessKt.withService { service -> service.sendPermissionScreenTags() }
                     GpsStateAwareApplication.mainloopHandler.postDelayed(
                        { GpsStateAwareApplication.enableTrackingAndGpsWithNavigation() },
                        100L
                     )
                  },
                  { }
               )
            )
         }
      }
   }

   // Radar warnings, like other popups in this class, appear only while navigation is started.
   fun showRadarWarning(closestNonConfirmedAutoRadarObject: NavigationInfo.MapWarnPOIListItem) {
      if (this.navigationStarted) {
         this.popupController.showRadarWarning(closestNonConfirmedAutoRadarObject)
      }
   }

   // True only when a route is calculated, being calculated or possible to calculate, and the car
   // app has not started navigation. For example, a calculated route before navigation starts
   // gives true. No route state at all, or a started navigation, gives false.
   val isDisposableActive: Boolean
      get() {
         val navigationOffWithRoute =
            if (!autoMapa.isRouteCalculated() && !autoMapa.isRouteCalculateInProgress() && !autoMapa.routeCalculationIsPossible()
               || AutoMapaCarAppService.isNavigationStarted()
            ) {
               false
            }
            else {
               true
            }

         logger?.info(
            "isAANavigationOffWithRouteCalculated:" + navigationOffWithRoute + " isRouteCalculated=" + AmRoute.isRouteCalculated() + "   isRouteCalculateInProgress=" + AmRoute.isRouteCalculateInProgress() + "   isRouteCalculatePossible=" + AmRoute.isRouteCalculatePossible() + " isCarAppWasNavigationStart=" + AutoMapaCarAppService.isNavigationStarted()
         )

         return navigationOffWithRoute
      }

   // Creates the car map view once, and only while the car app is active. It attaches the
   // navigation controller to it and, when MapActivity is hidden, starts EventBus2. Later calls
   // with a map view already present only log.
   fun configureDrawingContext() {
      logger?.info("CarSession: CarService - configureDrawingContext mapActivity.isRun=" + MapActivity.isActivityVisible() + ", mapActivityRunState=" + this.mapActivityRunState + ", ogl=" + (if (this.mapView == null) "null" else "not null"))

      // Without an active car app no map view is made, so mapView stays null and later calls can
      // try again.
      if (!AutoMapaCarAppService.isCarAppActive()) {
         return
      }

      if (this.mapView == null) {
         this.mapView = AAMapViewOgl()
         this.mapView!!.initialize(
            this.carContext,
            this.lifecycle,
            screenTappedUseCase,
            mapNavigationMode
         )
         navigationController.attach(this.mapView!!)

         // Only when the phone activity is hidden does the session start EventBus2 itself. The
         // inner branch below only logs.
         if (!MapActivity.isActivityVisible()) {
            EventBus2.getInstance().start()

            if (!this.mapActivityRunState && !appBase.isApplicationStartedOnAndroidAutoHost()) {
               logger?.info("CarSession: configureDrawingContext - startActivity: MapActivity")
            }
         }
      }
   }

   // The order matters. Silent mode is left before the host is told navigation started, the flag
   // and start time are set before any info updates use them, and force=true lets the navigation
   // screen replace any top screen except the attention screen.
   fun onNavigationStart() {
      logger?.info("AATT: onNavigationStart")

      this.setSilentMode(false)
      this.carContext.getCarService(NavigationManager::class.java).navigationStarted()
      this.navigationStarted = true
      this.navigationStartTime = System.currentTimeMillis()
      GpsStateAwareApplication.enableTrackingAndGps()
      AppBase.getAppComponent().navigationSessionTracker().resume()
      this.demoRunning = false
      this.showNavigationScreen(false, true)
   }

   /**
    * GPS came back on (GpsEnabledTask): the 60-second no-route check starts again from now and the
    * next navigation info may update the trip at once.
    */
   fun resetNavigationTimers() {
      this.navigationStartTime = System.currentTimeMillis()
      this.lastTripUpdateTime = 0
   }

   fun setDemoActive(a: Boolean) {
      this.demoActive = a
   }

   // Entry point for each native navigation update. It is dropped until the map is loaded, the car
   // app is active and the session has started. Otherwise it refreshes the navigation screen and
   // may stop navigation, update the trip and start auto drive.
   fun onNavigationInfoUpdated(navigationInfo: NavigationInfo) {
      if (!AppBase.mapLoadedAtomic.get()) {
         return
      }

      if (!AutoMapaCarAppService.isCarAppActive()) {
         return
      }

      if (!this.sessionStarted) {
         return
      }

      // Leaves silent mode on the first update after navigation started while the lifecycle is
      // started.
      if (navigationStarted && this.silentMode && this.lifecycleStarted) {
         this.setSilentMode(false)
      }

      // Navigation running behind the landing screen: switch to the navigation screen, which
      // succeeds because landing is on top.
      if (navigationStarted && ScreenStackManager.INSTANCE.top?.marker == LandingScreen.TAG) {
         this.showNavigationScreen()
      }

      if (ScreenStackManager.INSTANCE.top?.marker == NavigationScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as NavigationScreen).updateNavigationInfo(navigationInfo)
      }

      // No route, and none can be calculated. For example, navigation started at time T and the
      // navigation screen is on top. An update at T+61 s broadcasts ACTION_NAVIGATION_STOP, while
      // one at T+30 s only returns, so neither trip nor auto drive is touched.
      if (!navigationInfo.isRouteCalculated() && !autoMapa.routeCalculationIsPossible() && !navigationInfo.isRouteCalculationIsPossible()) {
         // no route for over a minute while navigating
         if (ScreenStackManager.INSTANCE.top?.marker == NavigationScreen.TAG && navigationStarted
            && System.currentTimeMillis() - navigationStartTime > 60000L
         ) {
            val intent = Intent(CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_STOP)
            this.carContext.sendBroadcast(intent)
         }
         return
      }

      // Trips are sent only during navigation. Auto drive is checked on every update that gets
      // here, even before navigation starts.
      if (navigationStarted) {
         this.updateTripIfNeeded(navigationInfo)
      }
      this.updateAutoDrive(navigationInfo)
   }

   // Removes attention, permission and dialog screens from the top first, so a new dialog replaces
   // a stacked one instead of piling on it. cancelable decides whether the No button is shown.
   fun showDialog(
      titleResId: Int, message: String, onClickListener: DialogInterface.OnClickListener?,
      onClickListener2: DialogInterface.OnClickListener?, cancelable: Boolean, autoCloseSeconds: Int,
      confirmButtonText: String, cancelButtonText: String
   ) {
      popScreensBeforeDialog()
      ScreenStackManager.INSTANCE.push(
         CommonDialogScreen(
            this.carContext, titleResId,
            onNoListener = onClickListener,
            onYesListener = onClickListener2,
            message = message,
            showNoButton = cancelable,
            delayMillis = autoCloseSeconds,
            confirmButtonText = confirmButtonText,
            cancelButtonText = cancelButtonText
         )
      )
   }

   // Same replacement rule as showDialog, but the title and message come from resource ids and
   // both listeners default to null.
   fun showCommonDialog(
      titleResId: Int, messageResId: Int, onClickListener: DialogInterface.OnClickListener? = null,
      onClickListener2: DialogInterface.OnClickListener? = null, cancelable: Boolean = false
   ) {
      popScreensBeforeDialog()
      ScreenStackManager.INSTANCE.push(
         CommonDialogScreen(
            this.carContext, titleResId, messageResId, onClickListener, onClickListener2,
            showNoButton = cancelable
         )
      )
   }

   // Despite the name, this never pops. It only reports whether the top screen's marker is one of
   // tags, and an empty stack gives false. If reading the top throws, the exception is recorded
   // and the check runs again.
   fun popScreensWithTags(tags: List<String>): Boolean {
      while (true) {
         try {
            return tags.contains(ScreenStackManager.INSTANCE.top?.marker)
         }
         catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            logger?.error(e, "AA: popTopScreenWithTag")
         }
      }
   }

   // For example, an interaction at 10 000 ms gives true at 14 999 ms and false at 15 000 ms.
   // Navigation screens receive this as a lambda, so each call reads the current time.
   private fun wasStartedWithinFiveSeconds(): Boolean {
      return System.currentTimeMillis() - this.lastActionTime < 5000L
   }

   fun setDemoRunning(running: Boolean) {
      this.demoRunning = running
   }

   // Resizes the map to the new car display and follows the host's dark mode for the map colors.
   override fun onCarConfigurationChanged(newConfiguration: Configuration) {
      logger?.info("CarSession - onCarConfigurationChanged")

      this.mapView?.refreshSize()

      nightModeUseCase.setNightMode(this.carContext.isDarkMode)
   }

   // Second start-up phase. It is reached directly, after the native library loads, or through
   // RerunAfterNativeLibLoaded retries.
   private fun startApplicationPhase2() {
      logger?.info("CarSession - this=" + this + ", startApplicationPhase2")

      val infoComponent = AppBase.getAppComponent().infoComponent()
      infoComponent.onCreate(this.startupPhaseTask)
      infoComponent.onStartProcessing(false)
   }

   // Uses the marker check only, without changing the stack. Attention screens and common dialogs
   // count as blocking.
   fun hasBlockingTopScreen(): Boolean {
      return this.popScreensWithTags(
         listOf(
            AutoMapaCarAppService.getAttentionScreen(), AutoMapaCarAppService.getAttentionPermissionScreen(),
            CommonDialogScreen.TAG
         )
      )
   }

   // Progress is forwarded only when the navigation screen is on top; other top screens drop it.
   fun updateProgress(progressInfo: ProgressInfo) {
      if (ScreenStackManager.INSTANCE.top?.marker == NavigationScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as NavigationScreen).updateProgressInfo(progressInfo)
      }
   }

   // The landing screen always gets the flag. The navigation screen gets it only while navigation
   // is started, and any other top screen is ignored.
   fun updateTopScreenMode(enabled: Boolean) {
      val topId = ScreenStackManager.INSTANCE.top?.marker
      if (topId == LandingScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as LandingScreen).updateGpsState(enabled)
      }
      else if (topId == NavigationScreen.TAG && this.navigationStarted) {
         (ScreenStackManager.INSTANCE.top as NavigationScreen).updateTrackingState(enabled)
      }
   }

   // Limits how often trips reach the host. The else-if chain picks the first reason that allows
   // an update, and only its return branches skip it. In order the reasons are: initial phase,
   // distance to point between 10 and 100, changed first maneuver, changed first-maneuver
   // distance, a move of more than 100 since the last sent trip (at most once a second), ten
   // seconds since the last update, or else a changed maneuver pair.
   fun updateTripIfNeeded(navigationInfo: NavigationInfo) {
      if (!navigationStarted) {
         return
      }

      // No trips while the route choice or point options screen is on top.
      if (ScreenStackManager.INSTANCE.top?.marker == MultiRouteScreen.TAG ||
         ScreenStackManager.INSTANCE.top?.marker == PointOptionsScreen.TAG
      ) {
         return
      }

      if (lastTripDistance <= 0) {
         logger?.info("UpdateTrip allowUpdateTrip=true - init phase " + lastTripDistance + "," + lastTripDistance)
      }
      else if (navigationInfo.getExtrapolatedDistanceToPoint() > 10 && navigationInfo.getExtrapolatedDistanceToPoint() < 100) {
         logger?.info("UpdateTrip allowUpdateTrip=true - distance  " + navigationInfo.getExtrapolatedDistanceToPoint())
      }
      else if ((navigationInfo.getManeuversInfo()?.firstManeuverInfo?.maneuver ?: Maneuver.TO_FINISH) != currentManeuver) {
         val maneuver = navigationInfo.getManeuversInfo()?.firstManeuverInfo?.maneuver ?: Maneuver.TO_FINISH
         logger?.info("UpdateTrip allowUpdateTrip=true - maneuver  " + maneuver)
         currentManeuver = maneuver
      }
      else if ((navigationInfo.getManeuversInfo()?.firstManeuverInfo?.distance ?: 0.0) != lastFirstManeuverDistance) {
         logger?.info(
            "UpdateTrip allowUpdateTrip=true - first maneuver distance  " + navigationInfo.getManeuversInfo()
               .firstManeuverInfo.distance
         )
         lastFirstManeuverDistance = navigationInfo.getManeuversInfo()?.firstManeuverInfo?.distance ?: 0.0
      }
      else if (Math.abs(navigationInfo.getExtrapolatedDistanceToPoint() - lastTripDistance) > 100) {
         if (System.currentTimeMillis() - lastTripUpdateTime <= 1000L) {
            return
         }
         logger?.info(
            "UpdateTrip allowUpdateTrip=true - dist update (" + Math.abs(
               navigationInfo.getExtrapolatedDistanceToPoint() - lastTripDistance
            ) + ")"
         )
         lastTripDistance = navigationInfo.getExtrapolatedDistanceToPoint()
         lastTripUpdateTime = System.currentTimeMillis()
      }
      else if (System.currentTimeMillis() - lastTripUpdateTime > 10000L) {
         lastTripUpdateTime = System.currentTimeMillis()
         logger?.info("UpdateTrip allowUpdateTrip=true - timed update")
      }
      else {
         // Last resort: the trip is sent only when the first or second maneuver differs from the
         // pair stored here before.
         if (lastManeuver == navigationInfo.getManeuversInfo().firstManeuverInfo.maneuver
            && lastSecondManeuver == navigationInfo.getManeuversInfo().secondManeuverInfo.maneuver
         ) {
            return
         }
         lastTripUpdateTime = System.currentTimeMillis()
         logger?.info("UpdateTrip allowUpdateTrip=true - maneuver update})")
         lastManeuver = navigationInfo.getManeuversInfo().firstManeuverInfo.maneuver
         lastSecondManeuver = navigationInfo.getManeuversInfo().secondManeuverInfo.maneuver
      }

      // trip data is collected on the native thread, the trip is built and sent afterwards
      EventBus2.getInstance().execute<Any, NavigationStepBuilder.TripData>(
         { NavigationStepBuilder.TripData(navigationInfo, AmRoute.getRouteDestination()!!) },
         EventBus2.ExecutorType.EXCLUSIVE,
         { tripData ->
            if (AutoMapaCarAppService.isCarAppActive() && this.navigationStarted) {
               // Both checks are repeated because the session state may have changed while the
               // native task ran.
               logger?.info("UpdateTrip getTrip")
               val settings = this.tripSettings
               // When no map view exists, the density lambda gives 0.
               val trip = NavigationStepBuilder(this.carContext, laneAssistantResourceProvider).updateTrip(
                  tripData, settings?.currentLocation, { getMapView()?.getDensity() ?: 0.0f }, settings?.roadSigns, settings?.laneAssistantBitmap
               )
               val navigationManager = this.carContext.getCarService(NavigationManager::class.java)
               // Only a trip that differs, by Trip equality, from the last one sent is passed on.
               if (this.currentTrip != trip) {
                  logger?.info("UpdateTrip calling")
                  // A failed update is only recorded. The trip and distance are still stored
                  // below, so the same trip is not sent again.
                  try {
                     navigationManager.updateTrip(trip)
                  }
                  catch (e: Exception) {
                     FirebaseCrashlytics.getInstance().recordException(e)
                     logger?.error(e, "AA: updateTrip")
                  }
                  this.lastTripDistance = navigationInfo.getExtrapolatedDistanceToPoint()
                  this.currentTrip = trip
               }
            }
         }
      )
   }

   // Ignored until the map is loaded and services are started. Silent mode cannot be turned on
   // when no route is calculated, being calculated or possible; for example, setSilentMode(true)
   // with no route stores and passes false.
   fun setSilentMode(a: Boolean) {
      var silentMode = a
      if (!AppBase.mapLoadedAtomic.get() || !AppBase.isServicesWereStarted()) {
         return
      }

      logger?.info("silentMode: $silentMode")

      if (silentMode && !AmRoute.isRouteCalculated() && !AmRoute.isRouteCalculateInProgress() && !AmRoute.isRouteCalculatePossible()) {
         logger?.info("silentMode: navigation is not possible. Disabling silent mode")
         silentMode = false
      }

      logger?.info("silentMode: finally set to $silentMode")

      this.silentMode = silentMode
      AppBase.enableAASilentMode(silentMode)
   }

   // Without force, this acts only when the landing screen is on top. An attention screen on top
   // blocks it even with force. The stack is reset to a newly built navigation screen, and
   // showMultiRoute may then push the route-choice screen on top.
   fun showNavigationScreen(
      showMultiRoute: Boolean = false,
      force: Boolean = false
   ) {
      if (!force && ScreenStackManager.INSTANCE.top?.marker != LandingScreen.TAG) {
         return
      }

      if (ScreenStackManager.INSTANCE.top?.marker == AutoMapaCarAppService.getAttentionScreen()) {
         return
      }

      ScreenStackManager.INSTANCE.resetStackTo(this.navigationScreen)

      if (showMultiRoute) {
         MultiRouteScreen.Companion.createAndPushIfNeeded(this.carContext)
      }
   }

   // Host callback that only records the flag; updateAutoDrive acts on it with the next navigation
   // info.
   override fun onAutoDriveEnabled() {
      logger?.info("onAutoDriveEnabled")
      autoDriveEnabled = true
   }

   // The dialog is tagged with markerName, and showNavigateButton decides whether the Yes button
   // appears.
   fun showMessageDialog(title: String, message: String, markerName: String, showNavigateButton: Boolean) {
      popScreensBeforeDialog()
      ScreenStackManager.INSTANCE.push(
         CommonDialogScreen(
            this.carContext,
            title = title,
            message = message,
            tagMarkerName = markerName,
            showYesButton = showNavigateButton
         )
      )
   }

   // False whenever navigation is not started, whatever the popup controller holds.
   val isPopupVisible: Boolean
      get() {
         if (!navigationStarted) {
            return false
         }
         return this.popupController.isRecentlyShown()
      }

   // Subscribes to route-calculation results and receives them on the primary scheduler. Failed
   // results and results while the car app is inactive are dropped. A success clears the listener,
   // stores the route type, logs analytics and, if the service asked for alternatives, runs
   // checkMultiRoute.
   fun observeRouteCalculation() {
      compositeDisposable.add(
         AppBase.getAppComponent().routeCalculationListener().results()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .subscribe { result ->
               if (result.isSuccess()) {
                  if (!AutoMapaCarAppService.isCarAppActive()) {
                     return@subscribe
                  }
                  AppBase.getAppComponent().routeCalculationListener().clear()
                  AmRoute.setRouteType(result.routeInfo().routeType())
                  analyticsWrapper.logRouteCalculated(result.routeInfo())
                  analyticsWrapper.logRouteCalculationTime(result.calculationTime())
                  if (AutoMapaCarAppService.isMultiRouteRequested()) {
                     checkMultiRoute()
                  }
               }
            }
      )
   }

   // Forwarded only while the car app is active, the session has started and the navigation screen
   // is on top.
   fun onRoutePointVisited(routePointSummary: RoutePointSummary) {
      logger?.info(
         "CarSession: CarService - updateOnRoutePointVisited isCarAppActive=" + AutoMapaCarAppService.isCarAppActive() + ", isStarted=" + sessionStarted + ", wasNavigationStart=" + navigationStarted
      )
      logger?.info("CarSession: CarService - updateOnRoutePointVisited: " + routePointSummary)

      if (!AutoMapaCarAppService.isCarAppActive()) {
         return
      }

      if (!sessionStarted) {
         return
      }

      if (ScreenStackManager.INSTANCE.top?.marker == NavigationScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as NavigationScreen).updateOnRoutePointVisited(routePointSummary)
      }
   }

   // Auto drive is cleared before the host is asked to finish the app.
   fun closeCarApp() {
      autoDriveEnabled = false
      this.carContext.finishCarApp()
   }

   // Decides when the second start-up phase runs. After a process kill it only logs and does not
   // start it. While an exit is still running it retries every 500 ms. Before the native library
   // loads it waits for the load, and otherwise it runs at once. The start time is recorded first
   // in every case.
   fun startApplication() {
      logger?.info("CarSession - this=" + this + " startApplication 1")
      RerunAfterNativeLibLoaded.startTime = System.currentTimeMillis()

      if (GpsStateAwareApplication.isAplicationWasExitedByProcessKill()) {
         logger?.info("er32614 onCreate: this=%s, isAplicationWasExitedByProcessKill = true", this)
      }
      else if (ExitHandler.isExiting()) {
         logger?.info("er32614 onCreate: this=%s, shutdowntask is not yet done", this)
         GpsStateAwareApplication.mainloopHandler.postDelayed(RerunAfterNativeLibLoaded(this), 500L)
      }
      else if (!GpsStateAwareApplication.isNativeLibLoaded()) {
         logger?.info("er32614 onCreate: this=%s, nativelib is not yet loaded", this)
         GpsStateAwareApplication.executeAfterNativeLibIsLoaded(RerunAfterNativeLibLoaded(this))
      }
      else {
         startApplicationPhase2()
      }
   }

   // Disposes the earlier subscription first, so at most one five-minute interval is counted by
   // this field.
   fun startFiveMinuteTick() {
      stopFiveMinuteTick()
      fiveMinuteTickDisposable = fiveMinuteTick.subscribe()
   }

   fun stopFiveMinuteTick() {
      fiveMinuteTickDisposable?.dispose()
   }

   // A tap closes the point options screen if it is on top, records the time for the five-second
   // check, and asks the service to refresh the top screen.
   fun onUserInteraction() {
      if (ScreenStackManager.INSTANCE.top?.marker == PointOptionsScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as PointOptionsScreen).closeScreen()
      }
      lastActionTime = System.currentTimeMillis()
      AutoMapaCarAppService.updateTopScreen(true, true)
   }

   // Pops while the top marker is in the list, so stacked attention, permission and dialog screens
   // all go. For example, [Navigation, Permission, Dialog] becomes [Navigation]. The tag argument
   // is not used.
   fun popScreensBeforeDialog(tag: String = "") {
      popScreensWithTagList(
         listOf(
            AutoMapaCarAppService.getAttentionScreen(), AutoMapaCarAppService.getAttentionPermissionScreen(),
            PermissionScreen.TAG, CommonDialogScreen.TAG
         )
      )
   }

   fun getSearchController(): SearchViewModel? = searchController

   fun setSearchController(controller: SearchViewModel?) {
      this.searchController = controller
   }

   fun clearRoutePoint() {
      routePoint = null
   }

   fun isNavigationStarted(): Boolean {
      return navigationStarted
   }

   // shows the multi-route screen when alternative routes exist
   fun checkMultiRoute() {
      // The route list is read on the native thread. A non-empty list pushes the route-choice
      // screen after one second on the main looper, and an empty list broadcasts that route
      // calculation ended. A null list throws at the first non-null assertion.
      NativeTaskRunner.execute(
         { AmRoute.getMultiRouteInfoList() },
         { infos: Array<MultiRouteInfo>? ->
            logger?.info("Check if multiroute screen should be shown: alt routes=" + !infos!!.isEmpty() + ". " + infos.contentToString())
            if (!infos!!.isEmpty()) {
               Handler(Looper.getMainLooper()).postDelayed({
                  ScreenStackManager.INSTANCE.push(MultiRouteScreen(this.carContext))
               }, 1000L)
            }
            else {
               this.carContext.sendBroadcast(Intent(CarAppSessionBroadcastReceiver.ACTION_ON_ROUTE_CALCULATE_END))
            }
         },
         EventBus2.ExecutorType.EXCLUSIVE
      )
   }

   // Asks the native thread whether a route is calculated, then shows the navigation screen or
   // brings the landing screen forward. The end log is written before that callback runs.
   fun updateTopScreen(showMultiRoute: Boolean = false, force: Boolean = false) {
      logger?.info("CarSession: updateTopScreen: start")
      NativeTaskRunner.execute(
         { AmRoute.isRouteCalculated() },
         { routeCalculated: Boolean ->
            if (routeCalculated) {
               showNavigationScreen(showMultiRoute, force)
            }
            else {
               bringToLandingScreen(force)
            }
         },
         EventBus2.ExecutorType.EXCLUSIVE
      )
      logger?.info("CarSession: updateTopScreen: end")
   }

   fun isAutoDriveEnabled(): Boolean {
      return autoDriveEnabled
   }

   fun isAutoDriveDisabled(): Boolean = disableAutoDrive

   fun resetAutoDriveFlag() {
      autoDriveEnabled = false
   }

   // The stack is cleared before anything can push. The observer is added so that onStart, onStop
   // and onDestroy reach this class. The splash screen must exist before initMainScreen reads it
   // at the end.
   override fun onCreateScreen(intent: Intent): Screen {
      logger?.info("CarSession - onCreateScreen")
      ScreenStackManager.INSTANCE.clear()
      startFiveMinuteTick()
      screenCreated = true
      lifecycle.addObserver(this)
      sessionController.processIntent(intent)
      // This request may be ignored or turned into false by the rules in setSilentMode.
      setSilentMode(true)
      this.carContext.getCarService(NavigationManager::class.java).setNavigationManagerCallback(this)

      compositeDisposable.add(
         currentLocationRepository.observeCurrentLocation()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
            .doOnNext { location -> updateCurrentLocation(location) }
            .subscribe()
      )

      compositeDisposable.add(
         AutoMapaCarAppService.observeConnectionState()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
            .doOnNext { state ->
               logger?.info("CarSession - carAppState change: $state")
               // Each connection state is handled one second later on the main loop.
               GpsStateAwareApplication.mainloopHandler.postDelayed({ onAndroidAutoConnected(state) }, 1000L)
            }
            .subscribe()
      )

      // The route listener is registered only once the native library is loaded, but
      // observeRouteCalculation subscribes to its results at once.
      GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
         AppBase.getAppComponent().routeCalculationListener().register()
      }
      observeRouteCalculation()
      ReceiverRegistrar.register(this.carContext, carAppReceiver, carAppReceiver.createIntentFilter())
      ReceiverRegistrar.register(this.carContext, notificationsReceiver, notificationsReceiver.createIntentFilter())
      splashScreen = SplashScreen(this.carContext)
      FirebaseCrashlytics.getInstance().setCustomKey("isAndroidAuto", true)
      return initMainScreen()
   }

   fun hidePopups() {
      if (navigationStarted) {
         popupController.clear()
      }
   }

   // Each call creates a new online search. It replaces any earlier controller reference, and the
   // completion callback clears it again.
   fun startSearch(searchTerm: NormalizedLocation) {
      val controller = SearchViewModel(this.carContext, SearchViewModel.SearchMode.OnLineSearch)
      this.searchController = controller
      controller.start(
         { },
         { this.setSearchController(null) },
         true,
         searchRepository,
         searchTerm,
         true
      )
   }

   // Clears popups, tells the host navigation ended, pauses session tracking and then brings the
   // landing screen forward. The landing step is not forced, so nothing moves if landing is
   // already on top.
   fun onNavigationStop() {
      logger?.info("AATT: onNavigationStop")

      val navigationManager = this.carContext.getCarService(NavigationManager::class.java)
      this.popupController.clear()
      navigationManager.navigationEnded()
      this.navigationStarted = false
      AppBase.getAppComponent().navigationSessionTracker().pause()
      this.demoRunning = false
      this.bringToLandingScreen()
   }

   fun showPopupMessage(
      text: String,
      mt: PopupType,
      pd: PopupLevel,
      mapScale: Float,
      keepOnTop: Boolean
   ) {
      if (this.navigationStarted) {
         this.popupController.showNotification(text, mt, pd, mapScale, keepOnTop)
      }
   }

   // Only ENABLED acts. The controller start, state message and configure-drawing broadcast go to
   // the next main-loop turn, and the permission check follows one second later.
   private fun onAndroidAutoConnected(connectionState: AndroidAutoService.ConnectionState) {
      logger?.info("CarSession - onAndroidAutoConnected: $connectionState")

      if (connectionState == AndroidAutoService.ConnectionState.ENABLED) {
         GpsStateAwareApplication.mainloopHandler.postDelayed({
            navigationController.start()
            EventBus2.getInstance().post(NavigationStateMessage(navigationStateHolder))
            this.carContext.sendBroadcast(Intent(PrefKeys.IntentActions.androidAutoConfigureDrawingAction))
         }, 0L)

         GpsStateAwareApplication.mainloopHandler.postDelayed({ requestLocationPermission() }, 1000L)
      }
   }

   // Does nothing while no map view exists.
   fun setMapScale(f: Float) {
      this.mapView?.setHorizontalRatio(f)
   }

   fun resetSessionController() {
      this.sessionController.resumeSession()
   }

   // Pops until the top marker is not in tags; an empty stack stops it, because the null marker is
   // not in the list. An exception stops the popping and is recorded.
   fun popScreensWithTagList(tags: List<String>) {
      try {
         while (true) {
            if (!tags.contains(ScreenStackManager.INSTANCE.top?.marker)) {
               return
            }
            ScreenStackManager.INSTANCE.pop()
         }
      }
      catch (e: Exception) {
         FirebaseCrashlytics.getInstance().recordException(e)
         logger?.error(e, "AA: popTopScreenWithTag")
      }
   }

   // Unless forced, nothing happens when landing is already on top. The stack is popped to its
   // root. A root that is not the navigation screen gets a new navigation screen pushed above it,
   // and then landing goes on top. For example, root Splash becomes [Splash, Navigation, Landing]
   // and Splash is then finished. A dialog root is removed and pushed again so it ends up above
   // landing.
   fun bringToLandingScreen(force: Boolean = false) {
      try {
         var temporaryScreen: Screen? = null
         if (!force && ScreenStackManager.INSTANCE.top?.marker == LandingScreen.TAG) {
            return
         }

         ScreenStackManager.INSTANCE.popToRoot()
         val top = ScreenStackManager.INSTANCE.top
         if (top?.marker != NavigationScreen.TAG) {
            ScreenStackManager.INSTANCE.push(this.navigationScreen)
            temporaryScreen = top
         }

         ScreenStackManager.INSTANCE.push(this.landingScreen)
         if (temporaryScreen != null) {
            if (temporaryScreen.marker == CommonDialogScreen.TAG) {
               ScreenStackManager.INSTANCE.remove(temporaryScreen)
               ScreenStackManager.INSTANCE.push(temporaryScreen)
            }
            else {
               temporaryScreen.finish()
            }
         }
      }
      catch (e: Exception) {
         logger?.error(e, "bringToLandingScreen")
         FirebaseCrashlytics.getInstance().recordException(e)
      }
   }

   fun getPopupManager(): AutoPopupNotifier {
      return popupController
   }

   // Each read builds a new navigation screen through the factory, so callers that need the one on
   // the stack must take it from the top.
   val navigationScreen: NavigationScreen
      get() {
         return NavigationScreen.FACTORY.create(
            this.carContext,
            laneAssistantResourceProvider,
            laneAssistantBitmapRepository,
            roadSignsBitmapRepository,
            { getMapView()?.getDensity() ?: 0.0f },
            searchRepository,
            sharedPreferences,
            amSettings,
            appBase,
            autoMapa,
            { wasStartedWithinFiveSeconds() },
            startNavigationUseCase
         )
      }

   // Marks the session stopped and unregisters both receivers. It posts the map view's release,
   // leaves silent mode, clears subscriptions and stops the tick. After 100 ms it stops navigation
   // inside reconfigure-map tasks and, when MapActivity is hidden, sends ACTION_CLOSE to
   // MapStateService.
   override fun onDestroy(owner: LifecycleOwner) {
      super.onDestroy(owner)
      AppBase.getAppBase().cleanAndroidAutoOnCreateTimestamp()
      this.sessionStarted = false
      this.carContext.unregisterReceiver(this.carAppReceiver)
      this.carContext.unregisterReceiver(this.notificationsReceiver)

      GpsStateAwareApplication.mainloopHandler.postDelayed({
         this.mapView?.release2()
         this.mapView = null
      }, 1L)

      this.setSilentMode(false)
      logger?.info("CarSession - onDestroy")

      this.compositeDisposable.clear()
      this.screenCreated = false
      this.autoDriveEnabled = false
      this.stopFiveMinuteTick()

      GpsStateAwareApplication.mainloopHandler.postDelayed({
         GpsStateAwareApplication.executeReconfigureMapTasks {
            this.onNavigationStop()

            GpsStateAwareApplication.executeReconfigureMapTasks {
               if (!MapActivity.isActivityVisible()) {
                  val intent = Intent(AppBase.getAppCtx(), MapStateService::class.java)
                  intent.setAction("ACTION_CLOSE")
                  intent.putExtra("EXTRA_CLOSE_ORIGIN", "AutoMapaCarAppSession.onDestroy")
                  intent.putExtra("INTENT_CAR_APP_CLOSE_EXTRA", true)
                  AppBase.getAppCtx().startService(intent)
               }
            }
         }
      }, 100L)

      FirebaseCrashlytics.getInstance().setCustomKey("isAndroidAuto", false)
   }

   // A missing map view means start-up is needed. If the map is not loaded yet, the application is
   // started. Otherwise services are started and drawing is set up directly when MapActivity is
   // visible, or through a broadcast when it is hidden. The flags are set last, so updates are
   // accepted only after this setup.
   override fun onStart(owner: LifecycleOwner) {
      logger?.info("CarSession - onStart")

      ApplicationServiceManager.start()
      if (this.mapView == null) {
         if (!AppBase.mapLoadedAtomic.get()) {
            this.startApplication()
         }
         else {
            ApplicationServiceManager.start()
            if (!AppBase.isServicesWereStarted()) {
               AppBase.getAppBase().startServices()
            }

            if (MapActivity.isActivityVisible()) {
               logger?.info("CarSession - onStart - MapActivity.isRun")
               configureDrawingContext()
            }
            else {
               logger?.info("CarSession - onStart - AM_INTENT_ANDROID_AUTO_CONFIGURE_DRAWING_CONTEXT")
               this.carContext.sendBroadcast(Intent(PrefKeys.IntentActions.androidAutoConfigureDrawingAction))
               GpsStateAwareApplication.enableTrackingAndGps()
            }
         }
      }

      // Follows the host's dark mode, setting it only when it differs.
      if (nightModeUseCase.isNightMode() != this.carContext.isDarkMode) {
         nightModeUseCase.setNightMode(this.carContext.isDarkMode)
      }

      this.lifecycleStarted = true
      AppBase.getAppComponent().navigationSessionTracker().resume()
      this.sessionStarted = true
   }

   // Marks the application as put in the closed state and pauses session tracking. sessionStarted
   // stays true.
   override fun onStop(owner: LifecycleOwner) {
      logger?.info("CarSession - onStop")

      AppBase.getAppBase().setApplicationWasPutInClosedState(true)
      this.lifecycleStarted = false
      AppBase.getAppComponent().navigationSessionTracker().pause()
   }

   fun finishSessionController() {
      this.sessionController.suspendSession()
   }

   // The session controller handles the intent before the base Session does.
   override fun onNewIntent(intent: Intent) {
      this.sessionController.processIntent(intent)
      super.onNewIntent(intent)
   }

   // densityDpi is 160 times density; for example, density 2.0 gives 320. Without a map view every
   // value is 0.
   fun getScreenMetrics(): ScreenMetrics {
      return ScreenMetrics(
         this.mapView?.getWidth() ?: 0,
         this.mapView?.getHeight() ?: 0,
         this.mapView?.getDensity() ?: 0.0f,
         (160 * (this.mapView?.getDensity() ?: 0.0f)).toInt()
      )
   }

   // Rebuilds the stack once the map is loaded. Silent mode is requested, then a navigation screen
   // is reused or pushed when navigation can go on; otherwise landing is brought forward. Drawing
   // is set up 1.5 s later.
   fun updateAfterMapLoad() {
      logger?.info("CarSession: updateAfterMapLoad: start")
      ScreenStackManager.INSTANCE.popToRoot()
      this.setSilentMode(true)

      // && binds tighter than ||, so the test is (navigating and route calculated) or calculation
      // possible or navigation requested.
      if (autoMapa.isUserNavigating() && autoMapa.isRouteCalculated() || autoMapa.routeCalculationIsPossible() || this.isNavigateRequested()) {
         val navigationScreen: NavigationScreen
         if (ScreenStackManager.INSTANCE.top?.marker == NavigationScreen.TAG) {
            navigationScreen = ScreenStackManager.INSTANCE.top!! as NavigationScreen
         }
         else {
            navigationScreen = this.navigationScreen
            ScreenStackManager.INSTANCE.push(navigationScreen)
         }
         navigationScreen.updateGpsFixOnOff(autoMapa.isUserNavigating())
         this.carContext.sendBroadcast(Intent(CarAppSessionBroadcastReceiver.ACTION_ON_ROUTE_CALCULATE_END))
         this.sessionController.navigateRequested = false
      }
      else {
         this.bringToLandingScreen()
      }

      GpsStateAwareApplication.mainloopHandler.postDelayed({
         configureDrawingContext()
      }, 1500L)
   }

   fun getMapView(): AAMapViewOgl? {
      return this.mapView
   }

   // Host request to stop. While navigation runs and the map is not loaded, the stop is ignored
   // after silent mode is requested.
   override fun onStopNavigation() {
      logger?.info("stopNavigation")
      this.setSilentMode(true)

      if (this.navigationStarted && !AppBase.mapLoadedAtomic.get()) {
         return
      }

      this.onNavigationStop()
   }

   // The landing screen always gets the state. The navigation screen gets it only while navigation
   // is started.
   fun updateScreenState(state: Boolean) {
      val topId = ScreenStackManager.INSTANCE.top?.marker
      if (topId == LandingScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as LandingScreen).updateGpsStateSafely(state)
      }
      else if (topId == NavigationScreen.TAG && this.navigationStarted) {
         (ScreenStackManager.INSTANCE.top as NavigationScreen).updateGpsState(state)
      }
   }

   fun isScreenCreated(): Boolean {
      return this.screenCreated
   }

   // starts a demo drive along the calculated route when auto drive is enabled
   fun updateAutoDrive(navigationInfo: NavigationInfo) {
      // Runs only when auto drive is on, no demo is marked running here and the user is
      // navigating. A demo or trace already playing only sets demoRunning.
      if (isAutoDriveEnabled() && !this.demoRunning && autoMapa.isUserNavigating()) {
         if (!GpsStateAwareApplication.getAutoMapa().isDemoPlaying() && !TraceLocationService.isRunning()) {
            // When no route can be calculated, the block from an earlier demo is lifted.
            if (!autoMapa.routeCalculationIsPossible()) {
               this.disableAutoDrive = false
            }

            // Needs a calculated route not shown whole. The route end is read on the native thread
            // and checked on the main loop one second later.
            if (!this.disableAutoDrive && navigationInfo.isRouteCalculated() && !navigationInfo.isWholeRouteShowing()) {
               NativeTaskRunner.execute(
                  { AmRoute.getRoutePoints() },
                  { points: RoutePoints ->
                     GpsStateAwareApplication.mainloopHandler.postDelayed({
                        if (this.routePoint != null) {
                           logger?.info("DemoRoutePoint 2: " + this.routePoint)

                           // The same end point as the last demo means that drive is over, so auto
                           // drive stops and the demo is marked not running.
                           if (this.routePoint?.equalsGeo(points.getEnd())!!) {
                              this.disableAutoDrive = true
                              this.setDemoRunning(false)
                           }
                        }

                        logger?.info("DemoRoutePoint: " + points.getEnd() + " disableAutoDrive:" + this.disableAutoDrive)

                        // The demo is not started while the route-choice screen is on top, so the
                        // next update tries again.
                        if (!this.disableAutoDrive && ScreenStackManager.INSTANCE.top?.marker != MultiRouteScreen.TAG) {
                           logger?.info("DemoRoutePoint: starting new demo")

                           this.setDemoRunning(true)
                           this.routePoint = points.getEnd()
                           this.carContext.sendBroadcast(Intent(PrefKeys.IntentActions.demoLocationStartRequested))
                        }
                     }, 1000L)
                  },
                  EventBus2.ExecutorType.EXCLUSIVE
               )
            }
         }
         else {
            this.demoRunning = true
         }
      }
   }

   fun isNavigateRequested(): Boolean {
      return this.sessionController.navigateRequested
   }

   // Returns the splash screen until the map is loaded. After that it sets up drawing and returns
   // the navigation screen when licensed and any of these hold: navigation started with a
   // calculated route, navigating with a route calculated or in progress, or calculation possible.
   // Otherwise it returns the landing screen.
   fun initMainScreen(): Screen {
      logger?.info("CarSession - initMainScreen")

      val screen: ScreenBase
      if (!AppBase.mapLoadedAtomic.get()) {
         logger?.info("CarSession - !mapLoadedAtomic")
         screen = this.splashScreen
      }
      else {
         this.mapActivityRunState = MapActivity.isActivityVisible()
         configureDrawingContext()

         if (licenseManagerWrapper.isLicensed() && (!autoMapa.isUserNavigating() && navigationStarted && autoMapa.isRouteCalculated()
               || autoMapa.isUserNavigating() && autoMapa.isRouteCalculated()
               || autoMapa.isUserNavigating() && autoMapa.isRouteCalculateInProgress()
               || autoMapa.routeCalculationIsPossible())
         ) {
            // Posted so navigation starts after the host has received the returned screen.
            GpsStateAwareApplication.mainloopHandler.postDelayed({ this.onNavigationStart() }, 0L)
            logger?.info(
               "CarSession: createMainScreen navigationScreen - " + autoMapa.isUserNavigating() + ", " + navigationStarted + ", " + autoMapa.isRouteCalculated() + ", " + autoMapa.routeCalculationIsPossible()
            )
            screen = this.navigationScreen
         }
         else {
            logger?.info(
               "CarSession: createMainScreen landingScreen - " + autoMapa.isUserNavigating() + ", " + navigationStarted + ", " + autoMapa.isRouteCalculated() + ", " + autoMapa.routeCalculationIsPossible()
            )
            screen = this.landingScreen
         }
      }
      return screen
   }

   // The flag is passed on unchanged. The landing screen always receives it, and the navigation
   // screen only while navigation is started.
   fun updateScreenLayout(isMetric: Boolean) {
      val topId = ScreenStackManager.INSTANCE.top?.marker
      if (topId == LandingScreen.TAG) {
         (ScreenStackManager.INSTANCE.top as LandingScreen).onGpsStateChanged(isMetric)
      }
      else if (topId == NavigationScreen.TAG && this.navigationStarted) {
         (ScreenStackManager.INSTANCE.top as NavigationScreen).updateGpsFixOnOff(isMetric)
      }
   }

   // Each read builds a new landing screen.
   val landingScreen: LandingScreen
      get() {
         return LandingScreen.create(
            this.carContext, searchRepository, sharedPreferences,
            amSettings, appBase, autoMapa
         )
      }

   fun hideRadarWarning(closestNonConfirmedAutoRadarObject: NavigationInfo.MapWarnPOIListItem) {
      if (this.navigationStarted) {
         this.popupController.hideRadarWarning(closestNonConfirmedAutoRadarObject)
      }
   }

   // Size and density of the car map view. getScreenMetrics fills it with zeros when no map view
   // exists.
   data class ScreenMetrics(
      val width: Int,
      val height: Int,
      val density: Float,
      val densityDpi: Int
   )

   // retries the second startup phase until shutdown tasks are done and the native library is loaded
   class RerunAfterNativeLibLoaded(carAppSession: AutoMapaCarAppSession) : Runnable {
      /**
       * A weak reference, so pending retries do not keep a destroyed session alive. Once the
       * session is collected, the retries stop.
       */
      val sessionReference: WeakReference<AutoMapaCarAppSession> = WeakReference(carAppSession)

      /**
       * Checks both conditions again on each run. While waiting it posts a new runnable every 500
       * ms, as long as the session still exists.
       */
      override fun run() {
         if (!ExitHandler.isExiting() && GpsStateAwareApplication.isNativeLibLoaded()) {
            sessionReference.get()?.startApplicationPhase2()
         }
         else {
            logger?.info("CarSession - RerunAfterNativeLibLoaded waiting...")
            val session = sessionReference.get()
            if (session != null) {
               GpsStateAwareApplication.mainloopHandler.postDelayed(RerunAfterNativeLibLoaded(session), 500L)
            }
         }
      }

      companion object {
         /** When startApplication last began the session's start-up; 0 before the first. */
         var startTime: Long = 0L
      }
   }

   companion object {
      const val SCHEME = "automapa"
      const val HOST_NAVIGATION = "navigation"

      // null turns session logging off
      private val logger: Logger4? = null
   }
}

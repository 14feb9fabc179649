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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.AAMapViewOgl
import pl.galnovex.common.androidauto.popups.NotificationsBroadcastReceiver
import pl.galnovex.common.androidauto.popups.PopupController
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
import pl.galnovex.common.service.ServiceController
import unnamed.AmSettings
import unnamed.AnalyticsWrapper
import unnamed.AppContainer
import unnamed.AutoMapaSessionListener
import unnamed.AutoMapaUseCase
import unnamed.BrowsingModeUseCase
import unnamed.ChangeScaleUseCase
import unnamed.CompositeDisposable
import unnamed.CurrentLocationChangedUseCase
import unnamed.CurrentLocationRepository
import unnamed.Disposable
import unnamed.EventBus2
import unnamed.EventHandlerFactory
import unnamed.IntentActions
import unnamed.LaneAssistantResourceProvider
import unnamed.LicenseManagerWrapper
import unnamed.LifecycleOwner
import unnamed.LocationPermissionState
import unnamed.Logger
import unnamed.MapCommand
import unnamed.MapCommandQueue
import unnamed.MapNavigationMode
import unnamed.MapRotation
import unnamed.MapText
import unnamed.MetricsUseCase
import unnamed.NativeTaskRunner
import unnamed.NativeThread
import unnamed.NavigationController
import unnamed.NavigationModeUseCase
import unnamed.NavigationNotification
import unnamed.NavigationPointPosition
import unnamed.NavigationState
import unnamed.NavigationStateImpl
import unnamed.NavigationStateMessage
import unnamed.NextManeuversAdapter
import unnamed.NextManeuversUseCase
import unnamed.NightModeUseCase
import unnamed.NotificationsHelper
import io.reactivex.Observable
import unnamed.OnLineSearchController
import unnamed.PilotVisibilityUseCase
import unnamed.PointData
import unnamed.RecalculationResultUseCase
import unnamed.RouteTypeHolder
import unnamed.RouteTypeUseCase
import unnamed.Screen
import unnamed.ScreenManager
import unnamed.ScreenTapUseCase
import unnamed.SearchRepository
import unnamed.SearchTerm
import unnamed.SearchType
import unnamed.SharedPreferencesWrapper
import unnamed.ShutdownTasks
import unnamed.SilenceModeViewModel
import unnamed.StartDemoCommand
import unnamed.StartupPhaseTask
import unnamed.TripDataBuilder
import unnamed.TripSettings

class AutoMapaCarAppSession(
   private val screenTappedUseCase: ScreenTapUseCase,
   private val currentLocationRepository: CurrentLocationRepository,
   private val mapNavigationMode: MapNavigationMode,
   private val laneAssistantResourceProvider: LaneAssistantResourceProvider,
   private val searchRepository: SearchRepository,
   private val autoMapa: AutoMapaUseCase,
   private val nightModeUseCase: NightModeUseCase,
   private val appBase: AppBase,
   private val sharedPreferences: SharedPreferencesWrapper,
   private val amSettings: AmSettings,
   private val licenseManagerWrapper: LicenseManagerWrapper,
   private val appSchedulers: AppContainer,
   private val analyticsWrapper: AnalyticsWrapper,
   private val silenceModeViewModelUseCase: SilenceModeViewModel,
   private val changeScaleUseCase: ChangeScaleUseCase,
   navigationPointPosition: NavigationPointPosition,
   currentLocationChangedUseCase: CurrentLocationChangedUseCase,
   mapRotation: MapRotation,
   navigationModeUseCase: NavigationModeUseCase,
   browsingModeUseCase: BrowsingModeUseCase,
   gotMetricsUseCase: MetricsUseCase,
   gotRouteTypeUseCase: RouteTypeUseCase,
   gotRecalculationResultUseCase: RecalculationResultUseCase,
   nextManeuversUseCase: NextManeuversUseCase,
   nextManeuversUseCaseSetNextManeuversAdapter: NextManeuversAdapter,
   updatePilotVisibilityUseCase: PilotVisibilityUseCase
) : Session(), DefaultLifecycleObserver, AutoMapaSessionListener {

   private var fiveMinuteTickDisposable: Disposable? = null
   private var searchController: OnLineSearchController? = null
   private var demoActive: Boolean = false
   private var lastSecondManeuver: Maneuver? = null
   private var lastManeuver: Maneuver? = null
   private var lastFirstManeuverDistance: Double = 0.0
   private var sessionStarted = false
   private lateinit var splashScreen: SplashScreen
   private var mapView: AAMapViewOgl? = null
   private var disableAutoDrive: Boolean = false
   var lifecycleStarted = false
      private set
   private var routePoint: RoutePoint? = null
   private var demoRunning: Boolean = false
   private var tripSettings: TripSettings? = null
   private var navigationStarted = false
   private var mapActivityRunState: Boolean = false
   private var navigationStartTime: Long = 0
   private var lastTripUpdateTime: Long = 0
   private var autoDriveEnabled: Boolean = false
   private var lastActionTime: Long = 0
   private var lastTripDistance: Int = 0
   private var screenCreated: Boolean = false
   /**
    * Starts as an empty trip, so the first built trip that differs from it is sent.
    */
   private var currentTrip: Trip = Trip.Builder().build()
   private val popupController = PopupController(carContext)
   private val notificationsReceiver = NotificationsBroadcastReceiver()
   /**
    * Reports tracking only when a map view exists and is tracking, so it is false before
    * configureDrawingContext creates one.
    */
   private val sessionController = AutoMapaCarAppSessionController(lifecycle, carContext) {
      val ogl = getMapView()
      ogl != null && ogl.isTracking()
   }
   private val startupPhaseTask = StartupPhaseTask()
   private var silentMode: Boolean = true
   private val navigationController = NavigationController(
      navigationPointPosition,
      currentLocationChangedUseCase, mapRotation, navigationModeUseCase, browsingModeUseCase,
      gotMetricsUseCase, gotRouteTypeUseCase, gotRecalculationResultUseCase,
      nextManeuversUseCase, nextManeuversUseCaseSetNextManeuversAdapter,
      updatePilotVisibilityUseCase
   )
   private val navigationStateHolder: NavigationState = NavigationStateImpl(navigationController)
   private val carAppReceiver = CarAppSessionBroadcastReceiver(this)
   private val compositeDisposable = CompositeDisposable()
   private var currentManeuver: Maneuver = Maneuver.TO_FINISH
   private var lastMessage: String = ""

   /**
    * Nothing ticks and no analytics are logged until startFiveMinuteTick subscribes.
    */
   private val fiveMinuteTick: Observable<Long> =
      Observable.interval(5L, TimeUnit.MINUTES)
         .subscribeOn(appSchedulers.scheduler())
         .observeOn(appSchedulers.scheduler())
         .doOnNext {
            logger?.log("CarSession - Analytics: androidAutoEnabledFiveMinuteTick")
            analyticsWrapper.logAndroidAutoEnabledTick()
         }

   private val androidAutoStateTick: Observable<Long> =
      Observable.interval(30L, TimeUnit.SECONDS)
         .subscribeOn(appSchedulers.scheduler())
         .observeOn(appSchedulers.scheduler())
         .doOnNext {
            logger?.log("CarSession - Analytics: onAndroidAutoState")
            analyticsWrapper.logAndroidAutoState(getGpsStatus())
         }

   /**
    * One-line analytics summary, e.g. "gpsIsOn=true, nmeaServ=false, demoServ=false,
    * hasfinePerm=true, hasCoarsePerm=true, " followed by the GPS state text.
    */
   private fun getGpsStatus(): String {
      val gpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn()
      val gpsState = GpsStateAwareApplication.getAutoMapa().getGpsState()
      val fine = EventHandlerFactory.getInstance().isFinePermission()
      val coarse = EventHandlerFactory.getInstance().isCoarsePermission()
      val nmeaActive = NmeaLocationService.isRunning()
      val demoActive = DemoLocationService.isActive()
      TraceLocationService.isTracing()
      return ("gpsIsOn=" + gpsDeviceTurnedOn + ", nmeaServ=" + nmeaActive + ", demoServ=" + demoActive + ", hasfinePerm=" + fine + ", hasCoarsePerm=" + coarse + ", " + gpsState)
   }

   fun setTripSettings(mTripSettings: TripSettings?) {
      this.tripSettings = mTripSettings
   }

   /**
    * Asks only when fine permission is missing, no blocking screen is on top, the phone map
    * activity is not running and location state is not already enabled. The screen is pushed only
    * if no request has been recorded yet.
    */
   fun requestLocationPermission() {
      if (!EventHandlerFactory.getInstance().isFinePermission() && !this.hasBlockingTopScreen() && !MapActivity.isRun()) {
         val appComponent = AppBase.getAppComponent()
         if (appComponent != null) {
            val locationState = appComponent.locationState()
            if (locationState != null && locationState.isEnabled()) {
               return
            }
         }
         if (!LocationPermissionState.getInstance().isRequested()) {
            ScreenManager.push(
               PermissionScreen(
                  this.carContext, pl.galnovex.automapa.R.string.necessary_permissions,
                  listOf("android.permission.ACCESS_FINE_LOCATION"),
                  {
                     CarAppServiceProvider.withService { service -> service.onLocationPermissionGranted() }
                     // Tracking is enabled 100 ms later on the main loop, after the service has
                     // been notified.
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

   fun showRadarWarning(closestNonConfirmedAutoRadarObject: NavigationInfo.MapWarnPOIListItem) {
      if (this.navigationStarted) {
         this.popupController.showRadarWarning(closestNonConfirmedAutoRadarObject)
      }
   }

   /**
    * True only when the engine is navigating, paused or busy and the car app service has not
    * recorded a navigation start.
    */
   val isDisposableActive: Boolean
      get() {
         val navigationOffWithRoute =
            if (!autoMapa.isNavigating() && !autoMapa.isNavigationPaused() && !autoMapa.isBusy()
               || AutoMapaCarAppService.wasNavigationStarted()
            ) {
               false
            }
            else {
               true
            }

         logger?.log(
            "isAANavigationOffWithRouteCalculated:" + navigationOffWithRoute + " isRouteCalculated=" + AmRoute.isRouteCalculated() + "   isRouteCalculateInProgress=" + AmRoute.isRouteCalculateInProgress() + "   isRouteCalculatePossible=" + AmRoute.isRouteCalculatePossible() + " isCarAppWasNavigationStart=" + AutoMapaCarAppService.wasNavigationStarted()
         )

         return navigationOffWithRoute
      }

   /**
    * Does nothing while the car app is inactive or once a map view exists, so the map view is
    * created at most once until onDestroy clears it.
    */
   fun configureDrawingContext() {
      logger?.log("CarSession: CarService - configureDrawingContext mapActivity.isRun=" + MapActivity.isRun() + ", mapActivityRunState=" + this.mapActivityRunState + ", ogl=" + (if (this.mapView == null) "null" else "not null"))

      if (!AutoMapaCarAppService.isCarAppActive()) {
         return
      }

      if (this.mapView == null) {
         this.mapView = AAMapViewOgl()
         this.mapView!!.synchronize(
            this.carContext,
            this.lifecycle,
            screenTappedUseCase,
            mapNavigationMode
         )
         navigationController.attach(this.mapView!!)

         // The native thread is started here only when the phone map activity is not running.
         if (!MapActivity.isRun()) {
            NativeThread.getInstance().start()

            if (!this.mapActivityRunState && !appBase.isApplicationStartedOnAndroidAutoHost()) {
               logger?.log("CarSession: configureDrawingContext - startActivity: MapActivity")
            }
         }
      }
   }

   /**
    * The host is told before the local flag is set. The start time feeds the 60-second no-route
    * check in onNavigationInfoUpdated.
    */
   fun onNavigationStart() {
      logger?.log("AATT: onNavigationStart")

      this.setSilentMode(false)
      this.carContext.getCarService(NavigationManager::class.java).navigationStarted()
      this.navigationStarted = true
      this.navigationStartTime = System.currentTimeMillis()
      GpsStateAwareApplication.enableTrackingAndGps()
      AppBase.getAppComponent().navigationSessionTracker().onNavigationStart()
      this.demoRunning = false
      // force replaces any top screen except an alert screen.
      this.showNavigationScreen(false, true)
   }

   fun setDemoActive(a: Boolean) {
      this.demoActive = a
   }

   /**
    * Updates are dropped until the map is loaded, the car app is active and onStart has finished.
    */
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

      // Silent mode set during onCreateScreen is lifted on the first update after navigation
      // starts while the lifecycle is started.
      if (navigationStarted && this.silentMode && this.lifecycleStarted) {
         this.setSilentMode(false)
      }

      if (navigationStarted && ScreenManager.top()?.id() == LandingScreen.SCREEN_ID) {
         this.showNavigationScreen()
      }

      if (ScreenManager.top()?.id() == NavigationScreen.SCREEN_ID) {
         (ScreenManager.top() as NavigationScreen).updateNavigationInfo(navigationInfo)
      }

      // With no route, no calculation running and none possible, only the no-route broadcast can
      // happen; the trip and auto drive are not updated.
      if (!navigationInfo.isRouteCalculated() && !autoMapa.isBusy() && !navigationInfo.isRouteCalculationIsPossible()) {
         // no route for over a minute while navigating
         if (ScreenManager.top()?.id() == NavigationScreen.SCREEN_ID && navigationStarted
            && System.currentTimeMillis() - navigationStartTime > 60000L
         ) {
            val intent = Intent(CarAppSessionBroadcastReceiver.getNoRouteAction())
            this.carContext.sendBroadcast(intent)
         }
         return
      }

      if (navigationStarted) {
         this.updateTripIfNeeded(navigationInfo)
      }
      this.updateAutoDrive(navigationInfo)
   }

   fun showDialog(
      titleResId: Int, message: String, onClickListener: DialogInterface.OnClickListener?,
      onClickListener2: DialogInterface.OnClickListener?, cancelable: Boolean, autoCloseSeconds: Int,
      confirmButtonText: String, cancelButtonText: String
   ) {
      // Alert, trip, permission and dialog screens on top are removed first so dialogs do not
      // stack.
      popScreensBeforeDialog()
      ScreenManager.push(
         CommonDialogScreen(
            this.carContext, titleResId,
            confirmListener = onClickListener,
            cancelListener = onClickListener2,
            message = message,
            showLoading = false,
            isCancelable = cancelable,
            autoCloseSeconds = autoCloseSeconds,
            confirmButtonText = confirmButtonText,
            cancelButtonText = cancelButtonText
         )
      )
   }

   fun showCommonDialog(
      titleResId: Int, messageResId: Int, onClickListener: DialogInterface.OnClickListener? = null,
      onClickListener2: DialogInterface.OnClickListener? = null, cancelable: Boolean = false
   ) {
      popScreensBeforeDialog()
      ScreenManager.push(
         CommonDialogScreen(
            this.carContext, titleResId, messageResId, onClickListener, onClickListener2,
            showLoading = false,
            isCancelable = cancelable
         )
      )
   }

   /**
    * Only reports whether the top screen's id is in tags; nothing is popped. An empty stack gives
    * a null id, which is never in the list, so the result is false.
    */
   fun popScreensWithTags(tags: List<String>): Boolean {
      while (true) {
         try {
            return tags.contains(ScreenManager.top()?.id())
         }
         catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            logger?.error(e, "AA: popTopScreenWithTag")
         }
      }
   }

   /**
    * lastActionTime starts at 0, so this is false until the first user interaction.
    */
   private fun wasStartedWithinFiveSeconds(): Boolean {
      return System.currentTimeMillis() - this.lastActionTime < 5000L
   }

   fun setDemoRunning(running: Boolean) {
      this.demoRunning = running
   }

   override fun onCarConfigurationChanged(newConfiguration: Configuration) {
      logger?.log("CarSession - onCarConfigurationChanged")

      this.mapView?.onConfigurationChanged()

      nightModeUseCase.update(this.carContext.isDarkMode)
   }

   private fun startApplicationPhase2() {
      logger?.log("CarSession - this=" + this + ", startApplicationPhase2")

      val infoComponent = AppBase.getAppComponent().infoComponent()
      infoComponent.setStartupTask(this.startupPhaseTask)
      infoComponent.start()
      infoComponent.setEnabled(false)
   }

   /**
    * Permission screens do not count as blocking here, although popScreensBeforeDialog removes
    * them.
    */
   fun hasBlockingTopScreen(): Boolean {
      return this.popScreensWithTags(
         listOf(
            AutoMapaCarAppService.getAlertScreenTag(), AutoMapaCarAppService.getTripScreenTag(),
            CommonDialogScreen.SCREEN_ID
         )
      )
   }

   fun updateProgress(progressInfo: ProgressInfo) {
      if (ScreenManager.top()?.id() == NavigationScreen.SCREEN_ID) {
         (ScreenManager.top() as NavigationScreen).updateProgress(progressInfo)
      }
   }

   fun updateTopScreenMode(enabled: Boolean) {
      val topId = ScreenManager.top()?.id()
      if (topId == LandingScreen.SCREEN_ID) {
         (ScreenManager.top() as LandingScreen).setMode(enabled)
      }
      else if (topId == NavigationScreen.SCREEN_ID && this.navigationStarted) {
         (ScreenManager.top() as NavigationScreen).setSilent(enabled)
      }
   }

   /**
    * Decides whether to push a new Trip to the host. The first matching branch wins, and every
    * branch that does not return falls through to building and sending the trip.
    */
   fun updateTripIfNeeded(navigationInfo: NavigationInfo) {
      if (!navigationStarted) {
         return
      }

      if (ScreenManager.top()?.id() == MultiRouteScreen.SCREEN_ID ||
         ScreenManager.top()?.id() == PointOptionsScreen.SCREEN_ID
      ) {
         return
      }

      // Until a trip has been sent, lastTripDistance is 0 or less, so every update sends.
      if (lastTripDistance <= 0) {
         logger?.log("UpdateTrip allowUpdateTrip=true - init phase " + lastTripDistance + "," + lastTripDistance)
      }
      else if (navigationInfo.getExtrapolatedDistanceToPoint() > 10 && navigationInfo.getExtrapolatedDistanceToPoint() < 100) {
         logger?.log("UpdateTrip allowUpdateTrip=true - distance  " + navigationInfo.getExtrapolatedDistanceToPoint())
      }
      else if ((navigationInfo.getManeuversInfo()?.firstManeuver()?.maneuver() ?: Maneuver.TO_FINISH) != currentManeuver) {
         val maneuver = navigationInfo.getManeuversInfo()?.firstManeuver()?.maneuver() ?: Maneuver.TO_FINISH
         logger?.log("UpdateTrip allowUpdateTrip=true - maneuver  " + maneuver)
         currentManeuver = maneuver
      }
      else if ((navigationInfo.getManeuversInfo()?.firstManeuver()?.distance() ?: 0.0) != lastFirstManeuverDistance) {
         logger?.log(
            "UpdateTrip allowUpdateTrip=true - first maneuver distance  " + navigationInfo.getManeuversInfo()
               .firstManeuver().distance()
         )
         lastFirstManeuverDistance = navigationInfo.getManeuversInfo()?.firstManeuver()?.distance() ?: 0.0
      }
      else if (Math.abs(navigationInfo.getExtrapolatedDistanceToPoint() - lastTripDistance) > 100) {
         if (System.currentTimeMillis() - lastTripUpdateTime <= 1000L) {
            return
         }
         logger?.log(
            "UpdateTrip allowUpdateTrip=true - dist update (" + Math.abs(
               navigationInfo.getExtrapolatedDistanceToPoint() - lastTripDistance
            ) + ")"
         )
         lastTripDistance = navigationInfo.getExtrapolatedDistanceToPoint()
         lastTripUpdateTime = System.currentTimeMillis()
      }
      else if (System.currentTimeMillis() - lastTripUpdateTime > 10000L) {
         lastTripUpdateTime = System.currentTimeMillis()
         logger?.log("UpdateTrip allowUpdateTrip=true - timed update")
      }
      else {
         // Last case: sends only when the first or second maneuver differs from the pair last
         // recorded here.
         if (lastManeuver == navigationInfo.getManeuversInfo().firstManeuver().maneuver()
            && lastSecondManeuver == navigationInfo.getManeuversInfo().secondManeuver().maneuver()
         ) {
            return
         }
         lastTripUpdateTime = System.currentTimeMillis()
         logger?.log("UpdateTrip allowUpdateTrip=true - maneuver update})")
         lastManeuver = navigationInfo.getManeuversInfo().firstManeuver().maneuver()
         lastSecondManeuver = navigationInfo.getManeuversInfo().secondManeuver().maneuver()
      }

      // trip data is collected on the native thread, the trip is built and sent afterwards
      NativeThread.getInstance().execute(
         { TripDataBuilder.TripData(navigationInfo, AmRoute.getRouteDestination()!!) },
         NativeThread.Mode.EXCLUSIVE,
         { tripData ->
            if (AutoMapaCarAppService.isCarAppActive() && this.navigationStarted) {
               logger?.log("UpdateTrip getTrip")
               val trip = TripDataBuilder(this.carContext, laneAssistantResourceProvider).buildTrip(tripData, this.tripSettings)
               val navigationManager = this.carContext.getCarService(NavigationManager::class.java)
               // Relies on Trip equality, so an unchanged trip is never sent twice in a row.
               if (this.currentTrip != trip) {
                  logger?.log("UpdateTrip calling")
                  try {
                     navigationManager.updateTrip(trip)
                  }
                  catch (e: Exception) {
                     FirebaseCrashlytics.getInstance().recordException(e)
                     logger?.error(e, "AA: updateTrip")
                  }
                  // Recorded even when updateTrip threw, so the same trip is not sent again until
                  // it changes.
                  this.lastTripDistance = navigationInfo.getExtrapolatedDistanceToPoint()
                  this.currentTrip = trip
               }
            }
         }
      )
   }

   /**
    * The request is ignored entirely until the map is loaded and services have started.
    */
   fun setSilentMode(a: Boolean) {
      var silentMode = a
      if (!AppBase.mapLoadedAtomic.get() || !AppBase.isServicesWereStarted()) {
         return
      }

      logger?.log("silentMode: $silentMode")

      // Silent mode is refused when no route is calculated, in progress or possible, so asking for
      // true can still store false.
      if (silentMode && !AmRoute.isRouteCalculated() && !AmRoute.isRouteCalculateInProgress() && !AmRoute.isRouteCalculatePossible()) {
         logger?.log("silentMode: navigation is not possible. Disabling silent mode")
         silentMode = false
      }

      logger?.log("silentMode: finally set to $silentMode")

      this.silentMode = silentMode
      AppBase.enableAASilentMode(silentMode)
   }

   /**
    * Without force, only a landing screen on top is replaced. An alert screen on top always blocks
    * the switch.
    */
   fun showNavigationScreen(
      showMultiRoute: Boolean = false,
      force: Boolean = false
   ) {
      if (!force && ScreenManager.top()?.id() != LandingScreen.SCREEN_ID) {
         return
      }

      if (ScreenManager.top()?.id() == AutoMapaCarAppService.getAlertScreenTag()) {
         return
      }

      ScreenManager.replace(this.navigationScreen)

      if (showMultiRoute) {
         MultiRouteScreen.showStatic(this.carContext)
      }
   }

   override fun onAutoDriveEnabled() {
      logger?.log("onAutoDriveEnabled")
      autoDriveEnabled = true
   }

   fun showMessageDialog(title: String, message: String, markerName: String, showNavigateButton: Boolean) {
      popScreensBeforeDialog()
      ScreenManager.push(
         CommonDialogScreen(
            this.carContext,
            title = title,
            message = message,
            showLoading = false,
            markerName = markerName,
            showNavigateButton = showNavigateButton
         )
      )
   }

   /**
    * False whenever navigation has not started, whatever the popup controller shows.
    */
   val isPopupVisible: Boolean
      get() {
         if (!navigationStarted) {
            return false
         }
         return this.popupController.isVisible()
      }

   /**
    * Only successful results are handled. While the car app is inactive they are ignored and the
    * listener is not cleared.
    */
   fun observeRouteCalculation() {
      compositeDisposable.add(
         AppBase.getAppComponent().routeCalculationListener().results()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe { result ->
               if (result.isSuccess()) {
                  if (!AutoMapaCarAppService.isCarAppActive()) {
                     return@subscribe
                  }
                  AppBase.getAppComponent().routeCalculationListener().clear()
                  RouteTypeHolder.setRouteType(result.routeInfo().routeType())
                  analyticsWrapper.logRouteCalculated(result.routeInfo())
                  analyticsWrapper.logRouteCalculationTime(result.calculationTime())
                  if (AutoMapaCarAppService.isMultiRouteRequested()) {
                     checkMultiRoute()
                  }
               }
            }
      )
   }

   fun onRoutePointVisited(routePointSummary: RoutePointSummary) {
      logger?.log(
         "CarSession: CarService - updateOnRoutePointVisited isCarAppActive=" + AutoMapaCarAppService.isCarAppActive() + ", isStarted=" + sessionStarted + ", wasNavigationStart=" + navigationStarted
      )
      logger?.log("CarSession: CarService - updateOnRoutePointVisited: " + routePointSummary)

      if (!AutoMapaCarAppService.isCarAppActive()) {
         return
      }

      if (!sessionStarted) {
         return
      }

      if (ScreenManager.top()?.id() == NavigationScreen.SCREEN_ID) {
         (ScreenManager.top() as NavigationScreen).onRoutePointVisited(routePointSummary)
      }
   }

   /**
    * Auto drive is switched off before the host finishes the app.
    */
   fun closeCarApp() {
      autoDriveEnabled = false
      this.carContext.finishCarApp()
   }

   /**
    * Each waiting path ends in startApplicationPhase2. A pending shutdown is polled every 500 ms,
    * and a missing native library waits for its load callback.
    */
   fun startApplication() {
      logger?.log("CarSession - this=" + this + " startApplication 1")

      if (GpsStateAwareApplication.isAplicationWasExitedByProcessKill()) {
         logger?.log("er32614 onCreate: this=%s, isAplicationWasExitedByProcessKill = true", this)
      }
      else if (ShutdownTasks.isPending()) {
         logger?.log("er32614 onCreate: this=%s, shutdowntask is not yet done", this)
         GpsStateAwareApplication.mainloopHandler.postDelayed(RerunAfterNativeLibLoaded(this), 500L)
      }
      else if (!GpsStateAwareApplication.isNativeLibLoaded()) {
         logger?.log("er32614 onCreate: this=%s, nativelib is not yet loaded", this)
         GpsStateAwareApplication.executeAfterNativeLibIsLoaded(RerunAfterNativeLibLoaded(this))
      }
      else {
         startApplicationPhase2()
      }
   }

   /**
    * Disposes any earlier subscription first, so repeated onCreateScreen calls never run two
    * ticks.
    */
   fun startFiveMinuteTick() {
      stopFiveMinuteTick()
      fiveMinuteTickDisposable = fiveMinuteTick.subscribe()
   }

   fun stopFiveMinuteTick() {
      fiveMinuteTickDisposable?.dispose()
   }

   fun onUserInteraction() {
      if (ScreenManager.top()?.id() == PointOptionsScreen.SCREEN_ID) {
         (ScreenManager.top() as PointOptionsScreen).dismiss()
      }
      lastActionTime = System.currentTimeMillis()
      AutoMapaCarAppService.updateState(true, true)
   }

   /**
    * Pops consecutive top screens whose id is in the list and stops at the first one that is not,
    * so screens below it stay.
    */
   fun popScreensBeforeDialog(tag: String = "") {
      popScreensWithTagList(
         listOf(
            AutoMapaCarAppService.getAlertScreenTag(), AutoMapaCarAppService.getTripScreenTag(),
            PermissionScreen.SCREEN_ID, CommonDialogScreen.SCREEN_ID
         )
      )
   }

   fun setSearchController(controller: OnLineSearchController?) {
      this.searchController = controller
   }

   fun clearRoutePoint() {
      routePoint = null
   }

   fun isNavigationStarted(): Boolean {
      return navigationStarted
   }

   // shows the multi-route screen when alternative routes exist
   private fun checkMultiRoute() {
      // Alternative routes open the multi-route screen after 1000 ms on the main looper; with
      // none, route-ready is broadcast immediately.
      NativeTaskRunner.execute(
         { AmRoute.getMultiRouteInfo() },
         { infos: Array<MultiRouteInfo>? ->
            logger?.log("Check if multiroute screen should be shown: alt routes=" + !infos!!.isEmpty() + ". " + infos.contentToString())
            if (!infos!!.isEmpty()) {
               Handler(Looper.getMainLooper()).postDelayed({
                  ScreenManager.push(MultiRouteScreen(this.carContext))
               }, 1000L)
            }
            else {
               this.carContext.sendBroadcast(Intent(CarAppSessionBroadcastReceiver.getRouteReadyAction()))
            }
         },
         NativeThread.Mode.EXCLUSIVE
      )
   }

   fun updateTopScreen(showMultiRoute: Boolean = false, force: Boolean = false) {
      logger?.log("CarSession: updateTopScreen: start")
      // Asynchronous: the end log runs before the route check callback.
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
         NativeThread.Mode.EXCLUSIVE
      )
      logger?.log("CarSession: updateTopScreen: end")
   }

   fun isAutoDriveEnabled(): Boolean {
      return autoDriveEnabled
   }

   /**
    * Order matters here. The screen stack is reset first, and splashScreen is assigned before
    * initMainScreen, which may return it.
    */
   override fun onCreateScreen(intent: Intent): Screen {
      logger?.log("CarSession - onCreateScreen")
      ScreenManager.reset()
      startFiveMinuteTick()
      screenCreated = true
      // Lets this session receive its own onStart, onStop and onDestroy callbacks.
      lifecycle.addObserver(this)
      sessionController.processIntent(intent)
      setSilentMode(true)
      this.carContext.getCarService(NavigationManager::class.java).setNavigationManagerCallback(this)

      compositeDisposable.add(
         currentLocationRepository.locationUpdates()
            .subscribeOn(AppContainer.getDefault().io())
            .observeOn(AppContainer.getDefault().mainThread())
            .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
            .doOnNext { location -> navigationController.onLocationChanged(location) }
            .subscribe()
      )

      compositeDisposable.add(
         AutoMapaCarAppService.getCarAppState().asObservable()
            .subscribeOn(AppContainer.getDefault().io())
            .observeOn(AppContainer.getDefault().mainThread())
            .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
            .doOnNext { state ->
               logger?.log("CarSession - carAppState change: $state")
               // State changes are acted on one second later on the main loop, not when delivered.
               GpsStateAwareApplication.mainloopHandler.postDelayed({ onAndroidAutoConnected(state) }, 1000L)
            }
            .subscribe()
      )

      // The route listener registers only once the native library is loaded, while observing its
      // results starts at once.
      GpsStateAwareApplication.executeAfterNativeLibIsLoaded {
         AppBase.getAppComponent().routeCalculationListener().register()
      }
      observeRouteCalculation()
      // Both receivers are unregistered in onDestroy, so they must stay paired with these calls.
      this.carContext.registerReceiver(carAppReceiver, carAppReceiver.intentFilter())
      this.carContext.registerReceiver(notificationsReceiver, notificationsReceiver.intentFilter())
      splashScreen = SplashScreen(this.carContext)
      FirebaseCrashlytics.getInstance().setCustomKey("isAndroidAuto", true)
      return initMainScreen()
   }

   fun hidePopups() {
      if (navigationStarted) {
         popupController.hideAll()
      }
   }

   fun startSearch(searchTerm: SearchTerm) {
      val controller = OnLineSearchController(this.carContext, SearchType.OnLineSearch)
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

   fun onNavigationStop() {
      logger?.log("AATT: onNavigationStop")

      val navigationManager = this.carContext.getCarService(NavigationManager::class.java)
      NotificationsHelper.cancel(AppBase.getAppCtx(), NavigationNotification())
      navigationManager.navigationEnded()
      this.navigationStarted = false
      AppBase.getAppComponent().navigationSessionTracker().stop()
      this.demoRunning = false
      this.bringToLandingScreen()
   }

   fun showPopupMessage(
      text: String,
      mt: MapText,
      pd: PointData,
      mapScale: Float,
      keepOnTop: Boolean
   ) {
      if (this.navigationStarted) {
         this.popupController.showPopupMessage(text, mt, pd, mapScale, keepOnTop)
      }
   }

   /**
    * Only ENABLED acts. The start work is posted with 0 ms so it runs after the current main-loop
    * message, and the permission request follows one second later.
    */
   private fun onAndroidAutoConnected(connectionState: CarAppConnection.State) {
      logger?.log("CarSession - onAndroidAutoConnected: $connectionState")

      if (connectionState == CarAppConnection.State.ENABLED) {
         GpsStateAwareApplication.mainloopHandler.postDelayed({
            navigationController.start()
            EventBus2.getInstance().post(NavigationStateMessage(navigationStateHolder))
            this.carContext.sendBroadcast(Intent(IntentActions.AndroidAuto.CONFIGURE_DRAWING_CONTEXT))
         }, 0L)

         GpsStateAwareApplication.mainloopHandler.postDelayed({ requestLocationPermission() }, 1000L)
      }
   }

   fun setMapScale(f: Float) {
      this.mapView?.setScale(f)
   }

   fun resetSessionController() {
      this.sessionController.reset()
   }

   fun popScreensWithTagList(tags: List<String>) {
      try {
         while (true) {
            if (!tags.contains(ScreenManager.top()?.id())) {
               return
            }
            ScreenManager.pop()
         }
      }
      catch (e: Exception) {
         FirebaseCrashlytics.getInstance().recordException(e)
         logger?.error(e, "AA: popTopScreenWithTag")
      }
   }

   /**
    * Leaves a landing screen above a navigation screen. Without force, it returns when a landing
    * screen is already on top.
    */
   fun bringToLandingScreen(force: Boolean = false) {
      try {
         var temporaryScreen: Screen? = null
         if (!force && ScreenManager.top()?.id() == LandingScreen.SCREEN_ID) {
            return
         }

         // popAll leaves one screen. If it is not a navigation screen, a navigation screen is
         // pushed over it, and the old screen is handled once the landing screen is in place.
         ScreenManager.popAll()
         val top = ScreenManager.top()
         if (top?.id() != NavigationScreen.SCREEN_ID) {
            ScreenManager.push(this.navigationScreen)
            temporaryScreen = top
         }

         ScreenManager.push(this.landingScreen)
         // A former root that is a common dialog is pushed back on top; any other former root is
         // closed.
         if (temporaryScreen != null) {
            if (temporaryScreen.id() == CommonDialogScreen.SCREEN_ID) {
               ScreenManager.replaceTop(temporaryScreen)
               ScreenManager.push(temporaryScreen)
            }
            else {
               temporaryScreen.close()
            }
         }
      }
      catch (e: Exception) {
         logger?.error(e, "bringToLandingScreen")
         FirebaseCrashlytics.getInstance().recordException(e)
      }
   }

   fun getPopupController(): PopupController {
      return popupController
   }

   val navigationScreen: NavigationScreen
      get() {
         return NavigationScreen.create(
            this.carContext,
            laneAssistantResourceProvider,
            { getMapView()?.getDensity() ?: 0.0f },
            searchRepository,
            sharedPreferences,
            amSettings,
            appBase,
            autoMapa,
            { wasStartedWithinFiveSeconds() }
         )
      }

   /**
    * Receivers and subscriptions are released first. The map view is destroyed on a later
    * main-loop turn, and navigation is stopped 100 ms later through the map reconfigure tasks.
    */
   override fun onDestroy(owner: LifecycleOwner) {
      super.onDestroy(owner)
      AppBase.getAppBase().cleanAndroidAutoOnCreateTimestamp()
      this.sessionStarted = false
      this.carContext.unregisterReceiver(this.carAppReceiver)
      this.carContext.unregisterReceiver(this.notificationsReceiver)

      GpsStateAwareApplication.mainloopHandler.postDelayed({
         this.mapView?.destroy()
         this.mapView = null
      }, 1L)

      this.setSilentMode(false)
      logger?.log("CarSession - onDestroy")

      this.compositeDisposable.clear()
      this.screenCreated = false
      this.autoDriveEnabled = false
      this.stopFiveMinuteTick()

      GpsStateAwareApplication.mainloopHandler.postDelayed({
         GpsStateAwareApplication.executeReconfigureMapTasks {
            this.onNavigationStop()

            GpsStateAwareApplication.executeReconfigureMapTasks {
               // The map state service is told to close only when the phone map activity is not
               // running.
               if (!MapActivity.isRun()) {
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

   /**
    * sessionStarted is set last, so navigation updates that arrive during this method are still
    * dropped.
    */
   override fun onStart(owner: LifecycleOwner) {
      logger?.log("CarSession - onStart")

      ServiceController.refresh()
      // Startup work runs only when there is no map view yet. Before map load the application is
      // started; afterwards the drawing context is configured directly or by broadcast.
      if (this.mapView == null) {
         if (!AppBase.mapLoadedAtomic.get()) {
            this.startApplication()
         }
         else {
            ServiceController.refresh()
            if (!AppBase.isServicesWereStarted()) {
               AppBase.getAppBase().startServices()
            }

            if (MapActivity.isRun()) {
               logger?.log("CarSession - onStart - MapActivity.isRun")
               AutoMapaCarAppService.configureDrawingContext()
            }
            else {
               logger?.log("CarSession - onStart - AM_INTENT_ANDROID_AUTO_CONFIGURE_DRAWING_CONTEXT")
               this.carContext.sendBroadcast(Intent(IntentActions.AndroidAuto.CONFIGURE_DRAWING_CONTEXT))
               GpsStateAwareApplication.enableTrackingAndGps()
            }
         }
      }

      if (nightModeUseCase.isNight() != this.carContext.isDarkMode) {
         nightModeUseCase.update(this.carContext.isDarkMode)
      }

      this.lifecycleStarted = true
      AppBase.getAppComponent().navigationSessionTracker().resume()
      this.sessionStarted = true
   }

   override fun onStop(owner: LifecycleOwner) {
      logger?.log("CarSession - onStop")

      AppBase.getAppBase().setApplicationWasPutInClosedState(true)
      this.lifecycleStarted = false
      AppBase.getAppComponent().navigationSessionTracker().pause()
   }

   fun finishSessionController() {
      this.sessionController.finish()
   }

   override fun onNewIntent(intent: Intent) {
      this.sessionController.processIntent(intent)
      super.onNewIntent(intent)
   }

   /**
    * All values are zero without a map view. densityDpi is 160 times density, e.g. a density of
    * 2.0 gives 320.
    */
   fun getScreenMetrics(): AAScreenMetrics {
      return AAScreenMetrics(
         this.mapView?.getWidth() ?: 0,
         this.mapView?.getHeight() ?: 0,
         this.mapView?.getDensity() ?: 0.0f,
         (160 * (this.mapView?.getDensity() ?: 0.0f)).toInt()
      )
   }

   fun updateAfterMapLoad() {
      logger?.log("CarSession: updateAfterMapLoad: start")
      ScreenManager.popAll()
      this.setSilentMode(true)

      // Read as (route ready and navigating) or busy or navigate requested.
      if (autoMapa.isRouteReady() && autoMapa.isNavigating() || autoMapa.isBusy() || this.isNavigateRequested()) {
         val navigationScreen: NavigationScreen
         // After popAll, an existing navigation screen at the root is reused instead of pushing a
         // second one.
         if (ScreenManager.top()?.id() == NavigationScreen.SCREEN_ID) {
            navigationScreen = ScreenManager.top()!! as NavigationScreen
         }
         else {
            navigationScreen = this.navigationScreen
            ScreenManager.push(navigationScreen)
         }
         navigationScreen.updateLayout(autoMapa.isRouteReady())
         this.carContext.sendBroadcast(Intent(CarAppSessionBroadcastReceiver.getRouteReadyAction()))
         this.sessionController.setNavigateRequested(false)
      }
      else {
         this.bringToLandingScreen()
      }

      // The drawing context is configured 1500 ms later on the main loop.
      GpsStateAwareApplication.mainloopHandler.postDelayed({
         AutoMapaCarAppService.configureDrawingContext()
      }, 1500L)
   }

   fun getMapView(): AAMapViewOgl? {
      return this.mapView
   }

   /**
    * Silent mode is requested even when the stop is skipped. The stop is skipped only when
    * navigation started but the map is not loaded.
    */
   override fun onStopNavigation() {
      logger?.log("stopNavigation")
      this.setSilentMode(true)

      if (this.navigationStarted && !AppBase.mapLoadedAtomic.get()) {
         return
      }

      this.onNavigationStop()
   }

   fun updateScreenState(state: Boolean) {
      val topId = ScreenManager.top()?.id()
      if (topId == LandingScreen.SCREEN_ID) {
         (ScreenManager.top() as LandingScreen).updateState(state)
      }
      else if (topId == NavigationScreen.SCREEN_ID && this.navigationStarted) {
         (ScreenManager.top() as NavigationScreen).updateState(state)
      }
   }

   fun isScreenCreated(): Boolean {
      return this.screenCreated
   }

   // starts a demo drive along the calculated route when auto drive is enabled
   fun updateAutoDrive(navigationInfo: NavigationInfo) {
      // Nothing happens while a demo runs or before the route is ready.
      if (isAutoDriveEnabled() && !this.demoRunning && autoMapa.isRouteReady()) {
         if (!GpsStateAwareApplication.getAutoMapa().isDemo() && !TraceLocationService.isTracing()) {
            // disableAutoDrive is reset only while the engine is not busy.
            if (!autoMapa.isBusy()) {
               this.disableAutoDrive = false
            }

            if (!this.disableAutoDrive && navigationInfo.isRouteCalculated() && !navigationInfo.isWholeRouteShowing()) {
               NativeTaskRunner.execute(
                  { AmRoute.getRoutePoints() },
                  { points: RoutePoints ->
                     GpsStateAwareApplication.mainloopHandler.postDelayed({
                        if (this.routePoint != null) {
                           logger?.log("DemoRoutePoint 2: " + this.routePoint)

                           // Reaching the same end point as the last demo stops auto drive, so a
                           // destination gets no second demo until clearRoutePoint is called.
                           if (this.routePoint?.equalsGeo(points.getEnd())!!) {
                              this.disableAutoDrive = true
                              this.setDemoRunning(false)
                           }
                        }

                        logger?.log("DemoRoutePoint: " + points.getEnd() + " disableAutoDrive:" + this.disableAutoDrive)

                        // No demo is started while the multi-route screen is on top.
                        if (!this.disableAutoDrive && ScreenManager.top()?.id() != MultiRouteScreen.SCREEN_ID) {
                           logger?.log("DemoRoutePoint: starting new demo")

                           this.setDemoRunning(true)
                           this.routePoint = points.getEnd()
                           val command: MapCommand = StartDemoCommand()
                           command.prepare()
                           MapCommandQueue.getInstance().enqueue(command)
                        }
                     }, 1000L)
                  },
                  NativeThread.Mode.EXCLUSIVE
               )
            }
         }
         else {
            // An existing demo or trace counts as a running demo, so later updates return early.
            this.demoRunning = true
         }
      }
   }

   fun isNavigateRequested(): Boolean {
      return this.sessionController.isNavigateRequested()
   }

   /**
    * Returns the splash screen before the map is loaded. A licensed session that is navigating,
    * paused or busy opens on the navigation screen.
    */
   fun initMainScreen(): Screen {
      logger?.log("CarSession - initMainScreen")

      val screen: ScreenBase
      if (!AppBase.mapLoadedAtomic.get()) {
         logger?.log("CarSession - !mapLoadedAtomic")
         screen = this.splashScreen
      }
      else {
         this.mapActivityRunState = MapActivity.isRun()
         AutoMapaCarAppService.configureDrawingContext()

         if (licenseManagerWrapper.isLicensed() && (!autoMapa.isRouteReady() && navigationStarted && autoMapa.isNavigating()
               || autoMapa.isRouteReady() && autoMapa.isNavigating()
               || autoMapa.isRouteReady() && autoMapa.isNavigationPaused()
               || autoMapa.isBusy())
         ) {
            // Posted so that onNavigationStart runs after this screen has been returned to the
            // host.
            GpsStateAwareApplication.mainloopHandler.postDelayed({ this.onNavigationStart() }, 0L)
            logger?.log(
               "CarSession: createMainScreen navigationScreen - " + autoMapa.isRouteReady() + ", " + navigationStarted + ", " + autoMapa.isNavigating() + ", " + autoMapa.isBusy()
            )
            screen = this.navigationScreen
         }
         else {
            logger?.log(
               "CarSession: createMainScreen landingScreen - " + autoMapa.isRouteReady() + ", " + navigationStarted + ", " + autoMapa.isNavigating() + ", " + autoMapa.isBusy()
            )
            screen = this.landingScreen
         }
      }
      return screen
   }

   fun updateScreenLayout(isMetric: Boolean) {
      val topId = ScreenManager.top()?.id()
      if (topId == LandingScreen.SCREEN_ID) {
         (ScreenManager.top() as LandingScreen).updateLayout(isMetric)
      }
      else if (topId == NavigationScreen.SCREEN_ID && this.navigationStarted) {
         (ScreenManager.top() as NavigationScreen).updateLayout(isMetric)
      }
   }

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

   data class AAScreenMetrics(
      val width: Int,
      val height: Int,
      val density: Float,
      val densityDpi: Int
   )

   // retries the second startup phase until shutdown tasks are done and the native library is loaded
   class RerunAfterNativeLibLoaded(carAppSession: AutoMapaCarAppSession) : Runnable {
      /**
       * Held weakly so pending retries do not keep a destroyed session alive; retries stop once it
       * is collected.
       */
      val sessionReference: WeakReference<AutoMapaCarAppSession> = WeakReference(carAppSession)

      override fun run() {
         // Both conditions are rechecked on every run, whichever path scheduled it.
         if (!ShutdownTasks.isPending() && GpsStateAwareApplication.isNativeLibLoaded()) {
            sessionReference.get()?.startApplicationPhase2()
         }
         else {
            logger?.log("CarSession - RerunAfterNativeLibLoaded waiting...")
            val session = sessionReference.get()
            if (session != null) {
               GpsStateAwareApplication.mainloopHandler.postDelayed(RerunAfterNativeLibLoaded(session), 500L)
            }
         }
      }
   }

   companion object {
      const val SCHEME = "automapa"
      const val HOST_NAVIGATION = "navigation"

      // null turns session logging off
      private val logger: Logger? = null
   }
}

/*
 * Connects a Flutter method channel named "pl.galnovex.common.flutter/route" to the native route
 * engine. Each incoming call is dispatched by name to a handler that runs its work as a native
 * task on the event bus and answers through the main-loop handler. Route state is read with
 * GetRouteWindowDataTask, cached in this class's fields by updateRouteState, and sent to Flutter
 * as a map, either as a call result or as a "routeUpdated" call. Subscriptions started in
 * setupChannel push point changes, navigation titles and calculation progress back to Flutter.
 * Route calculations go through canUseStableGps, which may wait for a GPS fix or a platform
 * location first.
 */
package unnamed

import pl.galnovex.common.map.task.route.RouteCalculationTask
import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint
import pl.galnovex.common.map.rendering.MapRenderingStrategy
import pl.galnovex.common.map.task.gps.MapTrackingOnTask
import pl.galnovex.common.map.task.route.ShowRoadPointOnMapTasks

import android.location.Location
import android.os.Handler
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.AmSettings
import pl.galnovex.common.jni.RoadCalculateProgressInfo
import pl.galnovex.common.jni.RoadTypeDeny
import pl.galnovex.common.jni.RoutesHistory
import pl.galnovex.common.jni.route.Accept
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint
import pl.galnovex.common.jni.route.RoutePoint
import pl.galnovex.common.jni.route.RouteType
import pl.galnovex.common.jni.route.SectionAccept
import pl.galnovex.common.settings.SettingsValues.VehicleSettings
import pl.galnovex.common.util.PrefKeys

/**
 * Caches the last route state read from the engine so that saving, calculation and ETA formatting
 * can reuse it without another native query. The activity is held weakly, so the subscriptions are
 * only made if it still exists when setupChannel runs.
 */
class RouteChannel(
    private val disposableActivity: WeakReference<DisposableEventListener>,
    private val routeUpdatedRepository: RouteUpdatedRepository,
    private val routeCalculationRepository: RouteProgressHolder,
    private val autoMapaWrapper: AutoMapaWrapper,
    private val sharedPreferences: PreferenceStore4,
    private val navigationRepository: ChannelProvider,
    private val allowTrackingRepository: TrackingConsentStore,
    private val mapViewRepository: EventSubjects,
    private val routeShownUseCase: RouteShownUseCase,
    private val applicationNavigator: SearchNavigator,
    private val licenseManagerWrapper: AppSettings3,
    private val routeResetUseCase: RouteTrackingController,
    private val onChangeStartPointUseCase: OnChangeStartPointUseCase,
    private val truckSettingsUseCase: TruckParametersSaver,
    private val appSchedulers: ProviderRegistry,
    private val mainLoopHandler: Handler
) {

    /**
     * Assigned only in setupChannel; every invokeMethod on it throws if setupChannel has not run
     * yet.
     */
    private lateinit var channel: MethodChannel
    /**
     * When set, startNavigation and showRoadPointOnMap return to the map screen through it; when
     * null, that step is skipped.
     */
    var trackingSession: FlutterNavigator? = null

    /**
     * Route type from the last state read. It is reported to Flutter as QUICK while null, and
     * calculation tasks use it whenever no explicit type is passed.
     */
    private var routeType: RouteType? = null
    /**
     * Loaded asynchronously in init and replaced after each calculated route. The ferry, highway
     * and toll setters do nothing while it is null.
     */
    private var sectionAccept: SectionAccept? = null
    /**
     * Start time in milliseconds, 0 meaning unset. Native calls get seconds, so 1_700_000_000_000
     * ms becomes 1_700_000_000.
     */
    private var startTimestamp: Long = 0
    /**
     * Set from the engine's calculated flag on each state read. While true, per-point ETA updates
     * are dropped and startRoadCalculation only refreshes.
     */
    private var routeReady = false
    /**
     * True only when the route points have an end with a geo point; canUseStableGps skips the GPS
     * wait without it.
     */
    private var hasEndPoint = false
    /**
     * True when the start has no geo point and initialized is set; makes canUseStableGps look for
     * a current position before calculating.
     */
    private var startFromCurrentLocation = false
    /**
     * Computed with the same condition as startFromCurrentLocation; read when the first point is
     * removed to decide the new value of initialized.
     */
    private var startFixed = false

    // Tracking state saved before a route calculation disabled tracking
    private var trackingStateBeforeRoute: Boolean? = null
    /**
     * Starts true and is set true again on reset. After index 0 is removed it becomes the negation
     * of startFixed. Together with an empty start it decides whether the start counts as the
     * current location and whether an empty start row is listed.
     */
    private var initialized = true

    /**
     * Reads the section acceptance on the exclusive executor. Until this task has run,
     * sectionAccept stays null, so toll, ferry or highway toggles arriving earlier are ignored. A
     * null from the engine also leaves it null.
     */
    init {
        EventBus2.getInstance().submit(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType? = EventBus2.ExecutorType.EXCLUSIVE
            override fun runInNativeThread() {
                AmRoute.getRouteSectionAccept()?.let {
                    sectionAccept = it.toSectionAccept()
                }
            }
        })
    }

    /**
     * Registers the call handler before starting the three subscriptions. Calling it again creates
     * another channel object and another set of subscriptions.
     */
    fun setupChannel(binaryMessenger: BinaryMessenger) {
        channel = MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/route").apply {
            setMethodCallHandler { call, result -> dispatchMethodCall(call, result) }
        }
        subscribeRouteUpdates()
        subscribeNavigation()
        subscribeRouteProgress()
    }

    /**
     * Branches whose handler takes no result send no reply. The direct casts of call.arguments
     * throw if Flutter sends a value of another type.
     */
    private fun dispatchMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "saveRoad" -> saveRoad(call, result)
            "allowFerries" -> setFerriesAllowed(call.arguments as Boolean)
            "onDeliveryViaVisited" -> onDeliveryViaVisited(call, result)
            "switchRouteVisible" -> switchRouteVisible(result)
            "setupVehicleParams" -> setupVehicleParams(call, result)
            "restoreTrackingState" -> restoreTrackingState()
            "allowTolls" -> setAllowTolls(call)
            "setRouteStartTimestamp" -> setRouteStartTimestamp(call.arguments as Long)
            "stopCalculateIfNotFixed" -> NativeTaskRunner.runWithExecutorAndLog(
                { AmRoute.stopCalculateIfNotFixed() },
                name = "Route.stopCalculateIfNotFixed"
            )
            "fetchRouteVehicleParams" -> fetchRouteVehicleParams(call, result)
            "switchViaRoadPointType" -> switchViaRoadPointType(call.arguments as Int)
            "allowHighways" -> setAllowHighways(call.arguments as Boolean)
            "loadRoadPoints" -> fetchRoadPoints(call, result)
            "showRoad" -> showRoute(result = result)
            "moveStartToFirstViaAndNavigate" -> moveStartToFirstViaAndNavigate(result)
            "reorderRoadPoints" -> reorderRoadPoints(call, result)
            "selectRoadType" -> selectRoadType(call.arguments as String)
            "isRouteVisible" -> isRouteVisible(result)
            "startRoadCalculation" -> startRoadCalculation()
            "resetRouteStartTimestamp" -> resetRouteStartTimestamp()
            "setRoadPointPauseTime" -> setRoadPointPauseTime(call)
            "showRoadPointOnMap" -> showRoadPointOnMap(call.arguments as Int, result)
            "removeRoadPoint" -> removeRoadPoint(call.arguments as Int, result)
            "fetchVehicleParams" -> fetchVehicleParams(result)
            "clearSavedTrackingState" -> clearSavedTrackingState()
            "getRoadInfo" -> getRoadInfo(result)
            "reverseRoad" -> reverseRoad()
            "hasRouteStart" -> hasRouteStart(result)
            "stopRoadCalculation" -> stopRoadCalculation()
            "canMoveStartPointToFirstVia" -> canMoveStartPoint(result)
            "resetRoad" -> resetRoad()
            "navigate" -> navigateAndReply(result)
            "routeCalculationErrorConfirmed" -> allowRouteErrorDialog()
        }
    }

    /**
     * Work is subscribed on the secondary provider and observed on the primary one. The disposable
     * is handed to the activity through onEvent, and nothing subscribes if the activity has
     * already been collected.
     */
    private fun subscribeRouteUpdates() {
        val activity = disposableActivity.get()
        if (activity != null) {
            val disposable = routeUpdatedRepository.routeUpdates()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError { }
                .doOnNext { event -> handleRouteUpdate(event!!) }
                .subscribe()
            activity.onEvent(disposable)
        }
    }

    /**
     * Repeated titles are dropped by distinctUntilChanged, so the same destination is not
     * navigated to twice in a row. Empty titles are ignored.
     */
    private fun subscribeNavigation() {
        val activity = disposableActivity.get()
        if (activity != null) {
            val disposable = navigationRepository.titleChanges()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .distinctUntilChanged()
                .doOnError { }
                .doOnNext { route ->
                    if (route!!.length > 0) {
                        applicationNavigator.navigateTo(route)
                    }
                }
                .subscribe()
            activity.onEvent(disposable)
        }
    }

    /**
     * Only progress infos with a route type reach the channel, and consecutive equal infos are
     * dropped.
     */
    private fun subscribeRouteProgress() {
        val activity = disposableActivity.get()
        if (activity != null) {
            val disposable = routeCalculationRepository.observeProgress()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .distinctUntilChanged()
                .doOnError { }
                .doOnNext { info ->
                    if (info.routeType != null) {
                        showRouteCalculationProgress(info!!)
                    }
                }
                .subscribe()
            activity.onEvent(disposable)
        }
    }

    /**
     * A change of route points refreshes the state and starts a calculation. A ClipRange carries a
     * single point's ETA update. Every other event only refreshes the state sent to Flutter.
     */
    private fun handleRouteUpdate(event: RouteUpdateEvent) {
        if (event is RoutePointsChangedEvent) {
            refreshAndStartCalculation()
            return
        }
        if (event is ClipRange) {
            notifyRoadPointUpdated(event)
            return
        }
        updateRoadInfo()
    }

    /**
     * Runs on the main loop. A value below 100 with showProgress sends progress and route type,
     * for example 42. Exactly 100 hides the indicator. A value below 100 without showProgress, or
     * above 100, sends nothing.
     */
    private fun showRouteCalculationProgress(info: RoadCalculateProgressInfo) {
        mainLoopHandler.post {
            if (info.progressValueToDisplay() < 100 && info.showProgress()) {
                val params = mapOf(
                    "progress" to info.progressValueToDisplay(),
                    "route_type" to info.routeType.nativeRouteType()
                )
                channel.invokeMethod("onRouteCalculationProgress", params)
                return@post
            }
            if (info.progressValueToDisplay() == 100) {
                channel.invokeMethod("hideRouteCalculationProgress", null)
            }
        }
    }

    /**
     * Once the native reset has completed, marks the route as freshly initialized, publishes
     * RouteResetEvent to the route repository and resets tracking.
     */
    private fun resetRoad() {
        EventBus2.getInstance().submitAsync(RouteResetTask()) { _ ->
            initialized = true
            routeUpdatedRepository.emit(RouteResetEvent)
            routeResetUseCase.resetTracking()
        }
    }

    private fun allowRouteErrorDialog() {
        AppBase.allowToShowRouteCalculationErrorDialogInNative()
    }

    /**
     * When the removed point was the start (index 0), a new start that has coordinates and is not
     * the current location is passed to the start-change use case. The temporary point list is
     * confirmed before the reply is sent and the route recalculated.
     */
    private fun removeRoadPoint(index: Int, result: MethodChannel.Result) {
        EventBus2.getInstance().submitAsync(RoutePointRemoveTask(index)) { task ->
            if (index == 0) {
                val start = task.getRoutePoints()?.start
                if (start != null && !start.isSetFromCurrentLocation && !start.isGeoPointNull) {
                    onChangeStartPointUseCase.onChangeStartPoint(task.getRoutePoints().start!!)
                }
                initialized = !startFixed
            }
            EventBus2.getInstance().submitAsync(confirmTempRoutePoints()) { _ ->
                replyRouteState(task!!, result)
                calculateRoute()
            }
        }
    }

    /**
     * pointIndex counts the start as 0, so the via index is pointIndex - 1, and minutes become
     * seconds. For example, pointIndex 2 and pauseTime 15 give via 1 and 900 s. The route is saved
     * and refreshed only when the engine accepts the value. Missing arguments are ignored without
     * a reply.
     */
    private fun setRoadPointPauseTime(call: MethodCall) {
        val pointIndex = call.argument<Int>("pointIndex")
        val pauseTime = call.argument<Int>("pauseTime")
        if (pointIndex != null && pauseTime != null) {
            NativeTaskRunner.runDirtyTask(
                {
                    if (AmRoute.setViaPointExpectedVisitTime(pointIndex - 1, pauseTime * 60)) {
                        saveLastRoad()
                        updateRoadInfo()
                    }
                },
                desc = "Route.setRoadPointPauseTime"
            )
        }
    }

    /**
     * Replies true only after applyJson calls back, posting the reply to the main loop.
     */
    private fun setupVehicleParams(call: MethodCall, result: MethodChannel.Result) {
        val sim = call.arguments as String
        logger?.info("setupVehicleParams: $sim")
        truckSettingsUseCase.applyJson(sim) {
            mainLoopHandler.post { result.success(true) }
        }
    }

    /**
     * Changes the shared sectionAccept object in place, so the next save and calculation see it,
     * then persists the settings and recalculates.
     */
    private fun setFerriesAllowed(allowFerries: Boolean) {
        sectionAccept?.let {
            it.ferriesAcceptance = Accept.fromBoolean(allowFerries)
            writeSectionSettings(it)
            calculateRouteAndUpdateParams()
        }
    }

    /**
     * Takes milliseconds from Flutter, recalculates with the new start time and posts a state
     * event on the bus.
     */
    private fun setRouteStartTimestamp(timestamp: Long) {
        startTimestamp = timestamp
        calculateRouteAndUpdateParams()
        EventBus2.getInstance().submit(AutoMapaStateEvent())
    }

    /**
     * With 0, ETAs count from the current time and no startTimestamp is reported to Flutter.
     */
    private fun resetRouteStartTimestamp() {
        startTimestamp = 0
        calculateRouteAndUpdateParams()
    }

    /**
     * Stores each flag as a localized label, the accept string for ACCEPT and the skip string for
     * anything else. Country codes are joined with commas, so [3, 7] becomes "3,7" and an empty
     * array becomes an empty string.
     */
    private fun writeSectionSettings(section: SectionAccept) {
        val store = sharedPreferences
        val accepted = Accept.ACCEPT
        store.putValue(
            VehicleSettings.routeParametersHighwaysKey,
            if (section.highwaysAcceptance == accepted) AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept)
            else AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip)
        )
        store.putValue(
            VehicleSettings.routeParametersTollRoadsKey,
            if (section.tollsAcceptance == accepted) AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept)
            else AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip)
        )
        store.putValue(
            VehicleSettings.routeParametersFerriesKey,
            if (section.ferriesAcceptance == accepted) AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept)
            else AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip)
        )
        store.putValue(
            VehicleSettings.routeParametersTollAvoidTollsCountriesKey,
            section.avoidPayRoadInCountries.joinToString(",")
        )
    }

    /**
     * The stop runs on the exclusive executor, and the state sent to Flutter is refreshed once it
     * returns.
     */
    private fun stopRoadCalculation() {
        NativeTaskRunner.runWithExecutorAndLog(
            { AmRoute.stopRouteCalculateAsync() }, { _ ->
            updateRoadInfo()
        }, EventBus2.ExecutorType.EXCLUSIVE, "Route.stopRoadCalculation"
        )
    }

    companion object {
        private val logger: Logger4? = null
    }

    /**
     * Replies with the traffic flag at once, before tracking is scheduled. If a calculation is
     * running, scheduling waits until the engine reports the route as calculated.
     */
    private fun showRoute(result: MethodChannel.Result) {
        GlobalScope.launch(Dispatchers.Main) {
            mainLoopHandler.post { result.success(licenseManagerWrapper.isTrafficEnabled) }
        }
        EventBus2.getInstance().submit(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE

            override fun runInNativeThread() {
                if (!autoMapaWrapper.isRouteCalculateInProgress()) {
                    scheduleTracking(false)
                    return
                }
                // Run once the ongoing route calculation has finished
                AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(object : AbstractNativeTask() {
                    override fun runInNativeThread() {
                        scheduleTracking(false)
                    }
                })
            }
        })
    }

    /**
     * Guidance and map following start only when no calculation is in progress. The reply and the
     * return to the map screen happen in both cases.
     */
    private fun startNavigation(result: MethodChannel.Result?) {
        EventBus2.getInstance().submit(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE

            override fun runInNativeThread() {
                if (!autoMapaWrapper.isRouteCalculateInProgress()) {
                    routeShownUseCase.execute()
                    if (autoMapaWrapper.isTrackingEnabled)
                        autoMapaWrapper.onTrackingEnabled(true, false, false, true)
                    RouteStateController.setRouteActive(true)
                    autoMapaWrapper.startGuidance()
                    autoMapaWrapper.setMapFollowing(true)
                }

                mainLoopHandler.post {
                    result?.success(licenseManagerWrapper.isTrafficEnabled)
                }

                trackingSession?.backToMapScreen()
            }
        })
    }

    /**
     * The Handler is bound to the thread that handles the channel call, so the recalculation is
     * posted back there. roadType is passed explicitly because routeType is only updated at the
     * next state read.
     */
    private fun selectRoadType(type: String) {
        val roadType = parseRouteType(type)
        val handler = Handler()
        NativeTaskRunner.runDirtyTask(
            { AmRoute.setRouteType(roadType) }, { _ ->
            handler.post { calculateRouteAndUpdateParams(roadType) }
        }, "Route.selectRoadType"
        )
    }

    private fun confirmTempRoutePoints(): ConfirmTempRoutePointsTask {
        return ConfirmTempRoutePointsTask()
    }

    /**
     * The profile is read on the native thread and returned from onEnd; Flutter gets null when the
     * engine has none.
     */
    private fun fetchVehicleParams(result: MethodChannel.Result) {
        logger?.info("fetchVehicleParams")
        EventBus2.getInstance().submit(object : AbstractNativeTask() {
            private var carProfile: String? = null

            override fun onEnd() {
                mainLoopHandler.post { result.success(carProfile) }
            }

            override fun runInNativeThread() {
                carProfile = AmSettings.getCarProfile()
            }
        })
    }

    /**
     * Empty and current-location points get 0 seconds. formatArrivalTime then shows the start time
     * for "Start" and "--:--" for other types. The address joins place name and address with one
     * space, so "Cafe" and "Main 1" give "Cafe Main 1", and either part alone is used as it is.
     */
    private fun buildRoutePointMap(point: RoutePoint, type: String, routePointIndex: Int): Map<String, Any?> {
        val eta = formatArrivalTime(
            if (point.isGeoPointNull || point.isSetFromCurrentLocation) 0 else point.secondsToPoint,
            type
        )
        val placeName = point.placeName
        var address = if (placeName.length > 0) point.placeName else ""
        if (address.length > 0 && point.address.length > 0) {
            address += " "
        }
        if (point.address.length > 0) {
            address += point.address
        }
        var title: String = LibCore.getAppContext()
            .getString(R.string.route_selection_list_actual_position)
        // With GPS on, an unnamed or current-location point keeps the "actual position" title
        if (!GpsStateAwareApplication.isGpsDeviceTurnedOn() ||
            (point.placeName.length != 0 && !point.isSetFromCurrentLocation)
        ) {
            title = point.placeName + " " + point.address
        }
        // Fields are collected in order and turned into a map. deliveryDescription is present only
        // when the point has a description.
        val fields = ArrayList<Pair<String, Any?>>()
        fields.add("title" to title)
        fields.add("description" to point.placeDataExtra)
        fields.add("address" to address)
        fields.add("type" to type)
        if (point.hasDescription()) {
            fields.add("deliveryDescription" to buildDeliveryDescription(point.routePointDescription))
        }
        fields.add("visited" to point.isVisited)
        fields.add("ETA" to eta)
        fields.add("isEmpty" to point.isGeoPointNull)
        fields.add("pauseTime" to point.expectedVisitTime)
        // Empty points still send a geo map, with both coordinates 0.0.
        if (point.isGeoPointNull) {
            fields.add(
                "geo" to mapOf(
                    "latitude" to 0.0,
                    "longitude" to 0.0
                )
            )
        } else {
            fields.add(
                "geo" to mapOf(
                    "latitude" to point.geoPoint.getLatitude(),
                    "longitude" to point.geoPoint.getLongitude()
                )
            )
        }
        fields.add("isCurrentLocation" to point.isSetFromCurrentLocation)
        fields.add("isViaArea" to point.isSetByArea)
        // Position among the vias only, for example routePointIndex 3 gives viaIndex 2; start and
        // end get -1.
        fields.add("viaIndex" to if (type == "Via") routePointIndex - 1 else -1)
        fields.add("routePointIndex" to routePointIndex)
        return fields.toMap()
    }

    /**
     * updateRouteState runs first, so the cached fields used below, and by buildRoutePoints and
     * formatArrivalTime, already reflect this task. The allow flags are false when there is no
     * calculation result, and startTimestamp is null while it is 0.
     */
    private fun buildRouteResultMap(task: GetRouteWindowDataTask): Map<String, Any?> {
        updateRouteState(task)
        return mapOf(
            "roadType" to (routeType ?: RouteType.QUICK).flutterName(),
            "allowHighways" to (task.getRouteCalculationResult()?.hasHighways() ?: false),
            "allowFerries" to (task.getRouteCalculationResult()?.hasFerries() ?: false),
            "allowTolls" to (task.getRouteCalculationResult()?.hasTolls() ?: false),
            "isMapEU" to licenseManagerWrapper.isMuted,
            "avoidPayRoadInCountries" to sectionAccept?.avoidPayRoadInCountries,
            "roadStatus" to getRouteStatus(task),
            "startTimestamp" to (if (startTimestamp > 0) startTimestamp else null),
            "roadTypeDeny" to buildRoadTypeDeny(task.getRoadTypeDeny()),
            "roadPoints" to buildRoutePoints(task)
        )
    }

    /**
     * Rewrites the cached fields from the task, so a timestamp set through setRouteStartTimestamp
     * is replaced on every read. It is kept only when the trip start is in TIME mode and is 0
     * otherwise.
     */
    private fun updateRouteState(task: GetRouteWindowDataTask) {
        startTimestamp = if (task.tripStartTime.getMode() == CalendarHolder.TimeMode.TIME) {
            task.tripStartTime.getTime().timeInMillis
        } else {
            0L
        }
        routeType = task.getRouteType().getRouteType()

        // Section acceptance is rebuilt only from a calculated route. Before calculation the
        // previous or initially loaded value stays in place.
        if (task.isRouteCalculated()) {
            task.getRouteCalculationResult()?.let { nav ->
                sectionAccept = SectionAccept(
                    Accept.fromBoolean(nav.hasFerries()),
                    Accept.fromBoolean(nav.hasTolls()),
                    Accept.fromBoolean(nav.hasHighways()),
                    // The result holds no countries: the avoided ones set before are kept.
                    sectionAccept?.avoidPayRoadInCountries ?: IntArray(0)
                )
            }
        }

        val hasEnd = task.getRoutePoints()?.end
        hasEndPoint = task.getRoutePoints() != null && hasEnd != null && !hasEnd.isGeoPointNull
        routeReady = task.isRouteCalculated()
        // A missing start object counts as not empty here, so both start flags become false.
        val startNotSet = task.getRoutePoints()?.start?.isGeoPointNull ?: false
        startFromCurrentLocation = startNotSet && initialized
        startFixed = startNotSet && initialized
    }

    /**
     * Checks run in order of precedence: a calculated route, then an end point, then any valid
     * point, otherwise empty. hasEndPoint was set by updateRouteState in the same
     * buildRouteResultMap call.
     */
    private fun getRouteStatus(task: GetRouteWindowDataTask): String {
        return when {
            task.isRouteCalculated() -> "ready"
            hasEndPoint -> "ready_for_calculate"
            task.getRoutePoints()?.areThereAnyValidRoutePoints() == true -> "has_points"
            else -> "empty"
        }
    }

    /**
     * An empty start is listed, as the current-position row, only while initialized is set and GPS
     * is on. Vias are always listed, and an empty end is left out.
     */
    private fun buildRoutePoints(task: GetRouteWindowDataTask): List<Map<String, Any?>> {
        val list = ArrayList<Map<String, Any?>>()
        val useCurrentForStart = initialized && GpsStateAwareApplication.isGpsDeviceTurnedOn()

        task.getRoutePoints()?.start?.let {
            // When the task reports that an update is required, the current start is passed on to
            // the start-change use case before the list is built.
            if (task.isUpdateRequired()) {
                onChangeStartPointUseCase.onChangeStartPoint(it)
            }
        }

        task.getRoutePoints()?.start?.let {
            if (!it.isGeoPointNull || useCurrentForStart) {
                list.add(buildRoutePointMap(it, "Start", 0))
            }
        }

        // The index is the point's place in the route as the route tasks count it: start 0, then the
        // vias, then the end.
        task.getRoutePoints()?.byPoints?.forEachIndexed { i, it ->
            list.add(buildRoutePointMap(it, "Via", i + 1))
        }

        task.getRoutePoints()?.getEnd()?.let {
            if (!it.isGeoPointNull) {
                list.add(buildRoutePointMap(it, "End", (task.getRoutePoints()?.byPoints?.size ?: 0) + 1))
            }
        }

        return list
    }

    /**
     * Negative seconds always give "--:--", and zero is accepted only for "Start". The base is
     * startTimestamp when set, otherwise now; a base of 08:00 plus 5400 s gives 09:30. With the
     * default type, 0 s gives "--:--".
     */
    private fun formatArrivalTime(seconds: Int, type: String = "Unknown"): String {
        if (seconds < 0 || (type != "Start" && seconds <= 0)) {
            return "--:--"
        }
        val calendar = Calendar.getInstance()
        if (startTimestamp > 0) {
            calendar.timeInMillis = startTimestamp
        }
        calendar.add(Calendar.SECOND, seconds)
        return TimeFormatter2(true, calendar.time.time).format3()!!
    }

    /**
     * Null fields are dropped, so the Flutter map holds only keys that have values.
     */
    private fun buildDeliveryDescription(description: RoutePointDescription): Map<String, Any> {
        val fields = mapOf(
            "url" to description.getBalloonUrl(),
            "description" to description.getDescription(),
            "routePointIndex" to description.getRoutePointIndex(),
            "uid" to description.getUid(),
            "desc_ext" to description.getDescExt(),
            "routeId" to description.getRouteId()
        )

        return fields.filterValues { it != null }.mapValues { it.value as Any }
    }

    /**
     * A missing deny object reports both walking and 4x4 as allowed (false).
     */
    private fun buildRoadTypeDeny(deny: RoadTypeDeny?): Map<String, Any?> {
        return mapOf(
            "walk" to (deny?.isWalkDeny() ?: false),
            "4x4" to (deny?.is4x4Deny() ?: false)
        )
    }

    /**
     * After the point is marked visited and the temporary list confirmed, Flutter gets the state,
     * the map view is polled and the route is recalculated in background mode.
     */
    private fun onDeliveryViaVisited(call: MethodCall, result: MethodChannel.Result) {
        val routePointIndex = call.arguments as Int
        EventBus2.getInstance().submitAsync(DeliveryPointVisitTask(routePointIndex)) { task ->
            EventBus2.getInstance().submitAsync(confirmTempRoutePoints()) { _ ->
                replyRouteState(task!!, result)
                mapViewRepository.triggerPoll()
                calculateRoute(background = true)
            }
        }
    }

    /**
     * Without a result, the state reaches Flutter as a "routeUpdated" call.
     */
    private fun updateRoadInfo() {
        EventBus2.getInstance().submitAsync(GetRouteWindowDataTask(true, false)) { task ->
            replyRouteState(task!!)
        }
    }

    /**
     * The reply runs first because it goes through updateRouteState, which sets the routeReady
     * value that startRoadCalculation reads.
     */
    private fun refreshAndStartCalculation() {
        EventBus2.getInstance().submitAsync(GetRouteWindowDataTask(true, false)) { task ->
            replyRouteState(task!!)
            startRoadCalculation()
        }
    }

    /**
     * The map, and the field updates it causes, are built on the calling thread, and only the
     * sending is posted to the main loop. If a result is given, only the caller gets the data and
     * no "routeUpdated" is sent.
     */
    private fun replyRouteState(task: GetRouteWindowDataTask, result: MethodChannel.Result? = null) {
        val data = buildRouteResultMap(task)
        mainLoopHandler.post {
            if (result != null) {
                result.success(data)
                return@post
            }
            channel.invokeMethod("routeUpdated", data)
        }
    }

    /**
     * The reversed state is sent before the temporary list is confirmed and the route
     * recalculated. Flutter gets no direct result.
     */
    private fun reverseRoad() {
        EventBus2.getInstance().submitAsync(RoutePointsTask()) { data ->
            replyRouteState(data!!)
            EventBus2.getInstance().submitAsync(confirmTempRoutePoints()) { _ ->
                calculateRoute()
            }
        }
    }

    /**
     * Flutter's index counts the start as 0, so the via index is one less. The route is
     * recalculated afterwards, and no reply is sent.
     */
    private fun switchViaRoadPointType(routePointIndex: Int) {
        EventBus2.getInstance()
            .submitAsync(SwitchViaPointTask(routePointIndex - 1)) { _ ->
                calculateRoute()
            }
    }

    /**
     * Both indices are passed unchanged to MoveRoadPointTask. If either is missing, nothing
     * happens and the call gets no reply.
     */
    private fun reorderRoadPoints(call: MethodCall, result: MethodChannel.Result) {
        val oldIndex = call.argument<Int>("oldIndex")
        val newIndex = call.argument<Int>("newIndex")
        if (oldIndex != null && newIndex != null) {
            EventBus2.getInstance().submitAsync(MoveRoadPointTask(oldIndex, newIndex)) { task ->
                EventBus2.getInstance().submitAsync(confirmTempRoutePoints()) { _ ->
                    replyRouteState(task!!, result)
                    calculateRoute()
                }
            }
        }
    }

    /**
     * Whether a calculation is in progress is asked only when the engine has no calculated route.
     * A calculation in background mode, which may pause tracking, starts only when the cached
     * routeReady is false and nothing is calculating. Otherwise the state is just refreshed.
     */
    private fun startRoadCalculation() {
        NativeTaskRunner.runWithExecutorAndLog(
            {
                val routeCalculated = autoMapaWrapper.isRouteCalculated()
                val calculationInProgress = if (!routeCalculated) autoMapaWrapper.isRouteCalculateInProgress() else false
                val canDisableTracking = !routeReady && !calculationInProgress
                logger?.info(
                    "startRoadCalculation canDisableTracking: " + canDisableTracking + " (routeCalculated=" + routeCalculated +
                        ", routeCalculateInProgress=" + calculationInProgress + ")"
                )
                canDisableTracking
            },
            { canDisableTracking ->
                logger?.info("startRoadCalculation callback: canDisableTracking=$canDisableTracking")
                if (canDisableTracking) {
                    calculateRouteAndUpdateParams(background = true)
                } else {
                    updateRoadInfo()
                }
            }, EventBus2.ExecutorType.EXCLUSIVE, "Route.startRoadCalculation"
        )
    }

    /**
     * Same state read as updateRoadInfo, but the map is returned as this call's result.
     */
    private fun getRoadInfo(result: MethodChannel.Result) {
        EventBus2.getInstance().submitAsync(GetRouteWindowDataTask(true, false)) { task ->
            replyRouteState(task!!, result)
        }
    }

    /**
     * True when the engine's original route points have a start with a geo point. The reply is
     * posted to the main loop from an async executor in onEnd, and failures of that post are
     * caught.
     */
    private fun hasRouteStart(result: MethodChannel.Result) {
        EventBus2.getInstance().submit(object : AbstractNativeTask() {
            var hasStart = false

            override fun getExecutorType(): EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE

            override fun onEnd() {
                AsyncExecute.runAsync {
                    runCatching {
                        mainLoopHandler.post { result.success(hasStart) }
                    }
                }
            }

            override fun runInNativeThread() {
                hasStart = AmRoute.getOrgRoutePoints()?.start?.geoPoint != null
            }
        })
    }

    /**
     * Moves the start to the first via before navigating when GPS is on; with GPS off it behaves
     * like navigateAndReply(result, true) without the move.
     */
    private fun moveStartToFirstViaAndNavigate(result: MethodChannel.Result) {
        navigateAndReply(result, true)
    }

    /**
     * With GPS on and isVia set, the start is moved and the method calls itself with isVia false.
     * With GPS on and tracking off, navigation starts. Every other case, including GPS on with
     * tracking already on, allows tracking, enables GPS and tracking, schedules tracking and
     * replies with the traffic flag.
     */
    private fun navigateAndReply(result: MethodChannel.Result?, isVia: Boolean = false) {
        val isGpsOn = GpsStateAwareApplication.isGpsDeviceTurnedOn()
        if (!isGpsOn || !isVia) {
            if (isGpsOn && !GpsStateAwareApplication.getAutoMapa().isTrackingEnabled) {
                startNavigation(result)
            } else {
                allowTrackingRepository.setAllowed(true, true)
                GpsStateAwareApplication.enableTrackingAndGps(isVia)
                scheduleTracking(true)
                mainLoopHandler.post { result?.success(licenseManagerWrapper.isTrafficEnabled) }
            }
        } else {
            EventBus2.getInstance()
                .submitAsync(MoveStartPointTask()) { _ ->
                    navigateAndReply(result)
                }
        }
    }

    /**
     * Waits 100 ms on the main loop, then submits MapTrackingOnTask with the given flag.
     */
    private fun scheduleTracking(enabled: Boolean) {
        LibCore.postMainDelayed({ EventBus2.getInstance().submit(MapTrackingOnTask(true, false, enabled)) }, 100L)
    }

    /**
     * Saves to "<roadName>.atm" in the route directory, with the start time in seconds. The reply
     * is posted without waiting for the save to finish. If there is no directory, the case is
     * recorded as a Crashlytics exception and Flutter still gets null.
     */
    private fun saveRoad(call: MethodCall, result: MethodChannel.Result) {
        val roadName = call.argument<Any>("roadName").toString()
        val path = AppSettings2.routeDirectory()
        if (path == null) {
            logger?.info("cant save road, route directory path is null")
            Firebase.crashlytics.recordException(Exception("cant save road, route directory path is null"))
            mainLoopHandler.post { result.success(null) }
        } else {
            NativeTaskRunner.runWithExecutorAndLog(
                {
                    RoutesHistory.saveRoadInfoRoutePoints(
                        File(path, "$roadName.atm").absolutePath, sectionAccept, startTimestamp / 1000L, routeType
                    )
                },
                name = "Route.saveRoad"
            )
            mainLoopHandler.post { result.success(null) }
        }
    }

    /**
     * Writes the current points and parameters to the fixed file name from PrefKeys in the route
     * directory. It is called after a via pause time has been accepted.
     */
    private fun saveLastRoad() {
        val fileName = PrefKeys.AtmFileNames.atmFileName(false)
        val directory = AppSettings2.routeDirectory()
        NativeTaskRunner.runWithExecutorAndLog(
            {
                RoutesHistory.saveRoadInfoRoutePoints(
                    File(directory, fileName).absolutePath, sectionAccept, startTimestamp / 1000L, routeType
                )
            },
            name = "Route.saveLastRoad"
        )
    }

    /**
     * The argument goes to the engine on the native thread, and RouteParamsTask answers in its
     * onEnd.
     */
    private fun fetchRouteVehicleParams(call: MethodCall, result: MethodChannel.Result) {
        val sim = call.arguments as String
        logger?.info("fetchRouteVehicleParams from parh [$sim]")
        EventBus2.getInstance().submit(RouteParamsTask(sim, result))
    }

    /**
     * canUseStableGps is always given background false here. In background mode with no saved
     * state, enabled tracking is recorded as true and then disabled. That saved value stays until
     * restoreTrackingState or clearSavedTrackingState, so later calls cannot overwrite it. If
     * canUseStableGps returns false, it has already started a location request or a fallback, and
     * the state is refreshed.
     */
    private fun calculateRouteAndUpdateParams(type: RouteType? = null, background: Boolean = false) {
        NativeTaskRunner.runWithExecutorAndLog(
            {
                val canCalculate = canUseStableGps(type ?: routeType, false)
                if (background && trackingStateBeforeRoute == null) {
                    val trackingEnabled = autoMapaWrapper.isTrackingEnabled()
                    logger?.info("calculateRouteAndUpdateParams setup trackingStateBeforeRouteCalculation: $trackingStateBeforeRoute")
                    if (trackingEnabled) {
                        trackingStateBeforeRoute = true
                        logger?.info("calculateRouteAndUpdateParams -> tracking disabled")
                        autoMapaWrapper.onTrackingDisabled()
                    }
                }
                canCalculate
            },
            { canCalculate ->
                if (canCalculate) {
                    EventBus2.getInstance().submitAsync(
                        RouteCalculationTask(type ?: routeType, sectionAccept, startTimestamp / 1000L, false)
                    ) { }
                } else {
                    updateRoadInfo()
                }
            }, EventBus2.ExecutorType.EXCLUSIVE, "Route.calculateRouteAndUpdateParams"
        )
    }

    /**
     * Returns true, meaning calculate now, when the start is not the current location, when there
     * is no end, or when a route is calculated or calculating. Otherwise a valid fixed GPS
     * position becomes the start and it returns true. With GPS on but no fix it asks the platform
     * for a location, and with GPS off it posts the fallback; both return false.
     */
    private fun canUseStableGps(type: RouteType?, background: Boolean): Boolean {
        if (!startFromCurrentLocation || !hasEndPoint) {
            return true
        }

        if (autoMapaWrapper.isRouteCalculated() || autoMapaWrapper.isRouteCalculateInProgress()) {
            return true
        }

        // An exception while reading the engine's position counts as having no position.
        val lastGpsPoint = try {
            autoMapaWrapper.getValidGpsPosition()
        } catch (throwable: Exception) {
            logger?.wtf(throwable, "Failed to get lastGpsPositionStable")
            null
        }
        val gpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn()
        val isStable = autoMapaWrapper.isFixed()

        // A latitude or longitude of exactly 0.0 counts as having no position.
        if (lastGpsPoint != null && lastGpsPoint.getLatitude() != 0.0 && lastGpsPoint.getLongitude() != 0.0 && gpsEnabled && isStable) {
            logger?.info("47105 Using stable GPS: lat=${lastGpsPoint.getLatitude()}, lon=${lastGpsPoint.getLongitude()}")
            applyDriveThere(lastGpsPoint.getLongitude(), lastGpsPoint.getLatitude())
            return true
        }

        if (gpsEnabled) {
            requestCurrentLocation(type, background)
            return false
        }

        showRouteFallback(type, background)
        return false
    }

    /**
     * HMS is checked before GMS; each answers through an asynchronous callback. With neither
     * service available, or if the request throws, the fallback task is posted.
     */
    private fun requestCurrentLocation(type: RouteType?, background: Boolean) {
        val context = AppBase.getAppCtx()
        try {
            when {
                ServiceAvailability.isHmsAvailable(context) -> {
                    LocationUpdateManager(context).requestLastLocation { location ->
                        applyLocationAndCalculateRoute(type, background, location)
                    }
                }

                ServiceAvailability.isGmsAvailable(context) -> {
                    LocationProvider(context).getLastLocation { location ->
                        applyLocationAndCalculateRoute(type, background, location)
                    }
                }

                else -> {
                    showRouteFallback(type, background)
                }
            }
        } catch (throwable: Exception) {
            logger?.wtf(throwable, "Exception getting location from platform services")
            showRouteFallback(type, background)
        }
    }

    // Uses the platform's last location only when it is fresh and accurate enough
    private fun applyLocationAndCalculateRoute(type: RouteType?, background: Boolean, location: Location?) {
        if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            val age = System.currentTimeMillis() - location.time
            val hasAccuracy = location.hasAccuracy()
            val accuracy = if (hasAccuracy) location.accuracy else Float.MAX_VALUE
            // For example, a fix 12000 ms old with 35 m accuracy is used, while one 45 s old or
            // with 80 m accuracy falls back. Without an accuracy value the check fails, because
            // the value becomes Float.MAX_VALUE. The start is set on the exclusive executor before
            // the calculation task is submitted.
            if (age < 30000L && hasAccuracy && accuracy <= 50.0f) {
                logger?.info("47105 Using cached location: accuracy=" + accuracy + "m, age=" + age + "ms")
                NativeTaskRunner.runWithExecutorAndLog(
                    { applyDriveThere(location.longitude, location.latitude) },
                    { _ ->
                        EventBus2.getInstance().submitAsync(
                            RouteCalculationTask(type ?: routeType, sectionAccept, startTimestamp / 1000L, false)
                        ) { }
                    },
                    EventBus2.ExecutorType.EXCLUSIVE,
                    "Route.applyLocationAndCalculateRoute"
                )
            } else {
                showRouteFallback(type, background)
            }
        } else {
            showRouteFallback(type, background)
        }
    }

    /**
     * Sets the start at the coordinates without deleting the route, then applies the section
     * acceptance and the start time in seconds again. Exceptions are only logged, so callers
     * continue as if it had succeeded.
     */
    private fun applyDriveThere(longitude: Double, latitude: Double) {
        try {
            AmRoute.onDriveThereSelectedNoRouteDelete(longitude, latitude)
            AmRoute.setRouteParameters(sectionAccept, startTimestamp / 1000)
        } catch (throwable: Exception) {
            logger?.wtf(throwable, "Failed to apply location for route calculation")
        }
    }

    /**
     * Posts ModeRouteTask with the SHOW_ROUTE wait action, carrying the type, the section
     * acceptance, the start time in seconds and the background flag.
     */
    private fun showRouteFallback(type: RouteType?, background: Boolean) {
        EventBus2.getInstance().post(ModeRouteTask(
            type ?: routeType,
            sectionAccept,
            startTimestamp / 1000L,
            WaitForCurrentLocationActionType.SHOW_ROUTE,
            background
        ))
    }

    /**
     * Unlike calculateRouteAndUpdateParams, passes background on to canUseStableGps, leaves
     * tracking unchanged and does no refresh when calculation is deferred.
     */
    private fun calculateRoute(type: RouteType? = null, background: Boolean = false) {
        NativeTaskRunner.runWithExecutorAndLog(
            { canUseStableGps(type, background) },
            { canCalculate ->
                if (canCalculate) {
                    EventBus2.getInstance().submitAsync(
                        RouteCalculationTask(type ?: routeType, sectionAccept, startTimestamp / 1000L, false)
                    ) { }
                }
            }, EventBus2.ExecutorType.EXCLUSIVE, "Route.calculateRoute"
        )
    }

    /**
     * Dropped once the route is ready. minValue is sent as the index, maxValue as seconds and
     * isInclusive as the final flag. With the default type, 0 seconds gives "--:--".
     */
    private fun notifyRoadPointUpdated(update: ClipRange) {
        if (routeReady) {
            return
        }
        val params = mapOf(
            "index" to update.minValue,
            "ETA" to formatArrivalTime(update.maxValue),
            "final" to update.isInclusive
        )
        channel.invokeMethod("roadPointUpdated", params)
    }

    /**
     * Forgets the saved state without turning tracking back on, so the next background calculation
     * can record it again.
     */
    private fun clearSavedTrackingState() {
        logger?.info("Clearing saved tracking state")
        trackingStateBeforeRoute = null
    }

    /**
     * The field is cleared at once, before the native task runs, so a background calculation in
     * between can save a new state. Tracking is turned back on only if the saved value was true.
     */
    private fun restoreTrackingState() {
        val savedTrackingState = trackingStateBeforeRoute
        trackingStateBeforeRoute = null
        NativeTaskRunner.runWithExecutorAndLog(
            {
                savedTrackingState?.let {
                    if (it) {
                        autoMapaWrapper.onTrackingEnabled(GpsStateAwareApplication.isGpsDeviceTurnedOn(), true, false, false)
                    }
                    logger?.info("Clearing saved tracking state from restoreTracking")
                } ?: logger?.info("No saved tracking state to restore")
            },
            { _ -> logger?.info("restoreTrackingState task completed") },
            EventBus2.ExecutorType.EXCLUSIVE,
            "Route.restoreTrackingState"
        )
    }

    /**
     * Matching ignores case, using the default locale. Flutter names map to engine types, for
     * example "safe" to SOFT and "dirt" to _4x4, and unknown names fall back to QUICK.
     */
    private fun parseRouteType(value: String): RouteType {
        return when (value.lowercase(Locale.getDefault())) {
            "quick" -> RouteType.QUICK
            "optimal" -> RouteType.OPTIMAL
            "safe" -> RouteType.SOFT
            "easy" -> RouteType.EASY
            "dirt" -> RouteType._4x4
            "pedestrian" -> RouteType.WALK
            "cross" -> RouteType.CROSSCOUNTRY
            "short" -> RouteType.SHORT
            else -> RouteType.QUICK
        }
    }

    /**
     * The argument must be a JSON array string; JSONArray throws on anything else. When the road
     * point info arrives, the full state is sent as this call's result and a tracking reset is
     * queued behind pending native tasks.
     */
    private fun fetchRoadPoints(call: MethodCall, result: MethodChannel.Result) {
        val jsonString = call.arguments as String
        val questionArray = JSONArray(jsonString)
        RoutePointsUpdater().updateRoutePoints(object : RoutePointListener {
            override fun onRoadPointInfo(info: InfoAfterAddingRoadPoint) {
                getRoadInfo(result)
                EventBus2.getInstance().submit(RouteResetUseCaseLater())
            }

            override fun onRouteUpdated(jzp: ContextMenuBehaviourAfterAddingRoadPoint?) {}
        }, questionArray)
    }

    /**
     * Replies null right away, without waiting for the point to be shown, and returns to the map
     * screen when a tracking session exists.
     */
    private fun showRoadPointOnMap(index: Int, result: MethodChannel.Result) {
        ShowRoadPointOnMapTasks.showRoadPointOnMap(index)
        mainLoopHandler.post { result.success(null) }
        trackingSession?.backToMapScreen()
    }

    /**
     * Changes the shared sectionAccept object in place, persists it and recalculates; does nothing
     * while sectionAccept is null.
     */
    private fun setAllowHighways(allowHighways: Boolean) {
        sectionAccept?.let {
            it.highwaysAcceptance = Accept.fromBoolean(allowHighways)
            writeSectionSettings(it)
            calculateRouteAndUpdateParams()
        }
    }

    /**
     * A missing allowTolls counts as false, and a missing country list clears the avoided
     * countries. The list is cast to Int elements without a check, so other element types throw in
     * toIntArray.
     */
    private fun setAllowTolls(call: MethodCall) {
        val allowTolls = call.argument<Boolean>("allowTolls")
        val avoidCountries = call.argument<List<*>>("avoidPayRoadInCountries")
        sectionAccept?.let {
            it.tollsAcceptance = Accept.fromBoolean(allowTolls == true)
            if (avoidCountries != null) {
                it.avoidPayRoadInCountries = (avoidCountries as Collection<Int>).toIntArray()
            } else {
                it.avoidPayRoadInCountries = IntArray(0)
            }
            writeSectionSettings(it)
            calculateRouteAndUpdateParams()
        }
    }

    /**
     * The engine is asked on the exclusive executor, and its answer is posted to the main loop.
     */
    private fun canMoveStartPoint(result: MethodChannel.Result) {
        EventBus2.getInstance().submit(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE

            override fun runInNativeThread() {
                val canMove = AmRoute.canMoveStartPointToFirstVia()
                mainLoopHandler.post { result.success(canMove) }
            }
        })
    }

    /**
     * Toggles route visibility on the native thread and replies with the new state; rendering
     * strategy handling is passed to the base applyStrategy.
     */
    private fun switchRouteVisible(result: MethodChannel.Result) {
        EventBus2.getInstance().submit(object : ActionTask() {
            override fun _applyStrategy(ex: MapRenderingStrategy, ri: RenderingListener, uv: DelayProvider) {
                applyStrategy(ex, ri, uv)
            }

            override fun runInNativeThread() {
                val isVisible = AmRoute.switchRouteVisible()
                mainLoopHandler.post { result.success(isVisible) }
            }
        })
    }

    /**
     * Same task shape as switchRouteVisible, but only reads the visibility without changing it.
     */
    private fun isRouteVisible(result: MethodChannel.Result) {
        EventBus2.getInstance().submit(object : ActionTask() {
            override fun _applyStrategy(ex: MapRenderingStrategy, ri: RenderingListener, uv: DelayProvider) {
                applyStrategy(ex, ri, uv)
            }

            override fun runInNativeThread() {
                val isVisible = AmRoute.isRouteVisible()
                mainLoopHandler.post { result.success(isVisible) }
            }
        })
    }

    /**
     * The params are read on the native thread and sent in onEnd, so the reply comes after the
     * task body; it is null if the engine returns none.
     */
    internal inner class RouteParamsTask(
        private val routeParamsArg: String,
        private val resultHolder: MethodChannel.Result
    ) : AbstractNativeTask() {

        private var routeParams: String? = null

        override fun onEnd() {
            mainLoopHandler.post { resultHolder.success(routeParams) }
        }

        override fun runInNativeThread() {
            routeParams = AmRoute.getRouteParams(routeParamsArg)
        }
    }

    /**
     * Runs the route reset use case (refresh pulse, tracking allowed) once the native tasks queued
     * before it are done.
     */
    private inner class RouteResetUseCaseLater : AbstractNativeTask() {
        override fun runInNativeThread() {
            routeResetUseCase.resetTracking()
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the channel.
     * Point-editing handlers submit a new instance before replying or recalculating, so the
     * temporary point list is confirmed first.
     */
    class ConfirmTempRoutePointsTask : ActionTask() {

        override fun _applyStrategy(ex: MapRenderingStrategy, ri: RenderingListener, uv: DelayProvider) {
            applyStrategy(ex, ri, uv)
        }

        override fun runInNativeThread() {
            AmRoute.confirmTempRoutePointsList()
        }
    }
}

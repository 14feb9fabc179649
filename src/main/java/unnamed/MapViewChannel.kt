/*
 * Connects the native map engine to a Flutter screen through one MethodChannel. Flutter calls
 * arrive in handleMethodCall and are dispatched to handlers. Those handlers queue native work as
 * tasks on EventBus2, mostly on the EXCLUSIVE executor, and post results back through
 * mainLoopHandler before answering Flutter. attachToMessenger must run first: it creates the
 * channel, registers the handler and starts Rx observers that push repository state to Flutter,
 * all tied to the listener's lifetime through onEvent. Pin-menu state is shared across the
 * selection, pin and blockade actions: pinMenuOpen, allowBack, pendingPinData, and the
 * blockadeInfo that SelectPointTask captures. Every outgoing call uses methodChannel?., so it does
 * nothing before attaching and after disposal.
 */
package unnamed


import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.AmFavorites
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.BlockadeInfo
import pl.galnovex.common.jni.GeoPoint
import pl.galnovex.common.jni.GpsState
import pl.galnovex.common.jni.MapGpsPoint
import pl.galnovex.common.jni.NavigationInfo
import pl.galnovex.common.jni.NavigationPoint
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.jni.StringValue
import pl.galnovex.common.jni.ToolTip
import pl.galnovex.common.jni.route.RoutePoint
import pl.galnovex.common.jni.route.RoutePoints
import pl.galnovex.common.map.ui.MapViewContainer
import pl.galnovex.common.map.ui.MapViewOgl
import pl.galnovex.common.map.rendering.MapRenderingStrategy
import pl.galnovex.common.map.task.route.ShowRouteTask

class MapViewChannel constructor(
    private val disposableActivityPtr: WeakReference<DisposableEventListener>,
    private val mapViewRepository: EventSubjects,
    private val dashboardRepository: PrivacyStore,
    private val currentLocationRepository: CurrentLocationRepository,
    private val detourRepository: ItemPresenter,
    private val pipRepository: PipRepository,
    private val navigationPointRepository: NavigationPointRepository,
    private val navigationInfoRepository: NavigationStateStore,
    private val gpsStateRepository: GpsStateHolder,
    private val pointOptionsBarRepository: FocusedIconState,
    private val navigationRepository: ChannelProvider,
    private val mapRotation: SpeedHolder,
    private val mapNavigationMode: LoadingVisibilityStore,
    private val switchCurrentLocationViewMode: CoordinateModeCycler,
    private val startNavigationUseCase: AllowTrackingAction,
    private val routePreviewSwitchUseCase: RouteVisibilityController2,
    private val onNavigateToNextRoadPointUseCase: NativeTaskScheduler,
    private val coordinatesSettingUseCase: GpsCoordsPreference,
    private val autoMapaWrapper: AutoMapaWrapper,
    private val licenseManagerWrapper: AppSettings3,
    private val appSchedulers: ProviderRegistry,
    private val compassSettingUseCase: PlaceArgs,
    private val mainLoopHandler: Handler,
) {
    /**
     * Set by attachToMessenger and cleared by the disposable registered there; a null value turns
     * every send method into a no-op.
     */
    private var methodChannel: MethodChannel? = null
    /**
     * Taken from the last created platform view when attaching; only used to clear a long press on
     * "cancelLongPress".
     */
    private var mapView: MapViewOgl? = null
    /**
     * Holds the map last passed to setPinData; getPinName reads its "name" and clears it, so each
     * pin action consumes it once.
     */
    private var pendingPinData: Map<String, Any?>? = null
    /**
     * Written by SelectPointTask on the native thread and read by the block, unblock and edit
     * actions; stays null until a point has been selected.
     */
    private var blockadeInfo: BlockadeInfo? = null
    /**
     * Latest location from observeLocation; currentStreetName falls back to an empty string while
     * it is null.
     */
    private var lastLocation: CurrentLocation? = null
    /**
     * True while a pin menu has been shown by showAddressPin or showToolTipPin; resetPinState
     * calls hidePinMenu only when this is set.
     */
    private var pinMenuOpen: Boolean = false
    /**
     * Sent to Flutter inside each pin data map; showPinMenuFromOptionsBar sets it, and hidePinMenu
     * and resetPinState clear it.
     */
    private var allowBack: Boolean = false
    /**
     * Starts at false and receives true on the "checkLicense" call; as a BehaviorSubject it
     * replays the latest value to each new subscriber of getCheckLicenseFlow.
     */
    private val checkLicenseSubject = BehaviorSubject.createDefault(false)
    
    /**
     * Separate main-looper handler used only for the visible-area debounce, so removeCallbacks
     * cannot cancel runnables posted through mainLoopHandler.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var visibleRectangle: VisibleRectangle? = null
    /**
     * The debounce runnable waiting on uiHandler, or null when none is queued; kept so a newer
     * rectangle can cancel it.
     */
    private var pendingVisibleAreaUpdate: Runnable? = null
    /**
     * Delay in milliseconds between the last rectangle change and the native setVisibleArea call.
     */
    private val visibleAreaDebounceMillis = 300L


    /**
     * Combined snapshot built by observeScale; updateToolbarNavigationButton uses the scale
     * ordinal together with these three flags.
     */
    class ScaleState(
        val mapScale: ScaleController.ScaleDistance,
        val isNavigationModeVisible: Boolean,
        val isGpsActive: Boolean,
        val isNavigationEnabled: Boolean,
    )

    /**
     * Combined snapshot built by observeMapRotationState; handleMapViewState turns it into the
     * navigation-mode info map for Flutter.
     */
    class MapViewState(
        val rotation: Float,
        val navigationPointAppearance: NavigationPointRepository.NavigationPointAppearance,
        val isDetourVisible: Boolean,
        val isNavigationModeVisible: Boolean,
        val pipState: PipRepository.PipState,
    )

    /**
     * Data class on purpose: applyVisibleRectangle uses its value equality to skip a rectangle
     * equal to the current one, field by field.
     */
    data class VisibleRectangle(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int,
        val screenWidth: Int,
        val screenHeight: Int,
        val leftNavMargin: Int,
        val topNavMargin: Int,
        val rightNavMargin: Int,
        val bottomNavMargin: Int,
    )

    /**
     * Blocks the current segment at once with the same default range constants that
     * saveSegmentBlock uses for empty dates, then opens the context-menu dialog;
     * blockCurrentSegment calls this for antiblockade segments.
     */
    @Suppress("unused", "EmptyMethod")
    fun startAntiblockadeBlock() {
        /**
         * The callback may finish off the main thread, so the pin reset is posted to
         * mainLoopHandler.
         */
        val rcap = RouteCalculationTask4(946594800L,
            1893452400L,
            true,
            object : RouteCalculationTask4.Callback {
                override fun onFinished() {
                    mainLoopHandler.post {
                        resetPinState()
                    }
                }
            })

        EventBus2.getInstance().execute(rcap)

        DialogLauncher.INSTANCE.showContextMenuMoreDialogB()
    }

    @Suppress("unused", "EmptyMethod")
    fun observeMapRotationState() {
        val ctx = disposableActivityPtr.get() ?: return

        // combineLatest emits only after all six streams have produced a value, and then again on
        // every change. The refresh stream's value is discarded; it only forces a new emission
        // with the current values.
        ctx.onEvent(
            Observable.combineLatest(
                mapRotation.observeSpeed(),
                detourRepository.isVisible(),
                navigationPointRepository.observeAppearance(),
                mapNavigationMode.visibilityChanges(),
                mapNavigationMode.observeRefresh(),
                pipRepository.observePipState(),
            ) { rotation, isDetourVisible, appearance, isNavigationModeVisible, _, pipState ->
                MapViewState(rotation, appearance, isDetourVisible, isNavigationModeVisible, pipState)
            }.subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowPointError)
                .forEach(::handleMapViewState))
    }

    /**
     * For example, with no detour, PIP disabled, navigation mode hidden and the appearance HIDDEN,
     * the flag is false; changing the appearance to anything else makes it true.
     */
    private fun handleMapViewState(state: MapViewState) {
        val allowShowingNavigationPointInfo = !state.isDetourVisible
                && state.pipState == PipRepository.PipState.DISABLED
                && (state.isNavigationModeVisible
                || state.navigationPointAppearance != NavigationPointRepository.NavigationPointAppearance.HIDDEN)
        // Tracking and preview flags are read from the engine on the native executor. The map is
        // built in the callback and then posted to the main handler before it is sent to Flutter.
        runWithBooleans { isTrackingModeActive, isPreviewTrackingModeActive ->
            val navigationModeInfo = mapOf(
                "mapRotation" to state.rotation.toInt(),
                "isTrackingModeActive" to isTrackingModeActive,
                "isPreviewTrackingModeActive" to isPreviewTrackingModeActive,
                "allowShowingNavigationPointInfo" to allowShowingNavigationPointInfo,
            )
            mainLoopHandler.post {
                sendNavigationModeInfo(navigationModeInfo)
            }
        }
    }

    /**
     * Used in doOnError to throw the stream error again, so the failure is not swallowed inside
     * the chain.
     */
    @Suppress("unused", "EmptyMethod")
    private fun rethrowPointError(e: Throwable): Nothing {
        throw e
    }

    @Suppress("unused", "EmptyMethod")
    fun observeGpsState() {
        // Unlike most observers here, this one dereferences the listener with !!, so it must run
        // while the weak reference is still set.
        val ctx = disposableActivityPtr.get()!!

        ctx.onEvent(
            gpsStateRepository.observeGpsState()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowGpsError)
                .doOnNext(::sendGpsStateToFlutter)
                .subscribe()
        )
    }

    @Suppress("unused", "EmptyMethod")
    private fun rethrowGpsError(e: Throwable): Nothing {
        throw e
    }

    /**
     * Receives each ScaleState from observeScale and, after reading the tracking flags natively,
     * updates the toolbar button on the main handler.
     */
    @Suppress("unused", "EmptyMethod")
    private fun handleMapNavigationModeState(state: ScaleState) {
        runWithBooleans { isTrackingModeActive, isPreviewTrackingModeActive ->
            mainLoopHandler.post {
                updateToolbarNavigationButton(isTrackingModeActive, isPreviewTrackingModeActive, state)
            }
        }
    }

    /**
     * Forces a native redraw with an empty action; the runner's redraw is the only effect.
     */
    fun redrawMap() {
        NativeTaskRunner.runForceRedraw({
        }, name = "MapView.redrawMap")
    }

    val currentStreetName: String
        get() = lastLocation?.street ?: ""

    @Suppress("unused", "EmptyMethod")
    fun observeScale() {
        // Applies the stored drive scale index before subscribing, so the scale stream starts from
        // that setting.
        ScaleSwitchController(ScaleController.getInstance()).setScale(
            GpsStateAwareApplication.getAutoMapa().getDriveScaleIndex().currentDriveScaleIndex)

        val ctx = disposableActivityPtr.get() ?: return

        // Emits once every one of the five streams has a value. The refresh value is ignored and
        // only triggers a recomputation.
        ctx.onEvent(
            Observable.combineLatest(
                ScaleController.getInstance().scaleObservable,
                mapNavigationMode.visibilityChanges(),
                mapNavigationMode.observeRefresh(),
                gpsStateRepository.observeLocationEnabled(),
                navigationRepository.enabledChanges(),
            ) { mapScale, isNavigationModeVisible, _, isGpsActive, isNavigationEnabled ->
                ScaleState(mapScale, isNavigationModeVisible, isGpsActive, isNavigationEnabled)
            }.subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowPinMenuError)
                .forEach(::handleMapNavigationModeState)
        )
    }

    @Suppress("unused", "EmptyMethod")
    private fun rethrowPinMenuError(e: Throwable): Nothing {
        throw e
    }

    /**
     * z is the tracking flag and z1 the preview flag, as passed by handleMapNavigationModeState.
     */
    private fun updateToolbarNavigationButton(
        z: Boolean,
        z1: Boolean,
        state: ScaleState,
    ) {
        val mc = methodChannel
        // Sends the scale ordinal only in tracking mode without preview, and only when navigation
        // is enabled or GPS is active; every other case sends -1. For example, tracking on,
        // preview off, GPS off and navigation on sends the ordinal; with preview on it sends -1.
        if (z && !z1 && (state.isNavigationEnabled || state.isGpsActive)) {
            mc?.invokeMethod("updateToolbarNavigationButton", state.mapScale.ordinal)
        } else {
            mc?.invokeMethod("updateToolbarNavigationButton", -1)
        }
    }

    /**
     * Both ids must arrive as numbers; a missing key or a non-numeric value makes the cast throw
     * before any task is queued.
     */
    private fun showPoiWarningOnMap(args: Map<String, Any>, resultClosure: MethodChannel.Result) {
        val poiKeyId: Long = (args["poiKeyId"] as Number).toLong()
        val poiKeyType: Int = (args["poiKeyType"] as Number).toInt()
        // The task writes found on the native thread and reads it in onEnd. Flutter receives false
        // when the engine returns null or an empty string.
        val task = object : AbstractNativeTask() {
            private var found = false
            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            override fun runInNativeThread() {
                val pointInfo = autoMapaWrapper.showPoiWarningOnMap(poiKeyId, poiKeyType)
                // A non-empty result is stored as pending info flagged as a road POI warning. The
                // navigation point and focused icons are then cleared so the options bar can show
                // the pin.
                found = !pointInfo.isNullOrEmpty()
                if (found) {
                    pointOptionsBarRepository.setPendingInfo(pointInfo!!, true)
                    navigationPointRepository.hideNavigationPoint()
                    autoMapaWrapper.clearFocusedIcons()
                }
            }

            // Runs after runInNativeThread, so found is final here; the reply is posted to the
            // main handler before completing the Flutter result.
            override fun onEnd() {
                super.onEnd()
                mainLoopHandler.post({
                    resultClosure.success(found)
                })
            }
        }

        EventBus2.getInstance().execute(task)
    }

    /**
     * Entry point for a map selection: optionally clears the Flutter selection, optionally
     * schedules a view reset, then lets SelectPointTask pick the pin kind on the native executor.
     */
    fun selectPoint(
        resetView: Boolean = true,
        allowSegmentBlockEdit: Boolean = true,
        pointData: String? = null,
        clearSelection: Boolean = true,
    ) {
        if (clearSelection) {
            clearSelectedPlace()
        }
        // Posted on a fresh main-looper handler 200 ms later, so the reset runs after this call
        // returns and after the selection task has been queued.
        if (resetView) {
            Handler(Looper.getMainLooper()).postDelayed({ resetMapView() }, 200L)
        }
        // pointData, when given, makes the task build the pin from that JSON instead of the
        // engine's current tool tip or address.
        EventBus2.getInstance().execute(SelectPointTask(allowSegmentBlockEdit, this, pointData))
    }

    fun sendCarPlayOnNotice() {
        mainLoopHandler.post {
            sendCarPlayOn()
        }
    }

    /**
     * Builds the pin map for a plain address: the address parts come from the navigation point,
     * and the POI and favorite fields get placeholder values (empty strings, -1, 0).
     */
    private fun showAddressPin(
        point: NavigationPoint,
        hasRouteStart: Boolean,
        segmentBlockStatus: String?,
        allowSegmentBlockEdit: Boolean,
        isAttractedToRoad: Boolean,
    ) {
        // Set before setPinData so a later resetPinState knows a menu is open.
        pinMenuOpen = true
        // A road-attracted point whose segment may be blocked or unblocked hides the navigation
        // point; otherwise the point is shown as a balloon. For example, status
        // "DisallowSegmentBlockUnblock" always takes the balloon branch.
        if (isAttractedToRoad && segmentBlockStatus != "DisallowSegmentBlockUnblock") {
            navigationPointRepository.hideNavigationPoint()
            autoMapaWrapper.clearFocusedIcons()
        } else {
            navigationPointRepository.showNavigationPointAsBalloon()
        }
        // setPinData hides the blockade track for "DisallowSegmentBlockUnblock" and posts the map
        // to Flutter as "showPinMenu".
        setPinData(
            mapOf(
                "country" to point.countryCode,
                "city" to point.district,
                "locality" to point.city,
                "street" to point.street,
                "number" to point.number,
                "name" to "",
                "description" to "",
                "category" to -1,
                "categoryText" to "",
                "miploID" to -1,
                "favoriteID" to 0,
                "geoPoint" to mapOf(
                    "latitude" to point.latitude,
                    "longitude" to point.longitude,
                ),
                "type" to "Address",
                "hasRouteStart" to hasRouteStart,
                "segmentBlockStatus" to segmentBlockStatus,
                "allowSegmentBlockEdit" to allowSegmentBlockEdit,
                "allowBack" to allowBack,
                "isAttractedToRoad" to isAttractedToRoad
            )
        )
    }

    /**
     * Returns the subject itself as an Observable; subscribers see false until Flutter sends
     * "checkLicense".
     */
    fun getCheckLicenseFlow(): Observable<Boolean> {
        return checkLicenseSubject
    }

    /**
     * Builds the pin map from a point JSON that must contain "geo", "name", "description", "type"
     * and "id"; a missing key makes JSONObject.get throw. A "RoadPoint" key marks a route point,
     * which also needs "routePointDescription" and "via_index".
     */
    private fun addRoutePointFromJson(data: String, hasRouteStart: Boolean, allowSegmentBlockEdit: Boolean) {
        val jsonObject = JSONObject(data)
        val geoJson = jsonObject.get("geo") as JSONObject

        // The type resolves as "POI" when the JSON has a "POI" key, otherwise "Favorite" for
        // non-route points, and stays "RoadPoint" for route points.
        var itemType = "RoadPoint"
        val isRoutePoint = jsonObject.has("RoadPoint")
        var name: Any? = jsonObject.get("name")

        // Only route points get a delivery description. Their displayed name is replaced by the
        // parsed description: extended lines joined by newlines when present, else the description
        // or "".
        val deliveryDescription: String = if (isRoutePoint) {
            val routePointDescription = jsonObject.get("routePointDescription").toString()
            if (routePointDescription.length > 0) {
                val descriptionData = RoutePointParser.parse(routePointDescription)
                if (descriptionData != null) {
                    name = if (!descriptionData.descExt.isNullOrEmpty()) {
                        joinDescriptionLines(descriptionData.descExt)
                    } else {
                        descriptionData.description ?: ""
                    }
                }
            }
            // Both values must be JSON integers; the casts throw for any other type.
            val type = jsonObject.get("type") as Int
            val viaIndex = jsonObject.get("via_index") as Int
            AmRoute.getDeliveryDescriptionJSON(type, viaIndex, true)
        } else {
            ""
        }

        // The POI check comes after the route-point check, so a JSON with both keys still reports
        // the type "POI".
        if (jsonObject.has("POI")) {
            itemType = "POI"
        } else if (!isRoutePoint) {
            itemType = "Favorite"
        }

        val itemDataMap = listOf(
            "name" to name,
            "description" to jsonObject.get("description"),
            "category" to jsonObject.get("type"),
            "categoryText" to (if (jsonObject.has("categoryText")) jsonObject.get("categoryText") else ""),
            "miploID" to (if (jsonObject.has("miploID")) jsonObject.get("miploID") else 0),
            "favoriteID" to jsonObject.get("id"),
            "geoPoint" to mapOf(
                "latitude" to geoJson.get("latitude"),
                "longitude" to geoJson.get("longitude"),
            ),
            "type" to itemType,
            "hasRouteStart" to hasRouteStart,
            "segmentBlockStatus" to "DisallowSegmentBlockUnblock",
            "allowSegmentBlockEdit" to allowSegmentBlockEdit,
            "allowBack" to allowBack,
            "roadPointInfo" to (if (isRoutePoint) {
                // Road point type 0 maps to "Start", 1 to "Via" and any other value to "End". An
                // empty delivery description is sent as null.
                mapOf(
                    "roadPointType" to (
                            if (jsonObject.get("type") == 0) "Start" else if (jsonObject.get(
                                    "type"
                                ) == 1
                            ) "Via" else "End"
                            ),
                    "roadPointViaIndex" to jsonObject.get("via_index"),
                    "deliveryDescription" to (if (deliveryDescription.length <= 0) null else deliveryDescription),
                )
            } else null),
        ).toMap()
        // Only favorites and POIs clear the navigation point and focused icons; route points keep
        // them.
        if (!isRoutePoint) {
            navigationPointRepository.hideNavigationPoint()
            autoMapaWrapper.clearFocusedIcons()
        }
        setPinData(itemDataMap)
    }

    /**
     * Both coordinates must arrive as Double; a missing key or another numeric type makes the call
     * return without moving the map.
     */
    @Suppress("unused", "EmptyMethod")
    private fun centerMap(call: Map<String, Any>) {
        val lat = call["latitude"] as? Double
        val lon = call["longitude"] as? Double
        if (lat == null || lon == null) return

        val point = GeoPoint(lat, lon)
        NativeTaskRunner.runWithExecutorAndLog(
            {
                autoMapaWrapper.mapCenterOn(point)
            },
            executorType = EventBus2.ExecutorType.EXCLUSIVE,
            name = "MapViewChannel.centerMap",
        )
    }

    fun backToNorth() {
        mapViewRepository.triggerReset()
    }

    /**
     * Resolves the center on the EXCLUSIVE executor with getViewCenterPoint, then answers Flutter
     * on the main handler with a latitude/longitude map.
     */
    private fun getViewCenterPosition(result: MethodChannel.Result) {
        NativeTaskRunner.runWithExecutorAndCallback(
            this::getViewCenterPoint, { point: GeoPoint ->
                mainLoopHandler.post {
                    result.success(
                        mapOf(
                            "latitude" to point.latitude,
                            "longitude" to point.longitude,
                        )
                    )
                }
            },
            EventBus2.ExecutorType.EXCLUSIVE,
            "MapViewChannel.getViewCenterPosition"
        )
    }

    /**
     * Handles the navigation button. The GPS check (fine-location permission and GPS device on) is
     * made on the calling thread before the tracking flags are read natively.
     */
    @Suppress("unused", "EmptyMethod")
    fun navigationButtonAction() {
        val hasGpsPermission =
            (PermissionManager.getInstance().hasFineLocationPermission(AppBase.getAppCtx())
                    && GpsStateAwareApplication.isGpsDeviceTurnedOn())

        runWithBooleans { isTrackingModeActive, isPreviewTrackingModeActive ->
            if (isTrackingModeActive && !isPreviewTrackingModeActive) {
                val info: NavigationInfo? = navigationInfoRepository.getInfo()
                // In active tracking without preview, a route that is not fully shown (or missing
                // navigation info) is shown whole, but only when GPS is available. Otherwise
                // tracking is restarted. For example, the whole route already showing leads to
                // startTrackingMode.
                if ((info == null || !info.isWholeRouteShowing) && hasGpsPermission) {
                    EventBus2.getInstance().execute(ShowRouteTask(true))
                } else {
                    startTrackingMode()
                }
            } else {
                startTrackingMode()
            }
        }
    }

    /**
     * Tells Flutter whether the pilot panel is visible.
     */
    @Suppress("unused", "EmptyMethod")
    fun setPilotPanelVisible(visible: Boolean) {
        mainLoopHandler.post {
            sendPilotPanelVisible(visible)
        }
    }

    /**
     * Closes any pin state from both sides: the native cleanup runs only if a menu was open, while
     * Flutter is always told to hide its pin menu.
     */
    @Suppress("unused", "EmptyMethod")
    fun resetPinState() {
        if (pinMenuOpen) {
            hidePinMenu()
        }
        pinMenuOpen = false
        allowBack = false

        // The Flutter call is posted, so it runs on the main handler after this method returns,
        // even when called from the main thread.
        mainLoopHandler.post {
            sendHidePinMenu()
        }
    }

    /**
     * Updates the visible rectangle of the map view from the values sent by Flutter.
     */
    fun updateVisibleRectangle(args: Map<String, Any>?) {
        // The task first checks natively that the map is loaded; arguments that arrive before then
        // are dropped, not queued.
        EventBus2.getInstance().execute(
            UpdateVisibleRectangleTask(
                this,
                args
            )
        )
    }

    @Suppress("unused", "EmptyMethod")
    fun currentSpeedClicked() {
    }

    @Suppress("unused", "EmptyMethod")
    fun onCurrentSpeedFiveTaps() {
    }

    @Suppress("unused", "EmptyMethod")
    fun currentSpeedTripleTap() {
    }

    @Suppress("unused", "EmptyMethod")
    fun switchNavigationInfoToVia() {
        onNavigateToNextRoadPointUseCase.scheduleTask()
    }

    fun switchNavigationInfoDisplayMode() {
        switchCurrentLocationViewMode.bindClicks()
    }

    fun maneuverClicked() {
        routePreviewSwitchUseCase.showRouteIfHidden()
    }

    
    /**
     * Recalculates the road after unblocking and resets the pin state on the main handler once the
     * task reports it has finished; the dialog tracking call runs immediately.
     */
    @Suppress("unused", "EmptyMethod")
    fun unblockSegment() {
        EventBus2.getInstance().execute(
            RoadCalculateTask(object : RoadCalculateTask.Callback {
                override fun onFinished() {
                    mainLoopHandler.post {
                        resetPinState()
                    }
                }
            })
        )
        DialogLauncher.INSTANCE.trackRoadUnblock()
    }

    @Suppress("unused", "EmptyMethod")
    fun showNextManeuver() {
        EventBus2.getInstance().execute(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            override fun runInNativeThread() {
                autoMapaWrapper.showNextManeuver()
            }
        })
    }

    fun setCompassVisible(visible: Boolean) {
        mainLoopHandler.post {
            sendCompassAtNavigation(visible)
        }
    }

    /**
     * Reads isTrackingEnabled and isPreviewModeActive on the EXCLUSIVE executor and hands both to
     * callback from the task's onEnd, in that order.
     */
    private fun runWithBooleans(callback: (Boolean, Boolean) -> Unit) {
        EventBus2.getInstance().execute(RunWithBooleansTask(this, callback))
    }

    fun sendMapReady(ready: Boolean) {
        methodChannel?.invokeMethod("onMapReady", ready)
    }

    fun hideSplash() {
        mainLoopHandler.post {
            sendHideSplash()
        }
    }

    /**
     * Clears the local flags and options-bar specs at once. The native cleanup (navigation point,
     * focused icons, blockade track, temporary point) and the immediate render run inside a forced
     * redraw.
     */
    @Suppress("unused", "EmptyMethod")
    fun hidePinMenu() {
        pinMenuOpen = false
        allowBack = false

        pointOptionsBarRepository.resetSpecs()
        NativeTaskRunner.runForceRedraw({
            navigationPointRepository.hideNavigationPoint()
            autoMapaWrapper.clearFocusedIcons()
            autoMapaWrapper.hideBlockadeTrack()
            autoMapaWrapper.removeTemporaryPoint()
            refreshMap()
        }, name = "MapView.pinMenuHidden")
    }

    /**
     * Expects "startDate" and "endDate" as strings in the "yyyy-MM-dd HH:mm" format and
     * "antiblockade" as a Boolean; a missing or mistyped value throws, and so does a date that
     * fails to parse.
     */
    @Suppress("unused", "EmptyMethod")
    @Throws(ParseException::class)
    private fun saveSegmentBlock(call: Map<String, Any>) {
        val mode = call["mode"] as? String
        val dateFrom = run {
            val time = call["startDate"] as String
            // An empty date falls back to the default range start
            if (time.isEmpty()) 946594800L else parseDateToSeconds(
                time
            )
        }

        val dateTo = run {
            val time = call["endDate"] as String
            // An empty date falls back to the default range end
            if (time.isEmpty())
                1893452400L else parseDateToSeconds(time, 23, 59)
        }
        // The end date is parsed with the hour and minute forced to 23:59, so the block covers the
        // whole end day; the start date is forced to 00:00.
        val antiblockade = call["antiblockade"] as Boolean

        // Only the exact string "Edit" edits the current block. A null or any other mode creates a
        // new block through RouteCalculationTask4, and either path resets the pin state when it
        // finishes.
        if (mode.equals("Edit")) {
            EventBus2.getInstance().execute(EditSegmentBlockTask(dateFrom, dateTo,
                antiblockade, object : EditSegmentBlockTask.OnFinishedListener {
                    override fun onFinished() {
                        mainLoopHandler.post {
                            resetPinState()
                        }
                    }
                }))
            return
        }
        EventBus2.getInstance().execute(RouteCalculationTask4(dateFrom, dateTo,
            antiblockade, object : RouteCalculationTask4.Callback {
                override fun onFinished() {
                    mainLoopHandler.post {
                        resetPinState()
                    }
                }
            }))
    }

    /**
     * Each options-bar state from the repository drives showPinMenuFromOptionsBar on the primary
     * scheduler: a visible bar shows the pin menu, a hidden one resets it.
     */
    @Suppress("unused", "EmptyMethod")
    private fun observeOptionsBar() {
        val ctx = disposableActivityPtr.get() ?: return

        ctx.onEvent(
            pointOptionsBarRepository.observeSpecs()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowOptionsBarError)
                .doOnNext(::showPinMenuFromOptionsBar)
                .subscribe()
        )
    }

    private fun rethrowOptionsBarError(e: Throwable): Nothing {
        throw e
    }

    @Suppress("unused", "EmptyMethod")
    fun saveAutoradarGpsPosition() {
        EventBus2.getInstance().execute(SaveAutoradarGpsPositionTask())
    }

    /**
     * Reads the engine flag on the EXCLUSIVE executor and answers Flutter with it from onEnd,
     * posted to the main handler.
     */
    @Suppress("unused", "EmptyMethod")
    private fun isNextManeuverCentered(result: MethodChannel.Result) {
        EventBus2.getInstance().execute(object : AbstractNativeTask() {
            private var found = false
            override fun onEnd() {
                super.onEnd()
                mainLoopHandler.post(Runnable { result.success(found) })
            }

            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            override fun runInNativeThread() {
                found = autoMapaWrapper.isNextManeuverCentered()
            }
        })
    }

    @Suppress("unused", "EmptyMethod")
    fun showCurrentLocationButtonClicked() {
        mapViewRepository.triggerStart()
    }


    /**
     * Copies the five GPS fields into a map keyed by the names Flutter reads; the send is posted
     * to the main handler.
     */
    private fun sendGpsStateToFlutter(gpsState: GpsState) {
        val gpsStateMap = mapOf(
            "isGpsEnabled" to gpsState.isGpsEnabled,
            "isGpsFixed" to gpsState.isGpsFixed,
            "allSatellites" to gpsState.allSatellites,
            "visibleUnusedSatellites" to gpsState.visibleUnusedSatellites,
            "usedSatellites" to gpsState.usedSatellites,
        )

        mainLoopHandler.post {
            sendGpsState(gpsStateMap)
        }
    }


    fun sendCarPlayOffNotice() {
        mainLoopHandler.post {
            sendCarPlayOff()
        }
    }

    /**
     * Also used with null to drop pending data. Only a non-null map hides the blockade track (for
     * "DisallowSegmentBlockUnblock") and is posted to Flutter.
     */
    fun setPinData(itemDataMap: Map<String, Any?>?) {
        pendingPinData = itemDataMap
        if (itemDataMap != null) {
            if (itemDataMap["segmentBlockStatus"] == "DisallowSegmentBlockUnblock") {
                autoMapaWrapper.hideBlockadeTrack()
            }
            mainLoopHandler.post {
                sendShowPinMenu(itemDataMap)
            }
        }
    }

    /**
     * Consuming read: it returns the pending name, or "" when there is none or it is not a String,
     * and clears pendingPinData. A second call therefore returns "".
     */
    private fun getPinName(): String {
        val name = pendingPinData?.get("name") as? String
        pendingPinData = null
        return name ?: ""
    }

    /**
     * Consumes the pending pin name and queues AddPinTask, which replaces the temporary point with
     * a route point of that name and recalculates.
     */
    fun addPinToRoute() {
        val action = AddPinTask(StringValue(getPinName()), this)

        EventBus2.getInstance().execute(action)
    }

    fun setMapView(mapView: MapViewOgl) {
        this.mapView = mapView
    }

    fun notifyMapTouched() {
        mainLoopHandler.post {
            sendMapTouched()
        }
    }

    /**
     * Uses the same pattern that parseDateToSeconds parses, so a formatted value can come back
     * through saveSegmentBlock.
     */
    private fun formatDateTime(millis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(millis))
    }

    /**
     * Parses with the default time zone and locale. It then replaces the hour and minute with the
     * arguments (00:00 by default), zeroes the milliseconds and returns whole seconds by integer
     * division of the milliseconds.
     */
    @Throws(ParseException::class)
    private fun parseDateToSeconds(
        date: String,
        hour: Int = 0,
        minute: Int = 0,
    ): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val mDate = format.parse(date)
        val calendar = Calendar.getInstance()
        calendar.time = mDate
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = minute
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis / 1000
    }

    /**
     * Must be called before any other use: it creates the channel, links the map view, registers
     * the handler and starts the observers. A second call would start another set of observers.
     */
    @Suppress("EmptyMethod")
    fun attachToMessenger(binaryMessenger: BinaryMessenger) {
        methodChannel = MethodChannel(
            binaryMessenger, "pl.galnovex.common.flutter/map_view"
        )
        // Picks the MapViewOgl inside the last created platform view. If any link in that chain is
        // missing or of another type, mapView keeps its previous value.
        val platformView = NativeMapViewFactory.getLastCreatedViewRef().get() as MapPlatformView?
        if (platformView != null) {
            val platformContainer = platformView.view as? MapViewContainer
            if (platformContainer != null) {
                val containerMapView = platformContainer.mapView
                if (containerMapView != null && containerMapView is MapViewOgl) {
                    setMapView(containerMapView)
                }
            }
        }

        // The handler is attached only after methodChannel has been assigned;
        // registerMethodCallHandler does nothing while it is null.
        registerMethodCallHandler()

        // Observers that fetch the listener with ?: return are skipped silently when it is gone;
        // observeGpsState, observePipState and observeCompass use !! and throw instead.
        observeMapViewState()
        observeDashboard()
        observeLocation()
        observeScale()
        observeMapRotationState()
        observePipState()
        observeGpsState()
        observeOptionsBar()
        observeCompass()

        // Ties the channel to the listener's lifetime: disposing detaches the handler and nulls
        // the channel, which makes all later sends no-ops.
        disposableActivityPtr.get()?.let { ctx ->
            ctx.onEvent(object : Disposable {
                override fun dispose() {
                    methodChannel?.setMethodCallHandler(null)
                    methodChannel = null
                }

                // Reports disposed from the channel field, so it is also true if the channel was
                // never created.
                override fun isDisposed(): Boolean {
                    return methodChannel == null
                }
            })
        }
    }

    /**
     * A visible bar takes the pending info (consuming it) and shows the pin menu natively; a
     * hidden bar resets all pin state.
     */
    private fun showPinMenuFromOptionsBar(bm: PointOptionsBarState) {
        LOG?.debug("showPinMenuFromOptionsBarSpecs %s", bm)
        if (bm.isVisible()) {
            val pendingInfo = pointOptionsBarRepository.takePendingInfo()
            // Back is allowed only when the bar permits it and the pending info is not a road POI
            // warning. For example, a warning from showPoiWarningOnMap always gives false.
            allowBack = !bm.isBackDisallowed() && !(pendingInfo != null && pendingInfo.roadPoiWarning)
            EventBus2.getInstance().execute(ShowPinMenuTask(pendingInfo, this))
            return
        }
        resetPinState()
    }

    /**
     * Compared by identity with the enum constant; any state other than DISABLED enables PIP in
     * Flutter.
     */
    private fun handleAutoMapaMode(gv: PipRepository.PipState) {
        if (gv === PipRepository.PipState.DISABLED) {
            disablePip()
        } else {
            enablePip()
        }
    }

    fun enablePip() {
        mainLoopHandler.post {
            sendEnablePip()
        }
    }

    fun disablePip() {
        mainLoopHandler.post {
            sendDisablePip()
        }
    }

    fun pressMapViewKey(key: String) {
        mainLoopHandler.post {
            sendMapViewKey(key)
        }
    }

    /**
     * Consumes the pending pin name and sends it as a JSON object with only "name" to
     * InsertPinTask.
     */
    fun addPinToRouteJson() {
        val pinName = getPinName()

        val json = JSONObject()
        json.put("name", pinName)

        val action = InsertPinTask(json, this)

        EventBus2.getInstance().execute(action)
    }

    /**
     * Triggers the repository's flip event; selectPoint schedules this 200 ms after a selection
     * when resetView is true.
     */
    private fun resetMapView() {
        mapViewRepository.triggerFlip()
    }

    fun backToMapScreenNow() {
        methodChannel?.invokeMethod("backToMapScreenNow", null)
    }

    /**
     * Passes all ten rectangle values to the engine in declaration order; it is called only from
     * the dirty task queued by applyPendingVisibleArea.
     */
    private fun applyVisibleArea(visibleRectangle: VisibleRectangle) {
        LOG?.debug(
            "setVisibleArea native call: left=" + visibleRectangle.left + ", top=" + visibleRectangle.top + ", right=" + visibleRectangle.right + ", bottom=" + visibleRectangle.bottom + ", screenWidth=" + visibleRectangle.screenWidth + ", screenHeight=" + visibleRectangle.screenHeight
        )
        LOG?.debug(
            "nav margins: leftNavMargin=" + visibleRectangle.leftNavMargin + ", topNavMargin=" + visibleRectangle.topNavMargin + ", rightNavMargin=" + visibleRectangle.rightNavMargin + ", bottomNavMargin=" + visibleRectangle.bottomNavMargin
        )
        autoMapaWrapper.setVisibleArea(
            visibleRectangle.left,
            visibleRectangle.top,
            visibleRectangle.right,
            visibleRectangle.bottom,
            visibleRectangle.screenWidth,
            visibleRectangle.screenHeight,
            visibleRectangle.leftNavMargin,
            visibleRectangle.topNavMargin,
            visibleRectangle.rightNavMargin,
            visibleRectangle.bottomNavMargin,
        )
    }

    /**
     * Reads the native scale on the EXCLUSIVE executor and answers Flutter with it as a Double on
     * the main handler.
     */
    private fun getScale(result: MethodChannel.Result) {
        NativeTaskRunner.runWithExecutorAndCallback(
            this::getNativeScale,
            { scaleValue: Float ->
                mainLoopHandler.post {
                    result.success(scaleValue.toDouble())
                }
            },
            EventBus2.ExecutorType.EXCLUSIVE,
            "MapViewChannel.getScale"
        )
    }

    private fun getNativeScale(): Float {
        return autoMapaWrapper.getSliderStateForCurrentScaleOrEmpty().nativeScale
    }

    private fun sendNavigationPointInfo(itemDataMap: Map<String, Any?>) {
        methodChannel?.invokeMethod(
            "updateNavigationPointInfo", itemDataMap
        )
    }

    /**
     * Posted variant of sendMapReady for callers that are not on the main handler.
     */
    fun notifyMapReady(ready: Boolean) {
        mainLoopHandler.post {
            sendMapReady(ready)
        }
    }

    /**
     * Registers the method call handler for incoming messages from Flutter.
     */
    fun registerMethodCallHandler() {
        methodChannel?.setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
            handleMethodCall(call, result)
        }
    }

    /**
     * Sends the current setting first, because the change stream may only report later changes. It
     * then re-reads the setting on each change event.
     */
    @Suppress("unused", "EmptyMethod")
    private fun observeCompass() {
        // Initial state
        setCompassVisible(compassSettingUseCase.isCompassVisible())

        val ctx = disposableActivityPtr.get()!!

        // Observe changes
        ctx.onEvent(
            compassSettingUseCase.settingChanges()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowLocationError)
                .doOnNext(::applyCompassSetting)
                .subscribe()
        )
    }

    private fun rethrowLocationError(e: Throwable): Nothing {
        throw e
    }

    /**
     * The event value is ignored; the visibility is always read again from the setting.
     */
    @Suppress("unused", "EmptyMethod")
    private fun applyCompassSetting(rdb: NamedItem2) {
        setCompassVisible(compassSettingUseCase.isCompassVisible())
    }

    /**
     * Every consent value from the dashboard repository becomes the pilot panel visibility sent to
     * Flutter.
     */
    @Suppress("unused", "EmptyMethod")
    private fun observeDashboard() {
        val ctx = disposableActivityPtr.get() ?: return

        ctx.onEvent(
            dashboardRepository.consentObservable()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowLicenseError)
                .doOnNext(::applyLicenseState)
                .subscribe()
        )
    }

    private fun sendHidePinMenu() {
        methodChannel?.invokeMethod("hidePinMenu", null)
    }

    @Suppress("unused", "EmptyMethod")
    private fun observePipState() {
        val ctx = disposableActivityPtr.get()!!

        // The 250 ms debounce lets only the last of a burst of PIP state changes reach Flutter as
        // enablePIP or disablePIP.
        ctx.onEvent(
            pipRepository
                .observePipState()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowVisibleAreaError)
                .doOnNext(::handleAutoMapaMode)
                .subscribe()
        )
    }

    @Suppress("unused", "EmptyMethod")
    private fun rethrowLicenseError(e: Throwable): Nothing {
        throw e
    }

    private fun rethrowVisibleAreaError(e: Throwable): Nothing {
        throw e
    }

    @Suppress("unused", "EmptyMethod")
    private fun applyLicenseState(licensed: Boolean) {
        setPilotPanelVisible(licensed)
    }

    /**
     * Both streams are combined, so no location reaches Flutter until a view mode has also been
     * emitted, and each later change of either one resends the pair.
     */
    private fun observeLocation() {
        val locationObservable = currentLocationRepository.observeCurrentLocation()
            .subscribeOn(appSchedulers.getSecondaryProvider())
            .observeOn(appSchedulers.getPrimaryProvider())
        val displayTypeObservable = currentLocationRepository.observeViewMode()
            .subscribeOn(appSchedulers.getSecondaryProvider())
            .observeOn(appSchedulers.getPrimaryProvider())
        val ctx = disposableActivityPtr.get() ?: return

        val combine: (CurrentLocation, CurrentLocationRepository.ViewMode) -> Pair<CurrentLocation, CurrentLocationRepository.ViewMode> =
            { location, viewModel -> Pair(location, viewModel) }
        ctx.onEvent(
            Observable.combineLatest(locationObservable, displayTypeObservable, combine)
                .subscribe { pair ->
                    val (location, viewModel) = pair
                    updateCurrentLocation(location, viewModel)
                }
        )
    }

    /**
     * Stores the location for currentStreetName and sends the address parts, coordinates, the
     * lowercase coordinate format name and the view mode ordinal as "updateNavigationPointInfo".
     */
    private fun updateCurrentLocation(location: CurrentLocation, viewModel: CurrentLocationRepository.ViewMode) {
        lastLocation = location
        val gpsDisplayFormat = coordinatesSettingUseCase.getCoordinatesFormat().getName().lowercase()
        val itemDataMap = mapOf(
            "country" to location.countryCode,
            "street" to location.street,
            "settlement" to location.district,
            "locality" to location.city,
            "bigCity" to location.bigCity,
            "gpsPointLatitude" to location.latitude,
            "gpsPointLongitude" to location.longitude,
            "gpsPointAltitude" to location.altitude,
            "gpsDisplayFormat" to gpsDisplayFormat,
            "displayType" to viewModel.ordinal,
        )
        mainLoopHandler.post {
            sendNavigationPointInfo(itemDataMap)
        }
    }

    /**
     * Starts from an empty MapGpsPoint that the task replaces natively, then answers Flutter with
     * speed and compass placement.
     */
    private fun getSpeedUpdateParams(result: MethodChannel.Result) {
        EventBus2.getInstance().execute(
            SpeedUpdateParamsTask(
                MapGpsPoint(),
                this,
                result
            )
        )
    }

    /**
     * A missing or non-numeric argument reaches this method as null and is ignored.
     */
    private fun setNativeScale(scale: Float?) {
        if (scale == null) {
            return
        }
        NativeTaskRunner.runWithExecutorAndLog(
            {
                val width = autoMapaWrapper.getCanvasWidth()
                val height = autoMapaWrapper.getCanvasHeight()
                // Zooms around the canvas center using integer division. For example, a canvas
                // 1081 by 721 zooms around 540, 360.
                autoMapaWrapper.setZoom(scale, width / 2, height / 2)
            },
            executorType = EventBus2.ExecutorType.EXCLUSIVE,
            name = "MapViewChannel.setScale",
        )
    }

    /**
     * The tracking flag wins: when it is true, tracking starts and the preview flag is not
     * checked. A true preview flag alone hides the navigation mode, and false or missing flags
     * change nothing.
     */
    private fun applySetNavigationModeInfo(map: Map<String, Any>) {
        val isTrackingModeActive = map["isTrackingModeActive"] as? Boolean
        val isPreviewTrackingModeActive = map["isPreviewTrackingModeActive"] as? Boolean
        if (isTrackingModeActive == true) {
            startTrackingMode()
            return
        }
        if (isPreviewTrackingModeActive == true) {
            mapNavigationMode.setVisible(false)
        }
    }

    /**
     * Enables tracking natively using the current GPS device state. Only after that task ends does
     * it show the navigation mode and request tracking from the use case.
     */
    fun startTrackingMode() {
        EventBus2.getInstance().execute(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            override fun onEnd() {
                super.onEnd()
                mapNavigationMode.setVisible(true)
                startNavigationUseCase.requestTracking()
            }

            override fun runInNativeThread() {
                autoMapaWrapper.onTrackingEnabled(GpsStateAwareApplication.isGpsDeviceTurnedOn(), true, false, false)
            }
        })
    }

    private fun sendCarPlayOff() {
        methodChannel?.invokeMethod("onCarPlayMode", false)
    }

    fun notifyMapDrawn() {
        mainLoopHandler.post {
            sendMapDrawn()
        }
    }

    private fun sendMapDrawn() {
        methodChannel?.invokeMethod("onMapDrawn", null)
    }

    private fun sendMapTouched() {
        methodChannel?.invokeMethod("mapTouched", null)
    }

    private fun sendShowPinMenu(itemDataMap: Map<String, Any?>) {
        methodChannel?.invokeMethod(
            "showPinMenu", itemDataMap
        )
    }

    private fun sendNavigationModeInfo(navigationModeInfo: Map<String, Any>) {
        methodChannel?.invokeMethod("updateNavigationModeInfo", navigationModeInfo)
    }

    private fun sendPilotPanelVisible(visible: Boolean) {
        methodChannel?.invokeMethod("pilotPanelVisible", visible)
    }

    private fun sendGpsState(gpsStateMap: Map<String, Any>) {
        methodChannel?.invokeMethod("updateGpsState", gpsStateMap)
    }

    private fun sendMapViewKey(key: String) {
        methodChannel?.invokeMethod("onMapViewKey", key)
    }

    private fun sendHideSplash() {
        methodChannel?.invokeMethod("hideSplash", null)
    }

    @Suppress("unused", "EmptyMethod")
    fun distanceToFinishClicked() {
        routePreviewSwitchUseCase.showRouteIfHidden()
    }

    /**
     * Posted so the Flutter call runs on the main handler; selectPoint calls this before queuing
     * the selection task.
     */
    fun clearSelectedPlace() {
        mainLoopHandler.post {
            sendClearSelectedPlace()
        }
    }

    private fun sendClearSelectedPlace() {
        methodChannel?.invokeMethod("clearSelectedPlace", null)
    }

    /**
     * Prefers the engine's view center; when that is null, it falls back to the coordinates of the
     * segment road point at the navigation point.
     */
    private fun getViewCenterPoint(): GeoPoint {
        val centerPoint = autoMapaWrapper.getViewCenterPosition()
        if (centerPoint != null) {
            return centerPoint
        }

        val segmentInfo: SegmentRoadPointInfo = autoMapaWrapper.getSegmentRoadPointInfoAtNavigationPoint()
        return GeoPoint(segmentInfo.latitudeDec, segmentInfo.longtitudeDec)
    }

    /**
     * Needs blockadeInfo from an earlier selection; without it nothing happens.
     */
    @Suppress("unused", "EmptyMethod")
    fun editCurrentBlockSegmentParams() {
        val blockadeInfo = blockadeInfo ?: return

        // A start at or below the default range start in milliseconds (the seconds constant times
        // 1000, plus 999) is sent as an empty string. saveSegmentBlock then maps that empty string
        // back to the default constant.
        val startStringDate =
            if (blockadeInfo.start > 946594800999L)
                formatDateTime(blockadeInfo.start) else ""

        // Likewise, an end at or after the default range end in milliseconds is sent as empty. So
        // an unbounded block opens the dialog with blank dates.
        val endStringDate =
            if (blockadeInfo.end < 1893452400000L)
                formatDateTime(blockadeInfo.end) else ""

        // The dialog is opened in "Edit" mode, so saving goes through EditSegmentBlockTask.
        mapViewRepository.emitParams(
            BlockadeDialogParams(
                startStringDate,
                endStringDate,
                "Edit",
                blockadeInfo.isAntiblockade
            )
        )
    }

    /**
     * An antiblockade segment is blocked at once with the default range; any other segment opens
     * the block dialog with default parameters.
     */
    fun blockCurrentSegment() {
        val blockadeInfo = blockadeInfo ?: return
        if (blockadeInfo.isAntiblockade) {
            startAntiblockadeBlock()
            return
        }
        mapViewRepository.emitParams(BlockadeDialogParams())
    }

    fun unblockCurrentSegment() {
        val blockadeInfo = blockadeInfo ?: return
        // A blockade whose blockadeStatus is false opens the "Add" dialog with antiblockade set.
        // In every other case the segment is unblocked directly.
        if (blockadeInfo.isBlockade && !blockadeInfo.blockadeStatus) {
            mapViewRepository.emitParams(BlockadeDialogParams("", "", "Add", true))
            return
        }
        unblockSegment()
    }

    /**
     * Builds the pin for an engine tool tip. It focuses the matching native object and resolves
     * the name and delivery description before sending the pin map.
     */
    private fun showToolTipPin(
        toolTip: ToolTip,
        point: NavigationPoint,
        hasRouteStart: Boolean,
        allowSegmentBlockEdit: Boolean,
        isRecentLocation: Boolean,
        routePoints: RoutePoints,
    ) {
        pinMenuOpen = true
        val iconType = toolTip.mapIcon.type
        // A recent location with a positive data2 also counts as a POI, but the recent-location
        // branch below handles it first; its pin type is still reported as "POI".
        val isPoi = ToolTip.MapIconType.INTERNAL_POI == iconType || (isRecentLocation && toolTip.data2 > 0)
        val favoriteIcon = toolTip.isFavoriteIcon
        val roadPointIcon = toolTip.isRoadPointIcon
        // The branches are checked in order favorite, recent location, POI, road point. Only the
        // road-point branch yields a delivery description.
        val deliveryDescription: String = if (favoriteIcon) {
            AmFavorites.markFavoriteAsFocusedWithId(toolTip.data)
            ""
        } else if (isRecentLocation) {
            autoMapaWrapper.markRecentLocationAsFocused(toolTip.data)
            ""
        } else if (isPoi) {
            autoMapaWrapper.showPoiOnMap(toolTip.name, toolTip.description, point.longitude, point.latitude,
                toolTip.data2, 31, toolTip.data, toolTip.miploId)
            ""
        } else if (roadPointIcon) {
            AmRoute.getDeliveryDescriptionJSON(toolTip.roadPointType, toolTip.byPointIndex, true)
        } else {
            ""
        }
        // Favorites and POIs clear the navigation point and focused icons; recent locations and
        // road points keep them.
        if (favoriteIcon || isPoi) {
            navigationPointRepository.hideNavigationPoint()
            autoMapaWrapper.clearFocusedIcons()
        }
        // A road point takes its name from the parsed description (extended lines first), or from
        // the tool tip when parsing fails. Without a description, the name is built from the
        // matching route point.
        val name: String? = if (roadPointIcon) {
            if (deliveryDescription.length > 0) {
                val descriptionData = RoutePointParser.parse(deliveryDescription)
                if (descriptionData != null) {
                    if (!descriptionData.descExt.isNullOrEmpty()) joinDescriptionLines(descriptionData.descExt)
                    else descriptionData.description
                } else {
                    toolTip.name
                }
            } else {
                // Via points are looked up by index, any other road point is the route end
                val routePoint: RoutePoint? = if (toolTip.roadPointType == 1) {
                    routePoints.byPoints?.get(toolTip.byPointIndex)
                } else {
                    routePoints.end
                }
                "${routePoint?.placeName} ${routePoint?.address}"
            }
        } else {
            toolTip.name
        }
        // The pin type follows the same precedence as above: POI, then RoadPoint, then Favorite,
        // else RecentLocation.
        setPinData(
            listOf(
                "country" to point.countryCode,
                "city" to point.district,
                "locality" to point.city,
                "street" to point.street,
                "number" to point.number,
                "name" to name,
                "description" to toolTip.description,
                "category" to toolTip.data2,
                "categoryText" to toolTip.category,
                "miploID" to toolTip.miploId,
                "favoriteID" to toolTip.data,
                "geoPoint" to mapOf(
                    "latitude" to point.latitude,
                    "longitude" to point.longitude,
                ),
                "type" to (if (isPoi) "POI" else if (roadPointIcon) "RoadPoint" else if (favoriteIcon) "Favorite" else "RecentLocation"),
                "hasRouteStart" to hasRouteStart,
                "segmentBlockStatus" to "DisallowSegmentBlockUnblock",
                "allowSegmentBlockEdit" to allowSegmentBlockEdit,
                "allowBack" to allowBack,
                "isRecentLocation" to isRecentLocation,
                "roadPointInfo" to (if (roadPointIcon) {
                    // Road point type 0 maps to "Start", 1 to "Via" and anything else to "End",
                    // the same mapping addRoutePointFromJson uses for JSON points.
                    mapOf(
                        "roadPointType" to (if (toolTip.roadPointType == 0) "Start" else if (toolTip.roadPointType == 1) "Via" else "End"),
                        "roadPointViaIndex" to toolTip.byPointIndex,
                        "deliveryDescription" to (if (deliveryDescription.length <= 0) null else deliveryDescription),
                    )
                } else null),
            ).toMap()
        )
    }

    private fun joinDescriptionLines(lines: List<String>): String {
        return lines.joinToString("\n")
    }

    private fun rethrowAddressError(e: Throwable): Nothing {
        throw e
    }

    /**
     * Forwards only true values from the repository's finish events, as a map-touched notice to
     * Flutter.
     */
    @Suppress("unused", "EmptyMethod")
    private fun observeMapViewState() {
        val ctx = disposableActivityPtr.get() ?: return

        ctx.onEvent(
            mapViewRepository.finishEvents
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnError(::rethrowAddressError)
                .doOnNext(::onMapTouchedFlag)
                .subscribe()
        )
    }

    private fun onMapTouchedFlag(it: Boolean) {
        if (it) {
            notifyMapTouched()
        }
    }

    private fun sendEnablePip() {
        methodChannel?.invokeMethod("enablePIP", null)
    }

    private fun sendDisablePip() {
        methodChannel?.invokeMethod("disablePIP", null)
    }

    private fun sendCarPlayOn() {
        methodChannel?.invokeMethod("onCarPlayMode", true)
    }

    @Suppress("unused", "EmptyMethod")
    fun detourButtonClicked() {
    }

    private fun sendCompassAtNavigation(show: Boolean) {
        methodChannel?.invokeMethod("showCompassAtNavigation", show)
    }

    /**
     * Renders the map at once with null arguments; hidePinMenu calls it inside its forced redraw.
     */
    private fun refreshMap() {
        MapRenderingStrategy.RENDER_IMMEDIATELY.render(null, null)
    }

    private fun clearRenderingCache() {
        NativeTaskRunner.runForceRedraw({
            autoMapaWrapper.clearRenderingCache()
        }, name = "MapView.clearRenderingCache")
    }

    /**
     * Consumes the pending pin name, hands it to the pin navigator and then resets the pin state.
     */
    private fun navigateToPin() {
        val pinName = getPinName()
        AppBase.getAppComponent().getPinNavigator().execute(pinName)
        resetPinState()
    }

    private fun applyVisibleRectangle(args: Map<String, Any>?) {
        // Null arguments are ignored. Any missing or non-numeric key becomes 0, and other failures
        // while building the rectangle are logged instead of thrown.
        if (args == null) return
        try {
            val visibleRectangle = VisibleRectangle(
                (args["visibleLeft"] as? Number)?.toInt() ?: 0,
                (args["visibleTop"] as? Number)?.toInt() ?: 0,
                (args["visibleRight"] as? Number)?.toInt() ?: 0,
                (args["visibleBottom"] as? Number)?.toInt() ?: 0,
                (args["screenWidth"] as? Number)?.toInt() ?: 0,
                (args["screenHeight"] as? Number)?.toInt() ?: 0,
                (args["leftNavMargin"] as? Number)?.toInt() ?: 0,
                (args["topNavMargin"] as? Number)?.toInt() ?: 0,
                (args["rightNavMargin"] as? Number)?.toInt() ?: 0,
                (args["bottomNavMargin"] as? Number)?.toInt() ?: 0,
            )
            // An equal rectangle is ignored, so repeated identical updates neither restart nor
            // extend the debounce.
            if (this.visibleRectangle != visibleRectangle) {
                this.visibleRectangle = visibleRectangle
                LOG?.debug("updateVisibleRectangle (raw from Flutter): $visibleRectangle")
                // For example, three changes 100 ms apart cancel the first two runnables, so only
                // one native call happens, 300 ms after the third change.
                val pending = pendingVisibleAreaUpdate
                if (pending != null) {
                    uiHandler.removeCallbacks(pending)
                    LOG?.debug("Cancelled pending visible area update")
                }
                // Only the last rectangle within the debounce window reaches the native side
                val runnable = Runnable { applyPendingVisibleArea() }
                pendingVisibleAreaUpdate = runnable
                uiHandler.postDelayed(runnable, visibleAreaDebounceMillis)
            }
        } catch (e: Exception) {
            LOG?.error(e, "Failed to parse visible rectangle: " + e.message)
        }
    }

    /**
     * Reads the field, not a captured copy, so it applies the newest rectangle. It clears the
     * pending marker whether or not a rectangle was present.
     */
    private fun applyPendingVisibleArea() {
        val visibleRectangle = visibleRectangle
        if (visibleRectangle != null) {
            NativeTaskRunner.runDirtyTask({ applyVisibleArea(visibleRectangle) }, desc = "MapView.applyVisibleArea")
        }
        pendingVisibleAreaUpdate = null
    }

    /**
     * Unknown method names fall through without a reply. Only isNextManeuverCentered,
     * getSpeedUpdateParams, getViewCenterPosition, getScale and showPoiWarningOnMap receive the
     * result object.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The casts to Map for saveSegmentBlock, setNavigationModeInfo, centerMap and
        // showPoiWarningOnMap throw when Flutter sends no map; updateVisibleRectangle and setScale
        // use safe casts instead.
        when (call.method) {
            "backToNorthButtonClicked" -> backToNorth()
            "unblockCurrentSegment" -> unblockCurrentSegment()
            "detourButtonClicked" -> detourButtonClicked()
            "currentSpeedFiveTaps" -> onCurrentSpeedFiveTaps()
            "saveAutoradarGpsPosition" -> saveAutoradarGpsPosition()
            "isNextManeuverCentered" -> isNextManeuverCentered(result)
            "removeFocusedFavorite" -> removeFocusedFavorite()
            "distanceToFinishClicked" -> distanceToFinishClicked()
            "editCurrentBlockSegmentParams" -> editCurrentBlockSegmentParams()
            "saveSegmentBlock" -> saveSegmentBlock(call.arguments as Map<String, Any>)
            "getSpeedUpdateParams" -> getSpeedUpdateParams(result)
            "setNavigationModeInfo" -> applySetNavigationModeInfo(call.arguments as Map<String, Any>)
            "hidePinMenu" -> hidePinMenu()
            "centerMap" -> centerMap(call.arguments as Map<String, Any>)
            "navigateToPin" -> navigateToPin()
            "switchNavigationInfoToVia" -> switchNavigationInfoToVia()
            "navigationButtonAction" -> navigationButtonAction()
            "removeFocusedRoadPoint" -> removeFocusedRoadPoint()
            "currentSpeedClicked" -> currentSpeedClicked()
            "checkLicense" -> checkLicenseSubject.onNext(true)
            "updateVisibleRectangle" -> updateVisibleRectangle(call.arguments as? Map<String, Any>)
            "cancelLongPress" -> mapView?.clearLongPress()
            "getViewCenterPosition" -> getViewCenterPosition(result)
            "clearRenderingCache" -> clearRenderingCache()
            "switchNavigationInfoDisplayMode" -> switchNavigationInfoDisplayMode()
            "blockCurrentSegment" -> blockCurrentSegment()
            "showCurrentLocationButtonClicked" -> showCurrentLocationButtonClicked()
            "setScale" -> setNativeScale((call.arguments as? Number)?.toFloat())
            "maneuverClicked" -> maneuverClicked()
            "removeFocusedRecentLocation" -> removeFocusedRecentLocation()
            "addPinToRoute" -> addPinToRoute()
            "redrawMap" -> redrawMap()
            "getScale" -> getScale(result)
            "showNextManeuver" -> showNextManeuver()
            "currentSpeedTripleTap" -> currentSpeedTripleTap()
            "showPoiWarningOnMap" -> showPoiWarningOnMap(
                call.arguments as Map<String, Any>,
                result
            )
            "insertPinToRoute" -> addPinToRouteJson()
        }
    }

    /**
     * Removes the focused road point, confirms the temporary route point list and recalculates the
     * road in one dirty task, then resets the pin state on the core main handler.
     */
    private fun removeFocusedRoadPoint() {
        val handler = LibCore.getInstance().mainHandler

        NativeTaskRunner.runDirtyTask({
            AmRoute.removeFocusedRoadPoint()
            AmRoute.confirmTempRoutePointsList()
            AmRoute.roadCalculate(false)
            handler.post {
                resetPinState()
            }
        }, desc = "MapView.removeFocusedRoadPoint")

    }

    /**
     * The removal runs in a dirty task queued from inside another dirty task; the pin reset is
     * posted to the core main handler afterwards.
     */
    private fun removeFocusedRecentLocation() {
        val handler = LibCore.getInstance().mainHandler
        NativeTaskRunner.runDirtyTask({
            NativeTaskRunner.runDirtyTask({
                autoMapaWrapper.removeFocusedRecentLocation()
                handler.post {
                    resetPinState()
                }
            }, desc = "MapView.removeFocusedRecentLocation.inner")
        }, desc = "MapView.removeFocusedRecentLocation.outer")

    }

    /**
     * The pin reset is posted from the completion callback, after the favorite has been removed
     * natively.
     */
    private fun removeFocusedFavorite() {
        val handler = LibCore.getInstance().mainHandler
        NativeTaskRunner.runWithCallback({
            AmFavorites.removeFocusedFavorite()
        }, {
            handler.post {
                resetPinState()
            }
        }, "MapView.removeFocusedFavorite")
    }

    /**
     * Runs the selection on the EXCLUSIVE executor and builds the pin from, in order: the given
     * JSON, the current tool tip, or the current address.
     */
    private class SelectPointTask(
        private val allowSegmentBlockEdit: Boolean,
        private val self: MapViewChannel,
        private val pointData: String?,
    ) : AbstractNativeTask() {
        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

        override fun runInNativeThread() {
            // Captured on every selection, before the branch is chosen, so the block, unblock and
            // edit actions always see the segment of the latest selection.
            self.blockadeInfo = self.autoMapaWrapper.getBlockadeInfo()
            val hasRouteStart = self.autoMapaWrapper.getRoutePoints().start?.isValidRoutePoint() == true
            val toolTip = self.autoMapaWrapper.getCurrentToolTip()
            val point = self.autoMapaWrapper.getCurrentNavigationPointOrEmpty()
            // When JSON is given, the tool tip and point are still fetched but not used.
            if (pointData != null) {
                self.addRoutePointFromJson(pointData, hasRouteStart, allowSegmentBlockEdit)
            } else if (toolTip != null) {
                self.showToolTipPin(toolTip, point, hasRouteStart, allowSegmentBlockEdit, false,
                    self.autoMapaWrapper.getRoutePoints())
            } else {
                self.showAddressPin(point, hasRouteStart, self.blockadeInfo?.segmentBlockStatus,
                    allowSegmentBlockEdit, self.autoMapaWrapper.isOnTheRoad())
            }
        }

    }

    /**
     * Replaces the temporary point with the JSON point at the front of the route, then
     * recalculates the route.
     */
    private class InsertPinTask(
        private val value: JSONObject,
        private val self: MapViewChannel,
    ) : AbstractNativeTask() {
        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

        override fun runInNativeThread() {
            self.autoMapaWrapper.removeTemporaryPoint()
            // Whether an existing route point may be replaced is read from AmRoute at run time,
            // not fixed by the caller.
            AmRoute.addJsonPointToRouteFront(value.toString(), 0, true,
                AmRoute.getAllowRoutePointReplace())
            AmRoute.recalculateRoute()
        }

    }

    /**
     * With no pending info it selects the land address. Otherwise it shows the POI described by
     * the info's JSON and, for a road POI warning, also marks that id as the focused recent
     * location.
     */
    private class ShowPinMenuTask(
        private val pointInfo: FocusedIconState.PendingInfo?,
        private val self: MapViewChannel,
    ) : AbstractNativeTask() {
        override fun runInNativeThread() {
            if (pointInfo == null) {
                self.autoMapaWrapper.selectLandAddress()
            } else {
                // The warning info is the engine's point JSON, read with the keys addRoutePointFromJson
                // reads; the POI type is the one the tool-tip POI pin passes.
                val poi = JSONObject(pointInfo.json)
                val geo = poi.get("geo") as JSONObject
                val id = poi.getLong("id")
                self.autoMapaWrapper.showPoiOnMap(poi.getString("name"), poi.getString("description"), geo.getDouble("longitude"),
                    geo.getDouble("latitude"), poi.getInt("type"), 31, id, if (poi.has("miploID")) poi.getLong("miploID") else 0L)
                if (pointInfo.roadPoiWarning) {
                    self.autoMapaWrapper.markRecentLocationAsFocused(id)
                }
            }
        }

        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

    }

    /**
     * Removes the temporary point before changing the route by-point selection to the given name
     * and recalculating.
     */
    private class AddPinTask(
        private val value: StringValue,
        private val self: MapViewChannel,
    ) : AbstractNativeTask() {
        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

        override fun runInNativeThread() {
            self.autoMapaWrapper.removeTemporaryPoint()
            AmRoute.onRoadByPointSelectionChanged(value)
            AmRoute.recalculateRoute()
        }

    }

    /**
     * Replaces the initial point with the engine's last GPS point and reads the compass flag; both
     * are sent to Flutter from onEnd on the main handler.
     */
    private class SpeedUpdateParamsTask(
        private var speedUpdateParams: MapGpsPoint,
        private val self: MapViewChannel,
        private val result: MethodChannel.Result,
    ) : AbstractNativeTask() {
        private var compassOnTop = false

        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

        override fun runInNativeThread() {
            speedUpdateParams = self.autoMapaWrapper.getLastMapGpsPoint()
            compassOnTop = self.autoMapaWrapper.isCompassEnabled()
        }

        override fun onEnd() {
            super.onEnd()
            self.mainLoopHandler.post {
                val speedUpdateParamsMap: Map<String, *> = mapOf(
                    "speed" to speedUpdateParams.speed,
                    "compassOnTop" to compassOnTop
                )
                result.success(speedUpdateParamsMap)
            }
        }

    }

    /**
     * Holds the two flags between the native read and onEnd; both stay false if the native step
     * does not run.
     */
    private class RunWithBooleansTask(
        private val self: MapViewChannel,
        private val callback: (Boolean, Boolean) -> Unit,
    ) : AbstractNativeTask() {
        private var isTrackingModeActive = false
        private var isPreviewTrackingModeActive = false

        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

        override fun runInNativeThread() {
            isTrackingModeActive = self.autoMapaWrapper.isTrackingEnabled()
            isPreviewTrackingModeActive = self.autoMapaWrapper.isPreviewModeActive()
        }

        /**
         * The callback is not posted here, so callers that touch the channel post to the main
         * handler themselves.
         */
        override fun onEnd() {
            super.onEnd()
            callback(isTrackingModeActive, isPreviewTrackingModeActive)
        }

    }

    /**
     * Defers a rectangle update until the engine reports the map as loaded.
     */
    private class UpdateVisibleRectangleTask(
        private val self: MapViewChannel,
        private val args: Map<String, Any>?,
    ) : AbstractNativeTask() {
        private var mapReady = false

        override fun getExecutorType(): EventBus2.ExecutorType {
            return EventBus2.ExecutorType.EXCLUSIVE
        }

        override fun runInNativeThread() {
            mapReady = self.autoMapaWrapper.isMapLoaded()
        }

        override fun onEnd() {
            super.onEnd()
            // When the map is not loaded, these arguments are discarded, and a later update from
            // Flutter is needed.
            if (mapReady) {
                self.applyVisibleRectangle(args)
            }
        }

    }

    companion object {
        private val LOG: Logger4? = null
    }
}

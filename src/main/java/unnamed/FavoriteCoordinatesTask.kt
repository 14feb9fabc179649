/*
 * Resolves a GPS coordinate into a context-menu action and runs one "silent" action chosen by the
 * caller's bundle. The deferrable function asks the native engine for segment info at the
 * coordinate and reports whether the work must wait. runInNativeThread gathers navigation info,
 * route distances and a display name. onEnd packs these fields and the bundle into an Intent,
 * builds a context-menu strategy from it and dispatches the action, so it depends on the earlier
 * steps having filled the fields; when segmentInfo is still null it dispatches nothing.
 */
package unnamed

import pl.galnovex.common.map.rendering.MapRenderingStrategy
import pl.galnovex.common.map.task.route.SetRouteParametersTask
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics

import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.NavigationInfo
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.jni.StringValue
import pl.galnovex.common.jni.route.GpsCoordsExtra
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import pl.galnovex.common.util.lambda.Function

/**
 * bundle is both input and output: onEnd may add FAVORITE_NAME to it. finishAfterAction picks
 * between launching MapActivity and returning to the Flutter map screen after an action.
 */
internal class FavoriteCoordinatesTask(
    private val context: Context, private val bundle: Bundle, private val latitude: Double,
    private val longitude: Double, private val finishAfterAction: Boolean
) : ActionTask() {

    /**
     * These four fields stay null until the deferrable function or runInNativeThread sets them;
     * onEnd reads all of them.
     */
    private var routeDistances: RouteDistancesBasingOnNewRoutePoint? = null
    private var displayName: StringValue? = null
    private var segmentInfo: SegmentRoadPointInfo? = null
    private var navigationInfo: NavigationInfo? = null


    override fun _applyStrategy(
        renderingStrategy: MapRenderingStrategy,
        ri: RenderingListener?,
        uv: DelayProvider?
    ) {
        // Forwards unchanged to applyStrategy with the same three arguments.
        applyStrategy(renderingStrategy, ri, uv)
    }

    /**
     * The Int argument is ignored. Besides returning its answer, the function caches the segment
     * info in segmentInfo; the !! throws NullPointerException if the native call returns null.
     */
    override fun getDefferableTask(): Function<Int, Boolean> {
        return Function { integers ->
            val segmentRoadPointInfo =
                GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(this.latitude, this.longitude)
            this.segmentInfo = segmentRoadPointInfo
            val dataAccessDeferred = segmentRoadPointInfo!!.isDataAccessDeferred()
            val mapDataAvailableForLocation = AmRoute.isMapDataAvailableForLocation(latitude, longitude)
            // True when native data access is deferred or no map data covers the point: not
            // deferred with map data gives false, while deferred, or no map data, gives true.
            dataAccessDeferred || !mapDataAvailableForLocation
        }
    }

    override fun onEnd() {
        super.onEnd()
        logger?.info("er43523: onEnd exec")
        val i = Intent()

        // The caller's name wins; the computed displayName is used only when FAVORITE_NAME is
        // absent.
        if (bundle.getSerializable("FAVORITE_NAME") == null)
            bundle.putSerializable("FAVORITE_NAME", displayName)
        i.putExtra("SEGMENT_INFO", segmentInfo)
        i.putExtra("ROUTE_POINTS_DISTANCE_DATA", routeDistances)
        i.putExtra("NAVIGATION_INFO", navigationInfo)
        i.putExtra(
            "GpsCoordsContextMenuStrategy.COORD_LATITUDE", latitude
        )
        i.putExtra(
            "GpsCoordsContextMenuStrategy.COORD_LONGITUDE", longitude
        )
        i.putExtra("CONTEXT_MENU_DEBUG_ID", "GetSegmentRoadPointInfoForGpsCoordsTask")
        // putExtras copies the bundle last, so any bundle key equal to one set above replaces that
        // value.
        i.putExtras(bundle)

        // Built from the finished Intent so handleIntent sees every extra; a bad strategy name
        // throws here, outside the try below, and leaves onEnd.
        val strategy: ContextMenuStrategy2 = createContextMenuStrategy(i)

        // An absent silentAction matches no branch in executeSilentAction, which then throws; the
        // catch below only logs it.
        val action = bundle.getString("silentAction", "")
        try {
            val info = segmentInfo ?: return
            executeSilentAction(action, strategy, info)
        } catch (e: Exception) {
            logger?.error(e, "Error")
        }

    }

    override fun runInNativeThread() {
        logger?.info("er43523: runInNativeThread start")
        // When DISABLE_TRACK_BEFORE is set, the engine is re-notified of the GPS device's current
        // on/off state before the lookups.
        if (bundle.getBoolean("DISABLE_TRACK_BEFORE", false)) {
            if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) GpsStateAwareApplication.getAutoMapa().onGpsDeviceTurnedOn()
            else GpsStateAwareApplication.getAutoMapa().onGpsDeviceTurnedOff()
        }

        navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo()

        routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint()
        val coordsExtra = GpsCoordsExtra()
        // A non-zero return or a null result falls back to a name built from the raw coordinates;
        // the third argument flags the negative hemisphere, e.g. latitude -33.9 passes true.
        if (AmRoute.gpsCoordsAction(latitude, longitude, 0, coordsExtra) != 0 || coordsExtra.result == null) {
            val latDms = CoordinateFormatter.formatDms(latitude, true, latitude < 0.0)
            val lonDms = CoordinateFormatter.formatDms(longitude, false, longitude < 0.0)
            val name = String.format(
                "%s %s",
                latDms,
                lonDms
            )
            displayName = StringValue(name, 7)
        } else {
            // Throws ClassCastException if the native result is not a StringValue.
            displayName = coordsExtra.result as StringValue
        }
        logger?.info("er43523: runInNativeThread end")
    }

    /**
     * Analytics are recorded only when a branch runs to its end: actionGray2 and actionGray3
     * return before it when the route check fails, and unknown actions throw first, but
     * actionGreen1 reaches it even when its own route check fails.
     */
    @Throws(Exception::class)
    private fun executeSilentAction(
        action: String,
        strategy: ContextMenuStrategy2,
        actInfo: SegmentRoadPointInfo
    ) {
        when (action) {
            "actionGreen1" -> {
                addRoutePointAndNavigate(strategy)
            }

            "actionGreen2" -> {
                strategy.startNavigation()
                if (!finishAfterAction) {
                    MapActivity.launchMap(context)
                }
            }

            "actionGray1" -> strategy.onFavoriteChanged(createRouteCallback())
            "actionGray2" -> {
                if (!ensureRouteAvailable()) return
                strategy.setFavorite(createRouteCallback(addToRouteSink = true), false)
            }

            "actionGray3" -> {
                if (!ensureRouteAvailable()) return
                strategy.openDetails(createRouteCallback(addToRouteSink = true))
            }

            else -> throw Exception("Unknown action $action")
        }
        AppBase.getAppComponent().analyticsWrapper
            .onUseFromSearch(actInfo.countryCode, actInfo.longtitudeDec, actInfo.latitudeDec)
    }

    /**
     * Order: show the search result, post the route parameters task, then add the point through
     * shareItem; the listener reacts once the engine reports the outcome.
     */
    private fun addRoutePointAndNavigate(strategy: ContextMenuStrategy2) {
        if (!ensureRouteAvailable()) return

        DialogLauncher.INSTANCE.showSearchResult(strategy)
        val sectionsAccepted = SettingsHolder.factory.create().getParams()
        val update = SetRouteParametersTask(null, sectionsAccepted, null, false)
        EventBus2.getInstance().post(update)
        strategy.shareItem(object : RoutePointListener {
            override fun onRouteUpdated(mapUpdate: ContextMenuBehaviourAfterAddingRoadPoint?) {
                if (!finishAfterAction) {
                    MapActivity.launchMap(context)
                } else {
                    AppBase.getAppComponent().getFlutterNavigator().backToMapScreen()
                }
                EventBus2.getInstance().post(AutoMapaJob(true, false, true))
                showGpsSettingsIfDisabledRunOnlyInNativeTask(false)
                // The post-add behaviour runs only when both it and a current activity exist;
                // otherwise it is skipped without notice.
                val activity: BaseAppCompatActivity? = BaseAppCompatActivity.getCurrentActivity()
                mapUpdate?.let {
                    if (activity != null) {
                        mapUpdate.runAfterAddingRoadPoint(activity)
                    }
                }
            }

            override fun onRoadPointInfo(infoAfterSettingRoadPoint: InfoAfterAddingRoadPoint) {
                // Success and error are checked independently, so one report could both update the
                // route and show an alert.
                if (infoAfterSettingRoadPoint.roadPointAddedWithSuccess())
                    onRouteUpdated(infoAfterSettingRoadPoint.behaviourAfterAddingRoadPoint())
                if (infoAfterSettingRoadPoint.isRoadSetError())
                    FavoriteCoordinatesTask.showAlert(
                        infoAfterSettingRoadPoint.failureCause
                    )
            }
        })
    }

    /**
     * Returns false only when route distances say the GPS location is outside the map, after
     * showing a warning; null routeDistances counts as available. On success it also runs the
     * route-shown use case and broadcasts the license state when one is loaded.
     */
    private fun ensureRouteAvailable(): Boolean {
        if (routeDistances?.let {
                it.isGpsLocationIsOutsideMap()
            } == true) {
            showAlert(AppResources.getString(R.string.s_navigate_outsidemap_warning))
            return false
        }
        val lazyFactory = lazy {
            AppBase.getAppComponent().routeShownUseCase
        }
        val routeShownUseCase = (lazyFactory.value as RouteShownUseCase?)
        if (routeShownUseCase != null) {
            routeShownUseCase.execute()
        }
        var licenseInfo = LicenseManager.getOrCreateInstance().licenseInfoOrLoad
        if (licenseInfo != null) {
            LicenseManager.getOrCreateInstance().broadcastLicenseState(licenseInfo)
        }
        return true
    }

    /**
     * launchMap additionally posts an AutoMapaJob; addToRouteSink swaps the route sink for
     * NoOpRouteSink after the update.
     */
    private fun createRouteCallback(
        launchMap: Boolean = false,
        addToRouteSink: Boolean = false,
    ): RoutePointListener {
        return object : RoutePointListener {
            override fun onRouteUpdated(mapUpdate: ContextMenuBehaviourAfterAddingRoadPoint?) {
                if (!finishAfterAction) {
                    MapActivity.launchMap(context)
                } else {
                    AppBase.getAppComponent().getFlutterNavigator().backToMapScreen()
                }
                if (launchMap) {
                    EventBus2.getInstance().post(AutoMapaJob(true, false, true))
                }
                if (addToRouteSink) {
                    AppBase.getAppComponent().routeSinkHolder().setRouteSink(NoOpRouteSink.INSTANCE)
                }
            }

            override fun onRoadPointInfo(infoAfterSettingRoadPoint: InfoAfterAddingRoadPoint) {
                if (infoAfterSettingRoadPoint.roadPointAddedWithSuccess())
                    onRouteUpdated(infoAfterSettingRoadPoint.behaviourAfterAddingRoadPoint())
                if (infoAfterSettingRoadPoint.isRoadSetError())
                    showAlert(infoAfterSettingRoadPoint.failureCause)
            }
        }
    }

    /**
     * CONTEXT_MENU_STRATEGY names a ContextMenuFactory constant. Without it, a non-fatal
     * Crashlytics report carries the debug id, which onEnd sets unless the bundle overrides it,
     * and GpsCoordsMenuStrategy is used.
     */
    private fun createContextMenuStrategy(iIntent: Intent): ContextMenuStrategy2 {
        val strategyName = iIntent.getStringExtra("CONTEXT_MENU_STRATEGY")
        val result: ContextMenuStrategy2
        if (strategyName != null) {
            // valueOf throws IllegalArgumentException when the name is not a constant of
            // ContextMenuFactory.
            val contextMenuStrategy = ContextMenuFactory.valueOf(strategyName)
            result = contextMenuStrategy.createStrategy()
        } else {
            val debugInfo: String = if (iIntent.hasExtra("CONTEXT_MENU_DEBUG_ID")) {
                iIntent.getStringExtra("CONTEXT_MENU_DEBUG_ID").toString()
            } else {
                "empty"
            }
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("contex menu -> there is empty strategy, debug id is $debugInfo"))
            result = GpsCoordsMenuStrategy()
        }
        // Both paths hand the Intent to the strategy so it reads the coordinates and segment data.
        result.handleIntent(iIntent)
        return result
    }

    companion object {
        private val logger: Logger? = null

        /**
         * Posts a common alert dialog whose message is text to the dialogs repository.
         */
        private fun showAlert(text: String) {
            // The 17-argument form is DialogEntity's default-argument constructor: bits 4-14 of the
            // mask leave every argument after the fourth at its default.
            AppBase.getAppComponent()
                .dialogsRepository()
                .onDayUpdated(
                    DialogEntity("commonAlertDialog", "", text, "", false, null, null, null, null, false, null, null, 0, 0, false, 0x7FF0, null)
                )
        }
    }
}

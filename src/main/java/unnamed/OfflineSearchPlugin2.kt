/*
 * Connects a Flutter method channel for the offline search page to native map actions, dispatching
 * each call by method name to a handler that reads latitude and longitude from the argument map.
 * Navigation and show-on-map calls work only when the search was opened from the map, and they
 * post a FavoriteCoordinatesTask with a silent action. Route calls work only from route selection,
 * and they post either a via-point lookup task or a GpsCoordsTask. The two point checks run a
 * predicate through AsyncRunner and answer on the main loop handler.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

import java.lang.ref.WeakReference

import pl.galnovex.common.AppBase
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.NativeCallback
import pl.galnovex.common.map.task.GetSegmentRoadPointInfoForGpsCoordsTask
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory

class OfflineSearchPlugin2(private val activityRef: WeakReference<Activity>, private val mainLoopHandler: Handler) {

    fun registerChannel(binaryMessenger: BinaryMessenger) {
        // Only the two point-check methods are given result; the other three post tasks and send
        // no reply on the channel.
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/offlineSearchPage").setMethodCallHandler { call, result ->
            when (call.method) {
                "navigateToGpsPoint" -> navigateToGpsPoint(call.arguments as Map<String, Any>)
                "isGpsPointOnMapAndCountry" -> isGpsPointOnMapAndCountry(call.arguments as Map<String, Double>, result)
                "isGpsPointOnMap" -> isGpsPointOnMap(call.arguments as Map<String, Double>, result)
                "addGpsPointToRoute" -> addGpsPointToRoute(call.arguments as Map<String, Any>)
                "showGpsPointOnMap" -> showGpsPointOnMap(call.arguments as Map<String, Any>)
            }
        }
    }

    fun showGpsPointOnMap(arguments: Map<String, Any>) {
        startGpsPointAction(arguments, "actionGreen2")
    }

    fun addGpsPointToRoute(arguments: Map<String, Any>) {
        val routeInvocation: RouteInvocation = RouteInvocation.fromMap(arguments)
        // RouteInvocation.fromMap reads the same arguments map; anything other than RouteSelection
        // makes error throw IllegalStateException before coordinates are read, and the check
        // smart-casts routeInvocation so routePointItem is reachable below.
        if (routeInvocation !is RouteInvocation.RouteSelection) {
            error("Allowed to call only when offline search invoked from route selection screen.")
        }
        // With as Double?, a missing key gives null and the elvis throws; a value of another type,
        // such as an Int, fails the cast with ClassCastException instead.
        val latitude = arguments["latitude"] as Double? ?: throw IllegalArgumentException("Latitude not provided.")
        val longitude = arguments["longitude"] as Double? ?: throw IllegalArgumentException("Longitude not provided.")
        val routePointItem: RoutePointItem = routeInvocation.routePointItem

        // A via point goes through the route screen with a position, and replaces the existing
        // point when isNotEmpty is true.
        if (routePointItem.isVia) {
            val config = Bundle()
            config.putBoolean("FAVORITE_NEW", true)
            config.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.GPS_COORDS.toString())
            config.putBoolean("SHOULD_OVERRIDE_VIA_POINT", routePointItem.isNotEmpty())
            config.putInt("REQUESTED_VIA_POINT_POSITION", routePointItem.getPosition())
            config.putBoolean("EXECUTE_POP_SCREEN", true)
            // activityRef.get() must still hold the activity here, since the !! throws once it has
            // been collected.
            val showRouteTask = GetSegmentRoadPointInfoForGpsCoordsTask(activityRef.get()!!, config, latitude, longitude)
            EventBus2.getDefault().post(showRouteTask)
        } else {
            val gpsCoordsTask = GpsCoordsTask(routeInvocation.routePointItem, latitude, longitude)
            // finishActivity runs when the task calls its internal end listener, not when the task
            // is posted.
            gpsCoordsTask.setInternalOnEndListener { finishActivity() }
            EventBus2.getDefault().post(gpsCoordsTask)
        }
    }

    /**
     * The safe call lets a collected activity be skipped, but the search is cleared through the
     * app component in either case.
     */
    private fun finishActivity() {
        activityRef.get()?.finish()
        AppBase.getAppComponent().searchClearer().clearSearch()
    }

    fun navigateToGpsPoint(arguments: Map<String, Any>) {
        startGpsPointAction(arguments, "actionGreen1")
    }

    /**
     * silentAction is the only difference between the two callers: actionGreen1 for navigation,
     * actionGreen2 for showing on map.
     */
    fun startGpsPointAction(arguments: Map<String, Any>, silentAction: String) {
        val routeInvocation = RouteInvocation.fromMap(arguments)
        if (routeInvocation !is RouteInvocation.MapSource) {
            error("Allowed to call only when offline search invoked from map screen.")
        }
        val config = Bundle()
        config.putBoolean("FAVORITE_NEW", true)
        config.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.GPS_COORDS.toString())
        config.putString("silentAction", silentAction)
        config.putBoolean("EXECUTE_BACK_TO_MAP", true)

        val latitude = arguments["latitude"] as Double? ?: throw IllegalArgumentException("Latitude not provided.")
        val longitude = arguments["longitude"] as Double? ?: throw IllegalArgumentException("Longitude not provided.")
        val task = FavoriteCoordinatesTask(activityRef.get()!!, config, latitude, longitude, false)
        EventBus2.getDefault().post(task)
    }

    /**
     * Both checks must pass; && skips the country check when the point is not on the map.
     */
    fun isGpsPointOnMapAndCountry(arguments: Map<String, Double>, result: MethodChannel.Result) {
        replyWithPredicate(arguments, result) { latitude, longitude ->
            AmRoute.isOnMap(latitude, longitude) && AmRoute.isOnSearchCountry(latitude, longitude)
        }
    }

    fun isGpsPointOnMap(arguments: Map<String, Double>, result: MethodChannel.Result) {
        replyWithPredicate(arguments, result, AmRoute::isOnMap)
    }

    /**
     * Missing coordinates throw from the PointCheckTask constructor here, before AsyncRunner is
     * created or started.
     */
    fun replyWithPredicate(arguments: Map<String, Double>, result: MethodChannel.Result, function: (Double, Double) -> Boolean) {
        AsyncRunner(PointCheckTask(arguments, function, this, result)).start()
    }

    // Evaluates the predicate in run() and delivers the answer on the main loop once the native side calls back.
    private class PointCheckTask(arguments: Map<String, Double>, private val predicate: (Double, Double) -> Boolean, private val plugin: OfflineSearchPlugin2, private val result: MethodChannel.Result) :
        NativeCallback {
        /**
         * A lookup in Map<String, Double> returns null for a missing key, which the elvis turns
         * into IllegalArgumentException.
         */
        private val latitude: Double = arguments["latitude"] ?: throw IllegalArgumentException("Latitude not provided.")
        private val longitude: Double = arguments["longitude"] ?: throw IllegalArgumentException("Longitude not provided.")
        /**
         * Stays false until run stores the predicate outcome; onNativeCallback sends whatever
         * value it holds at that moment.
         */
        var resultValue: Boolean = false

        override fun run() {
            resultValue = predicate.invoke(latitude, longitude)
        }

        override fun onNativeCallback() {
            // The reply goes through the plugin's mainLoopHandler, reached via the plugin
            // reference because this nested class is not inner.
            plugin.mainLoopHandler.post { result.success(resultValue) }
        }

    }
}

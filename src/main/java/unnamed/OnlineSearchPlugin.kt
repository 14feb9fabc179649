/*
 * Bridges a Flutter method channel to native map, route, recent-location and audio operations.
 * attachChannel must run first; it routes every incoming call by method name to a private handler.
 * Handlers either work on the calling thread or queue tasks on EventBus2 or NativeTaskRunner, and
 * most replies to the Flutter result are posted through mainLoopHandler. Route-adding flows share
 * one pattern: a native task reads the current route, its onEnd posts the next step to the main
 * loop, and an AlertDialogController calls back with success or failure. The activity reference,
 * searchDialog and listener are shared by these flows.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.AmAddressSearch
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.GeoPoint
import pl.galnovex.common.jni.RecentLocations
import pl.galnovex.common.recentlocations.task.GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask
import pl.galnovex.common.jni.StringValue
import pl.galnovex.common.jni.VoiceSearchServerData
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory
import pl.galnovex.common.route.routeselection.model.PlaceType

/**
 * Flutter plugin handling online search functionality.
 *
 * Responsibilities:
 * - Parse Flutter data to JNI models
 * - Execute EventBus2 tasks
 * - Send results back to Flutter
 */
class OnlineSearchPlugin(
    private val activityPtr: WeakReference<Activity>,
    internal val autoMapaWrapper: AutoMapaWrapper,
    private val analyticsWrapper: AnalyticsWrapper,
    private val mainLoopHandler: Handler
) {
    /**
     * Null until attachChannel runs.
     */
    private var methodChannel: MethodChannel? = null
    /**
     * Handed to each AlertDialogController built in startRecentRoute and startVoiceRoute.
     */
    private var searchDialog: SearchClearer? = null
    /**
     * Optional; after a successful voice-search route the plugin asks it to return to the map
     * screen, and a null value skips that step.
     */
    var listener: FlutterNavigator? = null

    /**
     * Must run before Flutter sends any call; calling it again replaces the channel and its
     * handler.
     */
    fun attachChannel(binaryMessenger: BinaryMessenger) {
        methodChannel = MethodChannel(binaryMessenger, CHANNEL_NAME)
        methodChannel!!.setMethodCallHandler { call, result -> setupMethodCallHandler(call, result) }
    }

    /**
     * The path is built and replied on the main loop, not on the channel's calling thread.
     */
    private fun sendVoiceCommandsPath(result: MethodChannel.Result) {
        mainLoopHandler.post(Runnable { replyVoiceCommandsPath(result) })
    }

    private fun playTtsText(text: String) {
        TtsManager.INSTANCE.speak(text)
    }

    /**
     * The argument map goes unchanged to AddToDesktopTask, which reads "id" and "name"; no reply
     * is sent for this method.
     */
    private fun addPlaceToDesktop(call: Map<String, Any>) {
        EventBus2.getInstance().execute(AddToDesktopTask(call, this))
    }

    @Suppress("UNCHECKED_CAST")
    fun setupMethodCallHandler(call: MethodCall, result: MethodChannel.Result) {
        // Arguments are cast unchecked to a map, or to a String for "playTts", so a value of
        // another type throws here. Unknown method names match no branch and get no reply;
        // "muteAudio", "unmuteAudio", "showPlaceOnMap", "showRecentPlaceOnMap", "addToDesktop" and
        // "playTts" also never answer the result.
        when (call.method) {
            "getGeoDistance" -> getGeoDistance(call.arguments as Map<String, Any>, result)
            "getCurrentGpsOrNavigationPoint" -> getCurrentGpsOrNavigationPoint(result)
            "getGeoLocationInfo" -> getGeoLocationInfo(call.arguments as Map<String, Any>, result)
            "placeSelected" -> handlePlaceSelected(call.arguments as Map<String, Any>, result)
            "addRecentPlaceToRoute" -> addRecentPlaceToRoute(call.arguments as Map<String, Any>, result)
            "addPlaceToRoute" -> addPlaceToRoute(call.arguments as Map<String, Any>, result)
            "showPlaceOnMap" -> showPlaceOnMap(call.arguments as Map<String, Any>)
            "showRecentPlaceOnMap" -> showRecentPlaceOnMap(call.arguments as Map<String, Any>)
            "recentPlaceSelected" -> handleRecentPlaceSelected(call.arguments as Map<String, Any>, result)
            "getRecentDescription" -> getRecentDescription(call.arguments as Map<String, Any>, result)
            "navigateToRecentPlace" -> navigateToRecentPlace(call.arguments as Map<String, Any>, result)
            "navigateToPlace" -> navigateToPlace(call.arguments as Map<String, Any>, result)
            "getDistanceString" -> getDistanceString(call.arguments as Map<String, Any>, result)
            "muteAudio" -> muteAudio()
            "unmuteAudio" -> unmuteAudio()
            "getRecents" -> getRecents(result)
            "deleteRecent" -> deleteRecent(call.arguments as Map<String, Any>, result)
            "addRecentToFavorites" -> addRecentToFavorites(call.arguments as Map<String, Any>, result)
            "initSearchDialog" -> initSearchDialog(result)
            "addToDesktop" -> addPlaceToDesktop(call.arguments as Map<String, Any>)
            "playTts" -> playTtsText(call.arguments as String)
            "getVoiceCommandsPath" -> sendVoiceCommandsPath(result)
        }
    }

    // region Distance and Location

    @Suppress("UNCHECKED_CAST")
    private fun getGeoDistance(call: Map<String, Any>, result: MethodChannel.Result) {
        // Each point map must hold "latitude" and "longitude" as Double; a missing key or an
        // integer value fails the cast.
        val startGpsPointMap = call.get("startGpsPoint") as Map<String, Any>
        val endGpsPointMap = call.get("endGpsPoint") as Map<String, Any>

        val autoMapa = GpsStateAwareApplication.getAutoMapa()

        val startGpsPoint = GeoPoint(startGpsPointMap.get("latitude") as Double, startGpsPointMap.get("longitude") as Double)
        val endGpsPoint = GeoPoint(endGpsPointMap.get("latitude") as Double, endGpsPointMap.get("longitude") as Double)

        // Distance is computed on the calling thread; only the reply is posted to the main loop.
        val distance = autoMapa.calculateDistanceInMetersBetweenPoints(startGpsPoint, endGpsPoint)
        mainLoopHandler.post(Runnable { replyDouble(result, distance.toDouble()) })
    }

    /**
     * The currentGeoPoint getter runs on the EXCLUSIVE executor, and replyGeoPoint then posts a
     * map with "latitude" and "longitude" to Flutter.
     */
    private fun getCurrentGpsOrNavigationPoint(result: MethodChannel.Result) {
        NativeTaskRunner.runWithExecutorAndLog(
            { currentGeoPoint },
            { geoPoint: GeoPoint -> replyGeoPoint(result, geoPoint) },
            EventBus2.ExecutorType.EXCLUSIVE,
            "OnlineSearch.getCurrentGpsOrNavigationPoint"
        )
    }

    private fun getGeoLocationInfo(call: Map<String, Any>, result: MethodChannel.Result) {
        mainLoopHandler.post(Runnable { replyEmptyString(result) })
    }

    /**
     * The whole argument map is forwarded; replyDistanceString reads its "distance" entry on the
     * main loop.
     */
    private fun getDistanceString(call: Map<String, Any>, result: MethodChannel.Result) {
        mainLoopHandler.post(Runnable { replyDistanceString(result, call) })
    }

    // endregion

    // region Place Selection

    private fun handlePlaceSelected(call: Map<String, Any>, result: MethodChannel.Result) {
        // A RouteSelection makes the place a route point through the voice-search dialog flow. Any
        // other invocation first resets native navigation in newTask and then shows the place on
        // the map.
        val selection = RouteInvocation.fromMap(call)
        if (selection is RouteInvocation.RouteSelection) {
            val voiceSearchServerData = VoiceSearchServerData.fromFlutterParams(call)
            // Analytics is recorded before the route flow starts, so it counts the use even if the
            // dialog is later cancelled.
            analyticsWrapper.onUseFromSearch(voiceSearchServerData.country, voiceSearchServerData.longitude, voiceSearchServerData.latitude)
            val routePointItem = selection.routePointItem
            // The success callback replies true and the failure callback replies false; both
            // replies are posted to the main loop.
            startVoiceRoute(routePointItem, voiceSearchServerData!!, { replyTrueDeferred(result) }, { replyFalseAfterCancel(result) })
        } else {
            // addRecentFromMap runs from the task's onEnd, after native navigation has been
            // cleared and GPS state re-applied.
            newTask { addRecentFromMap(call, result) }
        }
    }

    private fun handleRecentPlaceSelected(call: Map<String, Any>, result: MethodChannel.Result) {
        val selection = RouteInvocation.fromMap(call)
        if (selection is RouteInvocation.RouteSelection) {
            val routePointItem = selection.routePointItem
            // The recent record id arrives as a decimal string.
            val recordId = (call.get("id") as String).toLong()
            // Unlike handlePlaceSelected, no analytics event is sent for recent places.
            startRecentRoute(routePointItem, recordId, { replyTrueDeferred(result) }, { replyFalseDeferred(result) })
        } else {
            newTask { showRecentPlaceAndReply(call, result) }
        }
    }

    private fun addRecentPlaceToRoute(call: Map<String, Any>, result: MethodChannel.Result) {
        val name = call.get("name") as String
        val recordId = (call.get("id") as String).toLong()

        // Reads the current route on the native thread. onEnd then posts startRoute to the main
        // loop, so the start and end flags are set before the route slot is chosen.
        EventBus2.getInstance().execute(object : AbstractNativeTask() {
            // Written in runInNativeThread and read only in startRoute, after onEnd.
            var hasStartPoint: Boolean = false
            var hasEndPoint: Boolean = false


            override fun runInNativeThread() {
                val orgRoute = AmRoute.getOrgRoutePoints()
                // A side counts as present only when the route, that side and its geo point are
                // all non-null; a null route leaves both flags false.
                hasStartPoint = orgRoute?.start?.geoPoint != null
                hasEndPoint = orgRoute?.end?.geoPoint != null
            }

            fun startRoute() {
                var routePoint: RoutePointItem? = null
                // Slot choice: with no start and no end the place becomes START; with no end it
                // becomes STOP; with an end it is VIA whatever the start. For example,
                // hasStartPoint true and hasEndPoint false gives STOP.
                if (!this.hasStartPoint && !this.hasEndPoint) {
                    routePoint = RoutePointItem(-1, PlaceType.START, false)
                } else if (!this.hasEndPoint) {
                    routePoint = RoutePointItem(-1, PlaceType.STOP, false)
                } else {
                    routePoint = RoutePointItem(-1, PlaceType.VIA, false)
                }

                val rp = routePoint
                // Both callbacks post their reply to the main loop instead of answering from the
                // controller's thread.
                startRecentRoute(rp, recordId, { replyTrueOnMain() }, { replyFalseOnMain() })
            }

            fun replyTrueOnMain() {
                mainLoopHandler.post(Runnable { replyTrueNow() })
            }

            fun replyTrueNow() {
                replyTrue(result)
            }

            fun replyFalseOnMain() {
                mainLoopHandler.post(Runnable { replyFalseNow() })
            }

            fun replyFalseNow() {
                replyFalse(result)
            }

            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            // super.onEnd runs before startRoute is posted, so the task finishes its own cleanup
            // before the route flow begins.
            override fun onEnd() {
                super.onEnd()
                mainLoopHandler.post(Runnable {
                    startRoute()
                })
            }
        })
    }

    private fun addPlaceToRoute(call: Map<String, Any>, result: MethodChannel.Result) {
        // Parsed once on the calling thread; the task below captures this instance.
        val voiceSearchServerData = VoiceSearchServerData.fromFlutterParams(call)

        EventBus2.getInstance().execute(object : AbstractNativeTask() {
            var hasStartPoint: Boolean = false
            var hasEndPoint: Boolean = false


            override fun runInNativeThread() {
                val orgRoute = AmRoute.getOrgRoutePoints()
                hasStartPoint = orgRoute?.start?.geoPoint != null
                hasEndPoint = orgRoute?.end?.geoPoint != null
            }

            fun startRoute() {
                startRouteWithData(voiceSearchServerData!!, {
                    // Example: start and end present gives "actionGray2", start only gives
                    // "actionGray3", and no start gives "actionGray1", whether or not an end
                    // exists.
                    val silentAction = if (this.hasStartPoint && this.hasEndPoint) "actionGray2"
                        else if (this.hasStartPoint) "actionGray3"
                        else "actionGray1"
                    // The dialog is queued first, then the true reply is posted, then the listener
                    // is asked to return to the map.
                    showFavoriteDialog(voiceSearchServerData, silentAction)

                    mainLoopHandler.post(Runnable { replyTrueNow() })

                    listener?.backToMapScreen()
                },
                        { mainLoopHandler.post(Runnable { replyTrue(result) }) }
                )
            }

            fun replyTrueNow() {
                replyTrue(result)
            }

            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            override fun onEnd() {
                super.onEnd()

                mainLoopHandler.post(Runnable {
                    startRoute()
                })
            }
        })
    }

    private fun showPlaceOnMap(call: Map<String, Any>) {
        val voiceSearchServerData = VoiceSearchServerData.fromFlutterParams(call)
        // Opens the favorite dialog with "actionGreen2" and sends no reply.
        showFavoriteDialog(voiceSearchServerData!!, "actionGreen2")
    }

    @Suppress("UNCHECKED_CAST")
    private fun showRecentPlaceOnMap(call: Map<String, Any>) {
        val name = call.get("name") as String
        val ptGeo = call.get("ptGeo") as Map<String, Any>
        val latitude = ptGeo.get("latitude") as Double
        val longitude = ptGeo.get("longitude") as Double

        val geoPoint = GeoPoint(latitude, longitude)

        val context = activityPtr.get()!!
        val recentLocationId = (call.get("id") as String).toLong()

        EventBus2.getInstance().execute(GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask(context, recentLocationId.toInt(), name, geoPoint, GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.Mode.Normal))
    }

    @Suppress("UNCHECKED_CAST")
    private fun addRecentToFavorites(call: Map<String, Any>, result: MethodChannel.Result) {
        val name = call.get("name") as String
        val ptGeo = call.get("ptGeo") as Map<String, Any>
        val latitude = ptGeo.get("latitude") as Double
        val longitude = ptGeo.get("longitude") as Double

        val geoPoint = GeoPoint(latitude, longitude)

        val context = activityPtr.get()!!
        val recentLocationId = (call.get("id") as String).toLong()

        // Queues the same task, in the same Normal mode, that showRecentPlaceOnMap uses.
        EventBus2.getInstance().execute(GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask(context, recentLocationId.toInt(), name, geoPoint, GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.Mode.Normal))
    }

    // endregion

    // region Recent Locations

    private fun getRecentDescription(call: Map<String, Any>, result: MethodChannel.Result) {
        val locationId = (call.get("id") as String).toLong()

        // The description is read on the EXCLUSIVE executor and parsed into two lines on the main
        // loop.
        NativeTaskRunner.runWithExecutorAndLog(
            { getRecentLocationDescription(locationId) },
            { description: String? -> replyRecentDescription(result, description) },
            EventBus2.ExecutorType.EXCLUSIVE,
            "OnlineSearch.getRecentDescription"
        )
    }

    private fun deleteRecent(call: Map<String, Any>, result: MethodChannel.Result) {
        val locationId = (call.get("id") as String).toLong()

        // removeRecentLocation returns true once the native removal call returns, so the posted
        // reply carries true.
        NativeTaskRunner.runDirtyTask(
            { removeRecentLocation(locationId) },
            { success: Boolean -> replyBooleanDeferred(result, success) },
            "OnlineSearch.deleteRecent"
        )
    }

    private fun getRecents(result: MethodChannel.Result) {
        // The recents string comes from the wrapper and is passed to Flutter unparsed.
        NativeTaskRunner.runWithExecutorAndLog(
            { autoMapaLocationName },
            { recent: String -> replyRecents(result, recent) },
            EventBus2.ExecutorType.EXCLUSIVE,
            "OnlineSearch.getRecents"
        )
    }

    private fun addRecentFromMap(call: Map<String, Any>, result: MethodChannel.Result) {
        // Runs from newTask's onEnd; it opens the favorite dialog and then posts a true reply.
        showPlaceOnMap(call)
        mainLoopHandler.post(Runnable { replyTrueAfterSearch(result) })
    }

    private fun showRecentPlaceAndReply(call: Map<String, Any>, result: MethodChannel.Result) {
        // Runs from newTask's onEnd; it queues the show-on-map task and then posts a true reply
        // without waiting for that task.
        showRecentPlaceOnMap(call)
        mainLoopHandler.post(Runnable { replyTrueAfterRoute(result) })
    }

    // Current GPS position, or the current road segment point when there is none
    private val currentGeoPoint: GeoPoint
        get() {
            // A valid GPS fix wins; otherwise the point comes from the road segment info at the
            // navigation point, in decimal degrees.
            val geoPoint = GpsStateAwareApplication.getAutoMapa().validGpsPosition
            if (geoPoint != null) {
                return geoPoint
            } else {
                val startInfo = GpsStateAwareApplication.getAutoMapa().segmentRoadPointInfoAtNavigationPoint
                return GeoPoint(startInfo.latitudeDec, startInfo.longtitudeDec)
            }
        }

    // endregion


    private fun showFavoriteDialog(voiceSearchServerData: VoiceSearchServerData, silentAction: String) {
        // The bundle goes to FavoriteCoordinatesTask. FAVORITE_NEW is always true here, and
        // silentAction carries the caller's action key.
        val bundle = Bundle()
        bundle.putSerializable("FAVORITE_NAME", StringValue(voiceSearchServerData.name))
        bundle.putBoolean("FAVORITE_NEW", true)
        bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.VOICE_SEARCH.toString())
        bundle.putSerializable("VOICE_SEARCH_SERVER_DATA", voiceSearchServerData)
        bundle.putString("silentAction", silentAction)

        // The activity must still be alive, or the !! throws.
        EventBus2.getInstance().execute(FavoriteCoordinatesTask(activityPtr.get()!!, bundle, voiceSearchServerData.latitude, voiceSearchServerData.longitude, true))
    }

    private fun navigateToRecentPlace(call: Map<String, Any>, result: MethodChannel.Result) {
        val locationId = (call.get("id") as String).toLong()
        // A null route point makes the action factory return null. On success a RouteAddingTask
        // for the record is queued, and failure does nothing.
        startRecentRoute(null, locationId, { navigateToRecentPlaceAction(call) }, { noopUnit() })
        // The true reply is posted right away, before the route outcome is known.
        mainLoopHandler.post(Runnable { replyTrueAfterNavigate(result) })
    }

    private fun startRecentRoute(routePointItem: RoutePointItem?, recordId: Long, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // When the controller produces an action, the factory first runs onSuccess, then returns a
        // RecentLocationTask for the given slot, or null when no slot was given. The Action3
        // failure handler ignores its three arguments.
        val navigationTaskController = AlertDialogController(RouteActionFactory { _index, _total, _recordId ->
                onSuccess()
                if (routePointItem != null) RecentLocationTask(routePointItem, _recordId) else null
            },
            searchDialog,
            Action3 { onFailure() })

        navigationTaskController.disableNotifications()
        // The record id is taken by DeferredRequestTask; the factory's _recordId parameter is what
        // reaches RecentLocationTask.
        val routeTask = DeferredRequestTask(navigationTaskController, recordId)
        EventBus2.getInstance().execute(routeTask)
    }

    private fun navigateToRecentPlaceAction(call: Map<String, Any>) {
        val activity = activityPtr.get()!!
        val recordId = (call.get("id") as String).toLong()
        EventBus2.getInstance().execute(RouteAddingTask(activity, null, recordId, true))
    }

    private fun startVoiceRoute(routePointItem: RoutePointItem?, serverData: VoiceSearchServerData, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // Same pattern as startRecentRoute, but it builds a VoiceSearchMenuAction from the server
        // data and runs a VoiceSearchTask.
        val navigationTaskController = AlertDialogController(RouteActionFactory { _index, _total, _recordId ->
                onSuccess()
                if (routePointItem != null) VoiceSearchMenuAction(routePointItem, serverData) else null
            },
            searchDialog,
            Action3 { onFailure() })

        navigationTaskController.disableNotifications()
        val routeTask = VoiceSearchTask(navigationTaskController, serverData)
        EventBus2.getInstance().execute(routeTask)
    }

    private fun navigateToPlace(call: Map<String, Any>, result: MethodChannel.Result) {
        // The !! throws when fromFlutterParams returns null for these arguments.
        val serverData = VoiceSearchServerData.fromFlutterParams(call)!!
        startRouteWithData(serverData, { applyVoiceSearchResult(serverData, result) }, { replyTrueAfterCancel(result) })
    }

    private fun startRouteWithData(serverData: VoiceSearchServerData, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // No route slot is passed, so the factory only runs the callbacks and returns null.
        startVoiceRoute(null, serverData, onSuccess, onFailure)
    }

    private fun applyVoiceSearchResult(serverData: VoiceSearchServerData, result: MethodChannel.Result) {
        // The favorite dialog uses "actionGreen1", the true reply is posted, and the listener
        // returns to the map, in that order.
        showFavoriteDialog(serverData, "actionGreen1")
        mainLoopHandler.post(Runnable { replyTrueAfterDelete(result) })

        listener?.backToMapScreen()
    }

    //region search dialog
    private fun initSearchDialog(result: MethodChannel.Result) {
        NativeTaskRunner.runWithExecutorAndLog(
            {
                // Skipping the current-place init is denied only during initializeDialog, then
                // allowed again. The order matters because initializeDialog runs between the two
                // flips.
                AmAddressSearch.denySkipInitCurrentPlace()
                AmAddressSearch.initializeDialog(true)
                AmAddressSearch.allowSkipInitCurrentPlace()
            },
            { _: Unit ->
                mainLoopHandler.post { replyTrueAfterInit(result) }
            },
            name = "OnlineSearch.initSearchDialog"
        )
    }

    private fun newTask(onFinished: () -> Unit) {
        // Runs on the EXCLUSIVE executor. onFinished is called in onEnd after super.onEnd, so
        // callers act only after the native reset.
        EventBus2.getInstance().execute(object : AbstractNativeTask() {
            override fun getExecutorType(): EventBus2.ExecutorType {
                return EventBus2.ExecutorType.EXCLUSIVE
            }

            override fun onEnd() {
                super.onEnd()
                onFinished()
            }

            override fun runInNativeThread() {
                this@OnlineSearchPlugin.autoMapaWrapper.clearNativeNavigation()
                // After navigation is cleared, the wrapper gets the current GPS device state
                // again.
                if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) this@OnlineSearchPlugin.autoMapaWrapper.onGpsDeviceTurnedOn() else this@OnlineSearchPlugin.autoMapaWrapper.onGpsDeviceTurnedOff()
            }
        })
    }

    // endregion

    // region Audio Control

    private fun muteAudio() {
        // Silent mode is switched on the channel's calling thread.
        AppBase.enableSilentMode(true)
    }

    private fun unmuteAudio() {
        AppBase.enableSilentMode(false)
    }

    // endregion

    private fun replyTrueDeferred(result: MethodChannel.Result) {
        // The deferred helpers post to the main loop. The unposted ones, such as
        // replyTrueAfterSearch, are only called from runnables already posted there.
        mainLoopHandler.post(Runnable { replyTrueAlt(result) })
    }

    private fun replyFalseDeferred(result: MethodChannel.Result) {
        mainLoopHandler.post(Runnable { replyFalseAlt(result) })
    }

    private fun replyBooleanDeferred(result: MethodChannel.Result, value: Boolean) {
        mainLoopHandler.post(Runnable { replyBoolean(result, value) })
    }

    private fun replyRecents(result: MethodChannel.Result, recents: String?) {
        mainLoopHandler.post(Runnable { replyString(result, recents) })
    }

    private fun replyTrueAfterSearch(result: MethodChannel.Result) {
        replyTrue(result)
    }

    private fun replyTrueAfterUsv(result: MethodChannel.Result) {
        replyTrue(result)
    }

    private fun replyTrueAfterRoute(result: MethodChannel.Result) {
        replyTrue(result)
    }

    private fun replyGeoPoint(result: MethodChannel.Result, geoPoint: GeoPoint) {
        mainLoopHandler.post(Runnable { replyLatLng(result, geoPoint) })
    }

    private fun replyTrueAfterInit(result: MethodChannel.Result) {
        replyTrue(result)
    }

    private fun replyTrueAfterCancel(result: MethodChannel.Result) {
        // The true reply is posted to the main loop by way of replyTrueAfterUsv.
        mainLoopHandler.post(Runnable { replyTrueAfterUsv(result) })
    }

    private fun replyFalseAfterCancel(result: MethodChannel.Result) {
        mainLoopHandler.post(Runnable { replyFalse(result) })
    }

    private fun replyTrueAfterDelete(result: MethodChannel.Result) {
        replyTrue(result)
    }

    private fun replyTrueAfterNavigate(result: MethodChannel.Result) {
        replyTrue(result)
    }

    private val autoMapaLocationName: String
        get() {
            // The recents come from the wrapper, not from RecentLocations.
            return autoMapaWrapper.recents
        }

    private fun getRecentLocationDescription(recordId: Long): String? {
        return RecentLocations.getRecentLocationDescription(recordId)
    }

    private fun replyRecentDescription(result: MethodChannel.Result, description: String?) {
        mainLoopHandler.post(Runnable { replyParsedLocationLines(description, result) })
    }

    private fun removeRecentLocation(recordId: Long): Boolean {
        RecentLocations.removeRecentLocationWithGivenId(recordId)
        // Returns true no matter what the removal call did.
        return true
    }

    private fun noopUnit() {
    }

    companion object {
        /**
         * Must match the channel name used on the Flutter side, or no calls arrive.
         */
        private const val CHANNEL_NAME = "pl.galnovex.common.flutter/onlineSearch"
        private val EMPTY_DEFAULT: Logger4? = null

        private fun replyEmptyString(result: MethodChannel.Result) {
            result.success("")
        }

        private fun replyTrue(result: MethodChannel.Result) {
            result.success(true)
        }

        private fun replyTrueAlt(result: MethodChannel.Result) {
            result.success(true)
        }

        private fun replyFalse(result: MethodChannel.Result) {
            result.success(false)
        }

        private fun replyFalseAlt(result: MethodChannel.Result) {
            result.success(false)
        }

        private fun replyBoolean(result: MethodChannel.Result, value: Boolean) {
            result.success(value)
        }

        private fun replyDouble(result: MethodChannel.Result, value: Double) {
            result.success(value)
        }

        private fun replyString(result: MethodChannel.Result, value: String?) {
            result.success(value)
        }

        private fun replyLatLng(result: MethodChannel.Result, geoPoint: GeoPoint) {
            val data: Map<String, Any?> = mapOf(
                    "latitude" to geoPoint.latitude,
                    "longitude" to geoPoint.longitude
            )
            result.success(data)
        }

        private fun replyParsedLocationLines(description: String?, result: MethodChannel.Result) {
            try {
                // The description must be a JSON object with string fields "line1" and "line2". A
                // null or empty value replies INVALID_DATA. Anything the parser or the JsonObject
                // cast rejects replies PARSE_ERROR. For example, a description whose line1 is "A"
                // and line2 is "B" replies with a map of line1 to "A" and line2 to "B".
                if (description != null && !description.isEmpty()) {
                    // Parse the JSON description
                    val json = JsonParser.parseString(description) as JsonObject

                    // Extract line1 and line2 from the JSON structure
                    val line1: String? = json.get("line1").asString
                    val line2: String? = json.get("line2").asString

                    // Create the result map with parsed data
                    val data: Map<String, Any?> = mapOf(
                            "line1" to line1,
                            "line2" to line2
                    )

                    result.success(data)
                } else {
                    result.error("INVALID_DATA", "Recent location description is null or empty", null)
                }
            } catch (e: Exception) {
                result.error("PARSE_ERROR", "Failed to parse recent location description: " + e.message, null)
            }
        }

        private fun replyDistanceString(result: MethodChannel.Result, geoItem: Map<String, Any>) {
            val autoMapa = GpsStateAwareApplication.getAutoMapa()
            // The Double distance is truncated toward zero, so 1234.9 becomes 1234 m before it is
            // formatted. A missing or non-Double "distance" throws before any reply.
            val distanceMeters = (geoItem.get("distance") as Double).toInt()
            result.success(autoMapa.distance2S(distanceMeters, true, false, null))
        }

        private fun replyVoiceCommandsPath(result: MethodChannel.Result) {
            // The storage path is joined with "/voice_commands.json", so the storage path must not
            // already end in a slash to avoid a doubled separator.
            result.success(AppSettings2.getStoragePath() + "/voice_commands.json")
        }
    }
}

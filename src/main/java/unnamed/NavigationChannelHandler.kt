/*
 * Bridges native navigation data and a Flutter method channel in both directions. Calls from Dart
 * are dispatched in registerChannel: queries run as EXCLUSIVE EventBus2 native tasks and post
 * their reply through mainLoopHandler, while demo calls only broadcast intents. Pushes to Dart
 * come from Rx streams for navigation JSON, maneuver lists, demo state and speed info; each is
 * observed on the primary provider and forwarded through invokeMethod. The main messenger only
 * registers the channel. The background messenger also starts the three long-lived streams, and
 * every subscription goes into the shared disposableDelegate, whose owner controls their lifetime.
 */
package unnamed

import android.content.Intent
import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Semaphore
import org.json.JSONArray
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.NavigationInfo
import pl.galnovex.common.util.PrefKeys
import unnamed.EventBus2.ExecutorType
import unnamed.EventBus2.ExecutorType.EXCLUSIVE

/**
 * mainLoopHandler is handed to the base plugin and is also used directly, so every
 * MethodChannel.Result answer is posted through it rather than sent from a native task thread.
 */
class NavigationChannelHandler(
    private val navigationRepository: ChannelProvider,
    private val navigationInfoRepository: NavigationStateStore,
    private val maneuversListRepository: ManeuversListStore,
    private val disposableDelegate: CompositeDisposable,
    private val mainLoopHandler: Handler,
) : BaseChannelPlugin(mainLoopHandler) {

    companion object {
        private val logger: Logger4? = null
    }

    /**
     * Holds only the latest speed subscription so stopObserveSpeed can dispose it; the same
     * subscription is also held by disposableDelegate.
     */
    private var speedSubscription: Disposable? = null

    /**
     * Written only after a successful native fetch, while routePoiListLock is held.
     */
    private var cachedRoutePoiList: String = ""
    /**
     * Single permit, acquired in the task's runInNativeThread and released in its onEnd, so only
     * one route POI fetch at a time is between those two steps.
     */
    private val routePoiListLock = Semaphore(1)

    override fun channelName(): String {
        return "pl.galnovex.common.flutter/NavigationChannel"
    }

    private fun registerChannel(messenger: BinaryMessenger) {
        val channel = MethodChannel(messenger, channelName())
        // Only getCourse, getSpeed, getRouteDistanceToPoint and getRoutePoiList answer through
        // result; the speed-observing and demo calls and unknown method names return without
        // calling it.
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "getCourse" -> getCourse(result)
                "beginObserveSpeed" -> startObservingSpeed()
                "stopObserveSpeed" -> stopObservingSpeed()
                "getRouteDistanceToPoint" ->
                    getRouteDistanceToPoint(call.arguments as Map<String, Double>, result)
                "stopDemo" -> stopDemo()
                "playDemo" -> playDemo()
                "getSpeed" -> getSpeed(result)
                "getRoutePoiList" -> getRoutePoiList(result)
                else -> {}
            }
        }
    }

    /**
     * Each call builds a new subscription and replaces the reference in speedSubscription.
     */
    private fun startObservingSpeed() {
        subscribeNavigationInfo()
    }

    private fun stopObservingSpeed() {
        speedSubscription?.dispose()
    }

    private fun handleNavigationInfo(info: NavigationInfo) {
        // Example: speed 5 with no route sends readyToShowSpeedRateDialog; speed 5 with a route,
        // or speed 12 without one, sends notReadyToShowSpeedRateDialog.
        if (info.speed < 10 && !info.routeExists()) {
            notifyReadyToShowSpeedRateDialog()
        } else {
            notifyNotReadyToShowSpeedRateDialog()
        }
    }

    fun notifyNavigationStart() {
        invokeMethod("onNavigationStart", null)
    }

    fun notifyRoutePointVisited() {
        invokeMethod("onRoutePointVisited", null)
    }

    private fun notifyReadyToShowSpeedRateDialog() {
        invokeMethod("readyToShowSpeedRateDialog", null)
    }

    private fun notifyNotReadyToShowSpeedRateDialog() {
        invokeMethod("notReadyToShowSpeedRateDialog", null)
    }

    private fun notifyNavigationInfo(jsonString: String) {
        invokeMethod("onNavigationInfo", jsonString, false, true)
    }

    private fun notifyDemoState(isEnabled: Boolean) {
        if (isEnabled) {
            invokeMethod("onStartDemo", null, false, true)
        } else {
            invokeMethod("onStopDemo", null, false, true)
        }
    }

    /**
     * Navigation JSON is produced on the secondary provider and delivered on the primary one;
     * empty strings are dropped, so Dart only receives non-empty payloads.
     */
    private fun subscribeRouteList() {
        disposableDelegate.add(
            navigationInfoRepository
                .observeJson()
                .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
                .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .doOnError { err -> onRouteListError(err) }
                .doOnNext {
                    if (it.isNotEmpty()) {
                        notifyNavigationInfo(it)
                    }
                }
                .subscribe())
    }

    private fun onRouteListError(throwable: Throwable) {
        // do not make anything
    }

    private fun subscribeManeuversList() {
        disposableDelegate.add(
            maneuversListRepository
                .observeManeuvers()
                .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
                .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .doOnError { err -> onManeuversListError(err) }
                .doOnNext { parseManeuversList(it) }
                .subscribe())
    }

    /**
     * Turns a JSON array of objects into a list of maps by copying each object's top-level keys;
     * nested values stay as the JSONObject or JSONArray that get returns. Example:
     * [{"a":1},{"b":"x"}] becomes [{a=1},{b=x}]. Null input sends nothing.
     */
    private fun parseManeuversList(jsonString: String?) {
        if (jsonString == null) return
        try {
            val jsonArray = JSONArray(jsonString)
            val resultList = mutableListOf<Map<String, Any>>()

            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val map = mutableMapOf<String, Any>()

                for (key in jsonObject.keys()) {
                    val value = jsonObject.get(key)
                    map[key] = value
                }

                resultList.add(map)
            }

            // Sent only after every element parsed, so a malformed element lands in the catch and
            // Dart gets no partial list.
            invokeMethod("onManeuverListInfo", resultList, false, true)
        } catch (e: Exception) {
            println("Error parsing JSON: $e")
        }
    }

    private fun onManeuversListError(t: Throwable) {
        logger?.info("observeManeuversList error: $t")
    }

    /**
     * Unlike the other streams there is no subscribeOn here, and null info items are skipped
     * before handleNavigationInfo.
     */
    private fun subscribeNavigationInfo() {
        val subscription =
            navigationInfoRepository
                .observeInfo()
                .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .doOnError { err -> onNavigationInfoError(err) }
                .doOnNext { info -> info?.let { handleNavigationInfo(it) } }
                .subscribe()
        // Kept both here and in the composite so stopObservingSpeed can end this one stream
        // without clearing the others.
        speedSubscription = subscription
        disposableDelegate.add(subscription)
    }

    private fun onNavigationInfoError(throwable: Throwable) {
        // do not make anything
    }

    /**
     * Each enabled flag from the channel provider becomes onStartDemo for true or onStopDemo for
     * false.
     */
    private fun subscribeDemoState() {
        disposableDelegate.add(
            navigationRepository
                .enabledChanges()
                .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
                .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .doOnError { onDemoError(it) }
                .doOnNext { notifyDemoState(it) }
                .subscribe())
    }

    private fun onDemoError(throwable: Throwable) {
        // do nothing
    }

    /**
     * The course is read inside an EXCLUSIVE native task and converted with toInt, and the reply
     * is posted to mainLoopHandler instead of being sent from the native thread.
     */
    private fun getCourse(result: MethodChannel.Result) {
        EventBus2.getInstance()
            .execute(
                object : AbstractNativeTask() {
                    override fun getExecutorType(): ExecutorType {
                        return ExecutorType.EXCLUSIVE
                    }

                    override fun runInNativeThread() {
                        val course = AmRoute.getCourse().toInt()
                        mainLoopHandler.post { replyCourse(result, course) }
                    }
                }
            )
    }

    private fun replyCourse(result: MethodChannel.Result, course: Int) {
        result.success(course)
    }

    /**
     * Replies nothing; the request is only a broadcast through the application context.
     */
    private fun playDemo() {
        LibCore.getAppContext()
            .sendBroadcast(Intent(PrefKeys.IntentActions.demoLocationStartRequested))
    }

    private fun stopDemo() {
        LibCore.getAppContext()
            .sendBroadcast(Intent(PrefKeys.IntentActions.demoLocationStopRequested))
    }

    /**
     * Posted so that getInfo is read and result is answered on the main-loop handler.
     */
    private fun getSpeed(result: MethodChannel.Result) {
        mainLoopHandler.post { sendSpeed(result) }
    }

    private fun getRouteDistanceToPoint(
        arguments: Map<String, Double>,
        result: MethodChannel.Result,
    ) {
        // If either coordinate is absent, no task runs and result is never answered.
        val latitude = arguments["latitude"]
        if (latitude != null) {
            val longitude = arguments["longitude"]
            if (longitude != null) {
                val task = RouteDistanceTask(latitude, longitude, this, result)
                EventBus2.getInstance().execute(task)
            }
        }
    }

    /**
     * Reads the distance on the native thread and answers from onEnd by posting to the outer
     * handler's mainLoopHandler.
     */
    private class RouteDistanceTask(
        private val latitude: Double,
        private val longitude: Double,
        private val channelHandler: NavigationChannelHandler,
        private val result: MethodChannel.Result,
    ) : AbstractNativeTask() {

        /**
         * Stays -1 when the native call throws, so Dart receives -1 for a failed lookup.
         */
        var distance: Int = -1

        override fun getExecutorType(): ExecutorType {
            return EXCLUSIVE
        }

        override fun runInNativeThread() {
            try {
                distance = AmRoute.getRouteDistanceToPoint(latitude, longitude)
            } catch (ignored: Exception) {
                logger?.warn("getRouteDistanceToPoint error: $ignored")
            }
        }

        override fun onEnd() {
            super.onEnd()
            channelHandler.mainLoopHandler.post { replyRouteDistance(result, this) }
        }

        private fun replyRouteDistance(result: MethodChannel.Result, task: RouteDistanceTask) {
            result.success(task.distance)
        }
    }

    /**
     * Fetches the route POI string in an EXCLUSIVE task under routePoiListLock and answers an
     * empty string when the fetch fails or yields nothing.
     */
    private fun getRoutePoiList(result: MethodChannel.Result) {
        EventBus2.getInstance()
            .execute(
                object : AbstractNativeTask() {
                    var routePoiList = ""
                    var acquired = false

                    override fun getExecutorType(): ExecutorType {
                        return EXCLUSIVE
                    }

                    override fun runInNativeThread() {
                        try {
                            // acquire can throw InterruptedException; the catch then leaves
                            // acquired false, so onEnd won't release a permit it never took.
                            routePoiListLock.acquire()
                            acquired = true
                            routePoiList = AmRoute.getRoutePoiList()
                            cachedRoutePoiList = routePoiList
                        } catch (ignored: Exception) {
                            logger?.warn("getRoutePoiList error: $ignored")
                        }
                    }

                    override fun onEnd() {
                        try {
                            // Inside the try so the permit is released even if the base onEnd
                            // throws.
                            super.onEnd()
                            if (routePoiList.isNotEmpty()) {
                                mainLoopHandler.post { replyRoutePoiList(result) }
                            } else {
                                mainLoopHandler.post { replyEmptyRoutePoiList(result) }
                            }
                        } finally {
                            if (acquired) {
                                routePoiListLock.release()
                            }
                        }
                    }

                    fun replyEmptyRoutePoiList(result: MethodChannel.Result) {
                        result.success("")
                    }

                    fun replyRoutePoiList(result: MethodChannel.Result) {
                        result.success(routePoiList)
                    }
                }
            )
    }

    /**
     * Answers with the current speed, or 0 when the store has no info yet.
     */
    private fun sendSpeed(result: MethodChannel.Result) {
        navigationInfoRepository.getInfo()?.let { info ->
            result.success(info.speed)
            return
        }
        result.success(0)
    }

    override fun onMainMessengerReady(messenger: BinaryMessenger) {
        registerChannel(messenger)
    }

    /**
     * Besides registering the channel, starts the route JSON, maneuver and demo-state streams.
     */
    override fun onBackgroundMessengerReady(messenger: BinaryMessenger) {
        registerChannel(messenger)
        subscribeRouteList()
        subscribeManeuversList()
        subscribeDemoState()
    }

    /**
     * Pushes the model's JSON form to Dart as onRouteCalculated.
     */
    fun onRouteCalculated(routeCalculateModel: RouteCalculateModel) {
        invokeMethod("onRouteCalculated", routeCalculateModel.toJson())
    }
}

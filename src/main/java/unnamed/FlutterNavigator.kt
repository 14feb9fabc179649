/*
 * Sends navigation and image-generator commands from Android to a Flutter engine over one
 * MethodChannel, and receives route-name changes back on the same channel. Each public command
 * merges its reserved key into the caller's arguments on the calling thread, then posts the
 * matching private send method to mainLoopHandler, so every outgoing invokeMethod runs on that
 * handler's thread. Replies from Flutter are turned into Boolean or completion callbacks where the
 * caller needs them. Incoming "onChangeRouteName" calls update flutterRouteNameRepository, which
 * sendBackToMapScreen clears. The two generator start methods attach an app-component plugin to
 * the same messenger before posting their start command.
 */
package unnamed

import android.graphics.Rect
import android.os.Handler
import android.util.Size
import com.google.gson.Gson
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.AppBase

class FlutterNavigator(
        val binaryMessenger: BinaryMessenger,
        private val mainLoopHandler: Handler,
        private val flutterRouteNameRepository: FlutterRouteNameRepository
) {
    /**
     * Outgoing commands and the incoming route-name handler share this one channel, so its name
     * must match the one the Dart side listens on.
     */
    private val channel = MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/flutterAppNavigator")

    companion object {
        val logger: Logger4? = null
    }

    // Returns a copy of the arguments with the reserved key added; the caller may not use that key itself.
    private fun <T : Any> Map<String, Any>?.withReservedKeyCheck(key: String, value: T): Map<String, Any> {
        // Example: arguments {"a" to 1} with key "___screenName" and value "home" gives {"a" to 1,
        // "___screenName" to "home"}; null arguments give just {"___screenName" to "home"}. If
        // "___screenName" is already present, require throws IllegalArgumentException.
        return if (this != null) {
            require(!containsKey(key)) { "Illegal use of reserved parameter key: $key" }
            this.toMutableMap().also {
                it[key] = value
            }
        } else {
            mapOf(key to value)
        }
    }


    fun prepareRoadSigns() {
        // The channel is attached synchronously on the calling thread, so it finishes before the
        // start message below is posted.
        AppBase.getAppComponent().roadSignsImageHandler().attachToMessenger(binaryMessenger)
        mainLoopHandler.post {
            sendStartRoadSignsGenerator()
        }
    }

    fun navigateToDialog(dialog: String, arguments: Map<String, Any>?) {
        // The key check runs before posting, so a clash throws to the caller at once and nothing
        // is sent.
        val map = arguments.withReservedKeyCheck("___dialogName", dialog)
        mainLoopHandler.post {
            sendNavigateToDialog(map)
        }
    }

    fun navigateToScreen(screen: String, arguments: Map<String, Any>?) {
        val map = arguments.withReservedKeyCheck("___screenName", screen)
        mainLoopHandler.post {
            sendNavigateToScreen(map)
        }
    }

    fun showRoute(route: String, arguments: Map<String, Any>?) {
        // Same as showRouteWithCallback with its default no-op completion.
        showRouteWithCallback(route, arguments)
    }

    fun popScreen() {
        mainLoopHandler.post {
            sendPopScreen()
        }
    }

    fun onChangeRouteName(arguments: Map<String, Any>) {
        // Called from handleMethodCall with the map Flutter sent; the repository then holds
        // whatever page that map describes.
        flutterRouteNameRepository.setCurrentPage(FlutterPageEntity.fromMap(arguments))
    }

    fun buildLaneAssistantJson(
            aprSize: Size,
            aprMargins: Rect,
            spaceBetweenLanes: Int,
            pixelDensity: Double,
            isNight: Boolean,
            isCarMode: Boolean
    ): String {
        // Example: Size(100, 40) and Rect(1, 2, 3, 4) give
        // {"aprSize":{"width":100,"height":40},"aprMargins":{"left":1,"top":2,"right":3,"bottom":4},...};
        // pixelDensity is written under the key "dpi". The result is a JSON string, not a nested
        // map.
        return Gson().toJson(
                mapOf(
                        "aprSize" to mapOf(
                                "width" to aprSize.width,
                                "height" to aprSize.height
                        ),
                        "aprMargins" to mapOf(
                                "left" to aprMargins.left,
                                "top" to aprMargins.top,
                                "right" to aprMargins.right,
                                "bottom" to aprMargins.bottom
                        ),
                        "spaceBetweenLanes" to spaceBetweenLanes,
                        "dpi" to pixelDensity,
                        "isNight" to isNight,
                        "isCarMode" to isCarMode,
                )
        )
    }

    fun requestRoadSignsImage(roadSignsSize: Size,
                              roadSignsMargins: Rect,
                              spaceBetweenLanes: Int,
                              dpi: Double,
                              isDayMode: Boolean,
                              isCarMode: Boolean,
                              resultFunction: (Boolean) -> Unit,
                              arguments: Map<String, Any>? = null
    ): Boolean {
        // The JSON string is stored as one string value under "___roadSignsProperties", so Flutter
        // receives the properties as text inside the argument map.
        val args = arguments.withReservedKeyCheck("___roadSignsProperties",
                buildLaneAssistantJson(roadSignsSize, roadSignsMargins, spaceBetweenLanes, dpi, isDayMode, isCarMode))
        mainLoopHandler.post {
            sendRoadSignsProperties(args, resultFunction)
        }
        // True only means the command was queued; the actual outcome arrives later through
        // resultFunction on the handler's thread.
        return true
    }

    fun stopRoadSignsGenerator() {
        mainLoopHandler.post {
            sendStopRoadSignsGenerator()
        }
    }

    fun stopLaneAssistantGenerator() {
        mainLoopHandler.post {
            sendStopLaneAssistantGenerator()
        }
    }

    fun requestLaneAssistantImage(aprSize: Size,
                                  aprMargins: Rect,
                                  spaceBetweenLanes: Int,
                                  dpi: Double,
                                  isNight: Boolean,
                                  isCarMode: Boolean,
                                  resultFunction: (Boolean) -> Unit,
                                  arguments: Map<String, Any>? = null
    ): Boolean {
        logger?.info("er39052: setLaneAssistantImageGeneratorProperties $aprSize $aprMargins $spaceBetweenLanes $dpi $isNight $isCarMode ${arguments}")
        // Same pattern as requestRoadSignsImage, with the JSON stored under "___aprProperties".
        val argumentsNullabilityCheck = arguments.withReservedKeyCheck("___aprProperties",
                buildLaneAssistantJson(aprSize, aprMargins, spaceBetweenLanes, dpi, isNight, isCarMode))
        mainLoopHandler.post {
            sendLaneAssistantProperties(argumentsNullabilityCheck, resultFunction)
        }
        return true
    }

    fun navigationInfoOverride(json: String, arguments: Map<String, Any>? = null) {
        // The caller's JSON string goes under "___json" unchanged; it is not parsed here.
        val args = arguments.withReservedKeyCheck("___json", json)
        mainLoopHandler.post {
            sendNavigationInfoOverride(args)
        }
    }

    fun backToRoad() {
        mainLoopHandler.post {
            sendBackToRoad()
        }
    }

    fun dispose() {
        // Removing the handler stops incoming "onChangeRouteName" calls from reaching the
        // repository.
        channel.setMethodCallHandler(null)
    }

    /**
     * onShowDone runs only when Flutter answers success; error and notImplemented just log and the
     * callback never fires.
     */
    fun showRouteWithCallback(route: String, arguments: Map<String, Any>? = null, onShowDone: () -> Unit = {}) {
        val map = arguments.withReservedKeyCheck("___routeName", route)
        mainLoopHandler.post {
            sendShowRoute(map, route, onShowDone)
        }
    }

    fun backToMapScreen() {
        mainLoopHandler.post {
            sendBackToMapScreen()
        }
    }

    fun startLaneAssistantGenerator() {
        // Attached synchronously before the start message is posted, mirroring prepareRoadSigns.
        AppBase.getAppComponent().laneAssistantImagePlugin().attachToMessenger(binaryMessenger)
        mainLoopHandler.post {
            sendStartLaneAssistantGenerator()
        }
    }

    fun canPop(canPopResultMethod: (Boolean) -> Unit) {
        mainLoopHandler.post {
            sendCanPop(canPopResultMethod)
        }
    }

    private fun sendRoadSignsProperties(arguments: Map<String, Any>, resultFunction: (Boolean) -> Unit) {
        // Any success reply, whatever its value, reports true; error and notImplemented both
        // report false.
        channel.invokeMethod("setRoadSignsImageGeneratorProperties", arguments,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        resultFunction(true)
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        resultFunction(false)
                    }

                    override fun notImplemented() {
                        resultFunction(false)
                    }
                })
    }

    private fun sendStartRoadSignsGenerator() {
        channel.invokeMethod("startRoadSignsImageGenerator", null)
    }

    private fun sendStopRoadSignsGenerator() {
        channel.invokeMethod("stopRoadSignsImageGenerator", null)
    }

    private fun sendStartLaneAssistantGenerator() {
        channel.invokeMethod("startLaneAssistantImageGenerator", null)
    }

    private fun sendStopLaneAssistantGenerator() {
        channel.invokeMethod("stopLaneAssistantImageGenerator", null)
    }

    private fun sendLaneAssistantProperties(arguments: Map<String, Any>,
                                            resultFunction: (Boolean) -> Unit) {
        channel.invokeMethod("setLaneAssistantImageGeneratorProperties", arguments,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        resultFunction(true)
                    }

                    override fun error(errorCode: String, errorMessage: String?, formatExceptionerrorDetails: Any?) {
                        resultFunction(false)
                    }

                    override fun notImplemented() {
                        resultFunction(false)
                    }
                })
    }

    private fun sendNavigateToDialog(arguments: Map<String, Any>) {
        channel.invokeMethod("navigateToDialog", arguments)
    }

    private fun sendNavigateToScreen(arguments: Map<String, Any>) {
        channel.invokeMethod("navigateToScreen", arguments)
    }

    private fun sendShowRoute(arguments: Map<String, Any>, route: String, onShowDone: () -> Unit) {
        // The route name is captured only for the log lines; Flutter gets it through
        // "___routeName" in arguments.
        channel.invokeMethod("showRoute", arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {
                logger?.info("success for $route")
                onShowDone()
            }

            override fun error(errorCode: String, errorMessage: String?, formatExceptionerrorDetails: Any?) {
                logger?.info("error for $route, errorDetails: $formatExceptionerrorDetails, errorMessage: $errorMessage, errorCode: $errorCode")
            }

            override fun notImplemented() {
                logger?.info("notImplemented for $route")
            }
        })
    }

    private fun sendNavigationInfoOverride(arguments: Map<String, Any>?) {
        channel.invokeMethod("setNavigationInfoOverride", arguments)
    }

    private fun sendBackToRoad() {
        channel.invokeMethod("backToRoad", null)
    }

    private fun sendCanPop(canPopResultMethod: (Boolean) -> Unit) {
        // The result callback is how the caller learns whether Flutter can pop.
        channel.invokeMethod("canPop", null, object : MethodChannel.Result {
            override fun success(result: Any?) {
                // The success reply is cast to Boolean and passed through; error and
                // notImplemented report false.
                canPopResultMethod(result as Boolean)
            }

            override fun error(errorCode: String, errorMessage: String?, formatExceptionerrorDetails: Any?) {
                canPopResultMethod(false)
            }

            override fun notImplemented() {
                canPopResultMethod(false)
            }
        })
    }

    private fun sendPopScreen() {
        channel.invokeMethod("popScreen", null)
    }

    private fun sendBackToMapScreen() {
        // The stored page is cleared first, on the handler's thread, before Flutter is told to
        // return to the map screen.
        flutterRouteNameRepository.clear()
        channel.invokeMethod("backToMapScreen", null)
    }

    private fun sendNavigateToDialogFromMapView(arguments: Map<String, Any>?) {
        // Uses the same "___dialogName" key as navigateToDialog, but a different channel method
        // name.
        channel.invokeMethod("navigateToDialogFromMapView", arguments)
    }

    private fun sendShowDialog(arguments: Map<String, Any>?) {
        channel.invokeMethod("showDialog", arguments)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so channel is already
     * built when the handler is registered here.
     */
    init {
        channel.setMethodCallHandler { call: MethodCall, result: MethodChannel.Result -> handleMethodCall(call, result) }
    }

    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only "onChangeRouteName" is acted on; any other method name falls through without a call
        // on result.
        when (call.method) {
            "onChangeRouteName" -> onChangeRouteName(call.arguments as Map<String, Any>)
        }
    }

    fun navigateToDialogFromMapView(dialog: String, arguments: Map<String, Any>?) {
        // Posts "navigateToDialogFromMapView" with the dialog under "___dialogName".
        val map = arguments.withReservedKeyCheck("___dialogName", dialog)
        mainLoopHandler.post {
            sendNavigateToDialogFromMapView(map)
        }
    }

    fun showDialog(dialog: String, arguments: Map<String, Any>?) {
        // Posts "showDialog" with the dialog under "___dialogName".
        val map = arguments.withReservedKeyCheck("___dialogName", dialog)
        mainLoopHandler.post {
            sendShowDialog(map)
        }
    }

}

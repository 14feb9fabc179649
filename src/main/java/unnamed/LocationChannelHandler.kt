/*
 * Answers location queries from Flutter over a method channel, registered once when the object is
 * built. Each method name is sent to one handler, which replies through result.success. Raw
 * coordinates, accuracy and city are read and answered inside a post to the main-loop handler.
 * Altitude is read and answered on the calling thread. The attracted point and the distance are
 * posted to a native task through EventBus2, which then posts the reply back to the main-loop
 * handler.
 */
package unnamed


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository
import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.jni.GeoPoint
import com.google.gson.Gson

/**
 * mainLoopHandler is the thread every posted reply runs on; autoMapaWrapper is only called for the
 * attracted point and the distance queries.
 */
class LocationChannelHandler(
    private val autoMapaWrapper: AutoMapaWrapper,
    private val currentLocationRepository: CurrentLocationRepository,
    binaryMessenger: BinaryMessenger,
    private val mainLoopHandler: Handler
) {
    init {
        // The Dart side must open the same channel name; the MethodChannel object is not kept,
        // only its handler is registered on the messenger.
        MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/locationChannel")
            .setMethodCallHandler { methodCall, result ->
                when (methodCall.method) {
                    "getCurrentCity" -> handleCurrentCity(result)
                    "getAccuracy" -> handleAccuracy(result)
                    "getAltitude" -> handleAltitude(result)
                    "getAttractedLocation" -> handleAttractedLocation(result)
                    "getDistanceInMeters" -> handleDistanceInMeters(methodCall.arguments as String, result)
                    "getRawLongitude" -> handleRawLongitude(result)
                    "getRawLatitude" -> handleRawLatitude(result)
                }
            }
    }

    /**
     * Latitude comes from the location base, not the current location, and is answered as null
     * when there is no base yet.
     */
    private fun handleRawLatitude(result: MethodChannel.Result) {
        mainLoopHandler.post {
            val locationBase = currentLocationRepository.getLocationBase()
            if (locationBase == null) {
                result.success(null)
            } else {
                result.success(locationBase.getLatitude())
            }
        }
    }

    private fun handleRawLongitude(result: MethodChannel.Result) {
        mainLoopHandler.post { replyRawLongitude(result) }
    }

    private fun replyRawLongitude(result: MethodChannel.Result) {
        val locationBase = currentLocationRepository.getLocationBase()
        if (locationBase == null) {
            result.success(null)
        } else {
            result.success(locationBase.getLongitude())
        }
    }

    private fun handleCurrentCity(result: MethodChannel.Result) {
        mainLoopHandler.post { replyCurrentCity(result) }
    }

    /**
     * Flutter always gets a string here: an empty one both when there is no current location and
     * when its city is null.
     */
    private fun replyCurrentCity(result: MethodChannel.Result) {
        val currentLocation = currentLocationRepository.getCurrentLocation()
        if (currentLocation == null) {
            result.success("")
        } else {
            result.success(currentLocation.getCity() ?: "")
        }
    }

    private fun handleAccuracy(result: MethodChannel.Result) {
        mainLoopHandler.post { replyAccuracy(result) }
    }

    /**
     * Accuracy follows the same rule as the raw coordinates: null until a location base exists.
     */
    private fun replyAccuracy(result: MethodChannel.Result) {
        val locationBase = currentLocationRepository.getLocationBase()
        if (locationBase == null) {
            result.success(null)
        } else {
            result.success(locationBase.getAccuracy())
        }
    }

    /**
     * Unlike the other queries, altitude uses the current location and is not posted, so it is
     * read on whatever thread delivered the call.
     */
    private fun handleAltitude(result: MethodChannel.Result) {
        val currentLocation = currentLocationRepository.getCurrentLocation()
        if (currentLocation == null) {
            result.success(null)
        } else {
            result.success(currentLocation.getAltitude())
        }
    }

    /**
     * The JSON is parsed before anything is posted, so malformed input throws on the calling
     * thread. The native task only posts onward, so calculateDistanceInMeters itself runs on the
     * main loop.
     */
    private fun handleDistanceInMeters(point: String, result: MethodChannel.Result) {
        val parsedPoint = parsePoint(point)
        EventBus2.getInstance().post(object : AbstractNativeTask() {
            override fun runInNativeThread() {
                mainLoopHandler.post {
                    result.success(autoMapaWrapper.calculateDistanceInMeters(parsedPoint.getLatitude(), parsedPoint.getLongitude()))
                }
            }
        })
    }

    // The point comes as JSON with latitude and longitude, as getAttractedLocation answers.
    private fun parsePoint(point: String): GeoPoint = Gson().fromJson(point, GeoPoint::class.java)

    /**
     * The point is read on the native thread and only the map reply is posted to the main loop;
     * its latitude and longitude keys are what parsePoint reads back.
     */
    private fun handleAttractedLocation(result: MethodChannel.Result) {
        EventBus2.getInstance().post(object : AbstractNativeTask() {
            override fun runInNativeThread() {
                val navigationPoint: GeoPoint = autoMapaWrapper.getCurrentAttractedNavigationPoint()
                mainLoopHandler.post {
                    result.success(
                        mapOf(
                            "latitude" to navigationPoint.getLatitude(),
                            "longitude" to navigationPoint.getLongitude()
                        )
                    )
                }
            }
        })
    }
}

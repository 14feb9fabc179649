/*
 * Answers a Flutter method call on the native thread with AmSettings' minimum distance for
 * accepting a point.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.jni.AmSettings

class LocationsCloseInMetersTask(private val result: MethodChannel.Result) :
    AbstractNativeTask() {

    override fun runInNativeThread() {
        // Replies exactly once, on every run, and never calls error.
        result.success(AmSettings.minDistanceToAcceptPoint())
    }

    override fun toString(): String {
        return "AppConfigChannel.getLocationsCloseInMeters"
    }
}

package unnamed

import android.graphics.Bitmap
import pl.galnovex.common.jni.roadsigns.RoadSignToken

/**
 * What the car trip is built from besides the navigation state and destination: the road the car is
 * on, road signs sent by Flutter and the lane-assistant image. Each may be missing.
 */
data class TripSettings(
    val currentLocation: CurrentLocation?,
    val roadSigns: List<RoadSignToken>?,
    val laneAssistantBitmap: Bitmap?
)

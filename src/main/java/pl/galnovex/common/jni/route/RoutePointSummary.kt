package pl.galnovex.common.jni.route

import pl.galnovex.Components.annotation.ProguardKeep
import java.io.Serializable

/**
 * A route point the engine reports as reached or in range: whether it is the route's end, its
 * position, the description it was added with (JSON for deliveries), its address lines, and its
 * index, kind, distance and time as the engine counts them.
 */
@ProguardKeep
data class RoutePointSummary(
    val isFinish: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val description: String? = null,
    val addressFirstLine: String? = null,
    val addressSecondLine: String? = null,
    val index: Int = 0,
    val type: Int = 0,
    val distance: Int = 0,
    val time: Int = 0,
) : Serializable

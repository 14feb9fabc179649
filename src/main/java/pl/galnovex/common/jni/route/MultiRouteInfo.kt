/*
 * Carries one route's type, time as text and number, and distance.
 */
package pl.galnovex.common.jni.route

import pl.galnovex.Components.annotation.ProguardKeep

@ProguardKeep
data class MultiRouteInfo(
    val type: Int,
    val time: String,
    val timeValue: Int,
    val distance: Int)

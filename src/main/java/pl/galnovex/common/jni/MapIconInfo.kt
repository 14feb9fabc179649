/*
 * Value holder for a map icon's type, time text, time value and distance.
 */
package pl.galnovex.common.jni

import pl.galnovex.Components.annotation.ProguardKeep

@ProguardKeep
data class MapIconInfo(
    val type: Int,
    val time: String,
    val timeValue: Int,
    val distance: Int
)

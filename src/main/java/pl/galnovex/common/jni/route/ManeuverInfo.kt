/*
 * Holds one route maneuver as immutable values: its street name, distance from start, index, the
 * maneuver itself, map position, traffic side and several flags and numbers that are stored
 * unchanged.
 */
package pl.galnovex.common.jni.route

import pl.galnovex.common.jni.Maneuver
import pl.galnovex.Components.annotation.ProguardKeep

@ProguardKeep
data class ManeuverInfo(
    val maneuverStreetName: String,
    val distanceFromStart: Int,
    val manIdx: Int,
    val maneuver: Maneuver,
    val mapXPosition: Int,
    val mapYPosition: Int,
    val streetCharSet: Int,
    val start: Boolean,
    val by: Boolean,
    val end: Boolean,
    val leftSidedTraffic: Boolean,
    val MPIFilled: Boolean,
    val sidRow: Int,
    val sidCol: Int,
    val sidId: Int) {

    // Street name is quoted, unlike the generated data class form
    override fun toString(): String {
        // Lists every field in declaration order; equals and hashCode still come from the data
        // class, and only this text form differs, so an empty or space-padded street name stays
        // visible.
        return "ManeuverInfo(maneuverStreetName='$maneuverStreetName', distanceFromStart=$distanceFromStart, " +
                "manIdx=$manIdx, maneuver=$maneuver, mapXPosition=$mapXPosition, mapYPosition=$mapYPosition, " +
                "streetCharSet=$streetCharSet, start=$start, by=$by, end=$end, " +
                "leftSidedTraffic=$leftSidedTraffic, MPIFilled=$MPIFilled, sidRow=$sidRow, sidCol=$sidCol, " +
                "sidId=$sidId)"
    }
}

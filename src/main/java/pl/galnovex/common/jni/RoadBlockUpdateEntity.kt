/*
 * Value holder pairing two map GPS points with a speed and a course.
 */
package pl.galnovex.common.jni

data class RoadBlockUpdateEntity(
    val mapGpsPointA: MapGpsPoint,
    val mapGpsPointB: MapGpsPoint,
    val speed: Int,
    val course: Int,
)

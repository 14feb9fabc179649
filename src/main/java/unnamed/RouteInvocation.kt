/*
 * Converts the source of a route request to and from a map for Flutter. A map source carries only
 * invocationSource "map", while a route selection adds notEmpty, position and a typeIndex for its
 * place type. toMap and fromMap share the same index table, so each must change together with the
 * other.
 */
package unnamed

import pl.galnovex.common.route.routeselection.model.PlaceType

sealed class RouteInvocation {

    object MapSource : RouteInvocation()

    class RouteSelection(val routePointItem: RoutePointItem) : RouteInvocation()

    fun toMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        map["invocationSource"] = when (this) {
            is MapSource -> "map"
            is RouteSelection -> {
                map["notEmpty"] = routePointItem.isNotEmpty()
                map["position"] = routePointItem.position
                // A null placeType throws here; the indices 0 to 5 must stay in step with fromMap.
                map["typeIndex"] = when (routePointItem.placeType!!) {
                    PlaceType.START -> 0
                    PlaceType.VIA -> 1
                    PlaceType.VIA_ADD -> 2
                    PlaceType.STOP -> 3
                    PlaceType.PLACE -> 4
                    PlaceType.ADD -> 5
                }
                "routeSelection"
            }
        }
        return map
    }

    companion object {
        fun fromMap(params: Map<String, Any>): RouteInvocation {
            return when (params["invocationSource"]) {
                "map" -> MapSource
                "routeSelection" -> {
                    // For example, routeSelection with position 2, typeIndex 1 and notEmpty true
                    // yields a RouteSelection holding a VIA point at position 2.
                    val position = params["position"] as Int
                    val placeType = when (params["typeIndex"]) {
                        0 -> PlaceType.START
                        1 -> PlaceType.VIA
                        2 -> PlaceType.VIA_ADD
                        3 -> PlaceType.STOP
                        4 -> PlaceType.PLACE
                        5 -> PlaceType.ADD
                        else -> throw IllegalArgumentException("Wrong place type index: ${params["typeIndex"]}")
                    }
                    val notEmpty = params["notEmpty"] as Boolean

                    val routePointItem = RoutePointItem(position, placeType, notEmpty)
                    RouteSelection(routePointItem = routePointItem)
                }
                else -> {
                    // Any other value, including a missing key, is rejected.
                    throw IllegalArgumentException("Wrong invocation source: ${params["invocationSource"]}")
                }
            }
        }
    }
}

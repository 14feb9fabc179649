/*
 * Returns the current route's original points from AmRoute on every call.
 */
package pl.galnovex.common.androidauto.services

import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.route.RoutePoints

internal object RoutePointsProvider : () -> RoutePoints {
    override fun invoke(): RoutePoints = AmRoute.getOrgRoutePoints()
}

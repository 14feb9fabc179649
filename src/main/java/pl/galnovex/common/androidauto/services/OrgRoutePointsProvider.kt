package pl.galnovex.common.androidauto.services

import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.route.RoutePoints

/**
 * Supplies the original [RoutePoints] of the current route.
 */
internal object OrgRoutePointsProvider : () -> RoutePoints {
    /**
     * Reads the route points from AmRoute each time it is invoked.
     */
    override fun invoke(): RoutePoints = AmRoute.getOrgRoutePoints()
}

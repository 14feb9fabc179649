package pl.galnovex.common.androidauto.services

import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.route.MultiRouteInfo

/**
 * Supplies the multi-route info list of the current route.
 */
internal object MultiRouteInfoProvider : () -> kotlin.Array<MultiRouteInfo> {
    /**
     * Reads the list from AmRoute each time it is invoked.
     */
    override fun invoke(): kotlin.Array<MultiRouteInfo> = AmRoute.getMultiRouteInfoList()
}

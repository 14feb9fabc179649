package unnamed

import pl.galnovex.common.route.routeselection.model.RoutePointItemElements

/**
 * What a search is opened for: an address to go to, or the place of one of the route points.
 */
sealed class SearchTarget {

    object Address : SearchTarget()

    class Place(val elements: RoutePointItemElements) : SearchTarget()
}

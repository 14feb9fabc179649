package unnamed

/**
 * A change of the route the route channel follows: the route points changed, one point's ETA was
 * updated, or the route was reset.
 */
interface RouteUpdateEvent

/** The route points changed: the route channel refreshes and recalculates. */
object RoutePointsChangedEvent : RouteUpdateEvent

/** The route was reset (all points removed). */
object RouteResetEvent : RouteUpdateEvent

/**
 * One route point's ETA update: minValue is the point index, maxValue its seconds to the point,
 * isInclusive marks the final update.
 */
class ClipRange(val minValue: Int, val maxValue: Int, val isInclusive: Boolean) : RouteUpdateEvent

package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands route changes (RouteUpdateEvent) to whoever follows the route; nothing is replayed to late
 * subscribers.
 */
class RouteUpdatedRepository {
    private val updates = PublishSubject.create<RouteUpdateEvent>()

    fun routeUpdates(): Observable<RouteUpdateEvent> = updates.hide()

    fun emit(event: RouteUpdateEvent) {
        updates.onNext(event)
    }
}

/*
 * Keeps delivery state for the current route: a route id, a prompt-visibility flag and a queue of
 * pending delivery entities whose head is the published entity. New entities go to the tail, and
 * only the head is shown to subscribers. Removing the head by URL publishes the next entity, or an
 * empty one. The route endpoint is stored in preferences whenever the route id changes, and each
 * subject starts with a default so new subscribers get a value at once.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class DeliveryRepository {

    public static final Logger logger = null;

    /**
     * getDeliveryEndpoint returns "" when nothing is stored under this key.
     */
    private static final String SHARED_PREFERENCES_DELIVERY_END_POINT_KEY = "SHARED_PREFERENCES_DELIVERY_END_POINT_KEY";

    public final PreferenceStore4 prefs;

    public final BehaviorSubject<DeliveryEntity> deliveryEntitySubject;

    public final BehaviorSubject<String> routeIdSubject;
    public final BehaviorSubject<Boolean> promptVisibleSubject;

    /**
     * The head entity is the one last published on deliveryEntitySubject, unless the queue is
     * empty.
     */
    public final ArrayDeque<DeliveryEntity> pendingEntities;
    public final Map<Integer, Long> timestamps;

    public DeliveryRepository(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        prefs = sharedPrefSynchronizedWrapper;
        deliveryEntitySubject = BehaviorSubject.createDefault(new DeliveryEntity());
        routeIdSubject = BehaviorSubject.createDefault("");
        promptVisibleSubject = BehaviorSubject.createDefault(Boolean.TRUE);
        pendingEntities = new ArrayDeque<>();
        timestamps = new LinkedHashMap<>();
    }

    public final void updateDeliveryRouteId(String routeId, String routeEndpoint) {
        // Passing the current id again neither rewrites the endpoint nor re-emits to subscribers.
        if (!Objects.equals(routeIdSubject.getValue(), routeId)) {
            if (logger != null) {
                logger.info("updateDeliveryRouteId update [" + routeId + "]");
            }
            // The endpoint is saved before the new id is emitted, so a subscriber reacting to the
            // id and calling getDeliveryEndpoint reads the new endpoint.
            saveDeliveryEndpoint(routeEndpoint);
            routeIdSubject.onNext(routeId);
        }
    }

    public final void setPromptVisible(boolean visible) {
        promptVisibleSubject.onNext(visible);
    }

    public final void clearRoutePrompt(String deliveryRouteId) {
        if (logger != null) {
            logger.info("onShowRoutePrompt for [" + deliveryRouteId + "]");
        }

        // Clears only the current route; "" matches the default id and so means no route.
        if (Objects.equals(this.routeIdSubject.getValue(), deliveryRouteId)) {
            if (logger != null) {
                logger.info("onShowRoutePrompt for [" + deliveryRouteId + "] - clean current");
            }
            this.routeIdSubject.onNext("");
            return;
        }
        if (logger != null) {
            logger.info("onShowRoutePrompt for [" + deliveryRouteId + "] - not clean");
        }
    }

    public final void reset() {
        //do not clear promptVisibleSubject
        pendingEntities.clear();
        timestamps.clear();
        // Emits an empty entity so subscribers drop the one they were showing.
        deliveryEntitySubject.onNext(new DeliveryEntity());
    }

    public final Observable<String> observeRouteId() {
        return routeIdSubject.hide();
    }

    public final Observable<DeliveryEntity> observeDeliveryEntity() {
        return deliveryEntitySubject.hide();
    }

    // Drops the head entity if it matches and publishes the next one (or an empty entity)
    public final void removeDeliveryEntity(DeliveryEntity deliveryEntity) {
        DeliveryEntity first = pendingEntities.peekFirst();
        // Only the head can be removed, matched by URL. With queue [A, B], removing A publishes B,
        // but removing B while A is head does nothing.
        if (first != null && Objects.equals(first.getUrl(), deliveryEntity.getUrl())) {
            //remove current
            pendingEntities.removeFirst();
            DeliveryEntity last = pendingEntities.peekFirst();
            if (last != null) {
                deliveryEntitySubject.onNext(last);
                return;
            }
            deliveryEntitySubject.onNext(new DeliveryEntity());
        }
    }

    public final String getDeliveryEndpoint() {
        return prefs.getPreferences().getString(SHARED_PREFERENCES_DELIVERY_END_POINT_KEY, "");
    }

    public final void saveDeliveryEndpoint(String routeEndpoint) {
        prefs.putValue(SHARED_PREFERENCES_DELIVERY_END_POINT_KEY, routeEndpoint);
    }

    // Publishes immediately when the queue is empty; skips entities with the same index as the tail
    public final void enqueueDeliveryEntity(DeliveryEntity deliveryEntity) {
        // The first entity into an empty queue is published at once; later ones wait until the
        // entities ahead are removed.
        if (pendingEntities.isEmpty()) {
            deliveryEntitySubject.onNext(deliveryEntity);
        }
        DeliveryEntity last = pendingEntities.peekLast();
        if (last == null) {
            pendingEntities.addLast(deliveryEntity);
            return;
        }
        // Duplicates are checked only against the tail, so indices 1, 2, 1 are all queued while 1,
        // 1 keeps one.
        if (last.getIndex() != deliveryEntity.getIndex()) {
            pendingEntities.addLast(deliveryEntity);
        }
    }
}

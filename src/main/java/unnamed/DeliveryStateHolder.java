/*
 * Keeps the mobile cloud delivery status in seven BehaviorSubjects, each seeded in the constructor
 * so that a new subscriber first receives a current value. Writers such as applyDelivery,
 * updateRouteId, resetState and clearAll push into them, often only when the new value differs
 * from the one held, while the observe methods hand out hide() views so callers can subscribe but
 * not emit. The route id stream is fed from the session's id via getCloudId, whereas the delivery
 * route id travels inside the MapCloudLoginModel state and is also written to the session label.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import pl.galnovex.common.jni.AmSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the mobile cloud delivery state as observable subjects.
 */
public final class DeliveryStateHolder {
    /**
     * Session consulted for the title seeded into the state, the id pushed on the route id stream,
     * and the label set by updateRouteId.
     */
    public final MapCloudSession mapCloudWrapper;

    /**
     * Carries the session id from getCloudId, not the delivery route id argument; it starts as an
     * empty string and neither resetState nor clearAll touches it.
     */
    public final BehaviorSubject<String> routeIdSubject;
    /**
     * Holds (logged, delivery, route id, email) models; the constructor and resetState put the
     * session title in the email slot, while clearAll puts an empty string there.
     */
    public final BehaviorSubject<MapCloudLoginModel> stateSubject;
    public final BehaviorSubject<Boolean> activeSubject;
    public final BehaviorSubject<Boolean> pendingSubject;
    public final BehaviorSubject<Boolean> pulseSubject;
    public final BehaviorSubject<Boolean> completedSubject;
    public final BehaviorSubject<String> jsonSubject;

    public DeliveryStateHolder(final MapCloudSession mapCloudWrapper2) {
        Intrinsics.checkNotNullParameter(mapCloudWrapper2, "mapCloudWrapper");
        this.mapCloudWrapper = mapCloudWrapper2;

        {

            BehaviorSubject<String> routeIdDefault = BehaviorSubject.createDefault("");
            Intrinsics.checkNotNullExpressionValue(routeIdDefault, "createDefault(...)");
            this.routeIdSubject = routeIdDefault;
        }
        {

            // The title is read once here; a later title change reaches the state only through
            // resetState.
            BehaviorSubject<MapCloudLoginModel> stateDefault = BehaviorSubject.createDefault(new MapCloudLoginModel(false, false, "", this.mapCloudWrapper.getTitle()));
            Intrinsics.checkNotNullExpressionValue(stateDefault, "createDefault(...)");
            this.stateSubject = stateDefault;
        }
        {
            BehaviorSubject<Boolean> activeDefault = BehaviorSubject.createDefault(false);
            Intrinsics.checkNotNullExpressionValue(activeDefault, "createDefault(...)");
            this.activeSubject = activeDefault;
        }
        {

            BehaviorSubject<Boolean> pendingDefault = BehaviorSubject.createDefault(false);
            Intrinsics.checkNotNullExpressionValue(pendingDefault, "createDefault(...)");
            this.pendingSubject = pendingDefault;
        }
        {

            BehaviorSubject<Boolean> pulseDefault = BehaviorSubject.createDefault(false);
            Intrinsics.checkNotNullExpressionValue(pulseDefault, "createDefault(...)");
            this.pulseSubject = pulseDefault;
        }
        {
            BehaviorSubject<Boolean> completedDefault = BehaviorSubject.createDefault(false);
            Intrinsics.checkNotNullExpressionValue(completedDefault, "createDefault(...)");
            this.completedSubject = completedDefault;
        }
        {
            BehaviorSubject<String> jsonDefault = BehaviorSubject.createDefault("");
            Intrinsics.checkNotNullExpressionValue(jsonDefault, "createDefault(...)");
            this.jsonSubject = jsonDefault;
        }
    }

    public final void markActive() {
        this.activeSubject.onNext(true);
    }

    public final void updateRouteId(final String deliveryRouteId) {
        Intrinsics.checkNotNullParameter(deliveryRouteId, "deliveryRouteId");
        // The new model keeps the logged, delivery and email parts and swaps only the route id, so
        // an unchanged id emits nothing because areEqual finds the two models equal.
        MapCloudLoginModel currentState = this.stateSubject.getValue();
        MapCloudLoginModel updated = null;
        if (currentState != null) {
            updated = new MapCloudLoginModel(currentState.isLogged(), currentState.isDelivery(), deliveryRouteId, currentState.getUserEmail());
            if (!Intrinsics.areEqual(updated, this.stateSubject.getValue())) {
                this.stateSubject.onNext(updated);
            }
        }
        // The label is set even when no state was held or nothing was emitted.
        this.mapCloudWrapper.setLabel(deliveryRouteId);
    }

    public final void selectRoute(final String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        this.updateRouteId(routeId);
    }

    public final boolean isPending() {
        Boolean currentValue = this.pendingSubject.getValue();
        // Comparing with areEqual makes a null value count as not pending instead of failing on
        // unboxing.
        return Intrinsics.areEqual(currentValue, true);
    }

    public final boolean isRouteActive() {
        MapCloudLoginModel state = this.stateSubject.getValue();
        MapCloudLoginModel state1;
        // Active means logged in with a delivery account; the state is read a second time before
        // the delivery flag is checked.
        if (state != null && state.isLogged()) {
            state1 = this.stateSubject.getValue();
            if (state1 != null) {
                return state1.isDelivery();
            }
        }

        return false;
    }

    public final void scheduleRoadDeleteSetting(final boolean enabled) {
        // The native setting change is queued on EventBus2's GUI executor rather than run on the
        // calling thread.
        EventBus2.getInstance().executeOn(() -> applyRoadDeleteSetting(enabled), EventBus2.ExecutorType.GUI);
    }

    public static final void applyRoadDeleteSetting(final boolean enabled) {
        if (enabled) {
            AmSettings.denyRoadDeleteAfterDestination();
        } else {
            AmSettings.restoreRoadDeleteAfterDestination();
        }
    }

    public final void applyDelivery(final boolean enabled, final String json, final String deliveryRouteId, final String userEmail) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(deliveryRouteId, "deliveryRouteId");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        MapCloudLoginModel state = new MapCloudLoginModel(true, enabled, deliveryRouteId, userEmail);
        // The route id stream gets the session id, while deliveryRouteId goes only into the state
        // model.
        String cloudId = this.getCloudId();
        this.routeIdSubject.onNext(cloudId);
        this.scheduleRoadDeleteSetting(enabled);
        // Example: a repeated call with the same flag, route id, email and json emits neither
        // state nor json, but the route id stream and the road delete setting are still pushed on
        // every call.
        MapCloudLoginModel value = stateSubject.getValue();
        if (!Intrinsics.areEqual(value, state)) {
            this.stateSubject.onNext(new MapCloudLoginModel(true, enabled, deliveryRouteId, userEmail));
        }

        String value1 = jsonSubject.getValue();
        if (!Intrinsics.areEqual(value1, json)) {
            this.jsonSubject.onNext(json);
        }
    }

    public final Observable<MapCloudLoginModel> observeState() {
        Observable<MapCloudLoginModel> observable = this.stateSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final Observable<Boolean> observeActive() {
        Observable<Boolean> observable = this.activeSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final Observable<Boolean> observePending() {
        Observable<Boolean> observable = this.pendingSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final Observable<Boolean> observePulse() {
        Observable<Boolean> observable = this.pulseSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final Observable<Boolean> observeCompleted() {
        Observable<Boolean> observable = this.completedSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final Observable<String> observeJson() {
        Observable<String> observable = this.jsonSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final Observable<String> observeRouteId() {
        Observable<String> observable = this.routeIdSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final void setPending(final boolean pending) {
        this.pendingSubject.onNext(pending);
    }

    public final void markCompleted() {
        this.completedSubject.onNext(true);
    }

    /**
     * Subscribers see true immediately followed by false, and the subject then retains false, so a
     * later subscriber receives only false.
     */
    public final void pulse() {
        this.pulseSubject.onNext(true);
        this.pulseSubject.onNext(false);
    }

    /**
     * Every subject except the route id stream is emitted unconditionally, so subscribers get
     * these values even when they equal the current ones.
     */
    public final void resetState() {
        MapCloudLoginModel initialState = new MapCloudLoginModel(false, false, "", this.mapCloudWrapper.getTitle());
        this.stateSubject.onNext(initialState);
        this.activeSubject.onNext(false);
        this.pendingSubject.onNext(false);
        this.pulseSubject.onNext(false);
        this.completedSubject.onNext(false);
        this.jsonSubject.onNext("");
    }

    public final void emitCloudId() {
        // Same effect as refreshRouteIdFromCloud: both push the current session id onto the route
        // id stream.
        this.routeIdSubject.onNext(this.getCloudId());
    }

    public final void refreshRouteIdFromCloud() {
        String cloudId = this.getCloudId();
        this.routeIdSubject.onNext(cloudId);
    }

    /**
     * Unlike resetState, this clears the email slot to empty rather than to the title, leaves the
     * active, pending, pulse and completed subjects as they are, and also clears the stored
     * delivery and delivery date in MapCloudSettings.
     */
    public final void clearAll() {
        MapCloudLoginModel emptyState = new MapCloudLoginModel(false, false, "", "");
        if (!Intrinsics.areEqual(emptyState, this.stateSubject.getValue())) {
            this.stateSubject.onNext(emptyState);
        }

        String json = this.jsonSubject.getValue();
        if (!Intrinsics.areEqual(json, "")) {
            this.jsonSubject.onNext("");
        }

        MapCloudSettings settings = MapCloudSettings.Companion.getInstance();
        settings.clearDelivery();
        settings = MapCloudSettings.Companion.getInstance();
        settings.clearDeliveryDate();
    }

    public final String getCloudId() {
        String id = this.mapCloudWrapper.getId();
        return id;
    }
}

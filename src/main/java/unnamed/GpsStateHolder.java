/*
 * Holds the latest GPS state and a derived location-enabled flag in two BehaviorSubjects, and
 * exposes each one as a read-only Observable through hide(). Both subjects start with defaults: a
 * GpsState with every flag false and empty satellites, and false. New subscribers therefore get a
 * value at once. updateGpsState is the only write path. It pushes the new state, then recomputes
 * the flag from the state's GPS flag and the fine-location permission, and emits each value only
 * when it differs from the current one.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.Satellites;
import kotlin.jvm.internal.Intrinsics;

public final class GpsStateHolder {
    public final BehaviorSubject<GpsState> gpsStateSubject;
    public final BehaviorSubject<Boolean> locationEnabledSubject;

    public GpsStateHolder() {
        BehaviorSubject<GpsState> gpsSubject = BehaviorSubject.createDefault(new GpsState(false, false, false, false, new Satellites(0, 0, 0, 0, "")));
        Intrinsics.checkNotNullExpressionValue(gpsSubject, "createDefault(...)");
        this.gpsStateSubject = gpsSubject;
        BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(false);
        Intrinsics.checkNotNullExpressionValue(enabledSubject, "createDefault(...)");
        this.locationEnabledSubject = enabledSubject;
    }

    public final Observable<Boolean> observeLocationEnabled() {
        Observable<Boolean> hidden = this.locationEnabledSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hidden, "hide(...)");
        return hidden;
    }

    public final Observable<GpsState> observeGpsState() {
        Observable<GpsState> hidden = this.gpsStateSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hidden, "hide(...)");
        return hidden;
    }

    public final void updateGpsState(GpsState gpsState) {
        Intrinsics.checkNotNullParameter(gpsState, "gpsState");
        // Skips the emission when the state equals the current value, so subscribers see only
        // changes.
        if (!Intrinsics.areEqual(gpsState, this.gpsStateSubject.getValue())) {
            this.gpsStateSubject.onNext(gpsState);
        }
        // Location counts as enabled only when GPS is on and the fine-location permission is held.
        // The permission is checked again on each update, so a change in it appears at the next
        // state update.
        boolean z = gpsState.isGpsEnabled && PermissionManager.getInstance().hasFineLocationPermission(AppBase.getAppCtx());
        if (!Intrinsics.areEqual(Boolean.valueOf(z), this.locationEnabledSubject.getValue())) {
            this.locationEnabledSubject.onNext(Boolean.valueOf(z));
        }
    }
}

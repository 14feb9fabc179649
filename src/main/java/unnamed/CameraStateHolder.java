/*
 * Holds two boolean flags read from PreferenceFlags in replaying subjects, so each subscriber
 * first gets the latest value and afterwards only real changes. The constructor seeds both flags,
 * and callers re-read a flag by calling its update method again.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class CameraStateHolder {
    public final BehaviorSubject<Boolean> firstState = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> secondState = BehaviorSubject.create();

    public CameraStateHolder() {
        this.updateFirstState();
        this.updateSecondState();
    }

    public void updateFirstState() {
        final boolean e = PreferenceFlags.INSTANCE.isTrafficEnabled();
        // Before the first emission getValue is null, so the first update always emits; later
        // calls emit only when the flag has changed.
        if (!ObjectEquality.equalsNullSafe(this.firstState.getValue(), e)) {
            this.firstState.onNext(e);
        }
    }

    public void updateSecondState() {
        final boolean e = PreferenceFlags.INSTANCE.isNightModeEnabled();
        if (!ObjectEquality.equalsNullSafe(this.secondState.getValue(), e)) {
            this.secondState.onNext(e);
        }
    }

    public Observable<Boolean> getSecondState() {
        return this.secondState.hide();
    }
    public Observable<Boolean> getFirstState() {
        return this.firstState.hide();
    }
}

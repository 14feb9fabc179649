/*
 * Holds three flags and publishes one derived boolean through a BehaviorSubject. The subject
 * starts at false, so each subscriber gets the current value at once.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class ObservableFlags {
    public boolean enabled;
    public boolean visible;
    public boolean locked;
    public final BehaviorSubject<Boolean> stateSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            publishState();
        }
    }

    public Observable<Boolean> observeState() {
        return stateSubject.hide();
    }

    public final void publishState() {
        // Only enabled and locked enter this value, so setVisible never changes what is emitted.
        // Example: enabled=true and locked=false give true; setLocked(true) then emits false.
        boolean newState = !locked && enabled;
        // Emits only on an actual change, so repeated setter calls send no duplicate events.
        if (!ObjectEquality.equalsNullSafe(stateSubject.getValue(), newState)) {
            stateSubject.onNext(newState);
        }
    }

    public void setLocked(boolean locked) {
        if (this.locked != locked) {
            this.locked = locked;
            publishState();
        }
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            publishState();
        }
    }

}

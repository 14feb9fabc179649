/*
 * Keeps the latest speed in a BehaviorSubject that starts at 0.0; subscribers get the current
 * value at once, and setSpeed emits only when the value changes.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public class SpeedHolder {
    public final BehaviorSubject<Float> speedSubject = BehaviorSubject.createDefault(0.0f);

    public Observable<Float> observeSpeed() {
        return this.speedSubject.hide();
    }

    public void setSpeed(float speed) {
        if (!Intrinsics.areEqual(this.speedSubject.getValue(), Float.valueOf(speed))) {
            this.speedSubject.onNext(Float.valueOf(speed));
        }
    }
}

/*
 * Combines the latest visibility flag and the latest speed value into a Sample, then turns each
 * Sample into a boolean on output. A true flag always gives false; otherwise the speed is read as
 * an angle. Nothing is emitted until both sources have produced a value.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public class AngleGate {

    public final BehaviorSubject<Boolean> output = BehaviorSubject.create();

    public class Sample {

        public Boolean enabled;
        public Float angle;

        public Sample(Boolean enabled, Float angle) {
            this.enabled = enabled;
            this.angle = angle;
        }
    }

    public AngleGate(
        LoadingVisibilityStore loadingVisibilityStore,
        SpeedHolder speedHolder,
        ProviderRegistry providers
    ) {
        Observable.combineLatest(
            loadingVisibilityStore.visibilityChanges(),
            speedHolder.observeSpeed(),
            this::combine
        ).subscribe(this::onSample);
    }

    public final void onSample(Sample sample) {
        if (sample.enabled) {
            emit(false);
        } else {
            float angle = sample.angle;
            // True only outside a 3-unit band around 0/360.
            if (angle > 3f && angle < 357f) {
                emit(true);
            } else {
                emit(false);
            }
        }
    }

    public final Sample combine(Boolean visible, Float speed) throws Exception {
        return new Sample(visible, speed);
    }

    /**
     * Comparing with getValue() drops repeats, so angles 10 then 20 emit a single true. The first
     * call always emits, since the subject starts empty.
     */
    public final void emit(boolean enabled) {
        if (!ObjectEquality.equalsNullSafe(output.getValue(), enabled)) {
            output.onNext(enabled);
        }
    }

    public Observable<Boolean> getOutput() {
        return this.output.hide();
    }

}

package unnamed;

public class SpeedHolder {
    /**
     * Starts at 0.0f, so new subscribers always get a value.
     */
    public final BehaviorValue<Float> speedSubject = BehaviorValue.createDefault(0.0f);

    public ObservableStream<Float> observeSpeed() {
        return this.speedSubject.hide();
    }

    public void setSpeed(float speed) {
        // Equal speeds are not re-emitted, which keeps subscribers from seeing duplicates.
        if (!Equality.areEqual(this.speedSubject.getValue(), Float.valueOf(speed))) {
            this.speedSubject.onNext(Float.valueOf(speed));
        }
    }
}

package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the speed over the limit (0 when within it); the dashboard shows the speed as exceeded
 * while it is above zero.
 */
public final class SpeedLimitAnalyzerUseCase {
    public final BehaviorSubject<Integer> speedSubject = BehaviorSubject.createDefault(0);

    public final Observable<Integer> getSpeed() {
        return this.speedSubject.hide();
    }
}

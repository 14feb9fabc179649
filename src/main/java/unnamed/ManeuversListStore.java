package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The maneuver list of the current route as a JSON array of maneuver objects, kept for the Flutter
 * navigation channel; a new subscriber gets the latest list first.
 */
public final class ManeuversListStore {
    private final BehaviorSubject<String> maneuvers = BehaviorSubject.create();

    public void setManeuvers(String json) {
        maneuvers.onNext(json);
    }

    public Observable<String> observeManeuvers() {
        return maneuvers.hide();
    }
}

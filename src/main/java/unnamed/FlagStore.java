package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The map screen's route flags: routeShown is 1 once a calculated route has been shown
 * (RouteShownUseCase) and 0 after the flag is switched off (FlagController); routeVisible tells
 * whether the route is on screen. RouteVisibilityController follows both.
 */
public final class FlagStore {
    public final BehaviorSubject<Integer> routeShown = BehaviorSubject.createDefault(0);
    public final BehaviorSubject<Boolean> routeVisible = BehaviorSubject.createDefault(Boolean.FALSE);

    public void setEnabled(boolean enabled) {
        routeShown.onNext(enabled ? 1 : 0);
    }

    public Observable<Integer> observeRouteShown() {
        return routeShown.hide();
    }

    public Observable<Boolean> observeRouteVisible() {
        return routeVisible.hide();
    }
}

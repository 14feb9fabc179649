package unnamed;

import io.reactivex.Observable;

/**
 * The sources SpeedUpdatePresenter combines (types as its State takes them): the speed-limit
 * values, whether the widget may show, the screen mode and whether the PiP flag is on.
 */
public interface RouteSettings {
    SpeedLimitSource getItemSource();

    ReadySource getRouteStatusSource();

    PipSource getPipSource();

    Observable<RouteStatus> observeProgressFlow();

    interface SpeedLimitSource {
        Observable<Integer> observeCount();

        Observable<Integer> observeLastProgress();

        Observable<Integer> observeProgressValue();
    }

    interface ReadySource {
        Observable<Boolean> observeStatus();
    }

    interface PipSource {
        Observable<Boolean> observeEnabled();
    }
}

package unnamed;

import io.reactivex.Observable;

/**
 * The speed limit bar's streams: the limits, the unit and the bar's visibility.
 */
public interface GetSpeedLimitInfoUseCase {
    Limits limits();

    UnitInfo unitInfo();

    VisibilityInfo visibilityInfo();

    interface Limits {
        Observable<Integer> speedLimit();

        Observable<Integer> speedCameraLimit();

        Observable<Integer> roadLimit();
    }

    interface UnitInfo {
        Observable<Boolean> speedLimitUnit();
    }

    interface VisibilityInfo {
        Observable<Boolean> speedLimitVisible();
    }
}

package unnamed;

import io.reactivex.Observable;

/**
 * Whether a map update is recommended to the user: observe() gives the current flag and its
 * changes, enable() and disable() set it.
 */
public interface MapUpdateRecommendedRepository {
    Observable<Boolean> observe();

    void enable();

    void disable();
}

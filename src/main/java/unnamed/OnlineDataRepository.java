package unnamed;

import io.reactivex.Observable;

/**
 * Whether the map's online data is downloading right now, as a stream of on/off values.
 */
public interface OnlineDataRepository {
    Observable<Boolean> downloadingData();
}

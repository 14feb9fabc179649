package unnamed;

import io.reactivex.Observable;

/**
 * The app's remote configuration: refresh() fetches and activates it, initializedEvents() tells
 * whether fetched values are in use (false until the first refresh succeeds).
 */
public interface RemoteConfigRepository {
    void refresh();

    Observable<Boolean> initializedEvents();
}

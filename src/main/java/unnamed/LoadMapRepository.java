package unnamed;

import io.reactivex.Observable;

import pl.galnovex.common.jni.LoadError;

/**
 * The result of the last map load, as a stream: the map loader publishes each result, the splash
 * clears it before a new start, and the screens and channels observe it.
 */
public interface LoadMapRepository {

    /** Emits the last published result (if any, and not cleared) and then every new one. */
    Observable<LoadError> observe();

    void setLoadError(LoadError loadError);

    /** The last published result; null when there is none or it was cleared. */
    LoadError getStatus();

    /** Forgets the last result, so a new observer waits for the next load. */
    void clean();
}

package unnamed;

import io.reactivex.Observable;

/**
 * The installed map's version as the about screens show it.
 */
public interface MapVersionRepository {

    /** The installed map's description (name and version). */
    Observable<String> getMapData();

    /** The map region the server reports for the installed map. */
    Observable<String> getRemoteVersion();

    /** The installed map's version, again after every map change. */
    Observable<String> observeMapVersion();
}

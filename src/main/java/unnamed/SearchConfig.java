package unnamed;

import pl.galnovex.common.AppBase;

/**
 * How the place search is run: the places come from the installed map data unless this is the
 * online build, which has no map data of its own (AppBase.isOnlineVersion).
 */
public final class SearchConfig {

    public boolean isPlacesCached() {
        return !AppBase.isOnlineVersion();
    }
}

package unnamed;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.favorites.FavoriteLocation;

/**
 * Reads the favourites whose names match the filter on the engine's thread.
 */
public class FavoritesRequest extends AbstractNativeTask {
    public final String filter;
    public FavoriteLocation[] favorites = new FavoriteLocation[0];

    public FavoritesRequest(String filter) {
        this.filter = filter;
    }

    @Override
    public void runInNativeThread() {
        favorites = AmFavorites.getAllFavorites(filter);
    }

    public FavoriteLocation[] getFavorites() {
        return favorites;
    }
}

package unnamed;

import pl.galnovex.common.jni.favorites.FavoriteLocation;

/**
 * A favourites list screen as LoadFavoritesTask sees it.
 */
public interface FavoritesLoadListener {
    void showProgress();

    void hideProgress();

    void onFavoritesLoaded(FavoriteLocation[] result);
}

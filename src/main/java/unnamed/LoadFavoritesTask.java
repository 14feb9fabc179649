package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.favorites.FavoriteLocation;

/**
 * Reads the favourites whose names match the query in the background and hands them to the
 * screen, which shows progress meanwhile.
 */
public class LoadFavoritesTask extends AsyncTask<Void, Void, FavoriteLocation[]> {
    public final FavoritesLoadListener listener;
    public final String query;

    public LoadFavoritesTask(FavoritesLoadListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    protected void onPreExecute() {
        listener.showProgress();
    }

    @Override
    protected FavoriteLocation[] doInBackground(Void... params) {
        FavoriteLocation[] favorites = AmFavorites.getAllFavorites(query);
        // The engine's actions take a favourite by its position on this list.
        for (int i = 0; i < favorites.length; i++) {
            favorites[i].setIndex(i);
        }
        return favorites;
    }

    @Override
    protected void onPostExecute(FavoriteLocation[] result) {
        listener.onFavoritesLoaded(result);
    }
}

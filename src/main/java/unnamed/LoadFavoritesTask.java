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
    /**
     * The screen starts a load per typed change, side by side on the pool: only the newest one's answer is shown, so
     * an older, slower one cannot replace the list of the text typed since. Loads are started on the main thread.
     */
    private static int started;
    private final int number = ++started;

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
        if (number == started) {
            listener.onFavoritesLoaded(result);
        }
    }
}

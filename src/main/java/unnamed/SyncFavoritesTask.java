package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.favorites.FavoritesConfigListActivity;

/**
 * Syncs the favourites with Map Cloud in the background, then reloads the screen's list with its
 * current filter.
 */
public class SyncFavoritesTask extends AsyncTask<Void, Void, Void> {
    public final FavoritesConfigListActivity activity;

    public SyncFavoritesTask(FavoritesConfigListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        GpsStateAwareApplication.getMapCloudSyncLogic().replaceFavorites();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.loadFavorites(activity.searchController.getText());
    }
}

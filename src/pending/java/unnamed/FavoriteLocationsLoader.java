/*
 * On a background thread, calls FavoriteActions.removeAllFavorites and yields an empty
 * FavoriteLocation array, which onPostExecute receives without using it.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.favorites.FavoriteLocation;
import pl.galnovex.common.util.PrefKeys;

public class FavoriteLocationsLoader extends AsyncTask<Void, Void, FavoriteLocation[]>
{

    public final String tag = PrefKeys.objectTag(this);

    public FavoriteLocationsLoader(final LoaderCallback callback)
    {
    }

    @Override
    public FavoriteLocation[] doInBackground(final Void... params)
    {
        try
        {
            FavoriteActions.removeAllFavorites();
        }
        catch (final Exception e)
        {
            // Failures are ignored; an empty result is returned either way.
        }

        return new FavoriteLocation[0];
    }

    @Override
    public void onPostExecute(final FavoriteLocation[] favorites)
    {
    }
}

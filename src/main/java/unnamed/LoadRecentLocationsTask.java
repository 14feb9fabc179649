package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.recentlocations.RecentLocation;

/**
 * Reads the recent locations from the engine in the background and hands them to the screen.
 */
public class LoadRecentLocationsTask extends AsyncTask<Void, Void, RecentLocation[]> {
    public final RecentLocationsView view;

    public LoadRecentLocationsTask(RecentLocationsView view) {
        this.view = view;
    }

    @Override
    protected RecentLocation[] doInBackground(Void... params) {
        return RecentLocations.getRecentLocations();
    }

    @Override
    protected void onPostExecute(RecentLocation[] recentLocations) {
        view.showRecentLocations(recentLocations);
        view.hideProgress();
    }
}

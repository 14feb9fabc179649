/*
 * The engine read runs on the AsyncTask background thread, and the result is delivered on the main
 * thread. Every run is bracketed by onLoadStarted and onLoadFinished, with no flag to skip them.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;

/**
 * Reads the list of traffic errors from the engine.
 */
public class StatisticsListLoadTask extends AsyncTask<Void, Void, List<TrafficStatisticsItem>> {

    private final StatisticsListCallback callback;

    public StatisticsListLoadTask(StatisticsListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onLoadStarted();
    }

    @Override
    protected List<TrafficStatisticsItem> doInBackground(Void... params) {
        TrafficStatisticsItem[] errors = Automapa.getTrafficErrors();
        // Null from the engine becomes an empty list. Otherwise Arrays.asList gives a fixed-size
        // view backed by the array, so the callback cannot add or remove items in that case.
        return errors != null ? Arrays.asList(errors) : new ArrayList<TrafficStatisticsItem>();
    }

    @Override
    protected void onPostExecute(List<TrafficStatisticsItem> data) {
        // Data arrives before onLoadFinished, so the callback can fill its list before it hides
        // progress.
        callback.onDataLoaded(data);
        callback.onLoadFinished();
    }
}

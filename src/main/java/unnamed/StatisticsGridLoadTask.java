/*
 * onPreExecute and onPostExecute run on the main thread around doInBackground, which calls the
 * engine off it. onLoadStarted and onLoadFinished are both gated by the same newDataRequired flag,
 * so they come as a pair or not at all.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.Automapa;

/**
 * Reads the traffic statistics, as HTML, from the engine. The progress is shown only when new
 * data is required.
 */
public class StatisticsGridLoadTask extends AsyncTask<Void, Void, String> {

    private final StatisticsGridCallback callback;
    private final boolean newDataRequired;

    public StatisticsGridLoadTask(StatisticsGridCallback callback, boolean newDataRequired) {
        this.callback = callback;
        this.newDataRequired = newDataRequired;
    }

    @Override
    protected void onPreExecute() {
        if (newDataRequired) {
            callback.onLoadStarted();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // The engine is asked with true whatever newDataRequired is; the flag only controls the
        // progress callbacks.
        return Automapa.trafficStatsDlgGetHtmlContent(true);
    }

    @Override
    protected void onPostExecute(String content) {
        // A null reply becomes an empty string, so onDataLoaded never receives null, and it runs
        // before onLoadFinished.
        callback.onDataLoaded(content != null ? content : "");
        if (newDataRequired) {
            callback.onLoadFinished();
        }
    }
}

package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.CountryDownloadStatusReport;

/**
 * Loads the download status of every country from the engine off the main thread. It can be
 * handed to a new observer after a configuration change.
 */
public class CountryLoadTask extends AsyncTask<Void, Void, CountryDownloadStatusReport[]> {
    public DownloadStatusObserver observer;

    public CountryLoadTask(DownloadStatusObserver observer) {
        this.observer = observer;
    }

    public void attach(DownloadStatusObserver observer) {
        this.observer = observer;
    }

    @Override
    protected CountryDownloadStatusReport[] doInBackground(Void... params) {
        return Automapa.getCountryList();
    }

    @Override
    protected void onPostExecute(CountryDownloadStatusReport[] reports) {
        if (observer != null && reports != null) {
            observer.onReportsLoaded(reports);
        }
    }
}

package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.Automapa;

/**
 * Makes the engine prepare its list of traffic events anew, then has the listener load the first
 * page.
 */
public class EventCountTask extends AsyncTask<EventCountQuery, Void, Void> {

    private final EventCountListener listener;

    public EventCountTask(EventCountListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.showProgress();
    }

    @Override
    protected Void doInBackground(EventCountQuery... queries) {
        Automapa.initializeAmtEvents(true, true);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.loadFirstPage();
        listener.onLoadComplete();
    }
}

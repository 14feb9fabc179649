/*
 * The callback hears of the start on the UI thread, the engine lookup by the request's event id
 * runs on a background thread, and the outcome returns on the UI thread; a cancelled task reaches
 * neither onLoadFinished nor onDataLoaded.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficEventDetails;

/**
 * Reads a traffic event's description from the engine. The wait text is cleared before the
 * description, if any, is shown.
 */
public class EventInfoLoadTask extends AsyncTask<Void, Void, String> {

    private final EventInfoCallback callback;
    private final EventInfoRequest request;

    public EventInfoLoadTask(EventInfoCallback callback, EventInfoRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected void onPreExecute() {
        callback.onLoadStarted();
    }

    @Override
    protected String doInBackground(Void... params) {
        TrafficEventDetails details = Automapa.getTrafficEventDetails(request.eventId);
        // Null here, for a missing event or description, skips onDataLoaded while onLoadFinished
        // still runs.
        return details != null ? details.getDescription() : null;
    }

    @Override
    protected void onPostExecute(String description) {
        callback.onLoadFinished();
        if (description != null) {
            callback.onDataLoaded(description);
        }
    }
}

/*
 * Runs as an AsyncTask: the listener is reset on the UI thread, the engine is asked on a
 * background thread for the event the query names, and the text comes back on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficEventDetails;

/**
 * Reads a traffic event's description from the engine and passes its text, empty when there is
 * none, to the listener.
 */
public class EventDescriptionTask extends AsyncTask<Void, Void, String> {

    private final EventDescriptionListener listener;
    private final EventDescriptionQuery query;

    public EventDescriptionTask(EventDescriptionListener listener, EventDescriptionQuery query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    protected void onPreExecute() {
        listener.onReset();
    }

    @Override
    protected String doInBackground(Void... params) {
        TrafficEventDetails details = Automapa.getTrafficEventDetails(query.eventId);
        // A missing event and a missing description both give the empty string, so the listener
        // never receives null.
        return details != null && details.getDescription() != null ? details.getDescription() : "";
    }

    @Override
    protected void onPostExecute(String text) {
        listener.onFilterTextChanged(text);
    }

    /**
     * AsyncTask calls this instead of onPostExecute once the task has been cancelled.
     */
    @Override
    protected void onCancelled() {
        listener.onDismiss();
    }
}

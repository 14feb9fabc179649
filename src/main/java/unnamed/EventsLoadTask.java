package unnamed;

import android.os.AsyncTask;

import java.util.Arrays;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * Loads one page of traffic events from the engine. The engine returns the first events of its
 * list up to the page end; the page keeps those from its first position on.
 */
public class EventsLoadTask extends AsyncTask<EventsLoadQuery, Void, TrafficEvent[]> {

    private final EventsLoadListener listener;
    private final boolean showProgress;
    private boolean firstPage;

    public EventsLoadTask(EventsLoadListener listener, boolean showProgress) {
        this.listener = listener;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            listener.showLoading();
        }
    }

    @Override
    protected TrafficEvent[] doInBackground(EventsLoadQuery... queries) {
        EventsLoadQuery query = queries[0];
        firstPage = query.first == 0;
        TrafficEvent[] events = Automapa.getAmtEvents(query.onlyActive, !query.onlyOnRoute, query.end, 0);
        if (events == null) {
            return new TrafficEvent[0];
        }
        return Arrays.copyOfRange(events, Math.min(query.first, events.length), events.length);
    }

    @Override
    protected void onPostExecute(TrafficEvent[] events) {
        listener.onEventsLoaded(events, firstPage);
        if (showProgress) {
            listener.hideLoading();
        }
    }
}

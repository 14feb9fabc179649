/*
 * Reloads traffic events after the filter changes. It shows loading, has the engine rebuild its
 * event list in the background, fetches the first page, then gives it to the listener as a
 * replacement and hides loading.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * Applies a new filter: the engine prepares its event list anew and the first page replaces the
 * listener's events.
 */
public class FilterApplyTask extends AsyncTask<Void, Void, TrafficEvent[]> {

    private final EventsLoadListener listener;
    private final TrafficFilterState filterState;
    private final int pageSize;

    public FilterApplyTask(EventsLoadListener listener, TrafficFilterState filterState, int pageSize) {
        this.listener = listener;
        this.filterState = filterState;
        this.pageSize = pageSize;
    }

    @Override
    protected void onPreExecute() {
        listener.showLoading();
    }

    @Override
    protected TrafficEvent[] doInBackground(Void... params) {
        // The rebuild must come before the fetch so the page reflects the new list.
        Automapa.initializeAmtEvents(true, true);
        // Offset 0 with pageSize gives the first page. The second flag is the inverse of
        // show-only-on-route.
        TrafficEvent[] events = Automapa.getAmtEvents(filterState.isShowOnlyActive(), !filterState.isShowOnlyOnRoute(), pageSize, 0);
        // A null answer becomes an empty array, so the listener never receives null.
        return events != null ? events : new TrafficEvent[0];
    }

    @Override
    protected void onPostExecute(TrafficEvent[] events) {
        // True marks these events as replacing the current list rather than being appended.
        listener.onEventsLoaded(events, true);
        listener.hideLoading();
    }
}

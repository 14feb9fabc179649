package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * List rows of traffic events: the event's icon and name, and its short description below (the
 * default list rows, on the FlexibleAdapter that RecyclerViewEx footers need).
 */
public class TrafficEventsAdapter extends FilterableListAdapter<TrafficEvent> {

    private boolean syncing;

    /**
     * The base adapter keeps a copy of events, while the screen refills its own list and only calls
     * notifyDataSetChanged: each such change takes the screen's list again.
     */
    public TrafficEventsAdapter(List<TrafficEvent> events) {
        super(events);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!syncing) {
                    syncing = true;
                    refreshData();
                    syncing = false;
                }
            }
        });
    }
}

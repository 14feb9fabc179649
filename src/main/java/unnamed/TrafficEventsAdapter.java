package unnamed;

import java.util.List;

import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * List rows of traffic events: the event's icon and name, and its short description below (the
 * default list rows, on the FlexibleAdapter that RecyclerViewEx footers need).
 */
public class TrafficEventsAdapter extends FilterableListAdapter<TrafficEvent> {

    public TrafficEventsAdapter(List<TrafficEvent> events) {
        super(events);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * List rows of traffic events: the event's icon and name, and its short description below.
 */
public class TrafficEventsAdapter extends BaseAdapter {

    private final List<TrafficEvent> events;

    public TrafficEventsAdapter(List<TrafficEvent> events) {
        this.events = events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public TrafficEvent getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return events.get(position).getEventID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        TrafficEvent event = events.get(position);
        TextView title = view.findViewById(android.R.id.text1);
        title.setText(event.firstLine());
        title.setCompoundDrawablesWithIntrinsicBounds(event.imageResource(), 0, 0, 0);
        ((TextView) view.findViewById(android.R.id.text2)).setText(event.secondLine());
        return view;
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * List rows of traffic events: the event's icon and name, and its short description below.
 */
public class TrafficEventsAdapter extends RecyclerView.Adapter<TrafficEventsAdapter.Holder> {

    private final List<TrafficEvent> events;

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;

        public Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            text = view.findViewById(android.R.id.text2);
        }
    }

    public TrafficEventsAdapter(List<TrafficEvent> events) {
        this.events = events;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public long getItemId(int position) {
        return events.get(position).getEventID();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrafficEvent event = events.get(position);
        holder.title.setText(event.firstLine());
        holder.title.setCompoundDrawablesWithIntrinsicBounds(event.imageResource(), 0, 0, 0);
        holder.text.setText(event.secondLine());
    }
}

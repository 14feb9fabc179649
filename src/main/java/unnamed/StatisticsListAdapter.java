package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;

/**
 * Rows of traffic errors: each item shows the time of the error, and its text below, in the
 * given row layout.
 */
public class StatisticsListAdapter extends FlexibleAdapter<TrafficStatisticsItem> {

    private boolean syncing;

    /**
     * FlexibleAdapter keeps a copy of items, while the screen refills its own list and only calls
     * notifyDataSetChanged: each such change takes the screen's list again.
     */
    public StatisticsListAdapter(Context context, List<TrafficStatisticsItem> items, int layoutRes) {
        super(items);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!syncing) {
                    syncing = true;
                    updateDataSet(items, false);
                    syncing = false;
                }
            }
        });
    }
}

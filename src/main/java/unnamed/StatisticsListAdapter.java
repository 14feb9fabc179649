package unnamed;

import android.content.Context;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;

/**
 * Rows of traffic errors: each item shows the time of the error, and its text below, in the
 * given row layout.
 */
public class StatisticsListAdapter extends FlexibleAdapter<TrafficStatisticsItem> {

    public StatisticsListAdapter(Context context, List<TrafficStatisticsItem> items, int layoutRes) {
        super(items);
    }
}

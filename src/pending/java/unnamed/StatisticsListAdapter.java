package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import pl.galnovex.common.R;
import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;

/**
 * Rows of traffic errors: the time of the error, and its text below.
 */
public class StatisticsListAdapter extends ArrayAdapter<TrafficStatisticsItem> {

    private final int layoutRes;

    public StatisticsListAdapter(Context context, List<TrafficStatisticsItem> items, int layoutRes) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
            view.setTag(new TwoLineTag(view.findViewById(R.id.statistics_list_first_line),
                    view.findViewById(R.id.statistics_list_second_line)));
        }
        TwoLineTag tag = (TwoLineTag) view.getTag();
        TrafficStatisticsItem item = getItem(position);
        tag.getFirstLine().setText(item.getErrorTime());
        tag.getSecondLine().setText(item.getErrorText());
        return view;
    }
}

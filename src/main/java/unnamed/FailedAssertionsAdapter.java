package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the failed-assertions screen: the assertion message over its date. The list is the
 * log's own, so notifyDataSetChanged shows its current content.
 */
public class FailedAssertionsAdapter extends ArrayAdapter<DownloadRecord> {

    public FailedAssertionsAdapter(Activity activity, List<DownloadRecord> assertions) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, assertions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        DownloadRecord record = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(record.getPackageName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(String.valueOf(record.getDate()));
        return view;
    }
}

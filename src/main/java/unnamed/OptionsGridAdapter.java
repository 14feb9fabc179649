/*
 * Builds one plain Button per position from three arrays read side by side: a label resource, a
 * click action and an enabled flag. The labels array sets the count.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * Grid of option buttons: one label, action and enabled state per position.
 */
public class OptionsGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * actions and enabled must be at least as long as labels.
     */
    private final int[] labels;
    private final View.OnClickListener[] actions;
    private final boolean[] enabled;

    public OptionsGridAdapter(Context context, int[] labels, View.OnClickListener[] actions, boolean[] enabled) {
        this.context = context;
        this.labels = labels;
        this.actions = actions;
        this.enabled = enabled;
    }

    public void setItemEnabled(int position, boolean itemEnabled) {
        // This writes into the caller's enabled array, which the adapter holds rather than copies,
        // and then redraws the grid.
        enabled[position] = itemEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a Button. setText with an int label looks up a
        // string resource.
        Button button = convertView instanceof Button ? (Button) convertView : new Button(context);
        button.setText(labels[position]);
        button.setOnClickListener(actions[position]);
        button.setEnabled(enabled[position]);
        return button;
    }
}

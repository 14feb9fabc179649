/*
 * Binds each OptionItem of the given list to an options_legacy_item row: its icon, title and
 * checkbox state. The icon runs the item's sub-action, when it has one. A row click does not reach
 * the item. It goes to the list's context, if that context is a
 * FilterableListAdapter.ItemListener. The adapter reads the list it was given, so the caller
 * changes that list and then calls refresh or notifyDataChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galnovex.automapa.R;

/**
 * Rows of the quick options list: icon, title and checked state of each option item, with the
 * item's secondary action on its icon. A row click goes to the screen hosting the list.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

    private final LayoutInflater inflater;
    private final List<OptionItem> options;

    public OptionsAdapter(Context context, List<OptionItem> options) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
    }

    /**
     * refresh and notifyDataChanged both rebind every row.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(inflater.inflate(R.layout.options_legacy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        final OptionItem item = options.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.check.setChecked(item.isChecked());
        final Runnable subAction = item.getSubAction();
        // Passing null clears a listener left on a recycled row whose new item has no sub-action.
        holder.icon.setOnClickListener(subAction == null ? null : v -> subAction.run());
        holder.itemView.setOnClickListener(v -> {
            // The row's parent is cast to RecyclerView.
            RecyclerView list = (RecyclerView) v.getParent();
            // If the context is not an ItemListener, the click does nothing.
            if (list.getContext() instanceof FilterableListAdapter.ItemListener) {
                // The position is read at click time rather than at bind time, so it stays right
                // after rows move. It is NO_POSITION (-1) if the row is no longer bound. The same
                // number is passed as both position and id.
                int clicked = holder.getBindingAdapterPosition();
                ((FilterableListAdapter.ItemListener) list.getContext()).onItemClicked(list, v, clicked, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final CheckBox check;

        OptionViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.option_icon);
            title = view.findViewById(R.id.option_title);
            check = view.findViewById(R.id.option_check);
        }
    }
}

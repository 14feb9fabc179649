package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of a BaseAdapter2 list: the layout it inflates, and how it creates and binds its view
 * holder.
 */
public interface ListItemBase2<VH extends RecyclerView.ViewHolder> {

    boolean isEnabled();

    int getLayoutRes();

    VH createViewHolder(View view, BaseAdapter2<ListItemBase2> adapter);

    void bindViewHolder(BaseAdapter2<ListItemBase2> adapter, VH holder, int position, List<Object> payloads);

    /** Columns the row takes in a grid of spanCount columns. */
    int getSpanSize(int spanCount, int position);
}

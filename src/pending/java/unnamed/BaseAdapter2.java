package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for FlexibleAdapter (eu.davidea.flexibleadapter, served by no registry), which the
 * app used under this name: a RecyclerView adapter over ListItemBase2 rows. Each row gives its
 * layout (also its view type), creates its view holder and binds it. Footer rows are items at the
 * end of the list; an ExpandableItem shows its sub items right after it while expanded. Only the
 * members the app calls are here.
 */
public class BaseAdapter2<T extends ListItemBase2> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<T> items = new ArrayList<>();

    public final List<T> footerItems = new ArrayList<>();

    public RecyclerView recyclerView;

    public BaseAdapter2(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces the rows; the footers stay at the end.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.items.removeAll(footerItems);
        this.items.addAll(footerItems);
        notifyDataSetChanged();
    }

    /** A copy of the rows shown now, sub items and footers included. */
    public List<T> getCurrentItems() {
        return new ArrayList<>(items);
    }

    /** Null when position is out of range. */
    public T getItem(int position) {
        return hasItemAt(position) ? items.get(position) : null;
    }

    public boolean hasItemAt(int position) {
        return position >= 0 && position < items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The rows without the footers. */
    public int getListItemCount() {
        return items.size() - footerItems.size();
    }

    public void addFooterItem(T item) {
        footerItems.add(item);
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeFooterItem(T item) {
        int position = items.indexOf(item);
        footerItems.remove(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Shows (true) or hides the sub items of an ExpandableItem right after it.
     */
    public void setItemExpanded(T item, boolean expanded) {
        int position = items.indexOf(item);
        if (position < 0 || !(item instanceof ExpandableItem)) {
            return;
        }
        ExpandableItem expandable = (ExpandableItem) item;
        List<T> subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (expanded && !expandable.isExpanded()) {
            expandable.setExpanded(true);
            if (count > 0) {
                items.addAll(position + 1, subItems);
                notifyItemRangeInserted(position + 1, count);
            }
        } else if (!expanded && expandable.isExpanded()) {
            expandable.setExpanded(false);
            if (count > 0) {
                items.subList(position + 1, position + 1 + count).clear();
                notifyItemRangeRemoved(position + 1, count);
            }
        }
        notifyItemChanged(position);
    }

    public void collapseAll() {
        for (T item : new ArrayList<>(items)) {
            if (item instanceof ExpandableItem && ((ExpandableItem) item).isExpanded()) {
                setItemExpanded(item, false);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** The row's layout is its view type. */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (T item : items) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(view, (BaseAdapter2) this);
            }
        }
        throw new IllegalStateException("No row with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        items.get(position).bindViewHolder((BaseAdapter2) this, holder, position, payloads);
    }
}

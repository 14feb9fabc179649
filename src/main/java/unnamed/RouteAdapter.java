package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import pl.galnovex.automapa.R;
import pl.galnovex.common.route.routeselection.model.RoutePointSelectionItem;

/**
 * The route point rows of the route screen. One row at a time shows its bottom menu (the selected
 * one); dragging and swiping rows and their buttons are reported to the listener.
 */
public class RouteAdapter extends FlexibleAdapter<IFlexible> {
    public final List<RoutePointSelectionItem> points;
    public final RouteActionCallbacks listener;

    @SuppressWarnings("unchecked")
    public RouteAdapter(Context context, List<RoutePointSelectionItem> points, RouteActionCallbacks listener) {
        super((List<IFlexible>) (List) points);
        this.points = points;
        this.listener = listener;
    }

    public RoutePointSelectionItem getItem(int position) {
        return position >= 0 && position < points.size() ? points.get(position) : null;
    }

    /**
     * Opens the bottom menu of the row at position and closes the others; a second tap closes it.
     */
    public void selectItem(int position) {
        for (int i = 0; i < points.size(); i++) {
            RoutePointSelectionItem item = points.get(i);
            if (i == position && !item.isBottomMenuShown()) {
                item.showBottomMenu();
            } else {
                item.hideBottomMenu();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hands a point row's delete, show-on-map and add-to-favourites buttons, and its release after a
     * drag, to the listener with the row's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ((RoutePointSelectionItem.RoutePointViewHolder) holder).setItemReleaseListener(listener::onItemReleased);
        View delete = holder.itemView.findViewById(R.id.buttonDelete);
        if (delete != null) {
            delete.setOnClickListener(v -> listener.onRemoveItem(holder.getBindingAdapterPosition()));
            holder.itemView.findViewById(R.id.buttonShowOnMap).setOnClickListener(v -> listener.onRoutePointClick(holder.getBindingAdapterPosition()));
            holder.itemView.findViewById(R.id.buttonAddToFavorites).setOnClickListener(v -> listener.onAddAsPoint(holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public boolean shouldMove(int fromPosition, int toPosition) {
        return listener.canMoveItem(fromPosition, toPosition);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        listener.onItemMoved(fromPosition, toPosition);
        return super.onItemMove(fromPosition, toPosition);
    }

    /**
     * A swiped row is removed, as its delete button removes it.
     */
    @Override
    public void onItemSwiped(int position, int direction) {
        listener.onRemoveItem(position);
    }

    /**
     * The base adapter keeps a copy of the rows, while the screen refills points: this hands them
     * back to it.
     */
    @SuppressWarnings("unchecked")
    public void notifyDataChanged() {
        updateDataSet((List<IFlexible>) (List) points);
    }
}

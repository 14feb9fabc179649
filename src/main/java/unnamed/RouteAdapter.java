package unnamed;

import android.content.Context;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import pl.galnovex.common.route.routeselection.model.RoutePointSelectionItem;

/**
 * The route point rows of the route screen. One row at a time shows its bottom menu (the selected
 * one); dragging and swiping rows is reported to the listener.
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
     * The base adapter keeps a copy of the rows, while the screen refills points: this hands them
     * back to it.
     */
    @SuppressWarnings("unchecked")
    public void notifyDataChanged() {
        updateDataSet((List<IFlexible>) (List) points);
    }
}

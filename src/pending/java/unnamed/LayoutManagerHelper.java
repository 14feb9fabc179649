/*
 * Answers span count, orientation and first or last visible and completely visible item positions
 * for a RecyclerView, whatever its layout manager type. Each query first resolves the manager
 * through getLayoutManager. Staggered grids are reduced across spans, taking the smallest position
 * for first queries and the largest for last ones. Every other manager is treated as a
 * LinearLayoutManager, a group that includes GridLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LayoutManagerHelper implements LayoutPositionProvider {
    public RecyclerView recyclerView;

    /**
     * Reads the RecyclerView's manager on each call, so a manager set on the view after
     * construction is picked up; the stored field is used only when no RecyclerView was given.
     */
    public final RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView != null ?
                recyclerView.getLayoutManager() :
                this.layoutManager;
    }

    public RecyclerView.LayoutManager layoutManager;

    @Override
    public int getSpanCount() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        // Stays 1 for plain linear managers and any other type; grid managers report the value
        // from Yrq().
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.Yrq();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGridLayoutManager.Yrq();
        }

        return spanCount;
    }

    @Override
    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            // Passing null lets the manager allocate a fresh array with one entry per span; the
            // loop keeps the smallest, e.g. spans reporting 4, 2, 5 give 2. The array is fetched
            // again on each iteration.
            int minFirst = staggeredLayoutManager.findFirstVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int min = staggeredLayoutManager.findFirstVisibleItemPositions(null)[i];
                if (min < minFirst) {
                    minFirst = min;
                }
            }

            return minFirst;
        }

        // Any non-staggered manager is cast here, which covers GridLayoutManager; another manager
        // type throws ClassCastException, and a null manager fails with NullPointerException on
        // the call.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findFirstVisibleItemPosition();

        return position;
    }

    @Override
    public int getOrientation() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        // Defaults to 1, the value of RecyclerView.VERTICAL, when the manager is neither linear
        // nor staggered; grid managers take the linear branch.
        int position = 1;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            position = linearLayoutManager.getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            position = staggeredGridLayoutManager.getOrientation();
        }

        return position;
    }

    @Override
    public int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            // Same reduction as the first-visible query but keeping the largest, e.g. spans
            // reporting 7, 9, 8 give 9.
            int maxFirst = staggeredLayoutManager.findLastVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int max = staggeredLayoutManager.findLastVisibleItemPositions(null)[i];
                if (max > maxFirst) {
                    maxFirst = max;
                }
            }

            return maxFirst;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findLastVisibleItemPosition();

        return position;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            int minFirst = staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int min = staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(null)[i];
                if (min < minFirst) {
                    minFirst = min;
                }
            }

            return minFirst;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

        return position;
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            // Largest of each span's last completely visible position.
            int maxLast = staggeredLayoutManager.findLastCompletelyVisibleItemPositions(null)[0];
            for (int i = 1; i < getSpanCount(); i++) {
                int max = staggeredLayoutManager.findLastCompletelyVisibleItemPositions(null)[i];
                if (max > maxLast) {
                    maxLast = max;
                }
            }

            return maxLast;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        return position;
    }

    public LayoutManagerHelper(RecyclerView recyclerView) {
        // Delegates to store the view's current manager, then keeps the view so later queries read
        // its live manager instead of that snapshot.
        this(recyclerView.getLayoutManager());
        this.recyclerView = recyclerView;
    }

    public LayoutManagerHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}

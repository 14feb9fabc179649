/*
 * List or grid screen for view-model activities: the RecyclerViewEx is created on first request
 * using the stored span count and divider flag, and the item callbacks are no-ops for subclasses
 * to override.
 */
package pl.galnovex.common.util.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.FilterableListAdapter;

public abstract class RecyclerViewAppCompatActivity extends BaseAppCompatViewModelActivity implements FilterableListAdapter.ItemListener
{
    public RecyclerViewController recyclerController = new RecyclerViewController();
    public boolean enableDividers = true;
    /**
     * Stays 0 unless setupRecyclerView or a subclass sets it.
     */
    public int spanCount;

    /**
     * Lazy setup: the first call uses the view under android.R.id.list, which must be a
     * RecyclerViewEx, or a new instance created here. enableDividers and spanCount are read only
     * on this call, so later changes do not reach the created view.
     */
    public RecyclerViewEx getRecyclerView()
    {
        if (recyclerController.getRecyclerView() == null) {
            View main = findViewById(android.R.id.list);
            if (main != null) {
                recyclerController.setUpWithSpanCount((RecyclerViewEx) main, this, this, enableDividers, spanCount);
            } else {
                recyclerController.setUpWithSpanCount(new RecyclerViewEx(this), this, this, enableDividers, spanCount);
            }
        }
        return recyclerController.getRecyclerView();
    }

    public RecyclerViewEx getListView()
    {
        return getRecyclerView();
    }

    @Override
    public boolean onItemLongClickConsumed(RecyclerView view, View v, int position, long id) {
        // Override if needed
        return false;
    }

    @Override
    public void onItemLongClickNotified(RecyclerView view, View v, int position, long id) {
        // Override if needed
    }

    @Override
    public void onItemClicked(RecyclerView view, View v, int position, long id) {
        // Override if needed
    }

    /**
     * Must run before the first getRecyclerView call for the divider and span settings to take
     * effect; the first four arguments go to setupActivity first.
     */
    public void setupRecyclerView(final Bundle bundle, final boolean displayHome, final boolean usesDenyList, final int denyListId, final boolean enableDividers, final int spanCount)
    {
        super.setupActivity(bundle, displayHome, usesDenyList, denyListId);
        this.enableDividers = enableDividers;
        this.spanCount = spanCount;
    }

}

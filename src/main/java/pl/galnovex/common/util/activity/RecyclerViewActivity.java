/*
 * Base list screen that creates its RecyclerViewEx on first request and gives no-op item callbacks
 * for subclasses to override.
 */
package pl.galnovex.common.util.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.FilterableListAdapter;

public abstract class RecyclerViewActivity extends BaseActivity implements FilterableListAdapter.ItemListener
{
    public RecyclerViewController recyclerController = new RecyclerViewController();
    public boolean enableDividers = true;

    /**
     * Lazy setup: the first call wires either the view found under android.R.id.list or a new
     * instance created here. A found view must be a RecyclerViewEx, or the cast throws
     * ClassCastException. enableDividers is read only on this first call, so changing it later has
     * no effect on the created view.
     */
    public RecyclerViewEx getRecyclerView()
    {
        if (recyclerController.getRecyclerView() == null) {
            View main = findViewById(android.R.id.list);
            if (main != null) {
                recyclerController.setUp((RecyclerViewEx) main, this, this, enableDividers);
            } else {
                recyclerController.setUp(new RecyclerViewEx(this), this, this, enableDividers);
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

}

/*
 * Base for fragments that show a RecyclerViewEx list through one shared RecyclerViewController,
 * with an optional empty-state TextView. setupListView should run on the inflated view first, to
 * bind both the list and the empty view. After that, ensureRecyclerView lazily attaches the
 * controller if no list is bound yet. getNavigationHost finds the ActionBarHelper by checking the
 * hosting activity's type. The item callbacks are empty defaults that subclasses override.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.security.InvalidParameterException;

import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;
import pl.galnovex.common.util.activity.BaseFragmentActivity;
import pl.galnovex.common.util.activity.RecyclerViewEx;

public abstract class BaseListFragment extends BaseFragment implements FilterableListAdapter.ItemListener {
    /**
     * Shared by setupListView, ensureRecyclerView and setEmptyText; it holds both the bound list
     * and the empty view.
     */
    public pl.galnovex.common.util.activity.RecyclerViewController listHelper = new pl.galnovex.common.util.activity.RecyclerViewController();

    public void setEmptyText(String text) {
        TextView textView = this.listHelper.emptyView;
        // The text is dropped without error when setupListView found no empty view or has not run
        // yet.
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override // unnamed.FilterableListAdapter.ItemListener
    public void onItemClicked(RecyclerView recyclerView, View view, int position, long id) {
    }

    @Override // unnamed.FilterableListAdapter.ItemListener
    public boolean onItemLongClickConsumed(RecyclerView recyclerView, View view, int position, long id) {
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override // unnamed.FilterableListAdapter.ItemListener
    public void onItemLongClickNotified(RecyclerView recyclerView, View view, int position, long id) {
    }

    public RecyclerViewEx getRecyclerView() {
        return ensureRecyclerView();
    }

    public RecyclerViewEx ensureRecyclerView() {
        // Attaching only when nothing is bound keeps the first binding and makes repeated calls
        // cheap.
        if (this.listHelper.getRecyclerView() == null) {
            // Throws when called while the fragment has no view, such as before its view is
            // created or after it is destroyed.
            if (getView() == null) {
                throw new InvalidParameterException("FragmentList must be created");
            }
            View findViewById = getView().findViewById(16908298);
            if (findViewById != null) {
                this.listHelper.attach((RecyclerViewEx) findViewById, getContext(), this);
            } else {
                throw new InvalidParameterException("FragmentList must have layout");
            }
        }
        return this.listHelper.getRecyclerView();
    }

    public ActionBarHelper getNavigationHost() {
        // The checks run in this order, and an activity of none of the three types throws a
        // RuntimeException.
        if (getActivity() instanceof BaseFragmentActivity) {
            return ((BaseFragmentActivity) getActivity()).getDelegateComponent();
        }
        if (getActivity() instanceof BaseAppCompatFragmentActivity) {
            return ((BaseAppCompatFragmentActivity) getActivity()).getDelegateComponent();
        }
        if (getActivity() instanceof BaseAppCompatActivity) {
            return ((BaseAppCompatActivity) getActivity()).getDisplayState();
        }
        throw new RuntimeException("Illegal activity class.");
    }

    public View setupListView(int layoutMode, View view) {
        this.listHelper.emptyView = (TextView) view.findViewById(16908292);
        View findViewById = view.findViewById(16908298);
        if (findViewById != null) {
            // The true flag and layoutMode are passed to the controller unchanged.
            this.listHelper.setUp((RecyclerViewEx) findViewById, getContext(), this, true, layoutMode);
            return view;
        }
        throw new InvalidParameterException("FragmentList must have layout");
    }
}

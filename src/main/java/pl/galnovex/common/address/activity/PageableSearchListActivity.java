/*
 * Adds page-by-page loading to the search list. onEvent asks the subclass for the next page
 * through onPageProgress, passing the current item count as the offset. The subclass delivers
 * results through appendItems, which hides the loading footer and uses the batch size to decide
 * whether more pages remain. The scroll listener, adapter and footer are built lazily and cached
 * in fields.
 */
package pl.galnovex.common.address.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.EndlessScrollListener;
import unnamed.EventCallback;
import unnamed.FilterableListAdapter;
import pl.galnovex.common.util.adapter.DefaultListItem;
import unnamed.SoftKeyboardHider;
import unnamed.StreetListAdapter;

public abstract class PageableSearchListActivity<T extends DefaultListItem> extends AsyncSearchableListActivity implements EventCallback {

    public EndlessScrollListener scrollListener;

    public boolean allItemsLoaded;
    public FilterableListAdapter<T> adapter;

    public LinearLayout loadingFooter;

    public EndlessScrollListener getScrollListener() {
        if (scrollListener == null) {
            // Created once with the page size, so a later change to getPageSize does not reach an
            // existing listener.
            scrollListener = new SoftKeyboardHider(this, getPageSize());
        }

        return scrollListener;
    }

    public abstract List<T> getItems();

    public abstract void onPageProgress(int itemOffset, int pageSize);

    @Override
    public void setupList(Bundle savedInstanceState, int contentViewId) {
        super.setupList(savedInstanceState, contentViewId);
        setupAdapter();
        getListView().addFooterView(getLoadingFooter());
        getListView().setOnScrollListener(getScrollListener());
    }


    public boolean acceptItems(List items) {
        return true;
    }

    public LinearLayout getLoadingFooter() {
        if (loadingFooter == null) {
            loadingFooter = createProgressBar();
        }
        return loadingFooter;
    }

    public int getPageSize() {
        // Default page size.
        return 15;
    }

    public FilterableListAdapter<T> getAdapter() {
        if (adapter == null) {
            adapter = new StreetListAdapter<>(this, getItems());
        }
        return adapter;
    }

    public void resetAndReload() {
        allItemsLoaded = false;
        getItems().clear();
        getAdapter().refreshData();
        onEvent();
    }

    public void setupAdapter() {
        // Clearing the cache forces a new StreetListAdapter over the current getItems list.
        adapter = null;
        getListView().setAdapter(getAdapter());
    }

    public void appendItems(List loadedItems, boolean clearPrevious) {
        getLoadingFooter().setVisibility(View.GONE);

        // A short batch ends paging. With a page size of 15, a batch of 12 items sets
        // allItemsLoaded, while exactly 15 leaves it false, so one more page, possibly empty, is
        // requested.
        if (loadedItems.size() < getPageSize()) {
            allItemsLoaded = true;
        } else {
            allItemsLoaded = false;
        }

        if (clearPrevious) {
            getItems().clear();
            getScrollListener().reset();
        }

        if (acceptItems(loadedItems)) {
            getItems().addAll(loadedItems);
            getAdapter().refreshData();
        }
    }

    @Override
    public void onEvent() {
        // A page size of zero or less can never fill a page, so loading is marked finished up
        // front.
        if (getPageSize() <= 0) {
            allItemsLoaded = true;
        }

        if (allItemsLoaded) {
            getLoadingFooter().setVisibility(View.GONE);
        } else {
            getLoadingFooter().setVisibility(View.VISIBLE);

            // The offset is the number of items already held, for example 30 after two full pages
            // of 15.
            onPageProgress(getItems().size(), getPageSize());
        }
    }
}

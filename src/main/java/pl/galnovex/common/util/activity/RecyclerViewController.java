package pl.galnovex.common.util.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.FilterableListAdapter;

/**
 * Sets a list screen's RecyclerViewEx up (layout, dividers) and hands the screen's click listener
 * to every FilterableListAdapter set on it; emptyView (behind the list) is shown and hidden with the list.
 */
public class RecyclerViewController {

    public RecyclerViewEx recyclerView;
    public TextView emptyView;

    public RecyclerViewEx getRecyclerView() {
        return recyclerView;
    }

    /** Takes the view as it is, only routing the adapters' clicks to the listener. */
    public void attach(RecyclerViewEx view, Context context, FilterableListAdapter.ItemListener listener) {
        recyclerView = view;
        view.setOnAdapterChangeListener((oldAdapter, newAdapter) -> {
            if (newAdapter instanceof FilterableListAdapter) {
                ((FilterableListAdapter) newAdapter).setClickListener(listener);
            }
        });
    }

    /** A vertical list. */
    public void setUp(RecyclerViewEx view, Context context, FilterableListAdapter.ItemListener listener, boolean dividers) {
        setUp(view, context, listener, dividers, 0);
    }

    /** A vertical list, or a grid when columns is more than 1. */
    public void setUp(RecyclerViewEx view, Context context, FilterableListAdapter.ItemListener listener, boolean dividers, int columns) {
        attach(view, context, listener);
        view.setLayoutManager(columns > 1 ? new GridLayoutManager(context, columns) : new LinearLayoutManager(context));
        if (dividers) {
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }

    public void setUpWithSpanCount(RecyclerViewEx view, Context context, FilterableListAdapter.ItemListener listener, boolean dividers, int spanCount) {
        setUp(view, context, listener, dividers, spanCount);
    }

    public void setVisible(boolean visible) {
        if (recyclerView != null) {
            recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

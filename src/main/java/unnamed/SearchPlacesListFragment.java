package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams.InvocationSource;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.util.adapter.DefaultListItem;

/**
 * A list of the search window (recent places, favourites): rows are read from the engine when the
 * view is made, and a click acts on the row according to the window that opened the search.
 */
public abstract class SearchPlacesListFragment<T extends DefaultListItem> extends BaseListFragment implements NativeCallback {
    public final List<T> items = new ArrayList<>();
    public FilterableListAdapter<T> adapter;
    public InvocationSource windowType = InvocationSource.MAP_WINDOW;
    private T[] loaded;

    /** Reads the rows; runs on the engine's thread. */
    public abstract T[] loadItems();

    public static <F extends SearchPlacesListFragment<?>> F withIntent(F fragment, Intent intent) {
        Bundle args = new Bundle();
        args.putParcelable(VoicePlaceSearchFragment.ARG_INTENT_KEY, intent);
        fragment.setArguments(args);
        return fragment;
    }

    public void setWindowType(InvocationSource windowType) {
        this.windowType = windowType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setupListView(0, inflater.inflate(R.layout.search_places_list, container, false));
        adapter = new FilterableListAdapter<>(items);
        getRecyclerView().setAdapter(adapter);
        new AsyncRunner(this).execute();
        return view;
    }

    @Override
    public void run() {
        loaded = loadItems();
    }

    @Override
    public void onNativeCallback() {
        items.clear();
        if (loaded != null) {
            items.addAll(Arrays.asList(loaded));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getSecondaryText() {
        return null;
    }
}

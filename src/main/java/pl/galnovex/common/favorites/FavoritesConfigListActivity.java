/*
 * Screen that lists favorite locations with a search box. Each query change and each resume sends
 * a FavoritesRequest through EventBus2. The results replace the contents of the shared favorites
 * list that backs the filterable adapter. Tapping an item opens ContextMenuFavoriteDialog with
 * that favorite's name, flags and index. A result code of 1234 from a started activity reloads the
 * list with the current query. The action-bar sync button is shown only while the list is
 * non-empty, and it starts SyncFavoritesTask on the thread-pool executor.
 */
package pl.galnovex.common.favorites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.favorites.FavoriteLocation;
import pl.galnovex.common.map.ui.dialog.ContextMenuFavoriteDialog;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.FavoritesLoadListener;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.EventBus2;
import unnamed.Analytics;
import unnamed.FavoritesRequest;
import unnamed.SyncFavoritesTask;
import unnamed.FilterableListAdapter;
import unnamed.LogTags;
import unnamed.SearchTextWatcher;
import unnamed.MessageCallback;
import unnamed.ActionBarHelper;

public class FavoritesConfigListActivity extends RecyclerViewActivity implements MessageCallback, FavoritesLoadListener {
    public String TAG = LogTags.tagFor(FavoritesConfigListActivity.class);
    public ActionBarHelper actionBar;
    public EditText filterInput;
    public SearchTextWatcher searchController;
    public LinearLayout progressContainer;
    public ProgressBar progressBar;
    /**
     * Built as a field initializer, so it already exists whenever onFavoritesLoaded passes it to
     * showExtraButton.
     */
    public View.OnClickListener menuClickListener = view -> onSyncClicked(view);
    public FilterableListAdapter<FavoriteLocation> favoritesAdapter;
    /**
     * This is the same instance the adapter wraps, and onItemClicked indexes it by position. It is
     * cleared and refilled in place rather than replaced, so the adapter and position lookups keep
     * seeing the current data.
     */
    public List<FavoriteLocation> favorites;


    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Favorites Config List";
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupWithFlag is called instead of super.onCreate, which is why the MissingSuperCall
        // lint check is suppressed.
        super.setupWithFlag(savedInstanceState, true);

        setContentView(R.layout.favorites_config);

        actionBar = super.getDisplayState();
        actionBar.setTitle(R.string.s_m_favorites);
        // The sync button stays hidden until a non-empty result arrives (see onFavoritesReceived).
        actionBar.hideExtraButton();

        // Views must be bound before setupSearch, because the search watcher is constructed with
        // filterInput and progressBar.
        bindViews();

        favorites = new LinkedList<>();
        favoritesAdapter = new FilterableListAdapter<>(favorites);
        this.getRecyclerView().setAdapter(favoritesAdapter);
        setupSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessage(SearchTextWatcher sc, String newQuery) {
        progressBar.setVisibility(View.VISIBLE);
        loadFavorites(newQuery);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched with whatever text is in the search box each time the screen
        // returns to the foreground.
        loadFavorites(searchController.getText());
    }

    @Override
    public void onItemClicked(RecyclerView l, View v, int position, long id) {
        super.onItemClicked(l, v, position, id);

        Analytics.Companion.trackItemClick();
        // The position maps straight into favorites, which works because the adapter was built
        // over that same list.
        FavoriteLocation favoriteLocation = favorites.get(position);

        ContextMenuFactory strategy;
        // Favorites that do not allow renaming get the FAVORITES_EDIT_SPECIAL menu instead of
        // FAVORITES_EDIT.
        if (favoriteLocation.isRenamingAllowed()) {
            strategy = ContextMenuFactory.FAVORITES_EDIT;
        } else {
            strategy = ContextMenuFactory.FAVORITES_EDIT_SPECIAL;
        }

        Bundle extras = new Bundle();
        extras.putSerializable("FAVORITE_NAME",
                new StringValue(favoriteLocation.getName(), favoriteLocation.getNameCharset()));
        extras.putBoolean("FAVORITE_NEW", false);
        // The strategy travels as its string form, so the dialog has to turn that name back into a
        // ContextMenuFactory value.
        extras.putString("CONTEXT_MENU_STRATEGY", strategy.toString());
        extras.putBoolean("IS_WORK", favoriteLocation.isWork());
        extras.putBoolean("IS_HOME", favoriteLocation.isHome());
        extras.putLong("ID_OF_LOCATION", favoriteLocation.getIndex());
        Intent intent = new Intent(this, ContextMenuFavoriteDialog.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onFavoritesLoaded(FavoriteLocation[] results) {
        progressBar.setVisibility(View.GONE);
        favorites.clear();
        favorites.addAll(Arrays.asList(results));
        favoritesAdapter.refreshData();
        if (!favorites.isEmpty()) {
            actionBar.showExtraButton(getString(R.string.favorites_sync), menuClickListener);
        } else {
            actionBar.hideExtraButton();
        }
    }

    private void bindViews() {
        progressContainer = findViewById(R.id.progressBar);
        filterInput = findViewById(R.id.filter_input);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void setupSearch() {
        searchController = new SearchTextWatcher(this, filterInput, progressBar);
        searchController.setHintResource(R.string.s_name);
        searchController.setInputType(1879048193);
        searchController.minLength = 1;
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public final void loadFavorites(String searchText) {
        showProgress();
        // The bus hands the finished request to the callback, and the FavoritesRequest overload
        // unpacks it.
        EventBus2.getInstance().execute(
                new FavoritesRequest(searchText),
                request -> {
                    onFavoritesLoaded(request);
                }
        );
    }

    public final void onFavoritesLoaded(FavoritesRequest request) {
        // The array overload already hides the spinner; hideProgress hides it once more.
        onFavoritesLoaded(request.getFavorites());
        hideProgress();
    }

    /**
     * Activity callbacks
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1234 triggers a reload. Any other result, including a cancelled one,
        // leaves the list as it is.
        if (resultCode == 1234) {
            loadFavorites(searchController.getText());
        }
    }

    /**
     * Actionbar callbacks
     */

    public final void onSyncClicked(View view) {
        Analytics.Companion.trackSyncClick();
        // THREAD_POOL_EXECUTOR lets the sync task run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor.
        new SyncFavoritesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

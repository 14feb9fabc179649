/*
 * Lists the user's favorite locations, filtered by the search text, and reacts to a tap in one of
 * two modes chosen by the intent action. Each text change starts a LoadFavoritesTask whose result
 * comes back through onFavoritesLoaded. That method rebuilds the list with home, work and car
 * first, then the rest in name order. A tap posts a task on EventBus2 or the context-menu
 * controller. Other code sets the static flags through markEdited and markRefreshNeeded, and
 * onResume reads them to drop an edited row or reload.
 */
package pl.galnovex.common.favorites;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.favorites.FavoriteLocation;
import pl.galnovex.common.searchwindow.SearchButtonsListActivity;

import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.AlertDialogController;
import unnamed.DataAccessCheckTask;
import unnamed.RouteActionFactory;
import unnamed.Searching;
import unnamed.FavoritesLoadListener;
import unnamed.RouteActionTask;
import unnamed.Debouncer;
import unnamed.Analytics;
import unnamed.FilterableListAdapter;
import unnamed.ActionBarHelper;
import unnamed.FavoriteTask;
import unnamed.FavoriteKeys;
import unnamed.MessageCallback;
import unnamed.ObserverCallback;
import unnamed.LoadFavoritesTask;
import unnamed.SearchTextWatcher;
import unnamed.LogTags;
import unnamed.EventBus2;
import unnamed.AnalyticsSearchModel;
import unnamed.RoutePointItem;
import unnamed.SingletonHolder;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.favorites.task.AddGpsLastWithFixToFavoritesTask;
import pl.galnovex.common.favorites.task.GetSegmentRoadPointInfoForFavoriteByPointTask;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.util.PrefKeys;

public class FavoritesListActivity extends SearchButtonsListActivity implements FavoritesLoadListener,
        MessageCallback, RouteActionFactory, Searching
{

    /**
     * Static, so other code can set it through markRefreshNeeded while this screen is hidden;
     * onResume reloads and clears it, and onStart clears it because it reloads anyway.
     */
    private static boolean refreshOnResume;
    /**
     * Set through markEdited; onResume acts on it only together with a valid selectedPosition.
     */
    private static boolean favoriteEdited;
    /**
     * Row tapped in map-selection mode, or -1 for none; resetSelection restores -1.
     */
    private static int selectedPosition = -1;
    private ActionBarHelper actionBar;
    private EditText filterInput;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private String action;
    private FilterableListAdapter<FavoriteLocation> adapter;
    /**
     * Filled in place by onFavoritesLoaded and trimmed by onResume, each followed by
     * adapter.notifyDataSetChanged.
     */
    private List<FavoriteLocation> favorites;
    private SearchTextWatcher searchController2;
    private AlertDialogController contextMenuController;
    /**
     * Never null after readIntent: an empty RoutePointItemElements is created when the intent
     * carries no REQUEST_ITEM_PLACE_DESCRIBE extra.
     */
    private RoutePointItemElements placeDescribeRequest;
    protected String tag = LogTags.tagFor(this);
    /**
     * Only records the click and posts an AddGpsLastWithFixToFavoritesTask; the list is not
     * reloaded here.
     */
    private View.OnClickListener addListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View view)
        {
            Analytics.INSTANCE.trackAddFavoriteClicked();
            EventBus2.getInstance().post(new AddGpsLastWithFixToFavoritesTask());
        }
    };

    /**
     * onMessage triggers it on every text change, and its events feed the analytics subscription
     * set up in onCreate.
     */
    private final Debouncer debouncer = new Debouncer(TimeUnit.SECONDS.toMillis(2L));

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.setupWithFlag(savedInstanceState, true);
        setContentWithPanel(pl.galnovex.automapa.R.layout.favorites);
        actionBar = super.getDisplayState();
        if(actionBar != null)
        {
            actionBar.setTitle(pl.galnovex.common.R.string.s_m_favorites);
            actionBar.showExtraButton(getString(pl.galnovex.common.R.string.add_edit_favorite_dialog_button_add), addListener);
            actionBar.showEmptyHint();
        }
        readIntent();
        bindViews();
        initSearchController();
        releaseSearch();
        favorites = new LinkedList<FavoriteLocation>();
        adapter = new FilterableListAdapter<FavoriteLocation>(favorites);
        getListView().setAdapter(adapter);
        contextMenuController = new AlertDialogController(this, this);
        // setupSearch needs bindViews to have run, because SearchTextWatcher takes filterInput and
        // progressBar; searchController2 is first assigned here, and onStart, onResume and
        // onActivityResult all read its text.
        setupSearch();
        debouncer.events().subscribe(new ObserverCallback<SingletonHolder>()
        {
            @Override
            public void onNext(SingletonHolder value)
            {
                handle(value);
            }

            public void handle(SingletonHolder event)
            {
                // The text is read when the debouncer emits, not when it was triggered, so the
                // latest query is reported.
                AppBase.getAppComponent().getAnalyticsWrapper().search(AnalyticsSearchModel.Companion.createSearch(FavoritesListActivity.this.searchController2.getText(), "SEARCH_FAVOURITE"));
            }

            @Override
            public void onError(Throwable error)
            {
                // errors of the debounced search are ignored
            }
        });
    }

    private void bindViews()
    {
        progressLayout = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
        filterInput = (EditText) findViewById(pl.galnovex.common.R.id.filter_input);
        progressBar = (ProgressBar) findViewById(pl.galnovex.common.R.id.progress_bar);
    }

    private void setupSearch()
    {
        searchController2 = new SearchTextWatcher(this, filterInput, progressBar);
        searchController2.setHintResource(pl.galnovex.common.R.string.s_name);
        searchController2.setImeOptions(1879048193);
        searchController2.setInputType(1);
    }

    private void readIntent()
    {
        final Intent intent = getIntent();
        placeDescribeRequest = (RoutePointItemElements) intent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
        // A missing extra leaves placeDescribeRequest null, so later calls such as isViaType and
        // getPosition work on a fresh empty instance.
        if(placeDescribeRequest == null)
        {
            placeDescribeRequest = new RoutePointItemElements();
        }
        action = intent.getAction();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // A full reload follows with the current filter, so a pending edit or refresh request is
        // obsolete.
        resetSelection();
        refreshOnResume = false;
        loadFavorites(searchController2.getText());
    }

    private void loadFavorites(final String query)
    {
        // With AsyncTask.THREAD_POOL_EXECUTOR, loads started by quick successive queries can run
        // in parallel, and each one calls onFavoritesLoaded when it finishes.
        new LoadFavoritesTask(this, query).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onFavoritesLoaded(final FavoriteLocation[] result)
    {
        progressBar.setVisibility(View.GONE);
        favorites.clear();
        FavoriteLocation home = null;
        FavoriteLocation work = null;
        FavoriteLocation car = null;
        // If the result holds more than one home, work or car entry, only the last of each kind is
        // kept.
        for(final FavoriteLocation location : result)
        {
            if(location.isHome())
            {
                home = location;
            }
            else if(location.isWork())
            {
                work = location;
            }
            else if(location.isCar())
            {
                car = location;
            }
            else
            {
                favorites.add(location);
            }
        }
        // Only the custom favorites are sorted; the three special ones are inserted afterwards.
        Collections.sort(favorites, new FavoriteNameComparator());

        // home, work and car are placed in front of the sorted favorites
        int add = 0;
        // add counts the slots already taken at the front; with home and car but no work, home
        // goes to 0, add becomes 1, and car goes to 1, giving [home, car, sorted custom...].
        if(home != null)
        {
            favorites.add(0, home);
            add++;
        }
        if(work != null)
        {
            favorites.add(add++, work);
        }
        if(car != null)
        {
            favorites.add(add++, car);
        }
        if(favorites.isEmpty())
        {
            actionBar.showEmptyHint();
        }
        else
        {
            actionBar.hideEmptyHint();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code triggers a reload; any other result leaves the list as it is.
        if(1234 == resultCode)
        {
            loadFavorites(searchController2.getText());
        }
    }

    @Override
    public void onItemClicked(RecyclerView lv, View v, int position, long id)
    {
        super.onItemClicked(lv, v, position, id);
        Analytics.INSTANCE.trackFavoriteClicked();
        final FavoriteLocation location = favorites.get(position);
        // The favorite's own index, not its row position, is what the tasks below receive.
        final int index = location.getIndex();
        final Bundle extras = new Bundle();
        // True for every favorite that is not home, work or car.
        extras.putBoolean(FavoriteKeys.KEY_CUSTOM_FAVORITE, !(location.isHome() || location.isWork() || location.isCar()));
        // With any other action, a tap only runs the superclass handling and the analytics call.
        if(PrefKeys.IntentActions.placeSelectionFromRouteAction.equals(action))
        {
            // A requested via point opens the place menu; other route points are set directly.
            if(placeDescribeRequest.isViaType())
            {
                extras.putBoolean("FAVORITE_NEW", true);
                extras.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.FAVORITES.toString());
                // Tells the receiver whether the requested via point already holds a place that
                // will be replaced.
                extras.putBoolean("SHOULD_OVERRIDE_VIA_POINT", placeDescribeRequest.isNotEmpty());
                extras.putInt("REQUESTED_VIA_POINT_POSITION", placeDescribeRequest.getPosition());
                extras.putLong("ID_OF_LOCATION", index);
                final GetSegmentRoadPointInfoForFavoriteByPointTask editNameAsyncTask = new GetSegmentRoadPointInfoForFavoriteByPointTask(this, extras, index);
                EventBus2.getInstance().post(editNameAsyncTask);
            }
            else
            {
                // Non-via route points skip the place menu and go through a DataAccessCheckTask
                // for this index.
                contextMenuController.postEvent(new DataAccessCheckTask(contextMenuController, index));
            }
        }
        else if(PrefKeys.IntentActions.placeSelectionFromMapAction.equals(action))
        {
            // The row is remembered so that, if markEdited is called before this screen resumes,
            // onResume can remove exactly this entry.
            favoriteEdited = false;
            refreshOnResume = false;
            selectedPosition = position;
            extras.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.FAVORITES.toString());
            extras.putSerializable("FAVORITE_NAME", new StringValue(location.firstLine(), 7));
            extras.putLong("ID_OF_LOCATION", index);
            extras.putBoolean("IS_HOME", location.isHome());
            extras.putBoolean("IS_WORK", location.isWork());
            final GetSegmentRoadPointInfoForFavoriteByPointTask editNameAsyncTask = new GetSegmentRoadPointInfoForFavoriteByPointTask(this, extras, index);
            EventBus2.getInstance().post(editNameAsyncTask);
        }
    }

    @Override
    public RouteActionTask createRouteAction(int row, int col, long id)
    {
        // row and col are not used; the route point comes entirely from placeDescribeRequest, and
        // id picks the favorite.
        return new FavoriteTask(new RoutePointItem(placeDescribeRequest.getPosition(), placeDescribeRequest.getPlaceType(), placeDescribeRequest.isNotEmpty()), id);
    }

    @Override
    public String getSearchQuery()
    {
        // Returns the intent action, not the text typed into the filter.
        return action;
    }

    @Override
    public RoutePointItemElements getSearchFilter()
    {
        return placeDescribeRequest;
    }

    @Override
    public void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume()
    {
        // an edited favorite is dropped from the list and the indexes behind it shift down
        int favoriteIndex = -1;
        // The bounds check ignores a stale position, for example one left over after a reload
        // shrank the list.
        if(favoriteEdited && selectedPosition >= 0 && selectedPosition < favorites.size())
        {
            favoriteIndex = favorites.get(selectedPosition).getIndex();
            favorites.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }

        // Example: the removed favorite had index 3, so favorites with index 4 and 6 become 3 and
        // 5, while index 1 is unchanged.
        if(-1 != favoriteIndex)
        {
            for(FavoriteLocation favorite : favorites)
            {
                if(favorite.getIndex() > favoriteIndex)
                {
                    favorite.decreaseIndex();
                }
            }
        }
        resetSelection();
        // A requested reload runs after the local removal and replaces the list once it arrives.
        if(refreshOnResume)
        {
            loadFavorites(searchController2.getText());
            refreshOnResume = false;
        }
        // Only shows the hint here; onFavoritesLoaded hides it once data arrives.
        if(favorites.isEmpty())
        {
            actionBar.showEmptyHint();
        }
        super.onResume();
    }

    private void resetSelection()
    {
        favoriteEdited = false;
        selectedPosition = -1;
    }

    /**
     * Static, so it marks whichever instance resumes next; it has effect only if selectedPosition
     * was set by a map-mode tap.
     */
    public static void markEdited()
    {
        favoriteEdited = true;
    }

    public static void markRefreshNeeded()
    {
        refreshOnResume = true;
    }

    @Override
    public void onMessage(final SearchTextWatcher searchController, final String query)
    {
        // The load runs at once for every query; only the analytics report goes through the
        // debouncer.
        loadFavorites(query);
        debouncer.trigger();
    }

    @Override
    public void selectAddress(View view)
    {
        Analytics.INSTANCE.trackSelectAddress();
        super.selectAddress(view);
    }

    @Override
    public void selectPOI(View view)
    {
        Analytics.INSTANCE.trackSelectPoi();
        super.selectPOI(view);
    }

    @Override
    public void selectRecentLocation(View view)
    {
        Analytics.INSTANCE.trackSelectRecentLocation();
        super.selectRecentLocation(view);
    }

    @Override
    public void selectGpsCoords(final View view)
    {
        Analytics.INSTANCE.trackSelectGpsCoords();
        super.selectGpsCoords(view);
    }

    @Override
    public String getSecondaryText()
    {

        return "Favorites List";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }

    /**
     * Orders by name with a collator of the default locale at PRIMARY strength, so case and accent
     * differences are ignored. "Café" and "cafe" compare equal, and the stable Collections.sort
     * keeps them in load order. Any element that is not a FavoriteLocation causes a
     * ClassCastException.
     */
    class FavoriteNameComparator implements Comparator
    {
        /**
         * A new comparator is built for each sort, so the default locale is read at that moment.
         */
        private Collator collator = Collator.getInstance(Locale.getDefault());

        public FavoriteNameComparator()
        {
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(Object searchModel, Object searchModel1)
        {
            return compareNames((FavoriteLocation) searchModel, (FavoriteLocation) searchModel1);
        }

        public int compareNames(FavoriteLocation s1, FavoriteLocation s2)
        {
            final String locationName1 = s1.getName();
            final String locationName2 = s2.getName();
            return collator.compare(locationName1, locationName2);
        }
    }
}

/*
 * Lists recently used locations and turns a tap into a place selection, with the behavior picked
 * by the intent action the activity was started with. onCreate builds the list, shows a progress
 * bar and reads the action and requested route point from the intent. Every onResume starts a
 * thread-pool task that is given this activity as its view. showRecentLocations replaces the list
 * contents with a new array. A tapped location either posts an editor event on the event bus or
 * goes to the dialog controller as a deferred request. The requested point also feeds
 * createRouteAction and is exposed as the search filter.
 */
package pl.galnovex.common.recentlocations;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.searchwindow.SearchButtonsListActivity;

import unnamed.ActionBarHelper;
import unnamed.Analytics;
import unnamed.EventBus2;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.LoadRecentLocationsTask;
import unnamed.LogTags;
import pl.galnovex.common.recentlocations.task.GetSegmentRoadPointInfoForRecentLocationByPointTask;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.util.PrefKeys;
import unnamed.FilterableListAdapter;
import unnamed.RecentLocationTask;
import unnamed.RouteActionTask;
import unnamed.RoutePointItem;
import unnamed.RecentLocationsView;
import unnamed.AlertDialogController;
import unnamed.DeferredRequestTask;
import unnamed.RouteActionFactory;
import unnamed.SearchNavigator;
import unnamed.Searching;

public class RecentLocationsListActivity extends SearchButtonsListActivity implements RecentLocationsView, RouteActionFactory, Searching {

	private ActionBarHelper headerView;
	private AlertDialogController recentLocationTask;
	private String requestAction;
	private RoutePointItemElements requestedPlace;
	/**
	 * The list handed to the adapter in initList. It is never reassigned afterwards, only cleared
	 * and refilled, so that same instance always holds the current entries.
	 */
	private List<RecentLocation> recentLocations;
	private FilterableListAdapter<RecentLocation> adapter;
	private LinearLayout progressBar;
    protected String analyticsName = LogTags.getTag(this);

    @Override
	public void onCreate(final Bundle savedInstanceState) {

		super.setupWithFlag(savedInstanceState, true);
		setContentWithPanel(R.layout.recent_locations);
		headerView = super.getDisplayState();
		if (headerView != null) {
			headerView.setTitle(pl.galnovex.common.R.string.s_m_recent_locations);
            headerView.hideExtraButton();
        }

		initList();
		initSearchController();
		refreshSearch();
		showProgress();

		readIntent();

		recentLocationTask = new AlertDialogController(this, this);
	}

	private void initList() {
		recentLocations = new LinkedList<>();

		adapter = new FilterableListAdapter<>(recentLocations);
		getListView().setAdapter(adapter);
	}

	private void showProgress() {
		progressBar = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void readIntent() {
		Intent myIntent = getIntent();
		requestAction = myIntent.getAction();

		// A missing extra is replaced by a default instance, so later calls such as isViaType,
		// getPosition and isNotEmpty never run on null.
		requestedPlace = (RoutePointItemElements) myIntent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
		if (requestedPlace == null) {
			requestedPlace = new RoutePointItemElements();
		}
	}

    /**
     * Shown as the header's extra button only while the list is non-empty. A tap records analytics
     * and then opens search from the map.
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            Analytics.INSTANCE.trackSearchClicked();
            ((SearchNavigator) componentFactory).openSearchFromMap();
        }
    };

	@Override public void onResume() {
		super.onResume();
		// Reloads on every resume, not only on creation, so returning from another screen
		// refreshes the list.
		loadRecentLocations();
	}

	public void loadRecentLocations() {
		new LoadRecentLocationsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void showRecentLocations(RecentLocation[] recentLocations) {
		// Clears and refills the shared list, then notifies the adapter. An empty array leaves the
		// list empty and hides the search button.
		this.recentLocations.clear();
		this.recentLocations.addAll(Arrays.asList(recentLocations));
		adapter.notifyDataSetChanged();

		if (!this.recentLocations.isEmpty()) {
			headerView.showExtraButton(getString(pl.galnovex.common.R.string.s_m_search), searchClickListener);
		} else {
			headerView.hideExtraButton();
		}
	}

	@Override public void onItemClicked(RecyclerView l, View v, int position, long id) {
		super.onItemClicked(l, v, position, id);
		Analytics.INSTANCE.trackRecentLocationClicked();

		RecentLocation location = recentLocations.get(position);

		// Locations not on the map end the click here, after the analytics event has already been
		// recorded.
		if (!location.isOnMap()) {
			return;
		}

		int index 		= location.getNativeIndex();
		String name 	= location.getName();
		location.getNameCharset();

		// A requested via point opens the favorite editor with the via-point settings. Otherwise
		// the location is selected directly.
		if (PrefKeys.IntentActions.placeSelectionFromRouteAction.equals(requestAction)) {
			if (requestedPlace.isViaType()) {

				Bundle bundle = new Bundle();
				bundle.putBoolean("FAVORITE_NEW", true);
				bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.RECENT_LOCATIONS.toString());
				// True when the requested point already holds a value; its position is passed
				// alongside so that slot can be targeted.
				bundle.putBoolean("SHOULD_OVERRIDE_VIA_POINT", requestedPlace.isNotEmpty());
				bundle.putInt("REQUESTED_VIA_POINT_POSITION", requestedPlace.getPosition());
				// The int native index is widened to long for the bundle and is also passed
				// separately to the task.
				bundle.putLong("ID_OF_LOCATION", index);
                GetSegmentRoadPointInfoForRecentLocationByPointTask openFavoriteEditorEvent = new GetSegmentRoadPointInfoForRecentLocationByPointTask(this, bundle, index);
                EventBus2.getInstance().post(openFavoriteEditorEvent);
			} else {
				// Non-via requests skip the bundle and give only the native index to the dialog
				// controller.
				recentLocationTask.postEvent(new DeferredRequestTask(recentLocationTask, index));
			}
		} else if (PrefKeys.IntentActions.placeSelectionFromMapAction.equals(requestAction)) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("FAVORITE_NAME", new StringValue(name, 7));
			bundle.putBoolean("FAVORITE_NEW", true);
			bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.RECENT_LOCATIONS.toString());
			bundle.putLong("ID_OF_LOCATION", index);
            GetSegmentRoadPointInfoForRecentLocationByPointTask openFavoriteNameEvent = new GetSegmentRoadPointInfoForRecentLocationByPointTask(this, bundle, index);
            EventBus2.getInstance().post(openFavoriteNameEvent);
		}

	}

    @Override public RouteActionTask createRouteAction(int row, int col, long id) {
		// Built only from the requested place and id; row and col are ignored.
		return new RecentLocationTask(new RoutePointItem(requestedPlace.getPosition(), requestedPlace.getPlaceType(), requestedPlace.isNotEmpty()), id);
	}

	@Override public String getSearchQuery() {
		// Returns the intent action, not typed text, so it is null when the launching intent had
		// no action.
		return requestAction;
	}

	/**
	 * Never null once readIntent has run, because of the default instance created there.
	 */
	@Override public RoutePointItemElements getSearchFilter() {
		return requestedPlace;
	}

	/**
	 * Relies on showProgress having run, since that is the only place progressBar is assigned.
	 */
	@Override public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override public void selectAddress(View view) {
		Analytics.INSTANCE.trackAddressSelected();
		super.selectAddress(view);
	}

	@Override public void selectPOI(View view) {
		Analytics.INSTANCE.trackPoiSelected();
		super.selectPOI(view);
	}

	@Override public void selectFavorite(View view) {
		Analytics.INSTANCE.trackFavoriteSelected();
		super.selectFavorite(view);
	}

	@Override public void selectGpsCoords(View view) {
		Analytics.INSTANCE.trackGpsSelected();
		super.selectGpsCoords(view);
	}

    @Override public String getSecondaryText() {
        return "Recent Locations List";
    }

    @Override public String getPrimaryText() {
        return null;
    }
}

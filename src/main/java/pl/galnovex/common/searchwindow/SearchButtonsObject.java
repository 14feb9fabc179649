/*
 * Drives a bottom bar of three search tabs (address, POI and GPS coordinates) for a hosting
 * activity. findButtons binds the three buttons and has to run before any select or enable method,
 * because those methods dereference the buttons. The select methods highlight a tab and record it
 * in currentPreference. The open methods read that record to skip reopening the current tab and to
 * pick the slide direction, then replace the hosting activity with the target screen.
 * handleSearchAction instead routes to the offline search, opened on its GPS tab through the
 * navigator.
 */
package pl.galnovex.common.searchwindow;

import android.app.Activity;
import android.content.Intent;

import pl.galnovex.automapa.R;
import pl.galnovex.common.activity.navigator.params.OfflineSearchTab;
import pl.galnovex.common.component.preference.BottomBarButtonPreference;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.poi.PoiMainActivity;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;

import unnamed.BroadcastActions;
import unnamed.SearchNavigator;
import unnamed.SearchRequest;
import unnamed.SearchTarget;

public class SearchButtonsObject {

    /**
     * Starts as ADDRESS, so an open call made before any select method treats the address tab as
     * current.
     */
    public Preference currentPreference = Preference.ADDRESS;
    public BottomBarButtonPreference addressButton;
    public BottomBarButtonPreference poiButton;
    public BottomBarButtonPreference gpsButton;
    public Activity activity;
    public SearchNavigator navigator;

    public SearchButtonsObject(Activity activity, SearchNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * The target is started without its default animation and the current activity is finished,
     * and only then is the slide pair set. overridePendingTransition applies to the transition
     * just requested.
     */
    public final void startTargetActivity(Class<?> target, String actionName, RoutePointItemElements routePointItemElements, boolean fallingInFromRight) {
        Intent searchResultActivityIntent = new Intent(activity, target);
        searchResultActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        searchResultActivityIntent.setAction(actionName);
        searchResultActivityIntent.putExtra("REQUEST_ITEM_PLACE_DESCRIBE", routePointItemElements);
        activity.startActivity(searchResultActivityIntent);
        activity.finish();
        if (fallingInFromRight) {
            activity.overridePendingTransition(R.anim.pull_in_from_right, R.anim.pull_out_to_left);
        } else {
            activity.overridePendingTransition(R.anim.pull_in_from_left, R.anim.pull_out_to_right);
        }
    }

    public void findButtons() {
        addressButton = (BottomBarButtonPreference) activity.findViewById(R.id.address);
        poiButton = (BottomBarButtonPreference) activity.findViewById(R.id.poi);
        gpsButton = (BottomBarButtonPreference) activity.findViewById(R.id.gps_coords);
    }

    public void selectAddress() {
        addressButton.showSelectedBackground();
        this.currentPreference = Preference.ADDRESS;
    }

    /**
     * The open methods compare these values to pick the slide direction, where only the order of
     * 0, 1 and 4 matters and not their size.
     */
    public enum Preference {

        ADDRESS {
            @Override
            public int getPriority() {
                return 0;
            }
        },
        POI {
            @Override
            public int getPriority() {
                return 1;
            }
        },
        GPS_COORDS {
            @Override
            public int getPriority() {
                return 4;
            }
        };

        public abstract int getPriority();
    }

    public void setButtonsEnabled(boolean enabled) {
        addressButton.setEnabled(enabled);
        poiButton.setEnabled(enabled);
        gpsButton.setEnabled(enabled);
    }

    public void selectGpsCoords() {
        gpsButton.showSelectedBackground();
        this.currentPreference = Preference.GPS_COORDS;
    }

    public void openPlaceSelection(String actionName, RoutePointItemElements routePointItemElements) {
        if (currentPreference != Preference.ADDRESS) {
            // the new screen slides in from the right when its tab lies to the right of the current one
            boolean fallingInFromRight = currentPreference.getPriority() < Preference.ADDRESS.getPriority();
            startTargetActivity(PlaceSelectionActivity.class, actionName, routePointItemElements, fallingInFromRight);
        }
    }

    public void openPoiSearch(String actionName, RoutePointItemElements routePointItemElements) {
        if (currentPreference != Preference.POI) {
            // Example: from ADDRESS (0 < 1) the POI screen slides in from the right, and from
            // GPS_COORDS (4 > 1) it slides in from the left.
            boolean fallingInFromRight = currentPreference.getPriority() < Preference.POI.getPriority();
            startTargetActivity(PoiMainActivity.class, actionName, routePointItemElements, fallingInFromRight);
        }
    }

    /**
     * Does nothing when the GPS tab is already current. Otherwise it maps the action to a search
     * target, opens the offline search and finishes this activity. A null actionName throws
     * NullPointerException at the first equals call. Any action other than the address or place
     * action throws IllegalArgumentException before anything is opened.
     */
    public void handleSearchAction(String actionName, RoutePointItemElements routePointItemElements) {
        if (currentPreference != Preference.GPS_COORDS) {
            SearchTarget target;
            if (actionName.equals(BroadcastActions.Actions.ADDRESS_ACTION)) {
                target = SearchTarget.Address.INSTANCE;
            } else if (actionName.equals(BroadcastActions.Actions.PLACE_ACTION)) {
                target = new SearchTarget.Place(routePointItemElements);
            } else {
                throw new IllegalArgumentException("Unsupported intent action: " + actionName);
            }
            SearchRequest request = new SearchRequest(target, OfflineSearchTab.GPS);
            navigator.openOfflineSearch(request);
            activity.finish();
        }
    }

    public void selectPoi() {
        poiButton.showSelectedBackground();
        this.currentPreference = Preference.POI;
    }
}

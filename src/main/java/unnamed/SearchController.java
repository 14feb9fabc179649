package unnamed;

import android.app.Activity;
import android.view.View;

import pl.galnovex.common.favorites.FavoritesListActivity;
import pl.galnovex.common.gpscoords.GpsCoordsActivity;
import pl.galnovex.common.poi.PoiMainActivity;
import pl.galnovex.common.recentlocations.RecentLocationsListActivity;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.searchwindow.SearchButtonsObject;

/**
 * The search panel of the search screens (address, POI, GPS coordinates, recent locations,
 * favourites). Each search* opens that search's screen in place of the current one, for the
 * given intent action and route point. Without a navigator the GPS coordinates open the old
 * GpsCoordsActivity instead of the Flutter page.
 */
public class SearchController {

    private final SearchButtonsObject buttons;

    public SearchController(Activity activity) {
        this(activity, null);
    }

    public SearchController(Activity activity, SearchNavigator navigator) {
        buttons = new SearchButtonsObject(activity, navigator);
    }

    /** Finds the panel buttons and marks the one of the screen shown. */
    public void init() {
        buttons.findButtons();
        refresh();
    }

    /** Marks the button of the screen shown. */
    public void refresh() {
        if (buttons.activity instanceof PoiMainActivity) {
            buttons.selectPoi();
        } else if (buttons.activity instanceof GpsCoordsActivity) {
            buttons.selectGpsCoords();
        } else {
            buttons.selectAddress();
        }
    }

    /** Lets the panel buttons take clicks again. */
    public void release() {
        buttons.setButtonsEnabled(true);
    }

    public void reset() {
        buttons.selectAddress();
    }

    public void clear() {
        refresh();
    }

    public void setVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        buttons.addressButton.setVisibility(visibility);
        buttons.poiButton.setVisibility(visibility);
        buttons.gpsButton.setVisibility(visibility);
    }

    public void searchAddress(String action, RoutePointItemElements point) {
        buttons.openPlaceSelection(action, point);
    }

    public void searchAddress(String action, RoutePointItem point) {
        searchAddress(action, elementsOf(point));
    }

    public void searchPoi(String action, RoutePointItemElements point) {
        buttons.openPoiSearch(action, point);
    }

    public void searchPoi(String action, RoutePointItem point) {
        searchPoi(action, elementsOf(point));
    }

    public void searchGpsCoords(String action, RoutePointItemElements point) {
        if (buttons.navigator != null) {
            buttons.handleSearchAction(action, point);
        } else {
            buttons.startTargetActivity(GpsCoordsActivity.class, action, point, true);
        }
    }

    public void searchGps(String action, RoutePointItem point) {
        searchGpsCoords(action, elementsOf(point));
    }

    public void searchRecent(String action, RoutePointItemElements point) {
        buttons.startTargetActivity(RecentLocationsListActivity.class, action, point, true);
    }

    public void searchFavorite(String action, RoutePointItemElements point) {
        buttons.startTargetActivity(FavoritesListActivity.class, action, point, true);
    }

    private static RoutePointItemElements elementsOf(RoutePointItem point) {
        return point == null ? null : new RoutePointItemElements(point.position, point.placeType, point.isNotEmpty);
    }
}

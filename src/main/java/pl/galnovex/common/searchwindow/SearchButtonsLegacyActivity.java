/*
 * Sends search actions from a bottom bar or from View click handlers to a SearchController, with
 * the tag and route point the subclass supplies, for activities built on BaseAppCompatActivity.
 * Whether the controller is initialised or cleared depends on whether the layout has a view with
 * id address. initSearch must run before any search, clear or menu call, because searchController
 * is assigned there. restoreSearch selects the POI tab.
 */
package pl.galnovex.common.searchwindow;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.SearchController;
import unnamed.SearchNavigator;
import unnamed.RoutePointItem;

@SuppressWarnings({"SameReturnValue", "squid:S1186", "squid:S1172"})
public abstract class SearchButtonsLegacyActivity extends BaseAppCompatActivity {
    public SearchController searchController;

    public BottomNavigationView bottomNavigation;

    public final boolean hasAddressView() {
        // The view is looked up on each call, so the answer follows the layout that is set at that
        // moment.
        return findViewById(R.id.address) != null;
    }

    public final boolean hasBottomNavigation() {
        return bottomNavigation != null;
    }

    public final boolean onMenuItemSelected(MenuItem ignored) {
        switch (ignored.getItemId()) {
            case R.id.menu_poi:
                searchController.searchPoi(this.getSearchTag(), this.getSearchParams());

                break;
            case R.id.menu_gps:
                searchController.searchGps(this.getSearchTag(), this.getSearchParams());

                break;
            case R.id.menu_addresses:
                searchController.searchAddress(this.getSearchTag(), this.getSearchParams());

                break;
        }
        // Returns true for every id, so the bar shows the tapped item as selected even when no
        // case matched.
        return true;
    }

    public void clearSearch() {
        // Unlike restoreSearch, this clears without checking for an address view.
        searchController.clear();
    }

    public void selectAddress(View view) {
        searchController.searchAddress(this.getSearchTag(), this.getSearchParams());
    }

    public void selectGpsCoords(View view) {
        searchController.searchGps(this.getSearchTag(), this.getSearchParams());
    }

    public void selectPOI(View view) {
        searchController.searchPoi(this.getSearchTag(), this.getSearchParams());

    }

    // Clears the controller only when an address view exists. Selecting POI then acts like a tap,
    // which on the POI screen (its own tab current) opens nothing.
    public void restoreSearch() {
        if (hasAddressView()) {
            searchController.clear();
        }

        if (hasBottomNavigation()) {
            bottomNavigation.setSelectedItemId(R.id.menu_poi);
        }
    }

    public void initSearch() {
        // The cast throws ClassCastException when componentFactory does not implement
        // SearchNavigator.
        searchController = new SearchController(this, (SearchNavigator) componentFactory);
        if (hasAddressView()) {
            searchController.init();
        }
        setupBottomNavigation();
    }

    public abstract String getSearchTag();

    public abstract RoutePointItem getSearchParams();

    public final void setupBottomNavigation() {
        bottomNavigation = findViewById(R.id.bottomNavigation);

        if(!hasBottomNavigation()) {
            return;
        }

        // The listener is set only when the bar was found, so in layouts without the bar,
        // bottomNavigation stays null and the bar calls are skipped.
        bottomNavigation.setOnNavigationItemSelectedListener(ignored -> onMenuItemSelected(ignored));
    }
}

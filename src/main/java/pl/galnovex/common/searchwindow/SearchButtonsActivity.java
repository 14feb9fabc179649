/*
 * Starts address, GPS-coordinate and POI searches through a SearchController, from click handlers
 * that take a View or from a bottom navigation bar, for activities built on the view-model base
 * activity. initSearch must run first: it creates the controller and looks up the bar, and the
 * select methods and the bar listener use searchController without a null check. Subclasses supply
 * the tag and route-point parameters, which are passed unchanged to each search. The bar and the
 * click handlers end in the same three controller calls.
 */
package pl.galnovex.common.searchwindow;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import unnamed.SearchController;
import unnamed.SearchNavigator;
import unnamed.ThemeViewModel;
import unnamed.RoutePointItem;

@SuppressWarnings({"SameReturnValue", "squid:S1186", "squid:S1172"})
public abstract class SearchButtonsActivity extends BaseAppCompatViewModelActivity {

    public ThemeViewModel searchSettings;

    public SearchController searchController;

    public BottomNavigationView bottomNavigation;

    public abstract String getSearchTag();

    public abstract RoutePointItem getSearchParams();

    public void setSearchVisible(boolean visible) {
        if (isSearchEnabled()) {
            searchController.setVisible(visible);
        }
    }

    private boolean isSearchEnabled() {
        return false;
    }

    public void resetSearch() {
        if (isSearchEnabled()) {
            searchController.reset();
        }
        if (hasBottomNavigation()) {
            // setSelectedItemId is reported to the listener set in setupBottomNavigation as if the
            // item were tapped, so this call can start an address search through
            // onMenuItemSelected.
            bottomNavigation.setSelectedItemId(R.id.menu_addresses);
        }
    }

    public void initSearch() {
        // componentFactory comes from the base class and must implement SearchNavigator, or this
        // cast throws ClassCastException; each call creates a new controller, replacing any
        // earlier one.
        searchController = new SearchController(this, (SearchNavigator) componentFactory);
        if (isSearchEnabled()) {
            searchController.init();
        }
        setupBottomNavigation();
    }

    @SuppressWarnings("squid:UnusedPrivateMethod")
    public void selectAddress(View view) {
        searchController.searchAddress(getSearchTag(), getSearchParams());
    }

    @SuppressWarnings("squid:UnusedPrivateMethod")
    public void selectGpsCoords(View view) {
        searchController.searchGps(getSearchTag(), getSearchParams());
    }

    @SuppressWarnings("squid:UnusedPrivateMethod")
    public void selectPOI(View view) {
        searchController.searchPoi(getSearchTag(), getSearchParams());
    }

    private void setupBottomNavigation() {
        // findViewById returns null when the current layout has no view with this id, and that
        // null is what hasBottomNavigation checks in resetSearch.
        bottomNavigation = findViewById(R.id.bottomNavigation);

        if (!hasBottomNavigation()) {
            return;
        }

        bottomNavigation.setOnNavigationItemSelectedListener(ignored -> onMenuItemSelected(ignored));
    }

    private boolean onMenuItemSelected(MenuItem ignored) {

        switch (ignored.getItemId()) {
            case R.id.menu_poi:
                searchController.searchPoi(SearchButtonsActivity.this.getSearchTag(), getSearchParams());

                break;
            case R.id.menu_gps:
                searchController.searchGps(SearchButtonsActivity.this.getSearchTag(), getSearchParams());

                break;
            case R.id.menu_addresses:
                searchController.searchAddress(SearchButtonsActivity.this.getSearchTag(), getSearchParams());

                break;
        }

        // Returning true makes the bar show the tapped item as selected, also for ids outside the
        // three cases, which start no search.
        return true;
    }

    private boolean hasBottomNavigation() {
        return bottomNavigation != null;
    }
}

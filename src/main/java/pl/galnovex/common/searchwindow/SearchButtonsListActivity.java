/*
 * Gives an activity base whose content is a caller-given layout with a place-selection panel at
 * the bottom. It routes five search click handlers to a SearchController, passing the subclass's
 * current query and filter. initSearchController must run before refreshSearch, releaseSearch or
 * any select handler, because each of them uses the controller it creates.
 */
package pl.galnovex.common.searchwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.SearchController;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.util.DisplayUtils;

public abstract class SearchButtonsListActivity extends RecyclerViewActivity
{
    private SearchController searchController;

    public void setContentWithPanel(int layoutId)
    {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null root, so the panel below is attached by hand or by the second
        // inflate call.
        LinearLayout layout = (LinearLayout) inflater.inflate(layoutId, null);
        // When the device type reports 3, the panel gets wrap_content width and a fixed height of
        // 60 converted by DisplayUtils.toPixels before it is appended. Otherwise it is inflated
        // straight into layout, which attaches it there.
        if (DeviceType.getInstance().getType() == 3)
        {
            LinearLayout panelLayout = (LinearLayout) inflater.inflate(R.layout.place_selection_down_panel, null);
            panelLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.toPixels(60.0F)));
            layout.addView(panelLayout);
        }
        else
        {
            inflater.inflate(R.layout.place_selection_down_panel, layout);
        }
        setContentView(layout);
    }

    public void initSearchController()
    {
        searchController = new SearchController(this);
        searchController.init();
    }

    public void refreshSearch()
    {
        searchController.refresh();
    }

    public void releaseSearch()
    {
        searchController.release();
    }

    /**
     * Each handler asks for getSearchQuery and getSearchFilter at click time, so the subclass
     * supplies its current values.
     */
    public void selectAddress(View view)
    {
        searchController.searchAddress(getSearchQuery(), getSearchFilter());
    }

    public void selectPOI(View view)
    {
        searchController.searchPoi(getSearchQuery(), getSearchFilter());
    }

    public void selectRecentLocation(View view)
    {
        searchController.searchRecent(getSearchQuery(), getSearchFilter());
    }

    public void selectFavorite(View view)
    {
        searchController.searchFavorite(getSearchQuery(), getSearchFilter());
    }

    public void selectGpsCoords(View view)
    {
        searchController.searchGpsCoords(getSearchQuery(), getSearchFilter());
    }

    protected abstract String getSearchQuery();

    protected abstract RoutePointItemElements getSearchFilter();
}

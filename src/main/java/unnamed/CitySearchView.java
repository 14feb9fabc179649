/*
 * Shows the chosen city on a place-selection screen and keeps a StreetSearchPresenter in step with
 * it. onCityResult clears errors, tells the presenter whether street search is possible, and then
 * shows either an empty state or the city text.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.jni.route.CitySearchResult;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

public class CitySearchView extends BaseSearchView {

    public StreetSearchPresenter cityResultsListener;

    public CitySearchView(PlaceSelectionActivity activity, StreetSearchPresenter listener, boolean citySearchEnabled, RoutePointItem source,
                          String errorMessage) {
        super(activity, citySearchEnabled, errorMessage, source);
        this.cityResultsListener = listener;
    }

    @Override
    public void setupView() {
        bindButton(R.id.buttonCitySearch);
        searchButton.setOnClickListener(new SearchButtonClickListener());
    }

    public void onCityResult(CitySearchResult cityResult, boolean cityFromFav) {
        // A null result is replaced by CitySearchResult.EMPTY and, unlike a real result, does not
        // make the result area visible.
        if (cityResult == null) {
            cityResult = CitySearchResult.EMPTY;
        } else {
            setResultVisible(true);
        }

        setCityResult(cityResult);
        setErrorText(null);
        setMessage(null);

        boolean streetSearchPossible = cityResult.isSufficientToPerformStreetSearch();
        // Street search is offered only when the result is sufficient for it, did not come from
        // favourites, and reports street search as available. A favourite city still gets its name
        // shown below, even when the result is insufficient.
        boolean streetSearchAvailable = streetSearchPossible && !cityFromFav && cityResult.isStreetSearchAvailable();

        cityResultsListener.onStreetSearchResult(null);
        cityResultsListener.setSearchAvailable(streetSearchAvailable);
        cityResultsListener.setCityResult(cityResult);

        if (!streetSearchPossible && !cityFromFav) {
            showEmptyState();
            return;
        }

        String cityName = cityResult.getCity();
        // Prefixes the post code unless the name already contains it. For example, post code
        // 12-345 and name Town give 12-345 Town.
        if (!TextUtils.isEmpty(cityResult.getPostCode()) && cityName.indexOf(cityResult.getPostCode()) == -1) {
            cityName = cityResult.getPostCode() + ' ' + cityName;
        }
        setText(cityName);
    }

    public boolean isCitySearchEmpty() {
        // Counts both "no result yet" and the EMPTY placeholder as empty.
        return cityResult == null || cityResult == CitySearchResult.EMPTY;
    }

    private class SearchButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DialogLauncher.INSTANCE.showPlaceSelection3();
            Intent intent = new Intent(activity, AddressListSelectionActivity.class);
            // Opens AddressListSelectionActivity for a result with request code 1, passing search
            // request type 1, the place-selection source and this view's position.
            intent.putExtra("searchRequest", 1);
            intent.putExtra("PLACE_SELECTION_SOURCE", source);
            intent.putExtra("PLACE_SELECTION_POSITION", position);
            activity.startActivityForResult(intent, 1);
        }
    }
}

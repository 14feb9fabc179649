/*
 * Drives the street step of place selection. Its button opens the address list with request code
 * 2, and the returned StreetSearchResult is bound here and passed on to the street-number search
 * view together with the current city result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.jni.route.CitySearchResult;
import pl.galnovex.common.jni.route.StreetSearchResult;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

public class StreetSearchPresenter extends BaseSearchView {
	public PlaceStreetNumberSearch searchView;
	
	public StreetSearchPresenter(PlaceSelectionActivity activity, PlaceStreetNumberSearch searchView, boolean isDestination, RoutePointItem routePoint, String source) {
		super(activity, isDestination, source, routePoint);
		this.searchView = searchView;
	}
	
	@Override
	public void setupView() {
		bindButton(R.id.buttonStreetSearch);
		searchButton.setOnClickListener(new StreetSearchClickListener());
	}
	
	public void onStreetSearchResult(StreetSearchResult result) {
		// Null becomes StreetSearchResult.EMPTY, so later steps never see null; this method only
		// ever turns result visibility on, never off.
		if (result == null) {
			result = StreetSearchResult.EMPTY;
		} else if (result.canBeDisplayedInSearchResults()) {
			setResultVisible(true);
		}
		
		bindResult(result);
		setErrorText(null);
		
		CitySearchResult cityResult = getCityResult();
	
		// Number search is allowed only while the street is not yet a valid route point and the
		// city, when there is one, allows street search.
		searchView.setSearchAvailable(result.isNotValidRoutePoint() && (cityResult == null || cityResult.isStreetSearchAvailable()));
		searchView.setCityResult(getCityResult());
		searchView.bindResult(result);
		// Drops any street number chosen for the previous street.
		searchView.onStreetNumberResult(null);
		
		setText(result.firstLine());
	}
	
	public boolean hasNoResult() {
		return searchResult == null || searchResult == StreetSearchResult.EMPTY;
	}
	
	public class StreetSearchClickListener implements View.OnClickListener {
		public StreetSearchClickListener() {
		}
	
		@Override
		public void onClick(View v) {
			if (getCityResult().isStreetSearchAvailable()) {
				DialogLauncher.INSTANCE.showPlaceSelection();
				Intent intent = new Intent(activity, AddressListSelectionActivity.class);
				// The same value 2 is sent as an extra and as the request code, so the reply comes
				// back tagged with it.
				intent.putExtra("searchRequest", 2);
				intent.putExtra("PLACE_SELECTION_SOURCE", source);
				intent.putExtra("PLACE_SELECTION_POSITION", position);
				activity.startActivityForResult(intent, 2);
			}
		}
	}
}

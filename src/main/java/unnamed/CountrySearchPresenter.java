/*
 * Configures a place-selection field whose button opens the address list screen, and applies a
 * country search result back to the field. Setting a country first clears the dependent city
 * through the handler. The field then shows the result's first line, or empty text when the result
 * is null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.jni.route.CountrySearchResult;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

public class CountrySearchPresenter extends BaseSearchView {

  public final CitySearchView handler;

  public class AddressSearchClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      // Notifies the dialog launcher, then starts the address list for a result with request code
      // 0. The field's source and position are passed so the reply can be matched.
      DialogLauncher.INSTANCE.openPlaceSelectionTwo();
      Intent intent = new Intent(activity, AddressListSelectionActivity.class);
      intent.putExtra("searchRequest", 0);
      intent.putExtra("PLACE_SELECTION_SOURCE", source);
      intent.putExtra("PLACE_SELECTION_POSITION", position);
      activity.startActivityForResult(intent, 0);
    }
  }

  public CountrySearchPresenter(PlaceSelectionActivity activity, CitySearchView handler, boolean isTextEditingEnabled, RoutePointItem source, String hint) {
    super(activity, isTextEditingEnabled, hint, source);
    if (handler == null) {
      throw new NullPointerException("handler is null");
    } else {
      this.handler = handler;
    }
  }

  @Override
  public void setupView() {
    bindButton(R.id.buttonCountrySearch);
    searchButton.setEnabled(true);
    searchButton.setOnClickListener(new AddressSearchClickListener());
  }

  public void onCountrySearchResult(CountrySearchResult data) {
    handler.onCityResult(null, false);
    setText(data == null ? "" : data.firstLine());
  }
}

/*
 * Search row on the place selection screen for picking a street number. setupView binds the button
 * and attaches the click listener. A click opens the address list activity for a result with
 * request code 3, and onStreetNumberResult fills the row from the returned search result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.jni.route.StreetNumberSearchResult;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

public class PlaceStreetNumberSearch extends BaseSearchView {

    public PlaceStreetNumberSearch(PlaceSelectionActivity activity, boolean enabled, RoutePointItem position, String source) {
        super(activity, enabled, source, position);
    }

    @Override
    public void setupView() {
        this.bindButton(R.id.buttonStreetNumberSearch);
        this.searchButton.setOnClickListener(new PlaceStreetNumberSearch.StreetNumberClickListener());
    }

    /**
     * A null result is replaced by EMPTY and leaves the result visibility unchanged, while a
     * non-null result makes it visible. The street number is shown only for a valid route point
     * and the text is cleared otherwise.
     */
    public void onStreetNumberResult(StreetNumberSearchResult result) {
        if (result == null) {
            result = StreetNumberSearchResult.EMPTY;
        } else {
            this.setResultVisible(true);
        }

        this.bindResult(result);
        if (result.isValidRoutePoint()) {
            this.setText(result.getStreetNumber());
        } else {
            this.setText(null);
        }

    }

    public class StreetNumberClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DialogLauncher.INSTANCE.showPlaceSelection();
            Intent intent = new Intent(activity, AddressListSelectionActivity.class);
            // The same value 3 serves as the searchRequest extra and as the startActivityForResult
            // request code.
            intent.putExtra("searchRequest", 3);
            // Source and position come from the base view, telling the address list where the
            // selection started.
            intent.putExtra("PLACE_SELECTION_SOURCE", source);
            intent.putExtra("PLACE_SELECTION_POSITION", position);
            activity.startActivityForResult(intent, 3);
        }
    }
}

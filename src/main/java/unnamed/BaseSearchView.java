package unnamed;

import android.widget.Button;

import pl.galnovex.common.jni.route.CitySearchResult;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

/**
 * One field of the place selection screen (country, city, street, street number): a button that
 * shows the chosen value and opens the address list of its level. The subclass binds its button in
 * setupView, called from this constructor, so the screen's layout must be set before.
 */
public abstract class BaseSearchView {
    public final PlaceSelectionActivity activity;
    /** Passed on to the address list as PLACE_SELECTION_SOURCE and PLACE_SELECTION_POSITION. */
    public final String source;
    public final RoutePointItem position;
    public Button searchButton;
    public CitySearchResult cityResult;
    public Object searchResult;

    public BaseSearchView(PlaceSelectionActivity activity, boolean fromRoute, String source, RoutePointItem position) {
        this.activity = activity;
        this.source = source;
        this.position = position;
        setupView();
    }

    public abstract void setupView();

    public void bindButton(int id) {
        searchButton = (Button) activity.findViewById(id);
    }

    public void setText(String text) {
        searchButton.setText(text);
    }

    public String getSearchText() {
        return searchButton.getText().toString();
    }

    /** A field holding a result is shown selected. */
    public void setResultVisible(boolean visible) {
        searchButton.setSelected(visible);
    }

    public void setSearchAvailable(boolean available) {
        searchButton.setEnabled(available);
    }

    public void setErrorText(String error) {
        searchButton.setError(error);
    }

    public void setMessage(String message) {
        searchButton.setHint(message);
    }

    public void showEmptyState() {
        setText(null);
        setResultVisible(false);
    }

    public void bindResult(Object result) {
        searchResult = result;
    }

    public void setCityResult(CitySearchResult cityResult) {
        this.cityResult = cityResult;
    }

    public CitySearchResult getCityResult() {
        return cityResult;
    }
}

package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

import pl.galnovex.common.jni.places.GetPlacesResult;

/**
 * Place search as the search screens and the car app see it: the selected country, the loading
 * state, voice or text search mode, and searches by location query, around a point and by text.
 * OnlineSearchPresenter implements it.
 */
public interface SearchRepository {

    Observable<String> countryCodeFlow();

    Observable<Boolean> getLoadingState();

    void hideLoading();

    SearchModeState getSearchMode();

    void refreshCountryCode();

    void showLoading();

    boolean isLoading();

    void setCountryCode(String code);

    void resetSearchMode();

    String getCountryCode();

    void switchToTextMode();

    /** Whether the licence manager behind the online search is active. */
    boolean isOnline();

    /** Starts the native address search over from its city dialog. */
    void clearResults();

    Single<GetPlacesResult> searchPlacesExclusive(NormalizedLocation queryData, double longitude, double latitude, boolean initDialog);

    Single<GetPlacesResult> searchNearby(int radius, double longitude, double latitude);

    Single<GetPlacesResult> searchByQuery(String query, double longitude, double latitude);

    /**
     * searchPlacesExclusive with the arguments flagged in mask left at their defaults: bit 8 is
     * initDialog, which then is false.
     */
    static Single<GetPlacesResult> searchDefaults(SearchRepository repository, NormalizedLocation queryData,
            double longitude, double latitude, boolean initDialog, int mask, Object marker) {
        if ((mask & 8) != 0) {
            initDialog = false;
        }
        return repository.searchPlacesExclusive(queryData, longitude, latitude, initDialog);
    }
}

/*
 * Runs place searches, by text or by category, around the current segment point and turns each
 * GetPlacesResult into LiveData state for a search screen. searchByText and searchNearby both
 * reset the loading state, run a use case on the secondary scheduler and deliver the result to
 * processResult on the primary one. processResult refills the shared searchResults list, posts
 * error or no-result text, and may queue handleVoiceCommand on the handler two seconds later;
 * resetLoadingState and the next result cancel that queued call. setSegmentInfo must run before
 * any search, and searchViewModel must be assigned before a result arrives.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import androidx.lifecycle.MutableLiveData;
import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.places.GetPlacesResult;
import pl.galnovex.common.jni.places.SearchResultItem;
import pl.galnovex.common.jni.places.VoiceCommandResult;
import pl.galnovex.common.jni.places.VoiceCommandType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pl.galnovex.common.searchwindow.viewmodel.SearchViewModel;

@SuppressWarnings("PMD.ClassNamingConventions")
@SuppressLint("CheckResult")
public final class OnlineSearchViewModel extends LiveDataUpdater {

    /**
     * Source of schedulers, use cases, repositories and string resources for every step below.
     */
    public final PlaceSearcherListModel model;
    /**
     * Consulted only to choose between the no-result and the no-connection message.
     */
    public final StateQuery networkWrapper;
    /**
     * Each MutableLiveData here is written only by this class; its LiveData twin is the same
     * object exposed under a read-only type.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final LiveData<String> errorMessageLiveData = errorMessage;

    public final MutableLiveData<String> noResultMessage = new MutableLiveData<>();
    public final LiveData<String> noResultMessageLiveData = noResultMessage;

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final LiveData<Boolean> isLoadingLiveData = isLoading;

    /**
     * One-shot events, all written with postValue.
     */
    public final SingleLiveEvent<SearchResultItem> singleResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<VoiceCommandResult> showVoiceResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<VoiceCommandResult> navigateVoiceResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> voiceSearchText = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> androidAutoOpened = new SingleLiveEvent<>();
    /**
     * A no-argument Handler binds to the looper of the constructing thread, so the delayed voice
     * command runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * The last result handed to processResult.
     */
    public GetPlacesResult placesResult;
    public SearchViewModel searchViewModel;

    /**
     * Supplies the coordinates for both searches; a search before setSegmentInfo dereferences null
     * and throws NullPointerException.
     */
    public SegmentRoadPointInfo segmentInfo;
    /**
     * One list object edited in place and then re-set to notify observers; it is null until
     * setSegmentInfo, so results arriving earlier are not stored.
     */
    public MutableLiveData<List<SearchResultItem>> searchResults = new MutableLiveData<>();

    public static final Logger5 logger = null;

    public static final Companion Companion = new Companion(null);

    public OnlineSearchViewModel(PlaceSearcherListModel model, StateQuery networkWrapper) {
        super(model.getAppSchedulers());
        this.model = model;
        this.networkWrapper = networkWrapper;
    }

    public LiveData<String> getNoResultMessages() {
        return noResultMessageLiveData;
    }

    public LiveData<List<SearchResultItem>> getSearchResults() {
        return searchResults;
    }

    public SingleLiveEvent<SearchResultItem> getSingleResult() {
        return singleResult;
    }

    public LiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public LiveData<Boolean> getIsLoadingLiveData() {
        return isLoadingLiveData;
    }

    public SingleLiveEvent<VoiceCommandResult> getShowVoiceResult() {
        return showVoiceResult;
    }

    public SingleLiveEvent<VoiceCommandResult> getNavigateVoiceResult() {
        return navigateVoiceResult;
    }

    public SingleLiveEvent<String> getVoiceSearchText() {
        return voiceSearchText;
    }

    public SingleLiveEvent<Boolean> getAndroidAutoOpened() {
        return androidAutoOpened;
    }

    public GetPlacesResult getPlacesResult() {
        return placesResult;
    }

    public boolean isOfflineMode() {
        return !model.getSearchRepository().isOnline();
    }

    public void setSegmentInfo(SegmentRoadPointInfo info) {
        segmentInfo = info;
        // A fresh empty list drops old results and gives processResult a list to fill.
        searchResults.setValue(new ArrayList<>());
    }

    /**
     * Marks loading, then queries the text around segmentInfo; the subscription is registered
     * through addDisposable.
     */
    public void searchByText(@NotNull String text) {
        resetLoadingState();
        QueryPlacesUseCase searchUseCase = model.getQueryPlacesUseCase();
        addDisposable(searchUseCase
            .searchPlaces(text, segmentInfo.getLatitudeDec(), segmentInfo.getLongtitudeDec())
            .subscribeOn(model.getAppSchedulers().getSecondaryProvider())
            .observeOn(model.getAppSchedulers().getPrimaryProvider())
            .subscribe(this::processResult));
    }

    /**
     * Same flow as searchByText, but queries by category number.
     */
    public void searchNearby(int category) {
        resetLoadingState();
        PlacesSearch placesSearch = model.getQueryMorePlacesUseCase();
        addDisposable(placesSearch
            .search(category, segmentInfo.getLatitudeDec(), segmentInfo.getLongtitudeDec())
            .subscribeOn(model.getAppSchedulers().getSecondaryProvider())
            .observeOn(model.getAppSchedulers().getPrimaryProvider())
            .subscribe(this::processResult));
    }

    public void processResult(GetPlacesResult result) {
        placesResult = result;
        // Error code 3 leaves isLoading true; every other code ends loading.
        if (result.error != 3) {
            finishLoading();
        }
        // Cleared in place because the same list object is reused and re-set below.
        List<SearchResultItem> list = searchResults.getValue();
        if (list != null) {
            list.clear();
        }
        // Cancels any voice command queued by an earlier result.
        handler.removeCallbacksAndMessages(null);
        if (logger != null) {
            logger.info("processResult(): result.error code: " + result.error
                + " cc: " + result.countryCode
                + " count: " + result.results.length);
        }
        // Codes 0 and 3 are treated as carrying results; any other code produces only an error
        // message.
        if (result.error == 0 || result.error == 3) {
            updateCountryCode(result);

            // Items are listed only when the country code is null or blank or the map repository
            // is not Europe; otherwise the list stays empty.
            if (result.countryCode == null || StringsKt.isBlank(result.countryCode) || !model.getMapRepository().isEurope()) {
                for (SearchResultItem searchResultItem : result.results) {
                    List<SearchResultItem> searchResults = this.searchResults.getValue();
                    if (searchResults != null) {
                        searchResults.add(searchResultItem);
                    }
                }
                // Only code 0 schedules the voice command, after 2000 ms.
                if (result.error == 0) {
                    handler.postDelayed(() -> this.handleVoiceCommand(result), 2000);
                }
            }
        } else {
            // The resource's format arguments receive the error code and the result count.
            String message = String.format(model.getResourceProvider()
                .getString(R.string.online_search_error_message), result.error, result.results.length);
            errorMessage.setValue(message);
        }
        // Code 3 also skips the no-result message.
        if (result.error != 3) {
            showNoResultMessage();
        }
        // Re-setting the same list notifies observers of the in-place edits.
        searchResults.setValue((searchResults.getValue()));
        // While search is active, exactly one navigable, non-update item is posted as the single
        // result; otherwise, if the car app is active, the filtered search text is opened there.
        if (getSearchViewModel().isSearchActive()) {
            if (result.results.length == 1 && result.results[0].showNaviIcon() && !result.results[0].isUpdateRequiredItem()) {
                singleResult.postValue(result.results[0]);
            } else if (AppBase.getAppComponent().getAndroidAutoService().isCarAppActive()) {
                AppBase.getAppComponent().getAndroidAutoService().openOnlineSearch(new NormalizedLocation(result.filteredSearchText, "", ""));
                androidAutoOpened.postValue(true);
            }
        }
        // Always cleared, so the single-result or car hand-off happens at most once per
        // activation.
        getSearchViewModel().setSearchActive(false);
    }

    @SuppressWarnings("PMD")
    public void showNoResultMessage() {
        List<SearchResultItem> items = searchResults.getValue();
        if(items != null && items.isEmpty()) {
            if(networkWrapper.isActive()){
                noResultMessage.setValue(model.getResourceProvider().getString(R.string.online_search_no_result_message));
            } else {
                noResultMessage.setValue(model.getResourceProvider().getString(R.string.online_search_no_net_connection_message));
            }
        }
    }

    public void finishLoading() {
        isLoading.setValue(false);
    }

    /**
     * Also cancels the pending voice command so an older result cannot fire after a new search
     * starts.
     */
    public void resetLoadingState() {
        isLoading.setValue(true);
        noResultMessage.setValue("");
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns when voiceCommand is 0 or there is no first address result; 1 means show, any other
     * nonzero value means navigate.
     */
    public void handleVoiceCommand(GetPlacesResult result) {
        SearchResultItem resultItem;
        if (result.voiceCommand != 0) {
            // Posted before the address check, so the text appears even when no command follows.
            voiceSearchText.postValue(result.filteredSearchText);
            resultItem = result.getFirstAddressResult();
        } else {
            return;
        }

        if (resultItem == null) {
            return;
        }

        VoiceCommandType commandType = result.voiceCommand == 1 ? VoiceCommandType.SHOW : VoiceCommandType.NAVIGATE;
        String voiceText = commandType == VoiceCommandType.SHOW ? model.getResourceProvider().getString(R.string.voice_command_showing) :
            model.getResourceProvider().getString(R.string.voice_command_navigating);
        voiceText += ";" + resultItem.getTextToRead();
        // For example, subtitle becomes "<showing>;<text to read>;<about> <distance>", while
        // voiceText keeps only the first two parts.
        String subtitle = voiceText + ";" + model.getResourceProvider().getString(R.string.voice_command_about) +
            " " + resultItem.getDistanceTo();
        if (commandType == VoiceCommandType.SHOW) {
            // Show passes 0L as the third argument; navigate passes 5000L.
            VoiceCommandResult voiceResult = new VoiceCommandResult(resultItem, subtitle, 0L);
            showVoiceResult.postValue(voiceResult);
        } else {
            // Navigation is posted only when license info exists and broadcastLicenseState
            // returns true. Otherwise the command is dropped silently.
            LicenseInfo info = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
            if (info != null && LicenseManager.getOrCreateInstance().broadcastLicenseState(info)) {
                VoiceCommandResult voiceResult = new VoiceCommandResult(resultItem, subtitle, 5000L);
                // Text-to-speech receives voiceText without the distance part.
                TtsManager.INSTANCE.setPendingText(voiceText);
                navigateVoiceResult.postValue(voiceResult);
            }
        }
    }

    /**
     * Clears the repository's results when isCityData accepts the selected item's data; a null
     * list gives a null item, which also clears.
     */
    public void onResultSelected(int position) {
        List<SearchResultItem> items = searchResults.getValue();
        SearchResultItem item = null == items ? null : items.get(position);
        if (isCityData(null == item ? null : item.getSearchData())) {
            model.getSearchRepository().clearResults();
        }
    }

    /**
     * True when searchData is null or all four flags are set; for example, a city result that is
     * not a street returns false.
     */
    public boolean isCityData(VoiceSearchServerData searchData) {
        return (searchData == null || searchData.isAllCities()) &&
            (searchData == null || searchData.isNearPlaces()) &&
            (searchData == null || searchData.isStreet()) &&
            (searchData == null || searchData.isCity());
    }

    /**
     * Writes only a non-blank code that differs from the stored one.
     */
    public void updateCountryCode(GetPlacesResult result) {
        String currentCountry = model.getSearchRepository().getCountryCode();
        if (result.countryCode != null && !StringsKt.isBlank(result.countryCode) && !Intrinsics.areEqual(result.countryCode, currentCountry)) {
            model.getSearchRepository().setCountryCode(result.countryCode);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when unset, so the trailing return null is never
     * reached.
     */
    public SearchViewModel getSearchViewModel() {
        SearchViewModel presenter = this.searchViewModel;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchViewModel");
        return null;
    }

    /**
     * Holds no members; the marker constructor just delegates to the plain one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

/*
 * Shows place search results for a voice search started from an Intent and turns a chosen result
 * into a favorite, navigation or routing action. onAttach injects dependencies and gets
 * OnlineSearchViewModel. onCreate reads the Intent's segment info into the view model and
 * subscribes to the debouncer. onCreateView binds views, the adapter and the LiveData observers.
 * Typed or returned text goes through setSearchText to viewModel.searchByText. Each result change
 * refreshes the adapter and triggers the debouncer, whose events send an analytics search event.
 * Clicks go through handleItemClick. searchData holds the last chosen item's server data, and the
 * favorite, navigation and routing actions all read it.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.places.GetPlacesResult;
import pl.galnovex.common.jni.places.SearchResultItem;
import pl.galnovex.common.jni.places.VoiceCommandResult;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.searchwindow.viewmodel.SearchViewModel;
import kotlin.jvm.JvmClassMappingKt;

public class VoicePlaceSearchFragment extends BaseListFragment
        implements MessageCallback, RouteActionFactory, EventCallback, TextSupplier
{
    /**
     * Key under which newInstance stores the Intent and readArguments reads it back.
     */
    public static String ARG_INTENT_KEY = "ARG_INTENT";

    public static VoicePlaceSearchFragment newInstance(Intent intent) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INTENT_KEY, intent);
        VoicePlaceSearchFragment fragment = new VoicePlaceSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static String fragmentTag() {
        return ClassTag.of(VoicePlaceSearchFragment.class);
    }
    /**
     * Fixed at class load: a page of 5 results for the online version and 50 otherwise, used by
     * the endless scroll listener.
     */
    public static final int maxResultCount = AppBase.isOnlineVersion() ? 5 : 50;

    public ListMaterialBinding binding;
    public SearchTextWatcher searchHelper;
    public SearchResultAdapter resultAdapter;
    public OnlineSearchViewModel viewModel;
    public final EndlessScrollListener scrollListener = new EndlessScrollListener(this, maxResultCount);
    public String contextStrategy;
    public String phoneNumber;
    public int containerId = 0;
    /**
     * Starts empty and is replaced by applyVoiceResult or by a clicked item in handleItemClick.
     */
    public VoiceSearchServerData searchData = new VoiceSearchServerData();
    public ProgressBar progressBar;
    public SearchClearer mapController;
    public AppSettingsStore2 voiceInputState;
    public AnalyticsWrapper voiceSearchCallback;
    public ActionBarHelper toolbarHelper;
    public String TAG = ClassTag.of(VoicePlaceSearchFragment.class);
    public EditText filterInput;
    public AlertDialogController routeController;
    public String searchText;
    public SearchViewModel navigationState;
    /**
     * Debounce window of 2000 ms.
     */
    public final Debouncer debouncer = new Debouncer(TimeUnit.SECONDS.toMillis(2));
    public String actionName;

    /**
     * Runs on each onCreateView. The three voice observers use the view's lifecycle owner and stop
     * with the view; the rest use the activity.
     */
    private void observeViewModel() {
        viewModel.getSearchResults().observe(getActivity(), this::onResultsChanged);
        viewModel.getErrorMessageLiveData().observe(getActivity(), this::onInterfaceText);
        viewModel.getIsLoadingLiveData().observe(getActivity(), this::setProgressVisible);
        viewModel.getNoResultMessages().observe(getActivity(), this::onSearchTextChanged);
        viewModel.getSingleResult().observe(getActivity(), this::onItemSwitch);
        viewModel.getShowVoiceResult().observe(getViewLifecycleOwner(), this::onVoiceError);
        viewModel.getNavigateVoiceResult().observe(getViewLifecycleOwner(), this::onVoiceResult);
        viewModel.getVoiceSearchText().observe(getViewLifecycleOwner(), this::onSearchUpdate);
        viewModel.getAndroidAutoOpened().observe(getActivity(), this::openMap);
    }

    public final void onItemSwitch(SearchResultItem item) {
        // A single result is treated as a click on row 0 with no view, so it never counts as a tap
        // on the navi icon.
        handleItemClick(null, 0);
    }

    private void setProgressVisible(boolean s) {
        progressBar.setVisibility(s ? View.VISIBLE : View.GONE);
    }

    public final void onSearchTextChanged(String errorText) {
        // Makes the list visible and shows the message as its empty text.
        listHelper.setVisible(true);
        setEmptyText(errorText);
    }

    @Override
    public void onEvent() {
    }

    public final void onSearchUpdate(String text) {
        searchText = text;
        searchHelper.setTextSilently(text);
    }

    public final void onInterfaceText(String e) {
        handleVoiceText(e);
    }

    public final void openMap(Boolean aBoolean) {
        MapActivity.launchMap(getActivity());
    }

    public final void onVoiceResult(VoiceCommandResult voiceCommandResult) {
        // The navigate path applies the result, then saves it as a favorite with action
        // "actionGreen1" through openNavigation.
        applyVoiceResult(voiceCommandResult);
        openNavigation();
    }

    public final void applyVoiceResult(VoiceCommandResult voiceCommandResult) {
        searchData = voiceCommandResult.getSearchResultItem().getSearchData();
        TtsManager.INSTANCE.speakCommand(voiceCommandResult);
    }

    public final void onVoiceError(VoiceCommandResult voiceCommandResult) {
        applyVoiceResult(voiceCommandResult);
        // The show path applies the result, then sendToNavigation saves it with "actionGreen2" and
        // reports the shown point.
        sendToNavigation(voiceCommandResult.getSearchResultItem());
    }

    public final void launchActionGreen1() {
        saveFavorite(searchData, "actionGreen1");
    }

    public final void saveFavorite(VoiceSearchServerData data, String action) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FAVORITE_NAME", new StringValue(data.name));
        bundle.putBoolean("FAVORITE_NEW", true);
        bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.VOICE_SEARCH.toString());
        bundle.putSerializable("VOICE_SEARCH_SERVER_DATA", data);
        bundle.putString("silentAction", action);
        // The coordinates come from data, not from the bundle; the task is submitted to EventBus2
        // rather than run here.
        FavoriteCoordinatesTask request = new FavoriteCoordinatesTask(getContext(), bundle, data.latitude, data.longitude, false);
        EventBus2.getInstance().submit(request);
    }

    public final void handleVoiceText(String data) {
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode, not requestCode, with 1234; on a match the search runs again
        // with the current input text.
        if (1234 == resultCode) {
            setSearchText(searchHelper.getText());
        }
    }

    public final void setSearchText(String text) {
        searchText = text;
        viewModel.searchByText(text);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes first so that navigationState is set before it is copied into the view
        // model below.
        DependencyInjector.inject(this);
        super.onAttach(context);

        // The view model must exist before onCreate, because readArguments calls
        // viewModel.setSegmentInfo; onAttach always runs before onCreate.
        this.viewModel = (OnlineSearchViewModel) obtainViewModel(JvmClassMappingKt.getKotlinClass(OnlineSearchViewModel.class));
        this.viewModel.searchViewModel = navigationState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps viewModel, searchData and the debouncer subscription across
        // configuration changes, while the view is rebuilt.
        setRetainInstance(true);
        readArguments();

        // Each debounced burst of result changes logs one analytics search event. Errors from the
        // stream are ignored. Subscribed here, once per instance: the retained fragment makes its
        // view again after each rotation.
        debouncer.events().subscribe(new ObserverCallback<SingletonHolder>() {
            @Override
            public void onNext(SingletonHolder event) {
                refreshSearch(VoicePlaceSearchFragment.this);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ListMaterialBinding) DataBindingUtil.inflate(inflater, R.layout.list_material, container, false);
        final View view = binding.getRoot();
        super.setupListView(containerId, view);

        this.toolbarHelper = super.getNavigationHost();

        if (toolbarHelper != null) {
            toolbarHelper.hideExtraButton();
        }
        // bindViews must run before initSearchHelper, which hands filterInput and progressBar to
        // SearchTextWatcher.
        bindViews(view);
        setupInput();
        resultAdapter = createAdapter();
        observeViewModel();

        // When license info is available, phoneNumber gets the Validity string built from the
        // trial and valid flags, and contextStrategy is set only for a non-empty license number;
        // otherwise both stay null.
        LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (licenseInfo != null) {
            phoneNumber = RouteRequests.Validity.fromFlags(licenseInfo.isTrial(), licenseInfo.isValid()).toString();
            if (!StringUtils3.isNullOrEmpty(licenseInfo.getNumber())) {
                contextStrategy = RouteTaskHelper.transformKey(licenseInfo.getNumber());
            }
        }
        getRecyclerView().setAdapter(resultAdapter);
        getRecyclerView().addOnScrollListener(scrollListener);
        routeController = new AlertDialogController(this, mapController);
        initSearchHelper();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void initSearchHelper() {
        searchHelper = new SearchTextWatcher(this, this.filterInput, this.progressBar);
    }

    @Override
    public void onMessage(SearchTextWatcher text, String s) {
        setSearchText(s);
    }

    
    public final SearchResultAdapter createAdapter() {
        return new SearchResultAdapter(this, viewModel.getSearchResults().getValue(), R.drawable.ic_navi);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // The fragment must come from newInstance; without arguments or the Intent this throws
        // NullPointerException.
        Intent intent = arguments.getParcelable(ARG_INTENT_KEY);
        actionName = intent.getAction();
        SegmentRoadPointInfo segmentRoadPointInfo = (SegmentRoadPointInfo) intent.getSerializableExtra("SEGMENT_INFO");
        // A missing SEGMENT_INFO fails fast with IllegalArgumentException during onCreate.
        if (segmentRoadPointInfo == null) {
            throw new IllegalArgumentException("SEGMENT_INFO in PlaceSearcherListFragment should not be null!");
        }
        viewModel.setSegmentInfo(segmentRoadPointInfo);
    }

    private void setupInput() {
        binding.setLifecycleOwner(getActivity());
    }

    public final boolean isInNavigationMode() {
        // The host activity must implement RoadStateFlags, or this cast throws ClassCastException.
        return ((RoadStateFlags) getActivity()).isEnabled();
    }

    public final boolean isNavigationAvailable() {
        return ((RoadStateFlags) getActivity()).isVisible();
    }

    public final void sendToNavigation(SearchResultItem item) {
        saveFavorite(searchData, "actionGreen2");
        // The point comes from searchData; only the label text is taken from item.
        final GeoPoint point = new GeoPoint(searchData.latitude, searchData.longitude);
        String searchCountryCode = AppBase.getAppComponent().getCountryRepository().getCountryCode();
        PointShownFromVoiceSearchUseCaseParams pointShownFromVoiceSearchUseCaseParams = new PointShownFromVoiceSearchUseCaseParams(item.firstLine(), searchCountryCode, searchText, point, false);
        AppBase.getAppComponent().pointShownFromVoiceSearchUseCase().execute(pointShownFromVoiceSearchUseCaseParams);
    }

    public final void routeToSearchPoint() {
        CoordinatesMenuCommand action = new CoordinatesMenuCommand(routeController, searchData.latitude, searchData.longitude);
        routeController.postEvent(action);
    }

    /**
     * True only for non-address, non-POI items whose street or city text is non-empty and not
     * already in the input. For example, with input "Springfield " and item city "Springfield",
     * the text is contained, so the result is false and the selection navigates; with input "Spr"
     * it is true and the field is refilled.
     */
    public final boolean isNewSearchText(SearchResultItem searchedItem) {
        if ((searchedItem.getSearchData().isAddress() || searchedItem.getSearchData().isPoi())) {
            return false;
        }
        final String searchedText = getSearchTextForItem(searchedItem);
        LogUtils2.logDebugMessage(TAG, "searchedText: " + searchedText);
        if (TextUtils.isEmpty(searchedText)) return false;
        return !filterInput.getText().toString().contains(searchedText);
    }

    public final String getSearchTextForItem(SearchResultItem searchedItem) {
        // Street is checked before city, so a street item yields its street; items that match none
        // of the checks yield null.
        if (searchedItem.getSearchData().isStreet()) {
            return searchedItem.getSearchData().street;
        }
        if (searchedItem.getSearchData().isAllCities()) {
            return searchedItem.getSearchData().city;
        }
        if (searchedItem.getSearchData().isCity()) {
            return searchedItem.getSearchData().city;
        }
        return null;
    }

    public final void onResultsChanged(List<SearchResultItem> searchResultItems) {
        // Every change triggers the debouncer; only the debounced event reaches analytics.
        debouncer.trigger();
        resultAdapter.refreshData();
    }

    public final void handleItemSelection(SearchResultItem searchedItem) {
        if (isNewSearchText(searchedItem)) {
            fillSearchField(searchedItem);
        } else {
            // Navigation mode wins over routing; when neither holds, the selection does nothing.
            if (isInNavigationMode()) {
                sendToNavigation(searchedItem);
            }
            else if (isNavigationAvailable()) {
                routeToSearchPoint();
            }
        }
    }

    public final void fillSearchField(SearchResultItem searchedItem) {
        filterInput.setText(buildSearchLabel(searchedItem));
        // The keyboard is shown 200 ms after the text is set, on the input's message queue.
        filterInput.postDelayed(() -> showKeyboard(), 200);
    }


    public final String buildSearchLabel(SearchResultItem searchResultItem) {
        if (searchResultItem.getSearchData().isStreet()) {
            // For city "Springfield" and street "Main St" this gives "Springfield Main St "; both
            // forms end with a space.
            return searchResultItem.getSearchData().city + ' ' + searchResultItem.getSearchData().street + " ";
        }
        else {
            return searchResultItem.getSearchData().city + " ";
        }
    }

    public final void showKeyboard() {
        filterInput.requestFocus(filterInput.getText().length());
        filterInput.setSelection(filterInput.getText().length());
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(filterInput, InputMethodManager.SHOW_FORCED);
    }

    public final void bindViews(View rootView) {
        // Both views are looked up in the activity's hierarchy, not in rootView.
        this.filterInput = (EditText) getActivity().findViewById(R.id.filter_input);
        this.progressBar = (ProgressBar) getActivity().findViewById(R.id.progressBar);
    }

    public static void refreshSearch(VoicePlaceSearchFragment searchFragment) {
        searchFragment.submitVoiceSearch();
    }

    private void submitVoiceSearch() {
        String searchText = searchHelper.getText();
        // An empty input sends no analytics event.
        if (searchText.isEmpty()) {
            return;
        }
        List<SearchResultItem> results = viewModel.getSearchResults().getValue();
        // Country and city come from the first result; when there is none, the helpers below use
        // the string "null".
        final SearchResultItem searchResultItem = (results != null && !results.isEmpty()) ? results.get(0) : null;
        GetPlacesResult placesResult = viewModel.getPlacesResult();

        String finalVoicePhrase = getVoicePhrase(placesResult);
        String finalSearchText = stripSearchPrefix(searchText, finalVoicePhrase);

        AnalyticsSearchModel event = AnalyticsSearchModel.Companion.createWithVoice(
                finalSearchText,
                getSearchMode(),
                getCountryName(searchResultItem),
                getCityName(searchResultItem),
                getVoiceCommand(placesResult),
                finalVoicePhrase
        );
        voiceSearchCallback.search(event);
    }


    public final int getVoiceCommand(GetPlacesResult placesResult) {
        // -1 stands for "no places result".
        return placesResult == null ? -1 : placesResult.voiceCommand;
    }

    public final String getCityName(SearchResultItem searchResultItem) {
        return searchResultItem != null ? searchResultItem.getSearchData().city : "null";
    }

    public final String stripSearchPrefix(String searchText, String voicePhrase) {
        // The "null" string from getVoicePhrase disables stripping.
        if (!"null".equals(voicePhrase) && HtmlUtils.removeDiacritics(searchText).toLowerCase().startsWith(voicePhrase)) {
            // Example: phrase "navigate to" and text "Navigate to Main St" normalize to "navigate
            // to main st", which starts with the phrase, so substring(11).trim() gives "Main St".
            // The phrase is compared as given, so only a lowercase phrase can match.
            return searchText.substring(voicePhrase.length()).trim();
        }
        return searchText;
    }

    public final String getVoicePhrase(GetPlacesResult placesResult) {
        return placesResult == null ? "null" : placesResult.voiceCommandPhrase;
    }

    public final String getCountryName(SearchResultItem searchResultItem) {
        return searchResultItem != null ? searchResultItem.getSearchData().country : "null";
    }

    public final String getSearchMode() {
        if (voiceInputState.isVoiceInput()) {
            return "FTS_VOICE";
        }
        else {
            return "FTS_TEXT";
        }
    }

    @Override
    public RouteActionTask createRouteAction(int row, int col, long id) {
        // Route actions are not supported here; any call throws.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void onItemClicked(RecyclerView listView, final View v, final int position, final long id) {
        super.onItemClicked(listView, v, position, id);
        handleItemClick(v, position);
    }

    public final void handleItemClick(View v, int position) {
        // Clicks are handled only when the view model reports offline mode; otherwise they are
        // ignored.
        if (!viewModel.isOfflineMode()) {
            return;
        }
        viewModel.onResultSelected(position);
        final List<SearchResultItem> searchedItems = viewModel.getSearchResults().getValue();
        if (searchedItems != null) {
            // position must be within the current result list.
            SearchResultItem searchedItem = searchedItems.get(position);
            if (searchedItem.isUpdateRequiredItem()) {
                // The HMS store is tried before the Google one; with neither available, nothing
                // opens.
                if (ServiceAvailability.isHmsAvailable()) {
                    ServiceAvailability.openStore(getContext(), "APPGALLERY_APP_ID");
                } else if (ServiceAvailability.isGmsAvailable()) {
                    ServiceAvailability.openStore(getContext());
                }
            } else {
                searchData = searchedItem.getSearchData();
                if (searchData.shouldQueryForMore()) {
                    // Items that need more data start a nearby search for that row; no dialog or
                    // action follows.
                    viewModel.searchNearby(position);
                } else {
                    DialogLauncher.INSTANCE.showVoicePlaceSelection();
                    // Without start-search-on-open and outside the navi icon, the item is
                    // selected; otherwise it goes straight to the navigation favorite action.
                    if (!navigationState.getStartSearchOnOpen() && (v == null || v.getId() != R.id.navi_icon)) {
                        handleItemSelection(searchedItem);
                    } else {
                        openNavigation();
                    }
                }
            }
        }
    }

    public final void openNavigation() {
        launchActionGreen1();
    }


    @Override
    public String getText() {
        // The last text set by setSearchText or onSearchUpdate; null before either runs.
        return this.searchText;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Voice Place Selection";
    }
}

/*
 * Runs a paged address search screen (country, city, post code, street, street number and crossing
 * pages) over a native search tool, with two text fields whose roles swap by page. onCreate wires
 * both EditText/SearchTextWatcher pairs and posts the first native search; typing arrives in
 * onMessage, and scrolling arrives in onPageProgress, and each starts an AddressSearchTask.
 * Results come back through onResult, which either sets the activity result and closes, or calls
 * changePage to reconfigure the fields and then appends the items. Native calls are wrapped in
 * NativeCallback objects run by NativeSearchTask: run() queries the native tool and
 * onNativeCallback() applies the answer to the activity. currentPage, activeFilterIndex,
 * searchResult and the one-shot savedState are shared by all of these paths.
 */
package pl.galnovex.common.address.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.address.AddressSearchResult;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.jni.NativeSearchTool;
import pl.galnovex.common.jni.poi.POIAddressFilteringResult;
import pl.galnovex.common.jni.poi.Page;
import pl.galnovex.common.jni.route.CitySearchResult;
import pl.galnovex.common.jni.route.CountrySearchResult;
import pl.galnovex.core.theme.Theme;
import pl.galnovex.core.theme.ThemeApplier;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.Function;

import pl.galnovex.common.jni.poi.POIAddressViewModel;
import unnamed.AddressSearchListener;
import unnamed.AddressSearchTask;
import unnamed.AddressSearchTask2;
import unnamed.AlertDialogController;
import unnamed.AnalyticsSearchModel;
import unnamed.AnalyticsWrapper;
import unnamed.AsyncRunner;
import unnamed.AssertUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.EventBus2;
import unnamed.FilterableListAdapter;
import unnamed.LibCore;
import unnamed.LogUtils2;
import unnamed.RouteActionTask;
import unnamed.RoutePointItem;
import unnamed.SearchClearer;
import unnamed.SearchSession;
import unnamed.SearchTextWatcher;
import unnamed.SearchableListAdapter;
import dagger.android.AndroidInjection;
import unnamed.SpanUtils;
import unnamed.StringUtils3;
import unnamed.ViewVisibility;

/**
 * Receives native search results as AddressSearchListener; its state lives in public fields that
 * the inner callback classes and the static helper methods read and write.
 */
public class AddressListSelectionActivity extends PageableSearchListActivity<POIAddressViewModel> implements AddressSearchListener<POIAddressViewModel> {

    public static final String TAG = LogUtils2.tagFor(AddressListSelectionActivity.class);

    /**
     * The page shown before the latest switch in changePage, null until the first switch; used to
     * spot the FrequentAddresses to FrequentCities and FrequentPostCodes to PostCodes transitions
     * and a move from the city page to post codes.
     */
    @Nullable
    public Page previousPage;

    public AnalyticsWrapper searchTracker;

    /**
     * Read from the "PLACE_SELECTION_POSITION" intent extra in onCreate and handed to every
     * AddressSearchTask2 that createListItem builds for the paging controller.
     */
    @Nullable
    public RoutePointItem placeSelectionPosition;

    @Nullable
    public String placeSelectionSource;

    /**
     * Display rotation taken in onCreate before restoreState, which compares it with the saved
     * rotation to decide rotationChanged.
     */
    public int displayRotation;
    /**
     * Set by a click on a city-center or whole-street item, or in return-only mode; onResult then
     * picks the result code, and in return-only mode closes the screen.
     */
    public boolean resultPending;

    /**
     * Updated by SearchStateCallback and whenever onResult sees a new native country code; it
     * decides whether the second (post code) field may appear on city pages.
     */
    public boolean postCodesPossible = false;
    public int countryCode;
    public String countryName;

    public Button countryButton = null;
    /**
     * Country codes for which applyInputConfig gives the post code pages the DlgStart IME options
     * and character filter instead of the page's own.
     */
    public final int[] postCodeCountryCodes = {44, 15, 1, 45, 25};

    /**
     * DlgStart means no result has been shown yet; onMessage uses it to detect a restore in
     * progress and updateCountryButtonVisibility does nothing while it holds.
     */
    public Page currentPage = Page.DlgStart;
    /**
     * Starts as a null object so updateSearchHint, onBackPressed and changePage can query it
     * before the first native result arrives.
     */
    public AddressSearchResult<POIAddressViewModel> searchResult = POIAddressFilteringResult.nullObject();
    /**
     * On post code pages it mirrors whether the last result had items; back in post code mode and
     * DestTypeChangedCallback set it back to true, and changePage reads it to decide which field
     * texts to clear.
     */
    public boolean filterEnabled = true;

    /**
     * Set once startInitialSearch has called initSearch; onMessage only asks the tool to stop
     * processing after that.
     */
    public final AtomicBoolean searchStarted = new AtomicBoolean(false);

    /**
     * Snapshot read from the bundle in restoreState; restoreSavedState applies it on the first
     * page change and then nulls it, so it is used at most once.
     */
    @Nullable
    public SavedState savedState;

    public SearchClearer resultsView;

    public final EditText[] filterInputs = new EditText[2]; // search fields
    public final SearchTextWatcher[] filterPanels = new SearchTextWatcher[2]; // filter panels paired with the search fields

    /**
     * Only 0 or 1; Math.abs(activeFilterIndex - 1) yields the other slot, so 0 maps to 1 and 1
     * maps to 0.
     */
    public int activeFilterIndex = 0; // corresponds to the separate EditText/TextWatcher pairs above
    /**
     * Built in initPaging with createListItem as its item factory and resultsView as its target.
     */
    public AlertDialogController pagingController;

    /**
     * Created lazily by getItems so the adapter and acceptItems always get a non-null list.
     */
    public List<POIAddressViewModel> items;
    public SearchSession searchSession;
    public ThemeApplier themeHolder;

    /**
     * Initialised at construction; createEditorActionListener only builds a lambda, so it touches
     * no view that onCreate has not set up yet.
     */
    public final TextView.OnEditorActionListener editorActionListener = createEditorActionListener();

    /**
     * True when the saved rotation differs from the current one; startInitialSearch then skips
     * initSearch.
     */
    public boolean rotationChanged = false;
    /**
     * With returnFrequentResult, chooses the code passed to setResult in onResult:
     * returnFrequentResult gives 1, otherwise this gives 2; both are cleared on each click.
     */
    public boolean returnCrossesResult = false;
    public boolean returnFrequentResult = false;
    /**
     * When true and a post code result with items and a non-empty query arrives,
     * onPostCodeFilterChanged moves focus to the inactive field and clears the flag.
     */
    public boolean pendingFocus = false;

    public POIAddressViewModel selectedItem;

    /**
     * Serializable snapshot stored under "saveKey": the text of both panels, the visibility of the
     * inactive field, the rotation and the native IDs of the current and previous pages.
     */
    public static class SavedState implements Serializable {
        public String[] filterValues;

        /**
         * Holds ViewVisibility.validate of the inactive field at save time; getSavedPostCodesFlag
         * reads it to decide whether the second field shows on crosses and street number pages.
         */
        public boolean hasText;

        public int rotation;
        public int lastPageId; // one of defined pages
        public Integer previousPageId;

        /**
         * Builds a debug line from the panel count, the panel texts, the flag, the rotation and
         * both page IDs.
         */
        @Override
        public String toString() {
            String fil = Arrays.toString(filterValues);
            return String.format("%s[filterPanelValues[%s]=%s alt=%s o=%s lastCurrentPage=%s prevPage=%s]", getClass().getSimpleName(),
                filterValues.length, fil, hasText, rotation, lastPageId, previousPageId);
        }
    }

    @Override
    @Nullable
    public String getPrimaryText() {
        return null;
    }

    @Nullable
    @Override
    public String getSecondaryText() {
        return "Address List Selection";
    }

    @Override
    public int getContentLayoutId() {
        return R.string.s_ctl_city;
    }

    /**
     * Returns the one shared list, creating an empty LinkedList on first use.
     */
    @Override
    @NonNull
    public List<POIAddressViewModel> getItems() {
        if (items == null) {
            items = new LinkedList<>();
        }
        return items;
    }

    @Override
    public int getResultCount() {
        return getItems().size();
    }

    // A page follows the current list when its first item comes after the last item already shown
    @Override
    public boolean acceptItems(List list) {
        List<POIAddressViewModel> currentItems = getItems();
        // Example: if the last shown item has native position 19, a page starting at 20 is
        // accepted and one starting at 0 is not; with no items shown the bound is -1, so any first
        // page passes.
        long lastPosition = currentItems.isEmpty() ? -1L : currentItems.get(currentItems.size() - 1).getPositionOnNativeList();
        if (!list.isEmpty()) {
            return ((POIAddressViewModel) list.get(0)).getPositionOnNativeList() > lastPosition;
        }
        return true;
    }

    /**
     * Ignores its arguments; every list item gets an AddressSearchTask2 bound to the place
     * selection position from the intent.
     */
    public final RouteActionTask createListItem(int type, int position, long id) {
        return new AddressSearchTask2(placeSelectionPosition);
    }

    /**
     * Calls setupList with the theme resource instead of the usual super.onCreate path, which is
     * why the lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: themeHolder is used on the next line and nothing in this class assigns
        // it, so injection has to fill it.
        AndroidInjection.inject(this);

        themeHolder.applyCurrentTheme();
        super.setupList(savedInstanceState, themeHolder.getCurrentThemeResId());

        Theme theme = themeHolder.getThemeManager().getTheme();
        if (theme != null) {
            EdgeToEdgeHelper edgeToEdgeHelper = EdgeToEdgeHelper.INSTANCE;
            edgeToEdgeHelper.applyStatusBarColor(this, theme.getColors().getStatusBarColor());
            edgeToEdgeHelper.applyNavigationBarColor(this, theme.getColors().getNavigationColor());
        }

        // Panel and list stay hidden until changePage shows them for the first result.
        getFilteringPanel().setVisibility(View.INVISIBLE);
        getDefaultListView().setVisibility(View.INVISIBLE);

        placeSelectionSource = getIntent().getStringExtra("PLACE_SELECTION_SOURCE");
        placeSelectionPosition = (RoutePointItem) getIntent().getSerializableExtra("PLACE_SELECTION_POSITION");

        // resultsView is also not assigned in this class, so this relies on injection having run
        // above.
        resetResultsView();

        initPaging();

        // Slot 0 reuses the base class field and watcher; super.getFilterController is used
        // because the override reads filterPanels, which is still empty here.
        filterInputs[0] = this.filterInput;
        filterPanels[0] = super.getFilterController();
        // Slot 1 is the second field, filter_input2, with its own watcher sharing the base
        // progress bar.
        filterInputs[1] = (EditText) findViewById(R.id.filter_input2);
        filterPanels[1] = new SearchTextWatcher(this, filterInputs[1], progressBar, true);

        setupCountryButton();

        filterInputs[0].setOnEditorActionListener(editorActionListener);
        filterInputs[1].setOnEditorActionListener(editorActionListener);
        // Focus on a field may switch the active slot and the native destination type through
        // onFilterTabSelected.
        filterInputs[0].setOnFocusChangeListener((view, hasFocus) -> onFirstFilterFocus(view, hasFocus));
        filterInputs[1].setOnFocusChangeListener((view, hasFocus) -> onSecondFilterFocus(view, hasFocus));

        // Rotation is read before restoreState because restoreState compares it with the saved
        // value.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        displayRotation = display.getRotation();
        restoreState(savedInstanceState);
        // At this point the active slot is 0, so this sets the input type of the first field.
        getFilterController().setInputType(
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Posted instead of called directly, so the native search starts after onCreate returns;
        // the result flags are cleared for the new screen.
        AsyncRunner.post(this::startInitialSearch);
        resultPending = false;
        returnCrossesResult = false;
        returnFrequentResult = false;
    }

    /**
     * Only when the caller asks for it; the country count is read on the MAP executor and handed
     * to updateCountryButton.
     */
    public final void setupCountryButton() {
        boolean showCountryButton = getIntent().getBooleanExtra("SHOW_CHANGE_COUNTRY_BUTTON", false);
        if (showCountryButton) {
            EventBus2.getInstance().execute(object -> GpsStateAwareApplication.getAutoMapa().getCountriesCount(), EventBus2.ExecutorType.MAP,
                this::updateCountryButton);
        }
    }

    /**
     * With null or a count of 0 or 1 the button stays null and setCountryButtonVisibility ignores
     * it; with several countries it is wired but kept invisible until a page change shows it.
     */
    public final void updateCountryButton(@Nullable Integer ccModel) {
        final boolean manyCountry = (ccModel != null) && (ccModel.intValue() > 1);
        if (manyCountry) {
            countryButton = (Button) findViewById(R.id.buttonCountry);
            countryButton.setVisibility(View.INVISIBLE);
            countryButton.setOnClickListener(this::onCountryButtonClick);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the native country code, name and post code availability each time the screen
        // resumes, then refreshes the input setup.
        NativeSearchTask.start(new SearchStateCallback());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The snapshot must be put into the bundle before the base call so it is saved with the
        // rest of the state.
        outState.putSerializable("saveKey", buildSavedState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Called with the new query from either watcher; it starts a fresh search from offset 0 with
     * one page of results.
     */
    @Override
    public void onMessage(SearchTextWatcher filter, String text) {
        if (currentPage == Page.DlgStart && savedState != null) {
            Page savedPage = Page.fromNativeID(savedState.lastPageId);
            // while restoring, changes of the inactive panel are ignored except on these pages
            if (filter == getInactivePanel() && savedPage != Page.PostCodesPage && savedPage != Page.FrequentPostCodesPage
                && savedPage != Page.StreetNumberPage) {
                return;
            }
        }
        // On post code pages, or on a city page with the second field active, a non-empty query
        // arms pendingFocus so focus can move to the other field once results arrive.
        if (isOnPostCodes() || (isOnCityPage() && (activeFilterIndex == 1))) {
            pendingFocus = !TextUtils.isEmpty(text);
        }
        // The other field is hidden while typing; updateSearchHint decides whether it comes back
        // after the result.
        ViewVisibility.setVisible(getInactiveInput(), false);

        AddressSearchTask task = new AddressSearchTask(getSearchTool(), this, text, 0, getPageSize()).requestStop();
        // Running native processing is stopped first so the new query replaces it rather than
        // racing it.
        if (searchStarted.get()) {
            getSearchTool().processingMustStop();
        }
        NativeSearchTask.start(task);
    }

    /**
     * Called when more rows are needed: loads from offset resultCount using the current query, and
     * a request from offset 0 is marked to stop earlier work.
     */
    @Override
    public void onPageProgress(int resultCount, int fullRange) {
        AddressSearchTask task = new AddressSearchTask(getSearchTool(), this, getNavigationInfo(), resultCount, fullRange);
        if (resultCount == 0) {
            task.requestStop();
        }
        NativeSearchTask.start(task);
    }

    @Override
    public void onItemClicked(RecyclerView l, View selectedView, int position, long id) {
        // Clicks are dropped while any native task or repository load is running, so a click
        // cannot overlap a pending result.
        if (isBusy()) {
            LogUtils2.logDebugMessage(TAG, "OnListItemClick: Can't perform item action.");
            return;
        }
        searchSession.getSearchRepository().hideLoading();
        List<POIAddressViewModel> addressItemList = getItems();
        // Guards against a click on a row index that is no longer in the list.
        if (position < addressItemList.size()) {
            getScrollListener().reset();
            if (isOnCountryPage()) {
                // On country pages the first field is cleared, since the next page searches a
                // different level.
                filterInput.setText("");

            }
            // Only changes anything on post code pages, where the clicked line is written into the
            // active field.
            setCityFilterText(addressItemList.get(position).firstLine());
            POIAddressViewModel item = addressItemList.get(position);
            resultPending = false;
            returnFrequentResult = false;
            returnCrossesResult = false;
            selectedItem = item;
            int clickedPosition = item.getPositionOnNativeList();
            // Example: a whole-street item clicked on StreetNumberPage sets resultPending and
            // returnCrossesResult, so onResult later calls setResult(2).
            if (item.isCityCenterOrWholeStreet()) {
                resultPending = true;
                if (Page.FrequentAddressesPage.equals(currentPage)) {
                    returnFrequentResult = true;
                }
                if (Page.StreetNumberPage.equals(currentPage) || Page.CrossesPage.equals(currentPage)) {
                    returnCrossesResult = true;
                }
            }
            if (isOnPostCodes()) {
                pendingFocus = true;
            }

            // In return-only mode the chosen lines are returned at once; onResult then closes the
            // screen when the native answer for this click arrives.
            if (isReturnOnlyRequestedPage()) {
                resultPending = true;
                Intent intent = new Intent();
                intent.putExtra("firstLine", addressItemList.get(position).firstLine());
                intent.putExtra("secondLine", addressItemList.get(position).secondLine());
                setResult(RESULT_OK, intent);
            }
            // Uses the item's native list position, not the adapter row, because the native tool
            // identifies items by that position.
            NativeSearchTask.start(new ItemSelectedCallback(clickedPosition));
            trackSelection(item);
        }
    }

    /**
     * Wires the paging controller to the result view with createListItem as the factory for each
     * row's task.
     */
    public final void initPaging() {
        pagingController = new AlertDialogController((t, p, i) -> createListItem(t, p, i), resultsView);
    }

    private void resetResultsView() {
        resultsView.clearSearch();
    }

    /**
     * Static bridges let the inner callback classes reach private members of the activity.
     */
    public static void refreshFromCallback(AddressListSelectionActivity activity) {
        activity.refreshUi();
    }

    /**
     * Skipped after a rotation change; otherwise starts the native search with the "searchRequest"
     * extra, 1 if absent, and marks the search as started.
     */
    public final void startInitialSearch() {
        if (rotationChanged) {
            return;
        }

        int requestedFrequentId = getIntent().getIntExtra("searchRequest", 1);
        getSearchTool().initSearch(requestedFrequentId);
        searchStarted.set(true);
    }

    public static void finishFromCallback(AddressListSelectionActivity activity) {
        activity.closeActivity();
    }

    private void closeActivity() {
        resultsView.clearSearch();
        finish();
    }

    public static NativeSearchTool searchToolOf(AddressListSelectionActivity activity) {
        return activity.getSearchTool();
    }

    /**
     * Resets the repository's search mode; onResult calls it when the native country code changes.
     */
    private void resetSearch() {
        searchSession.getSearchRepository().resetSearchMode();
    }

    public static void setFilterEnabled(AddressListSelectionActivity activity, boolean filterEnabled) {
        activity.filterEnabled = filterEnabled;
    }

    /**
     * Carries the country and city first lines read by a lookup to the tracking call that sends
     * them.
     */
    public static class LinePair {
        public final String countryLine;
        public final String cityLine;

        public LinePair(String country, String city) {
            countryLine = country;
            cityLine = city;
        }
    }

    /**
     * Sends the trimmed post code line with the given country line and the item's second line
     * under the post code search label.
     */
    public final void trackPostCodeSearch(POIAddressViewModel selectedItem, String countryLine) {
        searchTracker.search(AnalyticsSearchModel.Companion.create(normalizeLine(selectedItem.firstLine()),
            "SEARCH_ADDRESS_POST_CODES", countryLine, selectedItem.secondLine()));
    }

    /**
     * Reads the country line through EventBus2 on the GUI executor, then passes it with the item
     * to trackPostCodeSearch.
     */
    public final void trackPostCodeLookup(POIAddressViewModel selectedItem) {
        Function<Object, String> getter = (object) -> AppBase.getAmAddressSearch().getSummaryData().getCountrySearchResult().firstLine();
        Consumer<String> setter = (countryLine) -> trackPostCodeSearch(selectedItem, countryLine);
        EventBus2.getInstance().execute(getter, EventBus2.ExecutorType.GUI, setter, new Void[]{null});
    }

    /**
     * Uses firstLineEnd of the item as the query, unlike the other tracking calls, which use
     * firstLine.
     */
    public final void trackStreetNumberSearch(POIAddressViewModel selectedItem, LinePair countryCityLine) {
        searchTracker.search(AnalyticsSearchModel.Companion.create(normalizeLine(selectedItem.firstLineEnd()),
            "SEARCH_ADDRESS_STREET_NUMBER", countryCityLine.countryLine, countryCityLine.cityLine));
    }

    /**
     * Reads both the country and city lines in one lookup and hands them as a LinePair to
     * trackStreetNumberSearch.
     */
    public final void trackStreetNumberSelection(POIAddressViewModel selectedItem) {
        Function<Object, LinePair> getter = (object) -> new LinePair(AppBase.getAmAddressSearch().getSummaryData().getCountrySearchResult().firstLine(),
            AppBase.getAmAddressSearch().getSummaryData().getCitySearchResult().firstLine());
        Consumer<LinePair> setter = (countryCityLine) -> trackStreetNumberSearch(selectedItem, countryCityLine);
        EventBus2.getInstance().execute(getter, EventBus2.ExecutorType.GUI, setter, new Void[]{null});
    }

    public final void trackCitySearch(POIAddressViewModel selectedItem, String countryLine) {
        searchTracker.search(AnalyticsSearchModel.Companion.create(normalizeLine(selectedItem.firstLine()),
            "SEARCH_ADDRESS_CITY", countryLine, selectedItem.firstLine()));
    }

    /**
     * Same lookup pattern as trackPostCodeLookup, but the item's first line is sent both as the
     * query and as the city.
     */
    public final void trackCitySelection(POIAddressViewModel selectedItem) {
        Function<Object, String> getter = (object) -> AppBase.getAmAddressSearch().getSummaryData().getCountrySearchResult().firstLine();
        Consumer<String> setter = (countryLine) -> trackCitySearch(selectedItem, countryLine);
        EventBus2.getInstance().execute(getter, EventBus2.ExecutorType.GUI, setter, new Void[]{null});
    }

    /**
     * Needs no lookup: the selected country's own line is both query and country.
     */
    public final void trackCountrySearch(POIAddressViewModel selectedItem) {
        searchTracker.search(AnalyticsSearchModel.Companion.createWithCountry(normalizeLine(selectedItem.firstLine()),
            "SEARCH_ADDRESS_COUNTRY", selectedItem.firstLine()));
    }

    public final void trackCrossesSearch(POIAddressViewModel selectedItem, LinePair countryCityLine) {
        searchTracker.search(AnalyticsSearchModel.Companion.create(normalizeLine(selectedItem.firstLine()),
            "SEARCH_ADDRESS_CROSS", countryCityLine.countryLine, countryCityLine.cityLine));
    }

    /**
     * Same two-line lookup as trackStreetNumberSelection, sent under the crossing label.
     */
    public final void trackCrossesSelection(POIAddressViewModel selectedItem) {
        Function<Object, LinePair> getter = (object) -> new LinePair(AppBase.getAmAddressSearch().getSummaryData().getCountrySearchResult().firstLine(),
            AppBase.getAmAddressSearch().getSummaryData().getCitySearchResult().firstLine());
        Consumer<LinePair> setter = (countryCityLine) -> trackCrossesSearch(selectedItem, countryCityLine);
        EventBus2.getInstance().execute(getter, EventBus2.ExecutorType.GUI, setter, new Void[]{null});
    }

    public final void trackStreetSearch(POIAddressViewModel selectedItem, LinePair countryCityLine) {
        searchTracker.search(AnalyticsSearchModel.Companion.create(normalizeLine(selectedItem.firstLine()),
            "SEARCH_ADDRESS_STREET", countryCityLine.countryLine, countryCityLine.cityLine));
    }

    /**
     * Same two-line lookup, sent through trackStreetSearch under the street label.
     */
    public final void trackAddressSearch(POIAddressViewModel selectedItem) {
        Function<Object, LinePair> getter = (object) -> new LinePair(AppBase.getAmAddressSearch().getSummaryData().getCountrySearchResult().firstLine(),
            AppBase.getAmAddressSearch().getSummaryData().getCitySearchResult().firstLine());
        Consumer<LinePair> setter = (countryCityLine) -> trackStreetSearch(selectedItem, countryCityLine);
        EventBus2.getInstance().execute(getter, EventBus2.ExecutorType.GUI, setter, new Void[]{null});
    }

    /**
     * Dispatches on the current page; pages matched by none of these checks, such as
     * FrequentAddressesPage, send nothing.
     */
    public final void trackSelection(POIAddressViewModel selectedItem) {
        if (isOnCountryPage()) {
            trackCountrySearch(selectedItem);
        } else if (isOnCityPage()) {
            trackCitySelection(selectedItem);
        } else if (isOnPostCodes()) {
            trackPostCodeLookup(selectedItem);
        } else if (isOnAddressesSearch()) {
            trackAddressSearch(selectedItem);
        } else if (isOnStreetNumberPage()) {
            trackStreetNumberSelection(selectedItem);
        } else if (isOnCrossesPage()) {
            trackCrossesSelection(selectedItem);
        }
    }

    /**
     * Sets the visibility of the inactive field. Example: on a crosses page with an empty query it
     * shows only if the result says address search is available; on a city page with a query it is
     * hidden.
     */
    public final void updateSearchHint(boolean withResults) {
        boolean hasSearchText = !TextUtils.isEmpty(getNavigationInfo());
        // True on post code pages while the native post code search has not completed.
        boolean isWaitingForPostcodeResult = ((isOnPostCodes() || isOnFrequentPostCodes()) && !searchResult.isPostCodeSearchIsComplete());

        EditText inactiveInput = getInactiveInput();
        if (!hasSearchText) {
            if (isOnCrossesPage()) {
                ViewVisibility.setVisible(inactiveInput, searchResult.isAddressSearchAvailable());
            } else if (isOnStreetNumberPage()) {
                ViewVisibility.setVisible(inactiveInput, searchResult.isCrossesSearchAvailable());
            } else if (isOnPostCodes()) {
                ViewVisibility.setVisible(inactiveInput, true);
            } else if (isOnCityPage()) {
                ViewVisibility.setVisible(inactiveInput, getPostCodesPossible());
            }
        } else {
            if (isOnPostCodes() && isWaitingForPostcodeResult) {
                // leave the visibility unchanged while the post code search is still running
            } else if (isOnPostCodes()) {
                ViewVisibility.setVisible(inactiveInput, withResults);
            } else if (isOnCityPage()) {
                ViewVisibility.setVisible(inactiveInput, false);
            }
        }
    }

    /**
     * Only the IME search action is consumed, and all it does is hide the keyboard; other actions
     * fall through to the default handling.
     */
    public final boolean onEditorAction2(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getFilterController().hideKeyboard();
            return true;
        }
        return false;
    }

    public final TextView.OnEditorActionListener createEditorActionListener() {
        return (r, id, key) -> onEditorAction2(r, id, key);
    }

    public final void onFirstFilterFocus(View v, boolean hasFocus) {
        onFilterTabSelected(0, hasFocus);
    }

    public final void onSecondFilterFocus(View v, boolean hasFocus) {
        onFilterTabSelected(1, hasFocus);
    }

    /**
     * Ignores focus loss and focus on the already active field. Example: on a city page, focus on
     * field 1 sets the index to 1 and asks native to change destination type, which normally moves
     * to the post code page.
     */
    public final void onFilterTabSelected(int targetTab, boolean hasFocus) {
        if (!hasFocus || (activeFilterIndex == targetTab)) {
            return;
        }
        activeFilterIndex = targetTab;

        if (targetTab == 0 && (isOnPostCodes() || isOnStreetNumberPage())) {
            NativeSearchTask.start(new DestTypeChangedCallback());
            resetAndReload();
        } else if (targetTab == 1 && (isOnCityPage() || isOnCrossesPage())) {
            NativeSearchTask.start(new DestTypeChangedCallback());
            resetAndReload();
        }
    }

    /**
     * run() reads the country code, post code availability and country name from the native
     * address search into its own fields; onNativeCallback copies them into the activity and
     * refreshes the inputs.
     */
    public class SearchStateCallback implements NativeCallback {
        public String countryName = "?";
        public int countryCode = 0;

        public boolean postCodesPossible = false;

        public SearchStateCallback() {
        }

        @Override
        public void run() {
            countryCode = AppBase.getAmAddressSearch().getCountryCode();
            postCodesPossible = AppBase.getAmAddressSearch().isPostCodeSearchPossible();
            countryName = AppBase.getAmAddressSearch().getCountryName();

        }

        @Override
        public void onNativeCallback() {
            AddressListSelectionActivity.this.countryCode = countryCode;
            AddressListSelectionActivity.this.countryName = countryName;
            AddressListSelectionActivity.this.postCodesPossible = postCodesPossible;
            refreshFromCallback(AddressListSelectionActivity.this);
        }
    }

    /**
     * Applies the IME setup for the current page, then updates the country button.
     */
    public final void refreshUi() {
        applyInputConfig();
        updateCountryButtonVisibility();
    }

    /**
     * On post code pages for a listed country, the DlgStart IME options and character filter are
     * used and the input type is left as it is; an empty filter string clears all filters.
     */
    public final void applyInputConfig() {
        if (isOnPostCodes()) {
            for (int pccc : postCodeCountryCodes) {
                if ((pccc == countryCode) && isOnPostCodes()) {
                    getFilterController().setImeOptions(Page.DlgStart.getImeOptions());
                    if (!TextUtils.isEmpty(Page.DlgStart.getImeTextFilter())) {
                        getFilterController().setAllowedChars(Page.DlgStart.getImeTextFilter());
                    } else {
                        getFilterController().clearFilters();
                    }
                    return;
                }
            }
        }
        // Post code pages keep their input type; every other page takes the type from its Page
        // value.
        if (!isOnPostCodes()) {
            getFilterController().setInputType(currentPage.getInputType());
        }
        getFilterController().setImeOptions(currentPage.getImeOptions());
        if (!TextUtils.isEmpty(currentPage.getImeTextFilter())) {
            getFilterController().setAllowedChars(currentPage.getImeTextFilter());
        } else {
            getFilterController().clearFilters();
        }
    }

    /**
     * The button is shown only on city pages; nothing changes until a first page has replaced
     * DlgStart.
     */
    public final void updateCountryButtonVisibility() {
        if (Page.DlgStart.equals(currentPage)) {
            return;
        }

        if (isOnCityPage()) {
            setCountryButtonVisibility(View.VISIBLE);
        } else {
            setCountryButtonVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no button was wired; the country name is written only when the button
     * becomes visible.
     */
    public final void setCountryButtonVisibility(int visibility) {
        if (countryButton != null) {
            countryButton.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                countryButton.setText(countryName);
            }
        }
    }

    /**
     * Stops native processing as soon as it is built, before the task runs; run() then asks native
     * where back should lead.
     */
    public class BackPressedCallback implements NativeCallback {

        public Page targetPage;

        public boolean finish;

        public BackPressedCallback() {
            searchToolOf(AddressListSelectionActivity.this).processingMustStop();
        }

        @Override
        public void run() {
            // Outside an editing context the native page after back is fetched and a summary page
            // means finishing; in an editing context the tool resets to the main page and the
            // screen always finishes.
            if (!editingContext) {
                targetPage = Page.fromNativeID(searchToolOf(AddressListSelectionActivity.this).onBackPressed());
                finish = targetPage.isSummary();
            } else {
                finish = true;
                searchToolOf(AddressListSelectionActivity.this).onBackPressedResetToMainPage();
            }
        }

        @Override
        public void onNativeCallback() {
            // Finishing returns RESULT_CANCELED with callerIntent; otherwise the field is cleared
            // and the list reloaded only if changePage really switched pages.
            if (finish) {
                setResult(RESULT_CANCELED, callerIntent);
                finishFromCallback(AddressListSelectionActivity.this);
            } else {
                if (changePage(targetPage, null)) {
                    getFilterController().setTextValue("");
                    resetAndReload();
                }
            }
        }
    }

    /**
     * Stops running processing in the constructor, then asks native for the result of selecting
     * the item at the given native position.
     */
    public class ItemSelectedCallback implements NativeCallback {
        public final int itemPosition;
        public AddressSearchResult<POIAddressViewModel> result;

        public ItemSelectedCallback(int itemPosition) {
            searchToolOf(AddressListSelectionActivity.this).processingMustStop();
            this.itemPosition = itemPosition;
        }

        @Override
        public void run() {
            result = searchToolOf(AddressListSelectionActivity.this).onItemSelected(itemPosition);
        }

        @Override
        public void onNativeCallback() {
            // Passed as intermediate, so onResult clears the current list instead of appending to
            // it.
            onResult(result, true);
        }
    }

    /**
     * Restarts the native search with request 0 rather than the intent's request, then reloads the
     * list; used by the country button.
     */
    public class InitialSearchCallback implements NativeCallback {
        @Override
        public void run() {
            searchToolOf(AddressListSelectionActivity.this).initSearch(0);
        }

        @Override
        public void onNativeCallback() {
            resetAndReload();
        }
    }

    /**
     * Asks native for the page that matches the new destination type, re-enables filtering and
     * switches to that page without new items.
     */
    public class DestTypeChangedCallback implements NativeCallback {
        public Page destPage;

        @Override
        public void run() {
            destPage = searchToolOf(AddressListSelectionActivity.this).onDestTypeChanged();
        }

        @Override
        public void onNativeCallback() {
            setFilterEnabled(AddressListSelectionActivity.this, true);
            changePage(destPage, null);
        }
    }

    /**
     * A handled press stops native processing and closes the screen; an unhandled one hands
     * navigation to native through BackPressedCallback.
     */
    @Override
    public void onBackPressed() {
        boolean handled = true;
        if ((searchResult != null) && searchResult.isPostCodeMode()) {
            filterEnabled = true;
        }
        if ((isOnCityPage() || isOnPostCodes()) && getPostCodesPossible()) {
            // On city and post code pages the hidden other field is made visible; if it was
            // already visible, a non-empty active field is cleared instead.
            boolean inputShown = focusEmptyInput(getInactiveInput());

            if (!inputShown && getActiveInput().getText().length() > 0) {
                getFilterController().setTextSilently("");
            }
            // In post-code place filtering on a city page the screen closes directly.
            if (this.searchResult.isPostCodesPlacesFilter() && isOnCityPage()) {
                closeActivity();
            } else {
                handled = inputShown;
            }
        } else if (isOnCrossesPage() && searchResult.isAddressSearchAvailable()) {
            handled = focusEmptyInput(getInactiveInput());
        } else if (isOnStreetNumberPage() && searchResult.isCrossesSearchAvailable()) {
            handled = focusEmptyInput(getInactiveInput());
        } else if (isOnCountryPage()) {
            closeActivity();
        } else {
            handled = false;
        }
        if (!handled) {
            NativeSearchTask.start(new BackPressedCallback());
            return;
        }
        getSearchTool().processingMustStop();
        closeActivity();
    }

    /**
     * Returns true after making the field visible when it was not; returns false and changes
     * nothing when it already was visible.
     */
    public final boolean focusEmptyInput(EditText inactiveInput) {
        if (!ViewVisibility.validate(inactiveInput)) {
            ViewVisibility.setVisible(inactiveInput, true);
            return true;
        }
        return false;
    }

    @Override
    public void onResult(final AddressSearchResult<POIAddressViewModel> searchResult, boolean intermediate) {
        // A null result is ignored; any other result replaces searchResult before the rest of the
        // method reads it.
        if (searchResult == null) {
            return;
        }
        this.searchResult = searchResult;

        // Example: after a click on FrequentAddressesPage the code becomes 1; a native request to
        // finish without a pending click gives RESULT_OK. Only shouldFinishSearch, or return-only
        // mode, closes here.
        if (searchResult.shouldFinishSearch() || resultPending) {
            if (resultPending) {
                if (isReturnOnlyRequestedPage()) {
                    closeActivity();
                    return;
                } else if (returnFrequentResult) {
                    setResult(1);
                } else if (returnCrossesResult) {
                    setResult(2);
                } else {
                    setResult(RESULT_OK);
                }
            } else {
                setResult(RESULT_OK);
            }
            if (searchResult.shouldFinishSearch()) {
                closeActivity();
                return;
            }
        }
        resultsView.clearSearch();
        // A new native country code resets the repository search mode and re-applies inputs,
        // because post code support depends on the country.
        if (countryCode != searchResult.getNativeCountryCode()) {
            countryCode = searchResult.getNativeCountryCode();
            postCodesPossible = searchResult.isPostCodesPossible();
            resetSearch();
            refreshUi();
        }
        List<POIAddressViewModel> itemList = filterDisplayable(searchResult.getItemList());

        // The page is switched before appending so that a page change can force the list to be
        // cleared.
        boolean pageChanged = changePage(searchResult.getCurrentPage(), itemList);
        boolean hasItems = !itemList.isEmpty();
        updateSearchHint(hasItems);
        onPostCodeFilterChanged(hasItems);

        getScrollListener().setTotalCount(searchResult.getAllItemsCount());
        // The list is replaced when native asks, when the page changed or for an item selection;
        // otherwise the new page is appended to what is shown.
        appendItems(itemList, searchResult.shouldClearCurrentPage() || pageChanged || intermediate);
        // The empty message appears only when nothing is displayable and native did not stop
        // processing on purpose.
        if (!hasItems && !searchResult.isProcessingStopped()) {
            showEmptyMessage();
        }
    }

    /**
     * With an empty query the message is blank; otherwise the country result is fetched and the
     * page-specific text is built by fillCountryEmptyMessage.
     */
    public final void showEmptyMessage() {
        TextView emptyList = (TextView) this.findViewById(android.R.id.empty);
        SpannableStringBuilder text = new SpannableStringBuilder();

        if (StringUtils3.isNullOrEmpty(getFilterController().getText())) {
            text.append("");
            emptyList.setText(text);
            return;
        }

        final String default_message = getString(R.string.address_list_empty_list_message_default);
        Function<Object, CountrySearchResult> countryResultGetter = (object) -> AppBase.getAmAddressSearch().getSummaryData().getCountrySearchResult();
        Consumer<CountrySearchResult> countryResultConsumer = (countrySearchResult) -> fillCountryEmptyMessage(text, default_message, emptyList,
            countrySearchResult);
        EventBus2.getInstance().execute(countryResultGetter, EventBus2.ExecutorType.GUI, countryResultConsumer, new Void[0]);
    }

    /**
     * Sets no text when the country result is null. On city pages the text is: first part, bold
     * country, a new line, second part, bold query, a new line, the default message.
     */
    public final void fillCountryEmptyMessage(SpannableStringBuilder text, String default_message, TextView emptyList,
        @Nullable CountrySearchResult countrySearchResult) {
        if (countrySearchResult == null) {
            return;
        }
        String countryName = countrySearchResult.firstLine();

        if (isOnCityPage()) {
            String first_part = getString(R.string.address_list_empty_list_message_city_first_part);
            String second_part = getString(R.string.address_list_empty_list_message_city_second_part);

            text.append(first_part);
            if (!StringUtils3.isNullOrEmpty(countryName)) {
                text.append(" ").append(SpanUtils.boldSpan(String.valueOf(countryName)));
            }
            text.append("\n").append(second_part).append(" ").append(SpanUtils.boldSpan(getFilterController().getText()));
            text.append("\n").append(default_message);
            emptyList.setText(text);
        } else if (isOnAddressesSearch()) {
            Function<Object, CitySearchResult> cityResultGetter = (object) -> AppBase.getAmAddressSearch().getSummaryData().getCitySearchResult();
            Consumer<CitySearchResult> cityResultConsumer = (citySearchResult) -> fillCityEmptyMessage(text, countryName, default_message, emptyList,
                citySearchResult);
            EventBus2.getInstance().execute(cityResultGetter, EventBus2.ExecutorType.GUI, cityResultConsumer, new Void[0]);
        } else if (isOnCountryPage()) {
            text.append(getString(R.string.address_list_empty_list_message_country)).append(" ").append(SpanUtils.boldSpan(getFilterController().getText()));
            emptyList.setText(text);
        } else {
            text.append(getString(R.string.list_item_no_results));
            emptyList.setText(text);
        }
    }

    /**
     * Each non-empty name is added in bold, with a comma before province and country. Example:
     * city, province and country present give "first part City, Province, Country"; a null city
     * result leaves all three names out.
     */
    public final void fillCityEmptyMessage(SpannableStringBuilder text, String countryName, String defaultMessage, TextView emptyList,
        @Nullable CitySearchResult citySearchResult) {
        String first_part = getString(R.string.address_list_empty_list_message_street_first_part);
        String second_part = getString(R.string.address_list_empty_list_message_street_second_part);
        String cityName = "";
        String provinceName = "";

        if (citySearchResult != null) {
            cityName = citySearchResult.getCity();
            provinceName = citySearchResult.getProvince();
        }

        text.append(first_part);
        if (!StringUtils3.isNullOrEmpty(cityName)) {
            text.append(" ").append(SpanUtils.boldSpan(cityName));
        }
        if (!StringUtils3.isNullOrEmpty(provinceName)) {
            text.append(SpanUtils.boldSpan(String.format(", %s", provinceName)));
        }
        if (!StringUtils3.isNullOrEmpty(countryName)) {
            text.append(SpanUtils.boldSpan(String.format(", %s", countryName)));
        }
        text.append("\n").append(second_part).append(" ").append(SpanUtils.boldSpan(getFilterController().getText()));
        text.append("\n").append(defaultMessage);
        emptyList.setText(text);
    }

    /**
     * Keeps items that may be displayed and have a non-empty first line; the no-results message is
     * reset first, then set to each skipped item's hint, so the last skipped item's hint wins.
     */
    public final List<POIAddressViewModel> filterDisplayable(List<POIAddressViewModel> items) {
        List<POIAddressViewModel> filterResults = new LinkedList<>();
        showNoResultsMessage("");
        for (POIAddressViewModel item : items) {
            if (item.canBeDisplayedInSearchResults() && !TextUtils.isEmpty(item.firstLine())) {
                filterResults.add(item);
            } else {
                showNoResultsMessage(item.getHintMessage());
            }
        }
        return filterResults;
    }

    /**
     * Returns true only when the page really changed. The search state is always refreshed and the
     * panel and list shown; a null items argument means the list already shown.
     */
    public boolean changePage(Page page, List<POIAddressViewModel> items) {
        NativeSearchTask.start(new SearchStateCallback());

        getFilteringPanel().setVisibility(View.VISIBLE);
        getDefaultListView().setVisibility(View.VISIBLE);
        if (items == null) {
            items = getItems();
        }
        // resetList means the page kind changed (different filtering hint); pageChanged means any
        // page change, so two pages sharing a hint switch without reconfiguring the fields.
        boolean resetList = (currentPage.getFilteringHint() != page.getFilteringHint());
        boolean pageChanged = (currentPage != page);

        // These checks still see the old page, since currentPage is updated further down.
        if ((isOnFrequentCountries() || isOnCountryPage() || isOnCityPage()) && (resetList || pageChanged)) {
            getScrollListener().reset();
        }

        // Leaving frequent addresses for frequent cities outside post code filtering clears both
        // fields when no post code is set.
        if (filterEnabled && previousPage == Page.FrequentAddressesPage && page == Page.FrequentCitiesPage) {
            if ((searchResult != null) && !(searchResult.isPostCodesPlacesFilter() || searchResult.isPostCodeMode())) {
                if (searchResult.getPostCodeEd().isEmpty()) {
                    getInactivePanel().setTextSilently("");
                    getFilterController().setTextSilently("");
                }
            }
        }
        if (pageChanged) {
            previousPage = currentPage;
            currentPage = page;
            // The adapter is rebuilt after currentPage is updated, so getAdapter can pick the
            // street number adapter.
            setupAdapter();


            if (resetList) {
                updateCountryButtonVisibility();
                // The index is reset first, so below getFilterController means field 0 unless a
                // branch sets it to 1; refreshFirstFilter clears the active panel and
                // refreshSecondFilter the inactive one.
                activeFilterIndex = 0;

                boolean showSecondInput = false;
                boolean refreshFirstFilter;
                boolean refreshSecondFilter;
                if (isOnCityPage()) {
                    getInactivePanel().setHintResource(Page.PostCodesPage.getFilteringHint());
                    // The post code field shows on city pages only when post codes are possible
                    // and no query is typed.
                    boolean postCodesInputVisible = getPostCodesPossible() && TextUtils.isEmpty(getNavigationInfo());

                    refreshSecondFilter = !filterEnabled;
                    if (filterEnabled && (searchResult != null) && (searchResult.isPostCodesPlacesFilter() || searchResult.isPostCodeMode())
                        && items.size() != 0 && !searchResult.getPostCodeEd().isEmpty()) {
                        // keep the post code the current places are filtered by
                        getInactivePanel().setTextSilently(searchResult.getPostCodeEd());
                        refreshSecondFilter = false;
                        refreshFirstFilter = false;
                    } else {
                        refreshFirstFilter = true;
                    }
                    getFilterController().focusAndShowKeyboard();
                    showSecondInput = postCodesInputVisible;
                } else if (isOnPostCodes()) {
                    // The post code page makes field 1 active, so the inactive panel set up next
                    // is field 0 with the city hint.
                    activeFilterIndex = 1;
                    getInactivePanel().setHintResource(Page.CityPage.getFilteringHint());

                    refreshFirstFilter = !filterEnabled;
                    showSecondInput = TextUtils.isEmpty(getNavigationInfo());
                    if (previousPage == Page.CityPage) {
                        pendingFocus = false;
                    }
                    getFilterController().focusAndShowKeyboard();
                    refreshSecondFilter = true;
                } else {
                    if (isOnFrequentAddresses()) {
                        getFilterController().focusAndShowKeyboard();
                    } else if (isOnCrossesPage()) {
                        getInactivePanel().setHintResource(Page.StreetNumberPage.getFilteringHint());
                        getInactivePanel().setInputType(Page.StreetNumberPage.getInputType());
                        // While restoring, the second field's visibility comes from the saved
                        // flag; otherwise it is shown.
                        showSecondInput = hasSavedState() ? getSavedPostCodesFlag() : true;
                        getFilterController().focusAndShowKeyboard();

                    } else if (isOnStreetNumberPage()) {
                        activeFilterIndex = 1;
                        getInactivePanel().setHintResource(Page.CrossesPage.getFilteringHint());
                        getInactivePanel().setInputType(Page.CrossesPage.getInputType());
                        showSecondInput = hasSavedState() ? getSavedPostCodesFlag() : true;
                        getFilterController().focusAndShowKeyboard();

                    }
                    refreshFirstFilter = true;
                    refreshSecondFilter = true;
                }
                ViewVisibility.setVisible(getActiveInput(), true);
                ViewVisibility.setVisible(getInactiveInput(), showSecondInput);
                getFilterController().setHintResource(page.getFilteringHint());
                applyInputConfig();

                if (refreshFirstFilter) {
                    getFilterController().setTextSilently("");
                }
                if (refreshSecondFilter) {
                    getInactivePanel().setTextSilently("");
                }
            }
            // Moving from frequent post codes to post codes after a completed post code search
            // calls suppressChanges on the second field's watcher.
            if (Page.FrequentPostCodesPage.equals(previousPage) && Page.PostCodesPage.equals(currentPage)
                && searchResult.isPostCodeSearchIsComplete()) {
                filterPanels[1].suppressChanges();
            }
            // Saved texts are applied after the clearing above, so a restore is not wiped by the
            // page setup.
            restoreSavedState();
            return true;
        }
        return false;
    }

    /**
     * Asserts that a snapshot exists, but still returns false when there is none.
     */
    public final boolean getSavedPostCodesFlag() {
        AssertUtils.check(this.savedState != null);
        SavedState savedState = this.savedState;
        if (savedState == null) {
            return false;
        }
        return savedState.hasText;
    }

    @Override
    public SearchTextWatcher getFilterController() {
        // Falls back to the base watcher while the slot is still empty, as happens before onCreate
        // fills filterPanels.
        SearchTextWatcher active = filterPanels[activeFilterIndex];
        return (active == null) ? super.getFilterController() : active;
    }

    public final SearchTextWatcher getInactivePanel() {
        return filterPanels[Math.abs(activeFilterIndex - 1)];
    }

    private EditText getActiveInput() {
        return filterInputs[activeFilterIndex];
    }

    public final EditText getInactiveInput() {
        return filterInputs[Math.abs(activeFilterIndex - 1)];
    }

    public boolean getPostCodesPossible() {
        return postCodesPossible;
    }

    public final boolean hasSavedState() {
        return savedState != null;
    }

    public boolean isOnPostCodes() {
        return (Page.PostCodesPage.equals(currentPage) || Page.FrequentPostCodesPage.equals(currentPage));
    }

    public boolean isOnCityPage() {
        return Page.CityPage.equals(currentPage) || Page.FrequentCitiesPage.equals(currentPage);
    }

    public boolean isOnStreetNumberPage() {
        return Page.StreetNumberPage.equals(currentPage);
    }

    public boolean isOnCrossesPage() {
        return Page.CrossesPage.equals(currentPage);
    }

    public boolean isOnCountryPage() {
        return (Page.CountryPage.equals(currentPage) || Page.FrequentCountriesPage.equals(currentPage));
    }

    public boolean isOnFrequentCountries() {
        return Page.FrequentCountriesPage.equals(currentPage);
    }

    public boolean isOnFrequentAddresses() {
        return Page.FrequentAddressesPage.equals(currentPage);
    }

    public boolean isOnFrequentPostCodes() {
        return Page.FrequentPostCodesPage.equals(currentPage);
    }

    public boolean isOnAddressesSearch() {
        return Page.AddressesSearchPage.equals(currentPage);
    }

    /**
     * On post code pages filterEnabled follows whether results arrived; with results, a non-empty
     * query and pendingFocus, focus moves to the inactive field once.
     */
    public final synchronized void onPostCodeFilterChanged(boolean withResults) {
        if (isOnPostCodes()) {
            filterEnabled = withResults;
            if (pendingFocus && !TextUtils.isEmpty(getNavigationInfo())) {
                if (filterEnabled) {
                    View inactiveInput = getInactiveInput();
                    pendingFocus = false;
                    inactiveInput.requestFocus();
                }
            }
        }
    }

    /**
     * Clears any earlier snapshot first. Example: saved rotation 0 and current rotation 1 set
     * rotationChanged, so startInitialSearch skips the native initialisation.
     */
    public final void restoreState(@Nullable Bundle savedInstanceState) {
        savedState = null;
        if (savedInstanceState == null || !savedInstanceState.containsKey("saveKey")) {
            return;
        }
        savedState = (SavedState) savedInstanceState.getSerializable("saveKey");
        rotationChanged = !(displayRotation == savedState.rotation);
    }

    /**
     * Records both panel texts, the inactive field's visibility, the rotation and the native page
     * IDs; previousPageId stays null when there was no previous page.
     */
    public final SavedState buildSavedState() {
        SavedState savedState = new SavedState();
        savedState.filterValues = new String[filterPanels.length];
        for (int i = 0; i < filterPanels.length; i++) {
            savedState.filterValues[i] = filterPanels[i].getText();
        }
        savedState.hasText = ViewVisibility.validate(getInactiveInput());
        savedState.rotation = displayRotation;
        savedState.lastPageId = currentPage.nativePageID;
        savedState.previousPageId = (previousPage == null) ? null : previousPage.nativePageID;

        return savedState;
    }

    private boolean isBusy() {
        // Busy when any NativeSearchTask is running or the repository is loading.
        return NativeSearchTask.searchBusy.get() || searchSession.getSearchRepository().isLoading();
    }

    /**
     * Null or empty input gives ""; anything else is trimmed of leading and trailing whitespace.
     */
    public final String normalizeLine(String firstLine) {
        if (TextUtils.isEmpty(firstLine)) {
            return "";
        }

        return firstLine.trim();
    }

    /**
     * Writes each saved text into its panel without triggering a search, then drops the snapshot
     * so it is applied only once.
     */
    public final void restoreSavedState() {
        if (savedState == null) {
            return;
        }
        for (int i = 0; i < savedState.filterValues.length; i++) {
            filterPanels[i].setTextSilently(savedState.filterValues[i]);
            filterPanels[i].setQueryQuietly(savedState.filterValues[i]);
        }
        savedState = null;
    }

    @Override
    public FilterableListAdapter<POIAddressViewModel> getAdapter() {
        // Street number pages get a SearchableListAdapter only when no adapter exists yet; in
        // every other case the base class supplies it.
        if (adapter == null) {
            if (isOnStreetNumberPage()) {
                return adapter = new SearchableListAdapter<>(this, getItems());
            }
        }
        return super.getAdapter();
    }

    private NativeSearchTool getSearchTool() {
        // The "POI" extra chooses which native search tool serves this screen; false when absent.
        return AppBase.getSearchTool(getIntent().getBooleanExtra("POI", false));
    }

    /**
     * Only on post code pages: writes the text silently, puts the caret at its end, ignores an
     * out-of-range caret, then updates the other field's visibility.
     */
    public final void setCityFilterText(String text) {
        if (isOnPostCodes()){
            getFilterController().setTextSilently(text);
            try {
                getActiveInput().setSelection(text.length());
            } catch (IndexOutOfBoundsException ignored) {
            }
            updateSearchHint(false);
        }

    }

    /**
     * Clears the first field and restarts the native search from its start through
     * InitialSearchCallback.
     */
    public final void onCountryButtonClick(View v) {
        filterInput.setText("");
        NativeSearchTask.start(new InitialSearchCallback());
    }

    public final boolean isReturnOnlyRequestedPage() {
        // True when the caller asked for only the requested page's lines, which onItemClicked
        // returns and onResult follows by closing.
        return getIntent().getBooleanExtra("getResultOnlyForRequestedPage", false);
    }

    public static class NativeSearchTask extends AsyncRunner {

        /**
         * One flag shared by every task: set when a task is built, cleared on the main thread when
         * a task ends or is cancelled; isBusy reads it.
         */
        public static final AtomicBoolean searchBusy = new AtomicBoolean(false);

        public NativeSearchTask(@NonNull NativeCallback callback) {
            super(callback);
            searchBusy.set(true);
        }

        public static void start(@NonNull NativeCallback callback) {
            new NativeSearchTask(callback).execute();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            LibCore.postMain(() -> searchBusy.set(false));
        }

        @Override
        public void onEnd() {
            super.onEnd();
            LibCore.postMain(() -> searchBusy.set(false));
        }
    }

}

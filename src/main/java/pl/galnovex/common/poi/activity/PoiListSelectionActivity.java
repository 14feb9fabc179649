/*
 * Shows a searchable, paged list of POI entries built from native view models, and turns a tap on
 * an entry into a route-point or map-point task, depending on the intent action. Typed text goes
 * through onMessage and runSearch, which start string tasks on the TaskLauncher. Results come back
 * through onError2, which fills poiList in place and refreshes the adapter. Scrolling (onEvent)
 * and the footer button ask for further ranges of 15, starting at the current list size. A
 * cancellable native request is tracked in pendingRequest and loading, which are updated under a
 * lock on the class object and read by isEnabled and by item clicks.
 */
package pl.galnovex.common.poi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.address.activity.AsyncSearchableListActivity;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.poi.POIViewModel;
import pl.galnovex.common.jni.poi.Page;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;
import unnamed.PoiActionEnd;
import unnamed.EdgeToEdgeHelper;
import unnamed.SegmentRoadPointInfoTask;
import unnamed.SingletonHolder;
import unnamed.EventCallback;
import unnamed.DialogLauncher;
import unnamed.FilterableListAdapter;
import unnamed.AlertDialogController;
import unnamed.ObserverCallback;
import unnamed.CompletionListener;
import unnamed.LogUtils2;
import unnamed.RouteActionTask;
import unnamed.TaskLauncher;
import unnamed.Debouncer;
import unnamed.ScreenListener;
import unnamed.SoftKeyboardHider;
import dagger.android.AndroidInjection;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.RouteActionFactory;
import unnamed.EventBroadcaster;
import unnamed.SearchClearer;
import unnamed.SegmentInfoTask2;
import unnamed.PoiListAdapter;
import unnamed.PoiContentsState;
import unnamed.ErrorDialogBuilder;
import unnamed.SearchTextWatcher;
import unnamed.PoiSearchTask3;
import unnamed.RoutePointItem;
import unnamed.AnalyticsSearchModel;
import unnamed.EnableSwitch;
import unnamed.CancellableTask2;
import unnamed.EventBus2;
import unnamed.SelectPoiTask;
import unnamed.SearchSession;

public class PoiListSelectionActivity extends AsyncSearchableListActivity implements ScreenListener, CompletionListener, EventCallback, EnableSwitch, RouteActionFactory {
    public static final String TAG = LogUtils2.tagFor(PoiListSelectionActivity.class);

    public Button moreButton;
    public ProgressBar progressBar2;
    /**
     * The same list instance is handed to the adapter in onCreate, so it is changed in place with
     * clear and addAll and followed by adapter.refreshData, never replaced.
     */
    public List<POIViewModel> poiList;
    public FilterableListAdapter<POIViewModel> adapter;

    /**
     * Set by onFailure and cleared by onSuccess or onLoaded; while true, item clicks are ignored
     * and isEnabled returns false.
     */
    public boolean loading;
    /**
     * Copied from the paging flag of the last result page; onEvent requests nothing while it is
     * false.
     */
    public boolean hasMorePages;
    public SoftKeyboardHider scrollListener;

    public TaskLauncher poiSearcher;
    public RoutePointItem requestedPlace;
    /**
     * False only when the screen opened with a filtering prefix; runSearch passes the current
     * value to the string task and then sets it to true, so only the first accepted query can
     * carry false.
     */
    public boolean searchEnabled;
    /**
     * Set when runSearch rejects the text, so that results arriving later are dropped in onError2
     * instead of refilling the cleared list.
     */
    public boolean queryRejected;
    public boolean requiresMinChars;
    public TextView emptyView;
    public String requestAction;
    public boolean filteringCategorySearch;
    /**
     * The kind of page last shown; moveToPrevious acts only on the two category page kinds.
     */
    public Page currentPage;
    public SearchSession mapController;
    public SearchClearer navigator;


    /**
     * TimeUnit.SECONDS.toMillis(2) gives a 2000 ms window; runSearch triggers it for each accepted
     * query, and the subscription made in onCreate sends the analytics search event.
     */
    public final Debouncer searchDebouncer = new Debouncer(TimeUnit.SECONDS.toMillis(2));

    public pl.galnovex.core.theme.ThemeApplier themeManager;

    public AlertDialogController actionHandler;

    /**
     * Non-null while a cancellable native request is outstanding; onMessage then cancels it
     * instead of searching, and onLoaded later runs the search.
     */
    public CancellableTask2<? extends AbstractNativeTask> pendingRequest = null;

    /**
     * Created by onBackPressed and cleared by setEnabled(false), so at most one such task runs at
     * a time; while it is set, onError2 shows no warning dialog.
     */
    public PoiSearchTask3 backgroundTask;

    @Override
    public boolean shouldApplyInitialFilter() {
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // Must run before themeManager is used on the next line.
        AndroidInjection.inject(this);
        themeManager.applyCurrentTheme();
        // super.onCreate is not called directly; the base initActivity gets the saved state and
        // the resolved theme resource id instead.
        super.initActivity(savedInstanceState, true, themeManager.getCurrentThemeResId());
        EdgeToEdgeHelper.INSTANCE.applyStatusBarColor(this, themeManager.getThemeManager().getTheme().getColors().getStatusBarColor());
        EdgeToEdgeHelper.INSTANCE.applyNavigationBarColor(this, themeManager.getThemeManager().getTheme().getColors().getNavigationColor());

        // Sets requestedPlace and requestAction, which item clicks later read.
        readIntentExtras(getIntent());
        poiSearcher = new TaskLauncher();
        hasMorePages = false;
        loading = false;
        poiList = new LinkedList<>();
        adapter = new PoiListAdapter(this, poiList);
        getListView().setAdapter(adapter);
        // Creates moreButton and progressBar2, which showOnlyView and onSuccess use later.
        addFooterViews();
        emptyView = findViewById(android.R.id.empty);
        emptyView.setText(R.string.s_poi_too_short_query);
        filteringCategorySearch = getIntent().getBooleanExtra("FILTERING_CATEGORY_SEARCH_MODE", false);
        String prefix = getIntent().getStringExtra("FILTERING_PREFIX_EXTRA");

        // Without a prefix, the first 15 entries from offset 0 load at once; with a prefix, the
        // filter text is filled in and searchEnabled stays false.
        if (TextUtils.isEmpty(prefix)) {
            searchEnabled = true;
            poiSearcher.startRangeTask(this, 0, 15, false);
        } else {
            searchEnabled = false;
            getFilterController().setTextValue(prefix);
            getFilterController().moveCursorToEnd();
        }
        // The listener is kept so that onError2 can reset it whenever a result replaces the list
        // rather than appending to it.
        getListView().setOnScrollListener(scrollListener = new SoftKeyboardHider(this, 15));
        queryRejected = false;
        requiresMinChars = getIntent().getBooleanExtra("USE_MIN_INPUT_CHARS_INTENT_EXTRA", false);

        initActionHandler();

        // Each event from the debouncer ends in openPoiSearch, which only sends analytics.
        searchDebouncer.events().subscribe(new ObserverCallback<SingletonHolder>() {
            @Override
            public void onNext(final SingletonHolder aLong) {
                openPoiSearch();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigator's search state is cleared on every resume, not only on creation.
        refreshNavigator();
    }

    private void refreshNavigator() {
        navigator.clearSearch();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays open here; the session id sent is
        // the fixed secondary text, and the null check keeps a second back press from starting
        // another task.
        EventBroadcaster.broadcastSessionId(getSecondaryText());
        if (backgroundTask == null) {
            backgroundTask = new PoiSearchTask3(this);
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.string.s_ctl_name;
    }

    @Override
    public String getSecondaryText() {
        return "POI List Selection";
    }

    @Override
    public boolean isEnabled() {
        // Uses the same class-level lock as onLoaded, onSuccess and onFailure, so both flags are
        // read together.
        synchronized (PoiListSelectionActivity.class) {
            return pendingRequest == null && !loading;
        }
    }

    @Override
    public void moveToNext() {
        // empty
    }

    @Override
    public void moveToPrevious() {
        // Outside category pages back navigation does nothing; on them the filter is cleared
        // without notifying the watcher and a long task starts with 0.
        if (isCategoriesPage()) {
            getFilterController().setTextSilently("");
            poiSearcher.startLongTask(this, 0L);
        }
    }

    public final boolean isCategoriesPage() {
        return currentPage == Page.CategoriesHierarchyPage || currentPage == Page.CategoriesPage;
    }

    @Override
    public void onItemClicked(RecyclerView l, View v, int position, long id) {
        // Runs before any check, so even blocked or out-of-range clicks reach it.
        DialogLauncher.INSTANCE.openPoiListSelection();
        hideKeyboard();
        // Clicks are dropped while this screen or the search repository is loading.
        if (isSelectionBlocked()) {
            return;
        }
        // Positions outside poiList are ignored, such as a footer row at index poiList.size().
        if (position < 0 || position >= poiList.size()) {
            return;
        }
        final POIViewModel poiAt = poiList.get(position);
        if (poiAt.isSpecialItem()) {
            return;
        }
        // Row, column and native id identify the entry for the tasks below; positionInList is used
        // only when drilling into a non-POI entry.
        final long idOfClickedItem = poiAt.getNativeId();
        final int rowOfClickedItem = poiAt.getRow();
        final int columnOfClickedItem = poiAt.getColumn();
        final int positionInList = poiAt.getPositionOnNativeList();
        if (poiAt.representsPoi() && !poiAt.isSpecialItem()) {
            mapController.getSearchRepository().hideLoading();
            // A via point goes to SegmentInfoTask2 on the event bus and the screen stays open; any
            // other route point is selected through actionHandler, and the screen finishes with
            // RESULT_OK.
            if (PrefKeys.IntentActions.placeSelectionFromRouteAction.equals(requestAction)) {
                if (requestedPlace.isVia()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FAVORITE_NEW", true);
                    bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.POI.toString());
                    // True when the requested place already holds a value, so the point at
                    // REQUESTED_VIA_POINT_POSITION is overridden rather than added.
                    bundle.putBoolean("SHOULD_OVERRIDE_VIA_POINT", requestedPlace.isNotEmpty());
                    bundle.putInt("REQUESTED_VIA_POINT_POSITION", requestedPlace.getPosition());
                    bundle.putLong("ID_OF_LOCATION", idOfClickedItem);
                    bundle.putInt("ROW_OF_LOCATION", rowOfClickedItem);
                    bundle.putInt("COLUMN_OF_LOCATION", columnOfClickedItem);
                    SegmentInfoTask2 segmentInfoTask = new SegmentInfoTask2(this, bundle, rowOfClickedItem, columnOfClickedItem, idOfClickedItem, true);
                    EventBus2.getInstance().post(segmentInfoTask);
                    return;
                }
                SelectPoiTask runTask = new SelectPoiTask(actionHandler, rowOfClickedItem, columnOfClickedItem, idOfClickedItem, true);
                actionHandler.postEvent(runTask);
                setResult(RESULT_OK);
                closeScreen();
            } else if (PrefKeys.IntentActions.placeSelectionFromMapAction.equals(requestAction)) {
                Bundle bundle = createPoiBundle(poiAt);
                final SegmentRoadPointInfoTask roadPointTask = new SegmentRoadPointInfoTask(this, bundle, rowOfClickedItem, columnOfClickedItem, idOfClickedItem);
                EventBus2.getInstance().post(roadPointTask);
            }
        } else {
            // A non-POI entry is opened by its position on the native list, and the filter is
            // cleared silently first so the watcher starts no search.
            getFilterController().setTextSilently("");
            poiSearcher.startIntTask(this, positionInList);
        }
    }

    @Override
    public void onCleared() {
        // Clearing the filter reloads the first 15 entries from offset 0.
        poiSearcher.startRangeTask(this, 0, 15, false);
    }

    @Override
    public void onMessage(final SearchTextWatcher watcher, final String currentTypedText) {
        // While a request is pending, the typed text is not searched; the request is cancelled,
        // and onLoaded then searches for whatever the filter holds, so quick keystrokes end in one
        // search for the latest text.
        if (pendingRequest != null && !pendingRequest.isCancelled()) {
            pendingRequest.cancel();
        } else {
            runSearch(currentTypedText);
        }
    }

    public final void runSearch(final String currentFilterText) {
        // On rejection the list is emptied and made non-selectable, and the progress indicator is
        // hidden.
        if (isQueryTooShort(currentFilterText)) {
            emptyView.setText(R.string.s_poi_too_short_query);
            poiList.clear();
            adapter.setSelectable(false);
            adapter.refreshData();
            queryRejected = true;
            getFilterController().hideProgress();
        } else {
            queryRejected = false;
            showOnlyView(progressBar2);
            poiSearcher.startStringTask(this, currentFilterText, searchEnabled);
            searchDebouncer.trigger();
            searchEnabled = true;
        }
    }

    @Override
    public void onError2(PoiContentsState state) {
        if (queryRejected) {
            return;
        }
        // A state that reports enabled replaces the list and resets the scroll listener; otherwise
        // items are appended, as when a range task asks for the entries after the current size.
        if (state.isEnabled()) {
            poiList.clear();
            scrollListener.reset();
        }
        poiList.addAll(state.poiPage.itemsToDisplay());
        hasMorePages = state.poiPage.isPagingAvailable();
        currentPage = state.poiPage.currentPage;
        // The more button is shown, and entries become selectable, only when the page asks for it.
        if (state.poiPage.shouldShowSearchMoreButton()) {
            showOnlyView(moreButton);
            adapter.setSelectable(true);
        }
        // The warning text is taken from the second line of the first displayed item and is also
        // shown in the empty view.
        if (state.poiPage.previousSearchDidNotFindNewRecordsInGivenRangeShouldDisplayWarning() && backgroundTask == null) {
            String firstLine = state.poiPage.itemsToDisplay[0].secondLine();
            emptyView.setText(firstLine);
            new ErrorDialogBuilder(this, R.string.s_information, firstLine).show();
        }
        adapter.refreshData();
    }

    public final Bundle createPoiBundle(POIViewModel clickedItem) {
        final Bundle poiBundle = new Bundle();
        final long clickedItemId = clickedItem.getNativeId();
        final int clickedItemRow = clickedItem.getRow();
        final int clickedItemCol = clickedItem.getColumn();
        poiBundle.putLong("ID_OF_LOCATION", clickedItemId);
        poiBundle.putInt("ROW_OF_LOCATION", clickedItemRow);
        poiBundle.putInt("COLUMN_OF_LOCATION", clickedItemCol);
        poiBundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.POI.toString());
        // The favorite name is the entry's first line wrapped in a StringValue.
        poiBundle.putSerializable("FAVORITE_NAME", new StringValue(clickedItem.firstLine(), 7));
        return poiBundle;
    }

    public final void addFooterViews() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.poi_list_footer, null);
        moreButton = footerView.findViewById(R.id.poiMoreButton);
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showOnlyView(progressBar2);
                // The range begins at the current size, so with 30 entries loaded the next 15
                // start at offset 30.
                poiSearcher.startRangeTask(PoiListSelectionActivity.this, poiList.size(), 15, true);
            }
        });
        progressBar2 = footerView.findViewById(R.id.poiProgressBar);
        progressBar2.setVisibility(View.GONE);
        // Only the footer container from the inflated layout is added to the list.
        getListView().addFooterView(footerView.findViewById(R.id.poiFooterContainer));
    }

    public final void readIntentExtras(Intent intent) {
        requestedPlace = (RoutePointItem) intent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
        // A missing extra becomes an empty RoutePointItem, so requestedPlace is never null later.
        if (requestedPlace == null) {
            requestedPlace = new RoutePointItem();
        }
        requestAction = intent.getAction();
    }

    @Override
    public void onEvent() {
        // Paging triggered by scrolling, using the same offset rule as the footer button.
        if (!hasMorePages) {
            return;
        }
        poiSearcher.startRangeTask(this, poiList.size(), 15, false);
        getFilterController().showProgress();
    }

    @Override
    public void onLoaded(final CancellableTask2<? extends AbstractNativeTask> task) {
        synchronized (PoiListSelectionActivity.class) {
            // Clearing both flags first lets isEnabled report true again before the replacement
            // search starts.
            pendingRequest = null;
            loading = false;
            // the cancelled request is replaced by a search for the current input
            runSearch(filterInput.getText().toString());
        }
    }

    @Override
    public void onSuccess(final CancellableTask2<? extends AbstractNativeTask> task) {
        synchronized (PoiListSelectionActivity.class) {
            pendingRequest = null;
            getFilterController().hideProgress();
            progressBar2.setVisibility(View.GONE);
            loading = false;
        }
    }

    @Override
    public void onFailure(final CancellableTask2<? extends AbstractNativeTask> task) {
        synchronized (PoiListSelectionActivity.class) {
            // The task is kept so that onMessage can cancel it; loading blocks clicks until
            // onSuccess or onLoaded.
            pendingRequest = task;
            getFilterController().showProgress();
            loading = true;
            emptyView.setText("...");
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Clears a rejection; true finishes the screen, while false only allows onBackPressed to
        // start a new task.
        queryRejected = false;
        if (enabled) {
            closeScreen();
        } else {
            backgroundTask = null;
        }
    }

    @Override
    public void onComplete() {
        MapActivity.restartLauncher(this);
    }

    private void initActionHandler() {
        // Built with navigator, so it must run after injection in onCreate.
        actionHandler = new AlertDialogController(this, navigator);
    }

    private void openPoiSearch() {
        // The literal text "null" is reported when no entry is loaded yet.
        String country = "null";
        String city = "null";
        if (!poiList.isEmpty()) {
            country = poiList.get(0).getCountry();
            city = poiList.get(0).getCity();
        }
        AppBase.getAppComponent().getAnalyticsWrapper().search(AnalyticsSearchModel.Companion.create(getFilterController().getText(), "SEARCH_POI", country, city));
    }

    private void closeScreen() {
        navigator.clearSearch();
        this.finish();
    }

    private boolean isSelectionBlocked() {
        return loading || mapController.getSearchRepository().isLoading();
    }

    @Override
    public RouteActionTask createRouteAction(int row, int col, long nativeId) {
        // The route action carries requestedPlace, read from the intent in readIntentExtras.
        return new PoiActionEnd(row, col, nativeId, requestedPlace);
    }

    public final boolean isQueryTooShort(String query) {
        if (query == null) {
            query = "";
        }
        // Null counts as empty; with the threshold of one, only empty text is rejected, and only
        // when minimum input is required and this is not a category filtering search: "" is
        // rejected, "a" passes.
        return !filteringCategorySearch && requiresMinChars && query.length() < 1;
    }

    public final void showOnlyView(final View visibleView) {
        // Both footer views are hidden first, so at most one of them is visible.
        progressBar2.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        visibleView.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        final Window window = getWindow();
        // Either the window or the focused view can be null; in that case nothing is hidden.
        if (window != null) {
            View view = window.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}

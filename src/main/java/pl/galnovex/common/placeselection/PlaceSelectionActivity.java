/*
 * Drives a staged address picker in which country, city, street and street number searches are
 * filled from a summary returned by a search task, and then hands the chosen place to a route or
 * to a context-menu action. onCreate reads the intent to fix the action, mode and starting place,
 * builds the four search presenters as a chain, wires the buttons and starts a PlaceSelectionTask
 * through AddressSearchCallback. The result arrives in onSearchResult, which fills the presenters,
 * sets which searches and buttons are shown, and marks the screen initialized so onResume can
 * later request a summary page. The running task is kept across configuration changes through the
 * non-configuration instance and is detached on destroy. The click listeners read the shared
 * placeDescribe, initFromOnCreate and presenter texts to decide whether to go back, post a task or
 * open the context menu.
 */
package pl.galnovex.common.placeselection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import java.io.Serializable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.address.activity.AsyncSearchableListActivity;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.jni.NativeSearchTool;
import pl.galnovex.common.jni.PlaceSelectionSummaryData;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.map.task.GetSegmentRoadPointInfoForLocationTask;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import pl.galnovex.common.searchwindow.SearchButtonsActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;
import unnamed.AddressSearchTask;
import unnamed.AddressSearchTask2;
import unnamed.AlertDialogController;
import unnamed.AsyncRunner;
import unnamed.ClassRegistry;
import unnamed.PermissionHandler;
import unnamed.CitySearchView;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.CountrySearchPresenter;
import unnamed.DeferredAutoMapaTask;
import unnamed.DialogLauncher;
import unnamed.EventBus2;
import unnamed.GuidelineBinding;
import unnamed.LogUtils2;
import unnamed.PlaceSelectionTask;
import unnamed.PlaceStreetNumberSearch;
import unnamed.RouteActionTask;
import unnamed.RoutePointItem;
import unnamed.RouteActionFactory;
import unnamed.SearchClearer;
import unnamed.SearchSession;
import unnamed.SegmentInfoTask3;
import dagger.android.AndroidInjection;
import unnamed.StreetSearchPresenter;
import unnamed.ToggleViewModel;
import unnamed.DataBindingUtil;
import unnamed.AnalyticsWrapper;

/**
 * Implements RouteActionFactory so that route actions built for this screen always carry the
 * current placeDescribe.
 */
public class PlaceSelectionActivity extends SearchButtonsActivity implements
        RouteActionFactory {
    public static final String TAG10 = LogUtils2.tagFor(PlaceSelectionActivity.class);
    public GuidelineBinding binding;
    public SearchSession sessionManager;
    public View.OnClickListener primaryClickListener = null;
    public View.OnClickListener secondaryClickListener = null;
    public PlaceStreetNumberSearch streetNumberSearch;
    public StreetSearchPresenter streetSearch;
    public CitySearchView citySearch;
    public CountrySearchPresenter countrySearch;
    public Button confirmButton, showButton;
    public Button countryButton, cityButton, streetButton, streetNumberButton;
    public Group streetNumberGroup;
    public AlertDialogController contextMenuHelper;
    public SearchClearer navigator;
    public boolean fromRoute;
    public RoutePointItem placeDescribe;
    /**
     * The in-flight search task, or null when none is running; it is handed over as the
     * non-configuration instance.
     */
    public PlaceSelectionTask searchTask;
    /**
     * Only a default; readIntent always overwrites it with "MAP", "ROUTE_VIA" or "ROUTE_POINT"
     * before the presenters receive it.
     */
    public String mode = "MAP";
    /**
     * True when the screen opened with a non-empty place and no saved state; while it is true the
     * confirm listeners go back instead of acting, and a non-zero sub-screen result clears it.
     */
    public boolean initFromOnCreate;
    /**
     * Set after the first non-null search result and saved in instance state; it gates the summary
     * page request in onResume.
     */
    public boolean wasInitialized = false;
    public String action;
    public MapBroadcastReceiver globalReceiver;
    public ToggleViewModel viewModel;
    public AnalyticsWrapper progressHelper;
    @Override
    public void selectGpsCoords(View v) {
        DialogLauncher.INSTANCE.showPlaceSelectionList();
        super.selectGpsCoords(v);
    }

    @Override
    public boolean isWindowEdgeToEdge() {
        // Edge-to-edge layout is used only on API level 35 (VANILLA_ICE_CREAM) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    @Override
    public void selectPOI(View v) {
        DialogLauncher.INSTANCE.openPlaceSelection();
        super.selectPOI(v);
    }

    public boolean isRouteAction() {
        // The constant is compared against action, so a null intent action yields false instead of
        // throwing.
        return PrefKeys.IntentActions.placeSelectionFromRouteAction.equals(action);
    }

    public boolean isMapAction() {
        return PrefKeys.IntentActions.placeSelectionFromMapAction.equals(action);
    }

    public final boolean isNativeBusy() {
        // Busy means the search repository reports loading; the confirm listeners drop clicks
        // while this is true.
        return sessionManager.getSearchRepository().isLoading();
    }

    public final void observeViewModel() {
        // A true toggle state closes the screen, and each background colour change repaints the
        // window.
        viewModel.getToggleState().observe(this, this::onBusyChanged);
        searchSettings.getBackgroundColor().observe(this, this::onBackgroundColorChanged);
    }

    public final void onBusyChanged(Boolean isBusy) {
        // Null and false are both ignored; only an explicit true clears the search and finishes.
        if (isBusy != null && isBusy) {
            finishActivity();
        }
    }

    public final void initViewModel() {
        // Must run before setupBinding, which passes viewModel to the binding.
        viewModel = (ToggleViewModel) getViewModel(ToggleViewModel.class);
    }

    private void setupBinding() {
        binding.setLifecycleOwner(this);
        binding.bindItem(searchSettings);
        binding.bindState(viewModel);
    }

    /**
     * Called from onCreate when restoring saved state, before the new search starts; the confirm
     * label also switches to the wait text.
     */
    public void disableButtons() {
        confirmButton.setEnabled(false);
        showButton.setEnabled(false);
        confirmButton.setText(R.string.s_wait);
        countryButton.setEnabled(false);
        cityButton.setEnabled(false);
        streetButton.setEnabled(false);
        streetNumberButton.setEnabled(false);
        setSearchVisible(false);
    }

    public void enableButtons() {
        confirmButton.setEnabled(true);
        showButton.setEnabled(true);
        // The label depends on the action: "ready" for route selection, start-navigation text for
        // any other action.
        if (isRouteAction()) {
            confirmButton.setText(R.string.ready);
        } else {
            confirmButton.setText(R.string.route_selection_start_navigation);
        }
        countryButton.setEnabled(true);
        cityButton.setEnabled(true);
        streetButton.setEnabled(true);
        streetNumberButton.setEnabled(true);
    }

    public void showSearch() {
        setSearchVisible(true);
    }

    public final void setupShowButton() {
        // The show button always forwards to a silent action tagged "actionGreen2", whatever the
        // action.
        secondaryClickListener = new SilentActionClickListener("actionGreen2");
        showButton.setOnClickListener(this::onShowClicked);
    }

    public final void setupConfirmButton() {
        // Route action with a via point uses FavoriteClickListener and without one uses
        // NavigateClickListener; map action uses silent action "actionGreen1"; any other action
        // leaves the listener null, so confirm only calls the dialog launcher.
        if (isRouteAction()) {
            if (placeDescribe.isVia()) {
                primaryClickListener = new FavoriteClickListener();
            } else {
                primaryClickListener = new NavigateClickListener();
            }
        } else if (isMapAction()) {
            primaryClickListener = new SilentActionClickListener("actionGreen1");
        }
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    public final void onConfirmClicked(View v) {
        DialogLauncher.INSTANCE.showPlaceSelectionAlt();
        // The field is read into a local so the null check and the call use the same listener.
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        if (primaryClickListener != null) {
            primaryClickListener.onClick(v);
        }
    }

    public final void onShowClicked(View v) {
        secondaryClickListener.onClick(v);
    }

    public final void readIntent() {
        Intent intent = getIntent();
        Serializable placeDescribeFromIntent = intent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
        // The search buttons and the search window send the place as RoutePointItemElements, the
        // offline search as RoutePointItem (OfflineSearchParams).
        if (placeDescribeFromIntent instanceof RoutePointItemElements) {
            RoutePointItemElements elements = (RoutePointItemElements) placeDescribeFromIntent;
            placeDescribeFromIntent = new RoutePointItem(elements.getPosition(), elements.getPlaceType(), elements.isNotEmpty());
        }
        // A missing extra becomes an empty RoutePointItem, so later isNotEmpty, isVia and
        // getPosition calls need no null checks.
        placeDescribe = placeDescribeFromIntent == null ? new RoutePointItem() : (RoutePointItem) placeDescribeFromIntent;
        action = intent.getAction();

        // Map action gives "MAP" regardless of the point; every other action, null included, gives
        // "ROUTE_VIA" or "ROUTE_POINT" depending on isVia.
        if (isMapAction()) {
            mode = "MAP";
        } else {
            if (placeDescribe.isVia()) {
                mode = "ROUTE_VIA";
            } else {
                mode = "ROUTE_POINT";
            }
        }
    }

    private void bindViews() {
        confirmButton = findViewById(R.id.button_confirm);
        showButton = findViewById(R.id.buttonShow);

        countryButton = findViewById(R.id.buttonCountrySearch);
        cityButton = findViewById(R.id.buttonCitySearch);
        streetButton = findViewById(R.id.buttonStreetSearch);
        streetNumberButton = findViewById(R.id.buttonStreetNumberSearch);

        streetNumberGroup = findViewById(R.id.groupStreetNumberSearch);
    }

    public final void initContextMenuHelper() {
        contextMenuHelper = new AlertDialogController(this, navigator);
    }


    public final void closeNavigator() {
        navigator.clearSearch();
    }

    public final void finishActivity() {
        navigator.clearSearch();
        finish();
    }

    public final NativeSearchTool getSearchTool() {
        return AppBase.getSearchTool(false);
    }

    /**
     * Init search tools
     */
    public final void initSearchTools() {
        // Presenters are built from the innermost outward because each takes the next-deeper one
        // (country → city → street → street number); all share fromRoute, placeDescribe and mode,
        // so readIntent and fromRoute must be set first.
        streetNumberSearch = new PlaceStreetNumberSearch(this, fromRoute, placeDescribe, mode);
        streetSearch = new StreetSearchPresenter(this, streetNumberSearch, fromRoute, placeDescribe, mode);
        citySearch = new CitySearchView(this, streetSearch, fromRoute, placeDescribe, mode);
        countrySearch = new CountrySearchPresenter(this, citySearch, fromRoute, placeDescribe, mode);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as AndroidInjection expects for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The view model is created after the binding but before setupBinding and
        // observeViewModel, both of which use it.
        binding = (GuidelineBinding) DataBindingUtil.setContentView(this, R.layout.place_selection);
        initViewModel();
        setupBinding();
        observeViewModel();

        globalReceiver = new MapBroadcastReceiver();
        readIntent();

        // A non-empty incoming place means the screen was opened for an existing route point; this
        // must be known before initSearchTools.
        fromRoute = placeDescribe.isNotEmpty();

        initSearchTools();
        bindViews();
        initSearch();
        resetSearch();
        setupConfirmButton();
        setupShowButton();
        closeNavigator();
        initContextMenuHelper();


        boolean bundle = savedInstanceState != null;
        // A retained task exists only after a configuration change; with saved state it is
        // reattached to this instance, otherwise it is detached and dropped.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained != null) {
            searchTask = (PlaceSelectionTask) retained;
            if (bundle) {
                searchTask.reattach(this);
            } else {
                searchTask.reattach(null);
                searchTask = null;
            }
        }

        // Restored flags win; without saved state only a non-empty starting place sets
        // initFromOnCreate, and it otherwise keeps its default false.
        if (bundle) {
            initFromOnCreate = savedInstanceState.getBoolean("INIT_FROM_ON_CREATE");
            wasInitialized = savedInstanceState.getBoolean("INIT_WAS_ONCE_INITIALIZED", false);
            // The buttons stay disabled while the restored screen waits for a fresh result.
            disableButtons();
        } else {
            if (fromRoute) {
                initFromOnCreate = true;
            }
        }

        // Every creation starts an initial search (isInit true), whether or not a task was
        // reattached above.
        startSearch(true, false, false, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // A task still running at destroy is stopped on the native side and detached so its
        // callback no longer reaches this instance.
        if (searchTask != null) {
            getSearchTool().processingMustStop();
            searchTask.reattach(null);
            searchTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after a first result: a non-init task at position 0 waits for the summary, and a
        // bus task calls setSummaryPage on the native thread.
        if (wasInitialized) {
            PlaceSelectionTask summaryPageTask = new PlaceSelectionTask(this, false, 0, false, false, false, false);
            // The callback class is registered before it is started, as with
            // AddressSearchCallback.
            ClassRegistry.register(SummaryPageCallback.class);
            new SummaryPageCallback(summaryPageTask).start();
            AbstractNativeTask summaryPageNativeTask = new AbstractNativeTask() {
                @Override
                public void runInNativeThread() {
                    AmAddressSearch.setSummaryPage();
                }
            };
            EventBus2.getBus().post(summaryPageNativeTask);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returns null when no search is running, so onCreate finds nothing to reattach.
        return searchTask;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("INIT_FROM_ON_CREATE", initFromOnCreate);
        outState.putBoolean("INIT_WAS_ONCE_INITIALIZED", wasInitialized);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // The receiver is registered before super.onStart and removed after super.onStop, so it is
        // live only while the screen is started.
        AppBase.getGlobalReceiver().registerReceiver(globalReceiver);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBase.getGlobalReceiver().unregisterReceiver(globalReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request code 4 closes the screen; every other result reruns the
        // search.
        if (requestCode == 4 &&
                resultCode == RESULT_OK) {
            finishActivity();
        } else {
            // A code of 0 (Activity.RESULT_CANCELED) reruns the initial search and keeps
            // initFromOnCreate; for example, code 1 gives startSearch(false, true, false, false),
            // code 2 sets inRoute instead, and any other code, such as -1 from another request,
            // sets neither.
            if (resultCode == 0) {
                startSearch(true, false, false, false);
            } else {
                initFromOnCreate = false;

                startSearch(
                        false,
                        resultCode == 1,
                        resultCode == 2,
                        false);
            }
        }
    }

    public final void startSearch(boolean isInit, boolean inMap, boolean inRoute, boolean resume) {
        // Replaces any previous task reference; the second argument is true only for an initial
        // search with a non-empty place, e.g. isInit true with an empty place passes false.
        searchTask = new PlaceSelectionTask(this, isInit && placeDescribe.isNotEmpty(),
                placeDescribe.getPosition(), isInit, inMap, inRoute, resume);
        ClassRegistry.register(AddressSearchCallback.class);
        new AddressSearchCallback(searchTask).start();
    }

    @Override
    public RouteActionTask createRouteAction(int i, int j, long l) {
        return new AddressSearchTask2(placeDescribe);
    }

    @Override
    public String getSearchTag() {
        return action;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Place Selection";
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.linearLayout5);
    }



    @Override
    public RoutePointItem getSearchParams() {
        return placeDescribe;
    }

    public void onSearchResult(PlaceSelectionSummaryData data) {
        // The dialog flag is read before the task reference is cleared, since clearing it first
        // would always yield false.
        boolean shouldInitDialog = searchTask != null && searchTask.shouldInitDialog();
        searchTask = null;
        // A null summary means nothing to show, so the search is cleared and the screen finishes.
        if (data == null) {
            finishActivity();
            return;
        }

        // For route selection without dialog init the confirm action fires at once on the confirm
        // button, and the search UI is never filled.
        if (!shouldInitDialog && primaryClickListener != null && isRouteAction()) {
            primaryClickListener.onClick(confirmButton);
            return;
        }

        // These values equal View.VISIBLE and View.GONE.
        int STREET_NUMBER_GROUP_VISIBLE = 0;
        int STREET_NUMBER_GROUP_GONE = 8;

        applySearchResults(data);

        countrySearch.setSearchAvailable(data.isCountrySearchAvailable());
        citySearch.setSearchAvailable(data.isCitySearchAvailable());
        streetSearch.setSearchAvailable(data.isStreetSearchAvailable());
        streetNumberSearch.setSearchAvailable(data.isStreetNumberSearchAvailable());

        streetNumberGroup.setVisibility(data.isStreetNumberSearchAvailable() ? STREET_NUMBER_GROUP_VISIBLE : STREET_NUMBER_GROUP_GONE);

        // When the address is not ready, confirm is only made invisible, keeping its layout space,
        // while show is removed; in route selection show is always removed.
        confirmButton.setVisibility(data.isAddressReady ? View.VISIBLE : View.INVISIBLE);
        if (isRouteAction()) {
            showButton.setVisibility(View.GONE);
        } else {
            showButton.setVisibility(data.isAddressReady ? View.VISIBLE : View.GONE);
        }

        // Marks the screen initialized so onResume requests the summary page and saved state
        // carries the flag.
        wasInitialized = true;
        setSearchVisible(true);
    }

    public final void applySearchResults(PlaceSelectionSummaryData data) {
        countrySearch.onCountrySearchResult(data.getCountrySearchResult());
        citySearch.onCityResult(data.getCitySearchResult(), false);

        // The cascade stops early: an empty city leaves street and number untouched, and a street
        // with no result leaves the number untouched.
        if (citySearch.isCitySearchEmpty()) {
            return;
        }

        streetSearch.onStreetSearchResult(data.getStreetSearchResult());

        if (streetSearch.hasNoResult()) {
            return;
        }

        streetNumberSearch.onStreetNumberResult(data.getStreetNumberSearchResult());
    }

    public final void onBackgroundColorChanged(Integer color) {
        if (color != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Posts a task that opens the context menu for the selected place with the given data.
     */
    public final void openContextMenu(Bundle favoriteData) {
        // The bundle travels with the posted task, which does the lookup and opens the menu.
        GetSegmentRoadPointInfoForLocationTask routeActionTask = new GetSegmentRoadPointInfoForLocationTask(this, favoriteData);
        EventBus2.getBus().post(routeActionTask);
    }

    public final void openMap() {
        MapActivity.launchMap(this);
    }

    /**
     * Confirm handler for via points in route selection; it asks the context menu to create a new
     * entry that may replace the requested via point.
     */
    public class FavoriteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (isBusy(PlaceSelectionActivity.this)) {
                // Ignore clicks while the native search is busy.
                return;
            }
            // Loading is hidden before the initFromOnCreate check, so it is cleared on both paths.
            sessionManager.getSearchRepository().hideLoading();
            // When the screen opened on an existing place, confirm just goes back without posting
            // anything.
            if (isInitFromOnCreate(PlaceSelectionActivity.this)) {
                onBackPressed();
                return;
            }

            Bundle favoriteData = new Bundle();
            favoriteData.putBoolean("FAVORITE_NEW", true);
            favoriteData.putString("CONTEXT_MENU_STRATEGY",
                    ContextMenuFactory.PLACE_SELECTION.toString());

            // The override flag is true when the incoming place is non-empty, and its position
            // says which via point to replace.
            favoriteData.putBoolean(
                    "SHOULD_OVERRIDE_VIA_POINT",
                    getPlaceDescribe(PlaceSelectionActivity.this).isNotEmpty()
            );

            favoriteData.putInt(
                    "REQUESTED_VIA_POINT_POSITION",
                    getPlaceDescribe(PlaceSelectionActivity.this).getPosition());

            SegmentInfoTask3 favoriteTaskNew = new SegmentInfoTask3(PlaceSelectionActivity.this, favoriteData);
            EventBus2.getBus().post(favoriteTaskNew);
        }
    }

    /**
     * Confirm handler for non-via route points; it posts a DeferredAutoMapaTask through the
     * context menu helper and then closes the screen.
     */
    public class NavigateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (isBusy(PlaceSelectionActivity.this)) {
                // Ignore clicks while the native search is busy.
                return;
            }
            sessionManager.getSearchRepository().hideLoading();
            if (isInitFromOnCreate(PlaceSelectionActivity.this)) {
                onBackPressed();
                return;
            }

            DeferredAutoMapaTask totalFreezeTask = new DeferredAutoMapaTask(getContextMenuHelper(PlaceSelectionActivity.this), false);
            // Posted before finishing, so the task is queued even though the screen goes away
            // right after.
            getContextMenuHelper(PlaceSelectionActivity.this).postEvent(totalFreezeTask);

            finishFromClick(PlaceSelectionActivity.this);
        }
    }

    /**
     * Builds a display name from the search texts and opens the context menu with a named silent
     * action.
     */
    public class SilentActionClickListener implements View.OnClickListener {
        public final String silentAction;

        public SilentActionClickListener(String silentAction) {
            this.silentAction = silentAction;
        }

        @Override
        public void onClick(View view) {
            StringBuilder name = new StringBuilder();
            String street = getStreetSearch(PlaceSelectionActivity.this).getSearchText();
            // A real street gives "street number" or just the street, for example "Main" and "5"
            // give "Main 5"; an empty or placeholder street falls back to the city text.
            if (TextUtils.isEmpty(street) || !AsyncSearchableListActivity.isNotPlaceholderText(street)) {
                name.append(getCitySearch(PlaceSelectionActivity.this).getSearchText());
            } else {
                name.append(street);
                String streetNumber = getStreetNumberSearch(PlaceSelectionActivity.this).getSearchText();
                if (!TextUtils.isEmpty(streetNumber) && AsyncSearchableListActivity.isNotPlaceholderText(streetNumber)) {
                    name.append(" ").append(streetNumber);
                }
            }
            Bundle favoriteData = new Bundle();
            favoriteData.putSerializable("FAVORITE_NAME", new StringValue(name.toString()));
            favoriteData.putBoolean("FAVORITE_NEW", true);
            // Forwards the launching intent's executeFromApi flag, defaulting to false.
            favoriteData.putBoolean(PrefKeys.IntentExtras.executeFromApi, getIntent().getBooleanExtra(PrefKeys.IntentExtras.executeFromApi, false));
            favoriteData.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.PLACE_SELECTION.toString());
            favoriteData.putString("silentAction", silentAction);

            startFavoriteActivity(PlaceSelectionActivity.this, favoriteData);
        }
    }

    /**
     * Reacts to the show-map broadcast by opening the map from this screen.
     */
    public class MapBroadcastReceiver extends PermissionHandler {
        public MapBroadcastReceiver() {
            super(PrefKeys.IntentActions.showMapAction, PlaceSelectionActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MapActivity.launchMap(PlaceSelectionActivity.this);
        }
    }

    /**
     * Runs the given native callback; the class is registered on the bus before it is started.
     */
    public static class AddressSearchCallback extends AsyncRunner {
        public AddressSearchCallback(NativeCallback callback) {
            super(callback);
        }
    }

    /**
     * Same as AddressSearchCallback but a separate class, registered and started from onResume for
     * the summary page task.
     */
    public static class SummaryPageCallback extends AsyncRunner {
        public SummaryPageCallback(NativeCallback callback) {
            super(callback);
        }
    }

    /**
     * These static accessors give the inner listeners access to the outer instance's fields and
     * methods.
     */
    public static CitySearchView getCitySearch(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.citySearch;
    }


    public static boolean isBusy(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.isNativeBusy();
    }



    public static void finishFromClick(PlaceSelectionActivity placeSelectionActivity) {
        placeSelectionActivity.finishActivity();
    }


    public static PlaceStreetNumberSearch getStreetNumberSearch(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.streetNumberSearch;
    }



    public static RoutePointItem getPlaceDescribe(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.placeDescribe;
    }

    public static boolean isInitFromOnCreate(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.initFromOnCreate;
    }

    public static StreetSearchPresenter getStreetSearch(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.streetSearch;
    }

    /**
     * Despite its name, this posts the context-menu task through openContextMenu and starts no
     * activity itself.
     */
    public static void startFavoriteActivity(PlaceSelectionActivity placeSelectionActivity, Bundle favoriteData) {
        placeSelectionActivity.openContextMenu(favoriteData);
    }

    public static AlertDialogController getContextMenuHelper(PlaceSelectionActivity placeSelectionActivity) {
        return placeSelectionActivity.contextMenuHelper;
    }
}

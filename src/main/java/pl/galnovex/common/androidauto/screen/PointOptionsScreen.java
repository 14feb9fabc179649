/*
 * Shows the car-screen options for one chosen point inside a map template. The list rows add the
 * point to the route, set it as the end or start navigation to it, and each is labelled with a
 * distance. The action strip holds set-as-start and back buttons. The view model's LiveData
 * streams feed route distances and button visibility into fields, and buildTemplate shows a
 * loading list until enough button updates have arrived and distances are known. Each action hands
 * the point given to setSearch to the MenuAction given to setNavigator, tagged with an operation
 * kind, while holding the service companion's lock, and then leaves search mode.
 */
package pl.galnovex.common.androidauto.screen;

import androidx.lifecycle.LifecycleObserver;
import android.text.SpannableString;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.MapController;
import androidx.car.app.navigation.model.MapWithContentTemplate;
import androidx.car.app.navigation.model.Trip;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.Arrays;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;

import unnamed.CarSearchViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Logger4;
import unnamed.MenuAction;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.androidauto.models.SearchViewModel;
import unnamed.PointOptionsBarModel;
import unnamed.PointOptionsScreenResult;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchRepository;
import kotlin.text.StringsKt;
import androidx.car.app.model.Template;
import unnamed.Transformer4;
import kotlin.Unit;
import unnamed.UnitsConfig;

public final class PointOptionsScreen extends ScreenBase implements LifecycleObserver {

    public static final Companion Companion = new Companion(null);
    public static final String TAG = "PointOptionsScreen";
    public static final Logger4 logger = null;
    /**
     * Drives the set-as-start button in the action strip; its value changes only while
     * addStartAllowed is true.
     */
    public boolean addStartButtonVisible;
    /**
     * Counts button-visibility updates: target and add-start add one each, and add-to-route adds
     * one, or two when visible. The list renders only at 4 or more. With each stream delivered
     * once, say target true, add-to-route false and add-start, the count is 3 and loading
     * continues until a further update arrives.
     */
    public int refreshCounter;
    public boolean addToRouteButtonVisible;
    public boolean addStartAllowed;
    /**
     * Set by buildTemplate on the first full render. From then on the three visibility updates are
     * ignored, so the rows stay as first drawn while distances can still change.
     */
    public boolean finished;
    /**
     * Must be given through setSearch before any action runs, because getSearch throws while it is
     * null.
     */
    public SearchViewModel search;
    public final SearchRepository searchRepository;
    public final CarSearchViewModel pointOptionsBarViewModel;
    public final NavigationPointRepository navigationPointRepository;
    public final DefaultLifecycleObserver lifecycleObserver2;
    public boolean targetButtonVisible;
    /**
     * Starts empty, which keeps the list loading until the first distances arrive from the view
     * model.
     */
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    /**
     * Starts as the empty item from SearchViewModel. Its id becomes the list title, and it
     * receives every selection made on this screen.
     */
    public MenuAction navigator;
    /**
     * Formats the distance placed into each row label.
     */
    public final UnitsConfig distanceFormatter;

    public PointOptionsScreen(CarContext carContext, SearchRepository searchRepository, CarSearchViewModel pointOptionsBarViewModel, NavigationPointRepository navigationPointRepository) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(pointOptionsBarViewModel, "pointOptionsBarViewModel");
        Intrinsics.checkNotNullParameter(navigationPointRepository, "navigationPointRepository");

        this.searchRepository = searchRepository;
        this.pointOptionsBarViewModel = pointOptionsBarViewModel;
        this.navigationPointRepository = navigationPointRepository;
        // A second lifecycle observer, beside the one ScreenBase adds. On create it clears the
        // host's trip display; on destroy it disposes the view model and hides the navigation
        // point.
        this.lifecycleObserver2 = new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onCreate(owner);
                PointOptionsScreen.onScreenCreated(PointOptionsScreen.this);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onDestroy(owner);
                // The view model is disposed on the calling thread. Hiding the navigation point is
                // handed to the EXCLUSIVE executor of EventBus2 instead of running here.
                PointOptionsScreen.this.getViewModel().release();
                EventBus2.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        GpsStateAwareApplication.getAutoMapa().hideNavigationPoint();
                    }
                }, EventBus2.ExecutorType.EXCLUSIVE);
            }

            @Override
            public void onPause(LifecycleOwner lg) {
                DefaultLifecycleObserver.super.onPause(lg);
            }

            @Override
            public void onResume(LifecycleOwner lg) {
                DefaultLifecycleObserver.super.onResume(lg);
            }

            @Override
            public void onStart(LifecycleOwner lg) {
                DefaultLifecycleObserver.super.onStart(lg);
            }

            @Override
            public void onStop(LifecycleOwner lg) {
                DefaultLifecycleObserver.super.onStop(lg);
            }
        };
        // This runs after ScreenBase's constructor, so the base class logs its init under the
        // class name. The base lifecycle observer was added first and is notified before
        // lifecycleObserver2.
        setMarker(TAG);
        // Observing with this screen as owner only registers the observers. LiveData delivers once
        // the lifecycle reaches STARTED, so the fields assigned below are in place before any
        // callback runs.
        observeViewModel();
        getLifecycle().addObserver(this.lifecycleObserver2);
        this.targetButtonVisible = true;
        this.routeDistances = new RouteDistancesBasingOnNewRoutePoint();
        this.navigator = SearchViewModel.Companion.emptyItem();
        this.distanceFormatter = new UnitsConfig();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public final CarSearchViewModel getViewModel() {
        return this.pointOptionsBarViewModel;
    }

    public static final void onScreenCreated(PointOptionsScreen pointOptionsScreen) {
        pointOptionsScreen.clearNavigationTrip();
    }

    public static final void onBackPressed(PointOptionsScreen pointOptionsScreen) {
        pointOptionsScreen.closeScreen();
    }

    public static final void onSetAsStartClicked(PointOptionsScreen pointOptionsScreen) {
        pointOptionsScreen.addAsStart();
    }

    public static final void onAddToRouteClicked(PointOptionsScreen pointOptionsScreen) {
        pointOptionsScreen.addToRoute();
    }

    public static final void onSetAsEndClicked(PointOptionsScreen pointOptionsScreen) {
        pointOptionsScreen.addAsEnd();
    }

    public static final void onNavigateClicked(PointOptionsScreen pointOptionsScreen) {
        pointOptionsScreen.navigateTo();
    }

    public final void doNothing() {
    }

    public final void observeViewModel() {
        PointOptionsScreen screen = this;
        // The route-distance stream goes through the function adapter; the other streams take
        // plain lambdas that cast each value to Boolean.
        Transformer4 function = (Transformer4<RouteDistancesBasingOnNewRoutePoint, Unit>) obj -> observeViewModel$lambda$0(screen, obj);
        this.pointOptionsBarViewModel.getRouteDistancesLive().observe(this, new PointOptionsScreen$LiveDataFunctionObserver(function));
        this.pointOptionsBarViewModel.getAddStartVisibleLive().observe(this, obj -> PointOptionsScreen.updateAddStartButtonVisible(screen, (Boolean) obj));
        this.pointOptionsBarViewModel.getAddToRouteVisibleLive().observe(this, obj -> PointOptionsScreen.updateAddToRouteButtonVisible(screen, (Boolean) obj));
        this.pointOptionsBarViewModel.getTargetVisibleLive().observe(this, obj -> PointOptionsScreen.updateTargetButtonVisible(screen, (Boolean) obj));
        this.pointOptionsBarViewModel.getButtonsReadyLive().observe(this, obj -> PointOptionsScreen.checkNavigationState(screen, (Boolean) obj));
        this.pointOptionsBarViewModel.getFinishEnabledLive().observe(this, obj -> PointOptionsScreen.handleNavigationPointSelection(screen, (Boolean) obj));
    }

    /**
     * Stores the new distances and re-renders if ready. A null value fails the not-null check
     * instead of being stored.
     */
    public static final Unit observeViewModel$lambda$0(PointOptionsScreen pointOptionsScreen, RouteDistancesBasingOnNewRoutePoint routeDistancesBasingOnNewRoutePoint) {
        Logger4 logger2 = PointOptionsScreen.logger;
        if (logger2 != null) {
            logger2.info("getRouteDistanceData: " + routeDistancesBasingOnNewRoutePoint);
        }
        Intrinsics.checkNotNull(routeDistancesBasingOnNewRoutePoint);
        pointOptionsScreen.routeDistances = routeDistancesBasingOnNewRoutePoint;
        pointOptionsScreen.invalidateIfReady();
        return Unit.INSTANCE;
    }

    public static final void updateTargetButtonVisible(PointOptionsScreen pointOptionsScreen, Boolean bool) {
        Logger4 logger2 = PointOptionsScreen.logger;
        if (logger2 != null) {
            logger2.info("getTargetButtonVisible: " + bool);
        }
        // Once the screen has rendered, visibility changes are dropped and no longer count toward
        // the threshold.
        if (pointOptionsScreen.finished) {
            return;
        }
        Intrinsics.checkNotNull(bool);
        pointOptionsScreen.targetButtonVisible = bool;
        pointOptionsScreen.refreshCounter++;
        pointOptionsScreen.invalidateIfReady();
    }

    public static final void updateAddToRouteButtonVisible(PointOptionsScreen pointOptionsScreen, Boolean bool) {
        Logger4 logger2 = PointOptionsScreen.logger;
        if (logger2 != null) {
            logger2.info("getAddToRouteButtonVisible: " + bool);
        }
        if (pointOptionsScreen.finished) {
            return;
        }
        Intrinsics.checkNotNull(bool);
        pointOptionsScreen.addToRouteButtonVisible = bool;
        pointOptionsScreen.refreshCounter++;
        // A visible add-to-route counts twice, so its true value alone lifts three single updates
        // to the threshold of 4.
        if (bool.booleanValue()) {
            pointOptionsScreen.refreshCounter++;
        }
        pointOptionsScreen.invalidateIfReady();
    }

    public static final void updateAddStartButtonVisible(PointOptionsScreen pointOptionsScreen, Boolean bool) {
        Logger4 logger2 = PointOptionsScreen.logger;
        if (logger2 != null) {
            logger2.info("getAddStartButtonVisible: " + bool);
        }
        if (pointOptionsScreen.finished) {
            return;
        }
        // Without addStartAllowed the value is discarded, but the update still counts toward the
        // render threshold.
        if (pointOptionsScreen.addStartAllowed) {
            Intrinsics.checkNotNull(bool);
            pointOptionsScreen.addStartButtonVisible = bool;
        }
        pointOptionsScreen.refreshCounter++;
        pointOptionsScreen.invalidateIfReady();
    }

    public static final void checkNavigationState(PointOptionsScreen pointOptionsScreen, Boolean bool) {
        if (!bool.booleanValue()) {
            boolean finished = pointOptionsScreen.finished;
        }
    }

    /**
     * Tests the start-location flag in the current distances. If it is set, it reports the
     * detailed-map error through AppBase and returns true so the caller stops.
     */
    public final boolean isStartOutsideMap() {
        if (this.routeDistances.isStartLocationIsOutsideMap()) {
            AppBase.pointOutsideDetailedMapError(true);
            return true;
        }
        return false;
    }

    /**
     * Same pattern, but tests the GPS-location flag; only navigateTo uses it.
     */
    public final boolean isEndOutsideMap() {
        if (this.routeDistances.isGpsLocationIsOutsideMap()) {
            AppBase.pointOutsideDetailedMapError(true);
            return true;
        }
        return false;
    }

    /**
     * Only TRUE shows the point as a balloon; false or null hides it.
     */
    public static final void handleNavigationPointSelection(PointOptionsScreen pointOptionsScreen, Boolean bool) {
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            pointOptionsScreen.saveNavigationPoint();
            return;
        }
        pointOptionsScreen.clearSelectedPoint();
    }

    private final void saveNavigationPoint() {
        this.navigationPointRepository.showNavigationPointAsBalloon();
    }

    private final void clearSelectedPoint() {
        this.navigationPointRepository.hideNavigationPoint();
    }

    // Re-renders only once all button states have arrived and distances are known
    public final void invalidateIfReady() {
        if (this.refreshCounter >= 4 && !this.routeDistances.isEmpty()) {
            // This is the plain Screen invalidate, so ScreenBase's lastInvalidateTimestamp is not
            // updated by it.
            invalidate();
        }
    }

    /**
     * Blocked when the start lies outside the detailed map. The selection runs holding the service
     * bridge's lock and then leaves search mode.
     */
    public final void addToRoute() {
        if (isStartOutsideMap()) {
            return;
        }
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        // Locking the service companion keeps the selection and the exit from search from
        // interleaving with any other block synchronized on the same object.
        synchronized (bridge) {
            MenuAction menuAction = this.navigator;
            // getSearch throws here if setSearch was never called, before anything is selected.
            SearchViewModel pointAction = getSearch();
            SearchViewModel.ListItemClickOperation kind = SearchViewModel.ListItemClickOperation.AddToRoute;
            menuAction.onSelect(pointAction, kind);
            this.pointOptionsBarViewModel.exitSearch();
        }
    }

    public final void addAsEnd() {
        // Like addToRoute, it is blocked when the start lies outside the detailed map.
        if (isStartOutsideMap()) {
            return;
        }
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        synchronized (bridge) {
            MenuAction menuAction = this.navigator;
            SearchViewModel pointAction = getSearch();
            SearchViewModel.ListItemClickOperation kind = SearchViewModel.ListItemClickOperation.AddAsEnd;
            menuAction.onSelect(pointAction, kind);
            this.pointOptionsBarViewModel.exitSearch();
        }
    }

    public final void addAsStart() {
        // Has no outside-map check, unlike the other three actions.
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        synchronized (bridge) {
            MenuAction menuAction = this.navigator;
            SearchViewModel pointAction = getSearch();
            SearchViewModel.ListItemClickOperation kind = SearchViewModel.ListItemClickOperation.AddAsStart;
            menuAction.onSelect(pointAction, kind);
            this.pointOptionsBarViewModel.exitSearch();
        }
    }

    public final void navigateTo() {
        // Checks the GPS-location flag, not the start, before navigating.
        if (isEndOutsideMap()) {
            return;
        }
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        synchronized (bridge) {
            MenuAction menuAction = this.navigator;
            SearchViewModel pointAction = getSearch();
            SearchViewModel.ListItemClickOperation kind = SearchViewModel.ListItemClickOperation.NavigateTo;
            menuAction.onSelect(pointAction, kind);
            this.pointOptionsBarViewModel.exitSearch();
        }
    }

    /**
     * Replaces the host's trip with an empty Trip. Any exception from getting the service or
     * updating the trip is caught and logged, so screen creation goes on.
     */
    public final void clearNavigationTrip() {
        try {
            Object service = getCarContext().getCarService(NavigationManager.class);
            Intrinsics.checkNotNullExpressionValue(service, "getCarService(...)");
            ((NavigationManager) service).updateTrip(new Trip.Builder().build());
            Logger4 logger2 = PointOptionsScreen.logger;
            if (logger2 != null) {
                logger2.info("PointOptionsScreen: Cleared navigation trip info");
            }
        } catch (Exception e) {
            Logger4 logger3 = PointOptionsScreen.logger;
            if (logger3 != null) {
                logger3.warn("PointOptionsScreen: Failed to clear navigation trip info", e);
            }
        }
    }

    @Override
    public Template buildTemplate() {
        Logger4 logger2 = PointOptionsScreen.logger;
        if (logger2 != null) {
            logger2.info("getTemplate: " + this.refreshCounter + ", " + this.routeDistances.isEmpty());
        }
        // z means still loading. Reaching the threshold both selects the full list and marks the
        // screen finished.
        boolean z = true;
        if (this.refreshCounter >= 4 && !this.routeDistances.isEmpty()) {
            z = false;
            this.finished = true;
        }
        ListTemplate.Builder listBuilder = new ListTemplate.Builder();
        if (z) {
            listBuilder.setLoading(true);
        } else {
            ItemList.Builder itemList = new ItemList.Builder();
            // Rows appear in a fixed order: add to route, set as end, then start navigation, which
            // is always present.
            if (this.addToRouteButtonVisible) {
                Row.Builder row = new Row.Builder();
                String string = getCarContext().getString(R.string.point_options_bar_add_to_route);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                CharSequence buildDistanceLabel = buildDistanceLabel(string, this.routeDistances.getAddToRouteDistance());
                PointOptionsScreen seenM = this;
                itemList.addItem(row.setTitle(buildDistanceLabel).setOnClickListener(() -> PointOptionsScreen.onAddToRouteClicked(seenM)).build());
            }
            if (this.targetButtonVisible) {
                Row.Builder row2 = new Row.Builder();
                String string2 = getCarContext().getString(R.string.s_m_s_set_as_end);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                CharSequence buildDistanceLabel2 = buildDistanceLabel(string2, this.routeDistances.getTargetDistance());
                PointOptionsScreen seenM2 = this;
                itemList.addItem(row2.setTitle(buildDistanceLabel2).setOnClickListener(() -> PointOptionsScreen.onSetAsEndClicked(seenM2)).build());
            }
            Row.Builder row3 = new Row.Builder();
            String string3 = getCarContext().getString(R.string.point_options_bar_start_navigation);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            CharSequence buildDistanceLabel3 = buildDistanceLabel(string3, this.routeDistances.getNavigateDistance());
            PointOptionsScreen seenM3 = this;
            itemList.addItem(row3.setTitle(buildDistanceLabel3).setOnClickListener(() -> PointOptionsScreen.onNavigateClicked(seenM3)).build());
            // Header action and title are set only in the ready branch; the loading list carries
            // neither.
            listBuilder.setSingleList(itemList.build()).setHeaderAction(Action.APP_ICON).setTitle(this.navigator.getId());
        }
        ListTemplate build = listBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        ActionStrip.Builder actionsBuilder = new ActionStrip.Builder();
        // Set-as-start sits in the action strip rather than the list and comes before the back
        // button.
        if (this.addStartButtonVisible) {
            PointOptionsScreen seenM4 = this;
            actionsBuilder.addAction(new Action.Builder().setTitle(getCarContext().getString(R.string.s_m_s_set_as_start)).setOnClickListener(() -> PointOptionsScreen.onSetAsStartClicked(seenM4)).build());
        }
        PointOptionsScreen seenM5 = this;
        actionsBuilder.addAction(new Action.Builder().setIcon(new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.aa_back_box1)).build()).setOnClickListener(() -> PointOptionsScreen.onBackPressed(seenM5)).build());
        CarContext carContext = getCarContext();
        Intrinsics.checkNotNullExpressionValue(carContext, "getCarContext(...)");
        // Mask 14 marks the second to fourth arguments as defaulted, so the three false values
        // passed here are not used.
        ActionStrip buildMapActionStrip = CarActionsKt.buildMapActionStrip$default(carContext, false, false, false, 14, null);
        // The list is the content template, and the map action strip goes into the map controller.
        MapWithContentTemplate.Builder panIgnoresEnabled = new MapWithContentTemplate.Builder().setContentTemplate(build).setActionStrip(actionsBuilder.build()).setMapController(new MapController.Builder().setMapActionStrip(buildMapActionStrip).build());
        Intrinsics.checkNotNullExpressionValue(panIgnoresEnabled, "setMapController(...)");
        MapWithContentTemplate build2 = panIgnoresEnabled.build();
        Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
        return build2;
    }

    /**
     * Builds "label - circa $" when the distance is positive or GPS has a fix, and puts a
     * DistanceSpan over the "$". Otherwise the label ends with "..." and gets no span.
     */
    public final SpannableString buildDistanceLabel(String str, double d) {
        String label;
        String string = getCarContext().getString(R.string.circa_short);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        boolean z = d > 0.0d || GpsStateAwareApplication.getAutoMapa().getGpsState().isGpsFixed;
        if (z) {
            label = String.format("%s - %s %s", Arrays.copyOf(new Object[]{str, string, "$"}, 3));
        } else {
            label = String.format("%s - %s ...", Arrays.copyOf(new Object[]{str, string}, 2));
        }
        SpannableString spannableString = new SpannableString(label);
        if (z) {
            // The "$" placeholder is replaced by a distance span
            int indexOf$default = StringsKt.indexOf(spannableString, "$", 0, false);
            // A negative distance becomes 0 before scaling. For example, d = 2500 gives 3000, and
            // d = -1 with a GPS fix gives 0.
            double d2 = Math.max(d, 0.0d) * 1.2d;
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the span covers the single
            // placeholder character. indexOf finds the first "$" in the whole label, so one inside
            // the label or the circa text would take the span.
            spannableString.setSpan(DistanceSpan.create(this.distanceFormatter.formatDistance(d2)), indexOf$default, indexOf$default + 1, 18);
        }
        return spannableString;
    }

    /**
     * Throws UninitializedPropertyAccessException when setSearch has not been called, so the
     * return after it is never reached.
     */
    public final SearchViewModel getSearch() {
        SearchViewModel search = this.search;
        if (search != null) {
            return search;
        }
        Intrinsics.throwUninitializedPropertyAccessException("search");
        return null;
    }

    public final void setSearch(SearchViewModel search) {
        Intrinsics.checkNotNullParameter(search, "<set-?>");
        this.search = search;
    }

    public final void setNavigator(MenuAction menuAction) {
        Intrinsics.checkNotNullParameter(menuAction, "<set-?>");
        this.navigator = menuAction;
    }

    /**
     * The back path leaves search mode, reports a false result and removes the screen from the
     * stack manager.
     */
    public final void closeScreen() {
        this.pointOptionsBarViewModel.exitSearch();
        setResult(new PointOptionsScreenResult(false));
        detachScreen();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Wraps the given model in a new CarSearchViewModel, built with true and the service
         * companion. Each screen therefore gets its own view model, which its destroy handler
         * releases.
         */
        public final PointOptionsScreen create(CarContext carContext, SearchRepository searchRepository, PointOptionsBarModel pointOptionsBarModel, NavigationPointRepository navigationPointRepository) {
            Intrinsics.checkNotNullParameter(carContext, "carContext");
            Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
            Intrinsics.checkNotNullParameter(pointOptionsBarModel, "pointOptionsBarModel");
            Intrinsics.checkNotNullParameter(navigationPointRepository, "navigationPointRepository");
            return new PointOptionsScreen(carContext, searchRepository, new CarSearchViewModel(pointOptionsBarModel, true, AutoMapaCarAppService.Companion), navigationPointRepository);
        }

        public final String getTAG() {
            return PointOptionsScreen.TAG;
        }
    }
}

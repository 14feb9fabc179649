/*
 * Drives a point-options panel on the car screen. It merges four observed streams (panel specs,
 * current location, GPS position and detour visibility) into one CombinedPlaceDescription, and
 * from each merged value it works out whether the buttons are ready, what the title is and which
 * point is selected. Selecting a point clears the old segment data and starts background lookups
 * on EventBus2's executor. Their results come back through the function-reference classes and are
 * posted to a main-thread Handler, so fields and MutableValues are updated there. Segment results
 * set the title and can start navigation, and start/end results decide which optional button
 * shows. User actions call use cases on the model and pass in currentTitle().
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Pair;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ToolTip;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relies on LiveDataUpdater for appSchedulers, addDisposable and the setBoolean,
 * setBooleanIfChanged and setStringIfChanged helpers used throughout.
 */
public final class CarSearchViewModel extends LiveDataUpdater {

    /**
     * fromSearch is assigned only after the delegated constructor has already subscribed to the
     * combined stream. It is read only in applySegmentInfo, to decide whether to report a
     * use-from-search analytics event.
     */
    public CarSearchViewModel(PointOptionsBarModel model, boolean fromSearch, pl.galnovex.common.androidauto.services.AndroidAutoService carAppRepository) {
        this(model, carAppRepository);
        this.fromSearch = fromSearch;
    }

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final MutableValue<Boolean> addStartVisible;
    public final MutableValue<Boolean> addToRouteVisible;
    public final MutableValue<Boolean> buttonsReady;
    /**
     * Last point counted for analytics. It starts as GeoPoint.nullObject(), like selectedPoint, so
     * the first selection that differs from that sentinel is reported.
     */
    public GeoPoint lastUsedPoint;
    public final pl.galnovex.common.androidauto.services.AndroidAutoService carAppRepository;
    /**
     * Boxed on purpose: null means "not known yet". updateOptionalButtons compares against true or
     * false explicitly, so an unknown value shows neither the start button nor the target button.
     */
    public Boolean hasEnd;
    public Boolean hasStart;
    /**
     * When true, applySegmentInfo calls startNavigation as soon as segment info arrives for the
     * selection.
     */
    public boolean pendingUse;
    /**
     * Raw result of the last distance lookup; routeDistancesData is only updated from it when the
     * value changes.
     */
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    public final MutableValue<RouteDistancesBasingOnNewRoutePoint> routeDistancesData;
    public SegmentRoadPointInfo segmentRoadPointInfo;
    /**
     * True from setSelectedPoint until applySegmentInfo runs. While it is true, hasPendingSegment
     * returns false and startNavigation does nothing.
     */
    public boolean segmentPending;
    public GeoPoint selectedPoint;
    /**
     * Latest panel state from the combined stream. The favorite-params methods and the
     * invalid-tooltip fallback in updateFromTooltip read it.
     */
    public PointOptionsBarState specs;
    public ToolTip tooltip;
    public final MutableValue<String> titleText;
    public final MutableValue<Boolean> titleVisible;
    public final MutableValue<Boolean> targetVisible;
    public final MutableValue<Boolean> favoriteVisible;

    /**
     * Copied from specs.mode on every emission. Before the first emission it is NONE, so
     * handleSearchType only cancels the panel.
     */
    public PointOptionsBarState.Mode searchType;
    /**
     * Copied from specs.searchText. handleSearchType passes it to the favorites query and as the
     * second element of the voice pair.
     */
    public String placeName;
    /**
     * Copied from specs.searchCountryCode; used only as the first element of the voice search
     * pair.
     */
    public String voiceQuery;


    /**
     * Each MutableValue below is paired with a LiveData field that holds the same object, which
     * gives observers a read-only view of it.
     */
    public final MutableValue<FavoriteDialogParams> favoriteParams;
    public final LiveData<FavoriteDialogParams> favoriteParamsLive;
    public final MutableValue<Boolean> openRecentLocations;
    public final LiveData<Boolean> openRecentLocationsLive;

    public final MutableValue<String> favoritesQuery;
    public final LiveData<String> favoritesQueryLive;

    public final MutableValue<Pair<String, String>> voiceSearchPair;
    public final LiveData<Pair<String, String>> voiceSearchPairLive;

    public final MutableValue<FavoriteDialogParams> favoriteDialogParams;
    public final LiveData<FavoriteDialogParams> favoriteDialogParamsLive;

    public final MutableValue<Boolean> dismissRequested;
    public final LiveData<Boolean> dismissRequestedLive;
    public final MutableValue<String> actionLabel;
    public final LiveData<String> actionLabelLive;

    public final MutableValue<Boolean> finishEnabled;
    public final LiveData<Boolean> finishEnabledLive;

    public boolean fromSearch;

    /**
     * Bound to the application's main looper. Every background result is posted through it, so
     * state changes happen on one thread.
     */
    public final Handler mainHandler;
    public final PointOptionsBarModel model;
    /**
     * Starts false. When true, the add-to-route button shows whatever hasEnd says.
     */
    public boolean hasRoute = false;


    public final LiveData<FavoriteDialogParams> getFavoriteDialogParamsLive() {
        return favoriteDialogParamsLive;
    }

    /**
     * Chooses the params in priority order: the specs' own favorite params, then params built from
     * the tooltip if it has a favorite icon, otherwise null to clear observers.
     */
    public final void updateFavoriteDialogParams() {
        if (specs != null && specs.getFavoriteDialogParams() != null) {
            favoriteDialogParams.postValue(specs.getFavoriteDialogParams());
        } else if (tooltip != null && tooltip.isFavoriteIcon()) {
            favoriteDialogParams.postValue(FavoriteDialogFactoryKt.fromTooltip(tooltip));
        } else {
            favoriteDialogParams.postValue(null);
        }
    }

    /**
     * Same priority order as updateFavoriteDialogParams, but writes favoriteParams, which backs
     * getFavoriteParamsLive.
     */
    public final void updateFavoriteParams() {
        if (specs != null && specs.getFavoriteDialogParams() != null) {
            favoriteParams.postValue(specs.getFavoriteDialogParams());
        } else if (tooltip != null && tooltip.isFavoriteIcon()) {
            favoriteParams.postValue(FavoriteDialogFactoryKt.fromTooltip(tooltip));
        } else {
            favoriteParams.postValue(null);
        }
    }


    public final LiveData<String> getFavoritesQueryLive() {
        return favoritesQueryLive;
    }

    public final LiveData<Pair<String, String>> getVoiceSearchPairLive() {
        return voiceSearchPairLive;
    }

    public final LiveData<Boolean> getFinishEnabledLive() {
        return finishEnabledLive;
    }

    public final LiveData<String> getActionLabelLive() {
        return actionLabelLive;
    }

    public final LiveData<Boolean> getDismissRequestedLive() {
        return dismissRequestedLive;
    }

    /**
     * Title visibility follows the text: an empty string hides the title. value must not be null,
     * because length() is called on it.
     */
    public final void setTitle(String value) {
        setStringIfChanged(titleText, value);
        setBooleanIfChanged(titleVisible, value.length() > 0);
    }


    /**
     * Every MutableValue, the sentinels and mainHandler are created before setupCombinedPlace
     * subscribes. Merged emissions and the background callbacks they trigger write to all of them.
     */
    public CarSearchViewModel(PointOptionsBarModel model, pl.galnovex.common.androidauto.services.AndroidAutoService carAppRepository) {
        super(model.getSchedulers());
        this.model = model;
        this.carAppRepository = carAppRepository;
        buttonsReady = new MutableValue<>();
        addToRouteVisible = new MutableValue<>();
        addStartVisible = new MutableValue<>();
        targetVisible = new MutableValue<>();
        routeDistancesData = new MutableValue<>();
        titleText = new MutableValue<>();
        titleVisible = new MutableValue<>();
        favoriteVisible = new MutableValue<>();

        searchType = PointOptionsBarState.Mode.NONE;

        favoriteParams = new MutableValue<>();
        favoriteParamsLive = favoriteParams;
        openRecentLocations = new MutableValue<>();
        openRecentLocationsLive = openRecentLocations;
        favoritesQuery = new MutableValue<>();
        favoritesQueryLive = favoritesQuery;
        voiceSearchPair = new MutableValue<>();
        voiceSearchPairLive = voiceSearchPair;

        favoriteDialogParams = new MutableValue<>();
        favoriteDialogParamsLive = favoriteDialogParams;

        finishEnabled = new MutableValue<>();
        finishEnabledLive = finishEnabled;
        actionLabel = new MutableValue<>();
        actionLabelLive = actionLabel;
        dismissRequested = new MutableValue<>();
        dismissRequestedLive = dismissRequested;

        // Null-object sentinels let applySegmentInfo compare points with areEqual without null
        // checks.
        lastUsedPoint = GeoPoint.nullObject();
        selectedPoint = GeoPoint.nullObject();

        mainHandler = new Handler(LibCore.getAppContext().getMainLooper());
        // Subscribing is the last step, so emissions never see half-initialised fields.
        setupCombinedPlace();
    }

    /**
     * Sends the current mode to its one-shot LiveData: a recent-locations flag, a favorites query
     * built from placeName, or a (voiceQuery, placeName) pair. Then it cancels the panel in every
     * case, including the default.
     */
    public final void handleSearchType() {
        switch (searchType) {
            case SEARCH_RECNENT_LOCATIONS:
                openRecentLocations.postValue(true);
                break;
            case SEARCH_FAVORITES:
                final String name = placeName;
                // In favorites mode placeName must be set; a null value throws here before
                // anything is posted.
                Intrinsics.checkNotNull(name);
                favoritesQuery.postValue(name);
                break;
            case SEARCH_VOICE:
                voiceSearchPair.postValue(new Pair<>(voiceQuery, placeName));
                break;
            default:
                break;
        }
        model.getCancelPointOptionsBarUseCase().execute();

    }

    /**
     * Returns true and cancels the panel only when buttonsReady holds exactly true. Both null (no
     * emission yet) and false return false.
     */
    public final boolean tryAddToRoute() {
        if (Intrinsics.areEqual(buttonsReady.getValue(), true)) {
            model.getCancelPointOptionsBarUseCase().execute();
            return true;
        }

        return false;
    }

    /**
     * Cancels the panel first, then clears the specs in the repository.
     */
    public final void onRouteConfirmed() {
        model.getCancelPointOptionsBarUseCase().execute();
        exitSearch();
    }

    public final void exitSearch() {
        model.getPointOptionsBarRepository().resetSpecs();
    }

    /**
     * The title is null in modes other than favorites, recent locations and voice, and it is
     * passed to the use case as is.
     */
    public final void confirmSelection() {
        final String title = currentTitle();
        model.getAddPointToRouteAndNavigateUseCase().enqueue(title);
    }

    /**
     * Gives titleText only for favorites, recent-locations and voice modes; NONE and any other
     * mode give null.
     */
    public final String currentTitle() {

        switch (searchType) {
            case SEARCH_FAVORITES:
            case SEARCH_RECNENT_LOCATIONS:
                return titleText.getValue();
            case SEARCH_VOICE:
                return titleText.getValue();
            default:
                return null;
        }
    }

    public final void requestDismiss() {
        dismissRequested.setValue(true);
    }

    public final void notifySelected() {
        final String title = currentTitle();
        model.getNavigateToPointWithoutResettingStartUseCase().submitRequest(title);
    }

    /**
     * Does nothing until segment info for the current selection has arrived. After that it turns
     * on the application-level setting, marks the route as shown, requests multiple routes from
     * the car app service, and finally navigates using currentTitle().
     */
    public final void startNavigation() {
        if (hasPendingSegment()) {
            GpsStateAwareApplication.getAutoMapa().setEnabled(true);
            model.getRouteShownUseCase().execute();
            AutoMapaCarAppService.Companion.requestMultiRoute();
            final String title = currentTitle();
            model.getNavigateToPointUseCase().execute(title);
        }
    }

    public final LiveData<Boolean> getButtonsReadyLive() {
        return buttonsReady;
    }

    public final LiveData<Boolean> getAddToRouteVisibleLive() {
        return addToRouteVisible;
    }

    public final LiveData<Boolean> getAddStartVisibleLive() {
        return addStartVisible;
    }

    public final LiveData<Boolean> getTargetVisibleLive() {
        return targetVisible;
    }

    public final LiveData<RouteDistancesBasingOnNewRoutePoint> getRouteDistancesLive() {
        return routeDistancesData;
    }

    public final LiveData<Boolean> getTitleVisibleLive() {
        return titleVisible;
    }


    public final LiveData<FavoriteDialogParams> getFavoriteParamsLive() {
        return favoriteParamsLive;
    }

    public final LiveData<Boolean> getRecentLocationsLive() {
        return openRecentLocationsLive;
    }

    public final LiveData<String> getTitleTextLive() {
        return titleText;
    }

    public final LiveData<Boolean> getFavoriteVisibleLive() {
        return favoriteVisible;
    }

    /**
     * A null point keeps the previous selection but still restarts the lookup. Setting
     * segmentPending and clearing the segment info and tooltip before the background call makes
     * startNavigation and the title fallback ignore stale data. The result returns through
     * SegmentInfoFunction, then handleSegmentInfo, then postSegmentInfo.
     */
    public final void setSelectedPoint(GeoPoint selectedPoint) {
        if (selectedPoint != null) {
            this.selectedPoint = selectedPoint;
        }
        segmentPending = true;
        segmentRoadPointInfo = null;
        tooltip = null;
        final RoadPointTooltipCallback biCallback =
                new RoadPointTooltipCallback(new SegmentInfoFunction(this));
        EventBus2.getExecutor().execute(biCallback);
    }

    public final void postSegmentInfo(SegmentRoadPointInfo segmentRoadPointInfo, ToolTip tooltip) {
        final CarSearchViewModel viewModel = this;
        // The lookup finishes on the executor thread, so applying the result is moved to the main
        // thread.
        mainHandler.post(() -> applySegmentInfo(viewModel, segmentRoadPointInfo, tooltip));
    }

    /**
     * Runs on the main thread. segmentPending is cleared before observeStartEnd and the pendingUse
     * check, so hasPendingSegment can now be true when startNavigation asks.
     */
    public static final void applySegmentInfo(CarSearchViewModel viewModel, SegmentRoadPointInfo segmentRoadPointInfo, ToolTip tooltip) {
        viewModel.segmentRoadPointInfo = segmentRoadPointInfo;
        viewModel.tooltip = tooltip;
        if (tooltip != null) {
            viewModel.updateFromTooltip(tooltip);
        }
        viewModel.segmentPending = false;
        viewModel.observeStartEnd();

        // Reports analytics only for search-origin instances and only once per distinct point.
        // lastUsedPoint is updated before reporting, so a repeat result for the same point is
        // skipped. If the segment info is null, the point is still marked as used but nothing is
        // sent.
        if (viewModel.fromSearch && !Intrinsics.areEqual(viewModel.selectedPoint, viewModel.lastUsedPoint)) {
            final GeoPoint point = viewModel.lastUsedPoint = viewModel.selectedPoint;
            final SegmentRoadPointInfo info = viewModel.segmentRoadPointInfo;
            if (info != null) {
                if (logger != null) {
                    logger.info("Analytics: onUseFromSearch: " + point);
                }
                final AnalyticsWrapper analytics = AppBase.getAppComponent().getAnalytics();
                final String countryCodeStr = info.getCountryCode();
                // The country code must be non-null, or this check throws before the analytics
                // call.
                Intrinsics.checkNotNullExpressionValue(countryCodeStr, "getCountryCode(...)");
                analytics.onUseFromSearch(
                        countryCodeStr,
                        info.getLongtitudeDec(),
                        info.getLatitudeDec()
                );
            }
        }

        if (viewModel.pendingUse) {
            viewModel.startNavigation();
        }
    }

    /**
     * True only after a finished lookup returned non-null info; a finished lookup that returned
     * null still gives false.
     */
    public final boolean hasPendingSegment() {
        return !segmentPending && segmentRoadPointInfo != null;
    }

    public final SegmentRoadPointInfo getSegmentRoadPointInfo() {
        return segmentRoadPointInfo;
    }

    public final void setupCombinedPlace() {
        final ProviderRegistry schedulers = appSchedulers;
        // combineLatest emits once every source has emitted at least once, and then again whenever
        // any of them changes. Each time, CombineFunction packs the latest four values.
        Observable observable = Observable.combineLatest(
                model.getPointOptionsBarRepository().observeSpecs(),
                model.getCurrentLocationRepository().observeCurrentLocation(),
                model.getGeoPositionRepository().getGpsPositionObservable(),
                model.getDetourRepository().isVisible(),
                new CombineFunction<>()
        );
        Intrinsics.checkExpressionValueIsNotNull(
                observable,
                "Observable.combineLatest\u2026nction(t1, t2, t3, t4) })"
        );
        // Combining runs on the secondary provider, and results are delivered on the primary one,
        // where the view-model state is changed.
        final Observable scheduled =
                observable.subscribeOn(schedulers.getSecondaryProvider())
                        .observeOn(schedulers.getPrimaryProvider());
        final Transformer4<Throwable, Unit> onError =
                CarSearchViewModel::rethrowError;
        // Any stream error is rethrown through rethrowError.
        final Observable checkedObservable =
                scheduled.doOnError(value -> invokeCallback(onError, value));
        final CarSearchViewModel viewModel = this;
        final Transformer4<CombinedPlaceDescription, Unit> onResult =
                gv -> handleCombinedDescription(
                        viewModel,
                        gv
                );
        // The subscription is registered with addDisposable.
        final Disposable disposable =
                checkedObservable.subscribe(value -> invokeSubscriber(onResult, value));
        addDisposable(disposable);
    }

    /**
     * Adapter that lets a lambda call a raw Transformer4; the return value is discarded.
     */
    public static final void invokeCallback(Transformer4 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Never returns normally. The Unit return type exists only so it fits Transformer4.
     */
    public static final Unit rethrowError(Throwable t) {
        Intrinsics.checkNotNull(t);
        throw rethrow(t);
    }

    public static final void invokeSubscriber(Transformer4 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Non-null check on the emission, then delegation; returns Unit to satisfy Transformer4.
     */
    public static final Unit handleCombinedDescription(
            CarSearchViewModel carSearchViewModel,
            CombinedPlaceDescription gv) {
        Intrinsics.checkNotNull(gv);
        carSearchViewModel.applyCombinedDescription(gv);
        return Unit.INSTANCE;
    }

    /**
     * Buttons are ready only when the panel is visible, no detour is shown and the car app is not
     * active. For example, visible=true, detour=false, active=true gives false. The mode, texts
     * and specs are copied before the title and point updates, so the callbacks they start read
     * this emission's state.
     */
    public final void applyCombinedDescription(CombinedPlaceDescription gv) {
        final boolean connected = carAppRepository.isCarAppActive();
        final boolean ready = gv.getSpecs().isVisible() && !gv.isDetourVisible() && !connected;
        setBooleanIfChanged(buttonsReady, ready);
        searchType = gv.getSpecs().mode;
        placeName = gv.getSpecs().searchText;
        voiceQuery = gv.getSpecs().searchCountryCode;
        specs = gv.getSpecs();

        updatePlaceTitle(gv);
        // When the panel is hidden, the selected point, start/end and distances are not refreshed.
        if (gv.getSpecs().isVisible()) {
            setSelectedPoint(gv.getSpecs().geoPoint);
            observeStartEnd();
            observeRouteDistances();
        }
    }

    /**
     * Resets hasStart to unknown; hasEnd keeps its old value until applyStartEnd. Both
     * applyCombinedDescription and applySegmentInfo call this, so one visible emission can produce
     * two results.
     */
    public final void observeStartEnd() {
        hasStart = null;
        final RouteEndpointsTask task =
                new RouteEndpointsTask(new StartEndFunction(this));
        EventBus2.getExecutor().execute(task);
    }

    public final void observeRouteDistances() {
        // The result returns through RouteDistancesFunction, then handleRouteDistances, then
        // postRouteDistances.
        EventBus2.getExecutor().execute(
                new RouteDistanceTask(new RouteDistancesFunction(this)));
    }

    public final void postRouteDistances(RouteDistancesBasingOnNewRoutePoint routeDistances) {
        final CarSearchViewModel viewModel = this;
        mainHandler.post(() -> applyRouteDistances(viewModel, routeDistances));
    }

    /**
     * Moves the start/end answer from the executor thread to the main thread.
     */
    public final void postStartEnd(boolean hasStart, boolean hasEnd) {
        final CarSearchViewModel viewModel = this;
        mainHandler.post(() -> applyStartEnd(viewModel, hasStart, hasEnd));
    }

    /**
     * Runs on the main thread. Storing both flags before updateOptionalButtons makes the button
     * logic see a consistent pair.
     */
    public static final void applyStartEnd(CarSearchViewModel viewModel, boolean hasStart, boolean hasEnd) {
        viewModel.hasStart = hasStart;
        viewModel.hasEnd = hasEnd;
        if (logger != null) {
            logger.info("onGotHasStartEnd: hasStart=" + hasStart + ", hasEnd=" + hasEnd);
        }
        viewModel.updateOptionalButtons();
    }

    public static final void applyRouteDistances(CarSearchViewModel viewModel, RouteDistancesBasingOnNewRoutePoint routeDistances) {
        viewModel.routeDistances = routeDistances;
        viewModel.updateRouteDistances();
    }

    /**
     * At most one of the three buttons ends up true. Add-to-route wins when there is a route or an
     * end. Otherwise the start button shows if hasStart is false and segment info exists, and
     * otherwise the target button shows if hasEnd is false and segment info exists. Example:
     * hasRoute=false, hasEnd=false, hasStart=true, info present gives add-to-route false, start
     * false, target true.
     */
    public final void updateOptionalButtons() {
        final boolean isAddToRouteVisible = hasRoute || (Intrinsics.areEqual(hasEnd, true));
        final boolean showStart = !isAddToRouteVisible && Intrinsics.areEqual(hasStart, false) && segmentRoadPointInfo != null;
        final boolean showTarget =
                !isAddToRouteVisible && !showStart && Intrinsics.areEqual(hasEnd, false) && segmentRoadPointInfo != null;
        if (logger != null) {
            logger.info(
                    "updateOptionalButtons: addToRouteVisible=" + isAddToRouteVisible
                            + ", addStartVisible=" + showStart
                            + ", hasStart=" + hasStart
                            + ", hasEnd=" + hasEnd
                            + ", hasRoute=" + hasRoute
                            + ", targetVisible=" + showTarget
                            + ", segmentRoadPointInfo=" + (segmentRoadPointInfo != null)
            );
        }
        setBoolean(addToRouteVisible, isAddToRouteVisible);
        setBoolean(addStartVisible, showStart);
        setBoolean(targetVisible, showTarget);
    }


    /**
     * Posts the fixed label only when segment info is ready; otherwise the previous label stays.
     */
    public final void updateActionLabel() {
        if (hasPendingSegment()) {
            actionLabel.postValue("actionGray1");
        }
    }

    /**
     * routeDistances must be non-null here. The LiveData is set only when the null-safe comparison
     * finds a change, so observers are not notified again for an equal value.
     */
    public final void updateRouteDistances() {
        final Object current = routeDistancesData.getValue();
        final RouteDistancesBasingOnNewRoutePoint distances = routeDistances;
        Intrinsics.checkNotNull(distances);
        if (!ObjectEquality.equalsNullSafe(current, distances)) {
            final RouteDistancesBasingOnNewRoutePoint latest = routeDistances;
            Intrinsics.checkNotNull(latest);
            routeDistancesData.setValue(latest);
        }
    }

    /**
     * A valid tooltip supplies the title directly. For an invalid one, the title falls back to the
     * favorite-params name from specs, if there is one; otherwise the title is left unchanged.
     */
    public final void updateFromTooltip(ToolTip tooltip) {
        if (!tooltip.getIsValid()) {
            if (specs != null && specs.getFavoriteDialogParams() != null) {
                final PointOptionsBarState state = specs;
                Intrinsics.checkNotNull(state);
                final FavoriteDialogParams params = state.getFavoriteDialogParams();
                Intrinsics.checkNotNull(params);
                setTitle(params.getName());
            }
        } else {
            final String name = tooltip.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            setTitle(name);
        }


    }

    public final RouteDistancesBasingOnNewRoutePoint getRouteDistances() {
        return routeDistances;
    }

    /**
     * Static target of SegmentInfoFunction; it only forwards to the main-thread post.
     */
    public static final void handleSegmentInfo(
            CarSearchViewModel carSearchViewModel,
            SegmentRoadPointInfo segmentRoadPointInfo,
            ToolTip tooltip) {
        carSearchViewModel.postSegmentInfo(segmentRoadPointInfo, tooltip);
    }


    // Both coordinates must differ by less than 0.0001 degrees.
    public final boolean isSameLocation(GeoPoint geoPoint, CurrentLocation currentLocation) {
        // Example: latitudes 52.23000 and 52.23005 differ by 0.00005 and count as the same place,
        // while a gap of 0.0002 in either coordinate does not.
        final double latitudeDifference = Math.abs(geoPoint.getLatitude() - currentLocation.getLatitude());
        final double longitudeDifference = Math.abs(geoPoint.getLongitude() - currentLocation.getLongitude());
        return latitudeDifference < 0.0001 && longitudeDifference < 0.0001;
    }

    /**
     * Uses specs.pointName only when it is non-blank, a point exists, and that point lies within
     * isSameLocation of the current location. Otherwise the title is built from the location.
     */
    public final void updatePlaceTitle(CombinedPlaceDescription gv) {
        final String title = gv.getSpecs().pointName;
        if (title != null && !StringsKt.isBlank(title) && gv.getSpecs().geoPoint != null) {
            final GeoPoint point = gv.getSpecs().geoPoint;
            Intrinsics.checkNotNull(point);
            if (isSameLocation(point, gv.getCurrentLocation())) {
                setStringIfChanged(titleText, gv.getSpecs().pointName);
                setBooleanIfChanged(titleVisible, true);
                return;
            }
        }
        updateTitleFromLocation(gv.getCurrentLocation());
    }

    /**
     * Order of precedence: the tooltip name if non-null (even if empty), then a non-blank street,
     * then a non-blank city, and otherwise an empty string, which hides the title.
     */
    public final void updateTitleFromLocation(CurrentLocation currentLocation) {
        final String cityVal = currentLocation.getCity();
        final String streetVal = currentLocation.getStreet();
        String text = cityVal;
        final String tooltipName;
        if (tooltip != null && (tooltipName = tooltip.getName()) != null) {
            text = tooltipName;
        } else if (streetVal != null && !StringsKt.isBlank(streetVal)) {
            text = streetVal;
        } else if (cityVal == null || StringsKt.isBlank(cityVal)) {
            text = "";
        }
        setTitle(text);
    }

    /**
     * Static target of StartEndFunction; it forwards to the main-thread post.
     */
    public static final void handleStartEnd(
            CarSearchViewModel carSearchViewModel,
            boolean hasStart,
            boolean hasEnd) {
        carSearchViewModel.postStartEnd(hasStart, hasEnd);
    }

    /**
     * Static target of RouteDistancesFunction; it forwards to the main-thread post.
     */
    public static final void handleRouteDistances(
            CarSearchViewModel carSearchViewModel,
            RouteDistancesBasingOnNewRoutePoint routeDistances) {
        carSearchViewModel.postRouteDistances(routeDistances);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds one combined emission. Equality covers all four fields, and detourVisible is the only
     * final one.
     */
    public static final class CombinedPlaceDescription {
        public PointOptionsBarState specs;

        public final PointOptionsBarState getSpecs() {
            return specs;
        }

        public CurrentLocation currentLocation;

        public final CurrentLocation getCurrentLocation() {
            return currentLocation;
        }

        public GeoPoint geo;
        public final boolean detourVisible;

        public final boolean isDetourVisible() {
            return detourVisible;
        }

        public CombinedPlaceDescription(
                PointOptionsBarState specs,
                CurrentLocation currentLocation,
                GeoPoint geo,
                boolean detourVisible) {
            // All three object arguments must be non-null; a null throws before any field is
            // assigned.
            Intrinsics.checkNotNullParameter(specs, "specs");
            Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
            Intrinsics.checkNotNullParameter(geo, "geo");
            this.specs = specs;
            this.currentLocation = currentLocation;
            this.geo = geo;
            this.detourVisible = detourVisible;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CombinedPlaceDescription)) {
                return false;
            }
            CombinedPlaceDescription gv = (CombinedPlaceDescription) other;
            if (!Intrinsics.areEqual(specs, gv.specs)) {
                return false;
            }
            if (!Intrinsics.areEqual(currentLocation, gv.currentLocation)) {
                return false;
            }
            if (!Intrinsics.areEqual(geo, gv.geo)) {
                return false;
            }
            return detourVisible == gv.detourVisible;
        }

        @Override
        public int hashCode() {
            // Fields are combined in the same order that equals compares them, using the usual
            // multiplier of 31.
            int result = specs.hashCode();
            result = 31 * result + currentLocation.hashCode();
            result = 31 * result + geo.hashCode();
            result = 31 * result + Boolean.hashCode(detourVisible);
            return result;
        }

        @Override
        public String toString() {
            PointOptionsBarState pointOptionsBarState = specs;
            CurrentLocation currentLocation = this.currentLocation;
            GeoPoint geoPoint = this.geo;
            boolean z2 = detourVisible;
            return "CombinedPlaceDescription(" +
                    "specs=" + pointOptionsBarState +
                    ", currentLocation=" + currentLocation +
                    ", geo=" + geoPoint +
                    ", detourVisible=" + z2 +
                    ")";
        }
    }

    /**
     * The single Companion instance; the null argument fills the marker parameter.
     */
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;
}

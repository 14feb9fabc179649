/*
 * Turns map-model streams into LiveData for the main map screen. The constructor subscribes to
 * several streams and registers each subscription through addSubscription: navigation mode
 * combined with route visibility, show-summary requests, navigation mode alone, the map scale, and
 * the map view and dialogs event subjects. Stream values either reach private updaters or go
 * straight to postValue. The screen drives the rest of the state through onInterrupted, reset, the
 * overlay methods, requestSummary and setZoom, and reads it back through LiveData getters. Methods
 * that call setValue must run on the main thread, while postValue may be called from any thread.
 */
package pl.galnovex.common.map.ui.mvvm.main.viewmodel;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.NoOpRunner;
import unnamed.FunctionConsumer;
import kotlin.jvm.internal.FunctionReference;
import unnamed.MainModel;
import unnamed.BlockadeDialogParams;
import unnamed.CountryUpgradeEntity;
import unnamed.DialogEntity;
import unnamed.EventSubjects;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Reflection;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

/**
 * Extends LiveDataViewModel, whose constructor takes the app schedulers and which supplies the
 * schedulers field, addSubscription and the setBooleanIfChanged and setStringIfChanged helpers
 * used below.
 */
public final class MainViewModel extends LiveDataViewModel
{
    /**
     * Source of every stream and repository read here; updateShowSummary also writes false back to
     * its show-summary value.
     */
    private final MainModel model;

    /**
     * Written both by updateCombinedMapMode and by the MainViewModel$3 subscription on navigation
     * mode; exposed through getNavigationMode.
     */
    private final MutableLiveData<Boolean> mainNavigationMode;
    /**
     * True outside navigation mode or while the route is visible; exposed through
     * getSummaryVisible.
     */
    private final MutableLiveData<Boolean> showSummary;
    /**
     * scale holds the latest scale text and showScale whether it is shown; updateMapScale is the
     * only writer of both.
     */
    private final MutableLiveData<String> scale;
    private final MutableLiveData<Boolean> showScale;

    /**
     * Overlay visibility, written only by showOverlay and hideOverlay; reset and
     * showDefaultControls go through hideOverlay.
     */
    private final MutableLiveData<Boolean> mapOverlay;
    /**
     * setZoom is its only writer, through postValue.
     */
    private final MutableLiveData<Float> zoom;

    /**
     * One-shot request signal, set true by updateShowSummary and false by reset;
     * summaryRequestLive is the same object typed as read-only LiveData.
     */
    private final MutableLiveData<Boolean> summaryRequest;
    private final LiveData<Boolean> summaryRequestLive;
    /**
     * Set true by requestSummary while the summary flag is unset and false by reset;
     * summaryPermissionLive is the same object, read-only.
     */
    private final MutableLiveData<Boolean> summaryPermission;
    private final LiveData<Boolean> summaryPermissionLive;

    /**
     * The event fields declared after this constructor are initialized before its body runs, as
     * all instance initializers are, so the method references built at its end never capture a
     * null field.
     */
    public MainViewModel(final MainModel model)
    {
        super(model.getAppSchedulers());

        this.model = model;

        mainNavigationMode = new MutableLiveData<>();
        showSummary = new MutableLiveData<>();
        scale = new MutableLiveData<>();
        showScale = new MutableLiveData<>();

        mapOverlay = new MutableLiveData<>();
        zoom = new MutableLiveData<>();

        summaryRequest = new MutableLiveData<>();
        summaryRequestLive = summaryRequest;

        summaryPermission = new MutableLiveData<>();
        summaryPermissionLive = summaryPermission;

        Observable<Boolean> navigationModeObservable = model.getMapNavigationMode().visibilityChanges();
        Observable<Boolean> routeVisibilityObservable = model.getNavigationRepository().visibleChanges();

        // combineLatest emits nothing until both sources have emitted once, then a new
        // CombinedMapMode on every item from either source, paired with the other's latest value;
        // subscription runs on the secondary provider and results are observed on the primary
        // provider.
        Observable summaryModeObservable = Observable.combineLatest(
            navigationModeObservable,
            routeVisibilityObservable,
            new BiFunction()
            {
                // The first argument comes from navigationModeObservable and the second from
                // routeVisibilityObservable, following the combineLatest argument order; both are
                // unboxed into the CombinedMapMode constructor.
                @Override public final Object apply(Object o, Object o1)
                {
                    Boolean routeVisibility = (Boolean) o1;
                    Boolean mapNavigationMode = (Boolean) o;
                    return new CombinedMapMode(mapNavigationMode, routeVisibility);
                }
            }).subscribeOn(schedulers.getSecondaryProvider())
              .observeOn(schedulers.getPrimaryProvider());


        // Adapter that forwards each combined value to updateCombinedMapMode. getName and getSignature give the
        // target method name and JVM descriptor.
        final class UpdateCombinedMapMode extends FunctionReference implements Function1
        {
            @Override public Object invoke(Object o)
            {
                invoke((CombinedMapMode) o);
                return Unit.INSTANCE;
            }
            public final void invoke(CombinedMapMode p1)
            {
                ((MainViewModel) receiver).updateCombinedMapMode(p1);
            }
            UpdateCombinedMapMode(MainViewModel viewModel)
            {
                super(1, viewModel);
            }
            @Override public final String getName()
            {
                return "updateCombinedMapMode";
            }
            @Override public final KDeclarationContainer getOwner()
            {
                return Reflection.getOrCreateKotlinClass(MainViewModel.class);
            }
            @Override public final String getSignature()
            {
                return "updateCombinedMapMode(Lpl/galnovex/common/map/ui/mvvm/main/viewmodel/MainViewModel$CombinedMapMode;)V";
            }
        }

        // Each combined value ends in updateCombinedMapMode, delivered on the primary provider.
        addSubscription(summaryModeObservable.subscribe(new FunctionConsumer(new UpdateCombinedMapMode(this))));

        // Both subscribeOn and observeOn use the secondary provider, and updateShowSummary writes
        // summaryRequest with postValue, which may be called from any thread.
        Observable summaryRequestObservable = model.getShowSummary().
             getObservable().
             subscribeOn(schedulers.getSecondaryProvider()).
             observeOn(schedulers.getSecondaryProvider());

        // Unlike the other adapters, this one unboxes the item to a primitive boolean, matching
        // the (Z)V descriptor of updateShowSummary.
        final class UpdateShowSummary extends FunctionReference implements Function1
        {
            @Override public Object invoke(Object o)
            {
                invoke(((Boolean)o).booleanValue());
                return Unit.INSTANCE;
            }
            public final void invoke(boolean p1)
            {
                ((MainViewModel) receiver).updateShowSummary(p1);
            }
            UpdateShowSummary(MainViewModel viewModel)
            {
                super(1, viewModel);
            }
            @Override public final String getName()
            {
                return "updateShowSummary";
            }
            @Override public final KDeclarationContainer getOwner()
            {
                return Reflection.getOrCreateKotlinClass(MainViewModel.class);
            }
            @Override public final String getSignature()
            {
                return "updateShowSummary(Z)V";
            }
        }

        addSubscription(summaryRequestObservable.subscribe(new FunctionConsumer(new UpdateShowSummary(this))));

        // A separate subscription that posts raw navigation mode into mainNavigationMode through
        // MainViewModel$3; the work is done in doOnNext and subscribe() is called without a
        // consumer.
        Observable navigationObservable = model.getMapNavigationMode().visibilityChanges();

        addSubscription(navigationObservable.doOnNext(new FunctionConsumer(new MainViewModel$3(mainNavigationMode))).subscribe());

        // No subscribeOn or observeOn here, so updateMapScale runs on whatever thread the scale
        // source emits on.
        Observable scaleObservable = model.getMapScale().observeString();


        // Same adapter pattern as above, pointed at updateMapScale, with the item cast to String.
        final class UpdateMapScale extends FunctionReference implements Function1
        {
            @Override public Object invoke(Object o)
            {
                invoke((String) o);
                return Unit.INSTANCE;
            }
            public final void invoke(String p1)
            {
                ((MainViewModel) receiver).updateMapScale(p1);
            }
            UpdateMapScale(MainViewModel viewModel)
            {
                super(1, viewModel);
            }
            @Override public final String getName()
            {
                return "updateMapScale";
            }
            @Override public final KDeclarationContainer getOwner()
            {
                return Reflection.getOrCreateKotlinClass(MainViewModel.class);
            }
            @Override public final String getSignature()
            {
                return "updateMapScale(Ljava/lang/String;)V";
            }
        }

        addSubscription(scaleObservable.doOnNext(new FunctionConsumer(new UpdateMapScale(this))).subscribe());

        // Map view buttons (Flutter) reach the screen through the map view repository, a Flutter
        // page's dialog requests through the dialogs repository. Native dialog requests are shown
        // by the resumed screen's BaseActivityObject, the map's as well, not here a second time.
        EventSubjects mapView = model.getMapViewRepository();
        // Each subject item is handed to the matching LiveData's postValue, so these sources may
        // emit from any thread.
        addSubscription(mapView.getStartEvents().subscribe(moveToCurrentPosition::postValue));
        addSubscription(mapView.getResetEvents().subscribe(rotateToNorth::postValue));
        addSubscription(mapView.getFlipEvents().subscribe(moveToNavigationPosition::postValue));
        addSubscription(mapView.getFinishEvents().subscribe(finish::postValue));
        addSubscription(mapView.getParamsEvents().subscribe(panelState::postValue));
        addSubscription(mapView.getPollEvents().subscribe(refreshPanels::postValue));
        // Items from the dialogs repository's getMonths stream become flutterMessage values.
        addSubscription(model.getDialogsRepository().getMonths().subscribe(flutterMessage::postValue));
    }

    // Screen events. Those without a source above have no sender in this tree.
    private final MutableLiveData<Boolean> moveToCurrentPosition = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rotateToNorth = new MutableLiveData<>();
    private final MutableLiveData<Boolean> moveToNavigationPosition = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finish = new MutableLiveData<>();
    private final MutableLiveData<BlockadeDialogParams> panelState = new MutableLiveData<>();
    private final MutableLiveData<DialogEntity> dialogRequest = new MutableLiveData<>();
    private final MutableLiveData<DialogEntity> flutterMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enablePictureInPicture = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showMenu = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showSearch = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showSettings = new MutableLiveData<>();
    private final MutableLiveData<Boolean> openMapCloud = new MutableLiveData<>();
    private final MutableLiveData<Boolean> openAccount = new MutableLiveData<>();
    private final MutableLiveData<String> flutterDialog = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshPanels = new MutableLiveData<>();
    private final MutableLiveData<CountryUpgradeEntity> mapUpdate = new MutableLiveData<>();
    private final MutableLiveData<Boolean> restartMap = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closePanels = new MutableLiveData<>();
    private final MutableLiveData<Boolean> accessibilityPrompt = new MutableLiveData<>();

    /**
     * The getters return the mutable objects typed as LiveData, so callers can observe but not set
     * them through this type.
     */
    public final LiveData<Boolean> moveToCurrentPositionEvent() { return moveToCurrentPosition; }
    public final LiveData<Boolean> rotateToNorthEvent() { return rotateToNorth; }
    public final LiveData<Boolean> moveToNavigationPositionEvent() { return moveToNavigationPosition; }
    public final LiveData<Boolean> finishEvent() { return finish; }
    public final LiveData<BlockadeDialogParams> panelStateEvent() { return panelState; }
    public final LiveData<DialogEntity> dialogRequestEvent() { return dialogRequest; }
    public final LiveData<DialogEntity> flutterMessageEvent() { return flutterMessage; }
    public final LiveData<Boolean> enablePictureInPictureEvent() { return enablePictureInPicture; }
    public final LiveData<Boolean> showMenuEvent() { return showMenu; }
    public final LiveData<Boolean> showSearchEvent() { return showSearch; }
    public final LiveData<Boolean> showSettingsEvent() { return showSettings; }
    public final LiveData<Boolean> openMapCloudEvent() { return openMapCloud; }
    public final LiveData<Boolean> openAccountEvent() { return openAccount; }
    public final LiveData<String> flutterDialogEvent() { return flutterDialog; }
    public final LiveData<Boolean> refreshPanelsEvent() { return refreshPanels; }
    public final LiveData<CountryUpgradeEntity> mapUpdateEvent() { return mapUpdate; }
    public final LiveData<Boolean> restartMapEvent() { return restartMap; }
    public final LiveData<Boolean> closePanelsEvent() { return closePanels; }
    public final LiveData<Boolean> accessibilityPromptState() { return accessibilityPrompt; }

    /**
     * The screen was interrupted (call, home key): picture-in-picture is asked for unless it is
     * disabled, as MapViewHiddenUseCase decides.
     */
    public final void onInterrupted()
    {
        // Any state other than DISABLED sets the event true; setValue makes this a main-thread
        // call.
        if (model.getPipRepository().getPipState() != PipRepository.PipState.DISABLED) {
            enablePictureInPicture.setValue(true);
        }
    }

    /** The map's own controls come back: the overlay is hidden. */
    public final void showDefaultControls()
    {
        hideOverlay();
    }

    /** Back to the first state: no overlay, no summary request pending. */
    public final void reset()
    {
        // All three writes use setValue or helpers on this thread, so reset must be called on the
        // main thread.
        hideOverlay();
        summaryRequest.setValue(false);
        summaryPermission.setValue(false);
    }

    public final LiveData<Boolean> getSummaryRequestLive()
    {
        return summaryRequestLive;
    }

    public final LiveData<Boolean> getSummaryPermissionLive()
    {
        return summaryPermissionLive;
    }

    /**
     * Acts only on true: it posts summaryRequest true and writes false back to the model's
     * show-summary value, so one true from the model yields one request. A false item, including
     * that write-back if the source re-emits it, changes nothing here.
     */
    private final void updateShowSummary(boolean show)
    {
        if (show) {
            summaryRequest.postValue(true);
            model.getShowSummary().setValue(false);
        }
    }

    private final void updateCombinedMapMode(CombinedMapMode mode)
    {
        // Navigation mode is stored first, and showSummary is then derived from the same snapshot.
        setBooleanIfChanged(mainNavigationMode, mode.getNavigationMode());

        // if not navigation mode we know we should show summary, otherwise we check if route is visible
        boolean mvShowSummary = !mode.getNavigationMode() || mode.getRouteVisibility();
        // Worked cases: navigation false gives true whatever the route; navigation true with route
        // true gives true; navigation true with route false gives false.
        setBooleanIfChanged(showSummary, mvShowSummary);
    }

    private final void updateMapScale(String newScale)
    {
        setStringIfChanged(scale, newScale);
        // Intrinsics.areEqual is null-safe, so only an empty string hides the scale; a text such
        // as "1 km", or null, gives showScale true.
        setBooleanIfChanged(showScale, !Intrinsics.areEqual(newScale, ""));
    }

    public final void showOverlay()
    {
        setBooleanIfChanged(mapOverlay, true);
    }
    
    public final void hideOverlay()
    {
        setBooleanIfChanged(mapOverlay, false);
    }

    public final void requestSummary()
    {
        NoOpRunner.run();
        // Permission is raised only while the model's summary flag is unset; otherwise
        // summaryPermission keeps its value. setValue requires the main thread.
        if (!model.getSummaryFlag().isSet())
        {
            summaryPermission.setValue(true);
        }
    }
    
    public final LiveData<Boolean> getNavigationMode()
    {
        return mainNavigationMode;
    }

    public final LiveData<Boolean> getSummaryVisible()
    {
        return showSummary;
    }

    public final LiveData<Boolean> getOverlayVisible()
    {
        return mapOverlay;
    }

    public final LiveData<Float> getZoom()
    {
        return zoom;
    }

    public final void setZoom(float zoomLevel)
    {
        // postValue makes setZoom callable from any thread; several calls before the main thread
        // runs may leave observers seeing only the last value.
        zoom.postValue(zoomLevel);
    }

    /**
     * Pair of the latest navigation mode and route visibility whose fields are set only by the
     * constructor; as an inner class, each instance also holds its MainViewModel.
     */
    final class CombinedMapMode
    {
        private boolean navigationMode;
        private boolean routeVisibility;

        public CombinedMapMode(boolean navigationMode, boolean routeVisibility)
        {
            super();
            this.navigationMode = navigationMode;
            this.routeVisibility = routeVisibility;
        }

        public final boolean getNavigationMode()
        {
            return navigationMode;
        }

        public final boolean getRouteVisibility()
        {
            return routeVisibility;
        }
    }
}

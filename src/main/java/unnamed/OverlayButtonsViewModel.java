/*
 * Turns several model streams into boolean and float LiveData for the map's overlay buttons. The
 * constructor opens five Rx subscriptions, each subscribed on the secondary provider, observed on
 * the primary one and registered through addDisposable. Two combineLatest pipelines build
 * SetupAutoCbVisibility and Combined snapshots, which reach updateAutoCbVisibility and updateState
 * through AutoCbVisibilityUpdater and DataUpdater. The navigation-mode, pip-state and map-rotation
 * streams each write one value directly. Writes to pipDisabled, zoomLevel, initialized,
 * refreshTrigger and promptShown use setValue, and every other write goes through
 * setBooleanIfChanged.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * UI view model for overlay buttons.
 */
public final class OverlayButtonsViewModel extends LiveDataUpdater {
    public final MutableValue<Boolean> overlayVisible;
    public final MutableValue<Boolean> navigationHidden;
    public final MutableValue<Boolean> rotateEnabled;
    public final MutableValue<Boolean> dimmed;
    public final MutableValue<Boolean> pipButtonVisible;
    public final MutableValue<Float> zoomLevel;
    public final MutableValue<Boolean> autoCbVisible;
    public final MutableValue<Boolean> pipDisabled;
    public final MutableValue<Boolean> initialized;
    /**
     * This is the same object as initialized, exposed under the LiveData type. refreshTriggerLive
     * and promptShownLive pair with their mutable fields in the same way.
     */
    public final LiveData<Boolean> initializedLive;
    public final OverlayButtonsModel model;
    public final LiveData<Boolean> refreshTriggerLive;
    public final MutableValue<Boolean> refreshTrigger;
    public final MutableValue<Boolean> promptShown;
    public final LiveData<Boolean> promptShownLive;

    /**
     * Inputs that decide whether the picture-in-picture button is visible.
     */
    public final class SetupAutoCbVisibility {
        /**
         * Filled from RouteStatus == FULLSCREEN; pipFlag comes from the show-auto-cb stream.
         */
        public boolean pipEnabled;
        public PipRepository.PipState pipState;
        public boolean pipFlag;

        public boolean getPipEnabled() {
            return this.pipEnabled;
        }

        public PipRepository.PipState getPipState() {
            return this.pipState;
        }

        public boolean getPipFlag() {
            return this.pipFlag;
        }

        /**
         * The argument order is enabled, flag, state, which differs from the field order. The
         * Function3 in the view model's constructor passes the values in this argument order.
         */
        public SetupAutoCbVisibility(boolean pipEnabled, boolean pipFlag, PipRepository.PipState pipState) {
            Intrinsics.checkParameterIsNotNull(pipState, "pipState");
            this.pipEnabled = pipEnabled;
            this.pipFlag = pipFlag;
            this.pipState = pipState;
        }
    }

    /**
     * Combined state for overlay buttons.
     */
    public final class Combined {
        public NavigationPointRepository.NavigationPointAppearance appearance;
        public boolean autoCbShown;
        public boolean compassVisible;
        public boolean navVisible;
        public boolean zoomVisible;

        /**
         * The arguments are positional. The view model's Function5 fills navVisible from
         * navigation-mode visibility, the appearance from the navigation-point repository,
         * compassVisible from the compass-button use case, autoCbShown from the first
         * show-elements state and zoomVisible from the screen-tapped timer.
         */
        public Combined(boolean navVisible, NavigationPointRepository.NavigationPointAppearance navigationPointAppearance, boolean compassVisible, boolean autoCbShown, boolean zoomVisible) {
            Intrinsics.checkParameterIsNotNull(navigationPointAppearance, "navigationPointAppearance");
            this.navVisible = navVisible;
            this.appearance = navigationPointAppearance;
            this.compassVisible = compassVisible;
            this.autoCbShown = autoCbShown;
            this.zoomVisible = zoomVisible;
        }

        public NavigationPointRepository.NavigationPointAppearance getAppearance() {
            return this.appearance;
        }

        public boolean getCompassVisible() {
            return this.compassVisible;
        }

        public boolean getAutoCbShown() {
            return this.autoCbShown;
        }

        public boolean getNavVisible() {
            return this.navVisible;
        }
    }

    public OverlayButtonsViewModel(OverlayButtonsModel model, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        this.model = model;
        this.overlayVisible = new MutableValue<>();
        this.navigationHidden = new MutableValue<>();
        this.rotateEnabled = new MutableValue<>();
        this.dimmed = new MutableValue<>();
        this.pipButtonVisible = new MutableValue<>();
        this.zoomLevel = new MutableValue<>();
        this.autoCbVisible = new MutableValue<>();
        // Starts as true, so pipDisabled reads as disabled until the pip-state stream emits its
        // first value. The other values use the no-argument constructor.
        this.pipDisabled = new MutableValue<>(true);
        this.initialized = new MutableValue<>();
        this.initializedLive = this.initialized;
        this.refreshTrigger = new MutableValue<>();
        this.refreshTriggerLive = this.refreshTrigger;
        this.promptShown = new MutableValue<>();
        this.promptShownLive = this.promptShown;
        Observable screenTapped = model.getScreenTappedUseCase().observeNavigationMode();
        Observable showAutoCb = model.getMapShowElementsRepository().getSecondState();
        Intrinsics.checkNotNullExpressionValue(showAutoCb, "getShowAutoCbObservable(...)");
        // combineLatest emits nothing until all three sources have emitted once. After that it
        // re-emits on every value from any source, so pipButtonVisible is not written before then.
        // The route status becomes the enabled flag by being compared to FULLSCREEN.
        Observable combinedObservable = Observable.combineLatest(screenTapped, showAutoCb, model.getPipRepository().observePipState(), new Function3() {
            @Override
            public final Object apply(Object t1, Object t2, Object t3) {
                Intrinsics.checkNotNullParameter(t1, "t1");
                Intrinsics.checkNotNullParameter(t2, "t2");
                Intrinsics.checkNotNullParameter(t3, "t3");
                return new OverlayButtonsViewModel.SetupAutoCbVisibility(((RouteStatus) t1) == RouteStatus.FULLSCREEN, (Boolean) t2, (PipRepository.PipState) t3);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(combinedObservable, "Observable.combineLatest\u2026neFunction(t1, t2, t3) })");
        // Upstream work runs on the secondary provider and results are delivered on the primary
        // one, so the handlers below run on the primary provider's scheduler.
        Observable compose = combinedObservable.subscribeOn(appSchedulers.getSecondaryProvider()).observeOn(appSchedulers.getPrimaryProvider());
        Transformer4 autoCbUpdater = new AutoCbVisibilityUpdater(this);
        // The update runs as a doOnNext side effect, and the Disposable returned by subscribe is
        // handed to addDisposable.
        addDisposable(compose.doOnNext(o -> forwardAutoCbVisibility(autoCbUpdater, o)).subscribe());
        // A second, separate subscription to the navigation-mode stream drives autoCbVisible
        // directly, without waiting for the other sources of the three-way combine above.
        Observable observeOn = model.getScreenTappedUseCase().observeNavigationMode().subscribeOn(appSchedulers.getSecondaryProvider()).observeOn(appSchedulers.getPrimaryProvider());
        OverlayButtonsViewModel viewModel = this;
        Transformer4 screenTappedHandler = (Transformer4<RouteStatus, Unit>) routeStatus -> onScreenTapped(viewModel, routeStatus);
        addDisposable(observeOn.doOnNext(o -> forwardScreenTapped(screenTappedHandler, o)).subscribe());
        // pipDisabled follows each pip state as it arrives, independent of the combined pipeline
        // that also reads this stream.
        Observable observeOn2 = model.getPipRepository().observePipState().subscribeOn(appSchedulers.getSecondaryProvider()).observeOn(appSchedulers.getPrimaryProvider());
        Transformer4 pipStateHandler = (Transformer4<PipRepository.PipState, Unit>) pipState -> onPipStateChanged(viewModel, pipState);
        addDisposable(observeOn2.doOnNext(o -> forwardPipState(pipStateHandler, o)).subscribe());
        // Values from the map rotation's speed stream are stored into zoomLevel by
        // ZoomValueSetter, which calls setValue on it.
        Observable compose2 = model.getMapRotation().observeSpeed().subscribeOn(appSchedulers.getSecondaryProvider()).observeOn(appSchedulers.getPrimaryProvider());
        Transformer4 rotationSetter = new ZoomValueSetter(this.zoomLevel);
        addDisposable(compose2.doOnNext(o -> forwardRotation(rotationSetter, o)).subscribe());
        Observable navigationMode = model.getMapNavigationMode().visibilityChanges();
        Observable navigationPoint = model.getNavigationPointRepository().observeAppearance();
        Observable compassButtonVisible = model.getCompassButtonVisibilityUseCase().getOutput();
        Intrinsics.checkNotNullExpressionValue(compassButtonVisible, "getCompassButtonVisible(...)");
        Observable showCompass = model.getMapShowElementsRepository().getFirstState();
        Intrinsics.checkNotNullExpressionValue(showCompass, "getShowCompassObservable(...)");
        // Emits a Combined snapshot only after all five sources have produced a value. Any later
        // emission rebuilds the whole snapshot from each source's latest value.
        Observable combineLatest = Observable.combineLatest(navigationMode, navigationPoint, compassButtonVisible, showCompass, model.getScreenTappedUseCase().observeTimer(), new Function5() {
            @Override
            public final Object apply(Object t1, Object t2, Object t3, Object t4, Object t5) {
                Intrinsics.checkNotNullParameter(t1, "t1");
                Intrinsics.checkNotNullParameter(t2, "t2");
                Intrinsics.checkNotNullParameter(t3, "t3");
                Intrinsics.checkNotNullParameter(t4, "t4");
                Intrinsics.checkNotNullParameter(t5, "t5");
                // The nullness checks above run before unboxing, so a null input throws from
                // Intrinsics rather than from a Boolean unboxing.
                return new OverlayButtonsViewModel.Combined(((Boolean) t1).booleanValue(), (NavigationPointRepository.NavigationPointAppearance) t2, ((Boolean) t3).booleanValue(), ((Boolean) t4).booleanValue(), ((Boolean) t5).booleanValue());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(combineLatest, "Observable.combineLatest\u2026on(t1, t2, t3, t4, t5) })");
        Observable compose3 = combineLatest.subscribeOn(appSchedulers.getSecondaryProvider()).observeOn(appSchedulers.getPrimaryProvider());
        Transformer4 dataUpdater = new DataUpdater(this);
        addDisposable(compose3.doOnNext(o -> forwardCombined(dataUpdater, o)).subscribe());
    }

    /**
     * Each forward helper passes the raw stream value to its Transformer4 and discards the
     * returned Unit.
     */
    public static final void forwardScreenTapped(Transformer4 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * callUpdateState and callUpdateAutoCbVisibility are the static entry points that DataUpdater
     * and AutoCbVisibilityUpdater call on their receiver.
     */
    public static final void callUpdateState(OverlayButtonsViewModel viewModel, Combined state) {
        viewModel.updateState(state);
    }

    private static final void forwardCombined(Transformer4 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Only DISABLED maps to true, and every other pip state maps to false. It returns Unit to fit
     * the Transformer4 lambda built in the constructor.
     */
    public static final Unit onPipStateChanged(OverlayButtonsViewModel viewModel, PipRepository.PipState pipState) {
        viewModel.pipDisabled.setValue(pipState == PipRepository.PipState.DISABLED);
        return Unit.INSTANCE;
    }

    public static final void callUpdateAutoCbVisibility(OverlayButtonsViewModel viewModel, SetupAutoCbVisibility state) {
        viewModel.updateAutoCbVisibility(state);
    }

    private static final void forwardRotation(Transformer4 handler, Object value) {
        handler.invoke(value);
    }

    private static final void forwardAutoCbVisibility(Transformer4 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * autoCbVisible is true only while the route status is FULLSCREEN; any other RouteStatus gives
     * false.
     */
    public static final Unit onScreenTapped(OverlayButtonsViewModel viewModel, RouteStatus routeStatus) {
        viewModel.setAutoCbVisible(routeStatus == RouteStatus.FULLSCREEN);
        return Unit.INSTANCE;
    }

    private static final void forwardPipState(Transformer4 handler, Object value) {
        handler.invoke(value);
    }

    public final LiveData<Boolean> getAutoCbVisible() {
        return this.autoCbVisible;
    }

    public final LiveData<Float> getZoomLevel() {
        return this.zoomLevel;
    }

    public final LiveData<Boolean> getRotateEnabled() {
        return this.rotateEnabled;
    }

    public final LiveData<Boolean> getNavigationHidden() {
        return this.navigationHidden;
    }

    public final LiveData<Boolean> getOverlayVisible() {
        return this.overlayVisible;
    }

    public final LiveData<Boolean> getDimmed() {
        return this.dimmed;
    }

    public final LiveData<Boolean> getPipDisabled() {
        return this.pipDisabled;
    }

    /**
     * Each of these methods writes true. Nothing in this class writes false to initialized,
     * refreshTrigger or promptShown.
     */
    public final void markInitialized() {
        this.initialized.setValue(true);
    }

    public final void requestRefresh() {
        this.refreshTrigger.setValue(true);
    }

    public final void showPrompt() {
        // Sets promptShown only while the map navigation mode is not visible. When it is visible
        // the call does nothing.
        if (!this.model.getMapNavigationMode().getVisible()) {
            this.promptShown.setValue(true);
        }
    }

    public final boolean tryRefresh() {
        // Runs the change-map-view-mode use case only when navigation mode is not visible, but
        // returns true in both cases.
        if (!this.model.getMapNavigationMode().getVisible()) {
            this.model.getChangeMapViewModeUseCase().execute();
        }
        return true;
    }

    public final void dispose() {
        // Only dismisses the detour through the toggle-detour use case; the Rx subscriptions are
        // not touched here.
        this.model.getToggleDetourUseCase().dismissDetour();
    }

    public final void updateState(Combined state) {
        // Each of the four steps writes a different value from the same snapshot, and none of them
        // reads another step's output.
        clearDimmed(state);
        updateCompassRotation(state);
        updateNavigationHidden(state);
        updateOverlayVisible(state);
    }

    public final void updateAutoCbVisibility(SetupAutoCbVisibility state) {
        // A fullscreen route hides the button, and otherwise any pip state except DISABLED hides
        // it. Only a non-fullscreen route with pip DISABLED shows the pipFlag value. For example,
        // not fullscreen, DISABLED and flag true gives visible, while the same case with any other
        // state gives hidden.
        if (state.getPipEnabled()) {
            setBooleanIfChanged(this.pipButtonVisible, false);
        } else if (state.getPipState() != PipRepository.PipState.DISABLED) {
            setBooleanIfChanged(this.pipButtonVisible, false);
        } else {
            setBooleanIfChanged(this.pipButtonVisible, state.getPipFlag());
        }
    }

    public final void clearDimmed(Combined state) {
        // Ignores the snapshot, so every Combined emission sets dimmed to false.
        setBooleanIfChanged(this.dimmed, false);
    }

    public final void updateCompassRotation(Combined state) {
        // With navigation visible the value follows autoCbShown, otherwise it follows
        // compassVisible. For example, navVisible false, compassVisible true and autoCbShown false
        // gives true.
        if (state.getNavVisible()) {
            setBooleanIfChanged(this.rotateEnabled, state.getAutoCbShown());
        } else {
            setBooleanIfChanged(this.rotateEnabled, state.getCompassVisible());
        }
    }

    public final void updateNavigationHidden(Combined state) {
        setBooleanIfChanged(this.navigationHidden, !state.getNavVisible());
    }

    public final void updateOverlayVisible(Combined state) {
        // Visible when navigation is shown or when the navigation point is anything but HIDDEN.
        // For example, navVisible false with HIDDEN gives false, and navVisible false with any
        // other appearance gives true.
        setBooleanIfChanged(this.overlayVisible, state.getNavVisible() || state.getAppearance() != NavigationPointRepository.NavigationPointAppearance.HIDDEN);
    }

    public final void setAutoCbVisible(boolean visible) {
        setBooleanIfChanged(this.autoCbVisible, visible);
    }
}

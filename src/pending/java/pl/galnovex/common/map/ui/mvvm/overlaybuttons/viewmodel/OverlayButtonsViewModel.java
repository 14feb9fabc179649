/*
 * Drives the state of the map overlay buttons from seven OverlayButtonsModel streams. Each stream
 * is subscribed on the secondary provider and observed on the primary one. The view also calls the
 * view model directly, and an attached OverlayUseCase calls back through UseCaseListener. Three
 * private flags hold the latest stream values, and the refresh methods recompute derived LiveData
 * such as compassVisibleState, routeExistsState and fullScreenState from them. Separate LiveData
 * set to true on taps or calls carry event-style signals. The use case is held weakly, and
 * attachUseCase must run before dispatchUseCaseKey.
 */
package pl.galnovex.common.map.ui.mvvm.overlaybuttons.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;

import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.ProviderRegistry;
import io.reactivex.Observable;
import unnamed.FunctionConsumer;
import unnamed.OneTimeEvent;
import unnamed.OverlayButtonsModel;
import unnamed.OverlayEvents;
import unnamed.OverlayResult;
import unnamed.OverlayUseCase;
import unnamed.UseCaseListener;

/**
 * ViewModel class for overlay map buttons.
 * This viewModel combines state of the overlay buttons
 */

public final class OverlayButtonsViewModel extends LiveDataViewModel implements UseCaseListener {
    /**
     * Set from rotation stream values through setFullScreenValue. It is read only by
     * refreshCompassState, and only while map navigation is disabled.
     */
    private boolean fullScreen;
    private boolean routeExists;
    /**
     * The inverse of the last mapNavigation stream value; it stays false until that stream first
     * emits.
     */
    private boolean mapNavigationDisabled;
    private final MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> compassVisibleState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> routeExistsState = new MutableLiveData<>();
    private final MutableLiveData<Float> speedState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mapNavigationState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> zoomState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> compassState = new MutableLiveData<>();
    /**
     * The same object as compassState, so a true written by onCompassTapped reaches observers of
     * getFullScreenLive.
     */
    private final LiveData<Boolean> fullScreenLive = compassState;
    /**
     * Each OverlayResult is wrapped in its own OneTimeEvent when stored here.
     */
    private final MutableLiveData<OneTimeEvent<OverlayResult>> routeStateLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> compassVisibleLive = new MutableLiveData<>();
    /**
     * The same object as compassVisibleLive, which emitRouteExistsEvent sets.
     */
    private final LiveData<Boolean> routeExistsLive = compassVisibleLive;
    private final MutableLiveData<Boolean> speedLive = new MutableLiveData<>();
    /**
     * The same object as speedLive, which onMapTapped sets.
     */
    private final LiveData<Boolean> mapNavigationLive = speedLive;
    private final MutableLiveData<Boolean> zoomValue = new MutableLiveData<>();
    private final LiveData<Boolean> zoomLive = zoomValue;
    private final MutableLiveData<Boolean> compassValue = new MutableLiveData<>();
    private final LiveData<Boolean> compassLive = compassValue;
    private final OverlayButtonsModel model;
    /**
     * Held weakly, so a use case that has been collected makes dispatchUseCaseKey return false and
     * notifyUseCaseAttached do nothing.
     */
    private WeakReference<OverlayUseCase> useCaseRef;

    public final LiveData<Boolean> getFullScreenLive() {
        return fullScreenLive;
    }

    public final LiveData<Boolean> getRouteExistsLive() {
        return routeExistsLive;
    }

    public final LiveData<Boolean> getMapNavigationLive() {
        return mapNavigationLive;
    }

    public final LiveData<Boolean> getZoomLive() {
        return zoomLive;
    }

    public final LiveData<Boolean> getCompassLive() {
        return compassLive;
    }

    /**
     * Replaces any earlier use case; a null argument throws from checkNotNullParameter.
     */
    public final void attachUseCase(OverlayUseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        useCaseRef = new WeakReference<OverlayUseCase>(useCase);
    }

    private final void setFullScreenValue(boolean value) {
        fullScreen = value;
        refreshCompassState();
    }

    /**
     * Runs on each compass changes emission, so the model's isVisible is read again.
     */
    private final void refreshCompassVisible() {
        refreshCompassState();
    }

    /**
     * While map navigation is enabled, compass visibility follows the compass model. While it is
     * disabled, it follows fullScreen. Example: mapNavigation emits false and rotation emits true,
     * so compassVisibleState becomes true whatever the compass model reports.
     */
    private final void refreshCompassState() {
        if (!mapNavigationDisabled) {
            setBooleanIfChanged(compassVisibleState, model.compass().isVisible());
        } else {
            setBooleanIfChanged(compassVisibleState, fullScreen);
        }
    }

    private final void setRouteExistsValue(boolean value) {
        routeExists = value;
        refreshRouteState();
    }

    /**
     * Example: a route exists and mapNavigation is true, so mapNavigationDisabled is false and the
     * state becomes false. It is true only when both conditions hold.
     */
    private final void refreshRouteState() {
        setBooleanIfChanged(routeExistsState, routeExists && mapNavigationDisabled);
    }

    /**
     * Writes false to zoomState; it is called once for each event from the events stream.
     */
    private final void clearCompass() {
        setBooleanIfChanged(zoomState, false);
    }

    /**
     * fullScreenState simply mirrors mapNavigationDisabled.
     */
    private final void refreshFullScreenState() {
        setBooleanIfChanged(fullScreenState, mapNavigationDisabled);
    }

    /**
     * Receives the model's fullScreen stream values unchanged and writes them to
     * mapNavigationState.
     */
    private final void setMapNavigationValue(boolean value) {
        setBooleanIfChanged(mapNavigationState, value);
    }

    /**
     * The flag is updated first so each refresh that follows reads the new value; all three
     * derived states depend on it.
     */
    private final void applyMapNavigation(boolean mapNavigation) {
        mapNavigationDisabled = !mapNavigation;
        refreshRouteState();
        refreshCompassState();
        refreshFullScreenState();
    }

    public final void onMapTapped() {
        speedLive.setValue(true);
    }

    /**
     * Registers this view model as listener on the attached use case, if it is still alive, and
     * returns true in every case.
     */
    public final boolean isUseCaseActive() {
        notifyUseCaseAttached();
        return true;
    }

    /**
     * Throws NullPointerException through throwNpe if attachUseCase has never been called.
     */
    public final boolean dispatchUseCaseKey(int keyCode) {
        WeakReference ref = useCaseRef;
        if (ref == null) {
            Intrinsics.throwNpe();
        }

        // Returns false when the referenced use case has been collected; otherwise it returns the
        // use case's handleKey result.
        OverlayUseCase useCase = (OverlayUseCase) ref.get();
        return useCase != null ? useCase.handleKey(keyCode, (UseCaseListener) this) : false;
    }

    /**
     * Does nothing when no use case is attached or the attached one has been collected.
     */
    private final void notifyUseCaseAttached() {
        if (useCaseRef != null) {
            if (useCaseRef == null) {
                Intrinsics.throwNpe();
            }

            OverlayUseCase useCase = (OverlayUseCase) useCaseRef.get();
            if (useCase != null) {
                useCase.attachListener((UseCaseListener) this);
            }
        }
    }

    @Override
    public void onCompassTapped() {
        compassState.setValue(true);
    }


    @Override
    public void onResultReceived(OverlayResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        routeStateLive.setValue(new OneTimeEvent(result));
    }

    public final void emitRouteExistsEvent() {
        compassVisibleLive.setValue(true);
    }

    public final void emitCompassEvent() {
        // Has an effect only while map navigation is disabled.
        if (mapNavigationDisabled) {
            compassValue.setValue(true);
        }
    }

    /**
     * Triggers the model action only while map navigation is disabled, but returns true either
     * way.
     */
    public final boolean performAction() {
        if (mapNavigationDisabled) {
            model.actions().trigger();
        }
        return true;
    }

    public final void emitZoomEvent() {
        zoomValue.setValue(true);
    }

    public final LiveData<Boolean> getFullScreenState() {
        return fullScreenState;
    }

    public final LiveData<Boolean> getCompassVisibleState() {
        return compassVisibleState;
    }

    public final LiveData<Boolean> getRouteExistsState() {
        return routeExistsState;
    }

    public final LiveData<Float> getSpeedState() {
        return speedState;
    }

    public final LiveData<Boolean> getMapNavigationState() {
        return mapNavigationState;
    }


    /**
     * The model is assigned before the null checks run. Each of the seven streams follows the same
     * pattern: schedule it, wrap a handler in a consumer, pass it to doOnEach, call start, and
     * register the result with addSubscription.
     */
    public OverlayButtonsViewModel(OverlayButtonsModel overlayButtonsModel, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        this.model = overlayButtonsModel;

        Intrinsics.checkNotNullParameter(overlayButtonsModel, "overlayButtonsModel");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        Observable<Boolean> fullScreenFlow = overlayButtonsModel.fullScreen().updates()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());

        // Bound to this view model; invoke unboxes the Boolean and calls setMapNavigationValue.
        // Values from the model's fullScreen stream therefore end up in mapNavigationState.
        final class FullScreenFunction extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                changeFullScreen(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void changeFullScreen(boolean value) {
                ((OverlayButtonsViewModel) receiver).setMapNavigationValue(value);
            }

            @Override
            public final String getName() {
                return "changeFullScreen";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(OverlayButtonsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "changeFullScreen(Z)V";
            }

            FullScreenFunction(OverlayButtonsViewModel receiver) {
                super(1, receiver);
            }
        }

        Function1 fullScreenFn = (Function1) (new FullScreenFunction(this));
        this.addSubscription(fullScreenFlow.doOnEach((Consumer) (new FunctionConsumer(fullScreenFn))).start());

        Observable<Float> zoomFlow = overlayButtonsModel.zoom().values()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());
        // Zoom values are written into speedState through SetValueFunction, which expects Float
        // values.
        Function1 zoomFn = (Function1) (new SetValueFunction(speedState));
        this.addSubscription(zoomFlow.doOnEach((Consumer) (new FunctionConsumer(zoomFn))).start());

        // Ignores the event's content and calls clearCompass for every event, which resets
        // zoomState to false.
        final class EventSubscribedFunction implements Consumer {
            @Override
            public void accept(Object value) {
                onEvent((OverlayEvents.Event) value);
            }

            public final void onEvent(OverlayEvents.Event it) {
                clearCompass();
            }

            public EventSubscribedFunction() {
            }
        }

        Observable<OverlayEvents.Event> clearCompassFlow = overlayButtonsModel.events().updates()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());
        this.addSubscription(clearCompassFlow.doOnEach((Consumer) (new EventSubscribedFunction())).start());
        Observable<Boolean> rotationFlow = overlayButtonsModel.rotation().values()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());

        // Routes rotation values to setFullScreenValue, which stores them in fullScreen and
        // refreshes compass visibility.
        final class CompassVisibilityFunction extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                changeRotationAllowsCompassVisibility(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void changeRotationAllowsCompassVisibility(boolean value) {
                ((OverlayButtonsViewModel) receiver).setFullScreenValue(value);
            }

            @Override
            public final String getName() {
                return "changeRotationAllowsCompassVisibility";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(OverlayButtonsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "changeRotationAllowsCompassVisibility(Z)V";
            }

            CompassVisibilityFunction(OverlayButtonsViewModel receiver) {
                super(1, receiver);
            }
        }

        Function1 rotationFn = (Function1) (new CompassVisibilityFunction(this));
        this.addSubscription(rotationFlow.doOnEach((Consumer) (new FunctionConsumer(rotationFn))).start());

        Observable<Boolean> routeExistsFlow = overlayButtonsModel.route()
                .updates().subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());

        // Routes route values to setRouteExistsValue, which stores them in routeExists and
        // refreshes routeExistsState.
        final class RouteExistsFunction extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                changeRouteExists(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void changeRouteExists(boolean value) {
                ((OverlayButtonsViewModel) receiver).setRouteExistsValue(value);
            }

            @Override
            public final String getName() {
                return "changeRouteExists";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(OverlayButtonsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "changeRouteExists(Z)V";
            }

            RouteExistsFunction(OverlayButtonsViewModel receiver) {
                super(1, receiver);
            }
        }

        Function1 routeFn = (Function1) (new RouteExistsFunction(this));
        this.addSubscription(routeExistsFlow.doOnEach((Consumer) (new FunctionConsumer(routeFn))).start());

        Observable<Boolean> mapNavigationFlow = overlayButtonsModel.mapNavigation().updates()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());

        // Routes mapNavigation values to applyMapNavigation, which updates mapNavigationDisabled
        // and refreshes all three derived states.
        final class MapNavigationFunction extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                changeMapNavigationMode(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }

            public final void changeMapNavigationMode(boolean value) {
                ((OverlayButtonsViewModel) receiver).applyMapNavigation(value);
            }

            @Override
            public final String getName() {
                return "changeMapNavigationMode";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(OverlayButtonsViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "changeMapNavigationMode(Z)V";
            }

            MapNavigationFunction(OverlayButtonsViewModel receiver) {
                super(1, receiver);
            }
        }

        Function1 mapNavigationFn = (Function1) (new MapNavigationFunction(this));
        this.addSubscription(mapNavigationFlow.doOnEach((Consumer) (new FunctionConsumer(mapNavigationFn))).start());

        // Ignores the Boolean value and only triggers refreshCompassVisible, which reads
        // visibility from the compass model again.
        final class RotationFunction implements Consumer {
            @Override
            public void accept(Object value) {
                onValue((Boolean) value);
            }

            public final void onValue(Boolean it) {
                refreshCompassVisible();
            }

            public RotationFunction() {
            }
        }

        Observable<Boolean> refreshRotationFlow = overlayButtonsModel.compass()
                .changes()
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider());
        this.addSubscription(refreshRotationFlow.doOnEach((Consumer) (new RotationFunction())).start());
    }
}

/*
 * Holds toolbar state for a map screen as LiveData. The constructor subscribes to map scale, trace
 * recording mode, traffic connection state and route existence, and posts each value unchanged
 * through a bound postValue function. It also subscribes to route progress, which is clamped to an
 * int from 0 to 100 and posted as zoomPercent. Button handlers record analytics and set true on
 * flag LiveData, picking the target by the debug setting; onActionFlagChanged runs the
 * scale-change use case instead. Several getters return fields under other names.
 */
package pl.galnovex.common.map.ui.mvvm.toolbar.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.Analytics;
import unnamed.ProviderRegistry;
import unnamed.ChangeScaleUseCase;
import pl.galnovex.common.util.DebugProperties;
import io.reactivex.functions.Consumer;
import unnamed.FunctionConsumer;
import pl.galnovex.common.map.ui.mvvm.toolbar.model.MapScale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.RouteExistenceAndProgress;
import unnamed.TraceRecordingMode;
import pl.galnovex.common.map.ui.mvvm.toolbar.model.TrafficConnectionState;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public final class ToolbarViewModel extends SchedulersViewModel {

    public static final Companion Companion = new Companion(null);

    private final ChangeScaleUseCase changeScaleUseCase;

    private final DebugProperties debugProperties;

    private final MutableLiveData<Boolean> traceRecordingMode = new MutableLiveData<>();

    private final MutableLiveData<Boolean> routeExists = new MutableLiveData<>();

    private final MutableLiveData<Integer> zoomPercent = new MutableLiveData<>();

    private final MutableLiveData<MapScale.Scale> mapScale = new MutableLiveData<>();

    private final MutableLiveData<TrafficConnectionState.State> trafficConnectionState = new MutableLiveData<>();

    private final MutableLiveData<Boolean> gpsFlag = new MutableLiveData<>();

    private final LiveData<Boolean> routeFlag;

    private final MutableLiveData<Boolean> scaleFlag = new MutableLiveData<>();

    private final LiveData<Boolean> scaleFlagLiveData;

    private final MutableLiveData<Boolean> floatFlag = new MutableLiveData<>();

    private final LiveData<Boolean> floatFlagLiveData;

    private final MutableLiveData<Boolean> strictFlag = new MutableLiveData<>();

    private final LiveData<Boolean> shortFlag;

    private final MutableLiveData<Boolean> actionFlag = new MutableLiveData<>();

    private final LiveData<Boolean> actionFlagLiveData;

    /**
     * These static bridges let the anonymous progress Consumer reach the private clampPercent and
     * zoomPercent of the enclosing instance.
     */
    public static final int toPercent(ToolbarViewModel model, float value) {
        return model.clampPercent(value);
    }

    public static final MutableLiveData getZoomPercentSource(ToolbarViewModel model) {
        return model.zoomPercent;
    }

    /**
     * Holds no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ToolbarViewModel(ChangeScaleUseCase changeScaleUseCase,
                            RouteExistenceAndProgress routeExistenceAndProgress,
                            ProviderRegistry appSchedulers,
                            DebugProperties debugProperties) {

        super(appSchedulers);

        this.changeScaleUseCase = changeScaleUseCase;

        this.debugProperties = debugProperties;

        // Each read-only field points at the same object as its mutable partner, so a value set on
        // the mutable one reaches observers of the getter.
        routeFlag = gpsFlag;
        scaleFlagLiveData = scaleFlag;
        floatFlagLiveData = floatFlag;
        shortFlag = strictFlag;
        actionFlagLiveData = actionFlag;

        MapScale scaleSource = MapScale.getInstance();

        Observable<MapScale.Scale> scaleUpdates = scaleSource.observeScale();
        // Binds mapScale.postValue as a function. FunctionConsumer adapts it to the Consumer that
        // doOnNext takes, and subscribe() starts the stream.
        Function1 postScale = new ToolbarViewModel$1(mapScale);
        addSubscription(scaleUpdates.doOnNext(new FunctionConsumer(postScale)).subscribe());

        TraceRecordingMode recordingMode = TraceRecordingMode.getInstance();

        Observable<Boolean> recordingUpdates = recordingMode.observeMode();
        Function1 postRecording = new ToolbarViewModel$2(traceRecordingMode);
        addSubscription(recordingUpdates.doOnNext(new FunctionConsumer(postRecording)).subscribe());

        TrafficConnectionState connectionState = TrafficConnectionState.getInstance();

        Observable<TrafficConnectionState.State> connectionUpdates = connectionState.observeState();
        Function1 postConnectionState = new ToolbarViewModel$3(trafficConnectionState);
        addSubscription(connectionUpdates.doOnNext(new FunctionConsumer(postConnectionState)).subscribe());

        Observable<Boolean> routeUpdates = routeExistenceAndProgress.routeExistence();
        Function1 postRouteExists = new ToolbarViewModel$4(routeExists);
        addSubscription(routeUpdates.doOnNext(new FunctionConsumer(postRouteExists)).subscribe());

        // Route progress does not use the Function1 path because it needs a conversion: each Float
        // becomes a clamped int percent before it is posted.
        addSubscription(routeExistenceAndProgress.routeProgress().doOnNext(new Consumer() {
            @Override
            public void accept(Object x0) {
                updateZoomPercent((Float) x0);
            }

            public final void updateZoomPercent(Float f) {
                MutableLiveData target = ToolbarViewModel.getZoomPercentSource(ToolbarViewModel.this);
                ToolbarViewModel toolbarViewModel = ToolbarViewModel.this;
                int percent = ToolbarViewModel.toPercent(toolbarViewModel, f.floatValue());
                target.postValue(Integer.valueOf(percent));
            }
        }).subscribe());
    }

    /**
     * Backed by gpsFlag, which onScaleFlagChanged sets in debug mode and onFloatFlagChanged sets
     * otherwise.
     */
    public final LiveData<Boolean> getRouteFlag() {
        return routeFlag;
    }

    /**
     * Returns scaleFlag, which onScaleFlagChanged sets when debug is off.
     */
    public final LiveData<Boolean> getRouteExists() {
        return scaleFlagLiveData;
    }

    /**
     * Returns floatFlag, which onFloatFlagChanged sets in debug mode.
     */
    public final LiveData<Boolean> getTraceRecording() {
        return floatFlagLiveData;
    }

    /**
     * Backed by strictFlag, which onStrictFlagChanged sets.
     */
    public final LiveData<Boolean> getShortFlag() {
        return shortFlag;
    }

    /**
     * Backed by actionFlag, which onShortFlagChanged sets.
     */
    public final LiveData<Boolean> getActionFlag() {
        return actionFlagLiveData;
    }

    /**
     * Returns traceRecordingMode, which the recording-mode stream feeds.
     */
    public final LiveData<Boolean> getGpsFlag() {
        return traceRecordingMode;
    }

    /**
     * Returns routeExists, which the route existence stream feeds.
     */
    public final LiveData<Boolean> getScaleVisible() {
        return routeExists;
    }

    // Limits the value to the 0..100 range.
    private final int clampPercent(float value) {
        // The cast truncates toward zero after clamping: 42.9 gives 42, 137.5 gives 100 and -3
        // gives 0. NaN also gives 0, because it passes through both min and max and (int) of NaN
        // is 0.
        return (int) Math.max(0.0F, Math.min(100.0F, value));
    }

    public final LiveData<Integer> getZoomPercent() {
        return zoomPercent;
    }

    public final LiveData<MapScale.Scale> getMapScale() {
        return mapScale;
    }

    public final LiveData<TrafficConnectionState.State> getTrafficConnectionState() {
        return trafficConnectionState;
    }

    public final void onScaleFlagChanged() {
        // Analytics is tracked before the branch, so every click is counted in both modes.
        // setValue must run on the main thread, and it notifies observers even when the value is
        // already true.
        Analytics.INSTANCE.trackScaleFlagClick();
        if (debugProperties.isDebugEnabled()) {
            gpsFlag.setValue(true);
        } else {
            scaleFlag.setValue(true);
        }
    }

    public final void onFloatFlagChanged() {
        if (debugProperties.isDebugEnabled()) {
            floatFlag.setValue(true);
        } else {
            // In this handler, tracking happens only outside debug mode.
            Analytics.INSTANCE.trackFloatFlagClick();
            gpsFlag.setValue(true);
        }
    }

    public final void onStrictFlagChanged() {
        Analytics.INSTANCE.trackStrictFlagClick();
        strictFlag.setValue(true);
    }

    public final void onShortFlagChanged() {
        Analytics.INSTANCE.trackShortFlagClick();
        actionFlag.setValue(true);
    }

    public final void onActionFlagChanged() {
        // Results are observed on the base class's secondary scheduler, and the subscription goes
        // to addSubscription like the constructor's streams. No LiveData is updated here.
        addSubscription(changeScaleUseCase.execute().observeOn(schedulers.getSecondaryProvider()).subscribe());
    }
}

/*
 * Connects map, traffic and navigation updates to a set of injected use cases and to the car app.
 * start binds once to the map-state service and once to the traffic service, and posts the
 * scale-state action. Each service binding unbinds itself after its first onBound.
 * onNavigationInfo accepts only updates whose tick comes after the last one handled. It forwards
 * each accepted update to the observer, records the time for isTimeToUpdate, sets the demo flag
 * and, when no car session is connected, refreshes the zoom slider, which it reads on an executor
 * and applies on the main loop. The map view is held weakly, so getMapView falls back to an
 * EmptyMapView whenever none is attached.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Consumer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.jni.zoom.SliderState;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.map.ui.EmptyMapView;
import pl.galnovex.common.traffic.TrafficService;
import pl.galnovex.common.traffic.TrafficServiceState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class PopupController implements Action4 {
    public static final MapUiDefaults defaults = new MapUiDefaults(null);
    public static final Logger4 logger = null;
    /**
     * Receives only the latitude and longitude of each non-null navigation point, passed through
     * emitIfChanged.
     */
    public final DistinctPointSubject positionHolder;
    public final NavigationPointHandler locationUseCase;
    public final SpeedHolder mapRotation;
    public final SpeedWarningMonitor nextManeuvers;
    public final NetworkStateReporter pilotVisibility;
    public ConditionalSetter scaleUseCase;
    /**
     * A weak reference, so the controller does not keep the view alive; getMapView handles the
     * case where it has been cleared.
     */
    public WeakReference<MapViewHost> mapViewRef;
    public final GpsDelegate mapLayers;
    /**
     * The tick of the last accepted NavigationInfo; starts at 0, and SequenceComparator decides
     * which later ticks count as newer.
     */
    public long lastUpdateTick;
    /**
     * An AtomicLong because onNavigationInfo writes it and isTimeToUpdate reads it, possibly from
     * different threads; it starts at construction time.
     */
    public final AtomicLong lastUpdateTime;
    public ReviewNavigation observer;
    /**
     * Together with observer, this must be set before navigation updates are forwarded; either one
     * being null skips forwarding.
     */
    public CoroutineScope listener;
    /**
     * The state the screen was left in (setExitState); null while it is shown.
     */
    public String exitState;

    public static final class MapUiDefaults {
        public MapUiDefaults(DefaultConstructorMarker marker) {
            this();
        }

        public MapUiDefaults() {}
    }

    /**
     * A one-shot binding: on bind it attaches the tracking task and a progress listener to the
     * map-state service, then unbinds straight away.
     */
    public final class MapStateSubscriber extends ServiceBinder<MapStateService> {
        public MapStateSubscriber() {
            super(PopupController.this.getContext(), MapStateService.class);
        }

        @Override
        public void onBound(MapStateService mapStateService) {
            Intrinsics.checkNotNull(mapStateService, "mapStateService");
            PopupController.this.attachMapState(mapStateService);
            mapStateService.setProgressListener(PopupController.this.createProgressListener());
            unbind();
        }
    }

    /**
     * A one-shot binding: it adds a traffic listener, copies the service's current state into
     * AppState, and then unbinds.
     */
    public final class ServiceSubscriber extends ServiceBinder<TrafficService> {
        public ServiceSubscriber() {
            super(PopupController.this.getContext(), TrafficService.class);
        }

        @Override
        public void onBound(TrafficService trafficService) {
            Intrinsics.checkNotNull(trafficService, "service");
            trafficService.addListener(new TrafficEventListener());
            TrafficServiceState state = trafficService.getState();
            // In error mode the state is forced to ERROR; otherwise the service state is mapped.
            if(trafficService.isErrorMode()) {
                AppState.getInstance().setState(AppState.State.ERROR);
            }
            else {
                new TrafficStateMapper(AppState.getInstance()).onTrafficServiceState(state);
            }
            unbind();
        }
    }

    /**
     * The navigation-mode and browsing-mode use cases are not stored; they go only into
     * mapLayers.setModes.
     */
    public PopupController(DistinctPointSubject navigationPointPosition, NavigationPointHandler currentLocationChangedUseCase, SpeedHolder mapRotation, StartupController navigationModeUseCase, MapHolder browsingModeUseCase, SpeedWarningMonitor nextManeuversUseCase, NetworkStateReporter updatePilotVisibilityUseCase, ConditionalSetter mapScaleChangedUseCase) {
        Intrinsics.checkNotNull(navigationPointPosition, "navigationPointPosition");
        Intrinsics.checkNotNull(currentLocationChangedUseCase, "currentLocationChangedUseCase");
        Intrinsics.checkNotNull(mapRotation, "mapRotation");
        Intrinsics.checkNotNull(navigationModeUseCase, "navigationModeUseCase");
        Intrinsics.checkNotNull(browsingModeUseCase, "browsingModeUseCase");
        Intrinsics.checkNotNull(nextManeuversUseCase, "nextManeuversUseCase");
        Intrinsics.checkNotNull(updatePilotVisibilityUseCase, "updatePilotVisibilityUseCase");
        Intrinsics.checkNotNull(mapScaleChangedUseCase, "mapScaleChangedUseCase");
        this.positionHolder = navigationPointPosition;
        this.locationUseCase = currentLocationChangedUseCase;
        this.mapRotation = mapRotation;
        this.nextManeuvers = nextManeuversUseCase;
        this.pilotVisibility = updatePilotVisibilityUseCase;
        this.scaleUseCase = mapScaleChangedUseCase;
        Context appCtx = AppBase.getAppCtx();
        Intrinsics.checkNotNullExpressionValue(appCtx, "getAppCtx(...)");
        // The first view is a fresh EmptyMapView, so isAvailable stays false until setMapView is
        // called.
        this.mapViewRef = new WeakReference<>(new EmptyMapView(appCtx));
        this.mapLayers = new GpsDelegate();
        this.mapLayers.init(AppBase.getAppCtx());
        this.mapLayers.setModes(navigationModeUseCase, browsingModeUseCase);
        // Starting at the current time means the first isTimeToUpdate call is true only after a
        // full interval (250 ms or 60 s) has passed.
        this.lastUpdateTime = new AtomicLong(System.currentTimeMillis());
    }

    /**
     * Runs in this order: report pilot state, pass the info to a car session if the car app is
     * active and a session exists, then always publish to the app component's navigation-info
     * publisher.
     */
    public static final void notifyCarApp(PopupController controller, NavigationInfo navInfo) {
        controller.updatePilot(navInfo);
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if(bridge.isCarAppActive()) {
            AutoMapaCarAppSession session = bridge.getSession();
            if(session != null) {
                session.onNavigationInfoUpdated(navInfo);
            }
        }
        AppBase.getAppComponent().getNavigationInfoPublisher().updateInfo(navInfo);
    }

    /**
     * Reads the slider state for the current scale on the exclusive executor. The result goes to
     * lambda$5, which posts it to the main loop, where lambda$4 applies it.
     */
    public final void updateZoomSlider() {
        NativeTaskRunner.INSTANCE.runWithExecutorAndLog(() -> updateZoomSlider$lambda$3(), state -> updateZoomSlider$lambda$5(this, state), EventBus2.ExecutorType.EXCLUSIVE, "MapUI.updateZoomSlider");
    }

    /**
     * Passes both the native scale and the slider-formatted scale to the scale use case.
     */
    public static final void updateZoomSlider$lambda$4(PopupController controller, SliderState it) {
        controller.scaleUseCase.applyValue(it.getNativeScale(), it.getFormattedScaleForSlider());
    }

    public static final SliderState updateZoomSlider$lambda$3() {
        AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
        SliderState sliderState = autoMapa.getSliderStateForCurrentScaleOrEmpty();
        return sliderState;
    }

    /**
     * A null slider state posts nothing. Unit is returned because the callback is typed as a
     * Kotlin function.
     */
    public static final Unit updateZoomSlider$lambda$5(PopupController controller, SliderState it) {
        if(it != null) {
            GpsStateAwareApplication.mainloopHandler.post(() -> updateZoomSlider$lambda$4(controller, it));
        }
        return Unit.INSTANCE;
    }

    public static final Logger4 getLogger() {
        return PopupController.logger;
    }

    public static final void onProgress(ProgressInfo it) {
    }

    /**
     * Starts the map-state binding, the traffic binding, and the posting of the scale-state action
     * to the event bus.
     */
    public void start() {
        this.subscribeToMapState();
        this.subscribeToMapStates();
        this.registerScaleListener();
    }

    public final void setListener(CoroutineScope listener) {
        this.listener = listener;
    }

    public void onMapEvent(String text, PopupType mt, PopupLevel pd, float receiveTime, boolean autoClosable) {
        Intrinsics.checkNotNull(text, "text");
        Intrinsics.checkNotNull(mt, "mt");
        Intrinsics.checkNotNull(pd, "pd");
    }

    public final void subscribeToMapStates() {
        new ServiceSubscriber().bind();
    }

    public Context getContext() {
        Context appCtx = AppBase.getAppCtx();
        Intrinsics.checkNotNullExpressionValue(appCtx, "getAppCtx(...)");
        return appCtx;
    }

    public final void setObserver(ReviewNavigation observer) {
        this.observer = observer;
    }

    /**
     * Never returns null. When the weak reference has been cleared, it builds a new EmptyMapView
     * on every call and does not store it in the reference.
     */
    public final MapViewHost getMapView() {
        Reference reference = this.mapViewRef;
        MapViewHost mapView = reference == null ? null : ((MapViewHost)reference.get());
        if(mapView == null) {
            Context appCtx = AppBase.getAppCtx();
            Intrinsics.checkNotNullExpressionValue(appCtx, "getAppCtx(...)");
            return new EmptyMapView(appCtx);
        }
        return mapView;
    }

    public Consumer<ProgressInfo> createProgressListener() {
        return (ProgressInfo it) -> PopupController.onProgress(it);
    }

    /**
     * A null point is ignored. Otherwise the location use case gets the whole point before the
     * position subject gets its coordinates.
     */
    public final void onNavigationPoint(NavigationPoint point) {
        if(point != null) {
            this.locationUseCase.processPoint(point);
            // Only latitude and longitude are kept; every other field of the point is dropped for
            // the position subject.
            DistinctPointSubject.Point2 position = new DistinctPointSubject.Point2(point.getLatitude(), point.getLongitude());
            this.positionHolder.emitIfChanged(position);
        }
    }

    public final void registerScaleListener() {
        EventBus2 eventBus = EventBus2.getInstance();
        eventBus.post(new PopupController$ScaleStateAction());
    }

    public final void setMapView(MapViewHost mapViewHost) {
        this.mapViewRef = new WeakReference<>(mapViewHost);
    }

    /**
     * The tracking task is posted to the service, not run here, so it executes whenever the
     * service runs its posted tasks.
     */
    public void attachMapState(MapStateService mapStateService) {
        Intrinsics.checkNotNull(mapStateService, "mapStateService");
        mapStateService.post(new PopupController$TrackingStateTask(mapStateService, this));
    }

    public final void subscribeToMapState() {
        new MapStateSubscriber().bind();
    }

    public void onNavigationInfo(NavigationInfo navInfo) {
        // Only updates with a newer tick than the last handled one are processed.
        if(navInfo == null || !SequenceComparator.INSTANCE.isAfter(navInfo.getUpdateTick(), this.lastUpdateTick)) {
            return;
        }
        // The tick is stored before any forwarding, so a later update carrying the same tick fails
        // the isAfter check.
        this.lastUpdateTick = navInfo.getUpdateTick();
        // Forwarding needs both the coroutine scope and the observer; the scope is handed to the
        // observer together with the info.
        if(this.listener != null && this.observer != null) {
            ReviewNavigation observer = this.observer;
            if(observer != null) {
                CoroutineScope listener = this.listener;
                observer.updateNavigation(listener, navInfo);
            }
        }
        // Recorded only for accepted updates, so ignored or stale infos do not reset the throttle
        // in isTimeToUpdate.
        this.lastUpdateTime.set(System.currentTimeMillis());
        ChannelProvider demoState = AppBase.getAppComponent().getNavigationRepository();
        demoState.setEnabled(navInfo.isDemo());
        // While a car session is connected, the phone-side zoom slider is not refreshed from
        // navigation updates.
        if(!this.isAndroidAutoConnected(navInfo)) {
            this.updateZoomSlider();
        }
        // Pilot reporting, the car session update and publishing all run later on the main thread,
        // after this method has returned.
        LibCore.runOnMain(() -> PopupController.notifyCarApp(this, navInfo));
    }

    public final GpsDelegate getMapLayers() {
        return this.mapLayers;
    }

    /**
     * True only when the info is non-null, the car app is active, and a session exists.
     */
    public final boolean isAndroidAutoConnected(NavigationInfo navInfo) {
        if(navInfo != null) {
            AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
            if(bridge.isCarAppActive()) {
                return bridge.getSession() != null;
            }
        }
        return false;
    }

    public void onRotation(float rotation) {
        this.mapRotation.setSpeed(rotation);
    }

    /**
     * The navInfo argument is not read; only the network state is reported.
     */
    public void updatePilot(NavigationInfo navInfo) {
        this.pilotVisibility.reportNetworkState();
    }

    /**
     * Compares the time since the last accepted navigation update with a threshold. With GPS on,
     * 300 ms elapsed gives true because 300 ≥ 250. With GPS off, 30,000 ms gives false because
     * 60,000 ms is needed.
     */
    public boolean isTimeToUpdate() {
        boolean z;
        long v = System.currentTimeMillis() - this.lastUpdateTime.get();
        if(GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
            z = v >= 250L;
        }
        else {
            z = v >= 60000L;
        }
        return z;
    }

    /**
     * A map view is attached; before setMapView, or once it is gone, getMapView gives an
     * EmptyMapView.
     */
    public boolean isAvailable() {
        return !(getMapView() instanceof EmptyMapView);
    }

    /**
     * The map is changing under the user's hand, so every frame must be drawn.
     */
    public void markDirty() {
        MapContainer.getInstance().setDirty(true);
    }

    /**
     * Queues an empty dirtying native task, so the map is drawn again.
     */
    public void updateMap() {
        MapRouteController.getInstance().refresh();
    }

    /**
     * After a frame: the map's navigation-mode observers (route and dashboard visibility) get the
     * current state again.
     */
    public void refreshRoute() {
        LoadingVisibilityStore store = AppBase.getAppComponent().getLoadingVisibilityStore();
        if(store != null) {
            store.refresh();
        }
    }

    /**
     * NavigationUiForwarder's name for the same after-frame hook (MapActivity.onReady calls both).
     */
    public void onMapUpdated() {
        this.refreshRoute();
        this.refreshOverlays();
    }

    /**
     * After a frame: the zoom slider follows the frame's scale.
     */
    public void refreshOverlays() {
        this.updateZoomSlider();
    }

    public void setExitState(String state) {
        Intrinsics.checkNotNull(state, "state");
        this.exitState = state;
    }

    /**
     * Run by MapActivity's DelayedCallbackTask: the map is drawn again.
     */
    @Override
    public void run() {
        this.markDirty();
        this.updateMap();
    }
}

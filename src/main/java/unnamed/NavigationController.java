package unnamed;

import java.lang.ref.WeakReference;

/**
 * The car session's map UI: PopupController's handling of navigation updates, map state, traffic
 * state and scale, for the car map view the session attaches, with the car's trip use cases.
 */
public class NavigationController extends PopupController {
    public final TripHolder gotMetricsUseCase;
    public final ComponentResult gotRouteTypeUseCase;
    public final CallbackHolder gotRecalculationResultUseCase;
    public final CarRouteHolder nextManeuversAdapter;
    /**
     * Held weakly so the controller keeps no car map view alive.
     */
    public WeakReference<MapRenderView> carMapViewRef;

    public NavigationController(DistinctPointSubject navigationPointPosition, NavigationPointHandler currentLocationChangedUseCase, SpeedHolder mapRotation, StartupController navigationModeUseCase, MapHolder browsingModeUseCase, TripHolder gotMetricsUseCase, ComponentResult gotRouteTypeUseCase, CallbackHolder gotRecalculationResultUseCase, SpeedWarningMonitor nextManeuversUseCase, CarRouteHolder nextManeuversAdapter, NetworkStateReporter updatePilotVisibilityUseCase, ConditionalSetter mapScaleChangedUseCase) {
        super(navigationPointPosition, currentLocationChangedUseCase, mapRotation, navigationModeUseCase, browsingModeUseCase, nextManeuversUseCase, updatePilotVisibilityUseCase, mapScaleChangedUseCase);
        this.gotMetricsUseCase = gotMetricsUseCase;
        this.gotRouteTypeUseCase = gotRouteTypeUseCase;
        this.gotRecalculationResultUseCase = gotRecalculationResultUseCase;
        this.nextManeuversAdapter = nextManeuversAdapter;
    }

    public final void attach(MapRenderView mapView) {
        this.carMapViewRef = new WeakReference<>(mapView);
    }

    public final MapRenderView getCarMapView() {
        return this.carMapViewRef == null ? null : this.carMapViewRef.get();
    }
}

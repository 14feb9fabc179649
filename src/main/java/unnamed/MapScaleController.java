/*
 * Applies the stored map scale to the map renderer once the map view is available. The constructor
 * hands its collaborators to PopupController, keeps the scale, then posts a first applyMapScale
 * call to the main-loop handler. applyMapScale sets the scale only when getMapView returns an
 * AutoMapView. For any other result it re-posts itself 100 ms later, so it keeps polling until
 * that view appears.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.Intrinsics;

public final class MapScaleController extends PopupController {

    /**
     * Scale passed to the renderer on each successful applyMapScale; it is final, so every retry
     * reuses the value given at construction.
     */
    public final Request3 mapScale;

    public MapScaleController(
            DistinctPointSubject navigationPointPosition,
            NavigationPointHandler currentLocationChangedUseCase,
            SpeedHolder mapRotation,
            StartupController navigationModeUseCase,
            MapHolder browsingModeUseCase,
            SpeedWarningMonitor nextManeuversUseCase,
            NetworkStateReporter updatePilotVisibilityUseCase,
            ConditionalSetter mapScaleChangedUseCase,
            Request3 mapScale) {
        super(
                navigationPointPosition,
                currentLocationChangedUseCase,
                mapRotation,
                navigationModeUseCase,
                browsingModeUseCase,
                nextManeuversUseCase,
                updatePilotVisibilityUseCase,
                mapScaleChangedUseCase);
        Intrinsics.checkNotNullParameter(navigationPointPosition, "navigationPointPosition");
        Intrinsics.checkNotNullParameter(currentLocationChangedUseCase, "currentLocationChangedUseCase");
        Intrinsics.checkNotNullParameter(mapRotation, "mapRotation");
        Intrinsics.checkNotNullParameter(navigationModeUseCase, "navigationModeUseCase");
        Intrinsics.checkNotNullParameter(browsingModeUseCase, "browsingModeUseCase");
        Intrinsics.checkNotNullParameter(nextManeuversUseCase, "nextManeuversUseCase");
        Intrinsics.checkNotNullParameter(updatePilotVisibilityUseCase, "updatePilotVisibilityUseCase");
        Intrinsics.checkNotNullParameter(mapScaleChangedUseCase, "mapScaleChangedUseCase");
        Intrinsics.checkNotNullParameter(mapScale, "mapScale");
        this.mapScale = mapScale;

        // Posting instead of calling directly runs the first attempt on a later main-loop turn,
        // after the constructor and superclass setup have returned.
        GpsStateAwareApplication.mainloopHandler.post(() -> applyMapScaleOnStart(this));
    }

    public static final void applyMapScaleOnStart(MapScaleController self) {
        self.applyMapScale();
    }

    /**
     * Target of the delayed retry posted by applyMapScale; it behaves the same as
     * applyMapScaleOnStart.
     */
    public static final void applyMapScaleDelayed(MapScaleController self) {
        self.applyMapScale();
    }

    public final void applyMapScale() {
        MapViewHost mapView = getMapView();
        if (mapView instanceof AutoMapView) {
            MapRenderer renderer = ((AutoMapView) mapView).getRenderer();
            // A null renderer ends the attempt without scheduling another retry, unlike a view
            // that is not an AutoMapView.
            if (renderer != null) renderer.setMapScale(mapScale);
        } else {
            // The map view is not ready yet; try again shortly.
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> applyMapScaleDelayed(this), 100L);
        }
    }
}

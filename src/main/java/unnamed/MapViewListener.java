package unnamed;

import pl.galnovex.common.androidauto.AAMapViewOgl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The car map view as MapController sees it (the car twin of MapStateProvider2). The car draws
 * point options as a car screen, so there is no phone map view host.
 */
public final class MapViewListener extends DisposableHolder {
    public final AAMapViewOgl mapView;

    public MapViewListener(AAMapViewOgl mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");

        this.mapView = mapView;
    }

    @Override
    public boolean isMapReady() {
        return MapContainer.getInstance().isMapReady();
    }

    @Override
    public boolean isMapPaused() {
        return MapContainer.getInstance().isPaused();
    }

    @Override
    public boolean isMapAvailable() {
        // Available while the view holds a surface from the car host.
        return mapView.surface != null;
    }

    @Override
    public MapViewHost getCurrentLocation() {
        return null;
    }
}

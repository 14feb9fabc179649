/*
 * Answers map-state queries for the map screen. Readiness and pause come from the MapContainer
 * singleton, availability comes from the activity's map screen, and getCurrentLocation comes from
 * the most recently created native map view.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MapStateProvider2 extends DisposableHolder {
    public final MapActivity mapActivity;

    public MapStateProvider2(MapActivity mapActivity) {
        Intrinsics.checkNotNullParameter(mapActivity, "mapActivity");

        this.mapActivity = mapActivity;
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
        PopupController mapScreen = mapActivity.getMapScreen();

        // A missing map screen counts as unavailable rather than throwing.
        return mapScreen != null && mapScreen.isAvailable();
    }

    @Override
    public MapViewHost getCurrentLocation() {
        // Returns null when no view has been created yet, or when that view has no UI components;
        // otherwise it returns their map view.
        MapPlatformView mapView = (MapPlatformView) NativeMapViewFactory.Companion.getLastCreatedView().get();
        if (mapView != null) {
            PopupController uiComponents = mapView.getUiComponents();
            if (uiComponents != null) {
                return uiComponents.getMapView();
            }
        }
        return null;
    }
}

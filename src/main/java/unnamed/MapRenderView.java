package unnamed;

import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * A surface the engine's map is drawn on (the car screen's map view): it follows the phone map
 * activity, reports its size, hands out its gesture controller and is told of each rendered frame.
 */
public interface MapRenderView {
    void onMapActivityAttached(MapActivity mapActivity);

    void onMapActivityDetached();

    void setNavigationState(NavigationState listener);

    MapController getController();

    void onRender(MapData mapData, RenderingListener renderingListener);

    int getHeight();

    int getWidth();
}

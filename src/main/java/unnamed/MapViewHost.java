/*
 * Declares what a map view host provides: attaching to a MapActivity, initialize and release3
 * hooks, access to its MapController, width and height, and registration of rendering and
 * navigation callbacks.
 */
package unnamed;

import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.ui.MapActivity;

public interface MapViewHost {
    void attach(MapActivity activity);

    void release3();

    void initialize();

    MapController getController();

    int getWidth();

    int getHeight();

    void setCallbacks(MapData mapRenderCallback, RenderingListener listener);

    void setListener(NavigationCallback2 callback);
}

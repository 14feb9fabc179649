/*
 * Recentres the map by clearing its rotation and giving the map controller a smooth-rotate state
 * anchored at the middle of the current map view. The screen is fetched from a function each time
 * centerMapOnScreen runs, so the controller always acts on whatever screen is current then.
 */
package unnamed;

import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MapZoomController {

    public final Function0<ScreenControllable> screenControllable;

    public MapZoomController(Function0<? extends ScreenControllable> screenControllableFn) {
        Intrinsics.checkNotNull(screenControllableFn, "screenControllableFn");
        // The cast only drops the wildcard; the function is only invoked to read a
        // ScreenControllable, never given one.
        this.screenControllable = (Function0<ScreenControllable>) screenControllableFn;
    }

    public final void centerMapOnScreen() {
        ScreenControllable screen = this.screenControllable.invoke();
        MapViewHost view = screen.getCurrentLocation();
        // With no map view, the call does nothing at all, not even the rotation reset.
        if (view != null) {
            // Half the view size, e.g. 720x1280 gives (360, 640), with integer division truncating
            // odd sizes.
            int centerWidth = view.getWidth() / 2;
            int centerHeight = view.getHeight() / 2;
            // The shared rotation value is zeroed before the state is applied, even if the view
            // has no controller.
            MapRotationState.getInstance().setMapRotation(0.0F);
            MapController ctrl = view.getController();
            MapSmoothRotateState mapState = new MapSmoothRotateState(centerWidth, centerHeight);
            if (ctrl != null) {
                ctrl.setState(mapState);
            }
        }

    }


}

package unnamed;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;

/**
 * Hands the car session's navigation state to its car map view on the native thread, which the
 * view's rendering runs on. Without a session or map view nothing is set.
 */
public class NavigationStateMessage extends AbstractNativeTask {
    public final NavigationState navigationState;

    public NavigationStateMessage(NavigationState navigationState) {
        this.navigationState = navigationState;
    }

    @Override
    public void runInNativeThread() {
        AutoMapaCarAppSession session = AutoMapaCarAppService.Companion.getSession();
        MapRenderView mapView = session == null ? null : session.getMapView();
        if (mapView != null) {
            mapView.setNavigationState(this.navigationState);
        }
    }
}

package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Reverses the order of the route points.
 */
public class ReverseRouteAction extends RouteEditAction {
    public ReverseRouteAction() {
        super(false);
    }

    @Override
    public boolean apply() {
        AmRoute.reverseRoutePoints();
        return true;
    }
}

/*
 * Route edit that deletes the point at the stored index through AmRoute and reports success
 * without checking the outcome.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Removes the route point at index.
 */
public class RemoveWaypointAction extends RouteEditAction {
    public final int index;

    public RemoveWaypointAction(int index) {
        super(false);
        this.index = index;
    }

    @Override
    public boolean apply() {
        AmRoute.removeRoutePoint(index);
        return true;
    }
}

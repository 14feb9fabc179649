package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * A change to the route points, run on the native thread by RouteTransaction. This base changes
 * nothing: it only rereads the route, after backing the points up when backup is set (so they can
 * be restored with AmRoute.restorePointsCopy).
 */
public class RouteEditAction {
    public final boolean backup;

    public RouteEditAction(boolean backup) {
        this.backup = backup;
    }

    /**
     * Returns whether the points changed.
     */
    public boolean apply() {
        if (backup) {
            AmRoute.makeBackupOfRoutePoints();
        }
        return false;
    }
}

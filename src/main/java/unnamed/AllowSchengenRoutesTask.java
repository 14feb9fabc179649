/*
 * Passes the Schengen-route flag to the native settings on the native thread, then calls
 * roadCalculateOnly(false) only if a route is already calculated.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.AmSettings;

public final class AllowSchengenRoutesTask extends AbstractNativeTask {

    public final int allowSchengen;

    public AllowSchengenRoutesTask(int allowSchengen) {
        this.allowSchengen = allowSchengen;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.allowSchengenRoutes(allowSchengen);
        if (AmRoute.isRouteCalculated()) {
            AmRoute.roadCalculateOnly(false);
        }
    }
}

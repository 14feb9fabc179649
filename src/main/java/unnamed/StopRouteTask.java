/*
 * Asks the native route engine, on the native thread, to stop calculating asynchronously.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public final class StopRouteTask extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        AmRoute.stopRouteCalculateAsync();
    }
}

/*
 * Runs on the native thread and resets route parameters to a SectionAccept of ACCEPT, two
 * DONTCHANGE values and an empty array.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.Accept;
import pl.galnovex.common.jni.route.SectionAccept;

public final class ResetRouteAcceptTask extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        AmRoute.setRouteParameters(new SectionAccept(Accept.ACCEPT, Accept.DONTCHANGE, Accept.DONTCHANGE, new int[0]), 0L);
    }
}

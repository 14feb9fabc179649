package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Starts the engine's traffic module on the native thread.
 */
public class InitTrafficTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().initTraffic();
    }
}

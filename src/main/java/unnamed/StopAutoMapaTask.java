/*
 * Native-thread task that stops the application's AutoMapa instance, and reports the EXCLUSIVE
 * executor type for its scheduling.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class StopAutoMapaTask extends AbstractNativeTask {
    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().stop();
    }
}

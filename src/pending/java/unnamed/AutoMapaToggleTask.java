/*
 * Native-thread task that switches AutoMapa on or off with the stored flag, on the EXCLUSIVE
 * executor.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaToggleTask extends AbstractNativeTask {
    public boolean enabled;

    public AutoMapaToggleTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }


    @Override
    public void runInNativeThread() {
        // The second argument to setEnabled is always false here.
        GpsStateAwareApplication.getAutoMapa().setEnabled(enabled, false);
    }
}

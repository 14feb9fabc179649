/*
 * Runs the application-level processing step on the GUI executor, unless the task has been marked
 * cancelled by the time it runs.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaTask2 extends AbstractNativeTask {

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.GUI;
    }

    @Override
    public void runInNativeThread() {
        if (!this.isMarkedAsCancelled()) {
            GpsStateAwareApplication.getAutoMapa().process();
        }
    }
}

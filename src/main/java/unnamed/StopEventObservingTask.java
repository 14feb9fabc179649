/*
 * Task that calls the native navigation binding to stop observing events, and asks EventBus2 for
 * the exclusive executor type.
 */
package unnamed;

import pl.galnovex.common.jni.AmNavigation;

public final class StopEventObservingTask extends AbstractNativeTask {
    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        AmNavigation.stopObservingEvents();
    }
}

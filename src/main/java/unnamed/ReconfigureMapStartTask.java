package unnamed;

import pl.galnovex.common.map.task.NativeTaskExecutor;

/**
 * First step of reconfiguring the map: the map state kept so far no longer holds.
 */
public class ReconfigureMapStartTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        NativeTaskExecutor.getInstance().clearMapState();
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }
}

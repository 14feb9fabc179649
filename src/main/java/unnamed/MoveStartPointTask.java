/*
 * Native task that moves the route's start point onto its first via point, run on the event bus's
 * exclusive executor.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public final class MoveStartPointTask extends AbstractNativeTask {
    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        AmRoute.moveStartPointToFirstVia();
    }
}

/*
 * Event-bus task, run on the MAP executor, that reads the current navigation point, or an empty
 * one, from the handler's point source and hands it to processPoint.
 */
package unnamed;

public class StreetLookupTask extends AbstractNativeTask {
    public final NavigationPointHandler outer;

    public StreetLookupTask(NavigationPointHandler navigationPointHandler) {
        this.outer = navigationPointHandler;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.MAP;
    }

    @Override
    public void runInNativeThread() {
        outer.processPoint(outer.getPointSource(outer).getCurrentNavigationPointOrEmpty());
    }
}

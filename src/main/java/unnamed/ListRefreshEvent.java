package unnamed;

import pl.galnovex.common.jni.RoutesHistory;

/**
 * Stores the route history once the history screen is left, refreshing it first when
 * updateNeeded.
 */
public class ListRefreshEvent extends AbstractNativeTask {
    public final boolean updateNeeded;

    public ListRefreshEvent(boolean updateNeeded) {
        this.updateNeeded = updateNeeded;
    }

    @Override
    public void runInNativeThread() {
        if (updateNeeded) {
            RoutesHistory.updateHistory();
        }
        RoutesHistory.saveHistory();
    }
}

package unnamed;

import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Redraws the map after the route points were changed (a destination or via point set from a
 * search): an empty native task that marks the map dirty, so the route is drawn again. It is
 * queued behind the task that changes the points.
 */
public class MapRouteController {

    private static final MapRouteController INSTANCE = new MapRouteController();

    public static MapRouteController getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        EventBus2.getInstance().post(new DirtyNativeTask() {
            @Override
            public void runInNativeThread() {
            }
        });
    }
}

package unnamed;

import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * The state the map shows changed (a menu opened over it, the route start time changed): the map
 * is refreshed and drawn again, which the dirty task does when it ends.
 */
public class AutoMapaStateEvent extends DirtyNativeTask {

    @Override
    public void runInNativeThread() {
    }
}

package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Puts the route into or out of edit mode before the route generator loads the next route, as
 * LifecycleHelper does for the route screen.
 */
public class StartRouteTask extends AbstractNativeTask {

    public final boolean editing;

    public StartRouteTask(boolean editing) {
        this.editing = editing;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setRouteEditMode(editing);
    }
}

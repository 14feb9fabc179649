/*
 * When run on the native thread, unloads the map and then releases the map session, and asks
 * EventBus2 for the exclusive executor type.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

public class MapShutdownTask extends AbstractNativeTask {
    public static final String TAG = LogUtils2.tagFor(MapShutdownTask.class);

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().unloadMap();
        AppBase.getAppComponent().getMapSession().release();
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

}

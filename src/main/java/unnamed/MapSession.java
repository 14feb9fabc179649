package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * The engine's map session as the map views use it. release() lets the engine free the map data
 * it no longer uses once no phone surface draws the map (MapViewOgl, without a car app) or the
 * map was unloaded (MapShutdownTask). The engine call runs on the native thread.
 */
public final class MapSession {

    public void release() {
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                GpsStateAwareApplication.getAutoMapa().freeUnusedData();
            }
        });
    }
}

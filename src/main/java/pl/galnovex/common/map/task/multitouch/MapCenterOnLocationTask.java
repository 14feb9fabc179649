/*
 * Task that hands a stored GeoPoint to the engine's centering call on the native thread; as a
 * DirtyNativeTask it refreshes and re-renders the map by default when it ends.
 */
package pl.galnovex.common.map.task.multitouch;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Centers the map on given location.
 */
public final class MapCenterOnLocationTask extends DirtyNativeTask {
    private GeoPoint location;

    public MapCenterOnLocationTask(GeoPoint location) {
        super();

        this.location = location;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().mapCenterOn(location);
    }
}

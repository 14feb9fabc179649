/*
 * Reads the current navigation point and navigation info, optionally updates the maneuver, and
 * passes both values to the listener. All of this runs in runInNativeThread, so the listener is
 * called on the executor thread and not on the main loop.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.MapChangeListener;

public class NavigationPointAndInfoUpdateTask extends DirtyNativeTask {

    private final boolean updateManeuver;
    private MapChangeListener mapChangeListener;

    public NavigationPointAndInfoUpdateTask(MapChangeListener mapChangeListener, boolean updateManeuver) {

        this.mapChangeListener = mapChangeListener;
        this.updateManeuver = updateManeuver;
    }

    @Override
    public void runInNativeThread() {

        // Both values are read before updateManeuver, so the listener receives values from before
        // any maneuver update.
        NavigationPoint n = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationPointOrEmpty();
        NavigationInfo i = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();

        if (updateManeuver) {
            GpsStateAwareApplication.getAutoMapa().updateManeuver();
        }
        mapChangeListener.onNavigationPointChanged(n);
        mapChangeListener.onNavigationInfoChanged(i);
    }
}

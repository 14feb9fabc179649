/*
 * Wraps a map point as a task whose runInNativeThread hands the stored fixed-point coordinates to
 * the map's showPointOnTheMap call.
 */
package pl.galnovex.common.blockade.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class ShowPointOnTheMap extends DirtyNativeTask {

    public long latitude;
    public long longitude;

    // Coordinates given in degrees are stored as fixed-point values scaled by 10^7
    public ShowPointOnTheMap(double latitudeDegrees, double longitudeDegrees) {
        // The cast truncates toward zero, so 50.5 becomes 505000000 and -0.25 becomes -2500000.
        this.latitude = (long) (latitudeDegrees * 1E07);
        this.longitude = (long) (longitudeDegrees * 1E07);
    }

    /**
     * Takes values that are already scaled and stores them unchanged.
     */
    public ShowPointOnTheMap(long latitude, long longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().showPointOnTheMap(latitude, longitude);
    }
}

/*
 * Hides the map's street track through the native map object, on the native thread, after a delay
 * that the constructor sets.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class HideStreetTrackDelayTask extends DirtyNativeTask {

    public HideStreetTrackDelayTask() {
        super();

        // 10000 ms, so the task waits ten seconds before running.
        setDelayBeforeExecutionInMillis(10000L);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().hideStreetTrack();
    }

}

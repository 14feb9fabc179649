/*
 * Fetches the recent locations array from the native RecentLocations API on the native thread.
 * getRecentLocations returns null until runInNativeThread has run.
 */
package unnamed;

import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.recentlocations.RecentLocation;

public class RecentLocationsTask extends AbstractNativeTask {
    public RecentLocation[] recentLocations;

    public RecentLocation[] getRecentLocations() {
        return this.recentLocations;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        this.recentLocations = RecentLocations.getRecentLocations();
    }
}

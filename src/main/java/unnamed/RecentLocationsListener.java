/*
 * Receives recent locations as an array once loaded, or a notice that they were cleared.
 */
package unnamed;

import pl.galnovex.common.jni.recentlocations.RecentLocation;

public interface RecentLocationsListener {

    void onRecentLocationsLoaded(RecentLocation[] recentLocationsArray);

    void onRecentLocationsCleared();
}

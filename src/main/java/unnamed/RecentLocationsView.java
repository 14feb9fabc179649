package unnamed;

import pl.galnovex.common.jni.recentlocations.RecentLocation;

/**
 * The recent locations list screen as LoadRecentLocationsTask sees it.
 */
public interface RecentLocationsView {
    void showRecentLocations(RecentLocation[] recentLocations);

    void hideProgress();
}

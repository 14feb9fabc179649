package unnamed;

import java.util.List;

import pl.galnovex.common.jni.traffic.TrafficStatisticsItem;

/**
 * Follows the loading of the list of traffic errors.
 */
public interface StatisticsListCallback {
    void onLoadStarted();

    void onLoadFinished();

    void onDataLoaded(List<TrafficStatisticsItem> data);
}

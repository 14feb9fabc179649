package unnamed;

import pl.galnovex.common.jni.traffic.TrafficEvent;

/**
 * Receives pages of traffic events.
 */
public interface EventsLoadListener {
    void showLoading();

    void hideLoading();

    void onEventsLoaded(TrafficEvent[] events, boolean firstPage);
}

package unnamed;

import pl.galnovex.common.traffic.TrafficServiceState;

/**
 * Shows the traffic service state. One that shows the error state gets ERROR while the service
 * is in error mode.
 */
public interface TrafficStatePresenter {
    boolean showsErrorState();

    void onStateChanged(TrafficServiceState state);
}

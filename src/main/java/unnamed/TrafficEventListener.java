package unnamed;

import pl.galnovex.common.traffic.TrafficServiceState;

/**
 * Shows the traffic service's state changes in the app-wide AppState. It shows the error state,
 * so while the service is in error mode it gets ERROR.
 */
public final class TrafficEventListener implements TrafficStatePresenter {
    @Override
    public boolean showsErrorState() {
        return true;
    }

    @Override
    public void onStateChanged(TrafficServiceState state) {
        new TrafficStateMapper(AppState.getInstance()).onTrafficServiceState(state);
    }
}

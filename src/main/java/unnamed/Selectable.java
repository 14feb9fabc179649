package unnamed;

import pl.galnovex.common.traffic.TrafficServiceState;

/**
 * Exposes an enabled flag and accepts TrafficServiceState listeners.
 */
public interface Selectable {
    boolean isEnabled();
    void addListener(TrafficServiceState listener);
}

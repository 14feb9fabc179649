package unnamed;

import java.io.Serializable;

/**
 * Which traffic events the list shows: only active ones, only those on the calculated route. By
 * default both filters are off.
 */
public class TrafficFilterState implements Serializable {

    private final boolean showOnlyOnRoute;
    private final boolean showOnlyActive;

    private TrafficFilterState(boolean showOnlyOnRoute, boolean showOnlyActive) {
        this.showOnlyOnRoute = showOnlyOnRoute;
        this.showOnlyActive = showOnlyActive;
    }

    public static TrafficFilterState create(boolean showOnlyOnRoute, boolean showOnlyActive) {
        return new TrafficFilterState(showOnlyOnRoute, showOnlyActive);
    }

    public static TrafficFilterState defaultState() {
        return new TrafficFilterState(false, false);
    }

    public boolean isShowOnlyOnRoute() {
        return showOnlyOnRoute;
    }

    public boolean isShowOnlyActive() {
        return showOnlyActive;
    }
}

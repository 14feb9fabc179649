package unnamed;

/**
 * Filter for preparing the engine's list of traffic events.
 */
public class EventCountQuery {

    public final boolean onlyActive;
    public final boolean onlyOnRoute;

    public EventCountQuery(boolean onlyActive, boolean onlyOnRoute) {
        this.onlyActive = onlyActive;
        this.onlyOnRoute = onlyOnRoute;
    }
}

package unnamed;

/**
 * One page of traffic events: the filter, the position of the first event and the position
 * after the last one.
 */
public class EventsLoadQuery {

    public final boolean onlyActive;
    public final boolean onlyOnRoute;
    public final int first;
    public final int end;

    public EventsLoadQuery(boolean onlyActive, boolean onlyOnRoute, int first, int end) {
        this.onlyActive = onlyActive;
        this.onlyOnRoute = onlyOnRoute;
        this.first = first;
        this.end = end;
    }
}

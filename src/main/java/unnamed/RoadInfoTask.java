package unnamed;

/**
 * Fetches a route listed in the cloud services list: the same Targeo request as a typed PIN,
 * with the route's id for the PIN and the signed-in user's id. name is the route's title.
 */
public class RoadInfoTask extends TargeoApiTask {
    public final String name;

    public RoadInfoTask(ListCallbacks screen, String token, String routeId, String name) {
        super(screen, routeId, token);
        this.name = name;
    }
}

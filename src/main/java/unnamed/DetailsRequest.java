package unnamed;

/**
 * Loads the route of a history entry: its file, the short route string passed to the engine, the
 * entry id, and whether the points are moved onto the closest roads.
 */
public class DetailsRequest {
    public final String filePath;
    public final String shortRoute;
    public final long id;
    public final boolean searchForClosestWay;

    public DetailsRequest(String filePath, String shortRoute, long id, boolean searchForClosestWay) {
        this.filePath = filePath;
        this.shortRoute = shortRoute;
        this.id = id;
        this.searchForClosestWay = searchForClosestWay;
    }
}

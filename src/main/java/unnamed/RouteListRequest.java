package unnamed;

/**
 * A page of the route history: count entries from index first, favourites only when favorites.
 */
public class RouteListRequest {
    public final int first;
    public final int count;
    public final boolean favorites;

    public RouteListRequest(int first, int count, boolean favorites) {
        this.first = first;
        this.count = count;
        this.favorites = favorites;
    }
}

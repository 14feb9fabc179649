package unnamed;

/**
 * Pins (favorite) or unpins a history entry.
 */
public class FavoriteUpdateRequest {
    public final long id;
    public final boolean favorite;

    public FavoriteUpdateRequest(long id, boolean favorite) {
        this.id = id;
        this.favorite = favorite;
    }
}

package unnamed;

/**
 * Hears whether a home and a work favourite are set.
 */
public interface FavoritesStateAware {

    void onHomeExists();

    void onHomeNotExists();

    void onWorkExists();

    void onWorkNotExists();
}

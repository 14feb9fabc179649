package unnamed;

/**
 * Extras of the favourite chosen on the favourites list.
 */
public final class FavoriteKeys {
    /** True for a favourite of the user's own: not home, work or car. */
    public static final String KEY_CUSTOM_FAVORITE = "CUSTOM_FAVORITE";
}

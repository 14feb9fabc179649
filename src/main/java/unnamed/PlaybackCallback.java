package unnamed;

/**
 * Callback surface with cancel and finish, plus the home/work favourite checks' answers.
 */
public interface PlaybackCallback extends FavoritesStateAware {
    void cancel2();

    void finish2();
}

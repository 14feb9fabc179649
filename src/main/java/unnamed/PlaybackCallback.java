package unnamed;

/**
 * Callback surface with cancel, finish, flush, pause, reset and resume.
 */
public interface PlaybackCallback {
    void cancel2();

    void finish2();

    void flush();

    void pause();

    void reset();

    void resume();
}

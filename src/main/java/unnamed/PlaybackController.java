package unnamed;

/**
 * State of the voice playback: 0 idle, 1 buffering, 2 waiting for leave to play a new message,
 * 3 playing, 4 a deferred message is next.
 */
public final class PlaybackController {
    private volatile int state;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isState(int... states) {
        final int current = state;
        for (int s : states) {
            if (s == current) {
                return true;
            }
        }
        return false;
    }
}

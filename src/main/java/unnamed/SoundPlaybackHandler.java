package unnamed;

/**
 * Turns the playing of voice and warning sounds on or off.
 */
public interface SoundPlaybackHandler {
    void setSoundsEnabled(boolean soundsEnabled);
}

package unnamed;

/**
 * The mute option as the options screen reads and sets it.
 */
public interface SilenceSettings {
    boolean isSilenceModeEnabled();

    void setSilenceModeEnabled(boolean enabled);
}

package unnamed;

/**
 * The night mode option as the options screen reads and sets it.
 */
public interface NightModeSettings {
    boolean isNightModeEnabled();

    void setNightModeEnabled(boolean enabled);
}

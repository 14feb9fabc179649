package unnamed;

import pl.galnovex.common.settings.SettingsKeys;
import pl.galnovex.common.settings.SettingsValues;

/**
 * The screen settings the base activities apply: fullscreen in landscape and the forced screen
 * orientation (an ActivityInfo.SCREEN_ORIENTATION_* value stored as text).
 */
public class DisplaySettings {
    public final PreferenceStore4 preferences;

    public DisplaySettings(PreferenceStore4 preferences) {
        this.preferences = preferences;
    }

    public boolean isFullscreenInLandscape() {
        return preferences.getPreferences().getBoolean(SettingsKeys.SettingsKey.fullscreenKey, SettingsKeys.SettingsKey.fullscreenDefault);
    }

    public int getForcedOrientation() {
        return Integer.parseInt(preferences.getPreferences().getString(SettingsValues.MapSettings.mapScreenOrientation, SettingsValues.MapSettings.mapScreenOrientationDefault));
    }
}

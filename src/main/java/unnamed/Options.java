package unnamed;

import pl.galnovex.common.settings.SettingsValues;

/**
 * Whether the welcome message is said (SoundService reads the same key when it starts).
 */
public class Options extends BooleanPreference {

    public Options(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return SettingsValues.SoundSettings.activeCommandWelcomeKey;
    }

    @Override
    public String getFallbackKey() {
        return String.valueOf(SettingsValues.SoundSettings.activeCommandWelcomeDefault);
    }
}

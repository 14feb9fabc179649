package unnamed;

import android.preference.Preference;

import pl.galnovex.common.settings.SettingsValues;

/**
 * Records a change of the lector or of the voice volume by speed for analytics; the change is
 * always accepted.
 */
public class SoundPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (SettingsValues.SoundSettings.soundLector.equals(preference.getKey())) {
            Analytics.INSTANCE.trackLectorChanged();
        } else if (SettingsValues.SoundSettings.maxSpeedKey.equals(preference.getKey())) {
            Analytics.INSTANCE.trackControlVolumeSpeedChanged();
        }
        return true;
    }
}

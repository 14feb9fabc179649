/*
 * Runs the speed-limit-exceeded settings screen and turns each edited option into an event on the
 * shared event bus. After the XML preferences load, it sets a summary pattern for the exceeded-by
 * list. Each later change to one of three keys is cast to its widget type, read and posted at
 * once, with no deferral to onStop. Changes to other keys post nothing.
 */
package pl.galnovex.common.settings.sound;

import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.SpeedLimitExceededByEvent;
import unnamed.SpeedLimitAlertEvent;
import unnamed.SpeedLimitOptionEvent;
import unnamed.EventBus2;

public class SpeedLimitExceededPreferenceActivity extends CustomPreferenceActivity {

    public SpeedLimitExceededPreferenceActivity() {
        PrefKeys.objectTag(this);
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_speed_limit_exceeded;
    }

    @Override
    public void onPreferencesAdded() {
        setSpeedLimitSummary();
    }

    /**
     * List values are strings and are parsed to int, e.g. "30" posts SpeedLimitOptionEvent(30); a
     * non-numeric value throws NumberFormatException.
     */
    public final void postSpeedLimitChoice(final Preference preference) {
        final ListPreference limitOption = (ListPreference) preference;
        final String limitValue = limitOption.getValue();
        final SpeedLimitOptionEvent event = new SpeedLimitOptionEvent(Integer.parseInt(limitValue));
        EventBus2.getInstance().post(event);
    }

    public final void postSpeedLimitToggle(final Preference preference) {
        final CheckBoxPreference exceedSpeedOption = (CheckBoxPreference) preference;
        // Posts whether the checkbox is checked at the time this runs.
        final SpeedLimitAlertEvent event = new SpeedLimitAlertEvent(exceedSpeedOption.isChecked());
        EventBus2.getInstance().post(event);
    }

    @Override
    public void onPreferenceValueChanged(final Preference preference) {
        // The warn key posts the alert toggle, the exceeded-by key the delay and the
        // warn-frequency key the option choice; the cast in each posting method relies on the
        // widget type declared for that key.
        if (isPreferenceKey(SettingsValues.SoundSettings.speedLimitExceededWarnKey, preference)) {
            postSpeedLimitToggle(preference);
        } else if (isPreferenceKey(SettingsValues.SoundSettings.speedLimitExceededByKey, preference)) {
            postSpeedLimitDelay(preference);
        } else if (isPreferenceKey(SettingsValues.SoundSettings.speedLimitExceededWarnFrequencyKey, preference)) {
            postSpeedLimitChoice(preference);
        }
    }

    public final void setSpeedLimitSummary() {
        // Uses the pattern string resource for the exceeded-by entries as that preference's
        // summary format.
        setSummaryPattern(
                SettingsValues.SoundSettings.speedLimitExceededByKey,
                getString(R.string.aam_settings_sound_speed_limit_exceeded_by_pattern_entries)
        );
    }

    public final void postSpeedLimitDelay(final Preference preference) {
        final ListPreference speedLimitDelay = (ListPreference) preference;
        // Same string-to-int parse as postSpeedLimitChoice, posted as a SpeedLimitExceededByEvent.
        final int delay = Integer.parseInt(speedLimitDelay.getValue());
        final SpeedLimitExceededByEvent event = new SpeedLimitExceededByEvent(delay);
        EventBus2.getInstance().post(event);
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.SOUND;
    }

    @Override
    public String getSecondaryText() {
        return "Speed Limit Exceeded Preference";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }
}

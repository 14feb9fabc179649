/*
 * Manages the GPS settings screen: it sets a device-dependent default for the deviation list and
 * turns each changed setting into an event plus an analytics record. After the preferences are
 * added, the deviation default is chosen by device type and written in if no value is stored. On
 * every change, onPreferenceValueChanged picks a handler by key, which parses the value and posts
 * an event on EventBus2. applyGpsSideEffect then records an analytics call chosen by matching the
 * key against string resources. Static accessors expose the keys and the default deviation.
 */
package pl.galnovex.common.settings.gps;
import pl.galnovex.common.settings.SettingsKeys;

import java.util.Objects;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.Analytics;
import unnamed.AutoMapaToggleTask2;
import unnamed.EventBus2;
import unnamed.GpsDeviationEvent;
import unnamed.GpsIntEvent;

public class GPSSettingsActivity extends CustomPreferenceActivity {

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_gps;
    }

    @Override
    public void onPreferencesAdded() {
        // The cast assumes this key is a ListPreference in settings_gps. setDefaultValue does not
        // change a value that is already loaded, so a missing value is set explicitly below.
        ListPreference gpsDeviationPref = (ListPreference) findPreference(SettingsValues.GpsSettings.gpsIgnoreDeviationsKey);
        String defaultValue = getDefaultDeviation();

        gpsDeviationPref.setDefaultValue(defaultValue);

        String currentValue = gpsDeviationPref.getValue();

        if (currentValue == null) {
            gpsDeviationPref.setValue(defaultValue);
        }
    }

    public static String getDefaultDeviation() {
        // Devices that report needGpsDeviationMetersMax get the string "21"; all others get the
        // shared default from SettingsValues.
        return DeviceType.getInstance().needGpsDeviationMetersMax() ?
                "21" : SettingsValues.GpsSettings.gpsIgnoreDeviationsDefault;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.GPS;
    }

    public static String getDeviationKey() {
        return SettingsValues.GpsSettings.gpsIgnoreDeviationsKey;
    }

    public static String getLatencyKey() {
        return SettingsValues.GpsSettings.gpsCompensateSignalLatencyKey;
    }

    @Override
    public String getSecondaryText() {
        return "Gps Settings";
    }

    @Override
    public String getPrimaryText() {
        return "/settings/gps";
    }

    @Override
    public void onPreferenceValueChanged(Preference preference) {
        // Checks run in order and the first matching key wins. Analytics below runs for every
        // preference, whichever branch matched or none.
        if (isPreferenceKey(SettingsKeys.Gps.NATIVE_GPS_KEY, preference)) {
            onCheckboxPreferenceChanged(preference);
        } else if (isPreferenceKey(SettingsValues.GpsSettings.gpsIgnoreDeviationsKey, preference)) {
            onDeviationPreferenceChanged(preference);
        } else if (isPreferenceKey(SettingsValues.GpsSettings.gpsCompensateSignalLatencyDelayByKey, preference)) {
            onIntPreferenceChanged(preference);
        } else if (isPreferenceKey(SettingsValues.GpsSettings.gpsAutostartKey, preference)) {
            // no event is posted for this preference
        }
        applyGpsSideEffect(preference);
    }

    public final void onDeviationPreferenceChanged(final Preference preference) {
        final String value = ((ListPreference) preference).getValue();
        // The list values must be integer strings; for example, "21" posts an event carrying 21,
        // while a non-numeric value throws NumberFormatException.
        final int deviationEventValue = Integer.parseInt(value);
        GpsDeviationEvent deviationEvent = new GpsDeviationEvent(deviationEventValue);
        EventBus2.getInstance().post(deviationEvent);
    }

    public final void applyGpsSideEffect(final Preference preference) {
        // A preference without a key records nothing. Keys are matched against string resources
        // here, so a key matching none of the four resources also records nothing.
        final boolean hasSideEffect = !Objects.isNull(preference
                .getKey());
        if (!hasSideEffect) {
            return;
        }
        if (preference.getKey().equals(getString(R.string.settings_gps_native_key))) {
            Analytics.INSTANCE.trackNativeGpsChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_gps_autostart_key))) {
            Analytics.INSTANCE.trackAutostartChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_gps_ignore_deviations_key))) {
            Analytics.INSTANCE.trackIgnoreDeviationsChanged();
        } else if (preference.getKey().equals(getString(R.string.settings_gps_compensate_signal_latency_delay_by_key))) {
            Analytics.INSTANCE.trackLatencyDelayChanged();
        }
    }

    public final void onCheckboxPreferenceChanged(final Preference preference) {
        // Posts the checkbox's new checked state as a toggle event.
        final boolean enabled = ((CheckBoxPreference) preference).isChecked();
        final AutoMapaToggleTask2 checkBoxEvent = new AutoMapaToggleTask2(enabled);
        EventBus2.getInstance().post(checkBoxEvent);
    }

    public final void onIntPreferenceChanged(final Preference preference) {
        // The latency delay is a ListPreference as well, with the same integer-string rule as the
        // deviation value.
        final String value = ((ListPreference) preference).getValue();
        final int latencyEventValue = Integer.parseInt(value);
        GpsIntEvent latencyEvent = new GpsIntEvent(latencyEventValue);
        EventBus2.getInstance().post(latencyEvent);
    }

    public GPSSettingsActivity() {
        PrefKeys.objectTag(this);
    }
}

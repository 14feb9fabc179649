package pl.galnovex.common.settings.general;

import android.preference.ListPreference;
import android.preference.Preference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.settings.SettingsValues;

import unnamed.EventBus2;
import unnamed.UnitsChangedEvent;

/**
 * General settings screen (interface scale, theme, bars, screen, units), shown through the brand
 * subclass.
 */
public class GeneralSettingsActivity extends CustomPreferenceActivity {

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_general;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.GENERAL;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/general";
    }

    @Override
    public String getSecondaryText() {
        return "General Settings";
    }

    @Override
    public void onPreferenceValueChanged(Preference preference) {
        // A units choice reaches the engine at once, as the settings hub's units row sends it.
        if (isPreferenceKey(SettingsValues.GeneralSettings.generalUnitsKey, preference)) {
            EventBus2.getInstance().post(new UnitsChangedEvent(UnitsMode.valueOf(((ListPreference) preference).getValue())));
        }
    }
}

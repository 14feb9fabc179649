/*
 * Adjusts the auto-map settings screen and reacts to taps on two of its preferences. After the
 * preferences are added, on platform API level 8 or lower the last two choices of the auto-map
 * list are dropped from both its entries and its values, so the two arrays stay the same length
 * and aligned. A tap on the 3D auto-switch checkbox posts its checked state on the shared event
 * bus. A tap on the auto-map list does not use the list's value; it opens an external settings
 * screen instead.
 */
package pl.galnovex.common.settings.map;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.AutoCheckBoxEvent;
import unnamed.ExternalScreens;
import unnamed.EventBus2;

/**
 * Preference screen for the "Map Auto" settings
 */
public class MapAutoPreferenceActivity extends CustomPreferenceActivity {


    @Override
    public int getPreferencesResId() {
        return R.xml.settings_map_auto;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.MAP;
    }

    @Override
    public String getSecondaryText() {
        return "Map Auto Preference";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPreferencesAdded() {
        // on old SDK versions the last two entries are not offered
        if (Build.VERSION.SDK_INT > 8)
            return;
        // Arrays.asList returns a fixed-size view, so both arrays are copied into ArrayLists
        // before removing from their ends. The list must hold at least two entries, otherwise the
        // second remove is called with index -1.
        ListPreference listPreference = (ListPreference) findPreference(SettingsKeys.SettingsKeyGroup.autoMapSettingsKey);
        List<CharSequence> entries = new ArrayList<>(Arrays.asList(listPreference.getEntries()));
        List<CharSequence> entryValues = new ArrayList<>(Arrays.asList(listPreference.getEntryValues()));

        entries.remove(entries.size()-1);
        entries.remove(entries.size()-1);
        entryValues.remove(entryValues.size()-1);
        entryValues.remove(entryValues.size()-1);
        listPreference.setEntries(entries.toArray(new CharSequence[entries.size()]));
        listPreference.setEntryValues(entryValues.toArray(new CharSequence[entryValues.size()]));
    }

    @Override
    public void onPreferenceClicked(Preference preference) {
        // Keys are checked in order and only the first match is handled; taps on any other
        // preference do nothing here.
        if(isPreferenceKey(SettingsValues.MapSettings.mapAutoSwitch3dKey, preference)) postCheckBoxEvent(preference);
        else if(isPreferenceKey(SettingsKeys.SettingsKeyGroup.autoMapSettingsKey, preference)) openAutoMapSettings(preference);
    }

    public final void postCheckBoxEvent(Preference preference){
        CheckBoxPreference firstCheckBox = (CheckBoxPreference) preference;
        boolean firstCheckBoxValue = firstCheckBox.isChecked();
        AutoCheckBoxEvent event = new AutoCheckBoxEvent(firstCheckBoxValue);
        EventBus2.getInstance().post(event);
    }

    public final void openAutoMapSettings(Preference preference){
        ExternalScreens.INSTANCE.openSettings(this);
    }

}

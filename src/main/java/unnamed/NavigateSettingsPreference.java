/*
 * Stores the navigate-when-screen-is-off setting as a string under one preference key. reset
 * writes the SettingsValues default to that key. setToken writes any given string to the same key.
 * getToken returns the default string from resources rather than the stored value. getId and
 * getDefaultId return the array resources for the list values and the defaults.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.SettingsValues;

public class NavigateSettingsPreference extends ItemListBase implements TokenHolder {
    @Override
    public String getKey2() {
        return SettingsValues.GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey;
    }

    public NavigateSettingsPreference(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        super(preferenceStore4, resourceAccessor);
    }

    @Override
    public void reset() {
        // reset goes through saveValue, so it writes the same key that setToken uses.
        saveValue(SettingsValues.GeneralSettings.generalNavigationNavigateDefault);
    }

    public void saveValue(String str) {
        this.prefs.putValue(SettingsValues.GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey, str);
    }

    @Override
    public int getId() {
        return R.array.settings_general_navigation_navigate_values;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public String getToken() {
        // Returns the resource default through getFallbackKey, not the stored preference, so a
        // value written with setToken is not read back here.
        return getFallbackKey();
    }

    @Override
    public void setToken(String str) {
        this.prefs.putValue(getKey2(), str);
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_general_navigation_navigate_default);
    }
}

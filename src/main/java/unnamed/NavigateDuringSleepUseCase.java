package unnamed;

import pl.galnovex.common.settings.SettingsValues;

/**
 * Navigate-during-sleep as on/off over the screen-off navigation mode: on keeps navigating (the
 * default value), off is the screensaver value (as NmeaLocationService reads it).
 */
public class NavigateDuringSleepUseCase extends NavigateSettingsPreference {

    public NavigateDuringSleepUseCase(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        super(preferenceStore4, resourceAccessor);
    }

    public boolean isEnabled() {
        return !SettingsValues.GeneralSettings.generalNavigationNavigateScreensaver.equals(prefs.getDefaultPreferences()
                .getString(getKey2(), SettingsValues.GeneralSettings.generalNavigationNavigateDefault));
    }

    public void setEnabled(boolean enabled) {
        saveValue(enabled ? SettingsValues.GeneralSettings.generalNavigationNavigateDefault
                : SettingsValues.GeneralSettings.generalNavigationNavigateScreensaver);
    }
}

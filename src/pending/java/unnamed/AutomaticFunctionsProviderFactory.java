package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;

public final class AutomaticFunctionsProviderFactory implements ObjectProvider<MapScaleBeforeManeuverSetting> {

    /**
     * Builds the settings view model from the activity and the settings holder, then passes it
     * through Providers.of.
     */
    public static MapScaleBeforeManeuverSetting provide(AutomaticFunctionsSettingsActivity automaticFunctionsSettingsActivity, SettingsHolder settingsHolder) {
        return Providers.of(AutomaticFunctionsModule.provideSettingsViewModel(automaticFunctionsSettingsActivity, settingsHolder));
    }
}

package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;

public final class AutomaticFunctionsSettingsProvider implements ObjectProvider<Params> {

    /**
     * Builds the switch view model for the automatic functions settings screen and passes it
     * through Providers.wrap.
     */
    public static Params provide(AutomaticFunctionsSettingsActivity settingsActivity,
                                 SettingsViewModelFactory viewModelFactory) {
        return Providers.wrap(
                AutomaticFunctionsModule.provideSwitchViewModel(settingsActivity,
                        viewModelFactory));
    }
}

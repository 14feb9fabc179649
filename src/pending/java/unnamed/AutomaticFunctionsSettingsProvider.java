package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import dagger.internal.Preconditions;

public final class AutomaticFunctionsSettingsProvider implements ObjectProvider<Params> {

    /**
     * Builds the switch view model for the automatic functions settings screen and passes it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static Params provide(AutomaticFunctionsSettingsActivity settingsActivity,
                                 SettingsViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(
                AutomaticFunctionsModule.provideSwitchViewModel(settingsActivity,
                        viewModelFactory));
    }
}

package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import dagger.internal.Preconditions;

public final class AutomaticFunctionsProviderFactory implements ObjectProvider<MapScaleBeforeManeuverSetting> {

    /**
     * Builds the settings view model from the activity and the settings holder, then passes it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static MapScaleBeforeManeuverSetting provide(AutomaticFunctionsSettingsActivity automaticFunctionsSettingsActivity, SettingsHolder settingsHolder) {
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideSettingsViewModel(automaticFunctionsSettingsActivity, settingsHolder));
    }
}

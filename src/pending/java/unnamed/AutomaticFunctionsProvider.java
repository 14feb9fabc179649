package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;

public final class AutomaticFunctionsProvider implements ObjectProvider<ScaleBeforeManeuverItem> {
    /**
     * Passes the view model built by AutomaticFunctionsModule through Providers.of.
     */
    public static ScaleBeforeManeuverItem provide(AutomaticFunctionsSettingsActivity activity, SettingsDependency dependency) {
        return Providers.of(AutomaticFunctionsModule.provideSettingsViewModel(activity, dependency));
    }
}

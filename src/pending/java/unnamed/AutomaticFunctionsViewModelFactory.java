package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;

public final class AutomaticFunctionsViewModelFactory implements ObjectProvider<AutomaticPoiZoomSetting> {
    /**
     * Builds the setting for the activity through AutomaticFunctionsModule, checked by
     * Wrappers.requireNonNull.
     */
    public static AutomaticPoiZoomSetting create(AutomaticFunctionsSettingsActivity automaticFunctionsSettingsActivity, ViewModelFactory9 viewModelFactory) {
        return Wrappers.requireNonNull(AutomaticFunctionsModule.provideFunctionsViewModel(automaticFunctionsSettingsActivity, viewModelFactory));
    }
}

/*
 * A static provider of the automatic POI zoom setting for the automatic functions screen, built
 * from the activity and a view model factory.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import dagger.internal.Preconditions;

public final class AutomaticFunctionsViewModelFactory implements ObjectProvider<AutomaticPoiZoomSetting> {
    /**
     * Builds the setting for the activity through AutomaticFunctionsModule, checked by
     * Preconditions.checkNotNullFromProvides.
     */
    public static AutomaticPoiZoomSetting create(AutomaticFunctionsSettingsActivity automaticFunctionsSettingsActivity, ViewModelFactory9 viewModelFactory) {
        // A null result from the module throws here instead of entering the injection graph.
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideFunctionsViewModel(automaticFunctionsSettingsActivity, viewModelFactory));
    }
}

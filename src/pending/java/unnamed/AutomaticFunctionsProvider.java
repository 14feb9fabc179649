/*
 * Supplies the ScaleBeforeManeuverItem built by AutomaticFunctionsModule.provideSettingsViewModel
 * for a given activity and dependency.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import dagger.internal.Preconditions;

public final class AutomaticFunctionsProvider implements ObjectProvider<ScaleBeforeManeuverItem> {
    /**
     * Passes the view model built by AutomaticFunctionsModule through Preconditions.checkNotNullFromProvides.
     */
    public static ScaleBeforeManeuverItem provide(AutomaticFunctionsSettingsActivity activity, SettingsDependency dependency) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideSettingsViewModel(activity, dependency));
    }
}

/*
 * Supplies the VisibleElementsModel that SettingsModule builds from the settings activity and its
 * dependencies, throwing instead of returning null.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import dagger.internal.Preconditions;

public final class VisibleElementsSettingsProvider implements ObjectProvider<VisibleElementsModel> {
    public static VisibleElementsModel provide(VisibleElementsSettingsActivity activity, SettingsDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.provideVisibleElementsModel(activity, dependencies));
    }
}

/*
 * Static provision method that builds the VisibleElementsViewModel for
 * VisibleElementsSettingsActivity with the given factory through ViewModelFactories3, then passes
 * the result through ProvisionChecks.wrap before returning it.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public final class VisibleElementsProvider implements ObjectProvider<VisibleElementsViewModel> {
    public static VisibleElementsViewModel provide(VisibleElementsSettingsActivity activity, ViewModelFactory43 factory) {
        return ProvisionChecks.wrap(ViewModelFactories3.provideVisibleElementsViewModel(activity, factory));
    }
}

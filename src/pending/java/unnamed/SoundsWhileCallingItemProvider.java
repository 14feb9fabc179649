package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

/**
 * Returns the view model built for the settings activity after passing it through
 * Providers.checkProvided.
 */
public final class SoundsWhileCallingItemProvider implements ObjectProvider<SoundsWhileCallingItem> {
    public static SoundsWhileCallingItem provide(SettingsActivity activity, ScopedViewModelFactory2 viewModelFactory) {
        return Providers.checkProvided(ComponentFactory8.getViewModel39(activity, viewModelFactory));
    }
}

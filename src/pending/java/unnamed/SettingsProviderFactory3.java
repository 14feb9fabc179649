package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProviderFactory3 implements ObjectProvider<SettingsViewModel> {
    /**
     * Builds the settings view model through ComponentFactory8 and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SettingsViewModel create(SettingsActivity settingsActivity, PoiViewModelFactory2 poiViewModelFactory2) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel03(settingsActivity, poiViewModelFactory2));
    }
}

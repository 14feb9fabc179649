package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsProviderFactory3 implements ObjectProvider<SettingsViewModel> {
    /**
     * Builds the settings view model through ComponentFactory8 and returns it through
     * Providers.wrap.
     */
    public static SettingsViewModel create(SettingsActivity settingsActivity, PoiViewModelFactory2 poiViewModelFactory2) {
        return Providers.wrap(ComponentFactory8.getViewModel03(settingsActivity, poiViewModelFactory2));
    }
}

package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsProviderFactory implements ObjectProvider<OptInOutItem> {
    /**
     * Each call asks ComponentFactory for the item and passes it through Providers.get.
     */
    public static OptInOutItem create(SettingsActivity settingsActivity, OptInOutItemViewModelFactory viewModelFactory) {
        return Providers.get(ComponentFactory.getOptInOutItem(settingsActivity, viewModelFactory));
    }
}

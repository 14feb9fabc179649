package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public final class VisibleElementsFactory2 implements ObjectProvider<ChainageSettingsItem> {

    /**
     * Builds the chainage settings item for the activity and factory, returned through
     * Providers.wrap.
     */
    public static ChainageSettingsItem create(VisibleElementsSettingsActivity visibleElementsSettingsActivity, ViewModelFactory6 viewModelFactory) {
        return Providers.wrap(ViewModelFactories3.provideChainageSettingsItem(visibleElementsSettingsActivity, viewModelFactory));
    }

}

package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public final class VisibleElementsFactory4 implements ObjectProvider<AutoCbSettingItem> {
    /**
     * Each call asks ViewModelFactories3 for the item and passes it through Providers.of.
     */
    public static AutoCbSettingItem create(VisibleElementsSettingsActivity activity, ItemDependencies dependencies) {
        return Providers.of(ViewModelFactories3.provideAutoCbSettingItem(activity, dependencies));
    }
}

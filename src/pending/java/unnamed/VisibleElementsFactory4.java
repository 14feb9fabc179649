package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import dagger.internal.Preconditions;

public final class VisibleElementsFactory4 implements ObjectProvider<AutoCbSettingItem> {
    /**
     * Each call asks ViewModelFactories3 for the item and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static AutoCbSettingItem create(VisibleElementsSettingsActivity activity, ItemDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.provideAutoCbSettingItem(activity, dependencies));
    }
}

package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import dagger.internal.Preconditions;

public final class VisibleElementsFactory2 implements ObjectProvider<ChainageSettingsItem> {

    /**
     * Builds the chainage settings item for the activity and factory, returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ChainageSettingsItem create(VisibleElementsSettingsActivity visibleElementsSettingsActivity, ViewModelFactory6 viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.provideChainageSettingsItem(visibleElementsSettingsActivity, viewModelFactory));
    }

}

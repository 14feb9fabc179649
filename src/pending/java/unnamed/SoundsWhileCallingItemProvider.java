package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

/**
 * Returns the view model built for the settings activity after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public final class SoundsWhileCallingItemProvider implements ObjectProvider<SoundsWhileCallingItem> {
    public static SoundsWhileCallingItem provide(SettingsActivity activity, ScopedViewModelFactory2 viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel39(activity, viewModelFactory));
    }
}

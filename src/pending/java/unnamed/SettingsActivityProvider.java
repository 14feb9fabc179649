package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsActivityProvider implements ObjectProvider<NavigateDuringSleepSettingsItem> {
    /**
     * Builds a new sleep-navigation settings item on every call and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static NavigateDuringSleepSettingsItem provide(SettingsActivity settingsActivity, ConnectionViewModelFactory itemViewModelFactory) {
        return Preconditions.checkNotNullFromProvides(Builder.createNavigateDuringSleepSettingsItem(settingsActivity, itemViewModelFactory));
    }
}

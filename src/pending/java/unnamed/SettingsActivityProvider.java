package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsActivityProvider implements ObjectProvider<NavigateDuringSleepSettingsItem> {
    /**
     * Builds a new sleep-navigation settings item on every call and returns it through
     * Providers.wrap.
     */
    public static NavigateDuringSleepSettingsItem provide(SettingsActivity settingsActivity, ConnectionViewModelFactory itemViewModelFactory) {
        return Providers.wrap(Builder.createNavigateDuringSleepSettingsItem(settingsActivity, itemViewModelFactory));
    }
}

package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;

public final class ProvidedNotificationBarSettingFactory implements ObjectProvider<NotificationBarSetting> {
    /**
     * Creates the notification bar setting for the visible-elements settings screen through its
     * selection view model factory.
     */
    public static NotificationBarSetting provide(VisibleElementsSettingsActivity visibleElementsSettingsActivity, SelectionViewModelFactory selectionViewModelFactory) {
        return Providers.wrap(ViewModelFactories3.provideNotificationBarSetting(visibleElementsSettingsActivity, selectionViewModelFactory));
    }
}

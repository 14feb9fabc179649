/*
 * Dagger provider that builds the notification bar setting from the visible-elements settings
 * activity and the selection factory, throwing if the builder returns null.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import dagger.internal.Preconditions;

public final class ProvidedNotificationBarSettingFactory implements ObjectProvider<NotificationBarSetting> {
    public static NotificationBarSetting provide(VisibleElementsSettingsActivity visibleElementsSettingsActivity, SelectionViewModelFactory selectionViewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.provideNotificationBarSetting(visibleElementsSettingsActivity, selectionViewModelFactory));
    }
}

/*
 * A settings item for the system notification bar, titled from string resources. A click calls
 * onTimeout on the inherited resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class NotificationBarSetting extends LocalizedItem<StatusBarViewModel> {
    public NotificationBarSetting(ResourceAccessor resourceAccessor, NavigationActions navigationActions, StatusBarViewModel statusBarViewModel, ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_display_system_notification_bar_title, R.string.settings_display_system_notification_bar_subtitle, navigationActions, statusBarViewModel, providerRegistry);
    }

    @Override
    public void onClick() {
        resource.onTimeout();
    }

    @Override
    public int getPosition() {
        // The position is the ordinal of VISIBLE_ELEMENTS_STATUS_BAR, so reordering SettingKey's
        // constants moves this item.
        return SettingKey.VISIBLE_ELEMENTS_STATUS_BAR.ordinal();
    }
}

/*
 * Settings list item for the system notification bar option. It builds its title and subtitle from
 * resources, takes its position from the setting key's ordinal plus an offset, and forwards clicks
 * to the navigation handler.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SystemNotificationBarItem extends SelectableItemsViewModel {
    public final NavigationActions nativeHandler;
    public final int positionOffset;

    public SystemNotificationBarItem(ResourceAccessor resources, ToolbarSettingPreference prefs, ProviderRegistry registry, NavigationActions handler, int positionOffset) {
        super(resources.getString(R.string.settings_display_system_notification_bar_title), resources.getString(R.string.settings_display_system_notification_bar_subtitle), prefs, registry);
        this.nativeHandler = handler;
        this.positionOffset = positionOffset;
    }

    @Override
    public int getPosition() {
        // For example, with ordinal 7 and positionOffset 2 the item sits at position 9; reordering
        // the enum moves it.
        return SettingKey.DISPLAY_SYSTEM_NOTIFICATION_BAR.ordinal() + this.positionOffset;
    }

    @Override
    public void onClick() {
        this.nativeHandler.onNativeCallback();
    }
}

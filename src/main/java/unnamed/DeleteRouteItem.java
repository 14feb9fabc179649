/*
 * A settings row for deleting the route when navigation ends. It passes its localized title and
 * subtitle, the auto-delete setting and the provider registry to the selectable-row base. A click
 * goes to the navigation actions, and the row's position is the setting key's ordinal shifted by
 * an offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of deleting the route when the navigation ends; a click opens its settings.
 */
public class DeleteRouteItem extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;
    public final int offset;

    public DeleteRouteItem(ResourceAccessor resourceAccessor, AutoDeleteWhenFinishSetting setting, ProviderRegistry providerRegistry, NavigationActions navigationActions, int offset) {
        // Both strings are resolved once, here, so the row keeps the text of the locale active
        // when it was built.
        super(resourceAccessor.getString(R.string.settings_delete_route_title), resourceAccessor.getString(R.string.settings_delete_route_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        // The click only notifies the navigation actions; the row does not change the setting
        // itself.
        navigationActions.onMenuItemClicked();
    }

    @Override
    public int getPosition() {
        // The offset shifts the whole settings list, so with an ordinal of 3 and an offset of 2
        // the row reports position 5.
        return SettingKey.DELETE_ROUTE.ordinal() + offset;
    }
}

/*
 * Settings row for the automatic night mode: the superclass gets its title and subtitle strings,
 * and a click goes to the navigation actions' onOpenSettings.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the automatic night mode; a click opens its option.
 */
public class Params extends SelectableItemsViewModel {
    public final NavigationActions action;

    public Params(ResourceAccessor resourceAccessor, ItemCollection itemCollection, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(resourceAccessor.getString(R.string.settings_map_auto_switch_night_mode_title), resourceAccessor.getString(R.string.settings_map_auto_switch_night_mode_subtitle), itemCollection, providerRegistry);
        this.action = navigationActions;
    }

    @Override
    public void onClick() {
        this.action.onOpenSettings();
    }

    @Override
    public int getPosition() {
        // The row's position is the enum's declaration order, so reordering SettingKey moves this
        // row.
        return SettingKey.AUTOMATIC_NIGHT_MODE.ordinal();
    }
}

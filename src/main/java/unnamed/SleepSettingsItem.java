/*
 * Settings row for the map colours during the day, titled from two string resources. Its position
 * is the bare MAP_DURING_DAY ordinal, without the offset that some sibling rows add, and a click
 * calls onSyncRequested on the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the map colours during the day; a click opens its settings.
 */
public class SleepSettingsItem extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;

    public SleepSettingsItem(ResourceAccessor resourceAccessor, DayMapColorsSetting setting, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        super(resourceAccessor.getString(R.string.settings_map_colors_day_title), resourceAccessor.getString(R.string.settings_map_during_day_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
    }

    @Override
    public void onClick() {
        navigationActions.onSyncRequested();
    }

    @Override
    public int getPosition() {
        return SettingKey.MAP_DURING_DAY.ordinal();
    }
}

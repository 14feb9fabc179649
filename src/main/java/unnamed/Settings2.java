/*
 * Settings row for the 3D map slope, backed by SlopeSettingsPresenter; the title and subtitle come
 * from string resources, and a click goes to the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the 3D map slope; a click opens its settings.
 */
public class Settings2 extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;

    public Settings2(SlopeSettingsPresenter setting, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(resourceAccessor.getString(R.string.settings_map_3d_slope), resourceAccessor.getString(R.string.settings_inclination_3d_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
    }

    @Override
    public void onClick() {
        navigationActions.onDayChanged();
    }

    @Override
    public int getPosition() {
        // The position is the constant's ordinal, so reordering the SettingKey constants moves
        // this row.
        return SettingKey.INCLINATION.ordinal();
    }
}

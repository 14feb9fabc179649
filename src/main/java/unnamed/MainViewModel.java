/*
 * A settings row whose title and subtitle are read from string resources once, in the constructor.
 * Clicks go to navigationActions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the 3D buildings height; a click opens the buildings screen.
 */
public class MainViewModel extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;

    public MainViewModel(BuildingHeightSetting setting, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(resourceAccessor.getString(R.string.settings_map_3d_buildings_height), resourceAccessor.getString(R.string.settings_buildings_3d_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
    }

    @Override
    public void onClick() {
        navigationActions.showBuildingsSettings();
    }

    @Override
    public int getPosition() {
        // Tied to SettingKey's declaration order, so reordering that enum moves this row.
        return SettingKey.BUILDINGS.ordinal();
    }
}

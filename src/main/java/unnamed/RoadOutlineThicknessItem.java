/*
 * Settings list item for road outline thickness. Its title and subtitle come from string
 * resources, its position comes from a SettingKey constant, and a click opens the road outline
 * settings.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RoadOutlineThicknessItem extends SelectableItemsViewModel {

    public final NavigationActions settingsNavigator;


    public RoadOutlineThicknessItem(NavigationHost navigationHost, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry,
                                    NavigationActions settingsNavigator) {
        super(
                resourceAccessor.getString(R.string.settings_map_roads_outline_thickness),
                resourceAccessor.getString(R.string.settings_road_outlines_subtitle),
                navigationHost, providerRegistry);
        this.settingsNavigator = settingsNavigator;
    }


    @Override
    public int getPosition() {
        // The position is the declaration index of ROAD_OUTLINE in SettingKey, so reordering those
        // constants moves this item.
        return SettingKey.ROAD_OUTLINE.ordinal();
    }


    @Override
    public void onClick() {
        settingsNavigator.showRoadOutlineSettings();
    }
}

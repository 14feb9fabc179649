/*
 * Settings list item titled with the map scale strings; a click hands off to the navigation
 * controller's onQuickAccess.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MapScaleSetting extends TextLiveDataItem {

    public final NavigationActions mapController;

    public MapScaleSetting(ResourceAccessor context, ProviderRegistry value, NavigationActions mapController) {
        super(context.getString(R.string.settings_map_scale), context.getString(R.string.settings_map_scale_subtitle), value);
        this.mapController = mapController;
    }

    @Override
    public void onClick() {
        // All click handling is left to the controller.
        mapController.onQuickAccess();
    }

    @
    Override
    public int getPosition() {
        // Position is the MAP_SCALING ordinal, so reordering SettingKey moves this item.
        return SettingKey.MAP_SCALING.ordinal();
    }
}

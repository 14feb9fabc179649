/*
 * A settings list entry for showing the compass, built with fixed title and subtitle string
 * resources; a click calls onLogMessage on the inherited resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CompassSettingsItem extends LocalizedItem<PlaceArgs> {

    public CompassSettingsItem(final ResourceAccessor resourceAccessor,
                               final NavigationActions navigationActions,
                               final PlaceArgs place,
                               final ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_map_show_compass, R.string.settings_map_show_compass_subtitle, navigationActions, place, providerRegistry);
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering the SettingKey constants moves this
        // item.
        return SettingKey.VISIBLE_ELEMENTS_COMPASS.ordinal();
    }

    @Override
    public void onClick() {
        resource.onLogMessage();
    }

}

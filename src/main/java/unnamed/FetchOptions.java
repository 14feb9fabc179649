package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row showing the GPS coordinates belt at the bottom of the map; a click opens its option.
 */
public class FetchOptions extends LocalizedItem<GpsCoordsPreference> {

    public FetchOptions(ResourceAccessor resourceAccessor, NavigationActions navigationActions, GpsCoordsPreference preference, ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_map_show_gps_bottom_belt, R.string.settings_map_show_gps_bottom_belt_subtitle, navigationActions, preference, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VISIBLE_ELEMENTS_COORDINATES.ordinal();
    }

    @Override
    public void onClick() {
        resource.onGpsStatusChanged();
    }
}

package unnamed;

import pl.galnovex.automapa.R;

/**
 * The map scale screen's 3D I (city) row.
 */
public class Store extends SelectableItemsViewModel {
    public final NavigationActions action;

    public Store(ResourceAccessor resourceAccessor, RawResponse setting, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(String.format("%s %s", resourceAccessor.getString(R.string.settings_map_scale_3D_category), resourceAccessor.getString(R.string.settings_map_scale_3D_I)), resourceAccessor.getString(R.string.settings_map_scale_3D_I_subtitle), setting, providerRegistry);
        this.action = navigationActions;
    }

    @Override
    public void onClick() {
        this.action.onTransportChanged();
    }

    @Override
    public int getPosition() {
        // The row's position is the MAP_SCALE_3D_FIRST_CITY ordinal, so reordering SettingKey
        // changes the value returned here.
        return SettingKey.MAP_SCALE_3D_FIRST_CITY.ordinal();
    }
}

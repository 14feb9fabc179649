/*
 * Exposes the map's GPS-coordinate display setting through resource-defined value and entry
 * arrays, a key and a default. When an item is added, it also pushes the chosen CoordinatesFormat
 * to the app-wide navigation address coordinates helper, so the displayed format follows the
 * stored choice.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public class GpsCoordsPreference extends ItemListBase {
    public GpsCoordsPreference(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        super(preferenceStore4, resourceAccessor);
    }

    @Override
    public int getId() {
        return R.array.settings_map_show_gps_coords_values;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_map_show_gps_coords_entries;
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_map_show_gps_coords_key);
    }

    @Override
    public void addItem(NamedItem2 namedItem2) {
        super.addItem(namedItem2);
        if (namedItem2 instanceof BaseEntry) {
            // The push runs after super.addItem and only for BaseEntry items.
            // CoordinatesFormat.valueOf throws IllegalArgumentException if the entry value matches
            // no constant name.
            AppBase.getAppBase().getNavigationPointAddressCoordinatesHelper().setCoordinatesFormat(CoordinatesFormat.valueOf(((BaseEntry) namedItem2).getValue()));
        }
    }

    /**
     * The stored entry value, which names a CoordinatesFormat constant.
     */
    public CoordinatesFormat getCoordinatesFormat() {
        return CoordinatesFormat.valueOf(getSessionId());
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_map_show_gps_coords_default_value);
    }
}

/*
 * Supplies a BooleanPreference with its preference key and a default-value string, both read from
 * string resources, plus the ids of two string-array resources.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AutoZoomPoiWarnerSetting extends BooleanPreference {

    // ====================== CONSTRUCTORS ======================

    public AutoZoomPoiWarnerSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        super(preferenceStore, resources);
    }

    // ====================== INTERFACE METHODS ======================

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_auto_zoom_in_poi_warner_key);
    }

    @Override
    public String getFallbackKey() {
        // Returns the default-value string resource rather than a second key, resolved through
        // resources on each call.
        return resources.getString(R.string.settings_map_auto_zoom_in_poi_warner_default_value);
    }

    @Override
    public int getId() {
        // Returns a raw array resource id, not resolved text; getDefaultId pairs it with the
        // matching values array.
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }
}

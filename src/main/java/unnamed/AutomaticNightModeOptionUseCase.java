/*
 * Supplies the boolean preference for automatic night map colours; its key and its default value
 * are both read from string resources, so changing either needs only the resources.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Boolean map setting: switch the map to night colours automatically.
 */
public class AutomaticNightModeOptionUseCase extends BooleanPreference {

    public AutomaticNightModeOptionUseCase(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        super(preferenceStore, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_auto_switch_night_mode_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_map_auto_switch_night_mode_default_value);
    }
}

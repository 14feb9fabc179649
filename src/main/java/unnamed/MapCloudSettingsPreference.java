/*
 * Boolean Map Cloud settings preference whose key and fallback come from string resources, and
 * which closes the given MapCloudSession when a stored entry turns the setting on.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * The preference for the Map Cloud Settings.
 */
public class MapCloudSettingsPreference extends BooleanPreference {

    public final MapCloudSession mapCloudSyncListener;

    public MapCloudSettingsPreference(PreferenceStore4 prefs, ResourceAccessor res, MapCloudSession mapCloudSyncListener) {
        super(prefs, res);

        this.mapCloudSyncListener = mapCloudSyncListener;
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_cloud_settings_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_map_cloud_settings_default_value);
    }

    @Override
    public void addItem(NamedItem2 newItem) {
        super.addItem(newItem);

        // Only BaseEntry items are checked; Boolean.valueOf is true only for "true" in any letter
        // case, so any other or null value leaves the session open.
        if (newItem instanceof BaseEntry) {
            boolean isEnabled = Boolean.valueOf(((BaseEntry) newItem).getValue());
            if (isEnabled) {
                mapCloudSyncListener.close();
            }
        }
    }

}

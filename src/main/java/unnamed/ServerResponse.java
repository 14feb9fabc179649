package unnamed;

import pl.galnovex.automapa.R;

/**
 * The truck's "non-normative heights" switch, a boolean vehicle setting like PrivilegedTruckSetting; stored under
 * the viaduct sign key, which the map configuration gives the engine (SettingsReader.useViadSign).
 */
public class ServerResponse extends BooleanPreference {
    public final NavigationCallback truckListener;

    public ServerResponse(PreferenceStore4 prefs, ResourceAccessor resources, NavigationCallback truckListener) {
        super(prefs, resources);
        this.truckListener = truckListener;
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_use_viad_sign_key);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            truckListener.onStart();
        }
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_use_viad_sign_default_value);
    }
}

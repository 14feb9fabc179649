package unnamed;

import pl.galnovex.automapa.R;

/**
 * The truck's "non-normative heights" switch, a boolean vehicle setting like PrivilegedTruckSetting.
 */
public class ServerResponse extends BooleanPreference {
    public final NavigationCallback truckListener;

    public ServerResponse(PreferenceStore4 prefs, ResourceAccessor resources, NavigationCallback truckListener) {
        super(prefs, resources);
        this.truckListener = truckListener;
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_non_normative_heights_key);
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
        return this.resources.getString(R.string.settings_vehicle_data_truck_non_normative_heights_default_value);
    }
}

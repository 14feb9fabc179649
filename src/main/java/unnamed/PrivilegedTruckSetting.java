/*
 * Boolean preference whose key and fallback value come from string resources. Adding an item works
 * as in BooleanPreference, but when the item is a BaseEntry the truck listener's onStart is also
 * called, after the superclass has handled the item.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class PrivilegedTruckSetting extends BooleanPreference {
    public final NavigationCallback truckListener;

    public PrivilegedTruckSetting(PreferenceStore4 bundle2, ResourceAccessor resourceProvider, NavigationCallback truckListener) {
        super(bundle2, resourceProvider);
        this.truckListener = truckListener;
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_vehicle_data_truck_privileged_truck_key);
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
        return this.resources.getString(R.string.settings_vehicle_data_truck_privileged_truck_default_value);
    }
}

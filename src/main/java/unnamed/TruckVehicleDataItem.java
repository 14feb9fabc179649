/*
 * Settings entry for truck vehicle data with fixed title and subtitle strings. Its position is the
 * ordinal of VEHICLE_DATA_IS_TRUCK, and a click calls onBoxSelected on the inherited resource.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckVehicleDataItem extends LocalizedItem {
    public TruckVehicleDataItem(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ItemCollection itemCollection, ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_vehicle_data_truck, R.string.settings_vehicle_data_truck_subtitle, navigationActions, itemCollection, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_IS_TRUCK.ordinal();
    }

    @Override
    public void onClick() {
        resource.onBoxSelected();
    }
}

/*
 * Settings row for including vehicle data in routes; a click calls resource.onGuidanceStarted, and
 * the row's position is the ordinal of VEHICLE_DATA_INCLUDE.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class VehicleDataIncludeOption extends LocalizedItem<IncludeVehicleDataInRoutesSetting> {
    public VehicleDataIncludeOption(ResourceAccessor resources, NavigationActions routeManagerActions, IncludeVehicleDataInRoutesSetting preference, ProviderRegistry schedulerProvider) {
        // Title and subtitle go to the parent as resource ids for it to resolve.
        super(resources, R.string.settings_vehicle_data_include_in_routes_title, R.string.settings_vehicle_data_include_in_routes_subtitle, routeManagerActions, preference, schedulerProvider);
    }

    @Override
    public void onClick() {
        resource.onGuidanceStarted();
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_INCLUDE.ordinal();
    }
}

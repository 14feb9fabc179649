/*
 * Settings row for including vehicle data in routes, built on the shared settings option base with
 * the vehicle data setting as its item. It adds no subscriptions, so this class never changes the
 * row's enabled state itself. Its list position comes from SettingsOrder, and clicks go to the
 * inherited option.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.VehicleDataSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class IncludeVehicleDataSettingsViewModel extends SettingsClickableOptionWithItemsViewModel<VehicleDataSetting> {

    public IncludeVehicleDataSettingsViewModel(final ResourceAccessor resources,
                                               final NavigationActions settingsNavigator,
                                               final VehicleDataSetting vehicleData,
                                               final ProviderRegistry appSchedulers) {
        // Title and subtitle are passed as resource ids along with the ResourceAccessor, not as
        // resolved strings.
        super(resources, R.string.settings_vehicle_data_include_in_routes_title, R.string.settings_vehicle_data_include_in_routes_subtitle, settingsNavigator, vehicleData, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_INCLUDE.ordinal();
    }

    @Override
    public void onClick() {
        option.onGuidanceStarted();
    }
}

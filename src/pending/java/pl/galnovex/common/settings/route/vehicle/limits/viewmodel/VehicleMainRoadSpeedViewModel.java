/*
 * Shows the main road speed row. Its title is formatted from the main road string, and the base
 * class derives the subtitle from the MainRoadSpeed selection and refreshes it when that selection
 * changes.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.MainRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_main
public class VehicleMainRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<MainRoadSpeed> {

    public VehicleMainRoadSpeedViewModel(ResourceAccessor resourceProvider, MainRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_main)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        // Returned as is, with no offset, so it stays constant for the row's lifetime.
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        listener.onYieldEvent();
    }
}

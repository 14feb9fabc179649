/*
 * Shows the ferry speed row. The formatted ferry string is the title, and the base class tracks
 * FerryRoadSpeed for the subtitle. Clicks go to onCancelClicked on the listener set through
 * setListener.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.FerryRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_ferry
public class VehicleFerryRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<FerryRoadSpeed> {

    public VehicleFerryRoadSpeedViewModel(ResourceAccessor resourceProvider, FerryRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_ferry)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        // Uses the bare ordinal, so the row's place is fixed by SettingsOrder alone.
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        listener.onCancelClicked();
    }
}

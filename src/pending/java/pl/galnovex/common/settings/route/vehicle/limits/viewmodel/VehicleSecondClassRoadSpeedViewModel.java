/*
 * Shows the second-class road speed row. It is titled from the second-class road string via
 * SpeedFormatting, and the base class shows and updates the SecondClassRoadSpeed selection.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SecondClassRoadSpeed;
import unnamed.SpeedFormatting;

//settings_speed_road_second_class
public class VehicleSecondClassRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<SecondClassRoadSpeed> {

    public VehicleSecondClassRoadSpeedViewModel(ResourceAccessor resourceProvider, SecondClassRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_second_class)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        // Clicks reach the listener only after setListener; before that the field is null.
        listener.onFrameReady();
    }
}

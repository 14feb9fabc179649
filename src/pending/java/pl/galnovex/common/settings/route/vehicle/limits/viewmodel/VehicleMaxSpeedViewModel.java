/*
 * Shows the overall maximum speed row. MaxSpeed drives the subtitle through the base class. This
 * class contributes the formatted overall title, its SettingsOrder position and a click that calls
 * onTollToggled.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.MaxSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_overall
public class VehicleMaxSpeedViewModel extends DefaultVehicleSpeedViewModel<MaxSpeed> {

    public VehicleMaxSpeedViewModel(ResourceAccessor resourceProvider, MaxSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_overall)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        // listener is null unless setListener was called first.
        listener.onTollToggled();
    }
}

/*
 * Shows the international road speed row. Its title is built with SpeedFormatting.formatSpeedTitle
 * from the matching string, and the base class handles the InternationalRoadSpeed subscription and
 * subtitle updates.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.InternationalRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_international
public class VehicleInternationalRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<InternationalRoadSpeed> {

    public VehicleInternationalRoadSpeedViewModel(ResourceAccessor resourceProvider, InternationalRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_international)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        // The position is the plain ordinal. Every speed row in this package uses no offset.
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        listener.onFilterChanged();
    }
}

/*
 * Shows the city road speed-limit row. Its title is the city road string run through
 * SpeedFormatting.formatSpeedTitle, and the base class supplies the subtitle that tracks the
 * CityRoadSpeed selection.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.CityRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_city
public class VehicleCityRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<CityRoadSpeed> {

    public VehicleCityRoadSpeedViewModel(ResourceAccessor resourceProvider, CityRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_city)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        // No offset is added, so the position is the enum ordinal itself.
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        listener.onMyRoutesOpened();
    }
}

/*
 * Shows the highway speed-limit row. HighwayRoadSpeed feeds the base class, which formats its
 * selected value into the subtitle. This class adds the formatted highway title, the position and
 * the click handling.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.HighwayRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_highway
public class VehicleHighwayRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<HighwayRoadSpeed> {

    public VehicleHighwayRoadSpeedViewModel(ResourceAccessor resourceProvider, HighwayRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_highway)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        // Depends on setListener having run before the row is clicked.
        listener.onItemTapped();
    }
}

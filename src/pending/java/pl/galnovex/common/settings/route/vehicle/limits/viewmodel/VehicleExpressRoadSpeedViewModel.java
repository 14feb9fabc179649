/*
 * Shows the express road speed row. Its title is the express road string formatted by
 * SpeedFormatting, and its subtitle follows the ExpressRoadSpeed selection through the base class
 * subscription.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.ExpressRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_express
public class VehicleExpressRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<ExpressRoadSpeed> {

    public VehicleExpressRoadSpeedViewModel(ResourceAccessor resourceProvider, ExpressRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_express)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        // Works only after setListener, because the listener has no value set at construction.
        listener.onElevationToggled();
    }
}

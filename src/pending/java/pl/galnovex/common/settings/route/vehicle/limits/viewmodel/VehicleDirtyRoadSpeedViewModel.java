/*
 * Shows the dirty road speed row. The base class fills and refreshes the speed subtitle from the
 * DirtyRoadSpeed passed in. This class sets the formatted title, a fixed list position and the
 * click target.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.DirtyRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_dirty
public class VehicleDirtyRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<DirtyRoadSpeed> {

    public VehicleDirtyRoadSpeedViewModel(ResourceAccessor resourceProvider, DirtyRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_dirty)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        // The position is fixed, with no offset, unlike the other-settings rows.
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        listener.onUserLoggedIn();
    }
}

/*
 * Shows the cross-country road speed row. The title is formatted from the matching string
 * resource, and the base class subscribes to CrossCountryRoadSpeed and updates the speed subtitle.
 */
package pl.galnovex.common.settings.route.vehicle.limits.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.CrossCountryRoadSpeed;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SpeedFormatting;

//settings_speed_road_cross_country
public class VehicleCrossCountryRoadSpeedViewModel extends DefaultVehicleSpeedViewModel<CrossCountryRoadSpeed> {

    public VehicleCrossCountryRoadSpeedViewModel(ResourceAccessor resourceProvider, CrossCountryRoadSpeed defaultSpeed, ProviderRegistry appSchedulers) {
        super(SpeedFormatting.formatSpeedTitle(resourceProvider.getString(R.string.settings_speed_road_cross_country)), defaultSpeed, appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        // Needs setListener to have been called on the base class first; otherwise the field is
        // still null here.
        listener.onContinueClicked();
    }
}

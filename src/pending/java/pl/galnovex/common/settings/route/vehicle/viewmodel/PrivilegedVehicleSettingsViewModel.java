/*
 * Settings row for the privileged-vehicle option; its position comes from SettingsOrder and clicks
 * go to the inherited option.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import pl.galnovex.common.settings.SettingsOrder;
import unnamed.PrivilegedVehicleSetting;

public class PrivilegedVehicleSettingsViewModel extends SettingsClickableOptionWithItemsViewModel<PrivilegedVehicleSetting> {

    @Override
    public int getPosition() {
        // This is an enum ordinal, so reordering the SettingsOrder constants changes it.
        return SettingsOrder.VEHICLE_DATA_PRIVILEGED_VEHICLE.ordinal();
    }

    @Override
    public void onClick() {
        option.showPrivilegedVehicleOptions();
    }

    /**
     * Protected, so only subclasses and this package can call it; null and zero reach every base
     * argument.
     */
    protected PrivilegedVehicleSettingsViewModel() {
        super(null, 0, 0, null, null, null);
    }
}

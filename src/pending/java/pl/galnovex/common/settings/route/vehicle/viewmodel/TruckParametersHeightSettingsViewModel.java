/*
 * Truck height settings row. Its title and subtitle strings are resolved from resources and
 * passed, with the height setting, to DefaultTruckParametersSettingsViewModel for value display
 * and enabled-state switching. Here only the SettingsOrder position and the click target are
 * added.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;

import unnamed.TruckHeightSetting;
import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class TruckParametersHeightSettingsViewModel extends DefaultTruckParametersSettingsViewModel<TruckHeightSetting> {

    public TruckParametersHeightSettingsViewModel(final ResourceAccessor resources,
                                                  final TruckHeightSetting heightSetting,
                                                  final SettingsChangeSource settingsChangeSource,
                                                  final ProviderRegistry appSchedulers) {
        // The size subtitle is shared with the length and width rows.
        super(resources.getString(R.string.settings_vehicle_data_truck_height), resources.getString(R.string.settings_vehicle_data_truck_size_subtitle), heightSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT.ordinal();
    }

    @Override
    public void onClick() {
        // Throws NullPointerException if the row is clicked before setSettingsOption has supplied
        // settingsOption.
        settingsOption.onLockScreen();
    }
}

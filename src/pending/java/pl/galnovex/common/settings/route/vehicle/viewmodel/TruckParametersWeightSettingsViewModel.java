/*
 * Truck total-weight settings row. Its title and subtitle are resolved from resources and passed,
 * with the weight setting, to DefaultTruckParametersSettingsViewModel, which shows the value,
 * updates it from the setting's stream and switches the enabled state. This class sets the
 * position and the click target.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;

import unnamed.TruckWeightSetting;
import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class TruckParametersWeightSettingsViewModel extends DefaultTruckParametersSettingsViewModel<TruckWeightSetting> {

    public TruckParametersWeightSettingsViewModel(final ResourceAccessor resources,
                                                  final TruckWeightSetting weightSetting,
                                                  final SettingsChangeSource settingsChangeSource,
                                                  final ProviderRegistry appSchedulers) {
        // Shares the weight subtitle with the axle-load row.
        super(resources.getString(R.string.settings_vehicle_data_truck_total_weight), resources.getString(R.string.settings_vehicle_data_truck_weight_subtitle), weightSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT.ordinal();
    }

    @Override
    public void onClick() {
        // settingsOption must be set through setSettingsOption first; a click while it is null
        // throws NullPointerException.
        settingsOption.showTruckWeightInput();
    }
}

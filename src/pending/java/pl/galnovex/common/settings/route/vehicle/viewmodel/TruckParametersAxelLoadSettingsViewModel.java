/*
 * Truck axle-load settings row. Its title and subtitle are resolved to strings from resources and
 * passed, with the axle-load setting, to DefaultTruckParametersSettingsViewModel, which shows and
 * updates the value and switches the enabled state. This class fixes the list position and sends
 * clicks to the injected settingsOption.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.TruckAxleLoadSetting;

public class TruckParametersAxelLoadSettingsViewModel extends DefaultTruckParametersSettingsViewModel<TruckAxleLoadSetting> {

    public TruckParametersAxelLoadSettingsViewModel(final ResourceAccessor resources,
                                                    final TruckAxleLoadSetting axleLoadSetting,
                                                    final SettingsChangeSource settingsChangeSource,
                                                    final ProviderRegistry appSchedulers) {
        // The subtitle is the weight subtitle, the same one the total-weight row uses.
        super(resources.getString(R.string.settings_vehicle_data_truck_axle_load), resources.getString(R.string.settings_vehicle_data_truck_weight_subtitle), axleLoadSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD.ordinal();
    }

    @Override
    public void onClick() {
        // settingsOption is null until setSettingsOption runs, so a click before then throws
        // NullPointerException.
        settingsOption.onYieldRoute();
    }
}

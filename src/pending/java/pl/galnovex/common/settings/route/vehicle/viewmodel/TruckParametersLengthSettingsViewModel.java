/*
 * Truck length settings row. It resolves title and subtitle strings from resources and passes them
 * with the length setting to DefaultTruckParametersSettingsViewModel, which keeps the value and
 * the enabled state current. This class adds its SettingsOrder position and the click target.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;

import unnamed.TruckLengthSetting;
import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;

public class TruckParametersLengthSettingsViewModel extends DefaultTruckParametersSettingsViewModel<TruckLengthSetting> {

    public TruckParametersLengthSettingsViewModel(final ResourceAccessor resources,
                                                  final TruckLengthSetting lengthSetting,
                                                  final SettingsChangeSource settingsChangeSource,
                                                  final ProviderRegistry appSchedulers) {
        // Uses the same size subtitle as the height and width rows.
        super(resources.getString(R.string.settings_vehicle_data_truck_length), resources.getString(R.string.settings_vehicle_data_truck_size_subtitle), lengthSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_LENGTH.ordinal();
    }

    @Override
    public void onClick() {
        // Depends on setSettingsOption having been called first; otherwise settingsOption is null
        // and this throws NullPointerException.
        settingsOption.onNaviStarted();
    }
}

/*
 * Truck width settings row. It resolves its strings from resources and passes them, with the width
 * setting, to DefaultTruckParametersSettingsViewModel, which keeps the displayed value and the
 * enabled state current. This class adds the SettingsOrder position and forwards clicks to the
 * injected settingsOption.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.TruckWidthSetting;

public class TruckParametersWidthSettingsViewModel extends DefaultTruckParametersSettingsViewModel<TruckWidthSetting> {

    public TruckParametersWidthSettingsViewModel(final ResourceAccessor resources,
                                                 final TruckWidthSetting widthSetting,
                                                 final SettingsChangeSource settingsChangeSource,
                                                 final ProviderRegistry appSchedulers) {
        // The size subtitle is the same as on the height and length rows.
        super(resources.getString(R.string.settings_vehicle_data_truck_width), resources.getString(R.string.settings_vehicle_data_truck_size_subtitle), widthSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_WIDTH.ordinal();
    }

    @Override
    public void onClick() {
        // Throws NullPointerException when clicked before setSettingsOption supplies
        // settingsOption.
        settingsOption.onCacheCleared();
    }
}

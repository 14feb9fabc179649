package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;

import unnamed.AppSchedulers;
import unnamed.SettingsChangeSource;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.TruckWidthSetting;

/**
 * Width row. It shares the size subtitle with the height and length rows.
 */
public class TruckParametersWidthSettingsViewModel extends DefaultTruckParametersSettingsViewModel<TruckWidthSetting> {

    public TruckParametersWidthSettingsViewModel(final ResourceProvider resources,
                                                 final TruckWidthSetting widthSetting,
                                                 final SettingsChangeSource settingsChangeSource,
                                                 final AppSchedulers appSchedulers) {
        // Both strings are resolved once at construction.
        super(resources.getString(R.string.settings_vehicle_data_truck_width), resources.getString(R.string.settings_vehicle_data_truck_size_subtitle), widthSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getOptionType() {
        // This is an ordinal, so it shifts if the OptionType constants are reordered.
        return OptionType.VEHICLE_DATA_TRUCK_PARAMS_WIDTH.ordinal();
    }

    @Override
    public void applySetting() {
        // Throws if setSettingsOption has not been called first.
        settingsOption.showTruckWidthOptions();
    }
}

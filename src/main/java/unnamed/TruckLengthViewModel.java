/*
 * A settings row for truck length. It takes its title and subtitle from string resources, starts
 * navigation through settingsNavigator on click, and uses the truck length setting key's ordinal
 * as its position.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckLengthViewModel extends
        DefaultTruckParametersSettingsViewModel<TruckLengthPreference> {

    public TruckLengthViewModel(ResourceAccessor dataProvider, TruckLengthPreference truckLengthPreference,
                                TruckSettingPreference truckSettingPreference, ProviderRegistry providerRegistry) {
        // The subtitle uses the shared truck size string rather than a length-specific one.
        super(dataProvider.getString(R.string.settings_vehicle_data_truck_length),
                dataProvider.getString(R.string.settings_vehicle_data_truck_size_subtitle), truckLengthPreference,
                truckSettingPreference, providerRegistry);
    }

    @Override
    public void onClick() {
        settingsNavigator.onNaviStarted();
    }

    @Override
    public int getPosition() {
        // Position follows the declaration order of SettingKey, so reordering that enum moves this
        // row.
        return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_LENGTH.ordinal();
    }
}

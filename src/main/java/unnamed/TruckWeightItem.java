/*
 * Settings row for total truck weight. It reads its title and subtitle from resources and hands
 * the TruckLimitSetting, the preference provider and the data provider to the generic truck
 * parameter base. Its position comes from a SettingKey ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckWeightItem extends DefaultTruckParametersSettingsViewModel<TruckLimitSetting> {

    public TruckWeightItem(ResourceAccessor resourceDecoder, TruckLimitSetting button, TruckSettingPreference preferenceProvider, ProviderRegistry settingsDataProvider) {
        super(resourceDecoder.getString(R.string.settings_vehicle_data_truck_total_weight), resourceDecoder.getString(R.string.settings_vehicle_data_truck_weight_subtitle), button, preferenceProvider, settingsDataProvider);
    }

    @Override
    public void onClick() {
        // Opens the weight input through the bound settings navigator; the preference provider is
        // not consulted here.
        settingsNavigator.showTruckWeightInput();
    }


    @Override
    public int getPosition() {
        // Tied to declaration order in SettingKey; reordering that enum changes where this row
        // sits.
        return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT.ordinal();
    }
}

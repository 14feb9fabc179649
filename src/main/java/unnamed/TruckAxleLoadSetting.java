/*
 * Settings row for truck axle load that passes its localized title and the truck weight subtitle
 * to the shared truck-parameter view model. Clicks go to the settings navigator.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckAxleLoadSetting extends DefaultTruckParametersSettingsViewModel<AxleLoadSettingsItem> {
  public TruckAxleLoadSetting(ResourceAccessor resourceAccessor, AxleLoadSettingsItem axleLoadSettingsItem, TruckSettingPreference truckSettingPreference, ProviderRegistry providerRegistry) {
    super(resourceAccessor.getString(R.string.settings_vehicle_data_truck_axle_load), resourceAccessor.getString(R.string.settings_vehicle_data_truck_weight_subtitle), axleLoadSettingsItem, truckSettingPreference, providerRegistry);
  }

  @Override public void onClick() {
    settingsNavigator.onYieldRoute();
  }

  @Override public int getPosition() {
    // The position follows the declaration order of the SettingKey enum, so reordering those
    // constants moves this row.
    return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD.ordinal();
  }
}

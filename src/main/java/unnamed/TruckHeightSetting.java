/*
 * Settings row for truck height. It passes localized title and subtitle strings, the data, the
 * preference and the provider registry to the generic truck-parameter base class. Clicks go to the
 * navigator's lock-screen handler.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class TruckHeightSetting extends DefaultTruckParametersSettingsViewModel<TruckHeightSetting2> {

    public TruckHeightSetting(ResourceAccessor appResourceAccessor,
                              TruckHeightSetting2 data,
                              TruckSettingPreference truckHeightAlgoliaPreference,
                              ProviderRegistry providerRegistry) {
        super(appResourceAccessor.getString(R.string.settings_vehicle_data_truck_height),
                appResourceAccessor.getString(R.string.settings_vehicle_data_truck_size_subtitle),
                data,
                truckHeightAlgoliaPreference,
                providerRegistry);
    }

    @Override
    public void onClick() {
        settingsNavigator.onLockScreen();
    }

    @Override
    public int getPosition() {
        // The position follows SettingKey declaration order, so reordering or inserting constants
        // there moves this row.
        return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT.ordinal();
    }
}

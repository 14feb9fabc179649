/*
 * Settings row whose value comes from VehicleBreakSignSetting, while its enabled state follows a
 * different setting.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row for ignoring the B1 sign; the privileged vehicle setting enables or disables it.
 */
public class DslViewModel extends LocalizedItem<VehicleBreakSignSetting> {
    public DslViewModel(ResourceAccessor resource, NavigationActions settingsNavigator, VehicleBreakSignSetting setting,
                        PrivilegedTruckSetting privilegedTruckSetting, ProviderRegistry appSchedulers) {
        super(resource, R.string.settings_vehicle_data_break_b1_sign_title, R.string.settings_vehicle_data_break_b1_sign_subtitle, settingsNavigator, setting, appSchedulers);
        // Each value of the privileged vehicle setting sets enabled from the entry's string, so
        // only "true" in any case enables the row. The subscription is handed to addDisposable.
        addDisposable(privilegedTruckSetting.getFlow()
                .subscribe(entry -> enabled.setValue(Boolean.parseBoolean(((BaseEntry) entry).getValue()))));
    }

    @Override
    public int getPosition() {
        // Returns the key's ordinal, so reordering the SettingKey constants changes this value.
        return SettingKey.VEHICLE_DATA_IGNORE_B1_SIGN.ordinal();
    }

    @Override
    public void onClick() {
        resource.onExitApp();
    }
}

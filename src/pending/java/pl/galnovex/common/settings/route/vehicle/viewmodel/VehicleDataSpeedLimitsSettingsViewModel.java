/*
 * Two-line clickable settings row for speed limits, with title and subtitle resolved from
 * resources at construction. Unlike the truck parameter rows, the navigator arrives in the
 * constructor and is held in a final field, so it exists before any click. The row is enabled or
 * disabled by each emission of the vehicle data setting's observeIncluded() stream.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.VehicleDataSetting;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SettingValue;

public class VehicleDataSpeedLimitsSettingsViewModel extends TwoLinesClickableOptionViewModel {

    /**
     * Assigned once in the constructor and never replaced.
     */
    private final NavigationActions settingsOption;

    public VehicleDataSpeedLimitsSettingsViewModel(final ResourceAccessor resources,
                                                   final NavigationActions settingsNavigator,
                                                   final VehicleDataSetting vehicleDataSetting,
                                                   final ProviderRegistry appSchedulers) {
        super(resources.getString(R.string.settings_vehicle_data_speed_limits_title), resources.getString(R.string.settings_vehicle_data_speed_limits_subtitle), appSchedulers);
        this.settingsOption = settingsNavigator;
        // The subscription is held through addSubscription, and every emission resets the enabled
        // state.
        addSubscription(vehicleDataSetting.observeIncluded().subscribe(this::applyBooleanValue));
    }

    private void applyBooleanValue(final OptionItem optionItem) {
        // Assumes observeIncluded() emits SettingValue items. For example, "true" enables the row,
        // while "false", "0" or null disable it.
        setEnabled(Boolean.parseBoolean(((SettingValue) optionItem).getValue()));
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_SPEED_LIMITS.ordinal();
    }

    @Override
    public void onClick() {
        settingsOption.onPrivateMode();
    }
}

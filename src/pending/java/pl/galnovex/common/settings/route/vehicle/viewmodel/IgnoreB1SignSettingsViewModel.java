/*
 * Settings row for ignoring the B1 sign, built on the shared settings option base with the B1 sign
 * setting as its item. It also subscribes to the privileged-vehicle setting, and that setting's
 * value decides whether this row is enabled, so one setting gates another. SettingsOrder fixes its
 * position, and clicks go to the inherited option.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.B1SignSetting;
import unnamed.PrivilegedVehicleSetting;
import unnamed.SettingValue;

public class IgnoreB1SignSettingsViewModel extends SettingsClickableOptionWithItemsViewModel<B1SignSetting> {

    public IgnoreB1SignSettingsViewModel(final ResourceAccessor resources,
                                         final NavigationActions settingsNavigator,
                                         final B1SignSetting b1Sign,
                                         final PrivilegedVehicleSetting privileged,
                                         final ProviderRegistry appSchedulers) {
        super(resources, R.string.settings_vehicle_data_break_b1_sign_title, R.string.settings_vehicle_data_break_b1_sign_subtitle, settingsNavigator, b1Sign, appSchedulers);
        // The enabled state follows the privileged setting, not b1Sign. The subscription is
        // registered through addSubscription next to the base's own.
        addSubscription(privileged.observeValue().subscribe(this::selectSilently));
    }

    private void selectSilently(final OptionItem optionItem) {
        // Assumes observeValue() emits SettingValue items. For example, a privileged value of
        // "True" enables this row, while "false" or null disables it.
        setEnabled(Boolean.parseBoolean(((SettingValue) optionItem).getValue()));
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so reordering the SettingsOrder constants changes the number returned.
        return SettingsOrder.VEHICLE_DATA_IGNORE_B1_SIGN.ordinal();
    }

    @Override
    public void onClick() {
        option.onExitApp();
    }
}

package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.BlockadeSetting;
import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.PrivilegedVehicleSetting;
import unnamed.SettingValue;

public class IgnoreBlockadeSettingsViewModel extends SettingsClickableOptionWithItemsViewModel<BlockadeSetting> {

    public IgnoreBlockadeSettingsViewModel(final ResourceAccessor resources,
                                           final NavigationActions settingsNavigator,
                                           final BlockadeSetting blockade,
                                           final PrivilegedVehicleSetting privileged,
                                           final ProviderRegistry appSchedulers) {
        super(resources, R.string.settings_vehicle_data_physical_obstacles_title, R.string.settings_vehicle_data_physical_obstacles_subtitle, settingsNavigator, blockade, appSchedulers);
        // The privileged setting, not the blockade setting passed above, controls the enabled
        // state here. The subscription is kept with addSubscription.
        addSubscription(privileged.observeValue().subscribe(this::selectSilently));
    }

    private void selectSilently(final OptionItem optionItem) {
        // A non-SettingValue emission would throw ClassCastException. parseBoolean turns "true" in
        // any case into true and everything else, including null, into false, which disables the
        // row.
        setEnabled(Boolean.parseBoolean(((SettingValue) optionItem).getValue()));
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so reordering the SettingsOrder constants changes the number returned.
        return SettingsOrder.VEHICLE_DATA_IGNORE_BLOCKADE.ordinal();
    }

    @Override
    public void onClick() {
        option.onVoiceCommand();
    }
}

/*
 * Truck row for the privileged-truck setting. Already-resolved title and subtitle strings come
 * from the caller and go, with the setting, to DefaultTruckParametersSettingsWithItemsViewModel,
 * which switches the enabled state from settings changes. This class adds the position, click
 * target and view type.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import unnamed.ProviderRegistry;
import unnamed.PrivilegedTruckSetting;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;

public class TruckParametersPrivilegedTruckViewModel extends DefaultTruckParametersSettingsWithItemsViewModel<PrivilegedTruckSetting> {

    public TruckParametersPrivilegedTruckViewModel(final String title,
                                                   final String subtitle,
                                                   final PrivilegedTruckSetting privilegedTruckSetting,
                                                   final SettingsChangeSource settingsChangeSource,
                                                   final ProviderRegistry appSchedulers) {
        // The strings are used as given; nothing is looked up in resources here.
        super(title, subtitle, privilegedTruckSetting, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_PRIVILEGED_TRUCK.ordinal();
    }

    @Override
    public void onClick() {
        // A click before setSettingsOption has run throws NullPointerException, because
        // settingsOption is still null.
        settingsOption.showPrivilegedTruckSettings();
    }

    @Override
    public int getViewType() {
        // The same view type as the non-normative heights row.
        return 4;
    }
}

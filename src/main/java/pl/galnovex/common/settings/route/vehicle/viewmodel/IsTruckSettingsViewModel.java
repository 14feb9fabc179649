/*
 * Settings row for marking the vehicle as a truck. Its title and subtitle resource ids and its
 * item go to the shared settings option base. SettingsOrder fixes its place in the list, and
 * clicks go to the inherited option field.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.NavigationActions;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.ItemWithId;

public class IsTruckSettingsViewModel extends SettingsClickableOptionWithItemsViewModel {
    public IsTruckSettingsViewModel(final ResourceAccessor resources,
                                    final NavigationActions settingsNavigator,
                                    final ItemWithId itemWithId,
                                    final ProviderRegistry appSchedulers) {
        // Resource ids are passed together with the ResourceAccessor, so this class resolves no
        // strings itself.
        super(resources, R.string.settings_vehicle_data_truck, R.string.settings_vehicle_data_truck_subtitle, settingsNavigator, itemWithId, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_IS_TRUCK.ordinal();
    }

    @Override
    public void onClick() {
        option.onBoxSelected();
    }
}

/*
 * Clickable two-line row for vehicle data. The constructor resolves the title and subtitle strings
 * once, a click is handed to the navigator, and the row's position comes from SettingsOrder
 * shifted by an offset the caller supplies.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class VehicleDataOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions navigator;
    /**
     * Added to the VEHICLE_DATA ordinal in getPosition, so the position this row reports moves by
     * the same amount as the offset.
     */
    private final int optionOffset;

    public VehicleDataOptionViewModel(
            final ResourceAccessor resourceProvider,
            final ProviderRegistry appSchedulers,
            final NavigationActions navigator,
            final int optionOffset) {
        super(
                resourceProvider.getString(R.string.settings_traffic_vehicle_data),
                resourceProvider.getString(R.string.settings_vehicle_data_subtitle),
                appSchedulers);
        this.navigator = navigator;
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        // The click does nothing beyond this single navigator call.
        navigator.onWarningShown();
    }

    @Override
    public int getPosition() {
        return SettingsOrder.VEHICLE_DATA.ordinal() + optionOffset;
    }
}

/*
 * Truck row for non-normative heights. It takes already-resolved title and subtitle strings from
 * its caller and passes them, with the setting, to
 * DefaultTruckParametersSettingsWithItemsViewModel, which handles the item and switches the
 * enabled state. This class fixes its position, click target and view type.
 */
package pl.galnovex.common.settings.route.vehicle.viewmodel;

import unnamed.ProviderRegistry;
import unnamed.SettingsChangeSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.NonNormativeHeightsSetting;

public class TruckParametersNonNormativeHeightsViewModel extends DefaultTruckParametersSettingsWithItemsViewModel<NonNormativeHeightsSetting> {

    public TruckParametersNonNormativeHeightsViewModel(final String title,
                                                       final String subtitle,
                                                       final NonNormativeHeightsSetting nonNormativeHeights,
                                                       final SettingsChangeSource settingsChangeSource,
                                                       final ProviderRegistry appSchedulers) {
        // No ResourceAccessor is taken, so the caller must resolve the strings beforehand.
        super(title, subtitle, nonNormativeHeights, settingsChangeSource, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is an ordinal, so it shifts if the SettingsOrder constants are reordered.
        return SettingsOrder.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS.ordinal();
    }

    @Override
    public void onClick() {
        // settingsOption must be injected through setSettingsOption before a click, or this throws
        // NullPointerException.
        settingsOption.showNonNormativeHeightsSettings();
    }

    @Override
    public int getViewType() {
        // Returns the same view type as TruckParametersPrivilegedTruckViewModel.
        return 4;
    }
}

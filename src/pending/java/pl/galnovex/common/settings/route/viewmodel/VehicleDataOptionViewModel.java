package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Two-line row with no items provider. Only the two fixed strings are passed to the parent.
 */
public class VehicleDataOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final SettingsNavigator navigator;
    private final int optionOffset;

    public VehicleDataOptionViewModel(
            final ResourceProvider resourceProvider,
            final AppSchedulers appSchedulers,
            final SettingsNavigator navigator,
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
        navigator.showVehicleDataSettings();
    }

    /**
     * The id is VEHICLE_DATA.ordinal() + optionOffset, e.g. ordinal 9 with offset 100 gives 109.
     */
    @Override
    public int getOptionId() {
        return OptionType.VEHICLE_DATA.ordinal() + optionOffset;
    }
}

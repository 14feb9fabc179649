/*
 * Route settings row built on SettingsClickableOptionWithItemsViewModel. That superclass receives
 * the resource accessor, the string ids, the navigator and the TrafficLiveDriveSetting directly,
 * rather than strings already resolved. A click calls showTrafficLiveDriveSettings on the
 * inherited option field, and the row's position is the SettingsOrder ordinal moved by a stored
 * offset.
 */
package pl.galnovex.common.settings.route.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.TrafficLiveDriveSetting;

public class TrafficLiveDriveOptionViewModel extends SettingsClickableOptionWithItemsViewModel<TrafficLiveDriveSetting> {

    /**
     * The only state this class adds; everything else is held by the superclass.
     */
    private final int optionOffset;

    public TrafficLiveDriveOptionViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final TrafficLiveDriveSetting trafficLiveDriveSetting,
            final ProviderRegistry appSchedulers,
            final int optionOffset) {
        super(
                resourceProvider,
                R.string.settings_traffic_livedrive,
                R.string.settings_traffic_live_drive_subtitle,
                settingsNavigator,
                trafficLiveDriveSetting,
                appSchedulers);
        this.optionOffset = optionOffset;
    }

    @Override
    public void onClick() {
        option.showTrafficLiveDriveSettings();
    }

    /**
     * TRAFFIC_LIVE_DRIVE ordinal plus optionOffset. Reordering SettingsOrder shifts it.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.TRAFFIC_LIVE_DRIVE.ordinal() + optionOffset;
    }
}

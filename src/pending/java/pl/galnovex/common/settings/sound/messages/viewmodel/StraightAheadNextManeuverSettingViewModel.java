/*
 * Shows the row for the straight-ahead next maneuver sound message, typed on
 * StraightAheadNextManeuverSetting. Everything the row shows and holds is set up by the single
 * superclass call in the constructor. This class only fixes the two string resource ids, reports
 * its SettingsOrder ordinal as the position, and routes a click to the inherited option object.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.StraightAheadNextManeuverSetting;

public class StraightAheadNextManeuverSettingViewModel extends SettingsClickableOptionWithItemsViewModel<StraightAheadNextManeuverSetting> {
    public StraightAheadNextManeuverSettingViewModel(final ResourceAccessor resourceProvider,
                                                     final NavigationActions navigator,
                                                     final StraightAheadNextManeuverSetting item,
                                                     final ProviderRegistry appSchedulers) {
        // Both texts come from the active-command string group, not from the navigation-commands
        // group that the sequence rows use.
        super(resourceProvider,
              R.string.settings_sound_active_command_straight_ahead_next_maneuver_title,
              R.string.settings_sound_active_command_straight_ahead_next_maneuver_subtitle,
              navigator,
              item,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal, so reordering the SettingsOrder constants changes the id this
        // row reports.
        return SettingsOrder.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER.ordinal();
    }

    @Override
    public void onClick() {
        option.onBottomSheetShown();
    }
}
